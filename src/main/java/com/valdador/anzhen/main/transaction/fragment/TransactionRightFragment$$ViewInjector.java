/*
 * Copies the view with id xPubListView out of the source into the target fragment's xPubListView
 * field, cast to XListView, and sets that field back to null on reset.
 */
package com.valdador.anzhen.main.transaction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class TransactionRightFragment$$ViewInjector<T extends TransactionRightFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
    target.xPubListView = finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
  }

  @Override public void reset(T target) {
    target.xPubListView = null;
  }
}
