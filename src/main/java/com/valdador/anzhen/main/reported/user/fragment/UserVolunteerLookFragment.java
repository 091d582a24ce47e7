/*
 * Shows the stored volunteer answers read-only. It reads UserVolunteerSave from AllUserSave,
 * writes the military answer as a yes or no text, and lists the saved CarComm entries through
 * VolunteerAdapter. Views are bound in onCreateView and released in onDestroyView.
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
import com.valdador.anzhen.main.reported.user.adapt.VolunteerAdapter;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserVolunteerSave;
import com.valdador.anzhen.other.MyListView;

import java.util.ArrayList;
import java.util.List;

/***
 * 志愿者界面查看
 */
public class UserVolunteerLookFragment extends Fragment {
    View convertView;
    @InjectView(R.id.tv_is_soldier)
    TextView tvIsSoldier;
    @InjectView(R.id.tv_want_be_volunteer)
    TextView tvWantBeVolunteer;
    @InjectView(R.id.listview_volunteer)
    MyListView listviewVolunteer;
    VolunteerAdapter adapter;
    UserVolunteerSave volunteerSave;
    /**
     * Backing list handed to VolunteerAdapter; it is filled from the stored entries before the
     * adapter is created.
     */
    List<CarComm> list = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fm_user_volunteer_look, null);
        ButterKnife.inject(this, convertView);
        initViews();

        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void initViews() {
        volunteerSave = AllUserSave.getUserVolunteerSave();
        // Only the exact strings "false" and "true" change the text; any other value, including
        // null, leaves the layout's text.
        if ("false".equals(volunteerSave.getMilitary())) {
            tvIsSoldier.setText("否");
        } else if ("true".equals(volunteerSave.getMilitary())) {
            tvIsSoldier.setText("是");
        }

        if (tvIsSoldier != null) {
            // With no stored entries, the list stays empty and the volunteer field shows the
            // no-intention text instead.
            if (volunteerSave.getAddInfoList().size() != 0) {
                list.clear();
                list.addAll(volunteerSave.getAddInfoList());
            } else {
                tvWantBeVolunteer.setText("暂无意向");
            }
        }

        adapter = new VolunteerAdapter(getActivity(), list);
        listviewVolunteer.setAdapter(adapter);
    }
}
