/*
 * Lets the user edit a shop report's extra details (industry category, registered capital, staff
 * count, founding date and registered address) and submit them. onCreateView inflates the layout,
 * finds the views, sets their titles and the date picker, registers a broadcast receiver and then
 * fills the fields from the ShopMoreSave held by AllShopSave; that order matters because each
 * later step uses the views found earlier. save() writes the field contents back to AllShopSave.
 * It runs when the fragment is destroyed and when the PEPORTED_SHOP_MORE broadcast arrives. On
 * that broadcast the report is also sent with the loginMode and shoplist taken from the arguments.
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
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogTime;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopMoreSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.AutoTxtClickView;
import com.valdador.anzhen.view.EditMultSpecialView;
import com.valdador.anzhen.view.EditMultTxtView;
import com.valdador.anzhen.view.EditTxtView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ShopMoreFragment extends Fragment {
    /**
     * Action of the broadcast this fragment listens for; sending it makes the fragment save its
     * fields and submit the report.
     */
    public static final String PEPORTED_SHOP_MORE = "android.intent.ShopMore";//广播
    protected final Activity context = getActivity();

    @InjectView(R.id.viewEdtCategory)
    EditTxtView viewEdtCategory;
    @InjectView(R.id.viewEdtCapital)
    EditMultSpecialView viewEdtCapital;
    @InjectView(R.id.viewEdtNum)
    EditTxtView viewEdtNum;
    @InjectView(R.id.viewAutoTime)
    AutoTxtClickView viewAutoTime;
    @InjectView(R.id.viewEdtAddress)
    EditMultTxtView viewEdtAddress;

    private ShopMoreSave shopMoreSave;
    private DefaultMode defaultMode;
    private LoginMode loginMode;
    private DialogTime dialogTime;
    private Shoplist shoplist;

    private View view;
    private Bundle bundle;
    private Intent intent;
    private List<String> autoListNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating through a ContextThemeWrapper applies AppTheme to this layout, whatever theme
        // the host activity uses.
        Context contextThemeWarpper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);// 这里应用自己的样式主题
        view = inflater.cloneInContext(contextThemeWarpper).inflate(
                R.layout.fm_shop_more, container, false);
        // Relaxes StrictMode for the current thread so that disk or network access that StrictMode
        // would flag is allowed on it.
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        // The fields are assigned again in initView by findViewById, so they are set even if this
        // injection fails.
        try {
            ButterKnife.inject(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the arguments or either key are missing, the fields stay null; a later broadcast then
        // fails inside the receiver's try block and shows the save-failed toast.
        try {
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            shoplist = (Shoplist) getArguments().getSerializable("shoplist");
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
        Init();
        registerBoradcastReceiver();
        setView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Saving here keeps the user's edits in AllShopSave after the fragment is gone, so setView
        // can restore them next time.
        save();
        // The receiver is registered in onCreateView, and unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so the call is guarded.
        try {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy", "Destroy");
    }

    //**************************************初始化***************************************************************
    private void initView() {
        try {
            viewEdtCategory = (EditTxtView) view.findViewById(R.id.viewEdtCategory);
            viewEdtCapital = (EditMultSpecialView) view.findViewById(R.id.viewEdtCapital);
            viewEdtNum = (EditTxtView) view.findViewById(R.id.viewEdtNum);
            viewEdtAddress = (EditMultTxtView) view.findViewById(R.id.viewEdtAddress);
            viewAutoTime = (AutoTxtClickView) view.findViewById(R.id.viewAutoTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Init() {

        // The dialog's callback writes the chosen time string into the founding-date view.
        dialogTime = new DialogTime(getActivity(), new DialogTime.ClickBackInterface() {//时间
            @Override
            public void callBackFunction(Date data, String Time) {
                viewAutoTime.setAutoTxtText(Time);
            }
        });
        viewEdtCategory.setTxtTitleText("行业类别:");

        viewEdtAddress.setTxtTitleText("注册地址:");

        viewEdtCapital.setTxtTitleText("注册资本:");
        viewEdtCapital.setEdtHintTxt("(万元)");
        viewEdtCapital.setEdtTheme(2);

        viewEdtNum.setTxtTitleText("员工人数:");
        viewEdtNum.setEdtTheme(2);

        viewAutoTime.setTxtText("成立日期:");
        // Tapping the date row opens the date dialog seeded with the text currently shown, so the
        // picker starts from the existing value.
        viewAutoTime.showAutoTxt(getActivity(), "", new AutoTxtClickView.CallBackInterface() {//选择时间
            @Override
            public void callBackFunction() {
                dialogTime.showBrithDataDialog(viewAutoTime.getResultAutoTxt());
            }
        });

        initList();
    }

    private void initList() {
    }

    /**
     * Registered on the host activity, so the receiver gets the broadcast from creation of the
     * view until onDestroy unregisters it.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_SHOP_MORE);

        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    private void setView() {
        shopMoreSave = new ShopMoreSave();
        // Values come from the shared AllShopSave object, so a recreated fragment shows whatever
        // save() last stored.
        shopMoreSave = AllShopSave.getShopMoreSave();
        viewEdtNum.setEdtTxt(shopMoreSave.getStrNum());
        viewEdtAddress.setEdtTxt(shopMoreSave.getStrAddress());
        // BigDecimal.toPlainString turns scientific notation into plain digits, e.g. "1.5E+3"
        // becomes "1500". Text that is not a number (or null) throws, and the raw stored string is
        // shown instead.
        try {
            viewEdtCapital.setEdtTxt(new BigDecimal(shopMoreSave.getStrCapital()).toPlainString());
        } catch (Exception e) {
            viewEdtCapital.setEdtTxt(shopMoreSave.getStrCapital());
        }
        viewAutoTime.setAutoTxtText(shopMoreSave.getStrTime());
        viewEdtCategory.setEdtTxt(shopMoreSave.getStrCategory());
    }

    private void save() {
        // A fresh object replaces the shared one, so every field reflects only the current view
        // contents.
        shopMoreSave = new ShopMoreSave();

        shopMoreSave.setStrNum(viewEdtNum.getEdtContent());
        shopMoreSave.setStrAddress(viewEdtAddress.getEdtContent());
        shopMoreSave.setStrTime(viewAutoTime.getResultAutoTxt());
        shopMoreSave.setStrCapital(viewEdtCapital.getEdtContent());
        shopMoreSave.setStrCategory(viewEdtCategory.getEdtContent());
        AllShopSave.setShopMoreSave(shopMoreSave);
    }


    /**
     * Handles the submit request for this page: saves locally, calls the report service, and
     * reacts to the returned code.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case PEPORTED_SHOP_MORE:
                    try {
                        LogUtil.LogError("收到广播", "More更多情况");
                        // Saving first puts this page's current values into AllShopSave before the
                        // report is submitted.
                        save();
                        DefaultMode defaultMode = HttpReportedSaveService.saveShopReported(//保存信息
                                getActivity(), loginMode.getUserInfoId(), shoplist.getMerchantRegisterId(),
                                AllShopSave.getRegistrationStatus_Shop());
                        // Code "9999" only shows a prompt for the merchant name. Any other code
                        // stores the returned token and shows the description, and only "1000"
                        // also closes the host activity.
                        if ("9999".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入商户名称");
                        } else {
                            StringUtil.saveToken(defaultMode.getToken());
                            StringUtil.showDesc(defaultMode.getDesc());
                            if ("1000".equals(defaultMode.getCode())) {
                                getActivity().finish();
                            }
                        }

                    } catch (Exception e) {
                        // Any exception here, including missing arguments or a failed service
                        // call, ends in the save-failed toast rather than a crash.
                        e.printStackTrace();
                        Util.toastMsg("保存失败");
                    }
                    break;
            }

        }
    };

}
