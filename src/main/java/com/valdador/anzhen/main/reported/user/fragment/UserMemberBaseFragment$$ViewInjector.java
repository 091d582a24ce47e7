/*
 * Binds the fragment's layout widgets to its fields when its view is created, and clears them
 * again when the view goes away. ButterKnife calls inject from ButterKnife.inject(this,
 * convertView) in onCreateView, and calls reset from ButterKnife.reset(this) in onDestroyView, so
 * both methods follow the fragment's view lifecycle. Each binding looks up one resource id in the
 * inflated layout, casts the view to the field's declared type and assigns it. The field named in
 * each description string appears in error messages when a lookup or cast fails.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

/**
 * The generic bound lets the injector write the package-private view fields of
 * UserMemberBaseFragment directly. This is why those fields cannot be private.
 */
public class UserMemberBaseFragment$$ViewInjector<T extends UserMemberBaseFragment> implements ButterKnife.Injector<T> {

  /**
   * source is the root view inflated in onCreateView. The finder resolves each id against it. A
   * required view missing from the layout makes inject fail, and so does a view whose class does
   * not fit the field type. In either case the fragment's view creation does not complete.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup. Each pair of lines is independent, so the
    // order of pairs does not matter.
    view = finder.findRequiredView(source, R.id.atv_member_relation, "field 'atvMemberRelation'");
    target.atvMemberRelation = finder.castView(view, R.id.atv_member_relation, "field 'atvMemberRelation'");
    // The id name differs from the field name here. The cast follows the field's declared type,
    // which is EditText, not the id prefix.
    view = finder.findRequiredView(source, R.id.atv_member_name, "field 'etMemberName'");
    target.etMemberName = finder.castView(view, R.id.atv_member_name, "field 'etMemberName'");
    view = finder.findRequiredView(source, R.id.rb_member_male, "field 'rbMemberMale'");
    target.rbMemberMale = finder.castView(view, R.id.rb_member_male, "field 'rbMemberMale'");
    view = finder.findRequiredView(source, R.id.rb_member_female, "field 'rbMemberFemale'");
    target.rbMemberFemale = finder.castView(view, R.id.rb_member_female, "field 'rbMemberFemale'");
    view = finder.findRequiredView(source, R.id.et_member_identity, "field 'etMemberIdentity'");
    target.etMemberIdentity = finder.castView(view, R.id.et_member_identity, "field 'etMemberIdentity'");
    // tvMemberBirthday is declared as an EditText, so castView checks the birthday view against
    // EditText, even though the id suggests a text view.
    view = finder.findRequiredView(source, R.id.tv_member_birthday, "field 'tvMemberBirthday'");
    target.tvMemberBirthday = finder.castView(view, R.id.tv_member_birthday, "field 'tvMemberBirthday'");
    view = finder.findRequiredView(source, R.id.et_member_age, "field 'etMemberAge'");
    target.etMemberAge = finder.castView(view, R.id.et_member_age, "field 'etMemberAge'");
    view = finder.findRequiredView(source, R.id.et_member_from, "field 'etMemberFrom'");
    target.etMemberFrom = finder.castView(view, R.id.et_member_from, "field 'etMemberFrom'");
    view = finder.findRequiredView(source, R.id.et_member_nature, "field 'etMemberNature'");
    target.etMemberNature = finder.castView(view, R.id.et_member_nature, "field 'etMemberNature'");
    view = finder.findRequiredView(source, R.id.atv_member_wedding, "field 'atvMemberWedding'");
    target.atvMemberWedding = finder.castView(view, R.id.atv_member_wedding, "field 'atvMemberWedding'");
    view = finder.findRequiredView(source, R.id.atv_member_health, "field 'atvMemberHealth'");
    target.atvMemberHealth = finder.castView(view, R.id.atv_member_health, "field 'atvMemberHealth'");
    view = finder.findRequiredView(source, R.id.ll_member_health_big_sick, "field 'llMemberHealthBigSick'");
    target.llMemberHealthBigSick = finder.castView(view, R.id.ll_member_health_big_sick, "field 'llMemberHealthBigSick'");
    view = finder.findRequiredView(source, R.id.et_member_health_big_sick, "field 'etMemberHealthBigSick'");
    target.etMemberHealthBigSick = finder.castView(view, R.id.et_member_health_big_sick, "field 'etMemberHealthBigSick'");
    view = finder.findRequiredView(source, R.id.et_member_outside_name, "field 'etMemberOutsideName'");
    target.etMemberOutsideName = finder.castView(view, R.id.et_member_outside_name, "field 'etMemberOutsideName'");
    view = finder.findRequiredView(source, R.id.et_member_outside_item, "field 'etMemberOutsideItem'");
    target.etMemberOutsideItem = finder.castView(view, R.id.et_member_outside_item, "field 'etMemberOutsideItem'");
    view = finder.findRequiredView(source, R.id.atv_member_level, "field 'atvMemberLevel'");
    target.atvMemberLevel = finder.castView(view, R.id.atv_member_level, "field 'atvMemberLevel'");
    view = finder.findRequiredView(source, R.id.et_member_telephone, "field 'etMemberTelephone'");
    target.etMemberTelephone = finder.castView(view, R.id.et_member_telephone, "field 'etMemberTelephone'");
    view = finder.findRequiredView(source, R.id.et_member_phone, "field 'etMemberPhone'");
    target.etMemberPhone = finder.castView(view, R.id.et_member_phone, "field 'etMemberPhone'");
    // llBaseFragment is the container that showMemberSaveModel passes to disableSubControls when
    // every input must be locked.
    view = finder.findRequiredView(source, R.id.ll_base_fragment, "field 'llBaseFragment'");
    target.llBaseFragment = finder.castView(view, R.id.ll_base_fragment, "field 'llBaseFragment'");
    view = finder.findRequiredView(source, R.id.ll_member_outside_name, "field 'llMemberOutsideName'");
    target.llMemberOutsideName = finder.castView(view, R.id.ll_member_outside_name, "field 'llMemberOutsideName'");
    view = finder.findRequiredView(source, R.id.ll_member_outside_item, "field 'llMemberOutsideItem'");
    target.llMemberOutsideItem = finder.castView(view, R.id.ll_member_outside_item, "field 'llMemberOutsideItem'");
  }

  /**
   * Nulls every field that inject assigned. The fragment then keeps no references to views whose
   * hierarchy has been destroyed. Any fragment method that touches these fields after
   * onDestroyView would hit null.
   */
  @Override public void reset(T target) {
    target.atvMemberRelation = null;
    target.etMemberName = null;
    target.rbMemberMale = null;
    target.rbMemberFemale = null;
    target.etMemberIdentity = null;
    target.tvMemberBirthday = null;
    target.etMemberAge = null;
    target.etMemberFrom = null;
    target.etMemberNature = null;
    target.atvMemberWedding = null;
    target.atvMemberHealth = null;
    target.llMemberHealthBigSick = null;
    target.etMemberHealthBigSick = null;
    target.etMemberOutsideName = null;
    target.etMemberOutsideItem = null;
    target.atvMemberLevel = null;
    target.etMemberTelephone = null;
    target.etMemberPhone = null;
    target.llBaseFragment = null;
    target.llMemberOutsideName = null;
    target.llMemberOutsideItem = null;
  }
}
