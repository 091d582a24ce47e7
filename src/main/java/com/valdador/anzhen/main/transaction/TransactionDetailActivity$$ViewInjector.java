/*
 * Binds the views of TransactionDetailActivity's layout to the activity's fields and routes five
 * of them to its onTabMethod click handler. inject finds each id in source, casts the view to the
 * field's type and, for the clickable ids, attaches a listener that forwards the click. reset
 * clears every field that inject set. ButterKnife.inject(this) in the activity's onCreate reaches
 * this class, so the fields are usable only after that call.
 */
package com.valdador.anzhen.main.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.BounceScrollView;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.MyListView;

/**
 * T is bounded by TransactionDetailActivity so the generated code can write the activity's
 * package-private view fields and call onTabMethod directly.
 */
public class TransactionDetailActivity$$ViewInjector<T extends TransactionDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up with findRequiredView, which throws when the view is absent. The quoted
   * description names the field and method in that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a double tap calls onTabMethod once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_top_right, "field 'line_top_right' and method 'onTabMethod'");
    target.line_top_right = finder.castView(view, R.id.line_top_right, "field 'line_top_right'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    // edtContent only gets its field set; typed text is read later by the activity's submit
    // methods.
    view = finder.findRequiredView(source, R.id.edtContent, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edtContent, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onTabMethod'");
    target.btnLeft = finder.castView(view, R.id.btnLeft, "field 'btnLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onTabMethod'");
    target.btnRight = finder.castView(view, R.id.btnRight, "field 'btnRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.lineImg, "field 'lineImg'");
    target.lineImg = finder.castView(view, R.id.lineImg, "field 'lineImg'");
    view = finder.findRequiredView(source, R.id.gridView1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.gridView1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.lineVoice, "field 'lineVoice'");
    target.lineVoice = finder.castView(view, R.id.lineVoice, "field 'lineVoice'");
    view = finder.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onTabMethod'");
    target.btnVoice = finder.castView(view, R.id.btnVoice, "field 'btnVoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabMethod(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.listSP, "field 'listSP'");
    target.listSP = finder.castView(view, R.id.listSP, "field 'listSP'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The id mgv_transaction differs in spelling from the field mgvTransaction; the mapping comes
    // from the @InjectView annotation, not from the name.
    view = finder.findRequiredView(source, R.id.mgv_transaction, "field 'mgvTransaction'");
    target.mgvTransaction = finder.castView(view, R.id.mgv_transaction, "field 'mgvTransaction'");
  }

  /**
   * Sets to null exactly the fourteen fields that inject assigned, so the target stops referring
   * to the old views.
   */
  @Override public void reset(T target) {
    target.line_cancel = null;
    target.line_top_right = null;
    target.edtContent = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.list = null;
    target.lineImg = null;
    target.gridView1 = null;
    target.lineVoice = null;
    target.btnVoice = null;
    target.txtContent = null;
    target.listSP = null;
    target.scrollView = null;
    target.mgvTransaction = null;
  }
}
