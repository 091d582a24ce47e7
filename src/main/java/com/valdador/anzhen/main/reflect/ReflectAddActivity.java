/*
 * Screen for writing a reflection report: a title, an address, text, four photo slots, one voice
 * clip and the device position. It is sent either as a draft or as a submission. onCreate inflates
 * and binds the views, starts location updates that fill lat, lng and the address marquee, and
 * builds the photo and audio grids. Photos come in through a camera-or-gallery dialog; the result
 * arrives in onActivityResult and is written into the slot recorded in selectItem. The voice clip
 * records while talkeAdd is held down. send checks the fields, encodes photos and audio as strings
 * and posts them through HttpReflectAddService.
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
import android.view.Window;
import android.view.WindowManager;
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
import com.valdador.anzhen.dialog.DialogGetImg;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import com.valdador.anzhen.main.reflect.Comm.SaveUserReflect;
import com.valdador.anzhen.main.reflect.adapt.ReflectPhotoAdapt;
import com.valdador.anzhen.main.reflect.adapt.ReflectTalkAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectPhoto;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectTalk;
import com.valdador.anzhen.main.showImg.MyNewPicassoActivity;
import com.valdador.anzhen.other.AudioRecorder2Mp3Util;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.FileHelper;
import com.valdador.anzhen.util.FileOpenUtil;
import com.valdador.anzhen.util.FileUtils;
import com.valdador.anzhen.util.MyPath;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.PathUtils;
import com.valdador.anzhen.util.RecordManger;
import com.valdador.anzhen.util.Util;
import com.alvitia.android.zillacore.libzilla.util.GetPathFromUri4kitkat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.ginryan.lameslab.mp3encoder.MP3Recorder;

/**
 * 反映意见中心-我要反映页面
 */
public class ReflectAddActivity extends MainFragmentActivity {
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

    private Activity context = this;
    private Intent intent;
    private Bundle bundle;
    private Resources res;
    private DialogGetImg dialogGetImg;
    private String createImgPath;
    /**
     * Computed once when the class loads, from the external storage root. Camera shots are written
     * to its img folder and read back from there in onActivityResult.
     */
    public static String PATH_CACHE = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/anzhen/cache/";
    // 请求码
    public final static int FLAG_GET_PHOTO = 8497;
    public final static int FLAG_TALK_PHOTO = 8481;
    String uploadName;
    String time;
    /**
     * Name of the pending camera file. It is kept across recreation because the camera result is
     * found by rebuilding PATH_CACHE + "img/" + fileName, not from the result Intent.
     */
    String fileName;
    Uri imageUri;

    // 图片路径集合
    private List<String> pathList;


    //参数传递
    public static final String COMMITTED_WAIT_ACCEPT = "COMMITTED_WAIT_ACCEPT";//提交
    /**
     * send passes one of these two status strings to setReflectStatus: btnSave sends DRAFT and
     * btnSend sends COMMITTED_WAIT_ACCEPT.
     */
    public static final String DRAFT = "DRAFT";//保存
    public static final String FILETYPEIMAGE = "IMAGE";
    /**
     * Type tags for attachments. Photos are tagged FILETYPEIMAGE and the recorded clip
     * FILETYPEAUDIO; TalkAllClick picks how to open slot 0 from this tag.
     */
    public static final String FILETYPEAUDIO = "AUDIO";
    public static final String FILETYPETEXT = "TEXT";
    public static final String FILETYPEDOC = "DOC";

    //上传内容
    private SaveUserReflect saveUserReflect;
    private ReflectPictures reflectPictures;
    private DefaultMode defaultMode;
    private List<ReflectPictures> reflectPicturesList;
    private LoginMode loginMode;
    //录音
    File mp3File;
    MP3Recorder mp3Recorder;
    private AudioRecorder2Mp3Util audioRecorder2Mp3Util;

    //dialog
    Dialog m_LodingDialog;
    //定位
    private LocationClient mLocationClient;
    MyLocationListener mMyLocationListener;
    /**
     * Both stay "0.0" until the first location callback. send posts whatever they hold at that
     * moment, so a report sent before any fix carries 0.0.
     */
    private String lat = "0.0";
    private String lng = "0.0";

