package com.valdador.anzhen.main.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpMainService;
import com.valdador.anzhen.http.ICallback;
import com.valdador.anzhen.http.IHttpService;
import com.valdador.anzhen.main.base.adapt.MainGridAdapt;
import com.valdador.anzhen.main.base.adaptComm.MainItemGrid;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.base.comm.MainModel;
import com.valdador.anzhen.main.base.comm.VersionModel;
import com.valdador.anzhen.main.dynamic.DynamicTypeActivity;
import com.valdador.anzhen.main.feedback.ReflectFeedbackActivity;
import com.valdador.anzhen.main.guide.GuideActivity;
import com.valdador.anzhen.main.inform.InformActivity;
import com.valdador.anzhen.main.reflect.ReflectActivity;
import com.valdador.anzhen.main.reported.ReportedActivity;
import com.valdador.anzhen.main.transaction.TransactionActivity;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.DialogUtils;
import com.alvitia.android.zillacore.libzilla.file.PropertiesManager;
import com.valdador.anzhen.util.VersionUtils;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class MainActivity extends MainFragmentActivity {

    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;

    @InjectView(R.id.gridView1)
    MyGridView gridView1;

    private MainGridAdapt mainGridAdapt;
    private Activity context = this;

    private LoginMode loginMode;
    private MainItemGrid mainItemGrid;
    private List<MainItemGrid> mainItemGridList = null;

    private Intent intent;
    private Bundle bundle;

    private Resources res;

    IHttpService<VersionModel> iHttpService;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // unread counts loaded
                case 291:
                    Bundle bundle = msg.getData();
                    MainModel model = (MainModel) bundle.getSerializable("model");
                    init(model);
                    break;
                // loading the unread counts failed
                case 2457:
                    init(new MainModel());
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.inject(this);
        iHttpService = new IHttpService<>(handler);
        res = getResources();

        try {
            Intent intent = getIntent();
            bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        getVersion();
    }

    private void getVersion() {
        SoapObject request = new SoapObject(AddressManager.get("namespace"),"toCompareVersion");
        String versionType = PropertiesManager.get("type");
        String currentVersion = VersionUtils.getInstance(this).getVersionName();
        request.addProperty("versionType",versionType);
        request.addProperty("currentVersion",currentVersion);
        iHttpService.doHttp(request, "clientVersion", VersionModel.class, new ICallback<VersionModel>() {
            @Override
            public void onSuccess(final VersionModel versionModel) {
                try {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(versionModel != null && "1000".equals(versionModel.getCode()))
                            {
                                if("TRUE".equals(versionModel.getVersion().getIsUpdate())){
                                    DialogUtils.dialog_Getversion(MainActivity.this,versionModel.getVersion());
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpMainService.getUndoReflectNum(MainActivity.this, new IApiCallback<MainModel>() {
                    @Override
                    public void onSuccessBack(MainModel mainModel) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", mainModel);
                            Message message = handler.obtainMessage();
                            message.what = 291;
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailureBack() {
                        handler.sendEmptyMessage(2457);
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                exit();
                overridePendingTransition(0, 0);
            } catch (Exception e) {

            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void exit() {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
    }

    private long exitTime = 0;

    @OnClick({R.id.line_cancel})
    public void clickMethod(View view) {
        switch (view.getId()) {

        }
    }

    private void init(MainModel mainModel) {
        initData(mainModel);
        initGrid();
    }

    private void initData(MainModel mainModel) {
        mainItemGridList = new ArrayList<MainItemGrid>();
        mainItemGrid = new MainItemGrid();
        mainItemGrid.setTitle("安镇动态");
        mainItemGrid.setM_color(getResources().getColor(R.color.text_color));
        mainItemGrid.setM_drawable(getResources().getDrawable(R.drawable.img_dynamic));
        mainItemGridList.add(mainItemGrid);

        mainItemGrid = new MainItemGrid();
        mainItemGrid.setTitle("办事指南");
        mainItemGrid.setM_color(getResources().getColor(R.color.text_color));
        mainItemGrid.setM_drawable(getResources().getDrawable(R.drawable.img_guide));
        mainItemGridList.add(mainItemGrid);

        mainItemGrid = new MainItemGrid();
        mainItemGrid.setTitle("通知公告");
        mainItemGrid.setM_color(getResources().getColor(R.color.text_color));
        if(!"ADMIN".equals(loginMode.getRole()) && mainModel != null){
            if(mainModel.getNoticeUnreadNum() != 0){
                mainItemGrid.setNumber(1);
            }else{
                mainItemGrid.setNumber(0);
            }
        }
        mainItemGrid.setM_drawable(getResources().getDrawable(R.drawable.img_inform));
        mainItemGridList.add(mainItemGrid);

        mainItemGrid = new MainItemGrid();
        mainItemGrid.setTitle("百姓反映");
        mainItemGrid.setM_color(getResources().getColor(R.color.text_color));
        mainItemGrid.setM_drawable(getResources().getDrawable(R.drawable.img_reflect));
        if(mainModel != null){
            if(mainModel.getEvaluateNum() != 0){
                mainItemGrid.setNumber(1);
            }else{
                mainItemGrid.setNumber(0);
            }
        }
        mainItemGridList.add(mainItemGrid);

        mainItemGrid = new MainItemGrid();
        mainItemGrid.setTitle("反映反馈");
        mainItemGrid.setM_color(getResources().getColor(R.color.text_color));
        mainItemGrid.setM_drawable(getResources().getDrawable(R.drawable.img_reflect_feedback));
        if(mainModel != null){
            if(mainModel.getReflectFeedbackUnreadNum() != 0){
                mainItemGrid.setNumber(1);
            }else{
                mainItemGrid.setNumber(0);
            }
        }
        mainItemGridList.add(mainItemGrid);



        if ("ADMIN".equals(loginMode.getRole())) {
            mainItemGrid = new MainItemGrid();
            mainItemGrid.setTitle("我的办理");
            mainItemGrid.setM_color(getResources().getColor(R.color.text_color));
            mainItemGrid.setM_drawable(getResources().getDrawable(R.drawable.img_transaction));
            if(mainModel != null){
                if(mainModel.getUndoNum() != 0){
                    mainItemGrid.setNumber(1);
                }else{
                    mainItemGrid.setNumber(0);
                }
            }
            mainItemGridList.add(mainItemGrid);

            mainItemGrid = new MainItemGrid();
            mainItemGrid.setTitle("民情档案");
            mainItemGrid.setM_color(getResources().getColor(R.color.text_color));
            mainItemGrid.setM_drawable(getResources().getDrawable(R.drawable.img_reported));
            mainItemGridList.add(mainItemGrid);
        }


        mainItemGrid = new MainItemGrid();
        mainItemGrid.setTitle("个人中心");
        mainItemGrid.setM_color(getResources().getColor(R.color.text_color));
        mainItemGrid.setM_drawable(getResources().getDrawable(R.drawable.img_percent));
        mainItemGridList.add(mainItemGrid);
    }

    private void initGrid() {
        mainGridAdapt = new MainGridAdapt(MainActivity.this, mainItemGridList);
        gridView1.setAdapter(mainGridAdapt);
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                switch (position) {
                    case 0:
                        intent = new Intent(context, DynamicTypeActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(context, GuideActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, InformActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        if ("ADMIN".equals(loginMode.getRole())) {
                            intent = new Intent(context, ReflectActivity.class);
                            bundle = new Bundle();
                            bundle.putSerializable("loginMode", loginMode);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            intent = new Intent(context, ReflectActivity.class);
                            bundle = new Bundle();
                            bundle.putSerializable("loginMode", loginMode);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        intent = new Intent(context, ReflectFeedbackActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 5:
                        if ("ADMIN".equals(loginMode.getRole())) {
                            intent = new Intent(context, TransactionActivity.class);
                            bundle = new Bundle();
                            bundle.putSerializable("loginMode", loginMode);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            intent = new Intent(context, PercentActivity.class);
                            bundle = new Bundle();
                            bundle.putSerializable("loginMode", loginMode);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 6:
                        intent = new Intent(context, ReportedActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(context, PercentActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

}
