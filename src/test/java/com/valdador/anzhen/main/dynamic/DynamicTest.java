/*
 * Robolectric tests walk the 安镇动态 flow: a category grid loaded from the server, a category's paged
 * article list in an XListView, and an article's detail screen. The static helpers chain together.
 * categories() logs in and waits for three grid cells. articles() then taps a cell, follows the
 * activity that starts and waits for a given row count. The paging test adds articles to one
 * category on the server, then stops and restarts the server between two footer clicks to show
 * that a failed page can be loaded again.
 */
package com.valdador.anzhen.main.dynamic;

import static com.valdador.anzhen.AppRun.row;
import static com.valdador.anzhen.AppRun.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valdador.anzhen.AppRun;
import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ArticleService;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DynamicTest {

    /**
     * Waits until the category adapter reports three cells, the number the later positions 0 to 2
     * rely on.
     */
    static GridView categories() throws Exception {
        Activity types = AppRun.openTile(AppRun.logIn("13800000001", "123456"), "安镇动态");
        final GridView grid = (GridView) types.findViewById(R.id.gridview_dynamic_type);
        AppRun.idleUntil(() -> grid.getAdapter().getCount() == 3);
        return grid;
    }

    static XListView articles(GridView grid, int position, final int rows) throws Exception {
        // The clicked view is inflated fresh from the adapter, not taken from the layout. The
        // position also serves as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        final XListView list = (XListView) AppRun.follow((Activity) grid.getContext()).findViewById(R.id.xPubListView);
        // The caller names how many article rows must arrive, for example 20 for a full first
        // page.
        AppRun.idleUntil(() -> rows(list) == rows);
        return list;
    }

    /**
     * Gathers every text AppRun.texts finds under the view. The assertions expect each text to end
     * with a newline.
     */
    static String text(View view) {
        StringBuilder shown = new StringBuilder();
        AppRun.texts(view, shown);
        return shown.toString();
    }

    @Test
    public void categoriesFillTheGridAndATapOpensThatCategory() throws Exception {
        GridView grid = categories();
        assertEquals("户籍办理\n", text(grid.getAdapter().getView(0, null, grid)));
        assertEquals("婚育服务\n", text(grid.getAdapter().getView(2, null, grid)));
        // The tap stays on the grid's activity, and the test inspects the started intent rather
        // than following it. The cell at position 1 passes modelId "2".
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent started = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(DynamicAcitvity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("modelId"));
    }

    @Test
    public void aCategoryListsItsOwnArticlesAndATapOpensOne() throws Exception {
        XListView list = articles(categories(), 0, 2);
        assertEquals("户口迁移办理指南\n2024-02-21\n", text(row(list, 0)));
        assertEquals("新生儿落户办理指南\n2024-02-20\n", text(row(list, 1)));
        list.performItemClick(row(list, 1), 3, 3);
        final Activity detail = AppRun.follow((Activity) list.getContext());
        // The detail fills its title only after its article load returns, so the wait watches that
        // TextView for any text.
        AppRun.idleUntil(() -> ((TextView) detail.findViewById(R.id.txtTitleHint1)).length() > 0);
        assertEquals("新生儿落户办理指南", ((TextView) detail.findViewById(R.id.txtTitleHint1)).getText().toString());
    }

    @Test
    public void aCategoryPagesInTwentiesAndAFailedPageCanBeTriedAgain() throws Exception {
        GridView grid = categories();
        // 21 articles go to model 3, the category the test opens at grid position 2. A first page
        // of 20 then leaves exactly one for the next page.
        for (int i = 1; i <= 21; i++) {
            ArticleService.of(StandInServer.store()).add("GUIDE", "3", "婚育指南" + i, "<p>" + i + "</p>");
        }
        final XListView list = articles(grid, 2, 20);
        // The footer is the adapter's last item, and its content view is the load-more button.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        View more = footer.findViewById(R.id.xlistview_footer_content);
        // With the server stopped, the next page request fails. The footer hint must return to
        // 查看更多 so the user can tap again.
        StandInServer.ensureStarted().stop();
        more.performClick();
        AppRun.idleUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("查看更多", ((TextView) footer.findViewById(R.id.xlistview_footer_hint)).getText().toString());
        // The same footer view is clicked again once the server is back.
        StandInServer.ensureStarted();
        more.performClick();
        AppRun.idleUntil(() -> rows(list) == 21);
        // The second page holds the one remaining article, the first one added. This shows the
        // list runs newest first.
        assertEquals("婚育指南1", ((TextView) row(list, 20).findViewById(R.id.txtTitle)).getText().toString());
        // All 21 rows are in, so the load-more content is expected to be GONE.
        assertEquals(View.GONE, more.getVisibility());
    }
}
