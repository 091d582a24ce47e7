/*
 * Tests MainActivity after logIn under Robolectric against the data in StandInServer.store(). A
 * tile's red dot must show exactly when the store's count for that tile's field and account is
 * nonzero, and each tile must start its screen with the account's LoginMode. The version check
 * must offer an update, download the served package and start its install, or show no dialog when
 * the versions match. dots, counted and text read the grid, the store and a dialog for these
 * assertions.
 */
package com.valdador.anzhen.main.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.dynamic.DynamicTypeActivity;
import com.valdador.anzhen.main.feedback.ReflectFeedbackActivity;
import com.valdador.anzhen.main.guide.GuideActivity;
import com.valdador.anzhen.main.inform.InformActivity;
import com.valdador.anzhen.main.reflect.ReflectActivity;
import com.valdador.anzhen.main.reported.ReportedActivity;
import com.valdador.anzhen.main.transaction.TransactionActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Account;
import standin.StandInServer;

/** The main menu: red dots from the server's counts, the tiles' screens, and the version check with its download. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void citizenDotsFollowTheStoreAndEveryTileStartsItsScreen() throws Exception {
        MainActivity main = AppRun.logIn("13800000001", "123456");
        Account user = StandInServer.store().accountByLoginName("13800000001");
        // Tiles 0, 1 and 5 never show a dot. Tiles 2 to 4 follow this account's notice, evaluate
        // and reflect-feedback counts.
        assertArrayEquals(new boolean[]{false, false, counted("noticeUnreadNum", user), counted("evaluateNum", user),
                counted("reflectFeedbackUnreadNum", user), false}, dots(main));

        Class<?>[] screens = {DynamicTypeActivity.class, GuideActivity.class, InformActivity.class,
                ReflectActivity.class, ReflectFeedbackActivity.class, PercentActivity.class};
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            // Each click queues one intent and getNextStartedActivity removes it, so every pass
            // sees its own tile's intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Every tile must pass a serialized LoginMode whose user info id is 10001.
            assertEquals("10001", ((LoginMode) started.getSerializableExtra("loginMode")).getUserInfoId());
        }
    }

    @Test
    public void staffSeeCasesToDoButNoNoticeDotAndTheirOwnTiles() throws Exception {
        MainActivity main = AppRun.logIn("13900000001", "123456");
        Account staff = StandInServer.store().accountByLoginName("13900000001");
        // For this staff account the notice tile never dots, tile 5 follows undoNum, and the last
        // two tiles never dot.
        assertArrayEquals(new boolean[]{false, false, false, counted("evaluateNum", staff),
                counted("reflectFeedbackUnreadNum", staff), counted("undoNum", staff), false, false}, dots(main));
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        Class<?>[] screens = {TransactionActivity.class, ReportedActivity.class, PercentActivity.class};
        // Only tiles 5 to 7 are checked here, and tile i maps onto screens[i - 5].
        for (int i = 5; i < 8; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i - 5].getName(), started.getComponent().getClassName());
            // Each of these tiles must pass a LoginMode with role ADMIN.
            assertEquals("ADMIN", ((LoginMode) started.getSerializableExtra("loginMode")).getRole());
        }
    }

    @Test
    public void newerVersionOffersTheUpdateAndInstallsTheDownload() throws Exception {
        MainActivity main = AppRun.logIn("13800000001", "123456");
        // The version reply is posted from a worker thread, so the test idles until a dialog
        // holding R.id.web_content is showing.
        AppRun.idleUntil(() -> AppRun.shownDialog(R.id.web_content) != null);
        Dialog offer = AppRun.shownDialog(R.id.web_content);
        assertEquals("更新时间：2024-06-01 09:00", text(offer, R.id.txt_time));
        assertEquals("版本号：1.1", text(offer, R.id.txt_version));
        assertEquals(View.GONE, offer.findViewById(R.id.txt_titleSmall).getVisibility());

        // Accepting the offer opens the download dialog holding R.id.down_progress. The test waits
        // for the completion toast rather than for the bar.
        offer.findViewById(R.id.btn_isdown).performClick();
        final Dialog download = AppRun.shownDialog(R.id.down_progress);
        AppRun.idleUntil(() -> "升级包下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100%", text(download, R.id.txt_progress));
        ProgressBar bar = (ProgressBar) download.findViewById(R.id.down_progress);
        // A finished download leaves the bar at its maximum and the label at 100%.
        assertEquals(bar.getMax(), bar.getProgress());

        // The finished download starts an ACTION_VIEW intent with the package-archive MIME type,
        // pointing at the saved file.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] served = StandInServer.store().files().read("apk/anzhen.apk");
        // The bar's maximum is the byte length of the served file, and the file the install intent
        // points at must match it byte for byte.
        assertEquals(served.length, bar.getMax());
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void currentVersionShowsNoDialog() throws Exception {
        Activity login = AppRun.launch();
        // The version is changed only after launch, because launch resets the store, and before
        // the login, after which the check is made.
        StandInServer.store().records("versions").getAsJsonObject().getAsJsonObject("ANDROID").addProperty("version", "1.0");
        AppRun.type(login, R.id.login_user_edt, "13800000001");
        AppRun.type(login, R.id.login_pw_edt, "123456");
        AppRun.click(login, R.id.btn_login);
        final MainActivity main = (MainActivity) AppRun.follow(login);
        AppRun.idleUntil(() -> ((GridView) main.findViewById(R.id.gridView1)).getAdapter() != null);
        Thread.sleep(1000); // the version reply (a local call of a few ms) has been posted by now
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog holding R.id.web_content may be showing once the posted reply has been
        // handled.
        assertNull(AppRun.shownDialog(R.id.web_content));
    }

    private static boolean counted(String field, Account user) {
        // A dot is expected exactly when the store's count for that field and account is nonzero.
        return StandInServer.store().count(field, user) != 0;
    }

    private static boolean[] dots(Activity main) {
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        // One flag per grid child, so every tile must already be laid out as a child of the grid.
        boolean[] shown = new boolean[grid.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = grid.getChildAt(i).findViewById(R.id.red_dot).getVisibility() == View.VISIBLE;
        }
        return shown;
    }

    private static String text(Dialog dialog, int id) {
        // A missing dialog fails here as an assertion rather than as a null-pointer error.
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
