/*
 * Feeds a list of ReportUserItemModel entries into a list view, one row per entry, each row
 * showing its creation date. Rows are recycled through a ViewHolder kept in the row's tag. Taps on
 * the date or on the delete text go to the caller's OnClickCallback with the row position.
 */
package com.valdador.anzhen.main.new_reported.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.model.ReportUserItemModel;

import java.util.List;

/**
 * 添加车辆adapter
 */
public class ReportTrafficAdapter extends BaseAdapter {
    private Context mContext;
    private OnClickCallback mOnClickCallback;
    /**
     * Held by reference, not copied, so the caller changes this list and must notify the adapter
     * for the count and rows to follow.
     */
    List<ReportUserItemModel> list;
    private boolean isNot = true;

    public void setShowNot(boolean not) {
        isNot = not;
    }

    public ReportTrafficAdapter(Context context, List<ReportUserItemModel> list, OnClickCallback callback) {
        mContext = context;
        mOnClickCallback = callback;
        this.list = list;
    }

    /**
     * Receives row positions, which index into list; with a null callback, taps do nothing.
     */
    public interface OnClickCallback {
        void onDelete(int position);

        void onUpdate(int position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parentGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; a recycled view already
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_delete, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReportUserItemModel model = list.get(position);
        viewHolder.itemTvContent.setText(model.getCreateDt());

        // Listeners are replaced on every bind so that a recycled row reports its current
        // position, not the position it was first built for.
        viewHolder.itemTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickCallback != null) {
                    mOnClickCallback.onDelete(position);
                }
            }
        });

        viewHolder.itemTvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickCallback != null) {
                    mOnClickCallback.onUpdate(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_tv_content)
        TextView itemTvContent;
        @InjectView(R.id.item_tv_delete)
        TextView itemTvDelete;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
