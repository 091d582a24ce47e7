/*
 * Binds GuideDetailActivity's six view fields to the views with matching ids in the given source,
 * and routes clicks on the back row to clickMethod; reset nulls the same six fields. Every lookup
 * is required, so inject must run after the layout is set and fails if any of these ids is absent.
 */
package com.valdador.anzhen.main.guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class GuideDetailActivity$$ViewInjector<T extends GuideDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found, and the quoted text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so one tap does not run clickMethod twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.webViewContent, "field 'webView'");
    target.webView = finder.castView(view, R.id.webViewContent, "field 'webView'");
    view = finder.findRequiredView(source, R.id.txtTitleHint1, "field 'txtTitleHint1'");
    target.txtTitleHint1 = finder.castView(view, R.id.txtTitleHint1, "field 'txtTitleHint1'");
    view = finder.findRequiredView(source, R.id.txtTitleHint2, "field 'txtTitleHint2'");
    target.txtTitleHint2 = finder.castView(view, R.id.txtTitleHint2, "field 'txtTitleHint2'");
    view = finder.findRequiredView(source, R.id.txtLine, "field 'txtLine'");
    target.txtLine = finder.castView(view, R.id.txtLine, "field 'txtLine'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
  }

  @Override public void reset(T target) {
    target.line_cancel = null;
    target.webView = null;
    target.txtTitleHint1 = null;
    target.txtTitleHint2 = null;
    target.txtLine = null;
    target.textView3 = null;
  }
}
