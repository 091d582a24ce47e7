/*
 * Binds the password-change screen's views into an UpPwActivity. inject looks up seven views by id
 * in the source, casts each one to its widget type and stores it in the matching package-visible
 * field. It also wires three of those views to the activity's clickMethod. reset later clears the
 * same seven fields. inject must run before the activity reads the fields, and reset drops the
 * references.
 */
package com.valdador.anzhen.main.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class UpPwActivity$$ViewInjector<T extends UpPwActivity> implements
		ButterKnife.Injector<T> {

	/**
	 * Each required lookup passes a description naming the field and method, which ButterKnife
	 * uses in the error it raises when the id is missing from the source.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.line_cancel,
				"field 'line_cancel' and method 'clickMethod'");
		target.line_cancel = (LinearLayout) finder.castView(view,
				R.id.line_cancel, "field 'line_cancel'");
		// The debouncing listener drops repeat clicks that arrive in quick succession, then hands
		// the view to clickMethod, which switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickMethod(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.edt_regist_phone,
				"field 'edt_regist_phone'");
		target.edt_regist_phone = (EditText) finder.castView(view,
				R.id.edt_regist_phone, "field 'edt_regist_phone'");
		view = (View) finder.findRequiredView(source, R.id.btn_vercode,
				"field 'btn_vercode' and method 'clickMethod'");
		target.btn_vercode = (Button) finder.castView(view, R.id.btn_vercode,
				"field 'btn_vercode'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickMethod(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.edt_regist_vercode,
				"field 'edt_regist_vercode'");
		target.edt_regist_vercode = (EditText) finder.castView(view,
				R.id.edt_regist_vercode, "field 'edt_regist_vercode'");
		view = (View) finder.findRequiredView(source, R.id.edt_regist_pw1,
				"field 'edt_regist_pw1'");
		target.edt_regist_pw1 = (EditText) finder.castView(view,
				R.id.edt_regist_pw1, "field 'edt_regist_pw1'");
		view = (View) finder.findRequiredView(source, R.id.edt_regist_pw2,
				"field 'edt_regist_pw2'");
		target.edt_regist_pw2 = (EditText) finder.castView(view,
				R.id.edt_regist_pw2, "field 'edt_regist_pw2'");
		view = (View) finder.findRequiredView(source, R.id.btn_regist,
				"field 'btn_regist' and method 'clickMethod'");
		target.btn_regist = (Button) finder.castView(view, R.id.btn_regist,
				"field 'btn_regist'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickMethod(p0);
			}
		});
	}

	/**
	 * Only the fields are nulled; the click listeners set by inject stay attached to the views.
	 */
	@Override
	public void reset(T target) {
		target.line_cancel = null;
		target.edt_regist_phone = null;
		target.btn_vercode = null;
		target.edt_regist_vercode = null;
		target.edt_regist_pw1 = null;
		target.edt_regist_pw2 = null;
		target.btn_regist = null;
	}
}
