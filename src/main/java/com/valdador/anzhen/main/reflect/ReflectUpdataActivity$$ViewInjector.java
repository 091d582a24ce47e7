/*
 * Binds the activity's views by resource id into its fields and sends clicks on the cancel area,
 * the save and send buttons and the top-right area to the activity's onTabMethod; reset clears the
 * fields again.
 */
package com.valdador.anzhen.main.reflect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class ReflectUpdataActivity$$ViewInjector<T extends ReflectUpdataActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every view
    // looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    // castView converts the found view to the field's declared type, and the description names the
    // field in any cast error.
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // Each clickable view gets its own debouncing listener that passes the tapped view on, so
    // onTabMethod tells the sources apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edtTitle, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.edtTitle, "field 'edtTitle'");
    view = finder.findRequiredView(source, R.id.edtAddress, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edtAddress, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.gridView1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.gridView1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.gridView2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.gridView2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.talkeAdd, "field 'talkeAdd'");
    target.talkeAdd = finder.castView(view, R.id.talkeAdd, "field 'talkeAdd'");
    view = finder.findRequiredView(source, R.id.edtContent, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edtContent, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onTabMethod'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onTabMethod'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // line_top_right has no field, so it is looked up only to attach the listener, and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.line_top_right, "method 'onTabMethod'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
  }

  /**
   * Nulls each injected field so the activity no longer holds its views; the click listeners stay
   * set on the views themselves.
   */
  @Override public void reset(T target) {
    target.line_cancel = null;
    target.edtTitle = null;
    target.edtAddress = null;
    target.gridView1 = null;
    target.gridView2 = null;
    target.talkeAdd = null;
    target.edtContent = null;
    target.btnSave = null;
    target.btnSend = null;
    target.tvAddress = null;
  }
}
