/*
 * ButterKnife Injector for TestRatingBarActivity: inject finds the required ratingBar view in
 * source and casts it into the target field, and reset sets that field back to null.
 */
package com.valdador.anzhen.main.base;

import android.view.View;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class TestRatingBarActivity$$ViewInjector<T extends TestRatingBarActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
  }

  @Override public void reset(T target) {
    target.ratingBar = null;
  }
}
