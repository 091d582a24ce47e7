/*
 * Shows the traffic-information page of the quick report. onCreateView inflates the layout, binds
 * the bike input and the three vehicle lists, then fills the bike input's suggestions through
 * AutoTextUtils. onDestroyView releases the bindings.
 */
package com.valdador.anzhen.main.new_reported.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.Utils.AutoTextUtils;
import com.valdador.anzhen.other.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速上报-交通信息
 */
public class UserTrafficFragment extends Fragment {

    View convertView;/*//交通信息布局*/

    @InjectView(R.id.atv_user_traffic_bike)
    AutoCompleteTextView atvUserTrafficBike;/*//自行车*/
    @InjectView(R.id.mlv_user_traffic_electric)
    MyListView mlvUserTrafficElectric;/*//电动车*/
    @InjectView(R.id.mlv_user_traffic_moto)
    MyListView mlvUserTrafficMoto;/*//摩托车*/
    @InjectView(R.id.mlv_user_traffic_car)
    MyListView mlvUserTrafficCar;/*//汽车*/


    List<String> bikeList = new ArrayList<String>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_report_user_traffic,null);

        // Must come before initViews, because initList reads atvUserTrafficBike, which stays null
        // until injection.
        ButterKnife.inject(this,convertView);

        initViews();

        return convertView;
    }

    private void initViews() {

        initList();

    }

    private void initList() {
        /*//初始化AutoCompleteTextView*/
        bikeList.clear();
        // bikeList is a field that outlives the view, so it is cleared first; otherwise a second
        // onCreateView would leave 20 entries. The loop adds the strings "0" to "9".
        for (int i=0;i<10;i++){
            bikeList.add(i+"");
        }
        AutoTextUtils.showAutoTxt(getActivity(), atvUserTrafficBike, bikeList);


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
