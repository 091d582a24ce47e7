/*
 * Binds the four traffic views of a UserTrafficFragment. inject looks up each view by resource id
 * in the given source through the Finder, casts it to the field's type and stores it on the
 * target. reset sets the same four fields back to null. inject needs the inflated layout as its
 * source, so it runs after inflation, and reset pairs with it when the view is torn down.
 */
package com.valdador.anzhen.main.new_reported.user.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyListView;

public class UserTrafficFragment$$ViewInjector<T extends com.valdador.anzhen.main.new_reported.user.fragment.UserTrafficFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted field name is
    // what that error reports.
    view = (View) finder.findRequiredView(source, R.id.atv_user_traffic_bike, "field 'atvUserTrafficBike'");
    target.atvUserTrafficBike = (AutoCompleteTextView) finder.castView(view, R.id.atv_user_traffic_bike, "field 'atvUserTrafficBike'");
    view = (View) finder.findRequiredView(source, R.id.mlv_user_traffic_electric, "field 'mlvUserTrafficElectric'");
    target.mlvUserTrafficElectric = (MyListView) finder.castView(view, R.id.mlv_user_traffic_electric, "field 'mlvUserTrafficElectric'");
    view = (View) finder.findRequiredView(source, R.id.mlv_user_traffic_moto, "field 'mlvUserTrafficMoto'");
    target.mlvUserTrafficMoto = (MyListView) finder.castView(view, R.id.mlv_user_traffic_moto, "field 'mlvUserTrafficMoto'");
    view = (View) finder.findRequiredView(source, R.id.mlv_user_traffic_car, "field 'mlvUserTrafficCar'");
    target.mlvUserTrafficCar = (MyListView) finder.castView(view, R.id.mlv_user_traffic_car, "field 'mlvUserTrafficCar'");
  }

  @Override public void reset(T target) {
    target.atvUserTrafficBike = null;
    target.mlvUserTrafficElectric = null;
    target.mlvUserTrafficMoto = null;
    target.mlvUserTrafficCar = null;
  }
}
