/*
 * Shows and collects a shop's base details: name, legal representative, an enterprise type chosen
 * from six checkboxes (the last with free text), address and phone. onCreateView inflates and
 * binds the widgets, sets their titles, registers a receiver and refills the form from
 * AllShopSave. onResume attaches the checkbox callbacks, which keep checkTypeCommList as the
 * record of the chosen type. save copies the form into AllShopSave, both on destroy and when the
 * PEPORTED_SHOP_BASE broadcast arrives; on that broadcast the stored data is then submitted
 * through HttpReportedSaveService, and the result code decides whether the host activity finishes.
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
import com.valdador.anzhen.main.reported.shop.viewComm.ShopBaseSave;
import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.CheckBoxEdtView;
import com.valdador.anzhen.view.CheckBoxView;
import com.valdador.anzhen.view.EditMultTxtView;
import com.valdador.anzhen.view.EditTxtView;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报基础信息页面
 */
public class ShopBaseFragment extends Fragment {
    /**
     * Action string that registerBoradcastReceiver filters on; sending an Intent with this action
     * triggers the save-and-submit path in mBroadcastReceiver.
     */
    public static final String PEPORTED_SHOP_BASE = "android.intent.ShopBase" ;
    //控件
    protected final Activity context = getActivity() ;
    /**
     * Each annotation pairs a field with a layout id for ButterKnife; initView also assigns these
     * fields with findViewById, so they are set even if injection throws.
     */
    @InjectView(R.id.viewEdtName) EditMultTxtView viewEdtName;
    @InjectView(R.id.viewEdtLaw) EditTxtView viewEdtLaw;
    @InjectView(R.id.viewFamilyOwned) CheckBoxView viewFamilyOwned;
    @InjectView(R.id.viewFamilyPrivate) CheckBoxView viewFamilyPrivate;
    @InjectView(R.id.viewFamilyUnit) CheckBoxView viewFamilyUnit;
    @InjectView(R.id.viewFamilyCause) CheckBoxView viewFamilyCause;
    @InjectView(R.id.viewFamilyIntermediary) CheckBoxView viewFamilyIntermediary;
    @InjectView(R.id.viewFamilyOther) CheckBoxEdtView viewFamilyOther;
    @InjectView(R.id.viewEdtAddress) EditMultTxtView viewEdtAddress;
    @InjectView(R.id.viewEdtPhone) EditTxtView viewEdtPhone;
    private List<String> autoListTime, autoListPlot;

    //变量
    private CheckTypeComm checkTypeComm;
    /**
     * Record of the selected enterprise type as CheckTypeComm entries, created in Init, edited by
     * the checkbox callbacks and written out by save; entries are never removed singly, the whole
     * list is cleared on deselect.
     */
    private List<CheckTypeComm> checkTypeCommList;
    /**
     * Scratch value shared by all click callbacks, holding the clicked box's state read before
     * setCheckBoxInit clears every box.
     */
    private boolean isCheck = false ;

    private View view;
    private Intent intent ;
    private Bundle bundle ;
    private ShopBaseSave shopBaseSave ;
    //MODE接口
    private LoginMode loginMode ;
    private DefaultMode defaultMode ;
    private Shoplist shoplist ;
    /**
     * Kept so the previous watcher can be removed before a new one is attached; otherwise each
     * re-selection of Other would stack another listener.
     */
    private TextWatcher otherWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through a clone of the inflater bound to AppTheme, so the layout uses that
        // theme whatever the host activity's theme is.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
            view = inflater.cloneInContext(contextThemeWrapper)
                    .inflate(R.layout.fm_shop_base, container, false);
        try{
            // Replaces this thread's StrictMode policy with one that permits everything; onReceive
            // for a receiver registered this way runs on the main thread, so the blocking save
            // call made there is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build() ;
            StrictMode.setThreadPolicy(policy);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // Injection failures are only printed; initView assigns the same fields afterwards
            // either way.
            ButterKnife.inject(view);
        }catch(Exception e){
            e.printStackTrace();
        }
        try{
            // If arguments are missing or of another type, the exception is printed and both
            // fields stay null; the receiver's later use of them sits inside its own try, so the
            // failure ends as the save-failed toast.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            shoplist = (Shoplist) getArguments().getSerializable("shoplist");
        }catch(Exception e){
            e.printStackTrace();
        }

