/*
 * Binds the fragment's txtAdd and gridView fields to their views by id, and clears both again when
 * the view is torn down.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class UserInfomationFragmentNew$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserInfomationFragmentNew> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws instead of returning null when an id is missing, so the layout must
     * contain both views.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtAdd, "field 'txtAdd'");
        target.txtAdd = finder.castView(view, R.id.txtAdd, "field 'txtAdd'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    }

    /**
     * Runs from ButterKnife.reset in onDestroyView, so the fragment stops holding views that have
     * been destroyed.
     */
    @Override public void reset(T target) {
        target.txtAdd = null;
        target.gridView = null;
    }
}
