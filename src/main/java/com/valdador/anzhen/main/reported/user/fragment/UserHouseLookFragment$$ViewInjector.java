/*
 * Binds the five TextView fields of UserHouseLookFragment to views found by id in a layout source,
 * and clears them again. inject finds each view as required and casts it to TextView. reset nulls
 * the same five fields and is reached when the fragment calls ButterKnife.reset in onDestroyView.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserHouseLookFragment$$ViewInjector<T extends UserHouseLookFragment> implements ButterKnife.Injector<T> {
	/**
	 * Each id must exist in source, because findRequiredView throws with the quoted field
	 * description rather than returning null.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_house_area, "field 'tvHouseArea'");
		target.tvHouseArea = finder.castView(view, R.id.tv_house_area, "field 'tvHouseArea'");
		view = finder.findRequiredView(source, R.id.tv_house_nature, "field 'tvHouseNature'");
		target.tvHouseNature = finder.castView(view, R.id.tv_house_nature, "field 'tvHouseNature'");
		view = finder.findRequiredView(source, R.id.tv_house_form, "field 'tvHouseForm'");
		target.tvHouseForm = finder.castView(view, R.id.tv_house_form, "field 'tvHouseForm'");
		view = finder.findRequiredView(source, R.id.tv_house_time, "field 'tvHouseTime'");
		target.tvHouseTime = finder.castView(view, R.id.tv_house_time, "field 'tvHouseTime'");
		view = finder.findRequiredView(source, R.id.tv_house_situation, "field 'tvHouseSituation'");
		target.tvHouseSituation = finder.castView(view, R.id.tv_house_situation, "field 'tvHouseSituation'");
	}

	@Override public void reset(T target) {
		target.tvHouseArea = null;
		target.tvHouseNature = null;
		target.tvHouseForm = null;
		target.tvHouseTime = null;
		target.tvHouseSituation = null;
	}
}
