/*
 * Displays the stored residence section read-only. onCreateView inflates the look layout, binds
 * the five TextViews through ButterKnife and copies values from AllUserSave's UserDwellSave into
 * them. onDestroyView unbinds the views again.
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
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserDwellSave;

public class UserDwellLookFragment extends Fragment {
    View convertView;

    @InjectView(R.id.tv_owner_name)
    TextView tvOwnerName;

    @InjectView(R.id.tv_owner_address)
    TextView tvOwnerAddress;

    @InjectView(R.id.tv_house_name)
    TextView tvHouseName;

    @InjectView(R.id.tv_house_address)
    TextView tvHouseAddress;

    @InjectView(R.id.tv_person_number)
    TextView tvPersonNumber;

    UserDwellSave userDwellSave;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's XML layout parameters are not resolved against the
        // container.
        convertView = inflater.inflate(R.layout.fm_user_dwell_look, null);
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
        userDwellSave = new UserDwellSave();
        // Shows what UserDwellFragment last saved: owner fields go to the owner rows, the
        // householder's name and address to the house rows, and the resident count to
        // tvPersonNumber.
        userDwellSave = AllUserSave.getUserDwellSave();
        tvOwnerName.setText(userDwellSave.getStrName());
        tvOwnerAddress.setText(userDwellSave.getStrAddress());
        tvHouseName.setText(userDwellSave.getStrUserName());
        tvHouseAddress.setText(userDwellSave.getStrUserAddress());
        tvPersonNumber.setText(userDwellSave.getStrNum());
    }
}
