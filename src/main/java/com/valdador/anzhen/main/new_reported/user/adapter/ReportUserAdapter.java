/*
 * Lists ReportUserItemModel entries as rows showing the estate name, house number and creation
 * date, recycling rows through a ViewHolder stored in each row's tag. One flag switches every row
 * between two modes. Edit mode shows update and delete icons; browse mode shows a more icon and
 * makes rows clickable. Taps reach the caller's OnClickCallback as row positions into the shared
 * list.
 */
package com.valdador.anzhen.main.new_reported.user.adapter;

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
import com.valdador.anzhen.main.new_reported.user.model.ReportUserItemModel;

import java.util.List;

/**
 * 房屋，车辆adapter
 */
public class ReportUserAdapter extends BaseAdapter {
    private Context mContext;
    private OnClickCallback mOnClickCallback;
    List<ReportUserItemModel> list;
    /**
     * True by default, which shows the edit icons and ignores row taps; false shows the more icon
     * and forwards row taps.
     */
    private boolean isNot = true;

    /**
     * Icon visibility is set only in getView, so rows already on screen keep their icons until
     * they are rebound. The row-tap check reads the flag at tap time, so that part changes at
     * once.
     */
    public void setShowNot(boolean not) {
        isNot = not;
    }

    public ReportUserAdapter(Context context, List<ReportUserItemModel> list, OnClickCallback callback) {
        mContext = context;
        mOnClickCallback = callback;
        this.list = list;
    }

    /**
     * onDelete and onUpdate come from the icons, and onClick comes from the whole row in browse
     * mode; each receives the bound position.
     */
    public interface OnClickCallback {
        void onDelete(int position);

        void onUpdate(int position);

        void onClick(int position);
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
        // A row is inflated only when no recycled view is offered; recycled views bring their
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_report_user, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReportUserItemModel model = list.get(position);

        viewHolder.itemTvTitle.setText(model.getHousingEstateName());
        viewHolder.itemTvSubTitle.setText(model.getHouseNum());
        viewHolder.itemTvContent.setText(model.getCreateDt());
        // Both branches set all three icons, because a recycled row may still carry the other
        // mode's visibility.
        if (isNot) {
            viewHolder.itemIvUpdate.setVisibility(View.VISIBLE);
            viewHolder.itemIvDelete.setVisibility(View.VISIBLE);
            viewHolder.itemIvMore.setVisibility(View.GONE);
        } else {
            viewHolder.itemIvUpdate.setVisibility(View.GONE);
            viewHolder.itemIvDelete.setVisibility(View.GONE);
            viewHolder.itemIvMore.setVisibility(View.VISIBLE);
        }

        // Listeners are set on each bind so that a recycled row reports the position it now shows.
        viewHolder.itemIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickCallback != null) {
                    mOnClickCallback.onDelete(position);
                }
            }
        });

        viewHolder.itemIvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickCallback != null) {
                    mOnClickCallback.onUpdate(position);
                }
            }
        });
        viewHolder.itemLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with isNot false, a row tap at position 2 calls onClick(2); with isNot
                // true, the same tap does nothing.
                if (mOnClickCallback != null && !isNot) {
                    mOnClickCallback.onClick(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_ll_content)
        LinearLayout itemLlContent;
        @InjectView(R.id.item_tv_title)
        TextView itemTvTitle;
        @InjectView(R.id.item_tv_sub_title)
        TextView itemTvSubTitle;
        @InjectView(R.id.item_tv_content)
        TextView itemTvContent;
        @InjectView(R.id.item_iv_update)
        ImageView itemIvUpdate;
        @InjectView(R.id.item_iv_delete)
        ImageView itemIvDelete;
        @InjectView(R.id.item_iv_more)
        ImageView itemIvMore;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
