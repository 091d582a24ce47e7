/*
 * Connects the seven widgets of UserHouseFragment to its fields for ButterKnife and releases them
 * again. inject finds each view by id in the source and casts it to the field's declared type.
 * reset nulls those same fields when the fragment's view is destroyed.
 */
package com.valdador.anzhen.main.new_reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserHouseFragment$$ViewInjector<T extends com.valdador.anzhen.main.new_reported.user.fragment.UserHouseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field in the error.
    // castView then fails if the view's class does not match the field type, for example an
    // EditText bound where an AutoCompleteTextView is declared.
    view = finder.findRequiredView(source, R.id.et_user_house_area, "field 'etUserHouseArea'");
    target.etUserHouseArea = finder.castView(view, R.id.et_user_house_area, "field 'etUserHouseArea'");
    view = finder.findRequiredView(source, R.id.atv_user_house_property, "field 'atvUserHouseProperty'");
    target.atvUserHouseProperty = finder.castView(view, R.id.atv_user_house_property, "field 'atvUserHouseProperty'");
    view = finder.findRequiredView(source, R.id.atv_user_house_hall, "field 'atvUserHouseHall'");
    target.atvUserHouseHall = finder.castView(view, R.id.atv_user_house_hall, "field 'atvUserHouseHall'");
    view = finder.findRequiredView(source, R.id.atv_user_house_room, "field 'atvUserHouseRoom'");
    target.atvUserHouseRoom = finder.castView(view, R.id.atv_user_house_room, "field 'atvUserHouseRoom'");
    view = finder.findRequiredView(source, R.id.atv_user_house_wc, "field 'atvUserHouseWc'");
    target.atvUserHouseWc = finder.castView(view, R.id.atv_user_house_wc, "field 'atvUserHouseWc'");
    view = finder.findRequiredView(source, R.id.atv_user_house_time, "field 'atvUserHouseTime'");
    target.atvUserHouseTime = finder.castView(view, R.id.atv_user_house_time, "field 'atvUserHouseTime'");
    view = finder.findRequiredView(source, R.id.atv_user_house_status, "field 'atvUserHouseStatus'");
    target.atvUserHouseStatus = finder.castView(view, R.id.atv_user_house_status, "field 'atvUserHouseStatus'");
  }

  /**
   * Reached through ButterKnife.reset in onDestroyView. Each field set by inject must be cleared
   * here too.
   */
  @Override public void reset(T target) {
    target.etUserHouseArea = null;
    target.atvUserHouseProperty = null;
    target.atvUserHouseHall = null;
    target.atvUserHouseRoom = null;
    target.atvUserHouseWc = null;
    target.atvUserHouseTime = null;
    target.atvUserHouseStatus = null;
  }
}
