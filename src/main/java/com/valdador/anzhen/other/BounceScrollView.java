/*
 * ScrollView that lets its first child be pulled past the top or bottom edge and springs it back
 * on release. The overscroll is drawn by shifting the child's translationY rather than scrolling.
 * lastY and dragging carry state between touch events, so the DOWN, MOVE and UP handling depend on
 * seeing each gesture in order.
 */
package com.valdador.anzhen.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 拉到顶或底后还能再拖一点、松手弹回的 ScrollView
 */
public class BounceScrollView extends ScrollView {
    /**
     * Y of the previous touch event, used to get each move's step.
     */
    private float lastY;
    /**
     * True while the child is shifted, so later moves keep the drag even after the edge test stops
     * holding.
     */
    private boolean dragging;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no child there is nothing to shift, so every event goes straight to normal
        // scrolling.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The step is measured from the previous event, not from DOWN. For example,
                    // moving from y=100 to y=130 gives dy=30.
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    boolean atTop = getScrollY() == 0;
                    // The bottom is reached once the visible window covers the end of the child's
                    // measured height.
                    boolean atBottom = getScrollY() + getHeight() >= child.getMeasuredHeight();
                    if (dragging || (atTop && dy > 0) || (atBottom && dy < 0)) {
                        float oldT = child.getTranslationY();
                        // Halving the step gives resistance: a 30px move shifts the child only
                        // 15px.
                        float newT = oldT + dy / 2;
                        // A product of zero or less means the shift reached zero or changed sign.
                        // For example, oldT=6 and dy=-20 give newT=-4, and 6*-4=-24, so the child
                        // is reset to 0 and control goes back to scrolling.
                        if (dragging && oldT * newT <= 0) {
                            // 拖回原位，交还给正常滚动
                            child.setTranslationY(0);
                            dragging = false;
                            break;
                        }
                        dragging = true;
                        child.setTranslationY(newT);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        // Animates the shift back to 0 over 200 ms and consumes the release, so
                        // the ScrollView does not fling.
                        child.animate().translationY(0).setDuration(200).start();
                        return true;
                    }
                    break;
            }
        }
        // Reached when no drag is in progress, so normal scroll behaviour applies.
        return super.onTouchEvent(ev);
    }
}
