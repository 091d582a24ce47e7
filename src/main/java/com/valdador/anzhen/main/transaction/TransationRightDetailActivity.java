/*
 * Shows one transaction's details by fetching the record on a worker thread and then filling info
 * rows, picture grids, an audio attachment, processing steps, feedback and evaluation. onCreate
 * reads loginMode, reflectList and type from the launch extras and calls initTransationDetail.
 * That method's HttpTransactionService callback posts either message 273 carrying the
 * TransactionDetailMode or 2457 to the handler. On 273 the token is always saved, and with code
 * "1000" the scroll view is shown and init runs initList, initImg, initVoice and initSPList in
 * that order. downMp3 may download the audio and reports back with SHOW_TALK so the voice button
 * is wired on the handler's thread.
 */
package com.valdador.anzhen.main.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpTransactionService;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.UpdataUserReflect;
import com.valdador.anzhen.main.reflect.adapt.ReflectSingleListAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectSingle;
import com.valdador.anzhen.main.showImg.Comm.ImgPath;
import com.valdador.anzhen.main.showImg.Comm.ShowImgComm;
import com.valdador.anzhen.main.showImg.MyNewImgActivity;
import com.valdador.anzhen.main.showImg.adapt.ShowGridImgAdapt;
import com.valdador.anzhen.main.showVoice.Comm.ShowTalk;
import com.valdador.anzhen.main.transaction.adapt.TransactionMultListAdapt;
import com.valdador.anzhen.main.transaction.comm.ReflectProcesses;
import com.valdador.anzhen.main.transaction.comm.TransactionDetailMode;
import com.valdador.anzhen.main.transaction.comm.TransactionTypesModel;
import com.valdador.anzhen.other.BounceScrollView;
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
 * 事务详情
 */


public class TransationRightDetailActivity extends Activity {
    /**
     * Compared with the type of showTalkList's first entry when the voice button is clicked;
     * downMp3 only ever stores FILETYPEAUDIO.
     */
    public static final String FILETYPEIMAGE = "IMAGE";
    public static final String FILETYPEAUDIO = "AUDIO";
    /**
     * Message code sent by downMp3 once the audio file exists locally, whether it was already
     * there or just downloaded.
     */
    public static final int SHOW_TALK = 5;

    /**
     * Lets anonymous listeners and callbacks start activities and open files without qualifying
     * this.
     */
    protected final Activity context = this;
    @InjectView(R.id.line_cancel)
    LinearLayout lineCancel;
    @InjectView(R.id.base_info_listView)
    MyListView baseInfoListView;//基本信息
    @InjectView(R.id.img_gridView)
    MyGridView imgGridView;//图片列表
    @InjectView(R.id.lineImg)
    LinearLayout lineImg;//图片
    @InjectView(R.id.btnVoice)
    Button btnVoice;//语音播放和图片等
    @InjectView(R.id.lineVoice)
    LinearLayout lineVoice;
    @InjectView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @InjectView(R.id.tv_feedback)
    TextView tvFeedback;
    @InjectView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @InjectView(R.id.mgv_transaction_detail)
    GridView mgvTransactionDetail;
    @InjectView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;
    @InjectView(R.id.rating_bar)
    RatingBar ratingBar;
    @InjectView(R.id.txtRatingNum)
    TextView txtRatingNum;
    @InjectView(R.id.txtEvaluate)
    TextView txtEvaluate;
    @InjectView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @InjectView(R.id.listSP)
    MyListView listSP;
    @InjectView(R.id.scrollView)
    BounceScrollView scrollView;
    /**
     * Display entries and raw server paths for the processing pictures; init fills both in the
     * same loop, so index i in each refers to the same picture.
     */
    private List<ShowImgComm> list = new ArrayList<ShowImgComm>();
    private List<String> stringList;
    private List<String> stringFeedList = new ArrayList<>();
    /**
     * imgPath holds the reporter's picture paths and imgPathFeed the processing picture paths, and
     * each is handed to MyNewImgActivity by its own grid.
     */
    private ImgPath imgPath, imgPathFeed;
    private ShowImgComm showImgComm;
    private ShowGridImgAdapt adapt;
    private List<ShowImgComm> showImgCommList;
    private ShowGridImgAdapt showGridImgAdapt;
    private Intent intent;
    private Bundle bundle;
    private ReflectSingle reflectSingle;
    private List<ReflectSingle> reflectSingleList;
    private ReflectSingleListAdapt reflectSingleListAdapt;

