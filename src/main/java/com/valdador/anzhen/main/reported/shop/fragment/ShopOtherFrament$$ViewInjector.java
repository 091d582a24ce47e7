/*
 * Binds the four view fields of a ShopOtherFrament by ID. inject looks up each required view in
 * the source through the finder and casts it to the field's type. reset sets the same four fields
 * back to null, so after unbinding the fragment holds no references to the old views.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.view.EditMultTxtView;

public class ShopOtherFrament$$ViewInjector<T extends ShopOtherFrament> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the ID is absent from the source. The quoted description
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.txtAdd, "field 'txtAdd'");
        target.txtAdd = finder.castView(view, R.id.txtAdd, "field 'txtAdd'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.viewEdtCompany, "field 'viewEdtCompany'");
        target.viewEdtCompany = finder.castView(view, R.id.viewEdtCompany, "field 'viewEdtCompany'");
        view = finder.findRequiredView(source, R.id.viewEdtCommonality, "field 'viewEdtCommonality'");
        target.viewEdtCommonality = finder.castView(view, R.id.viewEdtCommonality, "field 'viewEdtCommonality'");
    }

    /**
     * This must clear exactly the fields that inject assigns, so add or remove fields in both
     * methods together.
     */
    @Override public void reset(T target) {
        target.txtAdd = null;
        target.gridView = null;
        target.viewEdtCompany = null;
        target.viewEdtCommonality = null;
    }
}
