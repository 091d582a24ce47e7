/*
 * Binds the seven views of a ReportUserAdapter row holder from the row view by id: a LinearLayout,
 * three TextViews and three ImageViews. It nulls them again on reset.
 */
package com.valdador.anzhen.main.new_reported.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class ReportUserAdapter$ViewHolder$$ViewInjector<T extends ReportUserAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Each view is looked up with findRequiredView, which fails with the quoted field description
     * if the id is missing, and is then cast to the field's type. The row layout must therefore
     * hold all seven ids with matching widget types.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_ll_content, "field 'itemLlContent'");
        target.itemLlContent = (LinearLayout) finder.castView(view, R.id.item_ll_content, "field 'itemLlContent'");
        view = (View) finder.findRequiredView(source, R.id.item_tv_title, "field 'itemTvTitle'");
        target.itemTvTitle = (TextView) finder.castView(view, R.id.item_tv_title, "field 'itemTvTitle'");
        view = (View) finder.findRequiredView(source, R.id.item_tv_sub_title, "field 'itemTvSubTitle'");
        target.itemTvSubTitle = (TextView) finder.castView(view, R.id.item_tv_sub_title, "field 'itemTvSubTitle'");
        view = (View) finder.findRequiredView(source, R.id.item_tv_content, "field 'itemTvContent'");
        target.itemTvContent = (TextView) finder.castView(view, R.id.item_tv_content, "field 'itemTvContent'");
        view = (View) finder.findRequiredView(source, R.id.item_iv_update, "field 'itemIvUpdate'");
        target.itemIvUpdate = (ImageView) finder.castView(view, R.id.item_iv_update, "field 'itemIvUpdate'");
        view = (View) finder.findRequiredView(source, R.id.item_iv_delete, "field 'itemIvDelete'");
        target.itemIvDelete = (ImageView) finder.castView(view, R.id.item_iv_delete, "field 'itemIvDelete'");
        view = (View) finder.findRequiredView(source, R.id.item_iv_more, "field 'itemIvMore'");
        target.itemIvMore = (ImageView) finder.castView(view, R.id.item_iv_more, "field 'itemIvMore'");
    }

    /**
     * Drops every reference that inject set, so the holder no longer keeps the row's views; the
     * holder must be injected again before its fields are used.
     */
    @Override public void reset(T target) {
        target.itemLlContent = null;
        target.itemTvTitle = null;
        target.itemTvSubTitle = null;
        target.itemTvContent = null;
        target.itemIvUpdate = null;
        target.itemIvDelete = null;
        target.itemIvMore = null;
    }
}
