/*
 * Binds CarComm records to rows that show a name and a talent. The list is held by reference, so
 * the caller's changes appear once notifyDataSetChanged is called.
 */
package com.valdador.anzhen.main.reported.user.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;

import java.util.List;

/**
 * 家庭情况查看页的成员特长列表：姓名、特长。
 */
public class FamilyInterestAdapter extends BaseAdapter {
    private Context context;
    private List<CarComm> list;

    public FamilyInterestAdapter(Context context, List<CarComm> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view never asks getItem or getView for a
        // position.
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
            // A row is inflated only when no recycled row is given. Both texts are overwritten
            // below, so a reused row keeps none of its old values.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_interest_look, parent, false);
        }
        CarComm carComm = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_interest_name)).setText(carComm.getName());
        ((TextView) convertView.findViewById(R.id.tv_interest_content)).setText(carComm.getContent());
        return convertView;
    }
}
