/*
 * Binds PercentActivity's annotated view fields from a layout source and routes clicks on
 * line_cancel and btnOk to clickMethod. inject finds each required view by id, casts it to its
 * field type and stores it on the target. reset nulls the same five fields so the activity no
 * longer holds the views.
 */
package com.valdador.anzhen.main.base;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyListView;

public class PercentActivity$$ViewInjector<T extends PercentActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent, and castView fails when the view has a different
   * type. The description strings name the field, and the method where there is one, for that
   * error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = (LinearLayout) finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // DebouncingOnClickListener filters rapid repeat clicks, then hands the clicked view to
    // clickMethod, which switches on its id. btnOk below is wired the same way.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (MyListView) finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'clickMethod'");
    target.btnOk = (Button) finder.castView(view, R.id.btnOk, "field 'btnOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_logout, "field 'mainLogout'");
    target.mainLogout = (LinearLayout) finder.castView(view, R.id.main_logout, "field 'mainLogout'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.list = null;
    target.btnOk = null;
    target.mainLogout = null;
    target.tvVersion = null;
  }
}
