/*
 * Shows the signed-in user's profile as an eight-row list, lets the user edit rows and send the
 * changes back, and offers logout. Each onResume starts a background thread that asks
 * HttpMainService for the profile. Its callback posts a message to the handler, which rebuilds the
 * rows in initData when the reply code is "1000". Row clicks open an edit dialog, a gender dialog
 * or the password screen. Confirmed edits go through upAll, which copies the rows back into
 * percentMode and uploads it. Row positions are fixed, so initData, the click switch, both dialogs
 * and upAll must agree on the same order.
 */
package com.valdador.anzhen.main.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.dialog.DialogLogout;
import com.valdador.anzhen.dialog.DialogPerCent;
import com.valdador.anzhen.dialog.DialogSex;
import com.valdador.anzhen.http.HttpMainService;
import com.valdador.anzhen.main.base.adapt.PerCentListAdapt;
import com.valdador.anzhen.main.base.adaptComm.ListPerCent;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.base.comm.PercentMode;
import com.valdador.anzhen.modle.DescModel;
import com.valdador.anzhen.other.MyList;
import com.valdador.anzhen.other.MyListView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.AppManager;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.UserManager;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.util.VersionUtils;

import java.util.ArrayList;
import java.util.List;

public class PercentActivity extends MainFragmentActivity {
    /**
     * Held so the anonymous listeners and the worker thread can pass the activity as a Context.
     */
    private Activity context = this;
    private Resources res;

