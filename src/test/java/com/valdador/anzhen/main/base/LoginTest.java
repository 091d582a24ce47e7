/*
 * Checks the login screen under Robolectric. The launcher activity must be LoginActivity with its
 * fields and buttons visible. A valid login must open a menu whose tiles depend on the account's
 * role. A wrong password or an empty name must leave the screen open with a toast and no started
 * activity.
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
import android.view.View;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void startShowsTheLoginScreen() throws Exception {
        Activity first = AppRun.launch();
        assertTrue(first instanceof LoginActivity);
        for (int id : new int[]{R.id.login_user_edt, R.id.login_pw_edt, R.id.btn_login, R.id.btn_regist, R.id.btn_problem}) {
            assertEquals(View.VISIBLE, first.findViewById(id).getVisibility());
        }
    }

    @Test
    public void loginOpensTheMenuOfTheAccountsRole() throws Exception {
        assertEquals("安镇动态 办事指南 通知公告 百姓反映 反映反馈 个人中心", AppRun.tiles(AppRun.logIn("13800000001", "123456")));
        // The second account's role adds two tiles, 我的办理 and 民情档案, between 反映反馈 and 个人中心.
        assertEquals("安镇动态 办事指南 通知公告 百姓反映 反映反馈 我的办理 民情档案 个人中心", AppRun.tiles(AppRun.logIn("13900000001", "123456")));
    }

    @Test
    public void wrongPasswordOrEmptyNameStaysOnTheLoginScreen() throws Exception {
        Activity login = AppRun.launch();
        type(login, R.id.login_user_edt, "13800000001");
        type(login, R.id.login_pw_edt, "654321");
        click(login, R.id.btn_login);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The password field keeps its last value, so only the emptied name decides the second
        // toast.
        type(login, R.id.login_user_edt, "");
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
