/*
 * Binds the 21 views of the person-record edit screen to fields of a ReportedUserRecordUpdata
 * target and routes clicks on three of them to the target's onTabMethod. inject looks up each view
 * id in source through the ButterKnife finder, casts it to the field's declared type and stores it
 * in the target. reset sets the same fields back to null. The target's fields cannot be private,
 * because they are assigned directly here. inject has to run before the target reads any of these
 * fields, which onCreate of ReportedUserRecordUpdata ensures by calling ButterKnife.inject right
 * after setContentView.
 */
package com.valdador.anzhen.main.reported.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.view.AutoSpecialTxtView;
import com.valdador.anzhen.view.CheckSpecialTwiceView;
import com.valdador.anzhen.view.EditSpecialView;

/**
 * The type bound lets this injector serve ReportedUserRecordUpdata and any subclass, since every
 * access goes through fields and a method declared on that class.
 */
public class ReportedUserRecordUpdata$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.ReportedUserRecordUpdata>
		implements ButterKnife.Injector<T> {
	/**
	 * Every lookup uses findRequiredView, so an id missing from the inflated layout fails at once
	 * with the quoted description in the error, rather than leaving a null field. The one view
	 * variable is reused for each lookup, so each listener must be attached before view is
	 * reassigned.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// line_cancel is both stored and given a click handler, which is why its description names
		// the field and onTabMethod.
		view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
		target.line_cancel = (LinearLayout) finder.castView(view, R.id.line_cancel,
				"field 'line_cancel'");
		// DebouncingOnClickListener drops a click that arrives before an earlier debounced click
		// has been delivered, so a double tap does not reach onTabMethod twice; the target tells
		// the sources apart by the id of p0.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTabMethod(p0);
			}
		});
		// The form views from here down to viewEdtTelephone are only stored, with no listener, and
		// the target reads their contents when it saves.
		view = finder.findRequiredView(source, R.id.viewEdtOtherName,
				"field 'viewEdtOtherName'");
		target.viewEdtOtherName = (EditSpecialView) finder.castView(view, R.id.viewEdtOtherName,
				"field 'viewEdtOtherName'");
		view = finder.findRequiredView(source, R.id.viewEdtName,
				"field 'viewEdtName'");
		target.viewEdtName = (EditSpecialView) finder.castView(view, R.id.viewEdtName,
				"field 'viewEdtName'");
		view = finder.findRequiredView(source, R.id.viewCheckSex,
				"field 'viewCheckSex'");
		target.viewCheckSex = (CheckSpecialTwiceView) finder.castView(view, R.id.viewCheckSex,
				"field 'viewCheckSex'");
		view = finder.findRequiredView(source, R.id.viewEdtAge,
				"field 'viewEdtAge'");
		target.viewEdtAge = (EditSpecialView) finder.castView(view, R.id.viewEdtAge,
				"field 'viewEdtAge'");
		view = finder.findRequiredView(source, R.id.viewEdtNative,
				"field 'viewEdtNative'");
		target.viewEdtNative = (EditSpecialView) finder.castView(view, R.id.viewEdtNative,
				"field 'viewEdtNative'");
		view = finder.findRequiredView(source, R.id.viewEdtNation,
				"field 'viewEdtNation'");
		target.viewEdtNation = (EditSpecialView) finder.castView(view, R.id.viewEdtNation,
				"field 'viewEdtNation'");
		view = finder.findRequiredView(source, R.id.viewAutoMarriage,
				"field 'viewAutoMarriage'");
		target.viewAutoMarriage = (AutoSpecialTxtView) finder.castView(view, R.id.viewAutoMarriage,
				"field 'viewAutoMarriage'");
		view = finder.findRequiredView(source, R.id.viewEdtSchoolName,
				"field 'viewEdtSchoolName'");
		target.viewEdtSchoolName = (EditSpecialView) finder.castView(view,
				R.id.viewEdtSchoolName, "field 'viewEdtSchoolName'");
		view = finder.findRequiredView(source, R.id.viewEdtSchoolProject,
				"field 'viewEdtSchoolProject'");
		target.viewEdtSchoolProject = (EditSpecialView) finder.castView(view,
				R.id.viewEdtSchoolProject, "field 'viewEdtSchoolProject'");
		view = finder.findRequiredView(source, R.id.viewEdtPolitical,
				"field 'viewEdtPolitical'");
		target.viewEdtPolitical = (EditSpecialView) finder.castView(view,
				R.id.viewEdtPolitical, "field 'viewEdtPolitical'");
		view = finder.findRequiredView(source, R.id.viewEdtParty,
				"field 'viewEdtParty'");
		target.viewEdtParty = (EditSpecialView) finder.castView(view, R.id.viewEdtParty,
				"field 'viewEdtParty'");
		view = finder.findRequiredView(source, R.id.viewEdtCulture,
				"field 'viewEdtCulture'");
		target.viewEdtCulture = (EditSpecialView) finder.castView(view, R.id.viewEdtCulture,
				"field 'viewEdtCulture'");
		view = finder.findRequiredView(source, R.id.viewAutoSocial,
				"field 'viewAutoSocial'");
		target.viewAutoSocial = (AutoSpecialTxtView) finder.castView(view, R.id.viewAutoSocial,
				"field 'viewAutoSocial'");
		view = finder.findRequiredView(source, R.id.viewEdtCensus,
				"field 'viewEdtCensus'");
		target.viewEdtCensus = (EditSpecialView) finder.castView(view, R.id.viewEdtCensus,
				"field 'viewEdtCensus'");
		view = finder.findRequiredView(source, R.id.viewEdtIdentity,
				"field 'viewEdtIdentity'");
		target.viewEdtIdentity = (EditSpecialView) finder.castView(view, R.id.viewEdtIdentity,
				"field 'viewEdtIdentity'");
		view = finder.findRequiredView(source, R.id.viewEdtWork,
				"field 'viewEdtWork'");
		target.viewEdtWork = (EditSpecialView) finder.castView(view, R.id.viewEdtWork,
				"field 'viewEdtWork'");
		view = finder.findRequiredView(source, R.id.viewEdtPhone,
				"field 'viewEdtPhone'");
		target.viewEdtPhone = (EditSpecialView) finder.castView(view, R.id.viewEdtPhone,
				"field 'viewEdtPhone'");
		view = finder.findRequiredView(source, R.id.viewEdtTelephone,
				"field 'viewEdtTelephone'");
		target.viewEdtTelephone = (EditSpecialView) finder.castView(view,
				R.id.viewEdtTelephone, "field 'viewEdtTelephone'");
		// btnCancel and btnSave share onTabMethod with line_cancel; castView reports an error if
		// the layout declares a view of another type for either id.
		view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onTabMethod'");
		target.btnCancel = (Button) finder.castView(view,
				R.id.btnCancel, "field 'btnCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTabMethod(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onTabMethod'");
		target.btnSave = (Button) finder.castView(view, R.id.btnSave,
				"field 'btnSave'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTabMethod(p0);
			}
		});
	}

	/**
	 * Clears exactly the fields inject assigned, one for one, so a field added to inject needs a
	 * matching line here for the target to drop its view reference; the click listeners stay on
	 * the views.
	 */
	@Override
	public void reset(T target) {
		target.line_cancel = null;
		target.viewEdtOtherName = null;
		target.viewEdtName = null;
		target.viewCheckSex = null;
		target.viewEdtAge = null;
		target.viewEdtNative = null;
		target.viewEdtNation = null;
		target.viewAutoMarriage = null;
		target.viewEdtSchoolName = null;
		target.viewEdtSchoolProject = null;
		target.viewEdtPolitical = null;
		target.viewEdtParty = null;
		target.viewEdtCulture = null;
		target.viewAutoSocial = null;
		target.viewEdtCensus = null;
		target.viewEdtIdentity = null;
		target.viewEdtWork = null;
		target.viewEdtPhone = null;
		target.viewEdtTelephone = null;
		target.btnCancel = null;
		target.btnSave = null;
	}
}
