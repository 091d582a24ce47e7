/*
 * Binds the look fragment's placeholder text and image grid. inject finds each id in the source
 * through the ButterKnife finder and fails when a view is absent or has the wrong type; reset
 * nulls both fields.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

/**
 * Finds and injects all target annotations for class com.valdador.anzhen.main.reported.user.fragment.UserInformationLookFragment.
 */
public class UserInformationLookFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserInformationLookFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_none, "field 'tvNone'");
    target.tvNone = (TextView) finder.castView(view, R.id.tv_none, "field 'tvNone'");
    view = (View) finder.findRequiredView(source, R.id.gridview_image, "field 'gridviewImage'");
    target.gridviewImage = (MyGridView) finder.castView(view, R.id.gridview_image, "field 'gridviewImage'");
  }

  @Override
  public void reset(T target) {
    // Reached through ButterKnife.reset from onDestroyView, so after this the fragment must not
    // touch tvNone or gridviewImage until it is injected again.
    target.tvNone = null;
    target.gridviewImage = null;
  }
}
