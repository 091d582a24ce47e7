/*
 * Binds the six read-only TextViews of UserBaseLookFragment's layout to its fields by resource id,
 * and clears them again. inject looks up each id as a required view in the source and casts it
 * into the field named in the quoted text. reset nulls exactly those six fields; the tv_village
 * text view is not bound here.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserBaseLookFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserBaseLookFragment> implements ButterKnife.Injector<T> {
    /**
     * A layout without one of these ids makes findRequiredView fail with an error naming that
     * field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_building_number, "field 'tvBuildingNumber'");
        target.tvBuildingNumber = finder.castView(view, R.id.tv_building_number, "field 'tvBuildingNumber'");
        view = finder.findRequiredView(source, R.id.tv_door_number, "field 'tvDoorNumber'");
        target.tvDoorNumber = finder.castView(view, R.id.tv_door_number, "field 'tvDoorNumber'");
        view = finder.findRequiredView(source, R.id.tv_bungalow, "field 'tvBungalow'");
        target.tvBungalow = finder.castView(view, R.id.tv_bungalow, "field 'tvBungalow'");
        view = finder.findRequiredView(source, R.id.tv_apartment, "field 'tvApartment'");
        target.tvApartment = finder.castView(view, R.id.tv_apartment, "field 'tvApartment'");
        view = finder.findRequiredView(source, R.id.tv_site, "field 'tvSite'");
        target.tvSite = finder.castView(view, R.id.tv_site, "field 'tvSite'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    }

    /**
     * Called through ButterKnife.reset in onDestroyView, so the text views are not held after the
     * view is destroyed.
     */
    @Override public void reset(T target) {
        target.tvBuildingNumber = null;
        target.tvDoorNumber = null;
        target.tvBungalow = null;
        target.tvApartment = null;
        target.tvSite = null;
        target.tvDate = null;
    }
}
