/*
 * Edits a shop's operating scope and its single operating status, and keeps both in the shared
 * AllShopSave store. On creation it inflates the layout, binds the widgets, reads the login and
 * shop objects from the arguments, labels the widgets and fills them from the stored
 * ShopManageSave; onResume then installs the click handlers. The six status check boxes act as one
 * choice: a click clears all of them, restores the clicked one and records its label as a
 * CheckTypeComm in checkTypeCommList. save copies that list and the scope text back into
 * AllShopSave, both on destroy and when the shop-manage broadcast asks for the whole shop record
 * to be uploaded.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopManageSave;
import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.CheckBoxEdtView;
import com.valdador.anzhen.view.CheckBoxView;
import com.valdador.anzhen.view.EditMultTxtView;

import java.util.ArrayList;
import java.util.List;

public class ShopManageFrament extends Fragment {

    private View view;
    protected final Activity context = getActivity();

    @InjectView(R.id.viewEdtScope)
    EditMultTxtView viewEdtScope;

    @InjectView(R.id.viewFamilyNormal)
    CheckBoxView viewFamilyNormal; //正常经营
    @InjectView(R.id.viewFamilyBuild)
    CheckBoxView viewFamilyBuild; //在建
    @InjectView(R.id.viewFamilyPlan)
    CheckBoxView viewFamilyPlan; //拟建
    @InjectView(R.id.viewFamilyStop)
    CheckBoxView viewFamilyStop; //关停
    @InjectView(R.id.viewFamilyWait)
    CheckBoxView viewFamilyWait; //待拆迁
    @InjectView(R.id.viewFamilyOther)
    CheckBoxEdtView viewFamilyOther; //其他


    private LoginMode loginMode;

    private Bundle bundle;
    private Intent intent;

    /**
     * Holds the state read from the clicked box in the most recent callBackFunction. All six
     * handlers share this field.
     */
    private boolean isCheck = false;
    private DefaultMode defaultMode;
    /**
     * Status entries recorded by the check box handlers. save stores this list, so it becomes the
     * family type list held by AllShopSave.
     */
    private List<CheckTypeComm> checkTypeCommList;
    private ShopManageSave shopManageSave;
    /**
     * The entry most recently created by initCheck or by the Other handlers. The Other text
     * watcher writes into whatever object this field holds at the moment the text changes.
     */
    private CheckTypeComm checkTypeComm;
    private List<String> autoListTime,autoListPlot;
    private Shoplist shoplist;
    /**
     * Kept so that the watcher added on an earlier click can be removed before a new one is
     * attached, leaving only the latest one on the Other edit text.
     */
    private TextWatcher otherWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating through a clone bound to a ContextThemeWrapper applies AppTheme to this layout
        // whatever the host activity's theme is.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        view = localInflater.inflate(R.layout.fm_shop_manage, container, false);

        try {
            // permitAll lifts the StrictMode checks for the calling thread. That is the main
            // thread, where the receiver below calls saveShopReported and waits for its result.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            ButterKnife.inject(view);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Missing arguments or wrong types are caught here and leave loginMode or shoplist
            // null. The receiver's upload then ends in its own catch.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            shoplist = (Shoplist) getArguments().getSerializable("shoplist");

        }catch (Exception e){
            e.printStackTrace();
        }

        // initView must run first, because Init and setView both call methods on the widget fields
        // it assigns.
        initView();
        Init();
        registerBoradcastReceiver();
        setView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Handlers are set up here rather than in onCreateView, so they are installed again on
        // every resume. This also hides the Other edit field each time.
        initCheckBox();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.LogError("Pause", "Pause");

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.LogError("Stop", "Stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes the current choices back to AllShopSave before the fragment goes away, so
        // ShopManageLookFragment and later uploads read them.
        save();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; the catch only logs it.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy", "Destroy");
    }

    private void initView(){
        try {
            // Assigns the same fields the ButterKnife injector covers, directly from the inflated
            // view.
            viewEdtScope = (EditMultTxtView) view.findViewById(R.id.viewEdtScope);//经营范围
            viewFamilyNormal = (CheckBoxView) view.findViewById(R.id.viewFamilyNormal); //正常经营
            viewFamilyBuild = (CheckBoxView) view.findViewById(R.id.viewFamilyBuild); //在建
            viewFamilyPlan = (CheckBoxView) view.findViewById(R.id.viewFamilyPlan); //拟建
            viewFamilyStop = (CheckBoxView) view.findViewById(R.id.viewFamilyStop); //关停
            viewFamilyWait = (CheckBoxView) view.findViewById(R.id.viewFamilyWait); //待拆迁
            viewFamilyOther = (CheckBoxEdtView) view.findViewById(R.id.viewFamilyOther); //其他
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void  Init(){
        // Created empty for each new view. Only the check box handlers add to it.
        checkTypeCommList = new ArrayList<>();
        // setViewFamilyType matches stored types against these same literal strings, so changing a
        // label needs the matching case changed too.
        viewEdtScope.setTxtTitleText("经营范围:");
        viewFamilyNormal.setTextViewText("正常经营");
        viewFamilyBuild.setTextViewText("在建");
        viewFamilyPlan.setTextViewText("拟建");
        viewFamilyStop.setTextViewText("关闭");
        viewFamilyWait.setTextViewText("待拆迁");
        viewFamilyOther.setTextViewText("其他");
    }
    public void initCheckBox(){

        viewFamilyNormal.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                // Read the clicked box's state, clear all six boxes, then put back only this box's
                // state, so at most one status stays checked. initCheck then records or removes
                // the entry.
                isCheck = viewFamilyNormal.getCheckBoxSelect();
                setCheckBoxInit();
                viewFamilyNormal.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyNormal);
            }

            @Override
            public void callBackDoNoting(CheckBox cb) {
                // Gets the CheckBox itself and records its checked state without clearing the
                // other boxes.
                initCheck(cb.isChecked(),viewFamilyNormal);

            }
        });

        viewFamilyBuild.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyBuild.getCheckBoxSelect();
                setCheckBoxInit();
                viewFamilyBuild.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyBuild);
            }

            @Override
            public void callBackDoNoting(CheckBox cb) {
                initCheck(cb.isChecked(),viewFamilyBuild);

            }
        });

        viewFamilyPlan.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyPlan.getCheckBoxSelect();
                setCheckBoxInit();
                viewFamilyPlan.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyPlan);
            }

            @Override
            public void callBackDoNoting(CheckBox cb) {
                initCheck(cb.isChecked(),viewFamilyPlan);

            }
        });

        viewFamilyStop.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyStop.getCheckBoxSelect();
                setCheckBoxInit();
                viewFamilyStop.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyStop);
            }

            @Override
            public void callBackDoNoting(CheckBox cb) {
                initCheck(cb.isChecked(),viewFamilyStop);

            }
        });

        viewFamilyWait.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyWait.getCheckBoxSelect();
                setCheckBoxInit();
                viewFamilyWait.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyWait);
            }

            @Override
            public void callBackDoNoting(CheckBox cb) {
                initCheck(cb.isChecked(),viewFamilyWait);

            }
        });
        // The Other text field starts hidden and is shown only while Other is checked.
        viewFamilyOther.getEditText().setVisibility(View.GONE);

        viewFamilyOther.setCheckBoxClick(new CheckBoxEdtView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyOther.getCheckBoxSelect();
                setCheckBoxInit();
                viewFamilyOther.setIsCheck(isCheck);
                checkTypeComm = new CheckTypeComm();
                if(isCheck){
                    viewFamilyOther.getEditText().setVisibility(View.VISIBLE);
                    // Detach the watcher left by any earlier click before adding a new one.
                    // Otherwise every check would stack another watcher on the same field.
                    viewFamilyOther.getEditText().removeTextChangedListener(otherWatcher);
                    viewFamilyOther.getEditText().addTextChangedListener(otherWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Reads the checkTypeComm field when the text changes. The text
                            // therefore goes into the entry assigned a few lines below, not into
                            // the one created just before this watcher.
                            checkTypeComm.setContent(viewFamilyOther.getEdtContent());
                        }
                    });

                    checkTypeComm = new CheckTypeComm();
                    checkTypeComm.setType(viewFamilyOther.getTitleTxt());

                    // Appends the entry when MyUtils.List_empty returns false, and otherwise
                    // writes it at index 0.
                    if(!MyUtils.List_empty(checkTypeCommList)){
                        checkTypeCommList.add(checkTypeComm);
                    } else {
                        checkTypeCommList.set(0,checkTypeComm);
                    }

                }else{
                    // Unchecking Other hides its text field and empties the whole list, not just
                    // the Other entry.
                    viewFamilyOther.getEditText().setVisibility(View.GONE);
                    checkTypeCommList.clear();
                }
            }

            @Override
            public void callBackDoNothing(CheckBox cb) {


                if (cb.isChecked()) {

                    checkTypeComm = new CheckTypeComm();

                    viewFamilyOther.getEditText().setVisibility(View.VISIBLE);
                    viewFamilyOther.getEditText().removeTextChangedListener(otherWatcher);
                    viewFamilyOther.getEditText().addTextChangedListener(otherWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            checkTypeComm.setContent(viewFamilyOther.getEdtContent());
                        }
                    });
                    checkTypeComm.setType(viewFamilyOther.getTitleTxt());
                    // Unlike callBackFunction, this path copies the text already in the field into
                    // the new entry right away, without waiting for an edit.
                    checkTypeComm.setContent(viewFamilyOther.getEdtContent());
                    if (!MyUtils.List_empty(checkTypeCommList)) {
                        checkTypeCommList.add(checkTypeComm);
                    } else {
                        checkTypeCommList.set(0, checkTypeComm);
                    }
                }

            }
        });
    }

    /**
     * Builds an entry named after the box's title. When the box is checked, the entry is appended
     * or written at index 0, as in the Other handler. When it is unchecked, finding any entry of
     * the same type clears the entire list, so with one status selected the list ends empty.
     */
    public void initCheck(boolean isCheck,CheckBoxView checkBoxView){
        checkTypeComm = new CheckTypeComm();
        checkTypeComm.setType(checkBoxView.getTitleTxt());
        if(isCheck){
            if(!MyUtils.List_empty(checkTypeCommList)){
                checkTypeCommList.add(checkTypeComm);
            } else {
                checkTypeCommList.set(0,checkTypeComm);
            }
        } else {
            for (CheckTypeComm m_checkTypeComm:
                 checkTypeCommList) {
                if(checkTypeComm.getType().equals(m_checkTypeComm.getType())){
                    checkTypeCommList.clear();
                    // the list was changed, so the iteration must stop here
                    break;
                }

            }
        }

    }

    /**
     * Unchecks all six boxes and hides the Other field. Each caller then re-checks only the
     * clicked box.
     */
    private void setCheckBoxInit(){
        viewFamilyNormal.setIsCheck(false);
        viewFamilyBuild.setIsCheck(false);
        viewFamilyPlan.setIsCheck(false);
        viewFamilyStop.setIsCheck(false);
        viewFamilyWait.setIsCheck(false);
        viewFamilyOther.setIsCheck(false);
        viewFamilyOther.getEditText().setVisibility(View.GONE);
    }

    /**
     * Restores one saved entry onto its box, and Other also gets its saved text. A type that
     * matches no case changes nothing. The Stop box is matched by 关闭, the label Init gives it.
     */
    private void setViewFamilyType(CheckTypeComm m_checkTypeComm ){
        switch (m_checkTypeComm.getType()){
            case "正常经营":
                viewFamilyNormal.setIsCheck(true);
                break;
            case "在建":
                viewFamilyBuild.setIsCheck(true);
                break;
            case "拟建":
                viewFamilyPlan.setIsCheck(true);
                break;
            case "关闭":
                viewFamilyStop.setIsCheck(true);
                break;
            case "待拆迁":
                viewFamilyWait.setIsCheck(true);
                break;
            case "其他":
                viewFamilyOther.setIsCheck(true);
                viewFamilyOther.setEdtTxt(m_checkTypeComm.getContent());
                break;
        }
    }

    /**
     * Action string the receiver listens for. A sender must broadcast exactly this value to
     * trigger the save and upload.
     */
    public static final String PEPORTED_SHOP_MANAGE = "android.intent.ShopManage";
    public void registerBoradcastReceiver() {
        IntentFilter  myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_SHOP_MANAGE);
        // Registered on the host activity, so the receiver stays active until onDestroy
        // unregisters it.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){
                case PEPORTED_SHOP_MANAGE:
                    try {
                        LogUtil.LogError("收到广播","Manage经营管理信息");
                        // save runs first so the shared store holds the latest form values before
                        // AllShopSave.getRegistrationStatus_Shop() is read for the upload with the
                        // user and merchant ids.
                        save();


                        DefaultMode defaultMode = HttpReportedSaveService.saveShopReported(getActivity(),loginMode.getUserInfoId(), shoplist.getMerchantRegisterId(), AllShopSave.getRegistrationStatus_Shop());
                        // Code 9999 only shows a prompt for the merchant name. Any other code
                        // stores the returned token and shows its description, and code 1000 also
                        // closes the host activity.
                        if ("9999".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入商户名称");
                        } else {
                            StringUtil.saveToken(defaultMode.getToken());
                            StringUtil.showDesc(defaultMode.getDesc());
                            if ("1000".equals(defaultMode.getCode())) {
                                getActivity().finish();
                        }
                     }
                    break;
                    }catch (Exception e){
                        e.printStackTrace();
                        Util.toastMsg("保存失败");
                    }
            }
        }
    };
    /**
     * Fills the form from the stored ShopManageSave: first the scope text, then each saved status
     * entry onto its box. The loop runs only when MyUtils.List_empty returns true for the list.
     */
    private void setView(){
        List<CheckTypeComm> list = new ArrayList<>();
        shopManageSave = new ShopManageSave();
        shopManageSave = AllShopSave.getShopManageSave();
        list = shopManageSave.getFamilyTypeList();
        viewEdtScope.setEdtTxt(shopManageSave.getStrScope());
        if(MyUtils.List_empty(list)) {
            for (int i = 0; i < list.size(); i++) {
                setViewFamilyType(list.get(i));
            }
        }
    }
    private void save(){
        // Replaces the stored ShopManageSave with a new one built from the current list and scope
        // text, so anything the previous one held is dropped.
        shopManageSave = new ShopManageSave();
        shopManageSave.setFamilyTypeList(checkTypeCommList);
        shopManageSave.setStrScope(viewEdtScope.getEdtContent());
        AllShopSave.setShopManageSave(shopManageSave);
    }
}
