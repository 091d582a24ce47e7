/*
 * ButterKnife-style injector that looks up five views in an InformDetailActivity's layout and
 * stores them in its package-visible fields. It also routes clicks on line_cancel to the
 * activity's clickMethod. inject must run before the activity touches those fields, and reset
 * clears them again. The description strings passed to each lookup only feed the error raised when
 * a required view is missing.
 */
package com.valdador.anzhen.main.inform;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;

public class InformDetailActivity$$ViewInjector<T extends InformDetailActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every bound field
    // is non-null after inject returns.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'clickMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap on cancel
    // reaches clickMethod once.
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
  }

  /**
   * Drops only the view references; the click listener set in inject stays on the view itself.
   */
  @Override public void reset(T target) {
    target.line_cancel = null;
    target.webView = null;
    target.txtTitleHint1 = null;
    target.txtTitleHint2 = null;
    target.txtLine = null;
  }
}
