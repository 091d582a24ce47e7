/*
 * Robolectric tests for 通知公告 notices. They cover which notices each login sees, the unread dot on
 * each row, the unread count on the main grid's notice tile, the detail screen with its WebView
 * HTML, escaping of % and # in that HTML, and paging with refresh. open() starts the tile from a
 * main screen and waits for a row count. resume() runs onResume on a screen left underneath, which
 * is how the tests make the list and the main grid reload after a detail closes. Notices are sent
 * through NoticeService before the list opens, so the first load includes them.
 */
package com.valdador.anzhen.main.inform;

import static com.valdador.anzhen.AppRun.row;
import static com.valdador.anzhen.AppRun.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.MainActivity;
import com.valdador.anzhen.main.base.adaptComm.MainItemGrid;
import com.valdador.anzhen.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.NoticeService;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InformTest {

    static XListView open(MainActivity main, final int rows) throws Exception {
        final XListView list = (XListView) AppRun.openTile(main, "通知公告").findViewById(R.id.xPubListView);
        AppRun.idleUntil(() -> rows(list) == rows);
        return list;
    }

    static String text(View view) {
        StringBuilder shown = new StringBuilder();
        AppRun.texts(view, shown);
        return shown.toString();
    }

    /**
     * Returns the visibility constant of the row's red dot: VISIBLE for an unread notice and
     * INVISIBLE for a read one.
     */
    static int dot(View row) {
        return row.findViewById(R.id.txtRed).getVisibility();
    }

    static int noticeDot(MainActivity main) {
        // Reads getNumber of the main grid's item at position 2, which these tests treat as the
        // notice tile's unread count.
        return ((MainItemGrid) ((GridView) main.findViewById(R.id.gridView1)).getAdapter().getItem(2)).getNumber();
    }

    /** The screen underneath comes to the front again, as after back. */
    static void resume(Activity activity) {
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void citizensSeeTheirOwnNoticesAndStaffSeeAll() throws Exception {
        // The first login sees 3 notices, with row 0 read and row 1 unread.
        XListView list = open(AppRun.logIn("13800000001", "123456"), 3);
        assertEquals("清明节期间森林防火告知\n发件人:  安镇综合办\n2024-03-28\n", text(row(list, 0)));
        assertEquals("城乡居民医疗保险缴费提醒\n发件人:  安镇社保所\n2024-03-08\n", text(row(list, 1)));
        assertEquals(View.INVISIBLE, dot(row(list, 0)));
        assertEquals(View.VISIBLE, dot(row(list, 1)));

        // The second login sees 4, topped by one the first login does not get.
        list = open(AppRun.logIn("13900000001", "123456"), 4);
        assertEquals("镇机关干部业务培训安排\n发件人:  安镇综合办\n2024-04-02\n", text(row(list, 0)));
    }

    @Test
    public void readingANoticeMarksItReadInTheListAndTheMenu() throws Exception {
        MainActivity main = AppRun.logIn("13800000001", "123456");
        // One unread notice before anything is opened, matching row 1's dot.
        assertEquals(1, noticeDot(main));
        final XListView list = open(main, 3);
        list.performItemClick(row(list, 1), 3, 3);
        Activity detail = AppRun.follow((Activity) list.getContext());
        final WebView web = (WebView) detail.findViewById(R.id.webViewContent);
        AppRun.idleUntil(() -> shadowOf(web).getLastLoadData() != null);
        assertEquals("城乡居民医疗保险缴费提醒", ((TextView) detail.findViewById(R.id.txtTitleHint1)).getText().toString());
        // The detail header formats sender and date differently from the list row: no space after
        // the colon, and four spaces before the date.
        assertEquals("发件人:安镇社保所    2024-03-08", ((TextView) detail.findViewById(R.id.txtTitleHint2)).getText().toString());
        assertEquals("<p>2024年度城乡居民医疗保险缴费将于<b>3月31日</b>截止，请尚未缴费的居民及时办理。</p>",
                shadowOf(web).getLastLoadData().data);

        // After the detail closes, the list and then the main screen are resumed in back-stack
        // order. Each wait expects the read state to arrive there: row 1's dot hides, and the tile
        // count drops from 1 to 0.
        AppRun.click(detail, R.id.line_cancel);
        resume((Activity) list.getContext());
        AppRun.idleUntil(() -> rows(list) == 3 && dot(row(list, 1)) == View.INVISIBLE);
        resume(main);
        AppRun.idleUntil(() -> noticeDot(main) == 0);
    }

    @Test
    public void aNoticeWithPercentAndHashSignsReachesTheWebViewEscaped() throws Exception {
        MainActivity main = AppRun.logIn("13800000002", "123456");
        // The body holds a # in a CSS colour and a % sign. The WebView must receive them
        // URL-encoded as %23 and %25, so loadData does not read them as a fragment start or an
        // escape.
        NoticeService.of(StandInServer.store()).send("水费减免", "安镇综合办", "<p style=\"color:#c00\">减免50%</p>", "10002");
        // This login already had 1 notice, so the new one makes 2 and appears at row 0.
        XListView list = open(main, 2);
        list.performItemClick(row(list, 0), 2, 2);
        final WebView web = (WebView) AppRun.follow((Activity) list.getContext()).findViewById(R.id.webViewContent);
        AppRun.idleUntil(() -> shadowOf(web).getLastLoadData() != null);
        assertEquals("<p style=\"color:%23c00\">减免50%25</p>", shadowOf(web).getLastLoadData().data);
    }

    @Test
    public void staffOpenANoticeByItsNoticeId() throws Exception {
        XListView list = open(AppRun.logIn("13900000001", "123456"), 4);
        list.performItemClick(row(list, 3), 5, 5);
        final Activity detail = AppRun.follow((Activity) list.getContext());
        AppRun.idleUntil(() -> ((TextView) detail.findViewById(R.id.txtTitleHint1)).length() > 0);
        assertEquals("关于春季环境卫生整治的通知", ((TextView) detail.findViewById(R.id.txtTitleHint1)).getText().toString());
    }

    @Test
    public void noticesPageInTwentiesAndRefreshFromTheFirstPage() throws Exception {
        MainActivity main = AppRun.logIn("13800000002", "123456");
        // 25 new notices plus the 1 this login already had make 26. The first page holds 20, and
        // the footer click brings the other 6, with the older seeded notice last at row 25.
        for (int i = 1; i <= 25; i++) {
            NoticeService.of(StandInServer.store()).send("通知" + i, "安镇综合办", "<p>" + i + "</p>", "10002");
        }
        final XListView list = open(main, 20);
        View more = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
                .findViewById(R.id.xlistview_footer_content);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        AppRun.idleUntil(() -> rows(list) == 26);
        assertEquals("关于春季环境卫生整治的通知", ((TextView) row(list, 25).findViewById(R.id.txtTitle)).getText().toString());
        // After the short final page arrives, the footer's load-more content is expected to hide.
        assertEquals(View.GONE, more.getVisibility());

        // Clicking the header content starts a refresh. The list drops back to the first 20, and
        // the footer shows again because more pages remain.
        list.getAdapter().getView(0, null, list).findViewById(R.id.xlistview_header_content).performClick();
        AppRun.idleUntil(() -> rows(list) == 20);
        assertEquals(View.VISIBLE, more.getVisibility());
    }
}
