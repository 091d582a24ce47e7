/*
 * Shows a five-field form in which one field offers digit suggestions. onCreateView inflates the
 * layout and binds the widgets before initViews, since initList needs the bound number field.
 * initList fills numberList and passes it to AutoTextUtils. getUserLiveModel copies the trimmed
 * field text into a UserLiveModel.
 */
package com.valdador.anzhen.main.new_reported.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.Utils.AutoTextUtils;
import com.valdador.anzhen.main.new_reported.user.model.UserLiveModel;

import java.util.ArrayList;
import java.util.List;

public class UserLiveFragment extends Fragment {
    View convertView;
    @InjectView(R.id.et_user_live_property_name)
    EditText etUserLivePropertyName;
    @InjectView(R.id.et_user_live_property_address)
    EditText etUserLivePropertyAddress;
    @InjectView(R.id.et_user_live_user_name)
    EditText etUserLiveUserName;
    @InjectView(R.id.et_user_live_user_address)
    EditText etUserLiveUserAddress;
    @InjectView(R.id.atv_user_live_number)
    AutoCompleteTextView atvUserLiveNumber;

    /**
     * Passed to AutoTextUtils along with the number field on each view creation.
     */
    List<String> numberList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_report_user_live, null);
        ButterKnife.inject(this, convertView);

        initViews();
        return convertView;
    }

    private void initViews() {
        initList();
    }

    private void initList() {
        // Cleared first because the list outlives the view. Otherwise a recreated view would list
        // "0" to "9" twice, twenty entries.
        numberList.clear();
        for (int i = 0; i < 10; i++) {
            numberList.add(String.valueOf(i));
        }
        AutoTextUtils.showAutoTxt(getActivity(), atvUserLiveNumber, numberList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Every value is trimmed text, so a blank field sets an empty string. The number is not
     * parsed, even though its suggestions are the digits "0" through "9".
     */
    private UserLiveModel getUserLiveModel() {
        UserLiveModel model = new UserLiveModel();
        String propertyName = etUserLivePropertyName.getText().toString().trim();
        String propertyAddress = etUserLivePropertyAddress.getText().toString().trim();
        String userName = etUserLiveUserName.getText().toString().trim();
        String userAddress = etUserLiveUserAddress.getText().toString().trim();
        String number = atvUserLiveNumber.getText().toString().trim();

        model.setPropertyName(propertyName);
        model.setPropertyAddress(propertyAddress);
        model.setUserName(userName);
        model.setUserAddress(userAddress);
        model.setNumber(number);

        return model;

    }
}
