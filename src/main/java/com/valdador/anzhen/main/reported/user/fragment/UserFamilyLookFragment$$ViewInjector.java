/*
 * Binds the fifteen views of UserFamilyLookFragment's layout to its annotated fields, and later
 * clears them. ButterKnife.inject and ButterKnife.reset in the fragment lead to inject and reset
 * here. inject finds each id in source through the Finder, casts the view to the field's type and
 * stores it on target. reset sets the same fields back to null, so a fragment whose view is
 * destroyed stops referencing the old views.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyListView;

/**
 * T is bounded to the fragment so that inject and reset can write its package-visible view fields
 * directly.
 */
public class UserFamilyLookFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserFamilyLookFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // A single local is reused for every lookup; each view is found and then cast before the next
    // id is looked up.
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted field name is
    // used in the error. Every binding here is therefore mandatory.
    view = finder.findRequiredView(source, R.id.tv_is_normal, "field 'tvIsNormal'");
    // castView checks that the found view really is a TextView and reports the field name if it is
    // not.
    target.tvIsNormal = (TextView) finder.castView(view, R.id.tv_is_normal, "field 'tvIsNormal'");
    view = finder.findRequiredView(source, R.id.tv_is_lower, "field 'tvIsLower'");
    target.tvIsLower = (TextView) finder.castView(view, R.id.tv_is_lower, "field 'tvIsLower'");
    view = finder.findRequiredView(source, R.id.tv_is_low_inner, "field 'tvIsLowInner'");
    target.tvIsLowInner = (TextView) finder.castView(view, R.id.tv_is_low_inner, "field 'tvIsLowInner'");
    view = finder.findRequiredView(source, R.id.tv_is_older, "field 'tvIsOlder'");
    target.tvIsOlder = (TextView) finder.castView(view, R.id.tv_is_older, "field 'tvIsOlder'");
    view = finder.findRequiredView(source, R.id.tv_is_deformed, "field 'tvIsDeformed'");
    target.tvIsDeformed = (TextView) finder.castView(view, R.id.tv_is_deformed, "field 'tvIsDeformed'");
    view = finder.findRequiredView(source, R.id.tv_is_lose, "field 'tvIsLose'");
    target.tvIsLose = (TextView) finder.castView(view, R.id.tv_is_lose, "field 'tvIsLose'");
    view = finder.findRequiredView(source, R.id.tv_is_wait, "field 'tvIsWait'");
    target.tvIsWait = (TextView) finder.castView(view, R.id.tv_is_wait, "field 'tvIsWait'");
    view = finder.findRequiredView(source, R.id.tv_is_important, "field 'tvIsImportant'");
    target.tvIsImportant = (TextView) finder.castView(view, R.id.tv_is_important, "field 'tvIsImportant'");
    view = finder.findRequiredView(source, R.id.tv_is_npc, "field 'tvIsNpc'");
    target.tvIsNpc = (TextView) finder.castView(view, R.id.tv_is_npc, "field 'tvIsNpc'");
    view = finder.findRequiredView(source, R.id.tv_is_cppc, "field 'tvIsCppc'");
    target.tvIsCppc = (TextView) finder.castView(view, R.id.tv_is_cppc, "field 'tvIsCppc'");
    view = finder.findRequiredView(source, R.id.tv_is_unit, "field 'tvIsUnit'");
    target.tvIsUnit = (TextView) finder.castView(view, R.id.tv_is_unit, "field 'tvIsUnit'");
    view = finder.findRequiredView(source, R.id.tv_is_abroad, "field 'tvIsAbroad'");
    target.tvIsAbroad = (TextView) finder.castView(view, R.id.tv_is_abroad, "field 'tvIsAbroad'");
    // This is the only binding cast to the project's MyListView type, which the fragment later
    // gives an adapter.
    view = finder.findRequiredView(source, R.id.listview_interest, "field 'listviewInterest'");
    target.listviewInterest = (MyListView) finder.castView(view, R.id.listview_interest, "field 'listviewInterest'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = (TextView) finder.castView(view, R.id.tv_other, "field 'tvOther'");
    // The interest container is bound as a LinearLayout so the fragment can change its visibility.
    view = finder.findRequiredView(source, R.id.ll_interest, "field 'llInterest'");
    target.llInterest = (LinearLayout) finder.castView(view, R.id.ll_interest, "field 'llInterest'");
  }

  @Override
  public void reset(T target) {
    // Each field nulled here matches one binding in inject, so that inject and reset stay in step.
    target.tvIsNormal = null;
    target.tvIsLower = null;
    target.tvIsLowInner = null;
    target.tvIsOlder = null;
    target.tvIsDeformed = null;
    target.tvIsLose = null;
    target.tvIsWait = null;
    target.tvIsImportant = null;
    target.tvIsNpc = null;
    target.tvIsCppc = null;
    target.tvIsUnit = null;
    target.tvIsAbroad = null;
    target.listviewInterest = null;
    target.tvOther = null;
    target.llInterest = null;
  }
}
