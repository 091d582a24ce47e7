/*
 * Binds the scope and status text views of ShopManageLookFragment by resource id, failing if
 * either is missing, and clears both fields on reset.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class ShopManageLookFragment$$ViewInjector<T extends ShopManageLookFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name appears in the error raised when this id is absent from source.
        view = finder.findRequiredView(source, R.id.tv_scope, "field 'tvScope'");
        target.tvScope = finder.castView(view, R.id.tv_scope, "field 'tvScope'");
        view = finder.findRequiredView(source, R.id.tv_situation, "field 'tvSituation'");
        target.tvSituation = finder.castView(view, R.id.tv_situation, "field 'tvSituation'");
    }

    @Override
    public void reset(T target) {
        target.tvScope = null;
        target.tvSituation = null;
    }
}
