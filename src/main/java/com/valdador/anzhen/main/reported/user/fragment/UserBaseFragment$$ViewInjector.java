/*
 * Binds the seven form widgets of UserBaseFragment's layout to the same-named fields of a target
 * fragment, and clears them again. inject looks up each resource id in the source as a required
 * view and casts it into the matching field. reset sets exactly those seven fields back to null,
 * so both methods must list the same fields as the @InjectView annotations.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserBaseFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserBaseFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an error that names the quoted field when the id is absent from
     * source, so a layout missing any of these ids stops injection at that widget.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewAutoPlot, "field 'viewAutoPlot'");
        target.viewAutoPlot = finder.castView(view, R.id.viewAutoPlot, "field 'viewAutoPlot'");
        view = finder.findRequiredView(source, R.id.viewEdtFloor, "field 'viewEdtFloor'");
        target.viewEdtFloor = finder.castView(view, R.id.viewEdtFloor, "field 'viewEdtFloor'");
        view = finder.findRequiredView(source, R.id.viewEdtDoorplate, "field 'viewEdtDoorplate'");
        target.viewEdtDoorplate = finder.castView(view, R.id.viewEdtDoorplate, "field 'viewEdtDoorplate'");
        view = finder.findRequiredView(source, R.id.viewEdtBungalow, "field 'viewEdtBungalow'");
        target.viewEdtBungalow = finder.castView(view, R.id.viewEdtBungalow, "field 'viewEdtBungalow'");
        view = finder.findRequiredView(source, R.id.viewEdtBuilding, "field 'viewEdtBuilding'");
        target.viewEdtBuilding = finder.castView(view, R.id.viewEdtBuilding, "field 'viewEdtBuilding'");
        view = finder.findRequiredView(source, R.id.viewEdtPlace, "field 'viewEdtPlace'");
        target.viewEdtPlace = finder.castView(view, R.id.viewEdtPlace, "field 'viewEdtPlace'");
        view = finder.findRequiredView(source, R.id.viewAutoTime, "field 'viewAutoTime'");
        target.viewAutoTime = finder.castView(view, R.id.viewAutoTime, "field 'viewAutoTime'");
    }

    /**
     * Once reset has run, the target's widget fields stay null until inject runs again.
     */
    @Override public void reset(T target) {
        target.viewAutoPlot = null;
        target.viewEdtFloor = null;
        target.viewEdtDoorplate = null;
        target.viewEdtBungalow = null;
        target.viewEdtBuilding = null;
        target.viewEdtPlace = null;
        target.viewAutoTime = null;
    }
}
