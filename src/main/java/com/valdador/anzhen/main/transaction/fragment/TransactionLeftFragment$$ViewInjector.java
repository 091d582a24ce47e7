/*
 * Binds the fragment's xPubListView field to the view with id R.id.xPubListView during ButterKnife
 * injection, failing if that view is absent or is not an XListView, and clears the field again on
 * reset.
 */
package com.valdador.anzhen.main.transaction.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class TransactionLeftFragment$$ViewInjector<T extends TransactionLeftFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
    target.xPubListView = (XListView) finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
  }

  @Override public void reset(T target) {
    target.xPubListView = null;
  }
}
