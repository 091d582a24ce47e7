/*
 * Binds the views of the completed-evaluation detail screen into the fields of
 * ReflectEvaluateDetailActivity by resource ID, and wires both header bars to the activity's
 * onTabMethod. inject must run after the activity's layout is set. reset clears the same 17 fields
 * it fills.
 */
package com.valdador.anzhen.main.reflect;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

/**
 * Injector that ButterKnife.inject(this) uses for the activity; T lets subclasses of the activity
 * reuse it.
 */
public class ReflectEvaluateDetailActivity$$ViewInjector<T extends ReflectEvaluateDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up with findRequiredView, so a missing ID fails immediately with the
   * quoted field description. castView then converts it to the declared field type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cancel bar is needed both as a field and as a click source, so the same view reference
    // is stored and then given a listener.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // DebouncingOnClickListener ignores clicks that follow too quickly. It forwards the clicked
    // view so onTabMethod can switch on its ID.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    // The top-right bar shares onTabMethod with the cancel bar; the handler tells them apart by
    // view ID.
    view = finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'onTabMethod'");
    target.line_top_right = finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    // The remaining views are bound to fields only and get no listeners.
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'rating_bar'");
    target.rating_bar = finder.castView(view, R.id.rating_bar, "field 'rating_bar'");
    view = finder.findRequiredView(source, R.id.txtRatingNum, "field 'txtRatingNum'");
    target.txtRatingNum = finder.castView(view, R.id.txtRatingNum, "field 'txtRatingNum'");
    view = finder.findRequiredView(source, R.id.txtEvaluate, "field 'txtEvaluate'");
    target.txtEvaluate = finder.castView(view, R.id.txtEvaluate, "field 'txtEvaluate'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.lineImg, "field 'lineImg'");
    target.lineImg = finder.castView(view, R.id.lineImg, "field 'lineImg'");
    view = finder.findRequiredView(source, R.id.gridView1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.gridView1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.lineVoice, "field 'lineVoice'");
    target.lineVoice = finder.castView(view, R.id.lineVoice, "field 'lineVoice'");
    // Layout IDs with underscores, such as ll_evaluate, map here onto camelCase field names, so
    // renaming either side needs a matching change in this line.
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate'");
    target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    view = finder.findRequiredView(source, R.id.gridView2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.gridView2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_feedback, "field 'txtFeedback'");
    target.txtFeedback = finder.castView(view, R.id.txt_feedback, "field 'txtFeedback'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback'");
    target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
    view = finder.findRequiredView(source, R.id.mgv_transaction_detail, "field 'mgvTransactionDetail'");
    target.mgvTransactionDetail = finder.castView(view, R.id.mgv_transaction_detail, "field 'mgvTransactionDetail'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'");
    target.tvEvaluateTitle = finder.castView(view, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'");
  }

  /**
   * Sets every injected field back to null so the target stops holding references to its views.
   */
  @Override public void reset(T target) {
    target.line_cancel = null;
    target.line_top_right = null;
    target.rating_bar = null;
    target.txtRatingNum = null;
    target.txtEvaluate = null;
    target.list = null;
    target.lineImg = null;
    target.gridView1 = null;
    target.lineVoice = null;
    target.llEvaluate = null;
    target.gridView2 = null;
    target.txtContent = null;
    target.txtFeedback = null;
    target.llFeedback = null;
    target.mgvTransactionDetail = null;
    target.scrollView = null;
    target.tvEvaluateTitle = null;
  }
}
