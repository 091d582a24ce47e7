/*
 * Binds ReportUserOperatorActivity's title, menu grid, fragment container, and save and commit
 * buttons. Grid item taps go to onItemClick, while taps on save, commit and the cancel area go to
 * onClick. Every lookup is required, so a missing id or a view of the wrong type stops inject with
 * the quoted description.
 */
package com.valdador.anzhen.main.new_reported.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class ReportUserOperatorActivity$$ViewInjector<T extends com.valdador.anzhen.main.new_reported.user.ReportUserOperatorActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_app_title, "field 'tvAppTitle'");
    target.tvAppTitle = finder.castView(view, R.id.tv_app_title, "field 'tvAppTitle'");
    view = finder.findRequiredView(source, R.id.gv_report_user, "field 'gvReportUser' and method 'onItemClick'");
    target.gvReportUser = finder.castView(view, R.id.gv_report_user, "field 'gvReportUser'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // All four item-click arguments (parent, row view, position and row id) are passed to
        // onItemClick unchanged. Unlike the buttons, this listener has no debouncing.
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_report_user_content, "field 'flReportUserContent'");
    target.flReportUserContent = finder.castView(view, R.id.fl_report_user_content, "field 'flReportUserContent'");
    view = finder.findRequiredView(source, R.id.bt_report_user_save, "field 'btReportUserSave' and method 'onClick'");
    target.btReportUserSave = finder.castView(view, R.id.bt_report_user_save, "field 'btReportUserSave'");
    // Save and commit share the onClick handler with the cancel area, and the handler tells them
    // apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_report_user_commit, "field 'btReportUserCommit' and method 'onClick'");
    target.btReportUserCommit = finder.castView(view, R.id.bt_report_user_commit, "field 'btReportUserCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_app_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the five fields that inject set; the grid and click listeners remain on the views.
   */
  @Override public void reset(T target) {
    target.tvAppTitle = null;
    target.gvReportUser = null;
    target.flReportUserContent = null;
    target.btReportUserSave = null;
    target.btReportUserCommit = null;
  }
}