    private Bitmap bitmap, bitmapShow;


    /**
     * Sets up the application's shared location client for high-accuracy gcj02 fixes with address,
     * description and nearby POI data. The 1000 ms scan span keeps results coming every second. It
     * then starts the client, shows the loading dialog and asks for a fix at once. mLocationClient
     * and m_LodingDialog must already be assigned, which onCreate does before calling this.
     */
    private void initLocation() {

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(tempMode);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType(tempcoor);//可选，默认gcj02，设置返回的定位结果坐标系

        int span = 1000;

        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要

        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationPoiList(true);//可选，是否需要周边POI信息，默认为不需要，即参数为false

        mLocationClient.setLocOption(option);
        mLocationClient.start();
        m_LodingDialog.show();
        mLocationClient.requestLocation();
    }

    /**
     * These are field initializers, so they are set before onCreate calls initLocation even though
     * they are declared further down.
     */
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;//设置定位模式
    private String tempcoor = "gcj02";//返回的定位结果坐标系,默认值gcj02

    //录音
    private int countTime = 0;
    /**
     * Ticks once a second, starting from the press on talkeAdd, so countTime holds the whole
     * seconds recorded. That count is later stored as the clip length. After more than 60 ticks it
     * stops and reports a timeout; for example, holding for 61 seconds makes the 61st tick end the
     * recording.
     */
    Runnable timeRun = new Runnable() {

        @Override
        public void run() {
            countTime++;
            if (countTime > 60) {
                // Drops any copy still queued, so no further tick runs after the timeout.
                handler.removeCallbacks(timeRun);
                handler.post(new Runnable() {
                    public void run() {
                        Util.toastMsg("录音超时请重新录制");
                    }
                });
                // Stops the recorder; record_time false makes the release discard the recording.
                record_time = false;
                clean();
            } else {
                handler.postDelayed(timeRun, 1000);
            }
        }
    };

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_add);
        // Must come after setContentView so the generated injector can find the views. Every later
        // step uses the bound fields.
        ButterKnife.inject(this);
        // The loading dialog is built before the location listener and initLocation, since both
        // use it. The later setCanceledOnTouchOutside(false) overrides the earlier true, so the
        // user cannot dismiss it.
        m_LodingDialog = new Dialog(this, R.style.dialog_style);
        m_LodingDialog.setContentView(R.layout.dialog_loding_all);
        m_LodingDialog.setCanceledOnTouchOutside(true);
        Window win = m_LodingDialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        m_LodingDialog.setCanceledOnTouchOutside(false);
        m_LodingDialog.setCancelable(false);

        mLocationClient = ((GovApplication) getApplication()).mLocationClient;
        // On each fix, the address marquee is shown with the address string, and lat and lng are
        // stored as strings for send.
        mMyLocationListener = new MyLocationListener(mLocationClient, m_LodingDialog, new MyLocationListener.MyLocationCallback() {
            @Override
            public void onCallback(BDLocation location) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(location.getAddrStr());//地址
                lat = String.valueOf(location.getLatitude());
                lng = String.valueOf(location.getLongitude());

            }
        });
        // Registered before initLocation starts the client, so the first result has a listener.
        mLocationClient.registerLocationListener(mMyLocationListener);
        initLocation();
        try {
            // permitAll lifts StrictMode's thread checks. This lets the blocking file encoding and
            // HTTP call in send run on the main thread without a policy violation.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            Intent intent = getIntent();
            // If the extras or the "loginMode" entry are missing, the exception is caught and
            // loginMode stays null.
            loginMode = (LoginMode) intent.getExtras().getSerializable("loginMode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // init resets selectItem to 0, so the saved values must be restored after it.
        init();
        // Restores the camera file name and target slot, so a camera or gallery result that
        // arrives after recreation still finds its file and slot.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
            selectItem = savedInstanceState.getInt("selectItem");
        }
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
        outState.putInt("selectItem", selectItem);
    }

    @Override
    public void onDestroy() {
        // The client belongs to the application. Unregistering stops it from calling back into
        // this activity's views after destroy.
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    @OnClick({R.id.btnSave, R.id.btnSend, R.id.line_cancel, R.id.line_top_right})
    void onTabMethod(View view) {
        // line_cancel closes the screen, btnSave sends the report as DRAFT and btnSend sends it as
        // COMMITTED_WAIT_ACCEPT.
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
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with no exit animation. Returning true consumes the key, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 监听到返回按钮点击事件
            try {

                finish();

                this.overridePendingTransition(0, 0);//关闭原来的


            } catch (Exception e) {
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Messages are handled on the main thread, so adapters are refreshed there.
     */
    private Handler handler = new Handler() {
        // UPDATEVIEW resets the audio slot through showTalk. SHOW_TALK hides the record button
        // once a clip is stored. REF_PHOTO re-marks the photo slots through initTranList after a
        // slot changed. Each case then refreshes its adapter.
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case UPDATEVIEW:
                    showTalk();
                    reflectTalkAdapt.notifyDataSetChanged();
                    break;
                case SHOW_TALK:
                    talkeAdd.setVisibility(View.GONE);
                    reflectTalkAdapt.notifyDataSetChanged();
                    break;
                case REF_PHOTO:
                    try {
                        initTranList();
                        reflectPhotoAdapt.notifyDataSetChanged();

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    private void init() {
        // Start from slot 0; onCreate overwrites this with the saved slot when it recreates the
        // activity.
        selectItem = 0;
        initList();
        initTranList();
        initGrid();
        initTalk();


    }

    private List<ReflectPhoto> reflectPhotoList;
    private ReflectPhoto reflectPhoto;

    /**
     * Always creates exactly four empty photo slots. RightClick keeps that count by appending a
     * blank slot for each one it removes.
     */
    private void initList() {
        reflectPhotoList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            reflectPhoto = new ReflectPhoto();
            reflectPhotoList.add(reflectPhoto);
        }
        Log.e("Size", String.valueOf(reflectPhotoList.size()));
    }

    /**
     * Walks the slots in order and sets bShow true on the first slot whose path passes the negated
     * MyUtils.Str_empty check, then stops. Later slots keep their flags.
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

    private AllClick allClick;
    private RightClick rightClick;
    private ImgClick imgClick;
    private ReflectPhotoAdapt reflectPhotoAdapt;
    private int selectItem;
    // handler 消息
    public final static int REF_PHOTO = 0;// 刷新图片
    public final static int REF_TALK = 1;
    public final static int DISMISSDIALOG = 2;
    public final static int SHOWDIALOG = 3;
    public final static int UPDATEVIEW = 4;
    public final static int SHOW_TALK = 5;

    /**
     * The click handlers and onActivityResult change entries of reflectPhotoList in place and then
     * refresh this adapter, so both must keep working on the same list.
     */
    private void initGrid() {
        allClick = new AllClick();
        rightClick = new RightClick();
        imgClick = new ImgClick();
        reflectPhotoAdapt = new ReflectPhotoAdapt(context, reflectPhotoList);
        // Right click removes a slot, a whole-cell click may open the add-photo dialog, and an
        // image click opens a preview.
        reflectPhotoAdapt.setOnRightClickListener(rightClick);
        reflectPhotoAdapt.setOnAllClickListener(allClick);
        reflectPhotoAdapt.setOnImgClickListener(imgClick);
        gridView1.setAdapter(reflectPhotoAdapt);


    }

    private List<ReflectTalk> reflectTalkList;
    private ReflectTalk reflectTalk;
    private TalkRightClick talkRightClick;
    private TalkAllClick talkAllClick;
    private ReflectTalkAdapt reflectTalkAdapt;
    private boolean record_time = true;

    /**
     * The audio grid has exactly one slot, index 0. A new recording overwrites it and a delete
     * resets it.
     */
    private void initTalk() {
        reflectTalkList = new ArrayList<>();
        reflectTalk = new ReflectTalk();
        reflectTalk.setbShow(true);
        reflectTalkList.add(reflectTalk);
        talkRightClick = new TalkRightClick();
        talkAllClick = new TalkAllClick();
        reflectTalkAdapt = new ReflectTalkAdapt(context, reflectTalkList);
        reflectTalkAdapt.setOnRightClickListener(talkRightClick);
        reflectTalkAdapt.setOnAllClickListener(talkAllClick);
        gridView2.setAdapter(reflectTalkAdapt);


        // Pressing starts recording and releasing stops it. Every action returns false.
        talkeAdd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Stops parent views from taking over the gesture, so the release is still
                        // delivered here.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        org.joda.time.DateTime dateTime = new org.joda.time.DateTime();
                        // The file is named after Joda's DateTime.toString() timestamp plus ".mp3"
                        // and created under FileHelper.PATH_CACHE + "homework/".
                        String mp3Path = dateTime.toString() + ".mp3";
                        try {
                            mp3File = FileHelper.createFile(FileHelper.PATH_CACHE + "homework/", mp3Path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mp3Recorder = new MP3Recorder(mp3File);
                        handler.post(new Runnable() {
                            public void run() {
                                Util.toastMsg("开始录音");
                            }
                        });
                        // Resets the counter and the timeout flag, then clears any pending tick
                        // before posting a new one, so only one timer runs per press.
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
                        // The clip is kept only if at least one tick has passed and the timer has
                        // not timed out. For example, releasing after half a second leaves
                        // countTime at 0: the too-short message shows and the clip is discarded.
                        // Releasing after 12 seconds stores 12 through setNumS.
                        if (checkCountTime() && record_time) {
                            handler.removeCallbacks(timeRun);
                            mp3Recorder.stop();
                            record_time = true;
                            if (mp3File.exists()) {
                                reflectTalk = new ReflectTalk();
                                reflectTalk.setbShow(true);
                                reflectTalk.setNumS(countTime);
                                reflectTalk.setPath(mp3File.getAbsolutePath());
                                reflectTalk.setType(FILETYPEAUDIO);
                                reflectTalk.setName(mp3File.getName());
                                // Slot 0 is replaced, so a new clip always overwrites the previous
                                // one.
                                reflectTalkList.set(0, reflectTalk);
                                handler.sendEmptyMessage(SHOW_TALK);
                            }
                        } else {
                            // Too short or timed out: stop the timer and stop the recorder without
                            // storing the clip.
                            handler.removeCallbacks(timeRun);
                            clean();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE://点击屏幕后，如果手指移动的距离超出了view的范围，子控件将不会收到move。
                        Log.d("info", "ACTION_MOVE.............");

                        break;
                    case MotionEvent.ACTION_CANCEL:
                        Log.d("info", "ACTION_CANCEL.............");
                        //手指抬起后，如果取消了onTouch的执行，则会由父控件的onTouchEvent执行，即父控件的OnTouch会执行到这一步，把改控制发送给子view。
                        break;
                    default:
                        Log.d("info", "" + event.getAction());
                }
                return false;
            }
        });
    }

    /**
     * The recorder is stopped and its reference cleared only while it is still recording.
     * Otherwise it is left as it is.
     */
    public void clean() {
        if (mp3Recorder != null) {
            if (mp3Recorder.isRecording()) {
                mp3Recorder.stop();
                mp3Recorder = null;
            }
        }
    }

    /**
     * countTime below 1 means the first one-second tick has not fired yet, so the press lasted
     * under a second.
     */
    private boolean checkCountTime() {
        boolean flag = true;
        if (countTime < 1) {
            MyUtils.toMsgShort(context, "录音时间太短哦");
            flag = false;
        }
        return flag;
    }


    /**
     * If slot 0 has bShow set, it is replaced with a blank ReflectTalk and the record button
     * reappears. Otherwise the button is hidden. TalkRightClick uses this to delete the clip.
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
     * onActivityResult receives only the request code, so the slot to fill is remembered in
     * selectItem before the dialog opens.
     */
    private void showPhotoDialog(final int mItem) {
        selectItem = mItem;
        dialogGetImg = new DialogGetImg(this, R.style.dialog_style, "", "", new DialogGetImg.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.avatar_one:
                        dialogGetImg.dismiss();
                        // The camera writes under PATH_CACHE on external storage, so it is
                        // launched only when that storage is mounted.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            try {
                                // "HH" is the 24-hour field, so shots taken twelve hours apart
                                // get different names.
                                time = "" + DateFormat.format("yyyyMMddHHmmss",
                                        Calendar.getInstance(Locale.CHINA));
                                File dir = new File(PATH_CACHE + "img/");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                // EXTRA_OUTPUT makes the camera write the full image to this file.
                                // The returned Intent may carry no data, which is why
                                // onActivityResult rebuilds the path from fileName.
                                Intent intentcamera = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);

                                fileName = time + ".jpg";
                                fileName = fileName.replace(" ", "+");
                                File file = new File(dir, fileName);

                                // uploadName and imageUri both point at the same file as dir plus
                                // fileName.
                                uploadName = dir.getPath() + "/" + fileName;
                                imageUri = Uri.fromFile(file);
                                intentcamera.putExtra("orientation", 0);
                                intentcamera.putExtra(MediaStore.EXTRA_OUTPUT,
                                        imageUri);
                                startActivityForResult(intentcamera, FLAG_TALK_PHOTO);
                            } catch (ActivityNotFoundException e) {
                                Util.toastMsg("没有找到储存目录");
                            }
                        } else {
                            Util.toastMsg("未检测到SD卡");
                        }
                        break;
                    case R.id.avatar_two:
                        // Gallery pick; the chosen image's content Uri arrives as the result
                        // Intent's data.
                        Intent image = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        context.startActivityForResult(image, FLAG_GET_PHOTO);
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
     * Opens MyNewPicassoActivity for the tapped slot, passing its local path and its position as a
     * string.
     */
    private class ImgClick implements ReflectPhotoAdapt.OnImgClickListener {

        @Override
        public void onClick(int nIndex) {
            String imgNetPath = reflectPhotoList.get(nIndex).getPath();
            String imgLocalPath = reflectPhotoList.get(nIndex).getLocalPath();
            intent = new Intent(context, MyNewPicassoActivity.class);
            bundle = new Bundle();
            bundle.putSerializable("imgLocalPath", imgLocalPath);
            bundle.putString("m_position", String.valueOf(nIndex));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Stores the tapped index in selectItem. It opens the camera-or-gallery dialog only when the
     * slot's path passes the negated MyUtils.Str_empty check and its bShow flag is set; otherwise
     * nothing happens.
     */
    private class AllClick implements ReflectPhotoAdapt.OnAllClickListener {

        @Override
        public void onClick(int nIndex) {
            //添加图片
            try {
                selectItem = nIndex;
                Log.e("位置", String.valueOf(selectItem));
                reflectPhoto = new ReflectPhoto();
                reflectPhoto = reflectPhotoList.get(selectItem);
                if (!MyUtils.Str_empty(reflectPhoto.getPath())) {
                    if (reflectPhoto.isbShow())
                        showPhotoDialog(selectItem);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * When the slot's path passes the MyUtils.Str_empty check, it is removed and a blank slot is
     * appended, so four slots remain and later photos shift left. For example, removing index 1
     * from A, B, C, blank gives A, C, blank, blank.
     */
    private class RightClick implements ReflectPhotoAdapt.OnRightClickListener {

        @Override
        public void onClick(int nIndex) {
            //删除图片
            try {
                selectItem = nIndex;
                Log.e("位置", String.valueOf(selectItem));
                reflectPhoto = new ReflectPhoto();
                reflectPhoto = reflectPhotoList.get(selectItem);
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

    private class TalkRightClick implements ReflectTalkAdapt.OnRightClickListener {

        @Override
        public void onClick(int nIndex) {
            //删除音频
            try {
                showTalk();


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Opens slot 0. An AUDIO clip plays through RecordManger; any other type is opened with
     * FileOpenUtil.
     */
    private class TalkAllClick implements ReflectTalkAdapt.OnAllClickListener {

        @Override
        public void onClick(int nIndex) {
            //查看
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
     * The title is checked first, then the address, and each failure only shows a message. Past
     * those checks, the photos are encoded, the request is built and it is posted synchronously.
     */
    private void send(String typeValue) {

        // valueType starts at 3 and drops by one for each check that passes: detail text, picture
        // list, audio path. If it is still 3, none passed and nothing is sent. For example, text
        // plus one photo gives 3 − 1 − 1 = 1, so the request goes out.
        int valueType = 3;
        if (!MyUtils.Str_empty(edtTitle.getText().toString().trim())) {
            Util.toastMsg("标题不能为空");
        } else if (!MyUtils.Str_empty(edtAddress.getText().toString().trim())) {
            Util.toastMsg("地址不能为空");
        } else {
            if (MyUtils.Str_empty(edtContent.getText().toString().trim())) {
                valueType = valueType - 1;
            }
            // Rebuilds reflectPicturesList from the current slots just before the request uses it.
            creatAllImg();

            try {
                saveUserReflect = new SaveUserReflect();
                // Throws if loginMode was not in the intent. The catch below then shows a message,
                // and no request is made.
                saveUserReflect.setReflectId(loginMode.getUserInfoId());
                //详细内容
                saveUserReflect.setDetail(edtContent.getText().toString().trim());
                saveUserReflect.setTitle(edtTitle.getText().toString().trim());
                //反映地址
                saveUserReflect.setReflectAddress(edtAddress.getText().toString().trim());
                //保存还是提交
                saveUserReflect.setReflectStatus(typeValue);
                //经度
                saveUserReflect.setLontitude(lng);
                //纬度
                saveUserReflect.setLatitude(lat);
                //录音--图片
                if (MyUtils.List_empty(reflectPicturesList)) {
                    saveUserReflect.setReflectPictures(reflectPicturesList);
                    valueType = valueType - 1;
                }
                if (MyUtils.List_empty(reflectTalkList)) {
                    if (MyUtils.Str_empty(reflectTalkList.get(0).getPath())) {
                        saveUserReflect.setReflectAudioName(reflectTalkList.get(0).getName());
                        // The whole audio file is encoded into a string in the request, together
                        // with its file name.
                        saveUserReflect.setReflectAudio(FileUtils.fileToString(reflectTalkList.get(0).getPath()));
                        valueType = valueType - 1;
                    }
                }
                if (valueType == 3) {
                    Util.toastMsg("请填写详细内容或语音留言或者实景图片其中一项");
                } else {
                    defaultMode = new DefaultMode();
                    // The HTTP call runs on the calling thread and its reply is used directly. The
                    // token is saved from every reply before the code is checked. Only code "1000"
                    // closes the screen; other codes leave it open with no message.
                    defaultMode = HttpReflectAddService.getReflectSave(context, saveUserReflect);
                    StringUtil.saveToken(defaultMode.getToken());

                    if ("1000".equals(defaultMode.getCode())) {
                        finish();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                Util.toastMsg("提交失败，请重试");
            }
        }


    }

    /**
     * First collects the path of each slot whose bitmap passes MyUtils.Bmp_empty, then turns each
     * of those paths into a ReflectPictures entry.
     */
    private void creatAllImg() {
        pathList = new ArrayList<>();
        for (int i = 0; i < reflectPhotoList.size(); i++) {
            if (MyUtils.Bmp_empty(reflectPhotoList.get(i).getBitmap())) {
                String path = reflectPhotoList.get(i).getPath();
                pathList.add(path);
            }
        }
        reflectPicturesList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            try {
                reflectPictures = new ReflectPictures();
                reflectPictures.setSortNum(String.valueOf(i));
                // A file that fails to encode is skipped. sortNum keeps the index i from pathList,
                // so a skipped file leaves a gap in the numbers.
                reflectPictures.setFile(FileUtils.fileToString(pathList.get(i)));
                reflectPictures.setFileType(FILETYPEIMAGE);
                // Upload names come from MyPath.getphotoImgName(i) plus MyPath.Str_PostImg_jpg,
                // not from the file's own name. For example, two photos in slots 0 and 2 become
                // indexes 0 and 1.
                reflectPictures.setFileName(MyPath.getphotoImgName(i) + MyPath.Str_PostImg_jpg);
                reflectPicturesList.add(reflectPictures);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    private Message msg;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and shots leave every slot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case FLAG_GET_PHOTO:
                    try {
                        Log.e("位置", String.valueOf(selectItem) + "长度" + String.valueOf(reflectPhotoList.size()));
                        if (data != null) {
                            Log.e("图像1", "图像1");
                            Uri originalUri = data.getData();//获取图片在本地存储中的uri路径
                            // The content Uri is resolved to a file path, and a downsized copy is
                            // written to a new path from PathUtils.createAndGetPath. The picked
                            // file itself is not overwritten.
                            String filePath = GetPathFromUri4kitkat.getPath(this, originalUri);
                            String savePath = PathUtils.createAndGetPath();
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            File files = new File(filePath);
                            long mbytes = files.length();
                            // The sample size is chosen from the file size: over 10 MB gives 16,
                            // over 4 MB gives 8, over 2 MB gives 4, and over 1 MB gives 2. Smaller
                            // files decode at full size. For example, a 5 MB file gets 8, so the
                            // decoder returns 1/8 of the width and height.
                            if (mbytes > 10 * 1024 * 1024) {

                                options.inSampleSize = 16;
                            } else if (mbytes > 4 * 1024 * 1024) {
                                options.inSampleSize = 8;
                            } else if (mbytes > 2 * 1024 * 1024) {
                                options.inSampleSize = 4;
                            } else if (mbytes > 1024 * 1024) {
                                options.inSampleSize = 2;
                            }


                            try {
                                // The bitmap is recycled right after it is saved. The slot's
                                // preview is loaded separately from savePath by
                                // MyPath.GetSDPostImg.
                                Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
                                FileHelper.saveBitmap(bmp, savePath);
                                if (bmp != null) {
                                    bmp.recycle();
                                }
                            } catch (OutOfMemoryError oomError) {
                                // On OutOfMemoryError it retries once with the sample size
                                // doubled, for example 8 to 16.
                                options.inSampleSize *= 2;
                                Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
                                FileHelper.saveBitmap(bmp, savePath);
                                if (bmp != null) {
                                    bmp.recycle();
                                }
                            }

                            reflectPhoto = new ReflectPhoto();
                            // Fills the slot chosen before the dialog opened. bShow false and a
                            // preview bitmap mark it as holding a photo, and REF_PHOTO then
                            // refreshes the grid on the handler.
                            reflectPhoto = reflectPhotoList.get(selectItem);
                            reflectPhoto.setPath(savePath);
                            reflectPhoto.setLocalPath(savePath);
                            reflectPhoto.setbShow(false);
                            reflectPhoto.setBitmap(MyPath.GetSDPostImg(savePath));
                            msg = new Message();
                            msg.what = REF_PHOTO;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case FLAG_TALK_PHOTO:
                    try {
                        Log.e("位置", String.valueOf(selectItem) + "长度" + String.valueOf(reflectPhotoList.size()));
                        Log.e("图像2", "图像2");
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reads the file the camera wrote to PATH_CACHE + "img/" + fileName and
                        // applies the same size thresholds. The downsized bitmap is saved back
                        // over the same file, so the slot then points at the smaller copy.
                        File files = new File(PATH_CACHE + "img/" + fileName);
                        long mbytes = files.length();
                        if (mbytes > 10 * 1024 * 1024) {

                            options.inSampleSize = 16;
                        } else if (mbytes > 4 * 1024 * 1024) {
                            options.inSampleSize = 8;
                        } else if (mbytes > 2 * 1024 * 1024) {
                            options.inSampleSize = 4;
                        } else if (mbytes > 1024 * 1024) {
                            options.inSampleSize = 2;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(PATH_CACHE + "img/" + fileName, options);
                        FileHelper.saveBitmap(bitmap, PATH_CACHE + "img/" + fileName);
                        reflectPhoto = new ReflectPhoto();
                        reflectPhoto = reflectPhotoList.get(selectItem);
                        reflectPhoto.setPath(PATH_CACHE + "img/" + fileName);
                        reflectPhoto.setLocalPath(PATH_CACHE + "img/" + fileName);
                        reflectPhoto.setBitmap(MyPath.GetSDPostImg(PATH_CACHE + "img/" + fileName));
                        reflectPhoto.setbShow(false);
                        msg = new Message();
                        msg.what = REF_PHOTO;
                        handler.sendMessage(msg);

                        // Recycled only after the slot has its own preview from
                        // MyPath.GetSDPostImg, which reads the saved file rather than this bitmap.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }


}
