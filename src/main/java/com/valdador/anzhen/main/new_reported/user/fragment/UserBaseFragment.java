/*
 * Shows a seven-field form and fills the area field's suggestions from a SOAP request.
 * onCreateView inflates the layout and binds the widgets through ButterKnife before calling
 * initViews, since initViews attaches listeners to the bound fields. initViews reads the login
 * user id, builds the HTTP service and both dialogs, and then calls getArea. getArea sends
 * housingEstateList with that id; on a success code it refills areaList and areaIdList together
 * and hands the names to AutoTextUtils. getUserBaseModel copies the trimmed text of the fields
 * into a UserBaseModel.
 */
package com.valdador.anzhen.main.new_reported.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogTime;
import com.valdador.anzhen.http.ICallback;
import com.valdador.anzhen.http.IHttpService;
import com.valdador.anzhen.http.LoadingDialog;
import com.valdador.anzhen.main.new_reported.user.Utils.AutoTextUtils;
import com.valdador.anzhen.main.new_reported.user.model.ReportedPlotItemModel;
import com.valdador.anzhen.main.new_reported.user.model.ReportedPlotModel;
import com.valdador.anzhen.main.new_reported.user.model.UserBaseModel;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.SharedPreferenceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class UserBaseFragment extends Fragment {
    View convertView;
    @InjectView(R.id.atv_user_base_area)
    AutoCompleteTextView atvUserBaseArea;
    @InjectView(R.id.et_user_base_building)
    EditText etUserBaseBuilding;
    @InjectView(R.id.et_user_base_door)
    EditText etUserBaseDoor;
    @InjectView(R.id.et_user_base_house)
    EditText etUserBaseHouse;
    @InjectView(R.id.et_user_base_apartment)
    EditText etUserBaseApartment;
    @InjectView(R.id.et_user_base_field)
    EditText etUserBaseField;
    @InjectView(R.id.atv_user_base_create_dt)
    AutoCompleteTextView atvUserBaseCreateDt;
    private String loginUserId;
    IHttpService<ReportedPlotModel> iHttpService;
    LoadingDialog dialogLoading;
    DialogTime dialogTime;
    List<String> areaList = new ArrayList<>();
    /**
     * Kept in step with areaList. The entry at index i is the housing estate id for the name at
     * index i, so a chosen name maps back to its id by position.
     */
    List<String> areaIdList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView= inflater.inflate(R.layout.fragment_report_user_base,null);
        ButterKnife.inject(this,convertView);
        initViews();
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the injected widget fields are nulled here to
        // release the destroyed views.
        ButterKnife.reset(this);
    }

    private void initViews(){
        // Read under the key "userInfoId" on each view creation. getArea sends it as loginUserId,
        // so it has to be assigned before getArea runs, as the order in this method ensures.
        loginUserId= SharedPreferenceService.getInstance().get("userInfoId","");
        iHttpService=new IHttpService<>();
        dialogLoading=new LoadingDialog(getActivity());
        // The dialog's callback writes the chosen time string into the create-date field; the Date
        // argument is ignored.
        dialogTime=new DialogTime(getActivity(), new DialogTime.ClickBackInterface() {
            @Override
            public void callBackFunction(Date mData, String mTime) {
                atvUserBaseCreateDt.setText(mTime);
            }
        });
        atvUserBaseCreateDt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each time the dialog opens, it receives the field's current trimmed text.
                dialogTime.showBrithDataDialog(atvUserBaseCreateDt.getText().toString().trim());
            }
        });
        atvUserBaseArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        getArea();

    }

    private void getArea(){
        // Started before the request; both onSuccess and onError stop it, so either outcome closes
        // the dialog.
        dialogLoading.startLodingDialog();
        SoapObject soapObject=new SoapObject(AddressManager.get("namespace"),"housingEstateList");
        soapObject.addProperty("loginUserId",loginUserId);
        iHttpService.doHttp(soapObject, "housing", ReportedPlotModel.class, new ICallback<ReportedPlotModel>() {
            @Override
            public void onSuccess(ReportedPlotModel obj) {
                try {
                    dialogLoading.stopLodingDialog();
                    // Only the code "1000" refreshes the suggestions. Any other code leaves the
                    // earlier lists untouched, with the loading dialog already closed.
                    if("1000".equals(obj.getCode())){
                        List<ReportedPlotItemModel> list=obj.getList();
                        // Both lists are cleared together so a repeat call replaces entries rather
                        // than appending. If two estates come back twice, each list ends with two
                        // entries, not four.
                        areaList.clear();
                        areaIdList.clear();
                        for (ReportedPlotItemModel model:list){
                            areaList.add(model.getHousingEstateName());
                            areaIdList.add(model.getHousingEstateId());
                        }
                        AutoTextUtils.showAutoTxt(getActivity(),atvUserBaseArea,areaList);
                    }

                } catch (Exception e) {
                    // Any exception here is printed and swallowed, and the fragment simply carries
                    // on without new suggestions. This includes a null list from getList, which
                    // makes the loop throw.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                try {
                    // A failure while stopping the dialog is printed, so the error callback itself
                    // never throws.
                    dialogLoading.stopLodingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }





    /**
     * Each value is trimmed, so a field holding only spaces yields an empty string. Nothing is
     * validated or converted before it is set on the model.
     */
    private UserBaseModel getUserBaseModel(){
        String area=atvUserBaseArea.getText().toString().trim();
        String building=etUserBaseBuilding.getText().toString().trim();
        String door=etUserBaseDoor.getText().toString().trim();
        String house=etUserBaseHouse.getText().toString().trim();
        String apartment=etUserBaseApartment.getText().toString().trim();
        String field=etUserBaseField.getText().toString().trim();
        String createDt=atvUserBaseCreateDt.getText().toString().trim();

        UserBaseModel model=new UserBaseModel();
        model.setArea(area);
        model.setBuilding(building);
        model.setDoor(door);
        model.setHouse(house);
        model.setApartment(apartment);
        model.setField(field);
        model.setCreateDt(createDt);
        return model;
    }
}
