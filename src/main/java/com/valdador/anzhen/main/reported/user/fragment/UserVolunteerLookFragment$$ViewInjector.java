/*
 * Binds the three @InjectView fields of UserVolunteerLookFragment (the two answer texts and the
 * entry list) from a ButterKnife source, and nulls them in reset. That fragment calls inject in
 * onCreateView and reset in onDestroyView.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserVolunteerLookFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserVolunteerLookFragment> implements ButterKnife.Injector<T> {

  /**
   * A missing id raises ButterKnife's required-view error naming the field; castView converts each
   * found view to the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_is_soldier, "field 'tvIsSoldier'");
    target.tvIsSoldier = finder.castView(view, R.id.tv_is_soldier, "field 'tvIsSoldier'");
    view = finder.findRequiredView(source, R.id.tv_want_be_volunteer, "field 'tvWantBeVolunteer'");
    target.tvWantBeVolunteer = finder.castView(view, R.id.tv_want_be_volunteer, "field 'tvWantBeVolunteer'");
    view = finder.findRequiredView(source, R.id.listview_volunteer, "field 'listviewVolunteer'");
    target.listviewVolunteer = finder.castView(view, R.id.listview_volunteer, "field 'listviewVolunteer'");
  }

  @Override public void reset(T target) {
    target.tvIsSoldier = null;
    target.tvWantBeVolunteer = null;
    target.listviewVolunteer = null;
  }
}
