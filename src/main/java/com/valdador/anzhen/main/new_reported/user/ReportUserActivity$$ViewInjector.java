/*
 * Binds ReportUserActivity's header, the two status tab labels with their underline bars, and the
 * pull-to-refresh list. Clicks on the cancel area, the add button and both status tabs go to the
 * activity's onTabMethod. Each lookup is required, so a missing id or a view of the wrong type
 * stops inject with the quoted description. reset nulls the nine fields that inject assigned.
 */
package com.valdador.anzhen.main.new_reported.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

import harmy.library.view.pullview.two.PullToRefreshLayout;
import harmy.library.view.pullview.two.PullableListView;

public class ReportUserActivity$$ViewInjector<T extends com.valdador.anzhen.main.new_reported.user.ReportUserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_app_title, "field 'tvAppTitle'");
    target.tvAppTitle = finder.castView(view, R.id.tv_app_title, "field 'tvAppTitle'");
    // ll_app_edit is both stored in llAppEdit and given a click listener. The same view object
    // serves both purposes, which is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.ll_app_edit, "field 'llAppEdit' and method 'onTabMethod'");
    // castView checks that the found view fits the field's type (LinearLayout here) and reports
    // the description if it does not.
    target.llAppEdit = finder.castView(view, R.id.ll_app_edit, "field 'llAppEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_app_edit, "field 'tvAppEdit'");
    target.tvAppEdit = finder.castView(view, R.id.tv_app_edit, "field 'tvAppEdit'");
    view = finder.findRequiredView(source, R.id.tv_report_not, "field 'tvReportNot'");
    target.tvReportNot = finder.castView(view, R.id.tv_report_not, "field 'tvReportNot'");
    view = finder.findRequiredView(source, R.id.tv_report_not_bottom, "field 'tvReportNotBottom'");
    target.tvReportNotBottom = finder.castView(view, R.id.tv_report_not_bottom, "field 'tvReportNotBottom'");
    view = finder.findRequiredView(source, R.id.tv_report_already, "field 'tvReportAlready'");
    target.tvReportAlready = finder.castView(view, R.id.tv_report_already, "field 'tvReportAlready'");
    view = finder.findRequiredView(source, R.id.tv_report_already_bottom, "field 'tvReportAlreadyBottom'");
    target.tvReportAlreadyBottom = finder.castView(view, R.id.tv_report_already_bottom, "field 'tvReportAlreadyBottom'");
    // The list and its refresh container are looked up by separate ids. The activity puts the
    // adapter on prlReportUser and the refresh listener on prfReportUser.
    view = finder.findRequiredView(source, R.id.prl_report_user, "field 'prlReportUser'");
    target.prlReportUser = finder.castView(view, R.id.prl_report_user, "field 'prlReportUser'");
    view = finder.findRequiredView(source, R.id.prf_report_user, "field 'prfReportUser'");
    target.prfReportUser = finder.castView(view, R.id.prf_report_user, "field 'prfReportUser'");
    view = finder.findRequiredView(source, R.id.ll_app_cancel, "method 'onTabMethod'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    // The tab containers are bound only for clicks and are not stored as fields. The activity
    // recolours the text and bar views inside them instead.
    view = finder.findRequiredView(source, R.id.ll_report_not, "method 'onTabMethod'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_report_already, "method 'onTabMethod'");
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
   * Listeners are not removed here; only the activity's field references are cleared.
   */
  @Override public void reset(T target) {
    target.tvAppTitle = null;
    target.llAppEdit = null;
    target.tvAppEdit = null;
    target.tvReportNot = null;
    target.tvReportNotBottom = null;
    target.tvReportAlready = null;
    target.tvReportAlreadyBottom = null;
    target.prlReportUser = null;
    target.prfReportUser = null;
  }
}
