/*
 * Shows a two-tab transaction screen, with a grid of tabs on top and a frame below that holds
 * either the left fragment or the right (history) fragment. onCreate binds the views, reads
 * loginMode and the come marker from the launching intent's extras, takes the support
 * FragmentManager in init, and then initTab builds the tabs and shows the left fragment. Each tab
 * click marks that tab selected in the adapter and replaces the frame's content with a new
 * fragment that receives loginMode. Leaving by the back key or the cancel row opens MainActivity
 * with loginMode when come was "jpush", and otherwise just finishes.
 */
package com.valdador.anzhen.main.transaction;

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
import com.valdador.anzhen.main.base.MainActivity;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.dynamic.adapt.DynamicAdapt;
import com.valdador.anzhen.main.dynamic.comm.DynamicMode;
import com.valdador.anzhen.main.dynamic.comm.DynamicModelist;
import com.valdador.anzhen.main.transaction.adapt.TabGridAdapt;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;
import com.valdador.anzhen.main.transaction.fragment.TransactionLeftFragment;
import com.valdador.anzhen.main.transaction.fragment.TransactionRightFragment;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends MainFragmentActivity {

    /**
     * Held as an Activity so it can be passed to TabGridAdapt's constructor in initTab.
     */
    private Activity context = this;
    private Resources res;
    private Intent intent;
    private Bundle bundle;
    /**
     * Only the value "jpush" changes behaviour: back and cancel then open MainActivity instead of
     * only finishing.
     */
    private String comeType;//判断从哪里过来

    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;//取消
    @InjectView(R.id.gridView)
    MyGridView gridView;//tab栏
    @InjectView(R.id.content)
    FrameLayout content;//内容显示层

    /**
     * Set in init and used by every fragment replacement in initTab, so init has to run before
     * initTab.
     */
    private FragmentManager fm;
    private TransactionLeftFragment transactionLeftFragment;//办理 左边fragment
    private TransactionRightFragment transactionRightFragment;//办理 右边fragment，历史记录

    //公用 tab栏
    private TabItemGrid tabItemGrid;
    private List<TabItemGrid> tabItemGridList;
    private TabGridAdapt tabGridAdapt;

    private int pageSize = 20;//每页展示多少条


    private LoginMode loginMode;//登陆参数

    private DynamicMode dynamicMode;
    private List<DynamicModelist> dynamicModelistList;
    private DynamicAdapt dynamicAdapt;

    /*********************************重写****************************************/
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.inject(this);

        try{
            // permitAll removes every StrictMode check for this thread, so work such as disk or
            // network access on the main thread is not flagged here.
            StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch(Exception e){
            e.printStackTrace();
        }
        res = getResources();

        try{
            Intent intent = getIntent();
            // If the activity was started without extras, bundle is null and the next line throws;
            // the catch then leaves loginMode and comeType null, so back and cancel only finish
            // and the fragments get a null loginMode.
            bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
            comeType = bundle.getString("come");
        } catch(Exception e){
            e.printStackTrace();
        }


        init();


        //初始化公用头部
        initTab();
    }//end onCreate

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    protected void onRestart(){
        super.onRestart();
    }

    @Override
    protected void onPause(){
        super.onPause();

    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Starts true so the back key is reported as consumed even when the navigation below
        // throws and the exception is swallowed.
        boolean isKeyDown = true;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            try{
                // Calling equals on the literal keeps a null comeType from throwing; null falls
                // through to the plain finish.
                if ("jpush".equals(comeType)){

                    // The new MainActivity gets the same loginMode this screen received.
                    Intent intent = new Intent(this,MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loginMode",loginMode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();

                }else{
                    finish();
                }
                // Zero for both animations suppresses the transition in either branch; the cancel
                // path in clickMethod does not do this.
                overridePendingTransition(0,0);
            } catch(Exception e){
            }
        } else{
            isKeyDown = super.onKeyDown(keyCode,event);
        }
        return isKeyDown;
    }


    /*******************************************控制*********************************************/
    //点击方法
    @OnClick(R.id.line_cancel)
    public void clickMethod(View v){
        switch (v.getId()){
            case R.id.line_cancel://取消
                if ("jpush".equals(comeType)){

                    Intent intent = new Intent(this,MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loginMode",loginMode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();

                }else{
                    finish();
                }
                break;
        }
    }

    private void init(){
        fm = getSupportFragmentManager();
    }


    /*********************************tab栏************************************/

    //初始化 tab栏
    private void initTab(){
        // Both tabs get the same blue_color, which TabGridAdapt uses for the selected title and
        // underline.
        tabItemGridList = new ArrayList<>();
        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("我的办理");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);
        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("历史记录");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);
        tabGridAdapt = new TabGridAdapt(context, tabItemGridList);
        // Index 0 is pre-selected to match the left fragment shown at the end of this method.
        tabGridAdapt.setSelectItem(0);
        gridView.setAdapter(tabGridAdapt);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
                Log.e("tab", String.valueOf(position));
                // notifyDataSetChanged makes the grid call getView again, so only the new position
                // is drawn highlighted.
                tabGridAdapt.setSelectItem(position);//刷新状态
                tabGridAdapt.notifyDataSetChanged();
                switch (position){
                    case 0://我的办理
                        // A new fragment is built on every click, even when the tab is already
                        // selected, and replace removes whatever fragment was in the content
                        // frame.
                        transactionLeftFragment = new TransactionLeftFragment();
                        // The bundle field is overwritten here, replacing the extras read in
                        // onCreate.
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        transactionLeftFragment.setArguments(bundle);
                        fm.beginTransaction().replace(R.id.content,transactionLeftFragment).commit();
                        break;
                    case 1://历史记录
                        transactionRightFragment = new TransactionRightFragment();
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        transactionRightFragment.setArguments(bundle);
                        fm.beginTransaction().replace(R.id.content,transactionRightFragment).commit();
                        break;
                }

            }
        });
        //默认开始展示第一个tab
        try{
            // Same steps as case 0, run once so the frame is not empty before any tab is clicked.
            transactionLeftFragment = new TransactionLeftFragment();
            bundle = new Bundle();
            bundle.putSerializable("loginMode", loginMode);
            transactionLeftFragment.setArguments(bundle);
            fm.beginTransaction().replace(R.id.content,transactionLeftFragment).commit();
        } catch(Exception e){
            e.printStackTrace();
        }
    }

}
