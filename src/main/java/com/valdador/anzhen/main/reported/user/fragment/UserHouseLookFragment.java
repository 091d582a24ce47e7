/*
 * Read-only display of the house section of a report. onCreateView inflates the layout, binds the
 * five text views with ButterKnife and fills them once from the UserHouseSave held in AllUserSave.
 * onDestroyView unbinds the fields.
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
import com.valdador.anzhen.main.reported.user.viewComm.UserHouseSave;

public class UserHouseLookFragment extends Fragment {
    @InjectView(R.id.tv_house_area)
    TextView tvHouseArea;
    @InjectView(R.id.tv_house_nature)
    TextView tvHouseNature;
    @InjectView(R.id.tv_house_form)
    TextView tvHouseForm;
    @InjectView(R.id.tv_house_time)
    TextView tvHouseTime;
    @InjectView(R.id.tv_house_situation)
    TextView tvHouseSituation;

    View convertView;

    UserHouseSave userHouseSave;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fm_user_house_look, null);
        ButterKnife.inject(this, convertView);
        initViews();
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Reads AllUserSave only when the view is created, so later edits show only after the view is
     * rebuilt. The form line joins the three room counts with their units: 3, 2 and 1 give "3厅 2室
     * 1卫 ". A null value prints as "null", because string concatenation turns null into that text.
     */
    private void initViews() {
        userHouseSave = new UserHouseSave();
        userHouseSave = AllUserSave.getUserHouseSave();
        tvHouseArea.setText(userHouseSave.getStrArea() + "㎡");
        tvHouseNature.setText(userHouseSave.getStrNature());
        tvHouseForm.setText(userHouseSave.getStrConstitute1() + "厅 " + userHouseSave.getStrConstitute2() + "室 " + userHouseSave.getStrConstitute3() + "卫 ");
        tvHouseTime.setText(userHouseSave.getStrTime());
        tvHouseSituation.setText(userHouseSave.getStrCondition());
    }
}
