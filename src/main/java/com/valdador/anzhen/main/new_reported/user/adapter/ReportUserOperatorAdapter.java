/*
 * Adapter for the registration page's top menu, with one cell per ReportMenuModel. getView reuses
 * recycled cells through a ViewHolder kept in the view tag, then styles each cell from the model's
 * isSelect flag. Selection lives in the models themselves, so changing it means updating their
 * flags and notifying the adapter.
 */
package com.valdador.anzhen.main.new_reported.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.model.ReportMenuModel;

import java.util.List;

/**
 * 登记页面顶部菜单adapter, 选中项蓝色文字加下划线
 */
public class ReportUserOperatorAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReportMenuModel> list;

    public ReportUserOperatorAdapter(Context context, List<ReportMenuModel> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params from the XML root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_user_menu, null);
            viewHolder = new ViewHolder();
            viewHolder.itemTvMenu = (TextView) convertView.findViewById(R.id.item_tv_menu);
            viewHolder.itemTvMenuBottom = (TextView) convertView.findViewById(R.id.item_tv_menu_bottom);
            // The holder is stored in the tag so that recycled cells skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ReportMenuModel model = list.get(position);
        viewHolder.itemTvMenu.setText(model.getName());
        // Both branches set colour and visibility, so a recycled cell never keeps the previous
        // item's styling. INVISIBLE rather than GONE keeps the underline's space, so every cell
        // has the same height.
        if (model.getIsSelect()) {
            viewHolder.itemTvMenu.setTextColor(mContext.getResources().getColor(R.color.blue_color));
            viewHolder.itemTvMenuBottom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemTvMenu.setTextColor(mContext.getResources().getColor(R.color.text_color_unselecter));
            viewHolder.itemTvMenuBottom.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView itemTvMenu;
        TextView itemTvMenuBottom;
    }
}
