/*
 * Robolectric tests cover the 办事指南 tile, which lists NEWS articles in an XListView. They check row
 * order and text, the detail screen's title, date and WebView HTML, paging by 20, and how the
 * detail behaves when the server is stopped. news() logs in, can add numbered NEWS articles to the
 * server store before the tile opens, and waits for the expected row count.
 */
package com.valdador.anzhen.main.guide;

import static com.valdador.anzhen.AppRun.row;
import static com.valdador.anzhen.AppRun.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.dynamic.comm.DynamicModelist;
import com.valdador.anzhen.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ArticleService;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    static XListView news(int rows, int added) throws Exception {
        Activity main = AppRun.logIn("13800000001", "123456");
        // Articles are added after login but before the tile opens, so the first list load already
        // includes them.
        for (int i = 1; i <= added; i++) {
            ArticleService.of(StandInServer.store()).add("NEWS", "", "新闻" + i, "<p>" + i + "</p>");
        }
        final XListView list = (XListView) AppRun.openTile(main, "办事指南").findViewById(R.id.xPubListView);
        AppRun.idleUntil(() -> rows(list) == rows);
        return list;
    }

    static String text(View view) {
        StringBuilder shown = new StringBuilder();
        AppRun.texts(view, shown);
        return shown.toString();
    }

    @Test
    public void newsListShowsTheNewsNewestFirstAndATapOpensOne() throws Exception {
        XListView list = news(3, 0);
        assertEquals("幸福路改造工程完工\n2024-04-01\n", text(row(list, 0)));
        assertEquals("安镇举办春季招聘会\n2024-03-02\n", text(row(list, 2)));
        list.performItemClick(row(list, 1), 3, 3);
        // The started intent carries the whole DynamicModelist as a Serializable extra. Its
        // articleId shows which row was tapped.
        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(GuideDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("70002", ((DynamicModelist) started.getSerializableExtra("dynamicModelist")).getArticleId());
    }

    @Test
    public void articleShowsItsTitleDateAndContent() throws Exception {
        XListView list = news(3, 0);
        list.performItemClick(row(list, 1), 3, 3);
        Activity detail = AppRun.follow((Activity) list.getContext());
        final WebView web = (WebView) detail.findViewById(R.id.webViewContent);
        // The detail is ready once its WebView has been given data. texts then walks the whole
        // decor view, so the expected string includes the title bar's back label and heading.
        AppRun.idleUntil(() -> shadowOf(web).getLastLoadData() != null);
        StringBuilder shown = new StringBuilder();
        AppRun.texts(detail.getWindow().getDecorView(), shown);
        assertEquals("< 返回\n安镇动态\n安镇便民服务中心启用新窗口\n2024-03-15\n", shown.toString());
        assertEquals("<p>便民服务中心新增<b>综合受理窗口</b>，群众办事只需取一个号。</p>", shadowOf(web).getLastLoadData().data);
    }

    @Test
    public void newsPagesInTwenties() throws Exception {
        // 20 added articles plus the 3 seeded ones make 23. The first page shows 20, and one
        // footer click loads the other 3.
        final XListView list = news(20, 20);
        View more = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
                .findViewById(R.id.xlistview_footer_content);
        more.performClick();
        AppRun.idleUntil(() -> rows(list) == 23);
        // Row 22, the last, is the oldest seeded article, which matches newest-first order.
        assertEquals("安镇举办春季招聘会\n2024-03-02\n", text(row(list, 22)));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void anArticleSaysSoWhenTheServerIsDown() throws Exception {
        XListView list = news(3, 0);
        // The server stops only after the list has loaded, so only the detail request fails. The
        // finally block restarts it whether or not the assertions pass.
        StandInServer.ensureStarted().stop();
        try {
            list.performItemClick(row(list, 0), 2, 2);
            final Activity detail = AppRun.follow((Activity) list.getContext());
            AppRun.idleUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            // When the load fails, the detail's title stays empty.
            assertEquals("", ((TextView) detail.findViewById(R.id.txtTitleHint1)).getText().toString());
        } finally {
            StandInServer.ensureStarted();
        }
    }
}
