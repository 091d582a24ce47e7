/*
 * Binds the seven views of a feedback list row to the fields of FeedbackAdapter.ViewHolder, and
 * clears them again. inject runs once per holder, from the ViewHolder constructor through
 * ButterKnife.inject. reset is the reverse step and nulls every field that inject set.
 */
package com.valdador.anzhen.main.feedback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;

public class FeedbackAdapter$ViewHolder$$ViewInjector<T extends FeedbackAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of steps finds the view by id inside
        // source and then casts it to the field's type. The quoted field name goes into the error
        // ButterKnife raises when the id is missing from the row layout or the view has another
        // type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_red_dot,
                "field 'tvRedDot'");
        target.tvRedDot = (TextView) finder.castView(view, R.id.tv_red_dot, "field 'tvRedDot'");
        view = (View) finder.findRequiredView(source, R.id.tv_feedback_title,
                "field 'tvFeedbackTitle'");
        target.tvFeedbackTitle = (TextView) finder.castView(view, R.id.tv_feedback_title, "field 'tvFeedbackTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_feedback_name,
                "field 'tvFeedbackName'");
        target.tvFeedbackName = (TextView) finder.castView(view, R.id.tv_feedback_name, "field 'tvFeedbackName'");
        view = (View) finder.findRequiredView(source, R.id.tv_feedback_time,
                "field 'tvFeedbackTime'");
        target.tvFeedbackTime = (TextView) finder.castView(view, R.id.tv_feedback_time, "field 'tvFeedbackTime'");
        view = (View) finder.findRequiredView(source, R.id.iv_feedback_show,
                "field 'ivFeedbackShow'");
        target.ivFeedbackShow = (ImageView) finder.castView(view, R.id.iv_feedback_show, "field 'ivFeedbackShow'");
        view = (View) finder.findRequiredView(source, R.id.tv_feedback_content,
                "field 'tvFeedbackContent'");
        target.tvFeedbackContent = (TextView) finder.castView(view, R.id.tv_feedback_content, "field 'tvFeedbackContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_feedback_line,
                "field 'llFeedbackLine'");
        target.llFeedbackLine = (LinearLayout) finder.castView(view, R.id.ll_feedback_line, "field 'llFeedbackLine'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the holder's references to the row's views, so a holder kept
        // after its row no longer holds them.
        target.tvRedDot = null;
        target.tvFeedbackTitle = null;
        target.tvFeedbackName = null;
        target.tvFeedbackTime = null;
        target.ivFeedbackShow = null;
        target.tvFeedbackContent = null;
        target.llFeedbackLine = null;
    }
}
