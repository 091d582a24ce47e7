/*
 * Binds the activity's four annotated views by ID and sends clicks on the two header bars to its
 * clickMethod. inject looks up each view through the Finder, which fails with the quoted
 * description when a required ID is absent, then casts the view to the field's type and stores it
 * on the target. reset clears the same four fields so the views can be released. The activity
 * calls ButterKnife.inject before touching gridView or content, and that call is what makes those
 * fields non-null.
 */
package com.valdador.anzhen.main.reported.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class ReportedUserTabActivity$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.ReportedUserTabActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'clickMethod'");
    target.line_top_right = (LinearLayout) finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single clickMethod call, and
    // both bars share that one handler, which branches on the view ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickMethod(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = (LinearLayout) finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickMethod(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void reset(T target) {
    target.line_top_right = null;
    target.line_cancel = null;
    target.content = null;
    target.gridView = null;
  }
}
