/*
 * Binds the five read-only TextViews of a UserDwellLookFragment to their ids in a layout source
 * and later clears them. inject requires each id to be present and fails with the quoted field
 * name otherwise, then casts the view to TextView. reset nulls all five fields;
 * UserDwellLookFragment calls it through ButterKnife.reset when its view is destroyed.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserDwellLookFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserDwellLookFragment> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_owner_name, "field 'tvOwnerName'");
    target.tvOwnerName = (android.widget.TextView) finder.castView(view, R.id.tv_owner_name, "field 'tvOwnerName'");
    view = (View) finder.findRequiredView(source, R.id.tv_owner_address, "field 'tvOwnerAddress'");
    target.tvOwnerAddress = (android.widget.TextView) finder.castView(view, R.id.tv_owner_address, "field 'tvOwnerAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = (android.widget.TextView) finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = (View) finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = (android.widget.TextView) finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_person_number, "field 'tvPersonNumber'");
    target.tvPersonNumber = (android.widget.TextView) finder.castView(view, R.id.tv_person_number, "field 'tvPersonNumber'");
  }

  /**
   * Nulling the references lets the destroyed view hierarchy be collected while the fragment
   * instance lives on.
   */
  public void reset(T target) {
    target.tvOwnerName = null;
    target.tvOwnerAddress = null;
    target.tvHouseName = null;
    target.tvHouseAddress = null;
    target.tvPersonNumber = null;
  }
}
