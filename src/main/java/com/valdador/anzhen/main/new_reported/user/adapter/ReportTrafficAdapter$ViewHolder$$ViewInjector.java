/*
 * Binds the two TextViews of a ReportTrafficAdapter row holder from the row view by id, and clears
 * them again on reset.
 */
package com.valdador.anzhen.main.new_reported.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class ReportTrafficAdapter$ViewHolder$$ViewInjector<T extends ReportTrafficAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // row, so the row layout must contain both ids.
        view = (View) finder.findRequiredView(source, R.id.item_tv_content, "field 'itemTvContent'");
        target.itemTvContent = (TextView) finder.castView(view, R.id.item_tv_content, "field 'itemTvContent'");
        view = (View) finder.findRequiredView(source, R.id.item_tv_delete, "field 'itemTvDelete'");
        target.itemTvDelete = (TextView) finder.castView(view, R.id.item_tv_delete, "field 'itemTvDelete'");
    }

    @Override public void reset(T target) {
        target.itemTvContent = null;
        target.itemTvDelete = null;
    }
}
