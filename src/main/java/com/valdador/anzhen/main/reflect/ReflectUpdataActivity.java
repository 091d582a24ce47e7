/*
 * Edits an existing reflect record: on creation it starts location updates and fetches the record
 * on a worker thread, and the main-thread handler fills the form once the reply code is "1000".
 * Photos live in a list of four slots shown by gridView1, where the first slot without a path is
 * flagged as the add slot; camera or gallery results are downsampled, resaved and written into the
 * slot held by selectItem. A single audio entry sits at index 0 of reflectTalkList, filled by
 * press-and-hold recording on talkeAdd or by the record's downloaded mp3. Saving or sending reads
 * every slot and the audio from disk and posts them synchronously with status DRAFT or
 * COMMITTED_WAIT_ACCEPT.
 */
package com.valdador.anzhen.main.reflect;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valdador.anzhen.GovApplication;
import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.dialog.DialogGetImg;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.http.LoadingDialog;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import com.valdador.anzhen.main.reflect.Comm.ReflectUpdataMode;
import com.valdador.anzhen.main.reflect.Comm.SaveUserReflect;
import com.valdador.anzhen.main.reflect.adapt.ReflectPhotoUpdataAdapt;
import com.valdador.anzhen.main.reflect.adapt.ReflectTalkAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectPhoto;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectTalk;
import com.valdador.anzhen.main.showImg.MyNewPicassoActivity;
import com.valdador.anzhen.other.AudioRecorder2Mp3Util;
import com.valdador.anzhen.other.MediaUtil;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.FileHelper;
import com.valdador.anzhen.util.FileOpenUtil;
import com.valdador.anzhen.util.FileUtils;
import com.valdador.anzhen.util.HttpDownFile;
import com.valdador.anzhen.util.MyPath;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.PathUtils;
import com.valdador.anzhen.util.RecordManger;
import com.valdador.anzhen.util.Util;
import com.alvitia.android.zillacore.libzilla.util.DownFileUtils;
import com.alvitia.android.zillacore.libzilla.util.GetPathFromUri4kitkat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.ginryan.lameslab.mp3encoder.MP3Recorder;
import org.joda.time.DateTime;

public class ReflectUpdataActivity extends MainFragmentActivity {


