/*
 * Binds the five views ReportedShopTabActivity reads from its layout and routes clicks on its two
 * header bars to clickMethod. inject resolves each id in the source, casts the view and stores it
 * on the target. reset nulls the same five fields.
 */
package com.valdador.anzhen.main.reported.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class ReportedShopTabActivity$$ViewInjector<T extends com.valdador.anzhen.main.reported.shop.ReportedShopTabActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops injection with the quoted description in its error when the layout
    // lacks this id. line_top_right is looked up before line_cancel, but clickMethod tells the two
    // apart by id, not by order.
    view = finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'clickMethod'");
    target.line_top_right = (LinearLayout) finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = (LinearLayout) finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    // textView3 is bound without a listener; the activity only sets its text.
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = (TextView) finder.castView(view, R.id.textView3, "field 'textView3'");
  }

  @Override public void reset(T target) {
    target.line_top_right = null;
    target.line_cancel = null;
    target.content = null;
    target.gridView = null;
    target.textView3 = null;
  }
}
