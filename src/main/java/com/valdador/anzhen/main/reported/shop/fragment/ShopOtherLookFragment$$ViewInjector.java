/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again. inject looks up each id as a required view, then casts it to the field's type. reset
 * sets the same four fields to null, so it has to mirror inject whenever a bound field is added or
 * removed.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class ShopOtherLookFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.shop.fragment.ShopOtherLookFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_need, "field 'tvNeed'");
    target.tvNeed = (TextView) finder.castView(view, R.id.tv_need, "field 'tvNeed'");
    view = (View) finder.findRequiredView(source, R.id.tv_want, "field 'tvWant'");
    target.tvWant = (TextView) finder.castView(view, R.id.tv_want, "field 'tvWant'");
    view = (View) finder.findRequiredView(source, R.id.tv_none, "field 'tvNone'");
    target.tvNone = (TextView) finder.castView(view, R.id.tv_none, "field 'tvNone'");
    view = (View) finder.findRequiredView(source, R.id.gridview_image, "field 'gridviewImage'");
    target.gridviewImage = (MyGridView) finder.castView(view, R.id.gridview_image, "field 'gridviewImage'");
  }

  /**
   * Runs from the fragment's onDestroyView, so the fragment does not keep views from a layout that
   * has been torn down.
   */
  @Override public void reset(T target) {
    target.tvNeed = null;
    target.tvWant = null;
    target.tvNone = null;
    target.gridviewImage = null;
  }
}
