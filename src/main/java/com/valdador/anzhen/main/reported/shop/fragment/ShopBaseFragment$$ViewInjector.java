/*
 * Binds the ten form widgets of ShopBaseFragment from a view hierarchy and later drops them again.
 * inject looks up each id through the ButterKnife Finder, which raises an error when a required
 * view is absent, casts the view to the field's widget type and stores it on the target. reset
 * nulls the same ten fields so the target no longer holds views. The two are meant to be called in
 * pairs: inject once the layout exists, reset when it is torn down.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.view.CheckBoxEdtView;
import com.valdador.anzhen.view.CheckBoxView;
import com.valdador.anzhen.view.EditMultTxtView;
import com.valdador.anzhen.view.EditTxtView;

/**
 * The type bound lets one injector fill ShopBaseFragment or any subclass, because only fields
 * declared in ShopBaseFragment are touched.
 */
public class ShopBaseFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.shop.fragment.ShopBaseFragment> implements ButterKnife.Injector<T> {
  /**
   * source is whatever the Finder searches, such as a View or an Activity; each description string
   * names the field in the error raised when its lookup or cast fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup; castView fails if the layout holds a different
    // widget type at that id, for example an EditTxtView where an EditMultTxtView is declared.
    view = finder.findRequiredView(source, R.id.viewEdtName, "field 'viewEdtName'");
    target.viewEdtName = (EditMultTxtView) finder.castView(view, R.id.viewEdtName, "field 'viewEdtName'");
    view = finder.findRequiredView(source, R.id.viewEdtLaw, "field 'viewEdtLaw'");
    target.viewEdtLaw = (EditTxtView) finder.castView(view, R.id.viewEdtLaw, "field 'viewEdtLaw'");
    view = finder.findRequiredView(source, R.id.viewFamilyOwned, "field 'viewFamilyOwned'");
    target.viewFamilyOwned = (CheckBoxView) finder.castView(view, R.id.viewFamilyOwned, "field 'viewFamilyOwned'");
    view = finder.findRequiredView(source, R.id.viewFamilyPrivate, "field 'viewFamilyPrivate'");
    target.viewFamilyPrivate = (CheckBoxView) finder.castView(view, R.id.viewFamilyPrivate, "field 'viewFamilyPrivate'");
    view = finder.findRequiredView(source, R.id.viewFamilyUnit, "field 'viewFamilyUnit'");
    target.viewFamilyUnit = (CheckBoxView) finder.castView(view, R.id.viewFamilyUnit, "field 'viewFamilyUnit'");
    view = finder.findRequiredView(source, R.id.viewFamilyCause, "field 'viewFamilyCause'");
    target.viewFamilyCause = (CheckBoxView) finder.castView(view, R.id.viewFamilyCause, "field 'viewFamilyCause'");
    view = finder.findRequiredView(source, R.id.viewFamilyIntermediary, "field 'viewFamilyIntermediary'");
    target.viewFamilyIntermediary = (CheckBoxView) finder.castView(view, R.id.viewFamilyIntermediary, "field 'viewFamilyIntermediary'");
    view = finder.findRequiredView(source, R.id.viewFamilyOther, "field 'viewFamilyOther'");
    target.viewFamilyOther = (CheckBoxEdtView) finder.castView(view, R.id.viewFamilyOther, "field 'viewFamilyOther'");
    view = finder.findRequiredView(source, R.id.viewEdtAddress, "field 'viewEdtAddress'");
    target.viewEdtAddress = (EditMultTxtView) finder.castView(view, R.id.viewEdtAddress, "field 'viewEdtAddress'");
    view = finder.findRequiredView(source, R.id.viewEdtPhone, "field 'viewEdtPhone'");
    target.viewEdtPhone = (EditTxtView) finder.castView(view, R.id.viewEdtPhone, "field 'viewEdtPhone'");
  }

  /**
   * The field list mirrors inject one for one; a field added to only one of the two methods would
   * keep a stale view after reset.
   */
  @Override public void reset(T target) {
    target.viewEdtName = null;
    target.viewEdtLaw = null;
    target.viewFamilyOwned = null;
    target.viewFamilyPrivate = null;
    target.viewFamilyUnit = null;
    target.viewFamilyCause = null;
    target.viewFamilyIntermediary = null;
    target.viewFamilyOther = null;
    target.viewEdtAddress = null;
    target.viewEdtPhone = null;
  }
}
