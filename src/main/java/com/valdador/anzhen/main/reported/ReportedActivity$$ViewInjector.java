/*
 * Binds the three views of the reported screen into a ReportedActivity and sends each one's clicks
 * to its onTabMethod. inject looks up each id in the given source, stores the cast view in the
 * matching field and attaches a click listener, and reset sets the fields back to null.
 */
package com.valdador.anzhen.main.reported;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class ReportedActivity$$ViewInjector<T extends ReportedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap leads to one onTabMethod
    // call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnUser, "field 'btnUser' and method 'onTabMethod'");
    target.btnUser = finder.castView(view, R.id.btnUser, "field 'btnUser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnShop, "field 'btnShop' and method 'onTabMethod'");
    target.btnShop = finder.castView(view, R.id.btnShop, "field 'btnShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabMethod(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.btnUser = null;
    target.btnShop = null;
  }
}
