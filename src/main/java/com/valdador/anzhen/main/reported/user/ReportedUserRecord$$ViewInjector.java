/*
 * Wires the views of a ReportedUserRecord screen to its fields and click handler, using the Butter
 * Knife injector contract. inject looks up each view by resource ID in the given source, casts it
 * to the declared field type and stores it on the target. Three views (line_cancel, btnCancel and
 * btnSave) also get a debouncing click listener, and every listener forwards to
 * target.onTabMethod. reset clears the same 21 fields that inject sets, so it belongs after inject
 * once the views are no longer needed.
 */
package com.valdador.anzhen.main.reported.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class ReportedUserRecord$$ViewInjector<T extends ReportedUserRecord> implements ButterKnife.Injector<T> {
  /**
   * ReportedUserRecord calls ButterKnife.inject(this), so the activity is both target and source
   * here. Its layout must already be set by then, or the required-view lookups find nothing. A
   * single local view variable is reused for each ID in turn, and the listener calls sit between
   * the matching find and the next one.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the source. The description string names
    // both the field and the method, so the error message says which binding needed the view.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // The anonymous listener captures the final target. p0 is the view that was clicked, and
    // onTabMethod switches on its ID, so one handler can serve all three views.
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabMethod(p0);
      }
    });
    // The plain fields follow the same two steps, lookup and then cast. A view whose runtime type
    // does not match the field's declared type fails in castView, not later when it is used.
    view = finder.findRequiredView(source, R.id.viewEdtOtherName, "field 'viewEdtOtherName'");
    target.viewEdtOtherName = finder.castView(view, R.id.viewEdtOtherName, "field 'viewEdtOtherName'");
    view = finder.findRequiredView(source, R.id.viewEdtName, "field 'viewEdtName'");
    target.viewEdtName = finder.castView(view, R.id.viewEdtName, "field 'viewEdtName'");
    view = finder.findRequiredView(source, R.id.viewCheckSex, "field 'viewCheckSex'");
    target.viewCheckSex = finder.castView(view, R.id.viewCheckSex, "field 'viewCheckSex'");
    view = finder.findRequiredView(source, R.id.viewEdtAge, "field 'viewEdtAge'");
    target.viewEdtAge = finder.castView(view, R.id.viewEdtAge, "field 'viewEdtAge'");
    view = finder.findRequiredView(source, R.id.viewEdtNative, "field 'viewEdtNative'");
    target.viewEdtNative = finder.castView(view, R.id.viewEdtNative, "field 'viewEdtNative'");
    view = finder.findRequiredView(source, R.id.viewEdtNation, "field 'viewEdtNation'");
    target.viewEdtNation = finder.castView(view, R.id.viewEdtNation, "field 'viewEdtNation'");
    view = finder.findRequiredView(source, R.id.viewAutoMarriage, "field 'viewAutoMarriage'");
    target.viewAutoMarriage = finder.castView(view, R.id.viewAutoMarriage, "field 'viewAutoMarriage'");
    view = finder.findRequiredView(source, R.id.viewEdtSchoolName, "field 'viewEdtSchoolName'");
    target.viewEdtSchoolName = finder.castView(view, R.id.viewEdtSchoolName, "field 'viewEdtSchoolName'");
    view = finder.findRequiredView(source, R.id.viewEdtSchoolProject, "field 'viewEdtSchoolProject'");
    target.viewEdtSchoolProject = finder.castView(view, R.id.viewEdtSchoolProject, "field 'viewEdtSchoolProject'");
    view = finder.findRequiredView(source, R.id.viewEdtPolitical, "field 'viewEdtPolitical'");
    target.viewEdtPolitical = finder.castView(view, R.id.viewEdtPolitical, "field 'viewEdtPolitical'");
    view = finder.findRequiredView(source, R.id.viewEdtParty, "field 'viewEdtParty'");
    target.viewEdtParty = finder.castView(view, R.id.viewEdtParty, "field 'viewEdtParty'");
    view = finder.findRequiredView(source, R.id.viewEdtCulture, "field 'viewEdtCulture'");
    target.viewEdtCulture = finder.castView(view, R.id.viewEdtCulture, "field 'viewEdtCulture'");
    view = finder.findRequiredView(source, R.id.viewAutoSocial, "field 'viewAutoSocial'");
    target.viewAutoSocial = finder.castView(view, R.id.viewAutoSocial, "field 'viewAutoSocial'");
    view = finder.findRequiredView(source, R.id.viewEdtCensus, "field 'viewEdtCensus'");
    target.viewEdtCensus = finder.castView(view, R.id.viewEdtCensus, "field 'viewEdtCensus'");
    view = finder.findRequiredView(source, R.id.viewEdtIdentity, "field 'viewEdtIdentity'");
    target.viewEdtIdentity = finder.castView(view, R.id.viewEdtIdentity, "field 'viewEdtIdentity'");
    view = finder.findRequiredView(source, R.id.viewEdtWork, "field 'viewEdtWork'");
    target.viewEdtWork = finder.castView(view, R.id.viewEdtWork, "field 'viewEdtWork'");
    view = finder.findRequiredView(source, R.id.viewEdtPhone, "field 'viewEdtPhone'");
    target.viewEdtPhone = finder.castView(view, R.id.viewEdtPhone, "field 'viewEdtPhone'");
    view = finder.findRequiredView(source, R.id.viewEdtTelephone, "field 'viewEdtTelephone'");
    target.viewEdtTelephone = finder.castView(view, R.id.viewEdtTelephone, "field 'viewEdtTelephone'");
    // btnCancel gets the same onTabMethod routing as line_cancel, and the handler tells them apart
    // by view ID.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onTabMethod'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabMethod(p0);
      }
    });
    // btnSave also routes to onTabMethod, where its ID selects the branch that validates the form
    // and saves it.
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onTabMethod'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabMethod(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here. The click listeners set in inject stay attached to
   * the views themselves.
   */
  @Override public void reset(T target) {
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
