/*
 * Binds the fragment's XListView field to the view with id xPubListView when inject runs, with
 * findRequiredView failing if that id is absent, and clears the field again on reset.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class ReportedShopRightFragment$$ViewInjector<T extends ReportedShopRightFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
        target.xPubListView = finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
    }

    @Override public void reset(T target) {
        target.xPubListView = null;
    }
}
