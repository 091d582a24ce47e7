/*
 * Binds the target's xPubListView field to the view with id xPubListView, found in the source
 * through the ButterKnife finder, which fails if that view is absent; reset sets the field back to
 * null.
 */
package com.valdador.anzhen.main.reflect.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class ReflectRightFragment$$ViewInjector<T extends ReflectRightFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
    target.xPubListView = finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
  }

  @Override public void reset(T target) {
    target.xPubListView = null;
  }
}