    private Bundle bundle;
    private Intent intent;
    /**
     * Read from the launching intent's extras in onCreate. It supplies the user id for the profile
     * fetch and for logout, and is passed on to the password screen.
     */
    private LoginMode loginMode;

    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.list)
    MyListView list;
    @InjectView(R.id.btnOk)
    Button btnOk;

    @InjectView(R.id.main_logout)
    LinearLayout mainLogout;
    /*版本号*/
    @InjectView(R.id.tv_version)
    TextView tvVersion;

    private PerCentListAdapt perCentListAdapt;
    /**
     * Rows in fixed order: 0 account, 1 change password, 2 name, 3 gender, 4 department, 5 phone,
     * 6 address, 7 email. The click handler, the dialogs and upAll index into it directly.
     */
    private List<ListPerCent> listPerCentList;
    /**
     * Shared row cursor: initData reuses it while building the list. showEditDialog and
     * showSexDialog point it at the chosen row, which their listeners then change when clicked.
     */
    private ListPerCent listPerCent;

    /**
     * Holds the last profile from the server; upAll writes edited rows into it before uploading.
     */
    private PercentMode percentMode;

    private DialogPerCent dialogPerCent;
    private DialogSex dialogSex;
    private DefaultMode defaultMode;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percent);
        ButterKnife.inject(this);

        try {
            // permitAll lifts the thread policy's checks for the UI thread. Work done there, such
            // as the upPerCent call in upAll that returns its reply directly, is then not stopped
            // by StrictMode.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        res = getResources();
        // Any failure while reading the extras, for example when there are none, is only printed,
        // and loginMode stays unset.
        try {
            Intent intent = this.getIntent();
            bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String version = VersionUtils.getInstance(this).getVersionName();

        tvVersion.setText("版本号:" + version);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the profile is fetched again after coming
        // back from the password screen or any other activity.
        init();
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

    /*点击返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity with no transition animation. Returning true consumes the
        // key, so the default handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                overridePendingTransition(0, 0);
            } catch (Exception e) {
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.line_cancel, R.id.btnOk})
    public void clickMethod(View v) {
        switch (v.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.btnOk: {
                // Logout needs confirmation: only the positive button calls doLogout, and the
                // negative one just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("确认注销该账号吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                doLogout();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
            }
            break;
            default:
                break;
        }
    }

    private void init() {
        // percentMode is replaced with an empty model right away and is refilled only when the
        // handler receives a successful reply.
        percentMode = new PercentMode();
        // The request runs off the UI thread. Both callbacks only post messages, so the views are
        // updated in handleMessage rather than in the callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpMainService.getInstance().getPerCent(context, loginMode.getUserInfoId(), new IApiCallback<PercentMode>() {
                    @Override
                    public void onSuccessBack(PercentMode percentMode) {

                        // what 1 carries the parsed model in a Bundle under the key "model"; what
                        // 2 signals failure and carries no data.
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", percentMode);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailureBack() {
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                });
            }
        }).start();

    }

    /**
     * Created during construction on the UI thread, so it binds to the main looper and
     * handleMessage runs where views may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    percentMode = (PercentMode) msg.getData().get("model");
                    // The token is saved before the code is checked, so it is stored even when the
                    // reply code is not "1000".
                    StringUtil.saveToken(percentMode.getToken());
                    // Only code "1000" builds the list; any other code shows the server's desc
                    // text as a toast.
                    if ("1000".equals(percentMode.getCode())) {
                        initData();
                    } else {
                        Util.toastMsg(percentMode.getDesc());
                    }
                    break;
                case 2:
                    Util.toastMsg("网络连接失败");
                    break;
            }
        }
    };

    private DialogLogout dialogLogout;

    private void doLogout() {
        // On "1000" the saved user name, password and token are cleared, the login screen is
        // started, and this activity and MainActivity are both finished through AppManager. Any
        // other code shows the server's desc. Exceptions in either callback are only printed.
        HttpMainService.getInstance().logout(this, loginMode.getUserInfoId(), new IApiCallback<DescModel>() {

            @Override
            public void onSuccessBack(DescModel descModel) {
                try {
                    if ("1000".equals(descModel.getCode())) {
                        UserManager.getInstance().saveUserName("");
                        UserManager.getInstance().savePassword("");
                        UserManager.getInstance().saveToken("");
                        startActivity(new Intent(PercentActivity.this, LoginActivity.class));
                        finish();
                        AppManager.getAppManager().finishActivity(MainActivity.class);
                    } else {
                        Util.toastMsg(descModel.getDesc());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureBack() {
                try {
                    Util.toastMsg("网络连接失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        // Rebuilds the list from scratch on each successful fetch, so local edits are replaced by
        // the server's values.
        listPerCentList = new ArrayList<>();
        listPerCent = new ListPerCent();
        listPerCent.setTitle("用户账号");
        listPerCent.setContent(percentMode.getLoginName());
        // setmRight(0) is applied to rows 0 and 4 only.
        listPerCent.setmRight(0);
        listPerCentList.add(listPerCent);

        listPerCent = new ListPerCent();
        listPerCent.setTitle("修改密码");
        listPerCentList.add(listPerCent);

        listPerCent = new ListPerCent();
        listPerCent.setTitle("用户姓名");
        listPerCent.setContent(percentMode.getRealName());
        listPerCentList.add(listPerCent);

        listPerCent = new ListPerCent();
        listPerCent.setTitle("用户性别");
        // Gender codes become display text: MALE maps to 男, FEMALE to 女, and anything else,
        // including null, to an empty string.
        if ("MALE".equals(percentMode.getGender())) {
            listPerCent.setContent("男");
        } else if ("FEMALE".equals(percentMode.getGender())) {
            listPerCent.setContent("女");
        } else {
            listPerCent.setContent("");
        }
        listPerCentList.add(listPerCent);

        listPerCent = new ListPerCent();
        listPerCent.setTitle("所在部门");
        listPerCent.setContent(percentMode.getDepts());
        // setbShow(false) is called on the department row when MyUtils.Str_empty returns false for
        // its text.
        if (!MyUtils.Str_empty(percentMode.getDepts())) {
            listPerCent.setbShow(false);
        }
        listPerCent.setmRight(0);
        listPerCentList.add(listPerCent);


        listPerCent = new ListPerCent();
        listPerCent.setTitle("联系电话");
        listPerCent.setContent(percentMode.getTel());
        listPerCentList.add(listPerCent);

        listPerCent = new ListPerCent();
        listPerCent.setTitle("联系地址");
        listPerCent.setContent(percentMode.getAddress());
        listPerCentList.add(listPerCent);

        listPerCent = new ListPerCent();
        listPerCent.setTitle("联系邮箱");
        listPerCent.setContent(percentMode.getEmail());
        listPerCentList.add(listPerCent);

        perCentListAdapt = new PerCentListAdapt(context, listPerCentList);
        list.setAdapter(perCentListAdapt);
        MyList.setListViewHeightBasedOnChildren(list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clicks are handled only when MyUtils.List_empty returns true for the rows.
                // Positions 0 and 4 do nothing, 1 opens PerCentUppwActivity with loginMode, and 3
                // opens the gender dialog. Positions 2, 5, 6 and 7 fall to the edit dialog.
                if (MyUtils.List_empty(listPerCentList)) {
                    switch (position) {
                        case 0:
                            break;
                        case 1:
                            intent = new Intent(context, PerCentUppwActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("loginMode", loginMode);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case 3:
                            showSexDialog();
                            break;
                        case 4:
                            break;

                        default:
                            showEditDialog(position);
                            break;
                    }
                }
            }
        });
    }

    //弹出框
    private void showEditDialog(final int item) {
        listPerCent = new ListPerCent();
        // The dialog is prefilled with this row's title and current content.
        listPerCent = listPerCentList.get(item);
        dialogPerCent = new DialogPerCent(context, R.style.dialog_style, listPerCent.getTitle(),
                listPerCent.getContent(), new DialogPerCent.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // On confirm, rows 7 (email), 5 (phone) and 6 (address) are checked. A failed
                    // check shows a toast and breaks out of the switch, leaving the dialog open.
                    // Row 2 (name) has no check.
                    case R.id.btn_isdown:
                        //确定

                        if (item == 7) {//邮箱
                            if (!MyUtils.Str_empty(dialogPerCent.getEditText())) {
                                Util.toastMsg("邮箱不能为空");
                                break;
                            } else if (!MyUtils.isEmail(dialogPerCent.getEditText())) {
                                Util.toastMsg("邮箱格式不正确");

                                break;
                            }
                        }
                        if (item == 5) {
                            if (!MyUtils.Str_empty(dialogPerCent.getEditText())) {
                                Util.toastMsg("联系电话不能为空");
                                break;
                            } else if (!MyUtils.isPhone(dialogPerCent.getEditText())) {
                                Util.toastMsg("联系电话格式不正确");
                                break;
                            }
                        }
                        if (item == 6) {
                            if (!MyUtils.Str_empty(dialogPerCent.getEditText())) {
                                Util.toastMsg("地址不能为空");
                                break;
                            }
                        }
                        // Once the checks pass, the typed text goes into the shared row object,
                        // which is stored back at the same index.
                        listPerCent.setContent(dialogPerCent.getEditText());
                        listPerCentList.set(item, listPerCent);
                        Log.e("内容", "内容：" + dialogPerCent.getEditText());
                        dialogPerCent.dismiss();
                        // The upload runs only when MyUtils.Str_empty returns true for
                        // percentMode's user info id. Otherwise the edit stays only in the list.
                        if (MyUtils.Str_empty(percentMode.getUserInfoId())) {
                            upAll();
                        }
                        break;
                    case R.id.btn_cancel:
                        dialogPerCent.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialogPerCent.show();
    }

    //弹出框
    private void showSexDialog() {
        listPerCent = new ListPerCent();
        listPerCent = listPerCentList.get(3);
        // Empty title and content are passed; the gender row changes only through the two choice
        // buttons.
        dialogSex = new DialogSex(context, R.style.dialog_style, "", "", new DialogSex.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Choosing either gender writes its text into row 3, closes the dialog and
                    // uploads straight away, with no confirm step.
                    case R.id.avatar_one:
                        listPerCent.setContent("男");
                        listPerCentList.set(3, listPerCent);
                        dialogSex.dismiss();
                        upAll();
                        break;
                    case R.id.avatar_two:
                        listPerCent.setContent("女");
                        listPerCentList.set(3, listPerCent);
                        dialogSex.dismiss();
                        upAll();
                        break;
                    case R.id.avatar_cancel:
                        dialogSex.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialogSex.show();
        // Set after show; a tap outside the dialog then cancels it and leaves the row unchanged.
        dialogSex.setCanceledOnTouchOutside(true);
    }

    //编辑信息上传
    private void upAll() {
        // Rows 0 and 1 are not copied back; rows 2 to 7 overwrite name, gender, department, phone,
        // address and email.
        percentMode.setRealName(listPerCentList.get(2).getContent());
        // Gender changes only on an exact 男 or 女 match. With row 3 empty, for example, percentMode
        // keeps the gender it already had.
        if ("男".equals(listPerCentList.get(3).getContent())) {
            percentMode.setGender("MALE");
        }
        if ("女".equals(listPerCentList.get(3).getContent())) {
            percentMode.setGender("FEMALE");
        }
        percentMode.setDepts(listPerCentList.get(4).getContent());
        percentMode.setTel(listPerCentList.get(5).getContent());
        percentMode.setAddress(listPerCentList.get(6).getContent());
        percentMode.setEmail(listPerCentList.get(7).getContent());
        defaultMode = new DefaultMode();
        // Runs on the calling thread and returns the reply directly. Its desc is shown and its
        // token saved whatever the code is.
        defaultMode = HttpMainService.upPerCent(context, percentMode);
        StringUtil.showDesc(defaultMode.getDesc());
        StringUtil.saveToken(defaultMode.getToken());
        // The adapter is told to redraw only on "1000", although the list rows already hold the
        // new text either way.
        if ("1000".equals(defaultMode.getCode())) {
            perCentListAdapt.notifyDataSetChanged();
        }
    }



}
