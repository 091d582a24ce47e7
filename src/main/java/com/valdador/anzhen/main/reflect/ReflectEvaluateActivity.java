/*
 * Shows the detail of one reflection record and lets the user rate it with stars and a written
 * evaluation. onCreate reads the login and record objects from the intent extras, and initReflect
 * then fetches the record detail on a worker thread. Its callbacks post to the handler, which on
 * the main thread saves the returned token and, when the code is "1000", fills the content,
 * feedback, info list, image grid and voice grid. The voice file is found locally or downloaded,
 * then swapped into the voice grid through another handler message. The save button sends the
 * rating and text, and closes the screen on code "1000".
 */
package com.valdador.anzhen.main.reflect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectUpdataMode;
import com.valdador.anzhen.main.reflect.adapt.ReflectSingleListAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectSingle;
import com.valdador.anzhen.main.showImg.Comm.ImgPath;
import com.valdador.anzhen.main.showImg.Comm.ShowImgComm;
import com.valdador.anzhen.main.showImg.MyNewImgActivity;
import com.valdador.anzhen.main.showImg.adapt.ShowGridImgAdapt;
import com.valdador.anzhen.main.showVoice.Comm.ShowTalk;
import com.valdador.anzhen.main.showVoice.ShowVoiceAdapt;
import com.valdador.anzhen.other.MediaUtil;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.MyList;
import com.valdador.anzhen.other.MyListView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.FileOpenUtil;
import com.valdador.anzhen.util.FileUtils;
import com.valdador.anzhen.util.HttpDownFile;
import com.valdador.anzhen.util.MyPath;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.RecordManger;
import com.valdador.anzhen.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明:反映进度Activity
 */
public class ReflectEvaluateActivity extends Activity {
    /**
     * Outer-instance reference used inside anonymous listeners and callbacks, where this would
     * mean the listener, for example when building intents and adapters.
     */
    protected final Activity context = this;
    /**
     * Injected fields stay package-private because the generated injector assigns them directly.
     * They are null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.line_top_right)
    LinearLayout line_top_right;

    @InjectView(R.id.rating_bar)
    RatingBar rating_bar;
    @InjectView(R.id.txtRatingNum)
    TextView txtRatingNum;

    @InjectView(R.id.edtContent)
    EditText edtContent;
    @InjectView(R.id.btnSave)
    Button btnSave;

    @InjectView(R.id.list)
    MyListView list;

    private List<ReflectSingle> reflectSingleList;
    private ReflectSingleListAdapt reflectSingleListAdapt;
    private ReflectSingle reflectSingle;

    //进度反馈
    @InjectView(R.id.txt_feedback)
    TextView txtFeedback;

    //2.图片
    @InjectView(R.id.lineImg)
    LinearLayout lineImg;
    @InjectView(R.id.gridView1)
    MyGridView gridView1;

    //3.语音
    @InjectView(R.id.lineVoice)
    LinearLayout lineVoice;
    @InjectView(R.id.gridView2)
    MyGridView gridView2;

    //4.内容
    @InjectView(R.id.txtContent)
    TextView txtContent;

    private Intent intent;
    private Bundle bundle;
    private LoginMode loginMode;
    private ReflectList reflectList;
    /**
     * Record detail shared between the worker thread in initReflect and the handler. init and
     * every helper it calls read their data only from here, so it must hold the server result
     * before init runs.
     */
    private ReflectUpdataMode reflectUpdataMode;

    //图片
    private ShowImgComm showImgComm;
    private List<ShowImgComm> showImgCommList;

    private ShowGridImgAdapt showGridImgAdapt;
    /**
     * stringList holds the raw server file paths, passed to the viewer inside imgPath.
     * showImgCommList holds the same paths with the ImgHead address prefixed, for the grid. Both
     * are filled in one loop, so a grid position indexes both lists.
     */
    private ImgPath imgPath;

    //语音
    private List<ShowTalk> showTalkList;
    private ShowTalk showTalk;
    private ShowVoiceAdapt showVoiceAdapt;
    private List<String> stringList;

