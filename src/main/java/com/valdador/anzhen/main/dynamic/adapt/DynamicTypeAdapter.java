/*
 * Adapter for the category grid. It keeps a reference to the caller's list rather than a copy, and
 * each cell shows only the item's name.
 */
package com.valdador.anzhen.main.dynamic.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.dynamic.comm.DynamicTypeListModel;

import java.util.List;

/**
 * 动态分类宫格：每格显示分类名称
 */
public class DynamicTypeAdapter extends BaseAdapter {
    private List<DynamicTypeListModel> list;
    private LayoutInflater m_layInflater;

    public DynamicTypeAdapter(Activity context, List<DynamicTypeListModel> list) {
        this.list = list;
        m_layInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells instead of failing.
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
        if (convertView == null) {
            // Inflating with the parent and false gives the cell the parent's layout params
            // without attaching it; a recycled convertView is reused as is.
            convertView = m_layInflater.inflate(R.layout.item_dynamic_type, parent, false);
        }
        // There is no view holder, so the TextView is looked up on every call.
        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        txtTitle.setText(list.get(position).getName());
        return convertView;
    }
}
