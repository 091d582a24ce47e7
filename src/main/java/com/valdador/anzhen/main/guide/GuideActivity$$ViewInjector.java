/*
 * Wires GuideActivity's cancel bar and list view to its fields, and routes clicks on the cancel
 * bar to clickMethod. ButterKnife.inject in onCreate runs inject, and reset nulls both fields.
 */
package com.valdador.anzhen.main.guide;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class GuideActivity$$ViewInjector<T extends GuideActivity>
        implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.line_cancel,
                "field 'line_cancel' and method 'clickMethod'");
        target.line_cancel = (LinearLayout) finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
        // The debouncing listener drops clicks that arrive before the current click has been
        // handled, so a quick double tap calls clickMethod once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMethod(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.xPubListView,
                "field 'xPubListView'");
        target.xPubListView = (XListView) finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
    }

    @Override
    public void reset(T target) {
        target.line_cancel = null;
        target.xPubListView = null;
    }
}
