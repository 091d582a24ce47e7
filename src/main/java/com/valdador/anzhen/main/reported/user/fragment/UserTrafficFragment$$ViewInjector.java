/*
 * Binds four views of the fragment layout to UserTrafficFragment's package-visible fields by
 * resource id, and clears them again. inject looks up each id through the ButterKnife finder,
 * which requires the view to be present, then casts it to the field's type. reset nulls the same
 * four fields.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.view.AddListView;
import com.valdador.anzhen.view.AutoTxtView;

public class UserTrafficFragment$$ViewInjector<T extends UserTrafficFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each quoted field name is the description ButterKnife uses in its error when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.viewAutoTxt, "field 'viewAutoTxt'");
    target.viewAutoTxt = finder.castView(view, R.id.viewAutoTxt, "field 'viewAutoTxt'");
    view = finder.findRequiredView(source, R.id.viewAddListBicycle, "field 'viewAddListBicycle'");
    target.viewAddListBicycle = finder.castView(view, R.id.viewAddListBicycle, "field 'viewAddListBicycle'");
    view = finder.findRequiredView(source, R.id.viewAddListMoto, "field 'viewAddListMoto'");
    target.viewAddListMoto = finder.castView(view, R.id.viewAddListMoto, "field 'viewAddListMoto'");
    view = finder.findRequiredView(source, R.id.viewAddListCar, "field 'viewAddListCar'");
    target.viewAddListCar = finder.castView(view, R.id.viewAddListCar, "field 'viewAddListCar'");
  }

  @Override public void reset(T target) {
    target.viewAutoTxt = null;
    target.viewAddListBicycle = null;
    target.viewAddListMoto = null;
    target.viewAddListCar = null;
  }
}
