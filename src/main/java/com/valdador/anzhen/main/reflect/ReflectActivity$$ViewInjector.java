/*
 * Binds the twelve view fields of a ReflectActivity and wires five of them to its onTabMethod
 * click handler. inject finds each view by id in the source, casts it to the field type and stores
 * it. For the two header buttons and the three tabs, it also installs a click listener that
 * forwards the clicked view. reset clears all twelve fields but does not remove the listeners set
 * here.
 */
package com.valdador.anzhen.main.reflect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class ReflectActivity$$ViewInjector<T extends com.valdador.anzhen.main.reflect.ReflectActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the method because this view serves both.
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // LinearLayout.
    view = (View) finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = (LinearLayout) finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a quick double tap reaches onTabMethod once. target is final so the
        // anonymous class can capture it.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'onTabMethod'");
    target.line_top_right = (LinearLayout) finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    // content gets only a field and no listener; the activity swaps its fragments into this frame.
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
    // The three tabs share the same listener shape, because onTabMethod tells them apart by view
    // id.
    view = (View) finder.findRequiredView(source, R.id.ReyTop_left, "field 'ReyTop_left' and method 'onTabMethod'");
    target.ReyTop_left = (RelativeLayout) finder.castView(view, R.id.ReyTop_left, "field 'ReyTop_left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ReyTop_right, "field 'ReyTop_right' and method 'onTabMethod'");
    target.ReyTop_right = (RelativeLayout) finder.castView(view, R.id.ReyTop_right, "field 'ReyTop_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ReyTop_center, "field 'ReyTop_center' and method 'onTabMethod'");
    target.ReyTop_center = (RelativeLayout) finder.castView(view, R.id.ReyTop_center, "field 'ReyTop_center'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    // The three images and three labels are display-only; the activity's tab selection recolours
    // the labels and toggles the images, so none of these six get listeners.
    view = (View) finder.findRequiredView(source, R.id.imgTop_left, "field 'imgTop_left'");
    target.imgTop_left = (ImageView) finder.castView(view, R.id.imgTop_left, "field 'imgTop_left'");
    view = (View) finder.findRequiredView(source, R.id.imgTop_right, "field 'imgTop_right'");
    target.imgTop_right = (ImageView) finder.castView(view, R.id.imgTop_right, "field 'imgTop_right'");
    view = (View) finder.findRequiredView(source, R.id.imgTop_center, "field 'imgTop_center'");
    target.imgTop_center = (ImageView) finder.castView(view, R.id.imgTop_center, "field 'imgTop_center'");
    view = (View) finder.findRequiredView(source, R.id.txtTop_left, "field 'txtTop_left'");
    target.txtTop_left = (TextView) finder.castView(view, R.id.txtTop_left, "field 'txtTop_left'");
    view = (View) finder.findRequiredView(source, R.id.txtTop_right, "field 'txtTop_right'");
    target.txtTop_right = (TextView) finder.castView(view, R.id.txtTop_right, "field 'txtTop_right'");
    view = (View) finder.findRequiredView(source, R.id.txtTop_center, "field 'txtTop_center'");
    target.txtTop_center = (TextView) finder.castView(view, R.id.txtTop_center, "field 'txtTop_center'");
  }

  /**
   * Nulls every field injected above; using one afterwards without a new inject throws
   * NullPointerException.
   */
  @Override public void reset(T target) {
    target.line_cancel = null;
    target.line_top_right = null;
    target.content = null;
    target.ReyTop_left = null;
    target.ReyTop_right = null;
    target.ReyTop_center = null;
    target.imgTop_left = null;
    target.imgTop_right = null;
    target.imgTop_center = null;
    target.txtTop_left = null;
    target.txtTop_right = null;
    target.txtTop_center = null;
  }
}
