/*
 * Binds the seven form widgets of UserHouseFragment to views looked up by id in a layout source,
 * and later clears them. inject handles each field the same way: it finds the view as a required
 * view, then casts it to the field's declared widget type. reset sets the same seven fields back
 * to null so the fragment no longer holds those views. The quoted "field '…'" strings are only
 * used to describe the failing field when a lookup or cast fails.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.view.AutoTxtClickView;
import com.valdador.anzhen.view.AutoTxtView;
import com.valdador.anzhen.view.EditTxtView;

public class UserHouseFragment$$ViewInjector<T extends UserHouseFragment> implements ButterKnife.Injector<T> {
	/**
	 * Each id must be present in source, because findRequiredView throws instead of returning
	 * null. castView then checks that the view matches the field's type, EditTxtView, AutoTxtView
	 * or AutoTxtClickView.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.viewEdtArea, "field 'viewEdtArea'");
		target.viewEdtArea = finder.castView(view, R.id.viewEdtArea, "field 'viewEdtArea'");
		view = finder.findRequiredView(source, R.id.viewAutoNature, "field 'viewAutoNature'");
		target.viewAutoNature = finder.castView(view, R.id.viewAutoNature, "field 'viewAutoNature'");
		view = finder.findRequiredView(source, R.id.viewAutoConstitute1, "field 'viewAutoConstitute1'");
		target.viewAutoConstitute1 = finder.castView(view, R.id.viewAutoConstitute1, "field 'viewAutoConstitute1'");
		view = finder.findRequiredView(source, R.id.viewAutoConstitute2, "field 'viewAutoConstitute2'");
		target.viewAutoConstitute2 = finder.castView(view, R.id.viewAutoConstitute2, "field 'viewAutoConstitute2'");
		view = finder.findRequiredView(source, R.id.viewAutoConstitute3, "field 'viewAutoConstitute3'");
		target.viewAutoConstitute3 = finder.castView(view, R.id.viewAutoConstitute3, "field 'viewAutoConstitute3'");
		view = finder.findRequiredView(source, R.id.viewAutoTime, "field 'viewAutoTime'");
		target.viewAutoTime = finder.castView(view, R.id.viewAutoTime, "field 'viewAutoTime'");
		view = finder.findRequiredView(source, R.id.viewAutoCondition, "field 'viewAutoCondition'");
		target.viewAutoCondition = finder.castView(view, R.id.viewAutoCondition, "field 'viewAutoCondition'");
	}

	/**
	 * Clears exactly the fields that inject assigns, so the two methods must be kept in step when
	 * a widget is added.
	 */
	@Override public void reset(T target) {
		target.viewEdtArea = null;
		target.viewAutoNature = null;
		target.viewAutoConstitute1 = null;
		target.viewAutoConstitute2 = null;
		target.viewAutoConstitute3 = null;
		target.viewAutoTime = null;
		target.viewAutoCondition = null;
	}
}
