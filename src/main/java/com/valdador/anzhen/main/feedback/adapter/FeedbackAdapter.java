/*
 * Supplies a list of FeedbackItemModel entries to an Android list view, one row per entry. getView
 * inflates the item_reflect_feedback layout only when no recycled row is offered, and keeps the
 * looked-up views in a ViewHolder stored as the row's tag. Every call then rewrites all row fields
 * from the model at that position. The read state and the isShow flag decide the title colour, the
 * red dot, the extra line and the arrow image.
 */
package com.valdador.anzhen.main.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.feedback.model.FeedbackItemModel;
import com.alvitia.android.zillacore.libzilla.util.DateUtils;

import java.util.List;

public class FeedbackAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so changes the caller makes to it show up the next
     * time rows are drawn.
     */
    private List<FeedbackItemModel> list;
    private Context context;

    public FeedbackAdapter(Context context, List<FeedbackItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stops matching its entry when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so the views of a row are looked
        // up only once, when it is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reflect_feedback, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final FeedbackItemModel feedbackItem = list.get(position);
        //是否已读：TRUE，已读；FALSE，未读
        if ("TRUE".equals(feedbackItem.getHasRead())) {
            viewHolder.tvRedDot.setVisibility(View.GONE);
            viewHolder.tvFeedbackTitle.setTextColor(context.getResources().getColor(R.color.text_color));
        } else {
            viewHolder.tvRedDot.setVisibility(View.VISIBLE);
            viewHolder.tvFeedbackTitle.setTextColor(context.getResources().getColor(R.color.blue_color));
        }
        viewHolder.tvFeedbackTitle.setText(feedbackItem.getUserReflectTitle());
        viewHolder.tvFeedbackName.setText(feedbackItem.getFeedbackUserName());
        viewHolder.tvFeedbackContent.setText(feedbackItem.getFeedbackContent());
        viewHolder.tvFeedbackTime.setText(DateUtils.getDate(feedbackItem.getFeedbackDt(), "yyyy-MM-dd HH:mm"));

        // Both branches set the visibility and the image, so a recycled row never keeps the state
        // of the entry it showed before.
        if (feedbackItem.isShow()) {
            viewHolder.llFeedbackLine.setVisibility(View.VISIBLE);
            viewHolder.ivFeedbackShow.setImageResource(R.drawable.img_btm_arrows);

        } else {
            viewHolder.llFeedbackLine.setVisibility(View.GONE);
            viewHolder.ivFeedbackShow.setImageResource(R.drawable.img_item_right);
        }

        return convertView;
    }

    /**
     * The fields stay package-private because the injector class assigns them directly.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_red_dot)
        TextView tvRedDot;
        @InjectView(R.id.tv_feedback_title)
        TextView tvFeedbackTitle;
        @InjectView(R.id.tv_feedback_name)
        TextView tvFeedbackName;
        @InjectView(R.id.tv_feedback_time)
        TextView tvFeedbackTime;
        @InjectView(R.id.iv_feedback_show)
        ImageView ivFeedbackShow;
        @InjectView(R.id.tv_feedback_content)
        TextView tvFeedbackContent;
        @InjectView(R.id.ll_feedback_line)
        LinearLayout llFeedbackLine;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
