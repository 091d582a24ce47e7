/*
 * Binds the fragment's list view for ButterKnife: inject finds the required view with id
 * xPubListView in source, casts it to XListView and stores it on the target, and reset clears that
 * field again.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class ReportedShopLeftFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.shop.fragment.ReportedShopLeftFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
		target.xPubListView = (XListView) finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
	}

	@Override
	public void reset(T target) {
		target.xPubListView = null;
	}
}
