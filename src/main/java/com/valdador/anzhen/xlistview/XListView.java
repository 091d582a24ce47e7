/*
 * A ListView that adds a pull-to-refresh header and a load-more footer and reports both through
 * IXListViewListener. onTouchEvent turns a downward drag at the top of the list into mPullHeight.
 * updateHeader shows that value as header padding and hint text, and a release past PULL_TRIGGER
 * calls startRefresh. onScroll starts a load when the last row comes into view, and a tap on
 * either the header or the footer starts its action directly. mPullRefreshing and mPullLoading
 * stay set until the owner calls stopRefresh or a setter clears them, which keeps a second refresh
 * or an automatic load from starting meanwhile.
 */
package com.valdador.anzhen.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdador.anzhen.R;

/**
 * 上拉加载、下拉刷新列表。
 * 头部固定两行（刷新提示行 + 分隔行），所以数据第一条的 position 是 2；
 * 底部一行“加载更多”，点击或滑到最后一行时触发 onLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** 下拉超过这个距离（px，已减半）松手即刷新 */
    private static final int PULL_TRIGGER = 60;

    /**
     * Views inside the inflated header and footer rows, whose visibility and texts are switched by
     * updateHeader and updateFooter.
     */
    private View mHeaderContent;
    private TextView mHeaderHint;
    private View mFooterContent;
    private TextView mFooterHint;

    private IXListViewListener mListener;
    /**
     * The caller's scroll listener. The list itself stays registered with ListView and forwards
     * every scroll event here.
     */
    private OnScrollListener mScrollListener;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = false;
    /**
     * Set when a refresh or load starts and cleared only by stopRefresh or by the enable setters.
     */
    private boolean mPullRefreshing = false;
    private boolean mPullLoading = false;
    /**
     * Raw y of the gesture's start, or -1 while no gesture is being tracked.
     */
    private float mDownY = -1;
    /**
     * Half the drag distance in px. It is used both as the header's top padding and to pick the
     * hint, and it is 0 when not pulling.
     */
    private int mPullHeight = 0;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        mHeaderContent = header.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint);
        mHeaderContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startRefresh();
            }
        });
        // Passing false for isSelectable keeps both header rows out of selection. A refresh by tap
        // goes through the click listener on mHeaderContent instead.
        addHeaderView(header, null, false);
        addHeaderView(inflater.inflate(R.layout.xlistview_header_line, this, false), null, false);

        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
        mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);

        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
        // ListView gets this object as its listener, while the overridden setter below only stores
        // the caller's one, so every scroll event passes through onScroll first.
        super.setOnScrollListener(this);
        // Sets the initial hints and hides the footer, since mEnablePullLoad starts false.
        updateHeader();
        updateFooter();
    }

    /** 是否允许下拉刷新 */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Disabling also drops a running refresh state, so a later enable does not show the
        // refreshing text.
        if (!enable) {
            mPullRefreshing = false;
        }
        updateHeader();
    }

    /** 是否允许加载更多；每次设置都结束正在进行的加载 */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mPullLoading = false;
        updateFooter();
    }

    /** 结束刷新（加载更多也一并结束） */
    public void stopRefresh() {
        mPullRefreshing = false;
        mPullLoading = false;
        updateHeader();
        updateFooter();
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    private void startRefresh() {
        // A call while a refresh is running is ignored until stopRefresh clears the flag.
        if (!mEnablePullRefresh || mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        updateHeader();
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Unlike startRefresh, this does not check mPullLoading, so a footer tap reruns a load
        // that is still marked as running.
        if (!mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        updateFooter();
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void updateHeader() {
        mHeaderContent.setVisibility(mEnablePullRefresh ? View.VISIBLE : View.GONE);
        if (mPullRefreshing) {
            mHeaderHint.setText("正在刷新...");
        } else if (mPullHeight > PULL_TRIGGER) {
            mHeaderHint.setText("松开刷新数据");
        } else {
            mHeaderHint.setText("下拉刷新");
        }
        // The top padding grows with the pull. For example, a 150 px drag gives 75 px of padding
        // and, since 75 > 60, the release hint.
        mHeaderContent.setPadding(0, mPullHeight, 0, 0);
    }

    private void updateFooter() {
        mFooterContent.setVisibility(mEnablePullLoad ? View.VISIBLE : View.GONE);
        mFooterHint.setText(mPullLoading ? "正在加载..." : "查看更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If the down event never arrived here, the first move becomes the start point.
                if (mDownY < 0) {
                    mDownY = ev.getRawY();
                }
                // A pull is tracked only while the first header row is the first visible position
                // and no refresh is running.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0) {
                    // The cast applies to the difference before halving, so a 121.6 px drag
                    // becomes 121 / 2 = 60, which is not above PULL_TRIGGER. Upward drags clamp to
                    // 0.
                    mPullHeight = Math.max(0, (int) (ev.getRawY() - mDownY) / 2);
                    updateHeader();
                }
                break;
            default:
                // Up, cancel and every other action end the gesture, and the pulled state is read
                // before mPullHeight is reset.
                boolean pulled = mPullHeight > PULL_TRIGGER;
                mDownY = -1;
                if (mPullHeight > 0) {
                    mPullHeight = 0;
                    updateHeader();
                }
                // Only a real release refreshes. A cancelled gesture just springs the header back.
                if (pulled && ev.getAction() == MotionEvent.ACTION_UP) {
                    startRefresh();
                }
                break;
        }
        // The event always goes on to ListView, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 有数据且底部已露出时自动加载下一页；上次加载未结束（如失败）时不再自动触发，点击底部可重试
        if (mEnablePullLoad && !mPullLoading && mListener != null
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Setting the flag before posting keeps later onScroll calls from queueing more loads.
            // With only the two header rows and one footer row from initView, totalItemCount must
            // exceed 3, that is, hold at least one data row.
            mPullLoading = true;
            updateFooter();
            // onLoadMore runs later on the main looper, after this scroll callback returns. The
            // check is repeated because loading may have been disabled or the listener cleared in
            // between.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mEnablePullLoad && mListener != null) {
                        mListener.onLoadMore();
                    }
                }
            });
        }
        if (mScrollListener != null) {
            // Forwarded after the list's own handling, whether or not a load started.
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /** 刷新/加载更多的回调 */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
