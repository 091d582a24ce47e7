/*
 * Binds the viewAddMember field of a UserMemberFragment to the AddListView with that id, and reset
 * clears the field back to null.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.view.AddListView;

public class UserMemberFragment$$ViewInjector<T extends UserMemberFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewAddMember, "field 'viewAddMember'");
        target.viewAddMember = finder.castView(view, R.id.viewAddMember, "field 'viewAddMember'");
    }

    @Override
    public void reset(T target) {
        target.viewAddMember = null;
    }
}
