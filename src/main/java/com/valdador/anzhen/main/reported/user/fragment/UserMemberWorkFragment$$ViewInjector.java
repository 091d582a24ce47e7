/*
 * Binds the nine widget fields of UserMemberWorkFragment to views found in the given source, and
 * clears them again. inject looks up each id with findRequiredView, casts the result to the
 * field's declared type with castView and assigns it to the target. The quoted field text is what
 * ButterKnife puts in its error when a view is missing or has the wrong type. reset sets the same
 * nine fields back to null, so the fragment holds no views after its view is torn down.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

@SuppressWarnings("ALL")
public class UserMemberWorkFragment$$ViewInjector<T extends UserMemberWorkFragment> implements ButterKnife.Injector<T> {
  /**
   * Runs in declaration order, and one shared local holds each found view only until it is cast.
   * If an id is missing, injection stops there, and the fields assigned before it stay set.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.atv_member_work_status, "field 'atvMemberWorkStatus'");
    target.atvMemberWorkStatus = (AutoCompleteTextView) finder.castView(view, R.id.atv_member_work_status, "field 'atvMemberWorkStatus'");
    view = finder.findRequiredView(source, R.id.et_member_work_status_other, "field 'etMemberWorkStatusOther'");
    target.etMemberWorkStatusOther = (EditText) finder.castView(view, R.id.et_member_work_status_other, "field 'etMemberWorkStatusOther'");
    view = finder.findRequiredView(source, R.id.ll_member_work_status_other, "field 'llMemberWorkStatusOther'");
    target.llMemberWorkStatusOther = (LinearLayout) finder.castView(view, R.id.ll_member_work_status_other, "field 'llMemberWorkStatusOther'");
    view = finder.findRequiredView(source, R.id.et_member_work_unit, "field 'etMemberWorkUnit'");
    target.etMemberWorkUnit = (EditText) finder.castView(view, R.id.et_member_work_unit, "field 'etMemberWorkUnit'");
    view = finder.findRequiredView(source, R.id.et_member_work_duty, "field 'etMemberWorkDuty'");
    target.etMemberWorkDuty = (EditText) finder.castView(view, R.id.et_member_work_duty, "field 'etMemberWorkDuty'");
    view = finder.findRequiredView(source, R.id.et_member_work_phone, "field 'etMemberWorkPhone'");
    target.etMemberWorkPhone = (EditText) finder.castView(view, R.id.et_member_work_phone, "field 'etMemberWorkPhone'");
    view = finder.findRequiredView(source, R.id.et_member_work_address, "field 'etMemberWorkAddress'");
    target.etMemberWorkAddress = (EditText) finder.castView(view, R.id.et_member_work_address, "field 'etMemberWorkAddress'");
    view = finder.findRequiredView(source, R.id.atv_member_work_type, "field 'atvMemberWorkType'");
    target.atvMemberWorkType = (AutoCompleteTextView) finder.castView(view, R.id.atv_member_work_type, "field 'atvMemberWorkType'");
    view = finder.findRequiredView(source, R.id.ll_member_work, "field 'llMemberWork'");
    target.llMemberWork = (LinearLayout) finder.castView(view, R.id.ll_member_work, "field 'llMemberWork'");
  }

  /**
   * Must stay in step with inject: any field added there needs a matching null here, or the
   * fragment keeps a reference to a destroyed view.
   */
  @Override public void reset(T target) {
    target.atvMemberWorkStatus = null;
    target.etMemberWorkStatusOther = null;
    target.llMemberWorkStatusOther = null;
    target.etMemberWorkUnit = null;
    target.etMemberWorkDuty = null;
    target.etMemberWorkPhone = null;
    target.etMemberWorkAddress = null;
    target.atvMemberWorkType = null;
    target.llMemberWork = null;
  }
}
