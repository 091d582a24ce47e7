/*
 * Lists vehicles as two text lines each: the plate colour with the plate number, and all the
 * vehicle types joined into one string.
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
 * 交通工具查看页的小汽车列表：车牌及车辆类型。
 */
public class TrafficCarAdapter extends BaseAdapter {
    private Context context;
    private List<CarComm> list;

    public TrafficCarAdapter(Context context, List<CarComm> list) {
        this.context = context;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_car_look, parent, false);
        }
        TextView txtNumber = (TextView) convertView.findViewById(R.id.tv_car_number);
        TextView txtType = (TextView) convertView.findViewById(R.id.tv_car_type);
        CarComm carComm = list.get(position);
        // Two spaces separate colour and number; colour "Blue" with number "A123" gives "Blue
        // A123".
        txtNumber.setText(carComm.getNumberType() + "  " + carComm.getNumber());
        StringBuilder types = new StringBuilder();
        // A null type list is treated like an empty one and gives empty text.
        if (carComm.getType() != null) {
            for (int i = 0; i < carComm.getType().size(); i++) {
                // The separator goes before every item except the first, so ["Car","Van"] gives
                // "Car、Van" with no trailing mark.
                if (i > 0) {
                    types.append("、");
                }
                types.append(carComm.getType().get(i));
            }
        }
        // Set even when empty, so a recycled row loses the previous row's types.
        txtType.setText(types.toString());
        return convertView;
    }
}
