// Stand-in for the harmy pull-to-refresh library (not served by any registry we reach): the list
// placed inside PullToRefreshLayout. A plain ListView; the layout asks it whether it can scroll.
package harmy.library.view.pullview.two;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullableListView extends ListView {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
