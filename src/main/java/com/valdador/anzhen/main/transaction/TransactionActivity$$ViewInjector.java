/*
 * Binds the views of a TransactionActivity: inject looks up the cancel row, content frame and tab
 * grid by id within source, stores them in the target's fields and sends debounced clicks on the
 * cancel row to clickMethod, while reset sets those three fields back to null.
 */
package com.valdador.anzhen.main.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class TransactionActivity$$ViewInjector<T extends TransactionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // The listener is attached to view before view is reassigned to the next lookup.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.content = null;
    target.gridView = null;
  }
}
