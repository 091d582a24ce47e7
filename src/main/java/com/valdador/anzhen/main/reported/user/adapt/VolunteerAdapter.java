/*
 * Binds CarComm records to volunteer rows of name, service item and service time, read from name,
 * content and timeTpye.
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
 * 志愿服务查看页的志愿者列表：姓名、服务项目、服务时间。
 */
public class VolunteerAdapter extends BaseAdapter {
    private Context context;
    private List<CarComm> list;

    public VolunteerAdapter(Context context, List<CarComm> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows. getItem and getView index the list directly and rely on
        // positions staying below getCount.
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
            // A row is inflated only when nothing is recycled. All three texts are rewritten on
            // every call, so reused rows hold no stale values.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_volunteer_look, parent, false);
        }
        CarComm carComm = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_volunteer_name)).setText(carComm.getName());
        ((TextView) convertView.findViewById(R.id.tv_volunteer_item)).setText(carComm.getContent());
        ((TextView) convertView.findViewById(R.id.tv_volunteer_time)).setText(carComm.getTimeTpye());
        return convertView;
    }
}
