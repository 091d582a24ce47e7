/*
 * Binds the views of the member social form layout to the matching fields of the fragment, and
 * clears those fields again. inject looks up each view by its resource id in the given source,
 * casts it to the declared type of its field and assigns it. reset sets each of those fields back
 * to null. ButterKnife chooses this class by its name when the fragment calls ButterKnife.inject
 * and ButterKnife.reset, so the fields the two methods handle must match the fragment's
 * @InjectView fields one for one.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

/**
 * The type parameter accepts the fragment or any subclass of it as target. The fields it writes
 * have no access modifier, so this class only compiles inside the fragment's package.
 */
public class UserMemberSocialFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserMemberSocialFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required: findRequiredView throws when the id is not found in source, and
     * castView throws when the view is not of the field's type, each using the quoted field
     * description in its message. Because the lookups run one after another, the first failure
     * stops injection and leaves the later fields unassigned.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // source is the view the fragment inflated in onCreateView, so ids are searched only
        // within that layout.
        view = finder.findRequiredView(source, R.id.et_member_old_city, "field 'etMemberOldCity'");
        target.etMemberOldCity = finder.castView(view, R.id.et_member_old_city, "field 'etMemberOldCity'");
        view = finder.findRequiredView(source, R.id.et_member_old_street, "field 'etMemberOldStreet'");
        target.etMemberOldStreet = finder.castView(view, R.id.et_member_old_street, "field 'etMemberOldStreet'");
        view = finder.findRequiredView(source, R.id.et_member_old_village, "field 'etMemberOldVillage'");
        target.etMemberOldVillage = finder.castView(view, R.id.et_member_old_village, "field 'etMemberOldVillage'");
        view = finder.findRequiredView(source, R.id.et_member_old_address, "field 'etMemberOldAddress'");
        target.etMemberOldAddress = finder.castView(view, R.id.et_member_old_address, "field 'etMemberOldAddress'");
        view = finder.findRequiredView(source, R.id.et_member_new_city, "field 'etMemberNewCity'");
        target.etMemberNewCity = finder.castView(view, R.id.et_member_new_city, "field 'etMemberNewCity'");
        view = finder.findRequiredView(source, R.id.et_member_new_street, "field 'etMemberNewStreet'");
        target.etMemberNewStreet = finder.castView(view, R.id.et_member_new_street, "field 'etMemberNewStreet'");
        view = finder.findRequiredView(source, R.id.et_member_new_village, "field 'etMemberNewVillage'");
        target.etMemberNewVillage = finder.castView(view, R.id.et_member_new_village, "field 'etMemberNewVillage'");
        view = finder.findRequiredView(source, R.id.et_member_new_address, "field 'etMemberNewAddress'");
        target.etMemberNewAddress = finder.castView(view, R.id.et_member_new_address, "field 'etMemberNewAddress'");
        // The AutoCompleteTextView and LinearLayout fields are bound exactly like the EditText
        // ones, since the type castView returns is inferred from the field it is assigned to.
        view = finder.findRequiredView(source, R.id.atv_member_politics, "field 'atvMemberPolitics'");
        target.atvMemberPolitics = finder.castView(view, R.id.atv_member_politics, "field 'atvMemberPolitics'");
        view = finder.findRequiredView(source, R.id.ll_member_politics_other, "field 'llMemberPoliticsOther'");
        target.llMemberPoliticsOther = finder.castView(view, R.id.ll_member_politics_other, "field 'llMemberPoliticsOther'");
        view = finder.findRequiredView(source, R.id.et_member_politics_other, "field 'etMemberPoliticsOther'");
        target.etMemberPoliticsOther = finder.castView(view, R.id.et_member_politics_other, "field 'etMemberPoliticsOther'");
        view = finder.findRequiredView(source, R.id.et_member_party, "field 'etMemberParty'");
        target.etMemberParty = finder.castView(view, R.id.et_member_party, "field 'etMemberParty'");
        view = finder.findRequiredView(source, R.id.atv_member_religion, "field 'atvMemberReligion'");
        target.atvMemberReligion = finder.castView(view, R.id.atv_member_religion, "field 'atvMemberReligion'");
        view = finder.findRequiredView(source, R.id.atv_member_social_type, "field 'atvMemberSocialType'");
        target.atvMemberSocialType = finder.castView(view, R.id.atv_member_social_type, "field 'atvMemberSocialType'");
        view = finder.findRequiredView(source, R.id.ll_member_social_type_other, "field 'llMemberSocialTypeOther'");
        target.llMemberSocialTypeOther = finder.castView(view, R.id.ll_member_social_type_other, "field 'llMemberSocialTypeOther'");
        view = finder.findRequiredView(source, R.id.et_member_social_type_other, "field 'etMemberSocialTypeOther'");
        target.etMemberSocialTypeOther = finder.castView(view, R.id.et_member_social_type_other, "field 'etMemberSocialTypeOther'");
        view = finder.findRequiredView(source, R.id.atv_member_account_properties, "field 'atvMemberAccountProperties'");
        target.atvMemberAccountProperties = finder.castView(view, R.id.atv_member_account_properties, "field 'atvMemberAccountProperties'");
        view = finder.findRequiredView(source, R.id.atv_member_account_status, "field 'atvMemberAccountStatus'");
        target.atvMemberAccountStatus = finder.castView(view, R.id.atv_member_account_status, "field 'atvMemberAccountStatus'");
        // Only views inside this container are reached when the fragment later disables the form.
        view = finder.findRequiredView(source, R.id.ll_member_social, "field 'llMemberSocial'");
        target.llMemberSocial = finder.castView(view, R.id.ll_member_social, "field 'llMemberSocial'");
    }

    /**
     * Called through ButterKnife.reset from the fragment's onDestroyView. Until the next inject,
     * any fragment method that reads these fields throws NullPointerException. The list must name
     * the same fields as inject, or a field would keep a reference to a destroyed view.
     */
    @Override public void reset(T target) {
        target.etMemberOldCity = null;
        target.etMemberOldStreet = null;
        target.etMemberOldVillage = null;
        target.etMemberOldAddress = null;
        target.etMemberNewCity = null;
        target.etMemberNewStreet = null;
        target.etMemberNewVillage = null;
        target.etMemberNewAddress = null;
        target.atvMemberPolitics = null;
        target.llMemberPoliticsOther = null;
        target.etMemberPoliticsOther = null;
        target.etMemberParty = null;
        target.atvMemberReligion = null;
        target.atvMemberSocialType = null;
        target.llMemberSocialTypeOther = null;
        target.etMemberSocialTypeOther = null;
        target.atvMemberAccountProperties = null;
        target.atvMemberAccountStatus = null;
        target.llMemberSocial = null;
    }
}