    /**
     * Type tags compared against ShowTalk.getType() in the voice grid click handler to choose
     * between playing the record and opening the file.
     */
    public static final String FILETYPEIMAGE = "IMAGE";
    public static final String FILETYPEAUDIO = "AUDIO";

    /**
     * Message code that makes the handler refresh the voice grid after downMp3 replaces its only
     * item.
     */
    public static final int SHOW_TALK = 0x5;
    /**
     * Created during construction on the main thread with no Looper argument, so messages are
     * handled on the main thread; background callbacks post here so that all view updates run on
     * the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x111:
                    // 0x111 carries the detail model under "model" from onSuccessBack. The token
                    // is saved for any response code, but the screen is filled only for "1000".
                    reflectUpdataMode = (ReflectUpdataMode) msg.getData().get("model");
                    StringUtil.saveToken(reflectUpdataMode.getToken());
                    if ("1000".equals(reflectUpdataMode.getCode())) {
                        //更新Ui
                        init();
                    }
                    break;
                case SHOW_TALK:
                    showVoiceAdapt.notifyDataSetChanged();
                    break;
                // Sent by onFailureBack; the screen keeps its empty layout.
                case 0x999:
                    Util.toastMsg("网络连接失败");
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_evaluate);
        // Must follow setContentView, because the injector looks each ID up in the inflated views
        // and throws for any required view that is missing.
        ButterKnife.inject(this);

        try {
            // permitAll lifts StrictMode checks for the calling thread, so blocking work done
            // directly on it, such as the sendReflect call in sendEvaluate, is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //接收
        try {
            // If the extras or either key are missing, the exception is printed and the fields
            // stay null. initReflect reads reflectList, so it depends on this extra being present.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
            reflectList = (ReflectList) bundle.getSerializable("reflectList");

        } catch (Exception e) {
            e.printStackTrace();
        }

        initReflect();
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

    @OnClick({R.id.line_cancel,R.id.line_top_right, R.id.btnSave})
    void onTabMethod(View view) {
        // The top right action passes only loginMode to ReflectAddActivity. This screen stays
        // underneath, and it is not reloaded on return because only onCreate starts the fetch.
        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.line_top_right:
                intent = new Intent(context, ReflectAddActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btnSave:
                sendEvaluate();
                break;
        }
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes with no exit animation (0, 0) and returns true to consume the key,
        // ignoring any exception. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                this.overridePendingTransition(0, 0);

            } catch (Exception e) {
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    //发送评价
    private void sendEvaluate() {
        DefaultMode defaultMode;
        // Rating in stars. A value within 1e-6 of zero counts as no selection, so the float is
        // never compared to zero exactly.
        float iStar = rating_bar.getRating();
        int mIntStar;

        if (-0.000001 < iStar && iStar < 0.000001) {
            Util.toastMsg("请选择您的星评等级");
        } else {
            // The score is twice the star count, truncated: 3.5 stars give 7, the same number the
            // rating listener in initList shows.
            mIntStar = (int) (iStar * 2);
            // The evaluation prompt appears when Str_empty returns false for the trimmed text; the
            // same trimmed text is what gets sent.
            if (!MyUtils.Str_empty(edtContent.getText().toString().trim())) {
                Util.toastMsg("请输入您的评价");
            } else {
                // sendReflect is called directly on the click thread and returns a DefaultMode.
                // Its token is saved and its desc shown whatever the code, and only code "1000"
                // closes the screen.
                defaultMode = new DefaultMode();
                //调用网络连接服务器
                defaultMode = HttpReflectAddService.sendReflect(context, String.valueOf(mIntStar), edtContent.getText().toString().trim(),
                        loginMode.getUserInfoId(), reflectList.getUserReflectId());

                StringUtil.saveToken(defaultMode.getToken());
                StringUtil.showDesc(defaultMode.getDesc());

                if ("1000".equals(defaultMode.getCode())) {
                    finish();
                }
            }

        }
    }

    //初始化－获取详细信息
    private void initReflect() {
        //隐藏键盘
        txtRatingNum.setFocusable(true);
        // Moving focus onto the non-editable score label keeps edtContent from taking focus when
        // the screen opens.
        txtRatingNum.setFocusableInTouchMode(true);
        txtRatingNum.requestFocus();
        txtRatingNum.requestFocusFromTouch();

        // The 0x111 handler case stores the callback result in this field just before calling
        // init, so init reads the server detail, not this empty instance.
        reflectUpdataMode = new ReflectUpdataMode();
        //启动线程，从服务器获取详细信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 调用连接拿到返回值
                 */
                reflectUpdataMode = HttpReflectAddService.getReflectUpDataInfo(context, reflectList.getUserReflectId(), new IApiCallback<ReflectUpdataMode>() {
                    @Override
                    public void onSuccessBack(ReflectUpdataMode result) {
                        // Both callbacks only post to the handler, so no view is touched from the
                        // thread that runs them.
                        Message message = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        message.what = 0x111;
                        bundle.putSerializable("model", result);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailureBack() {
                        handler.sendEmptyMessage(0x999);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the main thread from the 0x111 case. The detail text is set only when Str_empty
     * returns true for it, while the feedback text is always set. Each call rebuilds every adapter
     * from reflectUpdataMode.
     */
    private void init() {

        //1.内容
        if (MyUtils.Str_empty(reflectUpdataMode.getDetail())) {
            txtContent.setText(reflectUpdataMode.getDetail());
        }

        //2.进度反馈
        txtFeedback.setText(reflectUpdataMode.getProcessRemark());

        initList();
        initImg();
        initVoice();
    }

    private void initList() {
        // Four fixed label and value rows in display order: title, reflecting user, time, address.
        reflectSingleList = new ArrayList<ReflectSingle>();
        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("反映标题:");
        reflectSingle.setContent(reflectUpdataMode.getTitle());
        reflectSingleList.add(reflectSingle);

        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("反映百姓:");
        reflectSingle.setContent(reflectUpdataMode.getReflectUserName());
        reflectSingleList.add(reflectSingle);

        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("反映时间:");
        // Drops the last three characters of the time string, so a 19-character value shows its
        // first 16. A value shorter than three characters makes substring throw.
        reflectSingle.setContent(reflectUpdataMode.getReflectDt().substring(0, reflectUpdataMode.getReflectDt().length() - 3));
        reflectSingleList.add(reflectSingle);

        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("发生地址:");
        reflectSingle.setContent(reflectUpdataMode.getReflectAddress());
        reflectSingleList.add(reflectSingle);


        //初始化
        reflectSingleListAdapt = new ReflectSingleListAdapt(context, reflectSingleList);
        list.setAdapter(reflectSingleListAdapt);
        // Runs after setAdapter, so the list already holds the four rows when it is called.
        MyList.setListViewHeightBasedOnChildren(list);

        // Registered only once the detail has loaded, so the score label follows the bar from then
        // on; for example, 4 stars shows 8分.
        rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                txtRatingNum.setText((int) (ratingBar.getRating() * 2) + "分");
            }
        });
    }

    private void initImg() {
        imgPath = new ImgPath();
        // The image section is hidden when List_empty returns false for the picture list;
        // otherwise the grid is built from it.
        if (!MyUtils.List_empty(reflectUpdataMode.getReflectPictures())) {
            lineImg.setVisibility(View.GONE);
        } else {
            stringList = new ArrayList<String>();
            showImgCommList = new ArrayList<ShowImgComm>();

            if (MyUtils.List_empty(reflectUpdataMode.getReflectPictures())) {
                // Each picture adds its prefixed path for the grid and its raw path for the
                // viewer, keeping the positions of the two lists aligned.
                for (int i = 0; i < reflectUpdataMode.getReflectPictures().size(); i++) {
                    showImgComm = new ShowImgComm();
                    showImgComm.setPath(AddressManager.get("ImgHead") + reflectUpdataMode.getReflectPictures().get(i).getFilePath());
                    stringList.add(reflectUpdataMode.getReflectPictures().get(i).getFilePath());
                    showImgCommList.add(showImgComm);
                }
            }
            lineImg.setVisibility(View.VISIBLE);
            imgPath.setImgPathList(stringList);
            showGridImgAdapt = new ShowGridImgAdapt(context, showImgCommList);
            gridView1.setAdapter(showGridImgAdapt);

            gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    // The viewer gets every raw path through imgPath, plus the tapped position as
                    // a string, so it can open at that picture.
                    showImgComm = showImgCommList.get(position);
                    intent = new Intent(context, MyNewImgActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("imgPath", imgPath);
                    bundle.putString("m_position", String.valueOf(position));

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    switch (position) {

                    }
                }
            });
        }
    }

    //语音
    private void initVoice() {
        // The voice section is hidden when Str_empty returns false for the audio path. Otherwise
        // one placeholder item is shown until downMp3 replaces it.
        if (!MyUtils.Str_empty(reflectUpdataMode.getReflectAudioPath())) {
            lineVoice.setVisibility(View.GONE);
        } else {
            lineVoice.setVisibility(View.VISIBLE);

            showTalkList = new ArrayList<ShowTalk>();
            // The placeholder has no type or path, so the click handler below ignores taps until
            // downMp3 swaps in the real item.
            showTalk = new ShowTalk();
            showTalk.setbShow(true);
            showTalkList.add(showTalk);

            showVoiceAdapt = new ShowVoiceAdapt(context, showTalkList);
            gridView2.setAdapter(showVoiceAdapt);

            gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only item 0 is used, whatever position was tapped. AUDIO plays the local
                    // file, and any other type opens it with FileOpenUtil.
                    if (MyUtils.List_empty(showTalkList) && showTalkList.get(0).getType() != null) {
                        if (showTalkList.get(0).getType().equals(FILETYPEAUDIO)) {
                            RecordManger.PlayRecord(new File(showTalkList.get(0).getPath()));
                        } else if (showTalkList.get(0).getType().equals(FILETYPEIMAGE)) {
                            FileOpenUtil.openFile(new File(showTalkList.get(0).getPath()), context);
                        } else {
                            FileOpenUtil.openFile(new File(showTalkList.get(0).getPath()), context);
                        }
                    }
                }
            });

            //下载语音文件
            downMp3();
        }
    }

    /**
     * Derives the local file name from the audio path. It uses an existing copy at once, or
     * downloads from the ImgHead address plus that path into the same local path. Either way, item
     * 0 of showTalkList becomes an AUDIO entry with its name and duration, and SHOW_TALK is sent
     * so that notifyDataSetChanged runs on the main thread, whichever thread the download callback
     * uses.
     */
    private void downMp3() {
        try {
            if (MyUtils.Str_empty(reflectUpdataMode.getReflectAudioPath())) {
                String str = HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath());
                boolean fileExit = FileUtils.getFileExit(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));

                if (fileExit) {
                    showTalk = new ShowTalk();
                    showTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));
                    showTalk.setName(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()));
                    showTalk.setbShow(true);
                    showTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())), HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()), context));
                    showTalk.setType(FILETYPEAUDIO);

                    showTalkList.set(0, showTalk);
                    handler.sendEmptyMessage(SHOW_TALK);
                } else {
                    HttpDownFile.httpDownFile(AddressManager.get("ImgHead") + reflectUpdataMode.getReflectAudioPath(), MyPath.getMp3Path(str), new HttpDownFile.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            showTalk = new ShowTalk();
                            showTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));
                            showTalk.setName(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()));
                            showTalk.setbShow(true);
                            showTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())), HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()), context));
                            showTalk.setType(FILETYPEAUDIO);

                            showTalkList.set(0, showTalk);
                            handler.sendEmptyMessage(SHOW_TALK);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any failure here is printed and swallowed, leaving the placeholder item in the voice
            // grid.
            e.printStackTrace();
        }
    }
}
