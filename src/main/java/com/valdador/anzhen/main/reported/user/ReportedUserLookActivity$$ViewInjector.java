/*
 * Binds ReportedUserLookActivity's views for ButterKnife: inject looks up four views by id in the
 * source, stores them in the activity's fields, and routes clicks on the two header bars to
 * onTabMethod; reset clears those fields again.
 */
package com.valdador.anzhen.main.reported.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class ReportedUserLookActivity$$ViewInjector<T extends ReportedUserLookActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws if an id is missing from the inflated layout, so the activity's
     * layout must contain all four ids before inject runs.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
        target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
        // DebouncingOnClickListener drops a second click arriving before the first has been
        // handled, so a double tap on the cancel bar calls onTabMethod once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                      android.view.View p0
                    ) {
                        target.onTabMethod(
                          p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'onTabMethod'");
        target.line_top_right = finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                      android.view.View p0
                    ) {
                        target.onTabMethod(
                          p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    }

    /**
     * Clears every injected view reference so the activity no longer holds the views; the click
     * listeners stay on the views themselves.
     */
    @Override public void reset(T target) {
        target.line_cancel = null;
        target.line_top_right = null;
        target.content = null;
        target.gridView = null;
    }
}
