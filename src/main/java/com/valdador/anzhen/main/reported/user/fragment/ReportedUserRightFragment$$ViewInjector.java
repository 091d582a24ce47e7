/*
 * Binds the view with id xPubListView from the source to the fragment's xPubListView field,
 * failing if it is missing; reset clears the field again.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class ReportedUserRightFragment$$ViewInjector<T extends ReportedUserRightFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
    target.xPubListView = finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
  }

  @Override public void reset(T target) {
    target.xPubListView = null;
  }
}