    private LoginMode loginMode;
    private ShowTalk showTalk;
    /**
     * initVoice puts a placeholder at index 0, and downMp3 replaces that slot with the real audio
     * entry; the voice button reads only index 0.
     */
    private List<ShowTalk> showTalkList;
    private ReflectList reflectList;
    private TransactionDetailMode transactionDetailMode;
    private List<TransactionTypesModel> types = new ArrayList<>();
    private String type;
    private List<ReflectProcesses> reflectProcessesList;//多版块
    private TransactionMultListAdapt transactionMultListAdapt;

    /**
     * Created on the thread that builds the activity, so the worker thread and the download
     * callback reach the views only through messages handled here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_TALK:
                    // The voice row is hidden when MyUtils.Str_empty reports false for the audio
                    // path; downMp3 uses the same check without negation before it sends this
                    // message at all.
                    if (!MyUtils.Str_empty(transactionDetailMode.getReflectAudioPath())) {
                        lineVoice.setVisibility(View.GONE);
                    } else {
                        lineVoice.setVisibility(View.VISIBLE);
                        // The listener is attached only in this branch, so the button does nothing
                        // until the audio entry has been stored at index 0.
                        btnVoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (MyUtils.List_empty(showTalkList)) {
                                    // An AUDIO entry is played through RecordManger; both other
                                    // branches hand the file to FileOpenUtil the same way.
                                    if (showTalkList.get(0).getType().equals(FILETYPEAUDIO)) {
                                        RecordManger.PlayRecord(new File(showTalkList.get(0).getPath()));
                                    } else {
                                        if (showTalkList.get(0).getType().equals(FILETYPEIMAGE)) {
                                            FileOpenUtil.openFile(new File(showTalkList.get(0).getPath()), context);
                                        } else {
                                            FileOpenUtil.openFile(new File(showTalkList.get(0).getPath()), context);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    break;

                // The model travels in the message's Bundle under "model", as put there by
                // onSuccessBack.
                case 273:
                    transactionDetailMode = (TransactionDetailMode) msg.getData().get("model");
                    StringUtil.saveToken(transactionDetailMode.getToken());
                    // Any other code leaves the scroll view as it was and skips init, so none of
                    // the sections get filled.
                    if ("1000".equals(transactionDetailMode.getCode())) {
                        scrollView.setVisibility(View.VISIBLE);
                        init();
                    }
                    break;
                // Sent by onFailureBack; shows a toast reporting a failed network connection and
                // leaves the screen unfilled.
                case 2457:
                    Util.toastMsg("网络连接失败");
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transation_right_detail);
        ButterKnife.inject(this);
        // If the extras are missing or hold other types, the exception is printed and loginMode,
        // reflectList or type stay null; the request thread then dereferences loginMode and
        // reflectList.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
            reflectList = (ReflectList) bundle.getSerializable("reflectList");
            type = bundle.getString("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only type "2" changes the evaluation section's title; any other value, null included,
        // keeps the layout's text.
        if ("2".equals(type)) {
            tvEvaluateTitle.setText("评价");
        }
        initTransationDetail();
    }

    private void initTransationDetail() {
        // Moves initial focus onto the cancel row, in normal and touch mode, before any list or
        // grid is filled.
        lineCancel.setFocusable(true);
        lineCancel.setFocusableInTouchMode(true);
        lineCancel.requestFocus();
        lineCancel.requestFocusFromTouch();
        // Gives the field a value until the response arrives; the worker thread then overwrites it
        // with the service's return value, and the handler overwrites it again with the model from
        // message 273.
        transactionDetailMode = new TransactionDetailMode();
        // The request runs off the main thread, and both callbacks reply only through handler
        // messages rather than touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                transactionDetailMode = HttpTransactionService.getTransactionDetail(
                        TransationRightDetailActivity.this, loginMode.getUserInfoId(),
                        reflectList.getUserReflectId(), new IApiCallback<TransactionDetailMode>() {
                            @Override
                            public void onSuccessBack(TransactionDetailMode object) {
                                // obtainMessage takes a pooled Message already targeted at this
                                // handler, so sendMessage delivers it to handleMessage case 273.
                                Message message = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                message.what = 273;
                                bundle.putSerializable("model", object);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onFailureBack() {
                                handler.sendEmptyMessage(2457);
                            }
                        });
            }
        }).start();

    }

    /**
     * Runs only from message 273 with code "1000", after transactionDetailMode has been replaced
     * by the received model that every step reads.
     */
    private void init() {
        initList();
        initImg();
        initVoice();
        initSPList();
        if (transactionDetailMode.getDetail() != null && !"".equals(transactionDetailMode.getDetail())) {
            tvDetailContent.setText(transactionDetailMode.getDetail());
        }
        if (transactionDetailMode.getReflectTypes() != null && transactionDetailMode.getReflectTypes().size() != 0) {
            types.addAll(transactionDetailMode.getReflectTypes());
        }

        String evaluateContent = transactionDetailMode.getEvaluateContent();
        String evaluateDt = transactionDetailMode.getEvaluateDt();
        String processRemark = transactionDetailMode.getProcessRemark();
        // The evaluation section shows only when both the content and the evaluation time are
        // non-empty; otherwise the whole block is hidden.
        if (evaluateContent != null && !"".equals(evaluateContent)
                && evaluateDt != null && !"".equals(evaluateDt)) {
            txtEvaluate.setText(evaluateContent);
            // The star number is halved for the bar: "8" gives 4.0 stars, while the label shows
            // the unhalved "8分".
            ratingBar.setRating(Float.valueOf(transactionDetailMode.getEvaluateStarNum()) / 2);
            txtRatingNum.setText(transactionDetailMode.getEvaluateStarNum() + "分");
        } else {
            llEvaluate.setVisibility(View.GONE);
        }
        if (processRemark != null && !"".equals(processRemark)) {
            tvFeedback.setText(processRemark);
        } else {
            llFeedback.setVisibility(View.GONE);
        }

        // Each processing picture is shown with the server's ImgHead prefix, while stringFeedList
        // keeps the bare file path for the full-screen viewer.
        if (transactionDetailMode.getProcessPictures() != null && transactionDetailMode.getProcessPictures().size() != 0) {
            mgvTransactionDetail.setVisibility(View.VISIBLE);
            for (int i = 0; i < transactionDetailMode.getProcessPictures().size(); i++) {
                UpdataUserReflect updataUserReflect = transactionDetailMode.getProcessPictures().get(i);
                ShowImgComm showImgComm = new ShowImgComm();
                // For a file path "a/b.jpg" the grid loads ImgHead plus "a/b.jpg", and imgPathFeed
                // receives just "a/b.jpg".
                showImgComm.setPath(AddressManager.get("ImgHead") + updataUserReflect.getFilePath());
                stringFeedList.add(updataUserReflect.getFilePath());
                list.add(showImgComm);
            }
            adapt = new ShowGridImgAdapt(this, list);
            mgvTransactionDetail.setAdapter(adapt);
        } else {
            mgvTransactionDetail.setVisibility(View.GONE);
        }
        imgPathFeed = new ImgPath();
        imgPathFeed.setImgPathList(stringFeedList);

        // Registered even when the grid is hidden; the clicked position is passed as a string
        // under "m_position" so the viewer opens at that picture.
        mgvTransactionDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(context, MyNewImgActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("imgPath", imgPathFeed);
                bundle.putString("m_position", String.valueOf(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the new list at once with the model's process list; the adapter and height
     * adjustment are applied only when MyUtils.List_empty returns true for it.
     */
    private void initSPList() {
        reflectProcessesList = new ArrayList<>();
        reflectProcessesList = transactionDetailMode.getReflectProcesses();

        if (MyUtils.List_empty(reflectProcessesList)) {
            transactionMultListAdapt = new TransactionMultListAdapt(context, reflectProcessesList);
            listSP.setAdapter(transactionMultListAdapt);
            MyList.setListViewHeightBasedOnChildren(listSP);
        }
    }

    /**
     * Builds the base info rows as title and content pairs: title, reporter, time and address
     * always, then type and handling department together only when a type name is present.
     */
    private void initList() {
        reflectSingleList = new ArrayList<>();
        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("反映标题:");
        reflectSingle.setContent(transactionDetailMode.getTitle());
        reflectSingleList.add(reflectSingle);

        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("反映百姓:");
        reflectSingle.setContent(transactionDetailMode.getReflectUserName());
        reflectSingleList.add(reflectSingle);

        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("反映时间:");
        // Drops the last three characters of the time string, so a 19-character value keeps its
        // first 16; this expects the value to be non-null and at least three characters long.
        reflectSingle.setContent(transactionDetailMode.getReflectDt().substring(0, transactionDetailMode.getReflectDt().length() - 3));
        reflectSingleList.add(reflectSingle);

        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("发生地址:");
        reflectSingle.setContent(transactionDetailMode.getReflectAddress());
        reflectSingleList.add(reflectSingle);

        if (transactionDetailMode.getReflectTypeName() != null && !"".equals(transactionDetailMode.getReflectTypeName())) {
            reflectSingle = new ReflectSingle();
            reflectSingle.setTitle("反映类型:");
            reflectSingle.setContent(transactionDetailMode.getReflectTypeName());
            reflectSingleList.add(reflectSingle);

            reflectSingle = new ReflectSingle();
            reflectSingle.setTitle("实际办理部门:");
            reflectSingle.setContent(transactionDetailMode.getHandlingSector());
            reflectSingleList.add(reflectSingle);
        }

        reflectSingleListAdapt = new ReflectSingleListAdapt(context, reflectSingleList);
        baseInfoListView.setAdapter(reflectSingleListAdapt);
        MyList.setListViewHeightBasedOnChildren(baseInfoListView);
    }

    /**
     * Fills the reporter picture grid from getReflectPictures, building display URLs and raw paths
     * the same way init does for processing pictures.
     */
    private void initImg() {
        imgPath = new ImgPath();
        // When List_empty returns false the picture row is hidden and no grid adapter or click
        // listener is set.
        if (!MyUtils.List_empty(transactionDetailMode.getReflectPictures())) {
            lineImg.setVisibility(View.GONE);
        } else {
            stringList = new ArrayList<>();
            showImgCommList = new ArrayList<>();
            if (MyUtils.List_empty(transactionDetailMode.getReflectPictures())) {
                for (int i = 0; i < transactionDetailMode.getReflectPictures().size(); i++) {
                    showImgComm = new ShowImgComm();
                    UpdataUserReflect updataUserReflect = transactionDetailMode.getReflectPictures().get(i);
                    showImgComm.setPath(AddressManager.get("ImgHead") + updataUserReflect.getFilePath());
                    stringList.add(updataUserReflect.getFilePath());
                    showImgCommList.add(showImgComm);
                }
            }
            lineImg.setVisibility(View.VISIBLE);
            imgPath.setImgPathList(stringList);
            showGridImgAdapt = new ShowGridImgAdapt(context, showImgCommList);
            imgGridView.setAdapter(showGridImgAdapt);
            imgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // showImgComm is updated on each click, but the viewer receives only imgPath
                    // and the position.
                    showImgComm = showImgCommList.get(position);
                    switch (position) {

                        default:
                            intent = new Intent(context, MyNewImgActivity.class);
                            bundle = new Bundle();
                            bundle.putSerializable("imgPath", imgPath);
                            bundle.putString("m_position", String.valueOf(position));
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * The placeholder must be added before downMp3 runs, because downMp3 replaces index 0 with
     * set, which needs an existing entry.
     */
    private void initVoice() {
        showTalkList = new ArrayList<>();
        showTalk = new ShowTalk();
        showTalk.setbShow(true);
        showTalkList.add(showTalk);
        downMp3();
    }

    /**
     * 下载语音文件
     */
    private void downMp3() {
        try {
            // Nothing is downloaded or shown when Str_empty returns false for the audio path, and
            // any exception inside is printed and dropped.
            if (MyUtils.Str_empty(transactionDetailMode.getReflectAudioPath())) {
                String name = HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath());
                // The local file name is derived by HttpDownFile.httpSaveName from the server
                // path, so a file saved earlier under that name is reused without downloading.
                if (FileUtils.getFileExit(MyPath.getMp3Path(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath())))) {
                    showTalk = new ShowTalk();
                    showTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath())));
                    showTalk.setName(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath()));
                    showTalk.setbShow(true);
                    showTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath())), HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath()), context));
                    showTalk.setType(TransationRightDetailActivity.FILETYPEAUDIO);//默认是录音的音频
                    // Stores the finished audio entry at index 0, where the voice button's
                    // listener reads it, before SHOW_TALK is posted.
                    showTalkList.set(0, showTalk);
                    handler.sendEmptyMessage(SHOW_TALK);
                } else {
                    // The file is fetched from ImgHead plus the server path and saved at the Mp3
                    // path; the callback then builds the same entry as the cached branch.
                    HttpDownFile.httpDownFile(AddressManager.get("ImgHead") + transactionDetailMode.getReflectAudioPath(),
                            MyPath.getMp3Path(name), new HttpDownFile.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                    showTalk = new ShowTalk();
                                    showTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath())));
                                    showTalk.setName(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath()));
                                    showTalk.setbShow(true);
                                    showTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath())), HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath()), context));
                                    showTalk.setType(TransationRightDetailActivity.FILETYPEAUDIO);//默认是录音的音频
                                    showTalkList.set(0, showTalk);
                                    handler.sendEmptyMessage(SHOW_TALK);
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wired by the injector through a debouncing listener; the only handled id finishes the
     * activity.
     */
    @OnClick({R.id.line_cancel})
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.line_cancel:
                this.finish();
                break;

            default:
                break;
        }
    }

}
