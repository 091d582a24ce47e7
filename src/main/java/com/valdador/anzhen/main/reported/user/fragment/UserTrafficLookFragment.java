/*
 * Shows saved traffic data read-only: three count labels and a list of car entries. initViews
 * reads the UserTrafficSave held by AllUserSave and, when it exists, fills the labels and copies
 * its car list into list. list backs a TrafficCarAdapter set on mylistviewCar. onDestroyView
 * releases the injected views.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;
import com.valdador.anzhen.main.reported.user.adapt.TrafficCarAdapter;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserTrafficSave;
import com.valdador.anzhen.other.BounceScrollView;
import com.valdador.anzhen.other.MyListView;

import java.util.ArrayList;
import java.util.List;

public class UserTrafficLookFragment extends Fragment {

    View convertView;
    @InjectView(R.id.tv_bike_number)
    TextView tvBikeNumber;
    @InjectView(R.id.tv_electrombile_number)
    TextView tvElectrombileNumber;
    @InjectView(R.id.tv_moto_number)
    TextView tvMotoNumber;
    @InjectView(R.id.mylistview_car)
    MyListView mylistviewCar;

    TrafficCarAdapter adapter;
    /**
     * Backs the adapter and starts empty, so the list shows nothing when there is no save or no
     * car list.
     */
    List<CarComm> list = new ArrayList<>();
    UserTrafficSave userTrafficSave;

    @InjectView(R.id.scrollView)
    BounceScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fm_user_traffic_look, null);
        ButterKnife.inject(this, convertView);
        initViews();
        return convertView;
    }

    private void initViews() {
        userTrafficSave = AllUserSave.getUserTrafficSave();

        if (userTrafficSave != null) {
            // The first label shows getNum() as given, while the other two show list sizes turned
            // into text with + "". The sizes are not passed as ints because setText(int) would
            // treat them as resource ids.
            tvBikeNumber.setText(userTrafficSave.getNum());
            tvElectrombileNumber.setText(userTrafficSave.getCarCommListBicycle().size() + "");
            tvMotoNumber.setText(userTrafficSave.getCarCommListMoto().size() + "");
            if (userTrafficSave.getCarCommListListCar() != null) {
                list.addAll(userTrafficSave.getCarCommListListCar());
            }
        }

        // Created even when nothing was saved, so the list view has an adapter after every
        // onCreateView.
        adapter = new TrafficCarAdapter(getActivity(), list);
        mylistviewCar.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }
}
