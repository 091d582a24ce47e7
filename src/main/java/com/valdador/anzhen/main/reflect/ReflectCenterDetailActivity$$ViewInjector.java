/*
 * Binds the views of ReflectCenterDetailActivity's layout to its fields and wires the cancel row's
 * click back to the activity. inject finds each view by id in source through the finder, casts it
 * to the field's declared type and stores it on target. reset nulls the same eleven fields again.
 * inject needs the layout in place first, because every lookup is required and the description
 * string is what the finder puts in its error when an id is missing or a cast fails.
 */
package com.valdador.anzhen.main.reflect;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valdador.anzhen.R;
import com.valdador.anzhen.other.MyGridView;

public class ReflectCenterDetailActivity$$ViewInjector<T extends ReflectCenterDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // line_cancel is the only view that gets both a field and a listener, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.line_cancel, "field 'line_cancel' and method 'onTabMethod'");
    target.line_cancel = finder.castView(view, R.id.line_cancel, "field 'line_cancel'");
    // DebouncingOnClickListener drops further clicks until the first one has been posted through,
    // so a rapid double tap calls onTabMethod once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onTabMethod(p0);
      }
    });
    // The remaining ten views are stored only, with no listeners attached.
    view = finder.findRequiredView(source, R.id.edtTitle, "field 'edtTitle'");
    target.edtTitle = finder.castView(view, R.id.edtTitle, "field 'edtTitle'");
    view = finder.findRequiredView(source, R.id.edtAddress, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edtAddress, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.lineImg, "field 'lineImg'");
    target.lineImg = finder.castView(view, R.id.lineImg, "field 'lineImg'");
    view = finder.findRequiredView(source, R.id.gridView1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.gridView1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.lineVoice, "field 'lineVoice'");
    target.lineVoice = finder.castView(view, R.id.lineVoice, "field 'lineVoice'");
    view = finder.findRequiredView(source, R.id.gridView2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.gridView2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.edtContent, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edtContent, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.ll_detil, "field 'llDetil'");
    target.llDetil = finder.castView(view, R.id.ll_detil, "field 'llDetil'");
    view = finder.findRequiredView(source, R.id.tv_detil_top, "field 'tvDetilTop'");
    target.tvDetilTop = finder.castView(view, R.id.tv_detil_top, "field 'tvDetilTop'");
    view = finder.findRequiredView(source, R.id.tv_detil_bottom, "field 'tvDetilBottom'");
    target.tvDetilBottom = finder.castView(view, R.id.tv_detil_bottom, "field 'tvDetilBottom'");
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.line_cancel = null;
    target.edtTitle = null;
    target.edtAddress = null;
    target.lineImg = null;
    target.gridView1 = null;
    target.lineVoice = null;
    target.gridView2 = null;
    target.edtContent = null;
    target.llDetil = null;
    target.tvDetilTop = null;
    target.tvDetilBottom = null;
  }
}