    /**
     * Fields below are filled by the generated injector when ButterKnife.inject runs in onCreate,
     * so they are null before that call.
     */
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.edtTitle)
    EditText edtTitle;
    @InjectView(R.id.edtAddress)
    EditText edtAddress;
    @InjectView(R.id.gridView1)
    MyGridView gridView1;
    @InjectView(R.id.gridView2)
    MyGridView gridView2;
    @InjectView(R.id.talkeAdd)
    TextView talkeAdd;
    @InjectView(R.id.edtContent)
    EditText edtContent;
    @InjectView(R.id.btnSave)
    Button btnSave;
    @InjectView(R.id.btnSend)
    Button btnSend;
    @InjectView(R.id.tv_address)
    MarqueeText tvAddress;

    /**
     * Base directory for camera captures; photos are written under its img/ subfolder.
     */
    public static String PATH_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath()+"/anzhen/cache/";
    private Bitmap bitmap;
    private Bitmap bitmapShow;
    private Intent intent;
    private Bundle bundle;
    private String createImgPath;
    LoadingDialog loadingDialog;
    private RightClick rightClick;
    private AllClick allClick;
    private ImgClick imgClick;
    private DialogGetImg dialogGetImg;
    /**
     * Same object as this, kept as an Activity for use inside listeners and adapters.
     */
    private Activity context = this;
    private ReflectList reflectList;
    private List<ReflectPhoto> reflectPhotoList;
    private ReflectPhoto reflectPhoto;
    private ReflectTalk reflectTalk;
    private List<ReflectTalk> reflectTalkList;
    private TalkRightClick talkRightClick;
    private TalkAllClick talkAllClick;
    private ReflectPhotoUpdataAdapt reflectPhotoUpdataAdapt;
    private ReflectTalkAdapt reflectTalkAdapt;
    /**
     * Index of the photo slot that the next camera or gallery result is written into; set by the
     * slot click handlers and by showPhotoDialog.
     */
    private int selectItem;
    private DefaultMode defaultMode;
    private SaveUserReflect saveUserReflect;
    private List<ReflectPictures> reflectPicturesList;
    private List<String> pathList;
    private ReflectPictures reflectPictures;
    private LoginMode loginMode;
    private ReflectUpdataMode reflectUpdataMode;
    /**
     * Whole seconds elapsed in the current recording, advanced by timeRun and reset on each press.
     */
    private int countTime = 0;
    /**
     * Turns false when the recording timed out, so the release handler discards it instead of
     * keeping it.
     */
    private boolean record_time = true;
    /**
     * Coordinates are kept as strings and sent with the save; they stay at "0.0" unless a location
     * callback arrives first.
     */
    private String lat = "0.0";
    private String lng = "0.0";
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String tempcoor = "gcj02";
    /**
     * Holds the server path of the picture being requested in initList; overwritten on each loop
     * pass.
     */
    String mImgPath;
    /**
     * Ticks once a second while recording. After the 61st tick it stops rescheduling itself and
     * shows a timeout toast, stops the recorder, and the release then discards the recording.
     */
    Runnable timeRun = new Runnable() {

        @Override
        public void run() {
            countTime++;
            if (countTime > 60) {
                handler.removeCallbacks(timeRun);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Util.toastMsg("录音超时请重新录制");
                    }
                });
                record_time = false;
                clean();
            } else {
                handler.postDelayed(timeRun, 1000);

            }

        }
    };
    private AudioRecorder2Mp3Util audioRecorder2Mp3Util;
    String time;
    private Resources res;
    /**
     * Same once-a-second pattern as timeRun, but with a 30-tick limit, a toast and no recorder
     * stop.
     */
    private Runnable run = new Runnable() {

        @Override
        public void run() {
            countTime++;
            if (countTime > 30) {
                handler.removeCallbacks(run);
                MyUtils.toMsgShort(context, "录音超时请重新录制");
                record_time = false;
            } else {
                handler.postDelayed(run, 1000);

            }
        }
    };
    /**
     * Request codes for onActivityResult: gallery pick and camera capture respectively.
     */
    public static final int FLAG_GET_PHOTO_UPDATA = 8497;
    public static final int FLAG_TALK_PHOTO_UPDATA = 8481;

    private Message msg;

    /**
     * Handler message codes; the handler acts on REF_PHOTO, UPDATEVIEW and SHOW_TALK, plus the
     * literal codes 273 and 2457 posted by initReflect.
     */
    public static final int REF_PHOTO = 0;
    public static final int REF_TALK = 1;
    public static final int DISMISSDIALOG = 2;
    public static final int SHOWDIALOG = 3;
    public static final int UPDATEVIEW = 4;
    public static final int SHOW_TALK = 5;
    /**
     * Type tags for talk entries and uploaded pictures; TalkAllClick compares against them to
     * choose between playback and opening the file.
     */
    public static final String FILETYPETEXT = "TEXT";
    public static final String FILETYPEIMAGE = "IMAGE";
    public static final String FILETYPEDOC = "DOC";
    public static final String FILETYPEAUDIO = "AUDIO";

    /**
     * Status values passed to send(): the save button stores a draft, the send button submits.
     */
    public static final String DRAFT = "DRAFT";
    public static final String COMMITTED_WAIT_ACCEPT = "COMMITTED_WAIT_ACCEPT";


    /**
     * 定位SDK的核心类
     */
    private LocationClient mLocationClient;
    MyLocationListener mMyLocationListener;
    Dialog m_LodingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_add);
        ButterKnife.inject(this);

        // Loading dialog handed to the location listener; initLocation shows it while the first
        // fix is requested.
        m_LodingDialog = new Dialog(this, R.style.dialog_style);
        m_LodingDialog.setContentView(R.layout.dialog_loding_all);
        m_LodingDialog.setCanceledOnTouchOutside(true);
        Window win = m_LodingDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This later call overrides the true set above, so a touch outside cannot dismiss the
        // dialog.
        m_LodingDialog.setCanceledOnTouchOutside(false);

        // The LocationClient belongs to the application and is shared; this activity registers
        // its listener on it and removes it again in onDestroy.
        mLocationClient = ((GovApplication) getApplication()).mLocationClient;
        // The callback shows the resolved address in the marquee view and keeps the coordinates
        // for the next save.
        mMyLocationListener = new MyLocationListener(mLocationClient, m_LodingDialog, new MyLocationListener.MyLocationCallback() {
            @Override
            public void onCallback(BDLocation location) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(location.getAddrStr());
                lat = String.valueOf(location.getLatitude());
                lng = String.valueOf(location.getLongitude());

            }
        });
        mLocationClient.registerLocationListener(mMyLocationListener);    //注册监听函数

        initLocation();

        // send() calls getReflectSave synchronously from a click, that is on the main thread;
        // permitAll keeps StrictMode from flagging any disk or network work done there.
        try {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing extra is only logged here; initReflect and send both dereference these values
        // later, so both extras are preconditions of this screen.
        try {
            final Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
            reflectList = (ReflectList) bundle.getSerializable("reflectList");


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last so the record fetch starts only after views, dialog and extras are ready.
        initReflect();
    }

    /**
     * Sets continuous locating every 1000 ms with address, description and nearby POI data in
     * gcj02 coordinates, then starts the client, shows the loading dialog and asks for a fix.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);//设置定位模式
        option.setCoorType(tempcoor);//设置返回的定位结果坐标系

        int span = 1000;
        option.setScanSpan(span);//设置发起连续定位请求的间隔

        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时按照1S/1次频率输出GPS结果


        option.setIgnoreKillProcess(true);//设置是否在stop的时候杀死定位进程

        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        option.setIsNeedLocationDescribe(true);//是否需要地址描述
        option.setIsNeedLocationPoiList(true);//是否需要周边POI信息
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        m_LodingDialog.show();
        // Asks for a fix right after start; continuous updates follow at the scan interval.
        mLocationClient.requestLocation();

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
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Dispatch target for the generated click listeners; the top-right area is bound but has no
     * action here.
     */
    @OnClick({R.id.line_cancel, R.id.btnSave, R.id.btnSend, R.id.line_top_right})
    void onTabMethod(View view) {
        switch (view.getId()) {
            case R.id.line_cancel:

                finish();
                break;
            case R.id.btnSave:
                send(DRAFT);
                break;
            case R.id.btnSend:
                send(COMMITTED_WAIT_ACCEPT);
                break;
            case R.id.line_top_right:
                break;
        }
    }

    /**
     * Back finishes the screen with no exit animation and consumes the key; other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    finish();
                    overridePendingTransition(0, 0);
                } catch (Exception e) {

                }

                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Starts with an empty model so the field is non-null, then fetches the record off the main
     * thread. The service result is also assigned to the field from the worker thread, while the
     * success callback posts its object as message 273 for the handler to apply; a failure posts
     * 2457.
     */
    private void initReflect() {
        reflectUpdataMode = new ReflectUpdataMode();

        new Thread(new Runnable() {

            @Override
            public void run() {
                reflectUpdataMode = HttpReflectAddService.getReflectUpDataInfo(context, reflectList.getUserReflectId(), new IApiCallback<ReflectUpdataMode>() {

                    @Override
                    public void onSuccessBack(ReflectUpdataMode object) {
                        // Hands the model to the main thread in a Bundle under "model", read back
                        // by the handler as message 273.
                        Message message = handler.obtainMessage();
                        message.what = 273;
                        Bundle bundle = new Bundle();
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
     * Fills title, address and content only when the loaded value is present (Str_empty is true
     * for non-blank text, as the checks in send() rely on), then rebuilds the photo slots and the
     * audio slot. initTalk must run before downMp3, because downMp3 replaces index 0 of the list
     * that initTalk creates.
     */
    private void init() {
        if (MyUtils.Str_empty(reflectUpdataMode.getTitle())) {
            edtTitle.setText(reflectUpdataMode.getTitle());
        }
        if (MyUtils.Str_empty(reflectUpdataMode.getReflectAddress())) {
            edtAddress.setText(reflectUpdataMode.getReflectAddress());
        }
        if (MyUtils.Str_empty(reflectUpdataMode.getDetail())) {
            edtContent.setText(reflectUpdataMode.getDetail());
        }

        // A fresh list; initGrid below builds the adapter from this instance, and later downloads
        // add to it in place.
        reflectPhotoList = new ArrayList<ReflectPhoto>();


        selectItem = 0;
        initGrid();
        initList();
        initTalk();
        downMp3();

    }

    /**
     * With pictures on the record, it shows a loading dialog and downloads at most the first four;
     * each finished download appends a slot, and when the callback count equals the picture count
     * the list is padded to four, the adapter refreshed, the add slot marked and the dialog
     * closed. Example: two pictures give callbacks with count 1 and 2, then slots 2 and 3 are
     * added as empties. Without pictures it adds four empty slots directly.
     */
    private void initList() {

        loadingDialog = new LoadingDialog(this);
        // List_empty is true when the list has entries, as the padding and upload checks also rely
        // on.
        if (MyUtils.List_empty(reflectUpdataMode.getReflectPictures())) {
            loadingDialog.startLodingDialog();
        } else {
            initGrid();
            initTranList();
        }

        if (MyUtils.List_empty(reflectUpdataMode.getReflectPictures())) {
            for (int i = 0; i < 4; i++) {
                if (i < reflectUpdataMode.getReflectPictures().size()) {
                    mImgPath = reflectUpdataMode.getReflectPictures().get(i).getFilePath();
                    final String name = reflectUpdataMode.getReflectPictures().get(i).getOriginFileName();
                    // mImgPath is read at call time, while name is captured per pass so each
                    // callback labels its own picture.
                    DownFileUtils.getInstance(ReflectUpdataActivity.this).downAllFile(ReflectUpdataActivity.this,
                            AddressManager.get("ImgHead") + mImgPath, "img/",
                            com.valdador.anzhen.util.Util.getPathFileName(mImgPath),
                            new DownFileUtils.DownLoadFileGet() {
                                @Override
                                public void fileExist() {

                                }

                                @Override
                                public void fileExist(String path) {
                                    // count starts at 0 and is only ever incremented, by both
                                    // callback kinds.
                                    count++;
                                    reflectPhoto = new ReflectPhoto();
                                    reflectPhoto.setPath(path);
                                    reflectPhoto.setLocalPath(path);
                                    reflectPhoto.setName(name);
                                    reflectPhotoList.add(reflectPhoto);
                                    // Only when the last expected callback arrives is the list
                                    // padded to four, refreshed and the loading dialog closed.
                                    if (count == reflectUpdataMode.getReflectPictures().size()) {
                                        for (int i = count; i < 4; i++) {
                                            reflectPhoto = new ReflectPhoto();
                                            reflectPhotoList.add(reflectPhoto);
                                        }

                                        reflectPhotoUpdataAdapt.notifyDataSetChanged();
                                        initTranList();
                                        loadingDialog.stopLodingDialog();
                                    }
                                }

                                @Override
                                public void getFile(File file) {
                                    count++;
                                    reflectPhoto = new ReflectPhoto();
                                    // A null file still adds an entry, so the count still reaches
                                    // the picture count; that entry just has no path and is
                                    // treated as empty.
                                    if (file != null) {
                                        reflectPhoto.setPath(file.getPath());
                                        reflectPhoto.setLocalPath(file.getPath());
                                        reflectPhoto.setName(name);
                                    }
                                    reflectPhotoList.add(reflectPhoto);
                                    if (count == reflectUpdataMode.getReflectPictures().size()) {
                                        for (int i = count; i < 4; i++) {
                                            reflectPhoto = new ReflectPhoto();
                                            reflectPhotoList.add(reflectPhoto);
                                        }
                                        reflectPhotoUpdataAdapt.notifyDataSetChanged();
                                        initTranList();
                                        loadingDialog.stopLodingDialog();
                                    }
                                }
                            });
                }
            }

        } else {
            for (int i = 0; i < 4; i++) {
                reflectPhoto = new ReflectPhoto();
                reflectPhotoList.add(reflectPhoto);
                initTranList();
            }
        }
    }

    /**
     * Marks the first slot without a path as the add slot by setting bShow, then stops; slots
     * before it are left as they are. Example: [photo, photo, empty, empty] flags index 2.
     */
    private void initTranList() {
        for (int i = 0; i < reflectPhotoList.size(); i++) {
            reflectPhoto = new ReflectPhoto();
            reflectPhoto = reflectPhotoList.get(i);
            if (!MyUtils.Str_empty(reflectPhoto.getPath())) {
                reflectPhoto.setbShow(true);
                reflectPhotoList.set(i, reflectPhoto);
                break;
            }
        }
    }


    /**
     * Creates the three slot listeners and a new adapter built from the current reflectPhotoList,
     * and puts it on gridView1.
     */
    private void initGrid() {
        allClick = new AllClick();
        rightClick = new RightClick();
        imgClick = new ImgClick();
        reflectPhotoUpdataAdapt = new ReflectPhotoUpdataAdapt(context, reflectPhotoList);
        reflectPhotoUpdataAdapt.setOnRightClickListener(rightClick);
        reflectPhotoUpdataAdapt.setOnAllClickListener(allClick);
        reflectPhotoUpdataAdapt.setOnImgClickListener(imgClick);
        gridView1.setAdapter(reflectPhotoUpdataAdapt);
    }

    /**
     * Starts the audio list with one placeholder at index 0; the rest of the screen reads and
     * replaces only that index.
     */
    private void initTalk() {
        reflectTalkList = new ArrayList<ReflectTalk>();
        reflectTalk = new ReflectTalk();
        reflectTalk.setbShow(true);
        reflectTalkList.add(reflectTalk);
        talkRightClick = new TalkRightClick();
        talkAllClick = new TalkAllClick();
        reflectTalkAdapt = new ReflectTalkAdapt(context, reflectTalkList);
        reflectTalkAdapt.setOnRightClickListener(talkRightClick);
        reflectTalkAdapt.setOnAllClickListener(talkAllClick);

        gridView2.setAdapter(reflectTalkAdapt);


        // Press and hold on talkeAdd records: the press starts a time-named mp3 and the one-second
        // timer, and the release keeps it only if at least one tick passed and no timeout
        // occurred.
        talkeAdd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops parent views from intercepting the rest of this gesture while the
                        // finger is down.
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                        DateTime dt = new DateTime();
                        // The file name is the current time in Joda's ISO format plus .mp3, under
                        // the cache's homework folder.
                        String mp3 = dt.toString() + ".mp3";
                        try {
                            mp3File = FileHelper.createFile(FileHelper.PATH_CACHE + "homework/", mp3);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mp3Recorder = new MP3Recorder(mp3File);
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                Util.toastMsg("开始录音");
                            }
                        });
                        // Resetting the counter and flag and removing any pending tick before
                        // posting keeps a single timer chain per press.
                        countTime = 0;
                        record_time = true;
                        handler.removeCallbacks(timeRun);
                        handler.postDelayed(timeRun, 1000);

                        try {
                            mp3Recorder.start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.d("info", "ACTION_UP.............");
                        // Example: released after 0.5 s, countTime is 0, so checkCountTime shows
                        // the too-short toast and the recording is stopped and dropped; released
                        // after 5 s, countTime is 5 and becomes the entry's duration.
                        if (checkCountTime() && record_time) {
                            handler.removeCallbacks(timeRun);
                            mp3Recorder.stop();
                            record_time = true;
                            // Only an mp3 that exists on disk becomes the audio entry; otherwise
                            // the recording is dropped without a message.
                            if (mp3File.exists()) {
                                reflectTalk = new ReflectTalk();
                                reflectTalk.setbShow(true);
                                reflectTalk.setNumS(countTime);
                                reflectTalk.setPath(mp3File.getAbsolutePath());
                                reflectTalk.setType(FILETYPEAUDIO);
                                reflectTalk.setName(mp3File.getName());
                                // Replaces the placeholder or an earlier recording; SHOW_TALK then
                                // hides the record button.
                                reflectTalkList.set(0, reflectTalk);
                                handler.sendEmptyMessage(SHOW_TALK);
                            }

                        } else {
                            // Too short or timed out: the pending tick is removed and the recorder
                            // stopped if it is still running.
                            handler.removeCallbacks(timeRun);
                            clean();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.d("info", "ACTION_MOVE.............");
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        Log.d("info", "ACTION_CANCEL.............");
                        break;
                    default:
                        Log.d("info", event.getAction() + "");
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });


    }

    File mp3File;
    MP3Recorder mp3Recorder;

    /**
     * Stops and drops the recorder only while it is recording; an idle recorder is kept.
     */
    public void clean() {
        if (mp3Recorder != null && mp3Recorder.isRecording()) {
            mp3Recorder.stop();
            mp3Recorder = null;
        }
    }


    /**
     * countTime below 1 means the release came before the first tick, that is under one second.
     */
    private boolean checkCountTime() {
        if (countTime < 1) {
            MyUtils.toMsgShort(context, "录音时间太短哦");
            return false;
        }
        return true;
    }


    /**
     * When slot 0 is flagged shown, it is swapped for a blank entry and the record button
     * reappears; otherwise the button is hidden. The delete action and UPDATEVIEW both come
     * through here.
     */
    private void showTalk() {
        if (reflectTalkList.get(0).isbShow()) {
            reflectTalk = new ReflectTalk();
            reflectTalkList.set(0, reflectTalk);
            reflectTalkAdapt.notifyDataSetChanged();
            talkeAdd.setVisibility(View.VISIBLE);
        } else {
            talkeAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Records the target slot before opening the chooser, since the camera or gallery result
     * arrives later in onActivityResult and is written to selectItem.
     */
    private void showPhotoDialog(int mItem) {
        selectItem = mItem;

        dialogGetImg = new DialogGetImg(context,
                R.style.dialog_style, "", "",
                new DialogGetImg.LeaveMyDialogListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.avatar_one:
                                dialogGetImg.dismiss();
                                // Camera: needs mounted external storage, names the file by the
                                // current time to the second, and has the camera write straight to
                                // that file; fileName is kept so onActivityResult can find it.
                                if (!Environment.getExternalStorageState()
                                        .equals(Environment.MEDIA_MOUNTED)) {
                                    Util.toastMsg("未检测到SD卡");
                                    return;
                                } else {
                                    try {
                                        time = DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + "";
                                        File path = new File(PATH_CACHE + "img/");
                                        if (!path.exists()) {
                                            path.mkdirs();
                                        }
                                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                        fileName = time + ".jpg";
                                        fileName = fileName.replace(" ", "+");
                                        File file = new File(path, fileName);
                                        uploadName = path.getPath() + "/" + fileName;
                                        imageUri = Uri.fromFile(file);
                                        intentCamera.putExtra("orientation", 0);
                                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                        startActivityForResult(intentCamera, FLAG_TALK_PHOTO_UPDATA);

                                    } catch (ActivityNotFoundException e) {
                                        Util.toastMsg("没有找到储存目录");
                                    }
                                }
                                break;
                            // Gallery: the picked image's Uri comes back in the result data under
                            // FLAG_GET_PHOTO_UPDATA.
                            case R.id.avatar_two:
                                Intent picture = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                context.startActivityForResult(picture, FLAG_GET_PHOTO_UPDATA);
                                dialogGetImg.dismiss();
                                break;
                            case R.id.avatar_cancel:
                                dialogGetImg.dismiss();
                                break;

                        }
                    }
                });
        dialogGetImg.show();
    }

    /**
     * Set by the camera branch; onActivityResult rebuilds the capture path from fileName.
     */
    String fileName;
    Uri imageUri;
    String uploadName;

    /**
     * Title and content must be non-empty after trimming. Pictures and audio are read from disk
     * into the payload, then the save call runs synchronously on this thread. The reply's token is
     * stored whatever the code. Only code "1000" closes the screen; any exception is logged and
     * shown as a failure message, and the form stays open.
     */
    private void send(String DarftOrCommit) {
        if (!MyUtils.Str_empty(edtTitle.getText().toString().trim())) {
            Util.toastMsg("标题不能为空");
            return;
        }
        if (!MyUtils.Str_empty(edtContent.getText().toString().trim())) {
            Util.toastMsg("内容不能为空");
            return;
        }
        // Builds reflectPicturesList from every slot before the payload is assembled; the picture
        // check below reads it.
        creatAllImg();
        try {

            saveUserReflect = new SaveUserReflect();
            saveUserReflect.setReflectId(loginMode.getUserInfoId());
            saveUserReflect.setUserReflectId(reflectList.getUserReflectId());
            saveUserReflect.setDetail(edtContent.getText().toString().trim());
            saveUserReflect.setTitle(edtTitle.getText().toString().trim());
            saveUserReflect.setReflectAddress(edtAddress.getText().toString().trim());
            saveUserReflect.setReflectStatus(DarftOrCommit);
            saveUserReflect.setLontitude(lng);
            saveUserReflect.setLatitude(lat);
            // Pictures and audio are attached only when present; List_empty is true for a
            // non-empty list.
            if (MyUtils.List_empty(reflectPicturesList)) {
                saveUserReflect.setReflectPictures(reflectPicturesList);
            }
            if (MyUtils.List_empty(reflectTalkList)) {
                // Audio is sent as its file name plus the file content converted by
                // FileUtils.fileToString.
                if (MyUtils.Str_empty(reflectTalkList.get(0).getPath())) {

                    saveUserReflect.setReflectAudioName(reflectTalkList.get(0).getName());
                    saveUserReflect.setReflectAudio(FileUtils.fileToString(reflectTalkList.get(0).getPath()));
                }
            }
            defaultMode = new DefaultMode();
            // Synchronous call on the calling thread, which is the main thread since send runs
            // from a button click.
            defaultMode = HttpReflectAddService.getReflectSave(context, saveUserReflect);
            StringUtil.saveToken(defaultMode.getToken());
            if ("1000".equals(defaultMode.getCode())) {
                finish();

            }

        } catch (Exception e) {
            e.printStackTrace();
            Util.toastMsg("网络连接失败");
        }

    }


    /**
     * Tries every slot in order, including empty ones; a slot whose read or build throws is logged
     * and left out, while the others keep their slot index as sortNum. Example: if slots 0 and 1
     * hold photos and reading the empty slots 2 and 3 throws, the list holds sort numbers "0" and
     * "1".
     */
    private void creatAllImg() {
        pathList = new ArrayList<String>();
        for (int i = 0; i < reflectPhotoList.size(); i++) {
            String path = reflectPhotoList.get(i).getPath();
            pathList.add(path);
        }
        reflectPicturesList = new ArrayList<ReflectPictures>();

        for (int i = 0; i < pathList.size(); i++) {

            try {
                reflectPictures = new ReflectPictures();

                reflectPictures.setSortNum(String.valueOf(i));
                reflectPictures.setFile(FileUtils.fileToString(pathList.get(i)));
                reflectPictures.setFileType(FILETYPEIMAGE);
                // The upload name depends only on the slot index and a fixed suffix, not on the
                // local file name.
                reflectPictures.setFileName(MyPath.getphotoImgName(i) + MyPath.Str_PostImg_jpg);
                reflectPicturesList.add(reflectPictures);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * If the record has audio, the mp3 is looked up under a local name derived from its server
     * path; a cached file is used at once, otherwise it is downloaded first. Either way slot 0
     * gets an audio entry with its measured duration, and SHOW_TALK hides the record button
     * through the handler.
     */
    private void downMp3() {
        try {
            if (MyUtils.Str_empty(reflectUpdataMode.getReflectAudioPath())) {
                String httpSaveName = HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath());
                // getFileExit checks the local mp3 path, so an earlier download is reused instead
                // of fetched again.
                if (FileUtils.getFileExit(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())))) {
                    reflectTalk = new ReflectTalk();
                    reflectTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));
                    reflectTalk.setName(HttpDownFile.httpSaveNameWithEnds(reflectUpdataMode.getReflectAudioPath()));
                    reflectTalk.setbShow(true);
                    reflectTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())), HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()), context));
                    reflectTalk.setType(FILETYPEAUDIO);
                    reflectTalkList.set(0, reflectTalk);
                    handler.sendEmptyMessage(SHOW_TALK);
                } else {

                    // The callback changes only the list and posts SHOW_TALK, leaving the view
                    // change to the handler.
                    HttpDownFile.httpDownFile(AddressManager.get("ImgHead") + reflectUpdataMode.getReflectAudioPath(), MyPath.getMp3Path(httpSaveName), new HttpDownFile.CallBackInterface() {
                        @Override
                        public void callBackFunction() {
                            reflectTalk = new ReflectTalk();
                            reflectTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));
                            reflectTalk.setName(HttpDownFile.httpSaveNameWithEnds(reflectUpdataMode.getReflectAudioPath()));
                            reflectTalk.setbShow(true);
                            reflectTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())), HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()), context));
                            reflectTalk.setType(FILETYPEAUDIO);
                            reflectTalkList.set(0, reflectTalk);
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
     * Created while the activity is constructed on the main thread, so it runs every message
     * there, including those posted by the worker thread and the download callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Re-marks the add slot after a slot changed and redraws the photo grid.
                case REF_PHOTO:
                    try {
                        initTranList();
                        reflectPhotoUpdataAdapt.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case UPDATEVIEW:
                    showTalk();
                    reflectTalkAdapt.notifyDataSetChanged();
                    break;
                case SHOW_TALK:
                    talkeAdd.setVisibility(View.GONE);
                    reflectTalkAdapt.notifyDataSetChanged();
                    break;
                // Result of initReflect: the token is stored whatever the code, and only code
                // "1000" fills the form.
                case 273:
                    reflectUpdataMode = (ReflectUpdataMode) msg.getData().get("model");
                    StringUtil.saveToken(reflectUpdataMode.getToken());
                    if ("1000".equals(reflectUpdataMode.getCode())) {
                        init();
                    }

                    break;
                case 2457:
                    Util.toastMsg("网络连接失败");
                    break;
            }
        }

        ;
    };
    /**
     * Number of picture download callbacks seen; initList compares it with the picture count to
     * know when all downloads are in.
     */
    int count = 0;

    /**
     * Only RESULT_OK is handled; a cancelled capture or pick leaves the slots unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FLAG_TALK_PHOTO_UPDATA:

                    try {

                        Log.e("位置", String.valueOf(selectItem) + "长度" + String.valueOf(reflectPhotoList.size()));
                        Log.e("图像2", "图像2");


                        BitmapFactory.Options options = new BitmapFactory.Options();

                        File f = new File(PATH_CACHE + "img/" + fileName);
                        long length = f.length();


                        // Larger files are decoded at lower resolution: over 10 MB each side is
                        // divided by 16, over 4 MB by 8, over 2 MB by 4, over 1 MB by 2, otherwise
                        // full size. Example: a 3 MB capture falls in the over-2 MB band and gets
                        // inSampleSize 4.
                        if (length > 1024 * 1024 * 10) {
                            options.inSampleSize = 16;

                        } else if (length > 1024 * 1024 * 4) {
                            options.inSampleSize = 8;
                        } else if (length > 1024 * 1024 * 2) {
                            options.inSampleSize = 4;
                        } else if (length > 1024 * 1024 * 1) {
                            options.inSampleSize = 2;
                        }

                        Bitmap bitmap = BitmapFactory.decodeFile(PATH_CACHE + "img/" + fileName, options);
                        // The downsampled bitmap overwrites the original capture at the same path,
                        // and that path is stored in the slot.
                        FileHelper.saveBitmap(bitmap, PATH_CACHE + "img/" + fileName);
                        reflectPhoto = new ReflectPhoto();
                        // get returns the list's own element, so the setters below change the slot
                        // in place; bShow false marks it filled before REF_PHOTO marks the next
                        // empty slot.
                        reflectPhoto = reflectPhotoList.get(selectItem);
                        reflectPhoto.setPath(PATH_CACHE + "img/" + fileName);
                        reflectPhoto.setLocalPath(PATH_CACHE + "img/" + fileName);
                        reflectPhoto.setBitmap(MyPath.GetSDPostImg(PATH_CACHE + "img/" + fileName));
                        reflectPhoto.setbShow(false);
                        msg = new Message();
                        msg.what = REF_PHOTO;
                        handler.sendMessage(msg);
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case FLAG_GET_PHOTO_UPDATA:
                    try {
                        Log.e("位置", String.valueOf(selectItem) + "长度" + String.valueOf(reflectPhotoList.size()));
                        // A null result Intent leaves the slot unchanged.
                        if (data != null) {
                            Log.e("图像1", "图像1");


                            Uri originalUri = data.getData();

                            // The picked image is resolved to a file path, downsampled with the
                            // same size bands and saved as a new file from PathUtils rather than
                            // over the original.
                            String cropPath = GetPathFromUri4kitkat.getPath(this, originalUri);
                            String pathAndGetPath = PathUtils.createAndGetPath();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            File f = new File(cropPath);
                            long length = f.length();


                            if (length > 1024 * 1024 * 10) {
                                options.inSampleSize = 16;

                            } else if (length > 1024 * 1024 * 4) {
                                options.inSampleSize = 8;
                            } else if (length > 1024 * 1024 * 2) {
                                options.inSampleSize = 4;
                            } else if (length > 1024 * 1024 * 1) {
                                options.inSampleSize = 2;
                            }


                            try {
                                Bitmap bitmap = BitmapFactory.decodeFile(cropPath, options);
                                FileHelper.saveBitmap(bitmap, pathAndGetPath);
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            } catch (OutOfMemoryError e) {

                                options.inSampleSize = options.inSampleSize * 2;

                                Bitmap bitmap = BitmapFactory.decodeFile(cropPath, options);
                                FileHelper.saveBitmap(bitmap, pathAndGetPath);
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }

                            }

                            reflectPhoto = new ReflectPhoto();
                            reflectPhoto = reflectPhotoList.get(selectItem);
                            reflectPhoto.setPath(pathAndGetPath);
                            reflectPhoto.setLocalPath(pathAndGetPath);
                            reflectPhoto.setbShow(false);
                            reflectPhoto.setBitmap(MyPath.GetSDPostImg(pathAndGetPath));

                            msg = new Message();
                            msg.what = REF_PHOTO;
                            handler.sendMessage(msg);


                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

        }
    }


    /**
     * Opens the slot's image in the viewer activity, passing both paths and the slot index as a
     * string.
     */
    private class ImgClick implements ReflectPhotoUpdataAdapt.OnImgClickListener {

        @Override
        public void onClick(int nIndex) {
            String imgPath = reflectPhotoList.get(nIndex).getPath();
            String imgLocalPath = reflectPhotoList.get(nIndex).getLocalPath();
            intent = new Intent(context, MyNewPicassoActivity.class);
            bundle = new Bundle();
            bundle.putSerializable("imgPath", imgPath);
            bundle.putSerializable("imgLocalPath", imgLocalPath);
            bundle.putString("m_position", String.valueOf(nIndex));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Delete action: a filled slot is removed and a blank one appended, keeping the slot count.
     * Example: deleting index 0 of [A, B, add, empty] gives [B, add, empty, blank], and REF_PHOTO
     * then re-marks the add slot.
     */
    private class RightClick implements ReflectPhotoUpdataAdapt.OnRightClickListener {

        @Override
        public void onClick(int nIndex) {
            try {
                selectItem = nIndex;
                Log.e("位置", String.valueOf(selectItem));
                reflectPhoto = new ReflectPhoto();
                reflectPhoto = reflectPhotoList.get(selectItem);
                // Str_empty true means the slot holds a path, so blank slots cannot be deleted.
                if (MyUtils.Str_empty(reflectPhoto.getPath())) {
                    reflectPhotoList.remove(selectItem);
                    reflectPhoto = new ReflectPhoto();
                    reflectPhotoList.add(reflectPhoto);
                    msg = new Message();
                    msg.what = REF_PHOTO;
                    handler.sendMessage(msg);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tap on a slot: only an empty slot flagged as the add slot opens the photo chooser; taps on
     * filled slots do nothing here.
     */
    private class AllClick implements ReflectPhotoUpdataAdapt.OnAllClickListener {
        @Override
        public void onClick(int nIndex) {
            try {
                selectItem = nIndex;
                Log.e("位置", String.valueOf(selectItem));
                reflectPhoto = new ReflectPhoto();
                reflectPhoto = reflectPhotoList.get(selectItem);
                if (!MyUtils.Str_empty(reflectPhoto.getPath())) {
                    if (reflectPhoto.isbShow()) {
                        showPhotoDialog(selectItem);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tap on the audio entry: audio is played through RecordManger, and any other type is opened
     * with FileOpenUtil; a null type throws on equals and is only logged.
     */
    private class TalkAllClick implements ReflectTalkAdapt.OnAllClickListener {
        @Override
        public void onClick(int nIndex) {
            try {
                if (MyUtils.List_empty(reflectTalkList)) {
                    if (reflectTalkList.get(0).getType().equals(FILETYPEAUDIO)) {
                        RecordManger.PlayRecord(new File(reflectTalkList.get(0).getPath()));
                    } else if (reflectTalkList.get(0).getType().equals(FILETYPEIMAGE)) {
                        FileOpenUtil.openFile(new File(reflectTalkList.get(0).getPath()), context);
                    } else {
                        FileOpenUtil.openFile(new File(reflectTalkList.get(0).getPath()), context);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delete action on the audio entry; showTalk blanks slot 0 when it is flagged shown and brings
     * the record button back.
     */
    private class TalkRightClick implements ReflectTalkAdapt.OnRightClickListener {

        @Override
        public void onClick(int nIndex) {
            try {
                showTalk();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
