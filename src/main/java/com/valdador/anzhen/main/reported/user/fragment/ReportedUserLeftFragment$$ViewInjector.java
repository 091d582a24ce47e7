/*
 * Binds the XListView with id xPubListView from the inflated layout into the fragment's field, and
 * clears that field again on reset.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.xlistview.XListView;

public class ReportedUserLeftFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.ReportedUserLeftFragment>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = (View) finder.findRequiredView(source, R.id.xPubListView, "field 'xPubListView'");
    target.xPubListView = (XListView) finder.castView(view, R.id.xPubListView, "field 'xPubListView'");
  }

  @Override public void reset(T target) {
    target.xPubListView = null;
  }
}
