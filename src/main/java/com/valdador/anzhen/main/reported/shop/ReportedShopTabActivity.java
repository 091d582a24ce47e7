/*
 * Entry screen for registering shop details. Two tabs switch the content frame between a
 * not-yet-reported fragment and a reported fragment, and the top-right bar opens
 * ReportedShopActivity. onCreate binds the views, sets the title and reads LoginMode from the
 * launching intent. initTab then builds the tabs, installs the grid listener and shows the first
 * fragment. Every fragment and the started activity receive that LoginMode in a fresh Bundle under
 * "loginMode".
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.shop.fragment.ReportedShopLeftFragment;
import com.valdador.anzhen.main.reported.shop.fragment.ReportedShopRightFragment;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.transaction.adapt.TabGridAdapt;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户信息登记引导界面
 *
 */
public class ReportedShopTabActivity extends MainFragmentActivity {
    private Activity context = this;
    private Intent intent;
    /**
     * Holds the launching intent's extras in onCreate, then is replaced by a new Bundle on each
     * fragment switch or launch, so it does not keep the original extras.
     */
    private Bundle bundle;
    private LoginMode loginMode;
    @InjectView(R.id.line_top_right)
    LinearLayout line_top_right;
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.content)
    FrameLayout content;
    @InjectView(R.id.gridView)
    MyGridView gridView;
    @InjectView(R.id.textView3)
    TextView textView3;
    private Resources res;
    private FragmentManager fm;
    private TabItemGrid tabItemGrid;
    private List<TabItemGrid> tabItemGridList;
    private TabGridAdapt tabGridAdapt;
    private ReportedShopLeftFragment reportedShopLeftFragment;
    private ReportedShopRightFragment reportedShopRightFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reported_user_tab);
        ButterKnife.inject(this);
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView3.setText("商户信息登记");
        res = getResources();
        try {
            Intent intent = getIntent();
            // When the intent has no extras, the next line throws. The catch leaves loginMode
            // null, and that null is what the fragments and the next activity receive.
            bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // initTab gets the fragment manager itself before committing the first fragment, so it
        // does not depend on init having run.
        initTab();
        init();


    }
    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity without an exit animation and returns true, so super does not
        // handle the key again. Other keys pass through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                overridePendingTransition(0, 0);
            } catch (Exception e) {
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.line_cancel, R.id.line_top_right})
    public void clickMethod(View v) {
        switch (v.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.line_top_right:
                // Called before ReportedShopActivity is started, so whatever it does is done
                // before the new screen opens.
                AllShopSave.initClearn();
                intent = new Intent(context, ReportedShopActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * 表格
     */
    private void initTab() {
        fm = getSupportFragmentManager();

        // List order fixes the grid positions: "未上报" is position 0 and "已上报" is position 1, and
        // the switch in the click listener relies on this.
        tabItemGridList = new ArrayList<>();
        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("未上报");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("已上报");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);
        tabGridAdapt = new TabGridAdapt(context, tabItemGridList);
        // Highlights position 0 to match the left fragment committed at the end of this method.
        tabGridAdapt.setSelectItem(0);
        gridView.setAdapter(tabGridAdapt);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("tab", String.valueOf(position));
                // Moves the highlight to the tapped cell, then redraws the grid.
                tabGridAdapt.setSelectItem(position);
                tabGridAdapt.notifyDataSetChanged();
                // Chooses by position, not by title. 0 shows ReportedShopLeftFragment, 1 shows
                // ReportedShopRightFragment, and any other position changes nothing. Each tap
                // builds a new fragment, so tapping the current tab again still replaces it.
                switch (position) {
                    case 0:
                        //未上报
                        reportedShopLeftFragment = new ReportedShopLeftFragment();
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        reportedShopLeftFragment.setArguments(bundle);
                        fm.beginTransaction().replace(R.id.content, reportedShopLeftFragment).commit();

                        break;
                    case 1:
                        //已上报
                        reportedShopRightFragment = new ReportedShopRightFragment();
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        reportedShopRightFragment.setArguments(bundle);
                        fm.beginTransaction().replace(R.id.content, reportedShopRightFragment).commit();
                        break;

                }

            }
        });
        // Shows the first tab's fragment when the screen opens. It uses the fm set at the top of
        // this method, since init has not run yet.
        try {
            reportedShopLeftFragment = new ReportedShopLeftFragment();
            bundle = new Bundle();
            bundle.putSerializable("loginMode", loginMode);
            reportedShopLeftFragment.setArguments(bundle);
            fm.beginTransaction().replace(R.id.content, reportedShopLeftFragment).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        // Fetches the same manager initTab already stored, so fm does not change.
        fm = getSupportFragmentManager();
    }
}
