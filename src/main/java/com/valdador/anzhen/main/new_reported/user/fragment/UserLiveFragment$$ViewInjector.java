/*
 * Binds UserLiveFragment's five widgets to its fields for ButterKnife, and nulls them again on
 * reset. inject resolves each view by resource id and casts it to its field type, throwing if an
 * id is missing from the layout.
 */
package com.valdador.anzhen.main.new_reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserLiveFragment$$ViewInjector<T extends com.valdador.anzhen.main.new_reported.user.fragment.UserLiveFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when this id or its cast fails.
    view = finder.findRequiredView(source, R.id.et_user_live_property_name, "field 'etUserLivePropertyName'");
    target.etUserLivePropertyName = finder.castView(view, R.id.et_user_live_property_name, "field 'etUserLivePropertyName'");
    view = finder.findRequiredView(source, R.id.et_user_live_property_address, "field 'etUserLivePropertyAddress'");
    target.etUserLivePropertyAddress = finder.castView(view, R.id.et_user_live_property_address, "field 'etUserLivePropertyAddress'");
    view = finder.findRequiredView(source, R.id.et_user_live_user_name, "field 'etUserLiveUserName'");
    target.etUserLiveUserName = finder.castView(view, R.id.et_user_live_user_name, "field 'etUserLiveUserName'");
    view = finder.findRequiredView(source, R.id.et_user_live_user_address, "field 'etUserLiveUserAddress'");
    target.etUserLiveUserAddress = finder.castView(view, R.id.et_user_live_user_address, "field 'etUserLiveUserAddress'");
    view = finder.findRequiredView(source, R.id.atv_user_live_number, "field 'atvUserLiveNumber'");
    target.atvUserLiveNumber = finder.castView(view, R.id.atv_user_live_number, "field 'atvUserLiveNumber'");
  }

  /**
   * Run from ButterKnife.reset in onDestroyView; it clears exactly the five fields set above.
   */
  @Override public void reset(T target) {
    target.etUserLivePropertyName = null;
    target.etUserLivePropertyAddress = null;
    target.etUserLiveUserName = null;
    target.etUserLiveUserAddress = null;
    target.atvUserLiveNumber = null;
  }
}
