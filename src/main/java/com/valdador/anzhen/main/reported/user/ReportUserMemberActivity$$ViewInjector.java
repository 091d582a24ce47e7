/*
 * Binds the member-report screen's views for ButterKnife. inject looks up seven views by id and
 * stores four of them in the activity's fields. It wires the grid's item clicks to onItemClick and
 * three buttons' clicks to onClick. reset clears only the four stored fields.
 */
package com.valdador.anzhen.main.reported.user;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class ReportUserMemberActivity$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.ReportUserMemberActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here. The quoted text
   * names the field or method in that failure.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_app_title, "field 'tvAppTitle'");
    target.tvAppTitle = finder.castView(view, R.id.tv_app_title, "field 'tvAppTitle'");
    // The grid is both stored and given an item-click listener, so its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.gv_report_user_memer, "field 'gvReportUserMemer' and method 'onItemClick'");
    target.gvReportUserMemer = finder.castView(view, R.id.gv_report_user_memer, "field 'gvReportUserMemer'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four arguments are passed through unchanged, so position is the grid position the
          // activity maps to a section.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_report_user_member_content, "field 'flReportUserMemberContent'");
    target.flReportUserMemberContent = finder.castView(view, R.id.fl_report_user_member_content, "field 'flReportUserMemberContent'");
    view = finder.findRequiredView(source, R.id.ll_report_user_member_button, "field 'llReportUserMemberButton'");
    target.llReportUserMemberButton = finder.castView(view, R.id.ll_report_user_member_button, "field 'llReportUserMemberButton'");
    // The two cancel views and the commit button are never stored. They only get click listeners
    // that all forward to the single onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_app_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_report_user_member_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_report_user_member_commit, "method 'onClick'");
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
   * Only the stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.tvAppTitle = null;
    target.gvReportUserMemer = null;
    target.flReportUserMemberContent = null;
    target.llReportUserMemberButton = null;
  }
}
