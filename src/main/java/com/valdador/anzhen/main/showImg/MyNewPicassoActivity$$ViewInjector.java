/*
 * Binds MyNewPicassoActivity's image field to the view with id imageview when inject runs, and
 * clears that field on reset so the activity no longer holds the view.
 */
package com.valdador.anzhen.main.showImg;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class MyNewPicassoActivity$$ViewInjector<T extends com.valdador.anzhen.main.showImg.MyNewPicassoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'myPicassoImage'");
    target.myPicassoImage = finder.castView(view, R.id.imageview, "field 'myPicassoImage'");
  }

  @Override public void reset(T target) {
    target.myPicassoImage = null;
  }
}
