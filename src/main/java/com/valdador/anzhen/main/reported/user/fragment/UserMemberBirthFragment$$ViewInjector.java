/*
 * Binds the four birth-page views of a UserMemberBirthFragment to its fields and clears them
 * again. inject looks up each id under source and casts it into the matching field, and reset sets
 * every one of those fields back to null.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserMemberBirthFragment$$ViewInjector<T extends UserMemberBirthFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent under source, and its error message carries
        // the quoted field name. castView then converts the view to the field's type, so a layout
        // whose view at this id has a different type also fails here.
        view = finder.findRequiredView(source, R.id.et_member_child_male, "field 'etMemberChildMale'");
        target.etMemberChildMale = finder.castView(view, R.id.et_member_child_male, "field 'etMemberChildMale'");
        view = finder.findRequiredView(source, R.id.et_member_child_female, "field 'etMemberChildFemale'");
        target.etMemberChildFemale = finder.castView(view, R.id.et_member_child_female, "field 'etMemberChildFemale'");
        view = finder.findRequiredView(source, R.id.atv_member_birth_control, "field 'atvMemberBirthControl'");
        target.atvMemberBirthControl = finder.castView(view, R.id.atv_member_birth_control, "field 'atvMemberBirthControl'");
        view = finder.findRequiredView(source, R.id.ll_member_birth, "field 'llMemberBirth'");
        target.llMemberBirth = finder.castView(view, R.id.ll_member_birth, "field 'llMemberBirth'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields drops the fragment's references to the views, so any later access to
        // these fields gives null until inject runs again.
        target.etMemberChildMale = null;
        target.etMemberChildFemale = null;
        target.atvMemberBirthControl = null;
        target.llMemberBirth = null;
    }
}
