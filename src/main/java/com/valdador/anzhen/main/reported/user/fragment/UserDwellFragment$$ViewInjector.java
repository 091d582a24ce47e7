/*
 * Binds the five input widgets of a UserDwellFragment from a layout source and later clears them.
 * inject looks up each id through the ButterKnife Finder, casts the view to the field's widget
 * type and assigns it to the target. findRequiredView fails with the quoted field description when
 * the id is absent. reset sets the same five fields back to null so the views can be released.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class UserDwellFragment$$ViewInjector<T extends com.valdador.anzhen.main.reported.user.fragment.UserDwellFragment> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookup searches the given source, so every id must exist under it; the one local view
    // variable is reused for each lookup.
    view = (View) finder.findRequiredView(source, R.id.viewEdtName, "field 'viewEdtName'");
    target.viewEdtName = (com.valdador.anzhen.view.EditTxtView) finder.castView(view, R.id.viewEdtName, "field 'viewEdtName'");
    view = (View) finder.findRequiredView(source, R.id.viewEdtAddress, "field 'viewEdtAddress'");
    target.viewEdtAddress = (com.valdador.anzhen.view.EditMultTxtView) finder.castView(view, R.id.viewEdtAddress, "field 'viewEdtAddress'");
    view = (View) finder.findRequiredView(source, R.id.viewEdtUserName, "field 'viewEdtUserName'");
    target.viewEdtUserName = (com.valdador.anzhen.view.EditTxtView) finder.castView(view, R.id.viewEdtUserName, "field 'viewEdtUserName'");
    view = (View) finder.findRequiredView(source, R.id.viewEdtUserAddress, "field 'viewEdtUserAddress'");
    target.viewEdtUserAddress = (com.valdador.anzhen.view.EditMultTxtView) finder.castView(view, R.id.viewEdtUserAddress, "field 'viewEdtUserAddress'");
    view = (View) finder.findRequiredView(source, R.id.viewAutoNum, "field 'viewAutoNum'");
    target.viewAutoNum = (com.valdador.anzhen.view.AutoTxtView) finder.castView(view, R.id.viewAutoNum, "field 'viewAutoNum'");
  }

  /**
   * reset must clear exactly the fields inject assigned, so the two methods change together when a
   * bound widget is added or removed.
   */
  public void reset(T target) {
    target.viewEdtName = null;
    target.viewEdtAddress = null;
    target.viewEdtUserName = null;
    target.viewEdtUserAddress = null;
    target.viewAutoNum = null;
  }
}
