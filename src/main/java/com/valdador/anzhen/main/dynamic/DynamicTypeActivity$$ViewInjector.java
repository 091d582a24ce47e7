/*
 * Binds DynamicTypeActivity's views for ButterKnife. inject finds the required grid view and
 * stores it in the target's gridviewDynamicType field, then puts a debouncing click listener on
 * the cancel view that forwards each click to clickMethod. reset clears the grid field again.
 * inject has to run after the activity's layout is set, because each lookup needs the view to be
 * present.
 */
package com.valdador.anzhen.main.dynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class DynamicTypeActivity$$ViewInjector<T extends com.valdador.anzhen.main.dynamic.DynamicTypeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview_dynamic_type, "field 'gridviewDynamicType'");
    target.gridviewDynamicType = (MyGridView) finder.castView(view, R.id.gridview_dynamic_type, "field 'gridviewDynamicType'");
    view = finder.findRequiredView(source, R.id.line_cancel, "method 'clickMethod'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickMethod(p0);
        }
      });
  }

  @Override public void reset(T target) {
    // Only the field is cleared; the click listener stays attached to the cancel view.
    target.gridviewDynamicType = null;
  }
}
