// Stand-in for the harmy pull-to-refresh library (not served by any registry we reach): a small
// working layout. Its content is its first XML child. Dragging down while the content is at its
// top calls onRefresh (if pull-down is on); dragging up while it is at its bottom calls onLoadMore
// (if pull-up is on). A spinner shows at the top (refresh) or bottom (load more, only with the
// foot view on) until refreshFinish(); no new pull fires before that.
package harmy.library.view.pullview.two;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class PullToRefreshLayout extends RelativeLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private boolean canPullDown = true;
    private boolean canPullUp = true;
    private boolean needFootView = true;
    private boolean busy;
    private boolean firedThisGesture;
    private float downY;
    private final float threshold;
    private ProgressBar spinner;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    public void setNeedFootView(boolean needFootView) {
        this.needFootView = needFootView;
    }

    /** Ends the current refresh or load-more and hides the spinner. */
    public void refreshFinish() {
        busy = false;
        if (spinner != null) {
            spinner.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        spinner = new ProgressBar(getContext());
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                firedThisGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = getContent();
                if (busy || firedThisGesture || listener == null || content == null) {
                    break;
                }
                if (dy > threshold && canPullDown && !content.canScrollVertically(-1)) {
                    fire(true);
                } else if (dy < -threshold && canPullUp && !content.canScrollVertically(1)) {
                    fire(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void fire(boolean refresh) {
        busy = true;
        firedThisGesture = true;
        if (spinner != null && (refresh || needFootView)) {
            LayoutParams lp = (LayoutParams) spinner.getLayoutParams();
            lp.removeRule(refresh ? ALIGN_PARENT_BOTTOM : ALIGN_PARENT_TOP);
            lp.addRule(refresh ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            spinner.setLayoutParams(lp);
            spinner.setVisibility(VISIBLE);
            spinner.bringToFront();
        }
        if (refresh) {
            listener.onRefresh(this);
        } else {
            listener.onLoadMore(this);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner) {
                return child;
            }
        }
        return null;
    }
}
