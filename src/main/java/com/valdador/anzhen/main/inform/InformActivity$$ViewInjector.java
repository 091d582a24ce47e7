/*
 * Binds InformActivity's list and back-row fields to the views with matching ids, and routes
 * debounced clicks on the back row to clickMethod; reset clears both fields. Each lookup is
 * required, so inject fails if the layout lacks either id.
 */
package com.valdador.anzhen.main.inform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class InformActivity$$ViewInjector<T extends InformActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
    target.xPubListView = finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.xPubListView = null;
  }
}
