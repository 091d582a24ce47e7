/*
 * Binds the seven form widgets of ShopManageFrament to their fields, and clears those fields again
 * on reset. inject finds each view by its resource id in the given source, fails if the view is
 * absent, and casts it to the field's type. reset sets every bound field to null so the views can
 * be released with the layout.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.view.CheckBoxEdtView;
import com.valdador.anzhen.view.CheckBoxView;
import com.valdador.anzhen.view.EditMultTxtView;

public class ShopManageFrament$$ViewInjector<T extends ShopManageFrament> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused. Each lookup writes it, and the next line casts and assigns it
        // before the following lookup overwrites it.
        View view;
        // The quoted field name goes into the error raised when this id is not found in source.
        view = finder.findRequiredView(source, R.id.viewEdtScope, "field 'viewEdtScope'");
        target.viewEdtScope = finder.castView(view, R.id.viewEdtScope, "field 'viewEdtScope'");
        view = finder.findRequiredView(source, R.id.viewFamilyNormal, "field 'viewFamilyNormal'");
        target.viewFamilyNormal = finder.castView(view, R.id.viewFamilyNormal, "field 'viewFamilyNormal'");
        view = finder.findRequiredView(source, R.id.viewFamilyBuild, "field 'viewFamilyBuild'");
        target.viewFamilyBuild = finder.castView(view, R.id.viewFamilyBuild, "field 'viewFamilyBuild'");
        view = finder.findRequiredView(source, R.id.viewFamilyPlan, "field 'viewFamilyPlan'");
        target.viewFamilyPlan = finder.castView(view, R.id.viewFamilyPlan, "field 'viewFamilyPlan'");
        view = finder.findRequiredView(source, R.id.viewFamilyStop, "field 'viewFamilyStop'");
        target.viewFamilyStop = finder.castView(view, R.id.viewFamilyStop, "field 'viewFamilyStop'");
        view = finder.findRequiredView(source, R.id.viewFamilyWait, "field 'viewFamilyWait'");
        target.viewFamilyWait = finder.castView(view, R.id.viewFamilyWait, "field 'viewFamilyWait'");
        view = finder.findRequiredView(source, R.id.viewFamilyOther, "field 'viewFamilyOther'");
        target.viewFamilyOther = finder.castView(view, R.id.viewFamilyOther, "field 'viewFamilyOther'");


    }

    @Override
    public void reset(T target) {
        // reset has to cover the same seven fields that inject assigns. A field added to only one
        // of the two methods would either stay bound after reset or never be filled.
        target.viewEdtScope = null;
        target.viewFamilyNormal = null;
        target.viewFamilyBuild = null;
        target.viewFamilyPlan = null;
        target.viewFamilyStop = null;
        target.viewFamilyWait = null;
        target.viewFamilyOther = null;

    }
}
