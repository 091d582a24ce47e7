/*
 * Read-only view of the basic housing record. onCreateView inflates the layout, lets ButterKnife
 * fill six of the text view fields, and then initViews copies each value from the UserBaseSave
 * shared through AllUserSave into its text view. The village text view is looked up by hand, and
 * onDestroyView clears the bound fields.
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
import com.valdador.anzhen.main.reported.user.viewComm.UserBaseSave;

public class UserBaseLookFragment extends Fragment {
    View convertView;
    @InjectView(R.id.tv_building_number)
    TextView tvBuildingNumber;
    @InjectView(R.id.tv_door_number)
    TextView tvDoorNumber;
    @InjectView(R.id.tv_bungalow)
    TextView tvBungalow;
    @InjectView(R.id.tv_apartment)
    TextView tvApartment;
    @InjectView(R.id.tv_site)
    TextView tvSite;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    /**
     * Not annotated, so initViews has to look it up itself.
     */
    TextView tvVillage;
    UserBaseSave userBaseSave;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout parameters are not applied
        // against a parent.
        convertView = inflater.inflate(R.layout.fm_user_base_look, null);
        // Must run before initViews, which writes to the bound text views.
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

        userBaseSave = new UserBaseSave();
        // Shows whatever UserBaseSave edit form's last save() stored; the new instance is replaced
        // at once.
        userBaseSave = AllUserSave.getUserBaseSave();

        tvVillage = (TextView)convertView.findViewById(R.id.tv_village);
        tvVillage.setText(userBaseSave.getStrPlot());
        tvBuildingNumber.setText(userBaseSave.getStrFloor());
        tvDoorNumber.setText(userBaseSave.getStrDoorplate());
        // The unit is appended to the raw text, so a null count is shown as the word null followed
        // by the unit.
        tvBungalow.setText(userBaseSave.getStrBungalow()+"间");
        tvApartment.setText(userBaseSave.getStrBuilding()+"间");
        tvSite.setText(userBaseSave.getStrPlace()+"㎡");
        tvDate.setText(userBaseSave.getStrTime());
    }

}
