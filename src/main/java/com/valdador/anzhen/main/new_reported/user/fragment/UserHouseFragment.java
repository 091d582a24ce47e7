/*
 * Shows a seven-field form whose choice fields offer fixed suggestion lists and whose time field
 * is filled from a date dialog. onCreateView inflates the layout and binds the widgets through
 * ButterKnife before initViews, which needs the bound fields. initViews attaches the dialog and
 * then calls initList, which fills each list and passes it with its field to showAutoTxt.
 * showAutoTxt gives a field an adapter and click behaviour. getUserHouseModel gathers the trimmed
 * text of the fields into a UserHouseModel.
 */
package com.valdador.anzhen.main.new_reported.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogTime;
import com.valdador.anzhen.main.new_reported.user.model.UserHouseModel;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserHouseFragment extends Fragment {
    View convertView;
    @InjectView(R.id.et_user_house_area)
    EditText etUserHouseArea;
    @InjectView(R.id.atv_user_house_property)
    AutoCompleteTextView atvUserHouseProperty;
    @InjectView(R.id.atv_user_house_hall)
    AutoCompleteTextView atvUserHouseHall;
    @InjectView(R.id.atv_user_house_room)
    AutoCompleteTextView atvUserHouseRoom;
    @InjectView(R.id.atv_user_house_wc)
    AutoCompleteTextView atvUserHouseWc;
    @InjectView(R.id.atv_user_house_time)
    AutoCompleteTextView atvUserHouseTime;
    @InjectView(R.id.atv_user_house_status)
    AutoCompleteTextView atvUserHouseStatus;
    DialogTime dialogTime;
    /**
     * initList refills these suggestion lists on every view creation, and the adapters built in
     * showAutoTxt are given these same list objects.
     */
    List<String> propertyList = new ArrayList<>();
    List<String> hallList = new ArrayList<>();
    List<String> roomList = new ArrayList<>();
    List<String> wcList = new ArrayList<>();
    List<String> statusList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_report_user_house, null);
        ButterKnife.inject(this, convertView);
        initViews();
        return convertView;
    }

    private void initViews() {
        // The callback puts the selected time string into the time field and ignores the Date
        // value.
        dialogTime = new DialogTime(getActivity(), new DialogTime.ClickBackInterface() {
            @Override
            public void callBackFunction(Date mData, String mTime) {
                atvUserHouseTime.setText(mTime);
            }
        });
        atvUserHouseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is opened with whatever trimmed text the field holds at that moment.
                dialogTime.showBrithDataDialog(atvUserHouseTime.getText().toString().trim());
            }
        });

        initList();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected widget fields, because the fragment instance and its lists can
        // survive the destruction of its view.
        ButterKnife.reset(this);
    }

    private void initList() {
        // The lists are fields that persist across view recreation, so they must be emptied first.
        // Without this, a second onCreateView would grow hallList from ten entries to twenty: "0"
        // to "9" twice.
        propertyList.clear(); hallList.clear(); roomList.clear(); wcList.clear(); statusList.clear();
        propertyList.add("宅基地");
        propertyList.add("安置房");
        propertyList.add("商品房");
        showAutoTxt(atvUserHouseProperty, propertyList);

        // Each of these three loops adds the strings "0" through "9", ten entries per list.
        for (int i = 0; i < 10; i++) {
            hallList.add(String.valueOf(i));
        }
        showAutoTxt(atvUserHouseHall, hallList);
        for (int i = 0; i < 10; i++) {
            roomList.add(String.valueOf(i));
        }
        showAutoTxt(atvUserHouseRoom, roomList);
        for (int i = 0; i < 10; i++) {
            wcList.add(String.valueOf(i));
        }
        showAutoTxt(atvUserHouseWc, wcList);
        statusList.add("自住");
        statusList.add("租赁");
        statusList.add("空闲");
        statusList.add("转卖");
        showAutoTxt(atvUserHouseStatus, statusList);
    }

    public void showAutoTxt(final AutoCompleteTextView atView, final List<String> topList) {
        // The adapter is built over topList itself with the item_auto_singletxt row layout. Its
        // rows are therefore the entries initList just placed in that list.
        ArrayAdapter<String> topListAdapt = new ArrayAdapter<String>(getActivity(), R.layout.item_auto_singletxt, topList);
        atView.setAdapter(topListAdapt);
        atView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        atView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown opens on tap only when MyUtils.List_empty returns true for topList.
                // Otherwise, the tap triggers no dropdown from this listener.
                if (MyUtils.List_empty(topList)) {
                    atView.showDropDown();
                }
            }
        });
    }

    /**
     * Values are read as trimmed text, so a blank field becomes an empty string. Hall, room and wc
     * stay strings even though their suggestions are digits.
     */
    private UserHouseModel getUserHouseModel() {
        String area = etUserHouseArea.getText().toString().trim();
        String property = atvUserHouseProperty.getText().toString().trim();
        String hall = atvUserHouseHall.getText().toString().trim();
        String room = atvUserHouseRoom.getText().toString().trim();
        String wc = atvUserHouseWc.getText().toString().trim();
        String status = atvUserHouseStatus.getText().toString().trim();
        String time = atvUserHouseTime.getText().toString().trim();

        UserHouseModel model = new UserHouseModel();
        model.setArea(area);
        model.setProperty(property);
        model.setHall(hall);
        model.setRoom(room);
        model.setWc(wc);
        model.setStatus(status);
        model.setTime(time);
        return model;
    }
}
