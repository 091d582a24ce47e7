/*
 * Shows one submitted reflection record: its title, address, detail text, attached pictures and
 * one audio recording. onCreate reads the LoginMode and ReflectList extras, then initReflect
 * fetches the record for the list entry's user reflect id on a background thread. The callback
 * hands the result to handler as message 0x0111, or sends 0x0999 on failure, so the views are
 * filled on the main thread. For code "1000", init fills the text fields and calls initImg and
 * initVoice. The audio entry starts as a placeholder and is replaced by downMp3 once the file
 * exists locally, downloading it if needed.
 */
package com.valdador.anzhen.main.reflect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectUpdataMode;
import com.valdador.anzhen.main.reflect.adapt.ReflectPhotoUpdataAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectPhoto;
import com.valdador.anzhen.main.showImg.Comm.ImgPath;
import com.valdador.anzhen.main.showImg.Comm.ShowImgComm;
import com.valdador.anzhen.main.showImg.MyNewImgActivity;
import com.valdador.anzhen.main.showImg.adapt.ShowGridImgAdapt;
import com.valdador.anzhen.main.showVoice.Comm.ShowTalk;
import com.valdador.anzhen.main.showVoice.ShowVoiceAdapt;
import com.valdador.anzhen.other.MediaUtil;
import com.valdador.anzhen.other.MyGridView;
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
 * 个人反映中心
 */
public class ReflectCenterDetailActivity extends Activity {
    public static final int SHOW_TALK = 5;
    /**
     * Type tags compared against ShowTalk.getType() in the audio grid's click handler; downMp3
     * tags the recording it stores with FILETYPEAUDIO.
     */
    public static final String FILETYPEAUDIO = "AUDIO";
    public static final String FILETYPEIMAGE = "IMAGE";

    /**
     * Kept so the anonymous listeners and the background runnable can pass this activity as a
     * Context.
     */
    private Activity context = this;

    private ShowImgComm showImgComm;
    private List<ShowImgComm>showImgCommList;
    private ShowTalk showTalk;
    private List<ShowTalk>showTalkList;
    private ImgPath imgPath;
    private ShowGridImgAdapt showGridImgAdapt;
    private ShowVoiceAdapt showVoiceAdapt;
    private Intent intent;
    private Bundle bundle;
    private List<String> stringList;
    private List<ReflectPhoto> reflectPhotoList;
    private List<String> pathList;
    /**
     * Assigned both on the worker thread (the return value of getReflectUpDataInfo) and by the
     * handler from the message bundle, then read by init, initImg, initVoice and downMp3.
     */
    private ReflectUpdataMode reflectUpdataMode;

