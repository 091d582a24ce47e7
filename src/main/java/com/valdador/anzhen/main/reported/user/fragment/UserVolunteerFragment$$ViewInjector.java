/*
 * Copies the five views that UserVolunteerFragment marks with @InjectView out of a ButterKnife
 * source into its fields, and clears them again. inject must run before the fields are read, and
 * reset drops the references.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserVolunteerFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserVolunteerFragment> implements ButterKnife.Injector<T> {

  /**
   * Each id is looked up with findRequiredView, whose description string names the field in the
   * error raised when the view is absent; castView then converts the view to the field's declared
   * type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewVolunteerService, "field 'viewVolunteerService'");
    target.viewVolunteerService = finder.castView(view, R.id.viewVolunteerService, "field 'viewVolunteerService'");
    view = finder.findRequiredView(source, R.id.viewMilitaryService, "field 'viewMilitaryService'");
    target.viewMilitaryService = finder.castView(view, R.id.viewMilitaryService, "field 'viewMilitaryService'");
    view = finder.findRequiredView(source, R.id.txtAdd, "field 'txtAdd'");
    target.txtAdd = finder.castView(view, R.id.txtAdd, "field 'txtAdd'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.lineList, "field 'lineList'");
    target.lineList = finder.castView(view, R.id.lineList, "field 'lineList'");
  }

  @Override public void reset(T target) {
    target.viewVolunteerService = null;
    target.viewMilitaryService = null;
    target.txtAdd = null;
    target.list = null;
    target.lineList = null;
  }
}
