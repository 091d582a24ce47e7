/*
 * Binds the five text views of ShopBaseLookFragment from an inflated view tree by resource id, and
 * clears those bindings again. inject runs once the layout exists, and reset runs when the view is
 * torn down, so the fragment stops holding views from a destroyed layout.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class ShopBaseLookFragment$$ViewInjector<T extends ShopBaseLookFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using the description given, if the id is missing, so every one
        // of these ids must exist in the inflated layout; castView then casts to the field's type.
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tv_shop_lawer, "field 'tvShopLawer'");
        target.tvShopLawer = finder.castView(view, R.id.tv_shop_lawer, "field 'tvShopLawer'");
        view = finder.findRequiredView(source, R.id.tv_work_address, "field 'tvWorkAddress'");
        target.tvWorkAddress = finder.castView(view, R.id.tv_work_address, "field 'tvWorkAddress'");
        view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone'");
        target.tvShopPhone = finder.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'");
        view = finder.findRequiredView(source, R.id.tv_shop_quality, "field 'tvShopQuality'");
        target.tvShopQuality = finder.castView(view, R.id.tv_shop_quality, "field 'tvShopQuality'");
    }

    /**
     * Nulls exactly the fields that inject assigned.
     */
    @Override public void reset(T target) {
        target.tvShopName = null;
        target.tvShopLawer = null;
        target.tvWorkAddress = null;
        target.tvShopPhone = null;
        target.tvShopQuality = null;
    }
}
