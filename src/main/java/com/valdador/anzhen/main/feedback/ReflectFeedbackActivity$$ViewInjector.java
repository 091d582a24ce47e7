/*
 * Binds ReflectFeedbackActivity's views for ButterKnife. inject stores the title text view, the
 * pullable feedback list and the pull-to-refresh layout into the target's fields. It also wires
 * the list's item clicks to onItemClick and the cancel view's debounced clicks to onClick. reset
 * nulls the three fields but leaves the listeners attached. inject must run after the layout is
 * set, because each lookup needs the view to be present.
 */
package com.valdador.anzhen.main.feedback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

import harmy.library.view.pullview.two.PullToRefreshLayout;
import harmy.library.view.pullview.two.PullableListView;

public class ReflectFeedbackActivity$$ViewInjector<T extends com.valdador.anzhen.main.feedback.ReflectFeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_app_title, "field 'tvAppTitle'");
    target.tvAppTitle = (TextView) finder.castView(view, R.id.tv_app_title, "field 'tvAppTitle'");
    // The list view serves two purposes: it is stored as a field, and the same view, cast to
    // AdapterView, gets the item click listener.
    view = finder.findRequiredView(source, R.id.xlv_feedback, "field 'xlvFeedback' and method 'onItemClick'");
    target.xlvFeedback = (PullableListView) finder.castView(view, R.id.xlv_feedback, "field 'xlvFeedback'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // All four arguments are passed through unchanged, so the activity receives the position
          // exactly as the list reports it.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.prl_feedback, "field 'prlFeedback'");
    target.prlFeedback = (PullToRefreshLayout) finder.castView(view, R.id.prl_feedback, "field 'prlFeedback'");
    // The cancel view gets only a debounced click listener and is not stored in any field.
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

  @Override public void reset(T target) {
    target.tvAppTitle = null;
    target.xlvFeedback = null;
    target.prlFeedback = null;
  }
}
