/*
 * Drives the account screens under Robolectric from the launcher activity. Each test reaches its
 * screen through AppRun, whose launch and logIn reset StandInServer, then fills fields with type
 * and taps with click. It then checks the latest toast, whether the activity finishes and which
 * activity it starts. Outcomes are then read back from StandInServer.store() and from the
 * preferences that UserManager saves. openFromLogin, openChangePassword and signIn are the shared
 * routes into the screens under test.
 */
package com.valdador.anzhen.main.base;

import static com.valdador.anzhen.AppRun.click;
import static com.valdador.anzhen.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Register, forgotten password, change password and log out, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerWithTheCodeLogsTheNewAccountIn() throws Exception {
        Activity regist = openFromLogin(R.id.btn_regist);
        type(regist, R.id.edt_regist_phone, "13700000009");
        // Once a code is sent, the button is disabled and shows a countdown, so only the fixed
        // suffix is checked, not the seconds left.
        click(regist, R.id.btn_vercode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        Button code = (Button) regist.findViewById(R.id.btn_vercode);
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString(), code.getText().toString().endsWith("秒后可重发"));

        // The code is read from the server store's record for this phone, which is the value the
        // server will accept.
        type(regist, R.id.edt_regist_vercode, StandInServer.store().lastCaptcha("13700000009"));
        type(regist, R.id.edt_regist_name, "赵六");
        type(regist, R.id.edt_regist_pw, "abcdef");
        click(regist, R.id.btn_regist);
        // A successful registration finishes the screen and starts MainActivity itself, so no
        // separate login step follows.
        assertTrue(regist.isFinishing());
        MainActivity main = (MainActivity) AppRun.follow(regist);
        // The grid gets its adapter only when the menu data has been handled on the main looper,
        // so the test waits for it before reading tiles.
        AppRun.idleUntil(() -> ((GridView) main.findViewById(R.id.gridView1)).getAdapter() != null);
        assertEquals("安镇动态 办事指南 通知公告 百姓反映 反映反馈 个人中心", AppRun.tiles(main));
        // The name typed at registration is stored as the new account's realName.
        assertEquals("赵六", StandInServer.store().accountByLoginName("13700000009").realName);
    }

    @Test
    public void registerChecksThePhonePasswordAndCode() throws Exception {
        Activity regist = openFromLogin(R.id.btn_regist);
        // Ten digits are rejected as an incomplete phone number.
        type(regist, R.id.edt_regist_phone, "1380000000");
        click(regist, R.id.btn_vercode);
        assertEquals("请输入完整的手机号码", ShadowToast.getTextOfLatestToast());
        // a registered phone gets no code, and the button comes back at once
        type(regist, R.id.edt_regist_phone, "13800000001");
        click(regist, R.id.btn_vercode);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        Button code = (Button) regist.findViewById(R.id.btn_vercode);
        assertTrue(code.isEnabled());
        assertEquals("重新获取", code.getText().toString());

        type(regist, R.id.edt_regist_phone, "13700000009");
        click(regist, R.id.btn_vercode);
        String issued = StandInServer.store().lastCaptcha("13700000009");
        // Picks a code sure to differ from the issued one: if the server issued 000000 the test
        // types 111111, otherwise 000000.
        type(regist, R.id.edt_regist_vercode, issued.equals("000000") ? "111111" : "000000");
        type(regist, R.id.edt_regist_name, "赵六");
        // A five-character password is rejected first, so the length check wins over the wrong
        // code. After a six-character password, the wrong code is what fails.
        type(regist, R.id.edt_regist_pw, "abcde");
        click(regist, R.id.btn_regist);
        assertEquals("您的密码最少需要6位", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.edt_regist_pw, "abcdef");
        click(regist, R.id.btn_regist);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Neither failure may finish the screen or create the account.
        assertFalse(regist.isFinishing());
        assertNull(StandInServer.store().accountByLoginName("13700000009"));
    }

    @Test
    public void forgottenPasswordIsReplacedByTheNewOne() throws Exception {
        // btn_problem opens the forgotten-password screen, which uses the same phone, code and
        // button ids as registration.
        Activity uppw = openFromLogin(R.id.btn_problem);
        type(uppw, R.id.edt_regist_phone, "13800000002");
        click(uppw, R.id.btn_vercode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(uppw, R.id.edt_regist_vercode, StandInServer.store().lastCaptcha("13800000002"));
        type(uppw, R.id.edt_regist_pw1, "newpass");
        type(uppw, R.id.edt_regist_pw2, "newpass");
        click(uppw, R.id.btn_regist);
        // After the reset, the screen finishes and starts the login screen, which follow returns.
        assertTrue(uppw.isFinishing());

        Activity login = AppRun.follow(uppw);
        // The seeded password is refused after the reset, and the new one starts MainActivity.
        assertNull(signIn(login, "13800000002", "123456"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), signIn(login, "13800000002", "newpass").getComponent().getClassName());
    }

    @Test
    public void changePasswordOnTheProfileLetsOnlyTheNewOneLogIn() throws Exception {
        final Activity uppw = openChangePassword();
        type(uppw, R.id.edt_regist_pw, "123456");
        type(uppw, R.id.edt_regist_pw1, "654321");
        type(uppw, R.id.edt_regist_pw2, "654321");
        click(uppw, R.id.btn_regist);
        // The change completes asynchronously, so the test idles the main looper until the screen
        // finishes.
        AppRun.idleUntil(uppw::isFinishing);
        // The saved preference now holds the new password as well.
        assertEquals("654321", UserManager.getInstance().getPassword());

        // LoginActivity is built directly rather than through AppRun.launch, which would reset the
        // server and restore the old password.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(signIn(login, "13800000001", "123456"));
        assertEquals(MainActivity.class.getName(), signIn(login, "13800000001", "654321").getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksTheOldPasswordAndTheRepeat() throws Exception {
        Activity uppw = openChangePassword();
        type(uppw, R.id.edt_regist_pw, "12345x");
        type(uppw, R.id.edt_regist_pw1, "654321");
        type(uppw, R.id.edt_regist_pw2, "654321");
        click(uppw, R.id.btn_regist);
        // The wrong old password is reported first. Then a correct old password with a mismatched
        // repeat gives the second toast.
        assertEquals("您的原密码输入错误", ShadowToast.getTextOfLatestToast());
        type(uppw, R.id.edt_regist_pw, "123456");
        type(uppw, R.id.edt_regist_pw2, "654320");
        click(uppw, R.id.btn_regist);
        assertEquals("2次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(uppw.isFinishing());
        // The server still holds the seeded password after both refusals.
        assertEquals("123456", StandInServer.store().accountByLoginName("13800000001").password);
    }

    @Test
    public void logOutClearsTheCredentialsAndClosesTheMenu() throws Exception {
        MainActivity main = AppRun.logIn("13800000001", "123456");
        final Activity percent = AppRun.openTile(main, "个人中心");
        click(percent, R.id.btnOk);
        // Confirms the log-out with the alert's positive button. The profile screen and the menu
        // under it must both finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil(percent::isFinishing);
        assertTrue(main.isFinishing());
        // The three values are concatenated, so this single check passes only if name, password
        // and token are all empty.
        assertEquals("", UserManager.getInstance().getUserName() + UserManager.getInstance().getPassword()
                + UserManager.getInstance().getToken());
        Activity login = AppRun.follow(percent);
        assertTrue(login instanceof LoginActivity);
        // The fresh login screen must show an empty user-name field.
        assertEquals("", ((TextView) login.findViewById(R.id.login_user_edt)).getText().toString());
        // The account's token is cleared on the server side too.
        assertNull(StandInServer.store().accountByLoginName("13800000001").token);
    }

    /**
     * Starts the app afresh, taps the given login-screen button and returns the activity that
     * button starts.
     */
    private static Activity openFromLogin(int button) throws Exception {
        Activity login = AppRun.launch();
        click(login, button);
        return AppRun.follow(login);
    }

    /** 张三 logs in, opens 个人中心 and taps 修改密码. */
    private static Activity openChangePassword() throws Exception {
        Activity percent = AppRun.openTile(AppRun.logIn("13800000001", "123456"), "个人中心");
        final ListView list = (ListView) percent.findViewById(R.id.list);
        // The profile list is filled asynchronously, so the test waits for its adapter before
        // clicking.
        AppRun.idleUntil(() -> list.getAdapter() != null);
        // Position 1, the list's second row, is the entry that opens the password change.
        list.performItemClick(list.getChildAt(1), 1, 1);
        return AppRun.follow(percent);
    }

    /** Logs in on that login screen; the screen it starts, or null. */
    private static Intent signIn(Activity login, String user, String password) {
        type(login, R.id.login_user_edt, user);
        type(login, R.id.login_pw_edt, password);
        click(login, R.id.btn_login);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started, or null if nothing was started.
        return shadowOf(login).getNextStartedActivity();
    }
}
