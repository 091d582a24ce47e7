/*
 * Binds ReportActivity's title view and routes clicks from three views (the cancel area and the
 * two report buttons) to the activity's single onTabMethod handler. inject looks up each view in
 * source and fails with the quoted description if an id is missing from the layout; reset clears
 * only the one field it set.
 */
package com.valdador.anzhen.main.new_reported;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class ReportActivity$$ViewInjector<T extends com.valdador.anzhen.main.new_reported.ReportActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what the error message names if this id is absent or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.tv_app_title, "field 'tvAppTitle'");
    target.tvAppTitle = finder.castView(view, R.id.tv_app_title, "field 'tvAppTitle'");
    view = finder.findRequiredView(source, R.id.ll_app_cancel, "method 'onTabMethod'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not start two activities.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_user_reported, "method 'onTabMethod'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_shop_reported, "method 'onTabMethod'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
  }

  /**
   * Only the field reference is dropped; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.tvAppTitle = null;
  }
}
