/*
 * Drives the shop registration screens end to end under Robolectric: it logs in, opens the list
 * from the 民情档案 tile, then taps views, confirms dialogs and feeds gallery results the way a user
 * would. The screens deque models the back stack. open pushes the activity the top screen asked to
 * start and stops the one beneath it. closed destroys the top screen and restarts the list so it
 * reloads. Bulk setup, such as twenty extra shops or a record deleted behind the list's back, goes
 * straight through the app's service calls, and results are read back both from row views and from
 * getShopSave.
 */
package com.valdador.anzhen.main.reported.shop;

import static com.valdador.anzhen.AppRun.click;
import static com.valdador.anzhen.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.http.HttpReportedService;
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.reported.shop.save.ShopSetMode;
import com.valdador.anzhen.xlistview.XListView;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** 民情档案 → 商铺 as staff 李四 (seed: draft M1001 安镇便民超市, submitted M1002 老街五金店 with one photo). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** The screens from 商铺 on, as Android runs them (top first). */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    // ---- the five jobs

    @Test
    public void draftsAndSubmittedShopsAreListedApartAndLoadMoreByTwenty() throws Exception {
        // The seed gives 未上报 exactly one draft, so that tab starts with one row.
        Activity tab = shops();
        assertEquals("安镇便民超市 2017-05-04 10:21\n", rows(tab));
        // Twenty drafts and twenty submitted shops on top of the seed give each tab 21 records,
        // one more than a page holds.
        for (int i = 1; i <= 20; i++) {
            addShop(tab, "草稿" + i, "DRAFT");
            addShop(tab, "商户" + i, "WAIT_APPROVAL");
        }
        // The seeded records are the oldest, so after loading more each one is the 21st row, at
        // index 20.
        String[] oldest = {"安镇便民超市 2017-05-04 10:21", "老街五金店 2017-05-06 09:12"};
        for (int t = 0; t < 2; t++) {
            showTab(tab, t);
            assertEquals(20, rowCount(tab));
            // Rows are newest first, so the last one added, number 20, heads the page.
            assertTrue(rows(tab).startsWith(t == 0 ? "草稿20 " : "商户20 "));
            // Tapping the footer fetches the next page, and the wait ends when the one remaining
            // row arrives.
            click(tab, R.id.xlistview_footer_content);
            idleUntil(() -> rowCount(tab) == 21);
            assertEquals(oldest[t], rows(tab).split("\n")[20]);
            assertEquals(View.GONE, tab.findViewById(R.id.xlistview_footer_content).getVisibility());
        }
    }

    @Test
    public void aNewShopIsRegisteredOverTheFourTabsAndSubmitted() throws Exception {
        Activity tab = shops();
        // The top-right button asks for the editor, and open then starts it.
        click(tab, R.id.line_top_right);
        Activity editor = open(tab);
        type(editor, R.id.viewEdtName, "河畔茶馆");
        tick(editor, R.id.viewFamilyPrivate);
        shopTab(editor, 1);
        type(editor, R.id.viewEdtCategory, "餐饮");
        shopTab(editor, 2);
        // viewFamilyStop on the third tab must read back as 关闭 on the read-only screen.
        tick(editor, R.id.viewFamilyStop);
        shopTab(editor, 3);
        addPhoto(editor, "content://media/external/images/media/7");
        // Sending submits the shop, and the editor finishes itself; closed checks that before
        // destroying it.
        click(editor, R.id.btnSend);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        closed(tab);
        // The new shop went to 已上报, so 未上报 still lists only the seed.
        assertEquals("安镇便民超市 2017-05-04 10:21\n", rows(tab));

        showTab(tab, 1);
        assertTrue(rows(tab).startsWith("河畔茶馆 "));
        // Rows in 已上报 open the read-only screen rather than the editor.
        Activity look = openSubmitted(tab, 0);
        assertEquals("私营企业", text(look, R.id.tv_shop_quality));
        shopTab(look, 1);
        assertEquals("餐饮", text(look, R.id.tv_shop_type));
        shopTab(look, 2);
        assertEquals("关闭", text(look, R.id.tv_situation));
        shopTab(look, 3);
        assertEquals(1, ((GridView) look.findViewById(R.id.gridview_image)).getAdapter().getCount());
    }

    @Test
    public void aDraftOpensAsSavedAndItsSaveUpdatesThatRecord() throws Exception {
        Activity tab = shops();
        // editDraft taps the row's txtRightOne, which loads the saved record into the editor.
        Activity editor = editDraft(tab, 0);
        assertEquals("安镇便民超市", edit(editor, R.id.viewEdtName).getText().toString());
        assertTrue(box(editor, R.id.viewFamilyPrivate).isChecked());
        shopTab(editor, 1);
        // The stored build date 2015-08 is shown as 2015年08月, found among all text under content.
        assertTrue(shown(editor).contains("2015年08月"));
        shopTab(editor, 0);
        type(editor, R.id.viewEdtName, "安镇便民超市二店");
        // Saving keeps the record's id and status, so the same row now shows the new name with its
        // old date.
        click(editor, R.id.btnSave);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        closed(tab);
        assertEquals("安镇便民超市二店 2017-05-04 10:21\n", rows(tab));
        // Fields not touched in the editor must come back exactly as they were stored.
        ShopSetMode saved = detail(tab, "M1001");
        assertEquals("PRIVATE_ENTERPRISE", saved.getTab1().getMerchantType());
        assertEquals("2015-08", saved.getTab2().getBuildDate());
        assertEquals("NORMAL", saved.getTab3().getManageStatus());
    }

    @Test
    public void aDeletedDraftLeavesTheList() throws Exception {
        Activity tab = shops();
        // txtRightTwo asks for a delete, and the confirm dialog's positive button carries it out.
        row(tab, 0).findViewById(R.id.txtRightTwo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the delete and the reload that follows it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", rows(tab));
        // Tapping the current tab reloads it; showTab's wait also ends on a toast, which is how an
        // empty tab answers.
        showTab(tab, 0);
        assertEquals("", rows(tab));
        assertEquals("没有更多信息了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterADeleteTheNextPageShowsTheDraftsLeft() throws Exception {
        Activity tab = shops();
        // Twenty new drafts plus the seed make 21, so the seed falls onto page two.
        for (int i = 1; i <= 20; i++) {
            addShop(tab, "草稿" + i, "DRAFT");
        }
        showTab(tab, 0);
        assertEquals(20, rowCount(tab));
        // Deleting the newest row leaves 19 on page one; the next page must start at the 20th
        // remaining record instead of skipping it.
        row(tab, 0).findViewById(R.id.txtRightTwo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(19, rowCount(tab));
        click(tab, R.id.xlistview_footer_content);
        idleUntil(() -> rowCount(tab) == 20);
        // The seed at index 19 is the only row the second page adds.
        assertEquals("安镇便民超市 2017-05-04 10:21", rows(tab).split("\n")[19]);
    }

    @Test
    public void aSubmittedShopIsShownReadOnly() throws Exception {
        Activity tab = shops();
        showTab(tab, 1);
        Activity look = openSubmitted(tab, 0);
        // Submitted rows open ReportedShopLookActivity.
        assertTrue(look instanceof ReportedShopLookActivity);
        // Five header fields of the seeded M1002 record, joined with spaces.
        assertEquals("老街五金店 赵六 个体户 安镇老街8号 13700000008", text(look, R.id.tv_shop_name) + " "
                + text(look, R.id.tv_shop_lawer) + " " + text(look, R.id.tv_shop_quality) + " "
                + text(look, R.id.tv_work_address) + " " + text(look, R.id.tv_shop_phone));
        shopTab(look, 1);
        assertEquals("零售 5万元 2人 2009年03月", text(look, R.id.tv_shop_type) + " " + text(look, R.id.tv_register_money)
                + " " + text(look, R.id.tv_worker_number) + " " + text(look, R.id.tv_create_date));
        shopTab(look, 2);
        // The 其他 status shows its note in parentheses.
        assertEquals("其他(装修中)", text(look, R.id.tv_situation));
        shopTab(look, 3);
        assertEquals("门前停车位", text(look, R.id.tv_need));
        // tv_none stays hidden while the grid holds the seeded photo.
        assertEquals(View.GONE, look.findViewById(R.id.tv_none).getVisibility());
        assertEquals(1, ((GridView) look.findViewById(R.id.gridview_image)).getAdapter().getCount());
    }

    // ---- the rules the jobs rest on

    @Test
    public void nameIsRequiredStatusDecidesTheListAndClosedMapsBothWays() throws Exception {
        Activity tab = shops();
        click(tab, R.id.line_top_right);
        Activity editor = open(tab);
        // Saving with no name is refused with a toast, and the editor stays open.
        click(editor, R.id.btnSave);
        assertEquals("请输入商户名称", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        type(editor, R.id.viewEdtName, "甲店");
        shopTab(editor, 2);
        // Ticked on a new record, viewFamilyStop is stored as CLOSED.
        tick(editor, R.id.viewFamilyStop);
        click(editor, R.id.btnSave);
        closed(tab);
        assertTrue(rows(tab).startsWith("甲店 "));
        // The list holds the new draft plus the seed.
        assertEquals(2, rowCount(tab));
        // firstId reads the merchant id of the top row from the adapter's Shoplist item.
        assertEquals("CLOSED", detail(tab, firstId(tab)).getTab3().getManageStatus());
        showTab(tab, 1);
        // Saving as a draft left 已上报 with its single seeded record.
        assertEquals(1, rowCount(tab));

        showTab(tab, 0);
        editor = editDraft(tab, 0);
        shopTab(editor, 2);
        // Reopening the draft maps CLOSED back to a ticked box.
        assertTrue(box(editor, R.id.viewFamilyStop).isChecked());
        // Sending the draft moves it to 已上报, which leaves the seed as the only draft.
        click(editor, R.id.btnSend);
        closed(tab);
        assertEquals("安镇便民超市 2017-05-04 10:21\n", rows(tab));
        showTab(tab, 1);
        assertTrue(rows(tab).startsWith("甲店 "));
        assertEquals(2, rowCount(tab));

        showTab(tab, 0);
        // Sending the seed draft unchanged moves it too, which empties 未上报.
        click(editDraft(tab, 0), R.id.btnSend);
        closed(tab);
        assertEquals("", rows(tab));
    }

    @Test
    public void aRowWhoseRecordIsGoneOpensNoScreen() throws Exception {
        Activity tab = shops();
        // Deletes M1001 through the service without touching the list, so its row is still shown.
        assertEquals("1000", HttpReportedService.deleteShopReported(tab, "20001", "M1001").getCode());
        row(tab, 0).findViewById(R.id.txtRightOne).performClick();
        // The edit tap fetches the record first; when the record is missing it toasts and starts
        // no activity.
        assertEquals("该登记不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void picturesAreReplacedKeptOrAllDeleted() throws Exception {
        Activity tab = shops();
        Activity editor = editDraft(tab, 0);
        shopTab(editor, 3);
        // Two different content URIs, each serving the seeded PNG bytes.
        addPhoto(editor, "content://media/external/images/media/1");
        addPhoto(editor, "content://media/external/images/media/2");
        click(editor, R.id.btnSave);
        closed(tab);
        // pictures also checks that each stored path is readable from the file store.
        String[] first = pictures(tab);
        assertEquals(2, first.length);

        editor = editDraft(tab, 0);
        type(editor, R.id.viewEdtName, "只改名字");
        click(editor, R.id.btnSave);
        closed(tab);
        // Saving without opening the photo tab keeps the same stored paths in the same order.
        assertEquals(String.join(",", first), String.join(",", pictures(tab)));

        editor = editDraft(tab, 0);
        shopTab(editor, 3);
        // The editor downloads the two saved photos. Deleting the first leaves one, which must be
        // saved under a new path rather than either old one.
        deletePhoto(editor, 2);
        click(editor, R.id.btnSave);
        closed(tab);
        String[] second = pictures(tab);
        assertEquals(1, second.length);
        assertFalse(second[0].equals(first[0]) || second[0].equals(first[1]));

        editor = editDraft(tab, 0);
        shopTab(editor, 3);
        // Deleting the last picture empties the list entirely.
        deletePhoto(editor, 1);
        click(editor, R.id.btnSave);
        closed(tab);
        assertEquals(0, pictures(tab).length);
    }

    // ---- helpers

    /** Logs in as staff and opens 民情档案 → 商铺: the tab screen, once 未上报 has loaded. */
    Activity shops() throws Exception {
        // Logs in with the test staff account and opens the 民情档案 tile.
        Activity reported = AppRun.openTile(AppRun.logIn("13900000001", "123456"), "民情档案");
        click(reported, R.id.btnShop);
        Activity tab = open(reported);
        // The list's adapter stays null until the first load, so a non-null adapter means 未上报 has
        // loaded.
        idleUntil(() -> list(tab).getAdapter() != null);
        return tab;
    }

    /** Starts the screen {@code from} asked for as Android does: {@code from} stops, the new one runs. */
    Activity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        // The screen that started the list is not on the deque, so the first push stops nothing.
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        screens.push(Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
        return screens.peek().get();
    }

    /** The top screen has closed itself: Android destroys it and the list below resumes and reloads. */
    void closed(Activity tab) throws Exception {
        // Precondition: the top screen must already have finished itself.
        assertTrue(screens.peek().get().isFinishing());
        // A reload either installs a new adapter or shows a toast when nothing comes back, so both
        // are recorded for the wait to compare.
        Object before = list(tab).getAdapter();
        int toasts = ShadowToast.shownToastCount();
        screens.pop().pause().stop().destroy();
        // Restart then resume is the path a stopped activity takes back, and it is what triggers
        // the list's reload.
        screens.peek().restart().resume();
        idleUntil(() -> list(tab).getAdapter() != before || ShadowToast.shownToastCount() > toasts);
    }

    static XListView list(Activity tab) {
        return (XListView) tab.findViewById(R.id.xPubListView);
    }

    static ListAdapter rowsAdapter(Activity tab) {
        // XListView wraps its adapter with header and footer views, so counts and items come from
        // the wrapped adapter.
        return ((HeaderViewListAdapter) list(tab).getAdapter()).getWrappedAdapter();
    }

    static int rowCount(Activity tab) {
        // Before the first load there is no adapter, which counts as zero rows.
        return list(tab).getAdapter() == null ? 0 : rowsAdapter(tab).getCount();
    }

    static View row(Activity tab, int i) {
        // Builds a fresh row with no recycled view, so its click listeners are bound for that
        // position.
        return rowsAdapter(tab).getView(i, null, list(tab));
    }

    /** The rows' name and date as the list's own adapter shows them, one row a line. */
    static String rows(Activity tab) {
        // For example, the seed alone gives "安镇便民超市 2017-05-04 10:21\n", and an empty list gives
        // "".
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < rowCount(tab); i++) {
            TextView title = (TextView) row(tab, i).findViewById(R.id.txtTitle);
            TextView date = (TextView) row(tab, i).findViewById(R.id.txtContent);
            rows.append(title.getText()).append(' ').append(date.getText()).append('\n');
        }
        return rows.toString();
    }

    /** Taps 未上报 (0) or 已上报 (1) and waits for that list to load. */
    static void showTab(Activity tab, int position) throws Exception {
        GridView grid = (GridView) tab.findViewById(R.id.gridView);
        XListView before = list(tab);
        int toasts = ShadowToast.shownToastCount();
        // Switching tabs replaces the XListView itself, so the wait first compares view identity,
        // then waits for rows or a toast.
        grid.performItemClick(null, position, position);
        idleUntil(() -> list(tab) != before
                && (list(tab).getAdapter() != null || ShadowToast.shownToastCount() > toasts));
    }

    /** Taps a tab of the editor or the read-only screen. */
    static void shopTab(Activity screen, int position) {
        GridView grid = (GridView) screen.findViewById(R.id.gridView);
        grid.performItemClick(null, position, position);
        // Tab switching in these screens finishes once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Activity editDraft(Activity tab, int i) throws Exception {
        row(tab, i).findViewById(R.id.txtRightOne).performClick();
        return open(tab);
    }

    Activity openSubmitted(Activity tab, int i) throws Exception {
        // The list position is two ahead of the wrapped adapter's index i, and the row index is
        // passed as the id.
        list(tab).performItemClick(null, i + 2, i);
        return open(tab);
    }

    static String firstId(Activity tab) {
        return ((Shoplist) rowsAdapter(tab).getItem(0)).getMerchantRegisterId();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static EditText edit(Activity screen, int id) {
        // Each field is a compound view, and the EditText is its edtContent child.
        return (EditText) screen.findViewById(id).findViewById(R.id.edtContent);
    }

    static void type(Activity screen, int id, String text) {
        edit(screen, id).setText(text);
    }

    static CheckBox box(Activity screen, int id) {
        // The checkbox is the compound view's chexkBox child.
        return (CheckBox) screen.findViewById(id).findViewById(R.id.chexkBox);
    }

    static void tick(Activity screen, int id) {
        box(screen, id).performClick();
    }

    static String shown(Activity screen) {
        StringBuilder out = new StringBuilder();
        // AppRun.texts appends all text found under content to out.
        AppRun.texts(screen.findViewById(R.id.content), out);
        return out.toString();
    }

    /** 其他信息 → 添加 → 相册, and the gallery answers with a picture at that address. */
    static void addPhoto(Activity editor, String address) {
        Uri uri = Uri.parse(address);
        // Registers the seeded PNG bytes under the URI, so the editor can read the picked picture
        // through its content resolver.
        byte[] png = StandInServer.store().files().read("shop/seed/m1002-front.png");
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        click(editor, R.id.txtAdd);
        // avatar_two in the picker dialog starts the gallery for a result, which is answered with
        // RESULT_OK and the URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_two).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the editor's photos to download, then deletes the first. */
    static void deletePhoto(Activity editor, int count) throws Exception {
        GridView photos = (GridView) editor.findViewById(R.id.content).findViewById(R.id.gridView);
        // Waits until the downloaded photos reach count, so index 0 is a real picture before it is
        // deleted.
        idleUntil(() -> photos.getAdapter().getCount() == count);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.txt_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a shop through the app's own save call (the holders as the editor leaves them). */
    static void addShop(Activity tab, String name, String status) {
        // initClearn resets the shared save holders so fields from an earlier editor do not carry
        // into this record, and only the name is set.
        AllShopSave.initClearn();
        AllShopSave.getShopBaseSave().setStrName(name);
        // An empty id saves a new record, and status decides which tab lists it.
        assertEquals("1000", HttpReportedSaveService.saveShopReported(tab, "20001", "", status).getCode());
    }

    static ShopSetMode detail(Activity tab, String id) {
        ShopSetMode shop = HttpReportedSaveService.getShopSave(tab, "20001", id);
        // Any code other than 1000 fails the test here.
        assertEquals("1000", shop.getCode());
        return shop;
    }

    /** The seeded draft's picture paths, each of which the file server serves. */
    static String[] pictures(Activity tab) {
        ShopSetMode shop = detail(tab, "M1001");
        String[] paths = new String[shop.getTab4().getPictures().size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = shop.getTab4().getPictures().get(i).getFilePath();
            // Each path must resolve in the file store.
            assertNotNull(StandInServer.store().files().read(paths[i]));
        }
        return paths;
    }
}
