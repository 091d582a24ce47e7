/*
 * Binds six views of the shop report screen into a ReportedShopActivity. Four of them, the cancel
 * row, the top-right row and the save and send buttons, also get a debouncing click listener that
 * calls onTabMethod. The content frame and gridView are only stored. reset sets all six fields
 * back to null.
 */
package com.valdador.anzhen.main.reported.shop;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class ReportedShopActivity$$ViewInjector<T extends ReportedShopActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description when the id is missing, so a layout
    // without any one of these six ids stops injection at that point.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'onTabMethod'");
    target.line_top_right = finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabMethod(p0);
        }
      });
    // content is the frame the activity's fragments are swapped into, and gridView holds the tab
    // strip. Both must exist even though neither reacts to clicks here.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onTabMethod'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onTabMethod'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTabMethod(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.line_top_right = null;
    target.content = null;
    target.gridView = null;
    target.btnSave = null;
    target.btnSend = null;
  }
}