    private ReflectPhotoUpdataAdapt reflectPhotoUpdataAdapt;
    private ReflectPhoto reflectPhoto;
    private LoginMode loginMode;
    private ReflectList reflectList;
    /**
     * These fields are filled by ButterKnife.inject in onCreate and stay null until then.
     */
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.edtTitle)
    EditText edtTitle;//标题
    @InjectView(R.id.edtAddress)
    EditText edtAddress;//地址
    @InjectView(R.id.lineImg)
    LinearLayout lineImg;
    @InjectView(R.id.gridView1)
    MyGridView gridView1;//图片
    @InjectView(R.id.lineVoice)
    LinearLayout lineVoice;
    @InjectView(R.id.gridView2)
    MyGridView gridView2;//语音
    @InjectView(R.id.edtContent)
    EditText edtContent;//内容
    @InjectView(R.id.ll_detil)
    LinearLayout llDetil;
    @InjectView(R.id.tv_detil_top)
    TextView tvDetilTop;
    @InjectView(R.id.tv_detil_bottom)
    TextView tvDetilBottom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_center_detail);
        // Must follow setContentView, because the injector requires every view to exist in the
        // inflated layout.
        ButterKnife.inject(this);
        ButterKnife.inject(this);
        try {
            // permitAll lifts StrictMode's checks for the calling thread, which here is the main
            // thread, so disk or network work done on it is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // A missing extras bundle or a wrong type is caught and logged here, which leaves
            // loginMode or reflectList null; initReflect still runs afterwards.
            loginMode = (LoginMode) bundle.getSerializable("loginMode");//获取的结果
            reflectList = (ReflectList) bundle.getSerializable("reflectList");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        initReflect();
    }

    /**
     * Only line_cancel is routed here, so any click that reaches this method closes the screen.
     */
    @OnClick({R.id.line_cancel})
    void onTabMethod(View view) {

        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                overridePendingTransition(0, 0);
            } catch (Exception ignored) {}
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void initReflect() {

        reflectUpdataMode = new ReflectUpdataMode();
        // Whatever thread the callback runs on, it passes its result only through handler
        // messages, so views are only touched inside handleMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The return value is stored as well, but the handler later replaces it with the
                // model carried in the 0x0111 message.
                reflectUpdataMode = HttpReflectAddService.getReflectUpDataInfo(context, reflectList.getUserReflectId(), new IApiCallback<ReflectUpdataMode>() {
                    @Override
                    public void onSuccessBack(ReflectUpdataMode returnMode) {
                        android.os.Message message = handler.obtainMessage();
                        message.what = 0x0111;
                        Bundle bundle = new Bundle();
                        // The model travels as a Serializable under "model", which is the key
                        // handleMessage reads back.
                        bundle.putSerializable("model", returnMode);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFailureBack() {
                        handler.sendEmptyMessage(0x0999);
                    }
                });
            }
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // 0x0111 carries a fetched model; 0x0999 means the request failed and only a toast is
            // shown. Any other value is ignored.
            switch (msg.what) {
                case 0x0111:
                    reflectUpdataMode = (ReflectUpdataMode) msg.getData().get("model");
                    // The token is saved before the code check, so it is stored even when the code
                    // is not "1000".
                    StringUtil.saveToken(reflectUpdataMode.getToken());
                    // Views are filled only for code "1000"; any other code leaves the screen as
                    // laid out, with no message.
                    if ("1000".equals(reflectUpdataMode.getCode())) {
                        init();
                    }
                    break;
                case 0x0999:
                    Util.toastMsg("网络连接失败");
                    break;
            }

        }
    };

    private void init() {

        // Each text is set only when MyUtils.Str_empty returns true for it; otherwise the field
        // keeps its layout text.
        if (MyUtils.Str_empty(reflectUpdataMode.getTitle())) {
            edtTitle.setText(reflectUpdataMode.getTitle());
        }
        if (MyUtils.Str_empty(reflectUpdataMode.getReflectAddress())) {
            edtAddress.setText(reflectUpdataMode.getReflectAddress());
        }

        // The detail block and both of its labels become visible only together with the detail
        // text.
        if (MyUtils.Str_empty(reflectUpdataMode.getDetail())) {
            edtContent.setText(reflectUpdataMode.getDetail());
            llDetil.setVisibility(View.VISIBLE);
            tvDetilTop.setVisibility(View.VISIBLE);
            tvDetilBottom.setVisibility(View.VISIBLE);
        }

        // Both run after the text fields and read the same reflectUpdataMode.
        initImg();
        initVoice();
    }

    //初始化上传的图片
    private void initImg() {

        // A new ImgPath is made on every call, so the picture viewer only ever receives this
        // record's list.
        imgPath = new ImgPath();

        // When MyUtils.List_empty reports false for the picture list, the picture row is hidden
        // and no grid is set up; otherwise the list is walked below.
        if (!MyUtils.List_empty(reflectUpdataMode.getReflectPictures())) {
            lineImg.setVisibility(View.GONE);
        } else {
            stringList = new ArrayList<>();
            showImgCommList = new ArrayList<>();

            if (MyUtils.List_empty(reflectUpdataMode.getReflectPictures())) {
                for (int i = 0; i < reflectUpdataMode.getReflectPictures().size(); i++) {
                    showImgComm = new ShowImgComm();
                    // The display path is the "ImgHead" address prefix plus the file path, while
                    // stringList keeps the bare file path. Both lists are filled in the same
                    // order, so a grid position indexes both: a file path x under prefix P is
                    // shown from P+x, and x is passed to the viewer.
                    showImgComm.setPath(AddressManager.get("ImgHead")+reflectUpdataMode.getReflectPictures().get(i).getFilePath());
                    stringList.add(reflectUpdataMode.getReflectPictures().get(i).getFilePath());
                    showImgCommList.add(showImgComm);
                }
            }

            //设置显示位置为可视
            lineImg.setVisibility(View.VISIBLE);

            imgPath.setImgPathList(stringList);
            showGridImgAdapt = new ShowGridImgAdapt(context, showImgCommList);
            gridView1.setAdapter(showGridImgAdapt);
            //设置点击事件
            gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showImgComm = showImgCommList.get(position);
                    intent = new Intent(context, MyNewImgActivity.class);
                    bundle = new Bundle();
                    // The viewer gets the whole path list plus the tapped position as a string, so
                    // it can open at that picture.
                    bundle.putSerializable("imgPath", imgPath);
                    bundle.putString("m_position", String.valueOf(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                    switch (position) {
                        case 0:

                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                    }

                }
            });
        }


    }

    private void initVoice() {

        // The audio row is shown only when MyUtils.Str_empty returns true for the audio path. The
        // grid starts with a single untyped ShowTalk placeholder, which downMp3 replaces at index
        // 0.
        if (MyUtils.Str_empty(reflectUpdataMode.getReflectAudioPath())) {//录音
            //设置显示位置为可视
            lineVoice.setVisibility(View.VISIBLE);
            //语音
            showTalkList = new ArrayList<>();
            showTalk = new ShowTalk();
            showTalk.setbShow(true);
            showTalkList.add(showTalk);
            showVoiceAdapt = new ShowVoiceAdapt(context, showTalkList);
            gridView2.setAdapter(showVoiceAdapt);
            gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Taps do nothing until index 0 has a type, which is set once downMp3 has
                    // stored the local file. Only index 0 is read, whatever position was tapped.
                    if (MyUtils.List_empty(showTalkList) && showTalkList.get(0).getType() != null) {

                        // Audio is played through RecordManger, while the image type and any other
                        // type are opened with FileOpenUtil.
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

            // Called only after the adapter exists, because downMp3 updates showTalkList and
            // notifies showVoiceAdapt.
            downMp3();
        } else {
            lineVoice.setVisibility(View.GONE);
        }

    }

    //下载音频
    private void downMp3() {
        try {
            if (MyUtils.Str_empty(reflectUpdataMode.getReflectAudioPath())) {

                // The local file name comes from the remote path through HttpDownFile.httpSaveName
                // and is placed under MyPath.getMp3Path, so a file saved earlier for the same path
                // is found again without a new download.
                String mp3Name = HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath());

                // If the file already exists locally, the entry is built straight away.
                if (FileUtils.getFileExit(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())))) {
                    showTalk = new ShowTalk();
                    showTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));
                    showTalk.setName(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()));
                    showTalk.setbShow(true);
                    // The duration is read from the local file through MediaUtil, so it needs the
                    // file to be present.
                    showTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())), HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()), context));
                    showTalk.setType(FILETYPEAUDIO);
                    // set(0) replaces the placeholder added in initVoice, so the list must already
                    // hold one entry; otherwise the exception thrown here is caught below.
                    showTalkList.set(0, showTalk);
                    showVoiceAdapt.notifyDataSetChanged();

                } else {

                    // The download URL is the "ImgHead" prefix plus the audio path, saved to the
                    // same local path checked above. The callback then builds the same entry as
                    // the cached branch.
                    HttpDownFile.httpDownFile(AddressManager.get("ImgHead")+reflectUpdataMode.getReflectAudioPath(), MyPath.getMp3Path(mp3Name), new HttpDownFile.CallBackInterface() {
                        @Override
                        public void callBackFunction() {

                            showTalk = new ShowTalk();
                            showTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));
                            showTalk.setName(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()));
                            showTalk.setbShow(true);
                            showTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())), HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()), context));
                            showTalk.setType(FILETYPEAUDIO);
                            showTalkList.set(0, showTalk);
                            showVoiceAdapt.notifyDataSetChanged();

                        }
                    });

                }
            }
        } catch (Exception ex) {
            // Any failure in this method is only logged, and the placeholder entry stays in the
            // grid.
            ex.printStackTrace();
        }
    }
}
