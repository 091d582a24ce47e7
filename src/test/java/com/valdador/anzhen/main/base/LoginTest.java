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
import android.widget.GridView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.adaptComm.MainItemGrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Logs in from the app's start and returns the main menu once its tiles are built. */
    public static MainActivity logIn(String user, String password) throws Exception {
        Activity login = AppRun.launch();
        type(login, R.id.login_user_edt, user);
        type(login, R.id.login_pw_edt, password);
        click(login, R.id.btn_login);
        assertTrue(login.isFinishing());
        final MainActivity main = (MainActivity) AppRun.follow(login);
        AppRun.idleUntil(() -> ((GridView) main.findViewById(R.id.gridView1)).getAdapter() != null);
        return main;
    }

    public static String tiles(MainActivity main) {
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.append(((MainItemGrid) grid.getAdapter().getItem(i)).getTitle()).append(' ');
        }
        return titles.toString().trim();
    }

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
        assertEquals("安镇动态 办事指南 通知公告 百姓反映 反映反馈 个人中心", tiles(logIn("13800000001", "123456")));
        assertEquals("安镇动态 办事指南 通知公告 百姓反映 反映反馈 我的办理 民情档案 个人中心", tiles(logIn("13900000001", "123456")));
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

        type(login, R.id.login_user_edt, "");
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
