/*
 * Connects UserFamilyFragment to its layout by copying fifteen views into its package-private
 * fields, and releases them again. inject fetches each view by resource id and casts it to the
 * field's declared type, while reset sets the same fifteen fields to null. The fragment calls
 * inject when it builds its view; reset is only needed when those view references must be dropped.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyListView;
import com.valdador.anzhen.view.CheckBoxEdtView;
import com.valdador.anzhen.view.CheckBoxView;

public class UserFamilyFragment$$ViewInjector<T extends UserFamilyFragment> implements ButterKnife.Injector<T> {
  /**
   * Each step pairs findRequiredView with castView. findRequiredView throws instead of returning
   * null when an id is absent from source, and the quoted field name goes into that error message.
   * castView converts the plain View to the field's type, such as CheckBoxView or EditText.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewFamilyNormal, "field 'viewFamilyNormal'");
    target.viewFamilyNormal = finder.castView(view, R.id.viewFamilyNormal, "field 'viewFamilyNormal'");
    view = finder.findRequiredView(source, R.id.viewFamilyHard, "field 'viewFamilyHard'");
    target.viewFamilyHard = finder.castView(view, R.id.viewFamilyHard, "field 'viewFamilyHard'");
    view = finder.findRequiredView(source, R.id.viewFamilyLow, "field 'viewFamilyLow'");
    target.viewFamilyLow = finder.castView(view, R.id.viewFamilyLow, "field 'viewFamilyLow'");
    view = finder.findRequiredView(source, R.id.viewFamilyOld, "field 'viewFamilyOld'");
    target.viewFamilyOld = finder.castView(view, R.id.viewFamilyOld, "field 'viewFamilyOld'");
    view = finder.findRequiredView(source, R.id.viewFamilyEdtDisability, "field 'viewFamilyEdtDisability'");
    target.viewFamilyEdtDisability = finder.castView(view, R.id.viewFamilyEdtDisability, "field 'viewFamilyEdtDisability'");
    view = finder.findRequiredView(source, R.id.viewFamilySingle, "field 'viewFamilySingle'");
    target.viewFamilySingle = finder.castView(view, R.id.viewFamilySingle, "field 'viewFamilySingle'");
    view = finder.findRequiredView(source, R.id.viewFamilyFree, "field 'viewFamilyFree'");
    target.viewFamilyFree = finder.castView(view, R.id.viewFamilyFree, "field 'viewFamilyFree'");
    view = finder.findRequiredView(source, R.id.viewFamilyIllness, "field 'viewFamilyIllness'");
    target.viewFamilyIllness = finder.castView(view, R.id.viewFamilyIllness, "field 'viewFamilyIllness'");
    view = finder.findRequiredView(source, R.id.viewFamilyEdtNPC, "field 'viewFamilyEdtNPC'");
    target.viewFamilyEdtNPC = finder.castView(view, R.id.viewFamilyEdtNPC, "field 'viewFamilyEdtNPC'");
    view = finder.findRequiredView(source, R.id.viewFamilyEdtCPPC, "field 'viewFamilyEdtCPPC'");
    target.viewFamilyEdtCPPC = finder.castView(view, R.id.viewFamilyEdtCPPC, "field 'viewFamilyEdtCPPC'");
    view = finder.findRequiredView(source, R.id.viewFamilyEdtUnited, "field 'viewFamilyEdtUnited'");
    target.viewFamilyEdtUnited = finder.castView(view, R.id.viewFamilyEdtUnited, "field 'viewFamilyEdtUnited'");
    view = finder.findRequiredView(source, R.id.viewFamilyEdtAbroad, "field 'viewFamilyEdtAbroad'");
    target.viewFamilyEdtAbroad = finder.castView(view, R.id.viewFamilyEdtAbroad, "field 'viewFamilyEdtAbroad'");
    view = finder.findRequiredView(source, R.id.txtAdd, "field 'txtAdd'");
    target.txtAdd = finder.castView(view, R.id.txtAdd, "field 'txtAdd'");
    // R.id.list is cast to MyListView, the list that shows the added entries.
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    // The id et_other_content does not share the field's name, so the id and the description
    // string are given separately here.
    view = finder.findRequiredView(source, R.id.et_other_content, "field 'edtOtherContent'");
    target.edtOtherContent = finder.castView(view, R.id.et_other_content, "field 'edtOtherContent'");
  }

  /**
   * Clears exactly the fields inject set, so the views are no longer held through the fragment.
   */
  @Override public void reset(T target) {
    target.viewFamilyNormal = null;
    target.viewFamilyHard = null;
    target.viewFamilyLow = null;
    target.viewFamilyOld = null;
    target.viewFamilyEdtDisability = null;
    target.viewFamilySingle = null;
    target.viewFamilyFree = null;
    target.viewFamilyIllness = null;
    target.viewFamilyEdtNPC = null;
    target.viewFamilyEdtCPPC = null;
    target.viewFamilyEdtUnited = null;
    target.viewFamilyEdtAbroad = null;
    target.txtAdd = null;
    target.list = null;
    target.edtOtherContent = null;
  }
}
