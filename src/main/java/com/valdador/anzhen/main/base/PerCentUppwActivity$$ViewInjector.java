package com.valdador.anzhen.main.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class PerCentUppwActivity$$ViewInjector<T extends PerCentUppwActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edt_regist_pw, "field 'edt_regist_pw'");
    target.edt_regist_pw = finder.castView(view, R.id.edt_regist_pw, "field 'edt_regist_pw'");
    view = finder.findRequiredView(source, R.id.edt_regist_pw1, "field 'edt_regist_pw1'");
    target.edt_regist_pw1 = finder.castView(view, R.id.edt_regist_pw1, "field 'edt_regist_pw1'");
    view = finder.findRequiredView(source, R.id.edt_regist_pw2, "field 'edt_regist_pw2'");
    target.edt_regist_pw2 = finder.castView(view, R.id.edt_regist_pw2, "field 'edt_regist_pw2'");
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'clickMethod'");
    target.btn_regist = finder.castView(view, R.id.btn_regist, "field 'btn_regist'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.edt_regist_pw = null;
    target.edt_regist_pw1 = null;
    target.edt_regist_pw2 = null;
    target.btn_regist = null;
  }
}
