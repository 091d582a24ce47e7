/*
 * Binds the fragment's add-button text and photo grid to their views. inject looks up each id in
 * the given source through the ButterKnife finder and fails when a view is absent or has the wrong
 * type; reset clears both fields.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

/**
 * Finds and injects all target annotations for class com.valdador.anzhen.main.reported.user.fragment.UserInformationFragment.
 */
public class UserInformationFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserInformationFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the field in the finder's error when the lookup or cast
    // fails.
    view = (View) finder.findRequiredView(source, R.id.txtAdd, "field 'txtAdd'");
    target.txtAdd = (TextView) finder.castView(view, R.id.txtAdd, "field 'txtAdd'");
    view = (View) finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  @Override
  public void reset(T target) {
    target.txtAdd = null;
    target.gridView = null;
  }
}
