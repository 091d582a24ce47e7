/*
 * Adapts a list of strings to list rows inflated from item_auto_singletxt, whose root view is cast
 * to a TextView that shows one string per row.
 */
package com.valdador.anzhen.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;

import java.util.List;

/**
 * 弹出选择列表(TextPopup)的文字行。
 */
public class TitleAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public TitleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so an adapter built before its data exists shows an empty
        // list.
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
        // Only a missing row view is inflated; a recycled one just gets its text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_auto_singletxt, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