        // Order matters: initView must assign the widgets before Init sets titles on them, and
        // Init must create checkTypeCommList before any callback can touch it.
        initView() ;
        Init() ;
        registerBoradcastReceiver() ;
        setView() ;
		return view;
	}
    @Override
    public void onResume() {
        super.onResume();
        // Callbacks are attached on every resume rather than once; each pass also hides the Other
        // text field again.
        initCheckBox() ;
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
        // Saves before unregistering, so the last form state reaches AllShopSave even when no
        // broadcast was received.
        save() ;
        try{
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, hence the catch.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }catch(Exception e){
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy", "Destroy");
    }
    private void initView(){
        try{
            viewEdtName = (EditMultTxtView) view.findViewById(R.id.viewEdtName) ;
            viewEdtLaw = (EditTxtView) view.findViewById(R.id.viewEdtLaw) ;

            viewFamilyOwned = (CheckBoxView) view.findViewById(R.id.viewFamilyOwned) ;
            viewFamilyPrivate = (CheckBoxView) view.findViewById(R.id.viewFamilyPrivate) ;
            viewFamilyUnit = (CheckBoxView) view.findViewById(R.id.viewFamilyUnit) ;
            viewFamilyCause = (CheckBoxView) view.findViewById(R.id.viewFamilyCause) ;
            viewFamilyIntermediary = (CheckBoxView) view.findViewById(R.id.viewFamilyIntermediary) ;
            viewFamilyOther = (CheckBoxEdtView) view.findViewById(R.id.viewFamilyOther) ;
            viewEdtAddress = (EditMultTxtView) view.findViewById(R.id.viewEdtAddress) ;
            viewEdtPhone = (EditTxtView) view.findViewById(R.id.viewEdtPhone) ;

            viewEdtPhone.setEdtTheme(2);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    private void Init(){
        // A fresh empty list per view creation, so selections from an earlier view are not carried
        // over.
        checkTypeCommList = new ArrayList<>() ;
        viewEdtName.setTxtTitleText("    商户名称:");
        viewEdtLaw.setTxtTitleText("法定代表人:");

        viewFamilyOwned.setTextViewText("国有企业");
        viewFamilyPrivate.setTextViewText("私营企业");
        viewFamilyUnit.setTextViewText("个体户");
        viewFamilyCause.setTextViewText("事业单位");
        viewFamilyIntermediary.setTextViewText("中介机构");
        viewFamilyOther.setTextViewText("其他");

        viewEdtAddress.setTxtTitleText("    办公地址:");
        viewEdtPhone.setTxtTitleText("    联系电话:");
        viewEdtName.setDotVisiable(true);
    }
    private void initCheckBox(){
        // Each box acts like one radio button: the clicked state is read first, setCheckBoxInit
        // clears all six, then only the clicked box is set back. For example, with Private ticked,
        // tapping Owned reads true, clears everything, re-ticks Owned alone and records its title
        // through initCheck.
        viewFamilyOwned.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyOwned.getCheckBoxSelect() ;
                setCheckBoxInit() ;
                viewFamilyOwned.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyOwned);
            }

            @Override
            public void callBackDoNoting(CheckBox m_checkBox) {
                initCheck(m_checkBox.isChecked(),viewFamilyOwned);
            }

        });
        viewFamilyUnit.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyUnit.getCheckBoxSelect() ;
                setCheckBoxInit() ;
                viewFamilyUnit.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyUnit);
            }

            @Override
            public void callBackDoNoting(CheckBox m_checkBox) {
                initCheck(m_checkBox.isChecked(),viewFamilyUnit);
            }

        });
        viewFamilyPrivate.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyPrivate.getCheckBoxSelect() ;
                setCheckBoxInit() ;
                viewFamilyPrivate.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyPrivate);
            }

            @Override
            public void callBackDoNoting(CheckBox m_checkBox) {
                initCheck(m_checkBox.isChecked(),viewFamilyPrivate);
            }

        });
        viewFamilyCause.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyCause.getCheckBoxSelect() ;
                setCheckBoxInit() ;
                viewFamilyCause.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyCause);
            }

            @Override
            public void callBackDoNoting(CheckBox m_checkBox) {
                initCheck(m_checkBox.isChecked(),viewFamilyCause);
            }

        });
        viewFamilyIntermediary.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyIntermediary.getCheckBoxSelect() ;
                setCheckBoxInit() ;
                viewFamilyIntermediary.setIsCheck(isCheck);
                initCheck(isCheck,viewFamilyIntermediary);
            }

            @Override
            public void callBackDoNoting(CheckBox m_checkBox) {
                initCheck(m_checkBox.isChecked(),viewFamilyIntermediary);
            }

        });
        // The Other text field stays hidden until Other is selected through one of its callbacks.
        viewFamilyOther.getEditText().setVisibility(View.GONE);
        viewFamilyOther.setCheckBoxClick(new CheckBoxEdtView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                isCheck = viewFamilyOther.getCheckBoxSelect() ;
                setCheckBoxInit() ;
                viewFamilyOther.setIsCheck(isCheck);
                // Selecting Other shows its text field and hooks a watcher so typed text flows
                // into the current entry; deselecting hides the field and clears the whole list.
                if (isCheck) {
                    viewFamilyOther.getEditText().setVisibility(View.VISIBLE);
                    viewFamilyOther.getEditText().removeTextChangedListener(otherWatcher);
                    viewFamilyOther.getEditText().addTextChangedListener(otherWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Reads checkTypeComm at the moment of the text change, so it updates
                            // the entry assigned just after this watcher is attached.
                            checkTypeComm.setContent(viewFamilyOther.getEdtContent());
                        }

                    });
                    // The entry's type is the box title; its content arrives later, only through
                    // the watcher as the user types.
                    checkTypeComm = new CheckTypeComm();
                    checkTypeComm.setType(viewFamilyOther.getTitleTxt());
                    // When MyUtils.List_empty returns false the entry is appended; otherwise it
                    // replaces index 0.
                    if (!MyUtils.List_empty(checkTypeCommList)) {
                        checkTypeCommList.add(checkTypeComm);
                    } else {
                        checkTypeCommList.set(0, checkTypeComm);
                    }
                } else {
                    viewFamilyOther.getEditText().setVisibility(View.GONE);
                    checkTypeCommList.clear();
                }
            }

            @Override
            public void callBackDoNothing(CheckBox m_checkBox) {
                // Unlike the click path, this one also copies the text already in the field into
                // the new entry straight away.
                if (m_checkBox.isChecked()) {
                    viewFamilyOther.getEditText().setVisibility(View.VISIBLE);
                    viewFamilyOther.getEditText().removeTextChangedListener(otherWatcher);
                    viewFamilyOther.getEditText().addTextChangedListener(otherWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            checkTypeComm.setContent(viewFamilyOther.getEdtContent());
                        }

                    });
                    checkTypeComm = new CheckTypeComm();
                    checkTypeComm.setType(viewFamilyOther.getTitleTxt());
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
     * Records or drops one checkbox's type. A checked box gets a new entry titled after the box,
     * appended or placed at index 0 depending on MyUtils.List_empty; an unchecked box causes the
     * whole list to be cleared if any entry has the same title.
     */
    public void initCheck(boolean booTemp, CheckBoxView m_viewFamilyName ){
        checkTypeComm = new CheckTypeComm();
        checkTypeComm.setType(m_viewFamilyName.getTitleTxt());
        if(booTemp){
            if(!MyUtils.List_empty(checkTypeCommList)){
                checkTypeCommList.add(checkTypeComm);
            }else{
                checkTypeCommList.set(0,checkTypeComm) ;
            }
        }else{
            // Clearing happens at the first matching entry and the loop stops at once; with no
            // match, for example an empty list, nothing changes.
            for (CheckTypeComm model : checkTypeCommList) {
                if (checkTypeComm.getType().equals(model.getType())) {
                    checkTypeCommList.clear();
                    break;
                }
            }
        }
    }
    /**
     * Unticks all six boxes and hides Other's text field; callers set the clicked box back
     * afterwards.
     */
    private void setCheckBoxInit(){
        viewFamilyOwned.setIsCheck(false);
        viewFamilyPrivate.setIsCheck(false);
        viewFamilyUnit.setIsCheck(false);
        viewFamilyCause.setIsCheck(false);
        viewFamilyIntermediary.setIsCheck(false);
        viewFamilyOther.setIsCheck(false);
        viewFamilyOther.getEditText().setVisibility(View.GONE);
    }
    /**
     * Ticks the box whose title text equals the stored type, and for Other also restores the saved
     * text; an unknown type matches no case and does nothing, while a null type throws, as a
     * String switch does.
     */
    private void setViewFamilyType(CheckTypeComm m_checkTypeComm){
        switch(m_checkTypeComm.getType()){
            case "国有企业":
                viewFamilyOwned.setIsCheck(true);
                break ;
            case "私营企业":
                viewFamilyPrivate.setIsCheck(true);
                break ;
            case "个体户":
                viewFamilyUnit.setIsCheck(true);
                break ;
            case "事业单位":
                viewFamilyCause.setIsCheck(true);
                break ;
            case "中介机构":
                viewFamilyIntermediary.setIsCheck(true);
                break ;
            case "其他":
                viewFamilyOther.setIsCheck(true);
                viewFamilyOther.setEdtTxt(m_checkTypeComm.getContent());
                break ;
        }
    }
    /**
     * Registers against the host activity, so the receiver lives until onDestroy unregisters it; a
     * second call without unregistering would register it again.
     */
    public void registerBoradcastReceiver() {
        final IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_SHOP_BASE);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 广播接收者接收广播，保存并上报商户基础信息
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Flow on the shop-base action: save the form into AllShopSave, then submit it with
            // the user id from loginMode, the registration id from shoplist and the stored
            // registration status.
            String action = intent.getAction();
            switch (action) {
                case PEPORTED_SHOP_BASE:
                    try{
                        LogUtil.LogError("收到广播", "Base基础信息");
                        save() ;
                        DefaultMode defaultMode = HttpReportedSaveService.saveShopReported(getActivity(), loginMode.getUserInfoId(), shoplist.getMerchantRegisterId(), AllShopSave.getRegistrationStatus_Shop()) ;
                        // A code of 9999 shows a toast asking for the shop name and returns
                        // without saving the token; any other code saves the token and shows the
                        // description, and only 1000 also finishes the host activity.
                        if("9999".equals(defaultMode.getCode())){
                            Util.toastMsg("请输入商户名称");
                            return  ;
                        }else{
                            StringUtil.saveToken(defaultMode.getToken());
                            StringUtil.showDesc(defaultMode.getDesc());
                            if ("1000".equals(defaultMode.getCode())){
                                getActivity().finish() ;
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        // Any exception, including a null loginMode or shoplist or a failed call,
                        // ends here with a generic save-failed toast.
                        Util.toastMsg("保存失败");
                    }
                    break ;
                default:
                    break ;
            }
        }
    };
    private void setView(){
        List <CheckTypeComm> familyTypeList = new ArrayList<CheckTypeComm>() ;
        shopBaseSave = new ShopBaseSave() ;
        // The stored ShopBaseSave replaces the one just created, so the form shows whatever save
        // last put in AllShopSave.
        shopBaseSave = AllShopSave.getShopBaseSave() ;
        familyTypeList = shopBaseSave.getFamilyTypeList() ;
        viewEdtName.setEdtTxt(shopBaseSave.getStrName());
        viewEdtLaw.setEdtTxt(shopBaseSave.getStrLaw());
        // Boxes are restored only when MyUtils.List_empty returns true; each entry runs through
        // setViewFamilyType, so with several entries every matching box is ticked.
        if(MyUtils.List_empty(familyTypeList)){
            for(int i = 0 ;i < familyTypeList.size(); i++){
                setViewFamilyType(familyTypeList.get(i));
            }
        }
        viewEdtAddress.setEdtTxt(shopBaseSave.getStrAddress());
        viewEdtPhone.setEdtTxt(shopBaseSave.getStrPhone());

    }
    private void save(){
        // A fresh ShopBaseSave is built on each call from the current widget text and
        // checkTypeCommList, so nothing from an earlier save lingers in it.
        shopBaseSave = new ShopBaseSave() ;
        shopBaseSave.setFamilyTypeList(checkTypeCommList);
        shopBaseSave.setStrAddress(viewEdtAddress.getEdtContent());
        shopBaseSave.setStrPhone(viewEdtPhone.getEdtContent());
        shopBaseSave.setStrName(viewEdtName.getEdtContent());
        shopBaseSave.setStrLaw(viewEdtLaw.getEdtContent());
        AllShopSave.setShopBaseSave(shopBaseSave);
    }
}
