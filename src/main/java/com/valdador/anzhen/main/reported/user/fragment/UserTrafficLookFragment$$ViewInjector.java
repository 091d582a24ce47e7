/*
 * Connects the three count labels, car list and scroll container of UserTrafficLookFragment to
 * their views, and releases them again. inject finds each required view by id in source, casts it
 * to the field's type and assigns it, in the order listed. ButterKnife reports a missing or
 * mistyped view using the quoted field text. reset nulls the same five fields.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.BounceScrollView;
import com.valdador.anzhen.other.MyListView;

@SuppressWarnings("ALL")
public class UserTrafficLookFragment$$ViewInjector<T extends UserTrafficLookFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bike_number, "field 'tvBikeNumber'");
    target.tvBikeNumber = (TextView) finder.castView(view, R.id.tv_bike_number, "field 'tvBikeNumber'");
    view = finder.findRequiredView(source, R.id.tv_electrombile_number, "field 'tvElectrombileNumber'");
    target.tvElectrombileNumber = (TextView) finder.castView(view, R.id.tv_electrombile_number, "field 'tvElectrombileNumber'");
    view = finder.findRequiredView(source, R.id.tv_moto_number, "field 'tvMotoNumber'");
    target.tvMotoNumber = (TextView) finder.castView(view, R.id.tv_moto_number, "field 'tvMotoNumber'");
    view = finder.findRequiredView(source, R.id.mylistview_car, "field 'mylistviewCar'");
    target.mylistviewCar = (MyListView) finder.castView(view, R.id.mylistview_car, "field 'mylistviewCar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (BounceScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Must list every field that inject sets; otherwise the fragment keeps a reference to a
   * destroyed view.
   */
  @Override public void reset(T target) {
    target.tvBikeNumber = null;
    target.tvElectrombileNumber = null;
    target.tvMotoNumber = null;
    target.mylistviewCar = null;
    target.scrollView = null;
  }
}
