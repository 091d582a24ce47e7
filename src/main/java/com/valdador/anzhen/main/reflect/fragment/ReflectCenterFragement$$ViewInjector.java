/*
 * Binds the xPubListView field of a ReflectCenterFragement: inject looks up the required view with
 * id xPubListView in the source and casts it to XListView, and reset sets the field back to null.
 */
package com.valdador.anzhen.main.reflect.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class ReflectCenterFragement$$ViewInjector<T extends com.valdador.anzhen.main.reflect.fragment.ReflectCenterFragement> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
    target.xPubListView = (XListView) finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
  }

  @Override public void reset(T target) {
    target.xPubListView = null;
  }
}
