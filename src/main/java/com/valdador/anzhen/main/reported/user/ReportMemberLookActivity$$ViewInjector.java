/*
 * Binds ReportMemberLookActivity's view fields for ButterKnife. inject looks up each of the 18
 * TextViews by id in the source, casts it and assigns it to the matching package-visible field on
 * the target. It then routes clicks on line_cancel to the target's onClick. reset clears the same
 * 18 fields so the activity no longer holds those views. ButterKnife.inject(this) in the activity
 * calls inject, which must run after setContentView so that every id can be found.
 */
package com.valdador.anzhen.main.reported.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

/**
 * The type bound T lets inject write straight to the activity's fields without reflection.
 */
public class ReportMemberLookActivity$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.ReportMemberLookActivity> implements ButterKnife.Injector<T> {
  /**
   * finder abstracts where views are looked up, and source is the object passed to
   * ButterKnife.inject, here the activity itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is only needed until its cast result is
    // stored.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    // castView casts to the field's declared type, TextView, and uses the same description if the
    // cast fails.
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_nation, "field 'tvNation'");
    target.tvNation = finder.castView(view, R.id.tv_nation, "field 'tvNation'");
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage'");
    target.tvMarriage = finder.castView(view, R.id.tv_marriage, "field 'tvMarriage'");
    view = finder.findRequiredView(source, R.id.tv_lesson_name, "field 'tvLessonName'");
    target.tvLessonName = finder.castView(view, R.id.tv_lesson_name, "field 'tvLessonName'");
    view = finder.findRequiredView(source, R.id.tv_lesson_item, "field 'tvLessonItem'");
    target.tvLessonItem = finder.castView(view, R.id.tv_lesson_item, "field 'tvLessonItem'");
    view = finder.findRequiredView(source, R.id.tv_political_status, "field 'tvPoliticalStatus'");
    target.tvPoliticalStatus = finder.castView(view, R.id.tv_political_status, "field 'tvPoliticalStatus'");
    view = finder.findRequiredView(source, R.id.tv_political_address, "field 'tvPoliticalAddress'");
    target.tvPoliticalAddress = finder.castView(view, R.id.tv_political_address, "field 'tvPoliticalAddress'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_security_type, "field 'tvSecurityType'");
    target.tvSecurityType = finder.castView(view, R.id.tv_security_type, "field 'tvSecurityType'");
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.tvHouseAddress = finder.castView(view, R.id.tv_house_address, "field 'tvHouseAddress'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.tv_telephone, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The cancel view is found but not stored in any field. Its only use is to attach the click
    // handler.
    view = finder.findRequiredView(source, R.id.line_cancel, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Passes the clicked view so onClick can switch on its id.
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets all 18 fields bound in inject to null. The click listener on line_cancel stays attached
   * to that view.
   */
  @Override public void reset(T target) {
    target.tvNickname = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvAddress = null;
    target.tvNation = null;
    target.tvMarriage = null;
    target.tvLessonName = null;
    target.tvLessonItem = null;
    target.tvPoliticalStatus = null;
    target.tvPoliticalAddress = null;
    target.tvLevel = null;
    target.tvSecurityType = null;
    target.tvHouseAddress = null;
    target.tvId = null;
    target.tvSchool = null;
    target.tvTelephone = null;
    target.tvPhone = null;
  }
}
