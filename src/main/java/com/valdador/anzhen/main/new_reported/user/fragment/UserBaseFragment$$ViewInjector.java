/*
 * Binds UserBaseFragment's seven form widgets to its fields for ButterKnife, and later clears
 * them. inject looks up each view by its resource id in the source and casts it to the field's
 * type. reset sets the same seven fields back to null, so the fragment drops its references once
 * its view is gone.
 */
package com.valdador.anzhen.main.new_reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserBaseFragment$$ViewInjector<T extends com.valdador.anzhen.main.new_reported.user.fragment.UserBaseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout, and the quoted field name
    // goes into that error. So a layout missing any of these ids fails here, at binding time,
    // rather than leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.atv_user_base_area, "field 'atvUserBaseArea'");
    target.atvUserBaseArea = finder.castView(view, R.id.atv_user_base_area, "field 'atvUserBaseArea'");
    view = finder.findRequiredView(source, R.id.et_user_base_building, "field 'etUserBaseBuilding'");
    target.etUserBaseBuilding = finder.castView(view, R.id.et_user_base_building, "field 'etUserBaseBuilding'");
    view = finder.findRequiredView(source, R.id.et_user_base_door, "field 'etUserBaseDoor'");
    target.etUserBaseDoor = finder.castView(view, R.id.et_user_base_door, "field 'etUserBaseDoor'");
    view = finder.findRequiredView(source, R.id.et_user_base_house, "field 'etUserBaseHouse'");
    target.etUserBaseHouse = finder.castView(view, R.id.et_user_base_house, "field 'etUserBaseHouse'");
    view = finder.findRequiredView(source, R.id.et_user_base_apartment, "field 'etUserBaseApartment'");
    target.etUserBaseApartment = finder.castView(view, R.id.et_user_base_apartment, "field 'etUserBaseApartment'");
    view = finder.findRequiredView(source, R.id.et_user_base_field, "field 'etUserBaseField'");
    target.etUserBaseField = finder.castView(view, R.id.et_user_base_field, "field 'etUserBaseField'");
    view = finder.findRequiredView(source, R.id.atv_user_base_create_dt, "field 'atvUserBaseCreateDt'");
    target.atvUserBaseCreateDt = finder.castView(view, R.id.atv_user_base_create_dt, "field 'atvUserBaseCreateDt'");
  }

  /**
   * Called through ButterKnife.reset from onDestroyView. It must null every field that inject set;
   * a field left out would keep a destroyed widget reachable.
   */
  @Override public void reset(T target) {
    target.atvUserBaseArea = null;
    target.etUserBaseBuilding = null;
    target.etUserBaseDoor = null;
    target.etUserBaseHouse = null;
    target.etUserBaseApartment = null;
    target.etUserBaseField = null;
    target.atvUserBaseCreateDt = null;
  }
}
