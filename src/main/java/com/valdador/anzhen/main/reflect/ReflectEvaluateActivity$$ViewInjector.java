/*
 * Binds the views of ReflectEvaluateActivity's layout to its fields and routes clicks to its
 * handler. inject looks up each ID in source, casts it and stores it on the target. The three
 * clickable views (cancel, top right, save) each get a listener that forwards the clicked view to
 * onTabMethod, which switches on its ID. reset clears every field that inject set.
 */
package com.valdador.anzhen.main.reflect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class ReflectEvaluateActivity$$ViewInjector<T extends com.valdador.anzhen.main.reflect.ReflectEvaluateActivity> implements ButterKnife.Injector<T> {
  /**
   * Called through ButterKnife.inject(this) in onCreate, after setContentView, so every ID is
   * looked up in the inflated layout. One local view variable is reused for each lookup before it
   * is cast into the typed field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the ID is absent from source, so a
    // layout without any of these IDs fails at inject time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the first one, so a double tap calls onTabMethod only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'onTabMethod'");
    target.line_top_right = finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'rating_bar'");
    target.rating_bar = finder.castView(view, R.id.rating_bar, "field 'rating_bar'");
    view = finder.findRequiredView(source, R.id.txtRatingNum, "field 'txtRatingNum'");
    target.txtRatingNum = finder.castView(view, R.id.txtRatingNum, "field 'txtRatingNum'");
    view = finder.findRequiredView(source, R.id.edtContent, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edtContent, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onTabMethod'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.lineImg, "field 'lineImg'");
    target.lineImg = finder.castView(view, R.id.lineImg, "field 'lineImg'");
    view = finder.findRequiredView(source, R.id.gridView1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.gridView1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.lineVoice, "field 'lineVoice'");
    target.lineVoice = finder.castView(view, R.id.lineVoice, "field 'lineVoice'");
    view = finder.findRequiredView(source, R.id.gridView2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.gridView2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_feedback, "field 'txtFeedback'");
    target.txtFeedback = finder.castView(view, R.id.txt_feedback, "field 'txtFeedback'");
  }

  /**
   * Drops the references set by inject so the views are no longer held through the activity's
   * fields; every field becomes null again.
   */
  @Override public void reset(T target) {
    target.line_cancel = null;
    target.line_top_right = null;
    target.rating_bar = null;
    target.txtRatingNum = null;
    target.edtContent = null;
    target.btnSave = null;
    target.list = null;
    target.lineImg = null;
    target.gridView1 = null;
    target.lineVoice = null;
    target.gridView2 = null;
    target.txtContent = null;
    target.txtFeedback = null;
  }
}
