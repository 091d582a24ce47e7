/*
 * Binds LoginActivity's five view fields from its layout and wires click handling;
 * ButterKnife.inject on the activity finds this class by its name. Each of the three buttons gets
 * a debouncing listener that passes the clicked view to clickMethod, while the two edit fields are
 * only looked up and assigned. reset sets all five fields back to null.
 */
package com.valdador.anzhen.main.base;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and this description string goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'clickMethod'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // A click that arrives before the previous click's reset post has run is ignored, so a fast
    // double tap calls clickMethod once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'clickMethod'");
    target.btn_regist = finder.castView(view, R.id.btn_regist, "field 'btn_regist'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_problem, "field 'btn_problem' and method 'clickMethod'");
    target.btn_problem = finder.castView(view, R.id.btn_problem, "field 'btn_problem'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickMethod(p0);
      }
    });
    // The edit fields get no listener; they are only assigned.
    view = finder.findRequiredView(source, R.id.login_user_edt, "field 'login_user_edt'");
    target.login_user_edt = finder.castView(view, R.id.login_user_edt, "field 'login_user_edt'");
    view = finder.findRequiredView(source, R.id.login_pw_edt, "field 'login_pw_edt'");
    target.login_pw_edt = finder.castView(view, R.id.login_pw_edt, "field 'login_pw_edt'");
  }

  @Override public void reset(T target) {
    target.btn_login = null;
    target.btn_regist = null;
    target.btn_problem = null;
    target.login_user_edt = null;
    target.login_pw_edt = null;
  }
}
