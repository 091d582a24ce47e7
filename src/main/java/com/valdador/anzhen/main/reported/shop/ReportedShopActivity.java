/*
 * Shop report editor: a four-tab grid chooses which fragment fills the content frame. The save and
 * send buttons set the shop registration status and broadcast an action for the tab currently
 * shown. onCreate must inject views, read the loginMode and shoplist extras and build the tabs
 * before calling init, which sets the fragment manager and shows the first tab. strSelect links
 * the two paths: a grid click stores the chosen title there, and sendBroadcast reads it to pick
 * the action.
 */
package com.valdador.anzhen.main.reported.shop;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.main.reported.shop.fragment.ShopBaseFragment;
import com.valdador.anzhen.main.reported.shop.fragment.ShopManageFrament;
import com.valdador.anzhen.main.reported.shop.fragment.ShopMoreFragment;
import com.valdador.anzhen.main.reported.shop.fragment.ShopOtherFrament;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.reported.user.adapt.SingleTxtGridAdapt;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportedShopActivity extends MainFragmentActivity {
    protected final Activity context = this;
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.line_top_right)
    LinearLayout line_top_right;
    @InjectView(R.id.content)
    FrameLayout content;
    @InjectView(R.id.gridView)
    MyGridView gridView;
    @InjectView(R.id.btnSave)
    Button btnSave;
    @InjectView(R.id.btnSend)
    Button btnSend;

    private FragmentManager fm;
    private Intent intent;
    private Bundle bundle;
    private Resources res;
    private TabItemGrid tabItemGrid;
    private List<TabItemGrid> tabItemGridList;
    private SingleTxtGridAdapt singleTxtGridAdapt;
    /**
     * Holds the title of the tab on show. It starts at the first tab's title, matching the tab
     * init opens, so Save or Send before any grid click targets that first tab.
     */
    private String strSelect = "基础信息";

    //Fragment
    private ShopBaseFragment shopBaseFragment;
    private ShopMoreFragment shopMoreFragment;
    private ShopManageFrament shopManageFrament;
    private ShopOtherFrament shopOtherFrament;

    private LoginMode loginMode;
    private Shoplist shoplist;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reported_shop);
        ButterKnife.inject(this);
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing extras make getExtras return null. The exception is caught, leaving loginMode
        // and shoplist null for startFm to work with.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
            shoplist = (Shoplist) bundle.getSerializable("shoplist");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // initTab needs gridView from injection, and init must follow it because it reads the
        // first entry of tabItemGridList.
        initTab();

        init();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.line_cancel, R.id.btnSave, R.id.btnSend, R.id.line_top_right})
    void onTabMethod(View view) {
        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.btnSave:
                // Save and Send differ only in the status string stored in AllShopSave before the
                // same broadcast: "DRAFT" versus "WAIT_APPROVAL".
                AllShopSave.setRegistrationStatus_Shop("DRAFT");
                sendBroadcast();
                break;
            case R.id.btnSend:
                AllShopSave.setRegistrationStatus_Shop("WAIT_APPROVAL");
                sendBroadcast();
                break;
            case R.id.line_top_right:
                break;

        }
    }

    /**
     * 点击手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen with no exit animation and returns true, so the superclass does
        // not handle the key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                context.finish();
                overridePendingTransition(0, 0);
            } catch (Exception e) {

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化标签
     */
    private void initTab() {
        // Four tabs in fixed order. The titles double as keys, so they must match the case labels
        // in startFm and sendBroadcast exactly, or a click shows and broadcasts nothing.
        tabItemGridList = new ArrayList<TabItemGrid>();
        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("基础信息");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("更多信息");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("经营信息");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("其他信息");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);
        singleTxtGridAdapt = new SingleTxtGridAdapt(context, tabItemGridList);
        // Highlighting index 0 matches the first fragment that init shows.
        singleTxtGridAdapt.setSelectItem(0);
        gridView.setAdapter(singleTxtGridAdapt);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("tab", String.valueOf(position));
                // The adapter's selected index changes first, then notifyDataSetChanged redraws
                // the grid so the highlight moves to the clicked tab.
                singleTxtGridAdapt.setSelectItem(position);
                singleTxtGridAdapt.notifyDataSetChanged();
                tabItemGrid = (TabItemGrid) parent.getAdapter().getItem(position);
                // strSelect is updated before startFm, so even if the fragment swap throws and is
                // caught below, Save and Send target the newly clicked tab.
                strSelect = tabItemGrid.getTitle();
                try {
                    startFm(tabItemGrid.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void init() {
        // fm has to be assigned before the first startFm call, which uses it to commit the
        // replace.
        fm = getSupportFragmentManager();
        startFm(tabItemGridList.get(0).getTitle());
    }

    private void startFm(String title) {

        // When MyUtils.Obj_empty returns false for shoplist, the field is replaced with a new
        // Shoplist, and that object is what every later tab receives.
        if (!MyUtils.Obj_empty(shoplist)) {
            shoplist = new Shoplist();
        }
        // Each matching title builds a fresh fragment, gives it a new Bundle with the same two
        // keys the activity read, and replaces whatever is in the content frame. An unknown title
        // changes nothing, and clicking the same tab again still builds a new instance.
        switch (title) {
            case "基础信息":
                shopBaseFragment = new ShopBaseFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                bundle.putSerializable("shoplist", shoplist);
                shopBaseFragment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, shopBaseFragment).commit();
                break;
            case "更多信息":
                shopMoreFragment = new ShopMoreFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                bundle.putSerializable("shoplist", shoplist);
                shopMoreFragment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, shopMoreFragment).commit();
                break;
            case "经营信息":
                shopManageFrament = new ShopManageFrament();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                bundle.putSerializable("shoplist", shoplist);
                shopManageFrament.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, shopManageFrament).commit();
                break;
            case "其他信息":
                shopOtherFrament = new ShopOtherFrament();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                bundle.putSerializable("shoplist", shoplist);
                shopOtherFrament.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, shopOtherFrament).commit();
                break;
        }
    }

    private void sendBroadcast() {
        // Only the action for the tab named in strSelect is sent. For example, after the third tab
        // is clicked, strSelect holds its title and the ShopManage action goes out.
        switch (strSelect) {
            case "基础信息":
                intent = new Intent("android.intent.ShopBase");
                sendBroadcast(intent);
                break;
            case "更多信息":
                intent = new Intent("android.intent.ShopMore");
                sendBroadcast(intent);
                break;
            case "经营信息":
                intent = new Intent("android.intent.ShopManage");
                sendBroadcast(intent);
                break;
            case "其他信息":
                intent = new Intent("android.intent.ShopOther");
                sendBroadcast(intent);
                break;
        }
    }

}
