/*
 * Shows a shop record as four tabs, and each tab puts its own fragment in the content frame.
 * onCreate binds the views and reads the LoginMode passed in the launching intent. initTab then
 * builds the tab list and the grid listener, and init fetches the fragment manager and shows the
 * first tab. Tab clicks and the first display both go through startFm, which picks the fragment by
 * tab title and hands it the same LoginMode in a fresh Bundle. The back key and the cancel bar
 * both finish the activity.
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.shop.fragment.ShopBaseLookFragment;
import com.valdador.anzhen.main.reported.shop.fragment.ShopManageLookFragment;
import com.valdador.anzhen.main.reported.shop.fragment.ShopMoreLookFragment;
import com.valdador.anzhen.main.reported.shop.fragment.ShopOtherLookFragment;
import com.valdador.anzhen.main.reported.user.adapt.SingleTxtGridAdapt;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺流程查看
 *
 */
public class ReportedShopLookActivity extends MainFragmentActivity {

        protected final Activity context = this;
        private Intent intent;
        private Bundle bundle;
        private LoginMode loginMode;
        @InjectView(R.id.line_cancel)
        LinearLayout line_cancel;
        @InjectView(R.id.line_top_right)
        LinearLayout line_top_right;
        @InjectView(R.id.content)
        FrameLayout content;
        @InjectView(R.id.gridView)
        MyGridView gridView;
        private Resources res;
        private SingleTxtGridAdapt singleTxtGridAdapt;
        private FragmentManager fm;
        /**
         * Scratch reference, reused for each tab while the list is built and later overwritten
         * with the tab last tapped.
         */
        private TabItemGrid tabItemGrid;
        private List<TabItemGrid> tabItemGridList;

        private ShopBaseLookFragment shopBaseLookFragment;
        private ShopMoreLookFragment shopMoreLookFragment;
        private ShopManageLookFragment shopManageLookFragment;
        private ShopOtherLookFragment shopOtherLookFragment;

        /**
         * Title of the last tapped tab, read by sendBroadcast. It stays empty until the first tap,
         * because the first tab is shown without going through the click listener.
         */
        private String strSelect="";
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_reported_shop_look);
            // Injection must come after setContentView, because the views are looked up in the
            // layout it inflates.
            ButterKnife.inject(this);
            try {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Intent intent = getIntent();
                // Any failure here, such as an intent with no extras, is caught and leaves
                // loginMode null, and that null is then passed on to every fragment.
                loginMode = (LoginMode) intent.getExtras().getSerializable("loginMode");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // initTab must run before init, since init reads the first entry of the list initTab
            // builds. init in turn sets fm before startFm commits anything.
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




        @OnClick({R.id.line_cancel, R.id.line_top_right})
        void onTabMethod(View view) {
            // Only line_cancel has an action here. line_top_right is bound to this method too, but
            // it falls to the default branch and does nothing.
            switch (view.getId()) {
                case R.id.line_cancel:
                    finish();
                    break;
                default:
                    break;
            }
        }
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {

            // Back finishes the activity with no exit animation and returns true, so the key never
            // reaches the default handler. Every other key goes to super.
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
        private void initTab() {

            // These titles must match the case labels in startFm and sendBroadcast exactly,
            // because both choose by string. List order gives the grid positions 0 to 3.
            tabItemGridList = new ArrayList<>();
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
            // Highlights position 0, matching the fragment init shows for the first entry.
            singleTxtGridAdapt.setSelectItem(0);
            gridView.setAdapter(singleTxtGridAdapt);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("tab", String.valueOf(position));
                    // Moves the highlight to the tapped cell, then redraws the grid so the change
                    // is visible.
                    singleTxtGridAdapt.setSelectItem(position);
                    singleTxtGridAdapt.notifyDataSetChanged();
                    // The tapped entry's title drives both strSelect and the fragment choice. For
                    // position 2 it is "经营信息", which startFm turns into a ShopManageLookFragment.
                    tabItemGrid = (TabItemGrid) parent.getAdapter().getItem(position);//点击之后
                    strSelect=tabItemGrid.getTitle();
                    try {
                        startFm(tabItemGrid.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        private void init() {
            fm = getSupportFragmentManager();
            // Shows the first tab's fragment directly, without setting strSelect.
            startFm(tabItemGridList.get(0).getTitle());
        }

        /**
         * Each call builds a new fragment and replaces whatever is in the content frame, so the
         * previous fragment and its state are dropped on every switch. A title that matches no
         * case changes nothing.
         */
        private void startFm(String strTitle) {
            switch (strTitle) {
                case "基础信息":
                    shopBaseLookFragment = new ShopBaseLookFragment();
                    bundle = new Bundle();
                    bundle.putSerializable("loginMode", loginMode);
                    shopBaseLookFragment.setArguments(bundle);
                    fm.beginTransaction().replace(R.id.content, shopBaseLookFragment).commit();
                    break;
                case "更多信息":
                    shopMoreLookFragment = new ShopMoreLookFragment();
                    bundle = new Bundle();
                    bundle.putSerializable("loginMode", loginMode);
                    shopMoreLookFragment.setArguments(bundle);
                    fm.beginTransaction().replace(R.id.content, shopMoreLookFragment).commit();
                    break;
                case "经营信息":
                    shopManageLookFragment = new ShopManageLookFragment();
                    bundle = new Bundle();
                    bundle.putSerializable("loginMode", loginMode);
                    shopManageLookFragment.setArguments(bundle);
                    fm.beginTransaction().replace(R.id.content, shopManageLookFragment).commit();
                    break;
                case "其他信息":
                    shopOtherLookFragment = new ShopOtherLookFragment();
                    bundle = new Bundle();
                    bundle.putSerializable("loginMode", loginMode);
                    shopOtherLookFragment.setArguments(bundle);
                    fm.beginTransaction().replace(R.id.content, shopOtherLookFragment).commit();
                    break;
            }

        }
        /**
         * Sends a broadcast whose action depends on the last tapped tab, for example
         * "android.intent.ShopMore" after tapping "更多信息". While strSelect is still empty, no case
         * matches and nothing is sent.
         */
        private void sendBroadcast()
        {
            switch(strSelect)
            {
                case "基础信息":
                    intent=new Intent("android.intent.ShopBase");
                    // This one-argument call resolves to the Context method, not back to this
                    // private no-argument one.
                    sendBroadcast(intent);
                    break;
                case "更多信息":
                    intent=new Intent("android.intent.ShopMore");
                    sendBroadcast(intent);
                    break;
                case "经营信息":
                    intent=new Intent("android.intent.ShopManage");
                    sendBroadcast(intent);
                    break;
                case "其他信息":
                    intent=new Intent("android.intent.ShopOther");
                    sendBroadcast(intent);
                    break;
            }
        }

}
