/*
 * Binds RegisteActivity's seven view fields to their layout views and connects three of them to
 * its click handler, following the ButterKnife Injector contract for that class. inject looks up
 * each required view by id in source and casts it into the matching target field. For line_cancel,
 * btn_vercode and btn_regist, it also attaches a DebouncingOnClickListener that passes the clicked
 * view to target.clickMethod. reset sets the same seven fields back to null, so the activity no
 * longer holds the views. The description strings passed to findRequiredView name both the field
 * and the method, so a missing id reports which binding needed it.
 */
package com.valdador.anzhen.main.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class RegisteActivity$$ViewInjector<T extends RegisteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // Each listener captures target, so all three views route into the one clickMethod, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.clickMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_regist_phone, "field 'edt_regist_phone'");
    target.edt_regist_phone = finder.castView(view, R.id.edt_regist_phone, "field 'edt_regist_phone'");
    view = finder.findRequiredView(source, R.id.btn_vercode, "field 'btn_vercode' and method 'clickMethod'");
    target.btn_vercode = finder.castView(view, R.id.btn_vercode, "field 'btn_vercode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.clickMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_regist_vercode, "field 'edt_regist_vercode'");
    target.edt_regist_vercode = finder.castView(view, R.id.edt_regist_vercode, "field 'edt_regist_vercode'");
    view = finder.findRequiredView(source, R.id.edt_regist_name, "field 'edt_regist_name'");
    target.edt_regist_name = finder.castView(view, R.id.edt_regist_name, "field 'edt_regist_name'");
    view = finder.findRequiredView(source, R.id.edt_regist_pw, "field 'edt_regist_pw'");
    target.edt_regist_pw = finder.castView(view, R.id.edt_regist_pw, "field 'edt_regist_pw'");
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'clickMethod'");
    target.btn_regist = finder.castView(view, R.id.btn_regist, "field 'btn_regist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.clickMethod(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.edt_regist_phone = null;
    target.btn_vercode = null;
    target.edt_regist_vercode = null;
    target.edt_regist_name = null;
    target.edt_regist_pw = null;
    target.btn_regist = null;
  }
}
