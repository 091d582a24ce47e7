/*
 * Robolectric tests drive the profile screen behind the main grid's 个人中心 tile. They log in, wait
 * for the list adapter, read the visible rows back as one title=content string, and change rows
 * through the shared edit dialog. Each edit is checked in two places: the Account record in the
 * server store, and a profile list opened again from scratch. This means a value must survive both
 * the save call and a reload.
 */
package com.valdador.anzhen.main.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Account;
import standin.StandInServer;

/** 个人中心: the account's details from userDetail, and edits sent with doUserEdit. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileShowsTheAccountAndKeepsEdits() throws Exception {
        MainActivity main = AppRun.logIn("13800000001", "123456");
        // rows() skips hidden rows, so the expected string lists only the visible ones. The 修改密码
        // row shows an arrow but has empty content.
        ListView list = profileList(AppRun.openTile(main, "个人中心"));
        assertEquals("用户账号=13800000001|修改密码=>|用户姓名=张三>|用户性别=男>|联系电话=13800000001>"
                + "|联系地址=安镇幸福路12号>|联系邮箱=zhangsan@example.com>", rows(list));

        // Positions are adapter positions counted from the account row at 0: 2 is the name, 3 the
        // gender and 6 the address. These match the visible order only while no earlier row is
        // hidden.
        edit(list, 2, "张小三");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The gender row opens a chooser dialog instead of the text editor. Clicking avatar_two in
        // it picks the second option, which the store later holds as FEMALE and the list shows as
        // 女.
        list.performItemClick(list.getChildAt(3), 3, 3);
        AppRun.shownDialog(R.id.avatar_two).findViewById(R.id.avatar_two).performClick();
        edit(list, 6, "安镇和平街8号");

        // The store is read directly, so the test proves the edits reached the server and not only
        // the on-screen list.
        Account account = StandInServer.store().accountByLoginName("13800000001");
        assertEquals("张小三/FEMALE/安镇和平街8号", account.realName + "/" + account.gender + "/" + account.address);
        // Opening the tile again builds a new list from a new load, so the second string checks
        // that the saved values come back.
        ListView again = profileList(AppRun.openTile(main, "个人中心"));
        assertEquals("用户账号=13800000001|修改密码=>|用户姓名=张小三>|用户性别=女>|联系电话=13800000001>"
                + "|联系地址=安镇和平街8号>|联系邮箱=zhangsan@example.com>", rows(again));
    }

    @Test
    public void editDialogRefusesBadEmailPhoneAndEmptyAddress() throws Exception {
        ListView list = profileList(AppRun.openTile(AppRun.logIn("13800000001", "123456"), "个人中心"));
        // Each case is {row position, typed text, expected toast}: 7 is the email row, 5 the phone
        // row and 6 the address row. The two phone inputs have 7 and 12 digits, one on each side
        // of the 11-digit number stored for this account.
        String[][] cases = {{"7", "zhangsan@", "邮箱格式不正确"}, {"7", "", "邮箱不能为空"},
                {"5", "1380000", "联系电话格式不正确"}, {"5", "138000000012", "联系电话格式不正确"},
                {"6", "", "地址不能为空"}};
        for (String[] c : cases) {
            Dialog dialog = edit(list, Integer.parseInt(c[0]), c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A rejected edit must leave the dialog open. It is then dismissed so it does not stay
            // under the next case's dialog.
            assertTrue(dialog.isShowing());
            dialog.dismiss();
        }
        // None of the five bad inputs may reach the store, so email, phone and address still hold
        // their seeded values.
        Account account = StandInServer.store().accountByLoginName("13800000001");
        assertEquals("zhangsan@example.com/13800000001/安镇幸福路12号", account.email + "/" + account.tel + "/" + account.address);
    }

    private static ListView profileList(Activity percent) throws Exception {
        final ListView list = (ListView) percent.findViewById(R.id.list);
        // The adapter comes with the asynchronous profile load, so the helper idles until it is
        // set before anyone reads rows.
        AppRun.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** Taps the row, types the text into the edit dialog and presses 确定; the dialog. */
    private static Dialog edit(ListView list, int row, String text) {
        // The child at index row is used as the clicked view, and the same index is passed as both
        // position and id.
        list.performItemClick(list.getChildAt(row), row, row);
        Dialog dialog = AppRun.shownDialog(R.id.editText);
        ((TextView) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.btn_isdown).performClick();
        return dialog;
    }

    /** The visible rows as the adapter draws them: title=content, and > where the arrow shows. */
    private static String rows(ListView list) {
        // Each row is inflated fresh through getView(i, null, list), so the string reflects the
        // adapter's data rather than what is laid out on screen.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.LineAllList).getVisibility() != View.VISIBLE) {
                continue;
            }
            // Rows are joined with | and no leading separator. A > is added only when the right
            // arrow is visible, so a row with an arrow reads title=content>.
            out.append(out.length() > 0 ? "|" : "")
                    .append(((TextView) row.findViewById(R.id.txtTitle)).getText()).append('=')
                    .append(((TextView) row.findViewById(R.id.txtContent)).getText())
                    .append(row.findViewById(R.id.txtRightArrow).getVisibility() == View.VISIBLE ? ">" : "");
        }
        return out.toString();
    }
}
