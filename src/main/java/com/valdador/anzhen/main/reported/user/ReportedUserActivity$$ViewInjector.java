/*
 * Binds the activity's view fields to views in its layout and sends clicks on four of them to
 * onTabMethod. inject looks up each id, casts the view into the matching field and, for the
 * clickable views, attaches a listener that passes the clicked view on. reset later clears every
 * field that inject set.
 */
package com.valdador.anzhen.main.reported.user;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class ReportedUserActivity$$ViewInjector<T extends ReportedUserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each of these
    // views must exist in whatever layout the source holds.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on cancel, top
    // right, save or send reaches onTabMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'onTabMethod'");
    target.line_top_right = finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabMethod(p0);
      }
    });
    // content and gridView are only bound here; they get no click listener.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onTabMethod'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabMethod(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onTabMethod'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabMethod(p0);
      }
    });
  }

  /**
   * Nulls the same six fields that inject assigned, so the target no longer holds those views.
   */
  @Override public void reset(T target) {
    target.line_cancel = null;
    target.line_top_right = null;
    target.content = null;
    target.gridView = null;
    target.btnSave = null;
    target.btnSend = null;
  }
}
