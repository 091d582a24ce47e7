/*
 * Binds the four views ReportedShopLookActivity reads from its layout and routes clicks on its two
 * header bars to onTabMethod. inject looks up each id in the given source, casts the view to the
 * field's type and stores it on the target. reset clears the same four fields, so the target no
 * longer holds the views.
 */
package com.valdador.anzhen.main.reported.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class ReportedShopLookActivity$$ViewInjector<T extends com.valdador.anzhen.main.reported.shop.ReportedShopLookActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its error when the layout has no view
    // with this id, so injection stops here.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = (LinearLayout) finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so one quick double tap does not run onTabMethod twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'onTabMethod'");
    target.line_top_right = (LinearLayout) finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.line_top_right = null;
    target.content = null;
    target.gridView = null;
  }
}
