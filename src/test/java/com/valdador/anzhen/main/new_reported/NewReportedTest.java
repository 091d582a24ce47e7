/*
 * One Robolectric test opens ReportActivity by hand, giving it the extras of the screen a staff
 * login reaches through 民情档案. It then clicks through to the shop and user registration screens and
 * on to the user form. Each step checks only that the next activity has the expected class and
 * that its key view or adapter exists. The user form's three-cell menu is switched by position,
 * and the looper is drained after each switch so that cell's fields exist before they are looked
 * up.
 */
package com.valdador.anzhen.main.new_reported;

import static com.valdador.anzhen.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.ReportUserActivity;
import com.valdador.anzhen.main.new_reported.user.ReportUserOperatorActivity;
import com.valdador.anzhen.main.reported.shop.ReportedShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The second registration entry (nothing in the app starts it): each screen opens when started. */
@RunWith(RobolectricTestRunner.class)
public class NewReportedTest {

    @Test
    public void eachScreenOpensWhenStartedWithALoginMode() throws Exception {
        Activity reported = AppRun.openTile(AppRun.logIn("13900000001", "123456"), "民情档案");
        // Copying the extras of the intent that started 民情档案 gives ReportActivity the same start
        // data that screen received.
        Intent start = new Intent(reported, ReportActivity.class).putExtras(reported.getIntent());
        // setup() runs create, start and resume, so the layout is in place before findViewById.
        Activity report = Robolectric.buildActivity(ReportActivity.class, start).setup().get();
        assertEquals("报备", ((TextView) report.findViewById(R.id.tv_app_title)).getText().toString());

        click(report, R.id.bt_shop_reported);
        Activity shop = AppRun.follow(report);
        assertEquals(ReportedShopActivity.class, shop.getClass());
        assertNotNull(shop.findViewById(R.id.viewEdtName));

        click(report, R.id.bt_user_reported);
        Activity users = AppRun.follow(report);
        assertEquals(ReportUserActivity.class, users.getClass());
        assertNotNull(((android.widget.ListView) users.findViewById(R.id.prl_report_user)).getAdapter());

        click(users, R.id.ll_app_edit);
        Activity form = AppRun.follow(users);
        assertEquals(ReportUserOperatorActivity.class, form.getClass());
        GridView menu = (GridView) form.findViewById(R.id.gv_report_user);
        assertEquals(3, menu.getAdapter().getCount());
        assertNotNull(form.findViewById(R.id.atv_user_base_area));
        // performItemClick works here with a null view. Positions 1 and 2 select the second and
        // third menu cells, each of which brings its own input fields.
        menu.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(form.findViewById(R.id.et_user_house_area));
        menu.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(form.findViewById(R.id.et_user_live_property_name));
    }
}
