/*
 * Binds the detail screen's views to the activity's fields and wires its cancel click, as Butter
 * Knife's injector for that activity. ButterKnife.inject(this) in the activity's onCreate drives
 * inject, which finds each id in the source, casts the view to the field's declared type and
 * stores it on the target. reset sets the same seventeen fields back to null.
 */
package com.valdador.anzhen.main.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.BounceScrollView;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.MyListView;

//Generated code from Butter Knife. Do not modify!
public class TransationRightDetailActivity$$ViewInjector<T extends com.valdador.anzhen.main.transaction.TransationRightDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * injection fail with the quoted description naming the field, and castView reports a view whose
   * class does not match the field type. The local view is reused for each id, and only the
   * line_cancel block adds a listener to it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // line_cancel is the only view here that both fills a field and gets a click handler, matching
    // the @OnClick on the activity's clickMethod.
    view = (View) finder.findRequiredView(source, R.id.line_cancel, "field 'lineCancel' and method 'clickMethod'");
    target.lineCancel = (LinearLayout) finder.castView(view, R.id.line_cancel, "field 'lineCancel'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches clickMethod, and therefore finish, only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.base_info_listView, "field 'baseInfoListView'");
    target.baseInfoListView = (MyListView) finder.castView(view, R.id.base_info_listView, "field 'baseInfoListView'");
    view = (View) finder.findRequiredView(source, R.id.img_gridView, "field 'imgGridView'");
    target.imgGridView = (MyGridView) finder.castView(view, R.id.img_gridView, "field 'imgGridView'");
    view = (View) finder.findRequiredView(source, R.id.lineImg, "field 'lineImg'");
    target.lineImg = (LinearLayout) finder.castView(view, R.id.lineImg, "field 'lineImg'");
    view = (View) finder.findRequiredView(source, R.id.btnVoice, "field 'btnVoice'");
    target.btnVoice = (Button) finder.castView(view, R.id.btnVoice, "field 'btnVoice'");
    view = (View) finder.findRequiredView(source, R.id.lineVoice, "field 'lineVoice'");
    target.lineVoice = (LinearLayout) finder.castView(view, R.id.lineVoice, "field 'lineVoice'");
    view = (View) finder.findRequiredView(source, R.id.tv_detail_content, "field 'tvDetailContent'");
    target.tvDetailContent = (TextView) finder.castView(view, R.id.tv_detail_content, "field 'tvDetailContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = (TextView) finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = (View) finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback'");
    target.llFeedback = (LinearLayout) finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
    view = (View) finder.findRequiredView(source, R.id.mgv_transaction_detail, "field 'mgvTransactionDetail'");
    target.mgvTransactionDetail = (GridView) finder.castView(view, R.id.mgv_transaction_detail, "field 'mgvTransactionDetail'");
    view = (View) finder.findRequiredView(source, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'");
    target.tvEvaluateTitle = (TextView) finder.castView(view, R.id.tv_evaluate_title, "field 'tvEvaluateTitle'");
    view = (View) finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = (View) finder.findRequiredView(source, R.id.txtRatingNum, "field 'txtRatingNum'");
    target.txtRatingNum = (TextView) finder.castView(view, R.id.txtRatingNum, "field 'txtRatingNum'");
    view = (View) finder.findRequiredView(source, R.id.txtEvaluate, "field 'txtEvaluate'");
    target.txtEvaluate = (TextView) finder.castView(view, R.id.txtEvaluate, "field 'txtEvaluate'");
    view = (View) finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate'");
    target.llEvaluate = (LinearLayout) finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    view = (View) finder.findRequiredView(source, R.id.listSP, "field 'listSP'");
    target.listSP = (MyListView) finder.castView(view, R.id.listSP, "field 'listSP'");
    // The activity only ever sets scrollView to visible, after a successful detail response, so
    // whatever visibility it has before that comes from the layout.
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (BounceScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Clears every field that inject set so the activity no longer holds the views. The click
   * listener stays attached to the line_cancel view itself; it is not removed here.
   */
  @Override public void reset(T target) {
    target.lineCancel = null;
    target.baseInfoListView = null;
    target.imgGridView = null;
    target.lineImg = null;
    target.btnVoice = null;
    target.lineVoice = null;
    target.tvDetailContent = null;
    target.tvFeedback = null;
    target.llFeedback = null;
    target.mgvTransactionDetail = null;
    target.tvEvaluateTitle = null;
    target.ratingBar = null;
    target.txtRatingNum = null;
    target.txtEvaluate = null;
    target.llEvaluate = null;
    target.listSP = null;
    target.scrollView = null;
  }
}
