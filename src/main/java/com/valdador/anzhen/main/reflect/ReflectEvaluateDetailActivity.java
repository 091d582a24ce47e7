/*
 * Shows the finished evaluation of a reflected event or of a pending task. onCreate reads the
 * login, the list item and a type flag from the intent extras, then starts a background thread
 * that runs initReflect, which asks one of two HTTP services for the detail. Both success paths
 * post message 0x111 carrying a ReflectUpdataMode, and failures post 0x999, so every view update
 * runs in handleMessage on the UI thread. When the code is "1000", init fills the rating, texts
 * and feedback photos, then initList, initImg and initVoice build the detail list, the picture
 * grid and the voice row. downMp3 reuses or downloads the audio file and posts SHOW_TALK to
 * refresh the voice adapter.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.http.HttpTransactionService;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectUpdataMode;
import com.valdador.anzhen.main.reflect.Comm.UpdataUserReflect;
import com.valdador.anzhen.main.reflect.adapt.ReflectSingleListAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectSingle;
import com.valdador.anzhen.main.showImg.Comm.ImgPath;
import com.valdador.anzhen.main.showImg.Comm.ShowImgComm;
import com.valdador.anzhen.main.showImg.MyNewImgActivity;
import com.valdador.anzhen.main.showImg.adapt.ShowGridImgAdapt;
import com.valdador.anzhen.main.showVoice.Comm.ShowTalk;
import com.valdador.anzhen.main.showVoice.ShowVoiceAdapt;
import com.valdador.anzhen.main.transaction.comm.TransactionDetailMode;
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
 * 反映事件 / 待办事件 － 已完成评价
 */
public class ReflectEvaluateDetailActivity extends Activity {
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.line_top_right)
    LinearLayout line_top_right;
    @InjectView(R.id.rating_bar)
    RatingBar rating_bar;
    @InjectView(R.id.txtRatingNum)
    TextView txtRatingNum; //评分分数
    @InjectView(R.id.txtEvaluate)
    TextView txtEvaluate;     //评价内容
    @InjectView(R.id.list)
    MyListView list;
    /**
     * Scratch item reused by initList; each row gets a fresh instance before it is added.
     */
    private ReflectSingle reflectSingle;
    private List<ReflectSingle> reflectSingleList;
    private ReflectSingleListAdapt reflectSingleListAdapt;
    @InjectView(R.id.lineImg)
    LinearLayout lineImg;
    @InjectView(R.id.gridView1)
    MyGridView gridView1;
    @InjectView(R.id.lineVoice)
    LinearLayout lineVoice;
    @InjectView(R.id.gridView2)
    MyGridView gridView2;
    @InjectView(R.id.txtContent)
    TextView txtContent;//反映事件内容
    private List<ShowImgComm> showImgCommList;
    /**
     * The activity itself, kept in a field so anonymous listeners and callbacks can pass it to
     * intents, adapters and services.
     */
    protected final Activity context = this;
    /**
     * Shared by every launch in this class; each launch assigns a new Intent and Bundle before
     * filling them.
     */
    private Intent intent;
    private Bundle bundle;
    private LoginMode loginMode;
    private ReflectList reflectList;
    private ShowImgComm showImgComm;
    /**
     * Feedback photos filled by init: imgList holds the full URLs shown in the grid, and
     * stringFeedList holds the raw file paths handed to the image viewer.
     */
    private List<ShowImgComm> imgList = new ArrayList<ShowImgComm>();
    private List<String> stringFeedList = new ArrayList<String>();
    private List<String> stringList;
    /**
     * The detail being shown. It is replaced in handleMessage and read by init, initList, initImg,
     * initVoice and downMp3.
     */
    private ReflectUpdataMode reflectUpdataMode;
    private List<ShowTalk> showTalkList;
    /**
     * "2" selects the pending-task request and the "评价" title. Any other value, including null
     * when the extras could not be read, selects the reflected-event request.
     */
    private String type;
    private ShowTalk showTalk;
    private ShowVoiceAdapt showVoiceAdapt;
    /**
     * Handler code that refreshes the voice grid. It is kept apart from 0x111 (detail loaded) and
     * 0x999 (request failed).
     */
    public static final int SHOW_TALK = 5;
    /**
     * Type tags stored on a ShowTalk; the voice grid's click handler compares against them to
     * choose between playing and opening the file.
     */
    public static final String FILETYPEAUDIO = "AUDIO";//AUDIO 音频  IMAGE 图片
    public static final String FILETYPEIMAGE = "IMAGE";//AUDIO 音频  IMAGE 图片
    /**
     * Raw reflected-picture paths for gridView1's viewer. imgPathFeed plays the same role for the
     * feedback grid.
     */
    private ImgPath imgPath;
    private ImgPath imgPathFeed;// 工单反馈照片
    private ShowGridImgAdapt adapt;

    @InjectView(R.id.mgv_transaction_detail)
    GridView mgvTransactionDetail;//工单照片；
    private ShowGridImgAdapt showGridImgAdapt;
    @InjectView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @InjectView(R.id.txt_feedback)
    TextView txtFeedback;// 工单反馈说明；
    @InjectView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @InjectView(R.id.scrollView)
    BounceScrollView scrollView;  //下划scrollView
    @InjectView(R.id.tv_evaluate_title)
    TextView tvEvaluateTitle;  //评价title

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, because injection looks the views up
        // in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_evaluate_detail);
        ButterKnife.inject(this);
        try {
            // Permits every operation on the UI thread, including the disk and network work that
            // downMp3 does when it is reached from handleMessage.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing bundle or extra is only logged, which leaves loginMode, reflectList or type
        // null for the rest of the screen.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
            reflectList = (ReflectList) bundle.getSerializable("reflectList");
            type = bundle.getString("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("2".equals(type)) {
            tvEvaluateTitle.setText("评价");
        }
        // The detail request runs off the UI thread. Its results reach the views only through the
        // handler.
        new Thread(new Runnable() {
            public void run() {
                initReflect();             // 从服务器获取数据
            }
        }).start();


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

    /**
     * 单击事件管理  点击
     *
     * @param view
     */
    @OnClick({R.id.line_cancel, R.id.line_top_right})
    void onTabMethod(View view) {
        // Both IDs come from the @OnClick binding; no other view calls this method.
        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.line_top_right:
                // Opens the screen for adding a new reflection and passes on only the current
                // login.
                intent = new Intent(context, ReflectAddActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, returning true, so the activity closes without the default exit
        // animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {                      // 监控/拦截/屏蔽返回键
            try {
                finish();
                overridePendingTransition(0, 0);//Activity切换时取消转场动画
            } catch (Exception e) {

            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initReflect() {
        // Runs on the thread started in onCreate and uses reflectList's user-reflect ID for either
        // request.
        if ("2".equals(type)) {
            //待办事件-已结束-
            HttpTransactionService.getTransactionDetail(context, loginMode.getUserInfoId(), reflectList.getUserReflectId(), new IApiCallback<TransactionDetailMode>() {
                @Override
                public void onSuccessBack(TransactionDetailMode transactionDetailMode) {
                    Message msg = handler.obtainMessage();
                    Gson gson = new Gson();
                    // The pending-task model is serialized to JSON and parsed back as
                    // ReflectUpdataMode, so fields with matching names carry over and the handler
                    // needs only one model type.
                    String json = gson.toJson(transactionDetailMode);
                    reflectUpdataMode = gson.fromJson(json, ReflectUpdataMode.class);
                    Bundle b = new Bundle();
                    // 0x111 carries the model in the message bundle under "model", which is where
                    // handleMessage reads it.
                    msg.what = 0X111;
                    b.putSerializable("model", reflectUpdataMode);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }

                @Override
                public void onFailureBack() {
                    // Failure sends only the code, which the handler turns into a network-failure
                    // toast.
                    handler.sendEmptyMessage(0x999);
                }
            });

        } else {//反映事件-评价
            // The field is assigned here and by the service's return value, but handleMessage
            // replaces it with the model from the message.
            reflectUpdataMode = new ReflectUpdataMode();
            reflectUpdataMode = HttpReflectAddService.getReflectUpDataInfo(context, reflectList.getUserReflectId(), new IApiCallback<ReflectUpdataMode>() {
                @Override
                public void onSuccessBack(ReflectUpdataMode reflectUpdataMode) {
                    Message msg = handler.obtainMessage();
                    Bundle b = new Bundle();
                    msg.what = 0X111;
                    b.putSerializable("model", reflectUpdataMode);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }

                @Override
                public void onFailureBack() {
                    handler.sendEmptyMessage(0x999);
                }
            });
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so it uses that thread's
     * looper and every case may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 0x111:
                    // The token is saved before the result code is checked, so it is stored even
                    // when the code is not "1000".
                    reflectUpdataMode = (ReflectUpdataMode) msg.getData().get("model");
                    StringUtil.saveToken(reflectUpdataMode.getToken());//保存Token
                    // Only code "1000" reveals the scroll view and fills it. Any other code leaves
                    // the content hidden without a message.
                    if ("1000".equals(reflectUpdataMode.getCode())) {
                        scrollView.setVisibility(View.VISIBLE);
                        init();
                    }
                    break;
                case 0x999:
                    Util.toastMsg("网络连接失败");
                    break;
                // Posted by downMp3 after it puts the audio item into slot 0 of showTalkList.
                case SHOW_TALK:
                    showVoiceAdapt.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Called once the model is in reflectUpdataMode. It fills the evaluation and feedback parts
     * here and then delegates the list, pictures and voice.
     */
    private void init() {
// 评论的分数+评论的内容；
        if (MyUtils.Str_empty(reflectUpdataMode.getEvaluateStarNum())) {
            // The stored number is halved to fit the rating bar, while the label shows the raw
            // value: "8" gives 4.0 stars and the text "8分".
            float starNum = Float.valueOf(reflectUpdataMode.getEvaluateStarNum()) / 2.0f;
            rating_bar.setRating(starNum);
            String ratingText = reflectUpdataMode.getEvaluateStarNum() + "分";
            txtRatingNum.setText(ratingText);
        }
        if (MyUtils.Str_empty(reflectUpdataMode.getEvaluateContent())) {
            txtEvaluate.setText(reflectUpdataMode.getEvaluateContent());
        }
        if (MyUtils.Str_empty(reflectUpdataMode.getDetail())) {
            txtContent.setText(reflectUpdataMode.getDetail());
        }
        // The evaluation block is hidden by the list item's flag, not by anything in the fetched
        // model.
        if ("FALSE".equals(reflectList.getIsEvaluate())) {
            llEvaluate.setVisibility(View.GONE);
        }
        // The feedback block is shown only when the process remark is non-null and non-empty.
        if (reflectUpdataMode.getProcessRemark() == null||"".equals(reflectUpdataMode.getProcessRemark())) {
            llFeedback.setVisibility(View.GONE);
        } else {
            txtFeedback.setText(reflectUpdataMode.getProcessRemark());
        }
        // The feedback photo grid is hidden when there are no process pictures and shown with one
        // cell per picture otherwise.
        if (reflectUpdataMode.getProcessPictures() == null||reflectUpdataMode.getProcessPictures().size()==0) {
            mgvTransactionDetail.setVisibility(View.GONE);
        } else {
            mgvTransactionDetail.setVisibility(View.VISIBLE);
            for (int i = 0; i < reflectUpdataMode.getProcessPictures().size(); i++) {
                UpdataUserReflect photoFeed = reflectUpdataMode.getProcessPictures().get(i);
                ShowImgComm showImgComm = new ShowImgComm();
                // The grid loads from the "ImgHead" address prefix plus the file path, while the
                // viewer receives only the raw path.
                showImgComm.setPath(AddressManager.get("ImgHead") + photoFeed.getFilePath());
                stringFeedList.add(photoFeed.getFilePath());
                imgList.add(showImgComm);
            }
            adapt = new ShowGridImgAdapt(ReflectEvaluateDetailActivity.this, imgList);
            mgvTransactionDetail.setAdapter(adapt);
        }
        // The click listener is set even when the grid is hidden. The viewer gets the whole path
        // list plus the clicked index as a string.
        imgPathFeed = new ImgPath();
        imgPathFeed.setImgPathList(stringFeedList);
        mgvTransactionDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                intent = new Intent(context, MyNewImgActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("imgPath", imgPathFeed);
                bundle.putString("m_position", String.valueOf(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


//反映事件；
        initList();
//      照片；
        initImg();
//       语音；
        initVoice();


    }

    /**
     * Builds fixed label/value rows for title, reflector, time and address, plus an optional type
     * row.
     */
    private void initList() {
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
        // Drops the last three characters of the time string: a 19-character value keeps its first
        // 16. A null or shorter value throws here.
        reflectSingle.setContent(reflectUpdataMode.getReflectDt().substring(0,reflectUpdataMode.getReflectDt().length()-3));
        reflectSingleList.add(reflectSingle);
        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("发生地址:");
        reflectSingle.setContent(reflectUpdataMode.getReflectAddress());
        reflectSingleList.add(reflectSingle);
        // The type row is added only when the type name is non-null and non-empty, so the list has
        // four or five rows.
        if ((reflectUpdataMode.getReflectTypeName() != null) &&
                (!"".equals(reflectUpdataMode.getReflectTypeName()))) {
            reflectSingle = new ReflectSingle();
            reflectSingle.setTitle("反映类型:");
            reflectSingle.setContent(reflectUpdataMode.getReflectTypeName());
            reflectSingleList.add(reflectSingle);
        }

        reflectSingleListAdapt = new ReflectSingleListAdapt(context, reflectSingleList);
        list.setAdapter(reflectSingleListAdapt);

        // Sets the list's height from its children, which it must match because the list sits
        // inside the scroll view.
        MyList.setListViewHeightBasedOnChildren(list);
    }

    /**
     * Shows the reflected pictures in gridView1, or hides the picture row depending on
     * MyUtils.List_empty's result for the picture list.
     */
    private void initImg() {
        imgPath = new ImgPath();
        if (!MyUtils.List_empty(reflectUpdataMode.getReflectPictures())) {
            lineImg.setVisibility(View.GONE);
        } else {
            stringList = new ArrayList<String>();
            showImgCommList = new ArrayList<ShowImgComm>();
            if (MyUtils.List_empty(reflectUpdataMode.getReflectPictures())) {
                for (int i = 0; i < reflectUpdataMode.getReflectPictures().size(); i++) {

                    showImgComm = new ShowImgComm();
                    // Each cell loads the "ImgHead" prefix plus the file path; stringList keeps
                    // the raw paths in the same order for the viewer.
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
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    showImgComm = showImgCommList.get(position);
                    intent = new Intent(context, MyNewImgActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("imgPath", imgPath);
                    // The viewer receives all paths in imgPath and opens at the clicked position.
                    bundle.putString("m_position", String.valueOf(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    switch (position) {
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Shows a one-cell voice grid or hides the voice row, depending on MyUtils.Str_empty's result
     * for the audio path.
     */
    private void initVoice() {
        if (!MyUtils.Str_empty(reflectUpdataMode.getReflectAudioPath())) {
            lineVoice.setVisibility(View.GONE);

        } else {
            lineVoice.setVisibility(View.VISIBLE);
            // A placeholder entry fills slot 0 so the grid has one cell before the audio is ready;
            // downMp3 replaces it.
            showTalkList = new ArrayList<ShowTalk>();
            showTalk = new ShowTalk();
            showTalk.setbShow(true);
            showTalkList.add(showTalk);
            showVoiceAdapt = new ShowVoiceAdapt(context, showTalkList);
            gridView2.setAdapter(showVoiceAdapt);
            gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                /**
                 * Callback method to be invoked when an item in this
                 * AdapterView has been clicked.
                 * <p/>
                 * Implementers can call getItemAtPosition(position) if they need to
                 * access the data associated with the selected item.
                 *
                 * @param parent   The AdapterView where the click happened.
                 * @param view     The view within the AdapterView that was clicked (this
                 *                 will be a view provided by the adapter)
                 * @param position The position of the view in the adapter.
                 * @param id       The row id of the item that was clicked.
                 */
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Until downMp3 sets a type on slot 0, a click does nothing. After that, an
                    // AUDIO entry is played and any other type is opened as a file.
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
           // Runs on the UI thread from handleMessage, so a local file check and a download
           // request happen here.
           downMp3();
        }
    }

    /**
     * Makes the audio playable by putting a ShowTalk with local path, name, duration and AUDIO
     * type into slot 0, and then posting SHOW_TALK.
     */
    private void downMp3() {
        try {

            if (MyUtils.Str_empty(reflectUpdataMode.getReflectAudioPath())) {

                // The local file name comes from the remote audio path, and MyPath.getMp3Path
                // turns it into the storage path that is checked and written.
                String saveName = HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath());

                // When the file is already stored, the entry is built at once and nothing is
                // downloaded.
                if (FileUtils.getFileExit(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())))) {
                    showTalk = new ShowTalk();
                    showTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));
                    showTalk.setName(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()));
                    showTalk.setbShow(true);
                    showTalk.setNumS(MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())), HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()), context));
                    showTalk.setType(FILETYPEAUDIO);
                    // Replaces the placeholder in place. The adapter is refreshed by the SHOW_TALK
                    // message, so notifyDataSetChanged runs on the UI thread.
                    showTalkList.set(0, showTalk);
                    handler.sendEmptyMessage(SHOW_TALK);
                } else {
                    // Downloads from the "ImgHead" prefix plus the remote path to the same local
                    // path. The callback builds the same entry as the cached branch.
                    HttpDownFile.httpDownFile(AddressManager.get("ImgHead")+reflectUpdataMode.getReflectAudioPath(), MyPath.getMp3Path(saveName),
                            new HttpDownFile.CallBackInterface() {
                                @Override
                                public void callBackFunction() {
                                    showTalk = new ShowTalk();
                                    showTalk.setPath(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())));
                                    showTalk.setName(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()));
                                    showTalk.setbShow(true);
                                    showTalk.setNumS(
                                            MediaUtil.getMediaDuration(MyPath.getMp3Path(HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath())),
                                                    HttpDownFile.httpSaveName(reflectUpdataMode.getReflectAudioPath()), context));
                                    showTalk.setType(FILETYPEAUDIO);
                                    showTalkList.set(0, showTalk);
                                    handler.sendEmptyMessage(SHOW_TALK);
                                }
                            });
                }
            }
        } catch (Exception e) {
            // Any failure is only logged, which leaves the placeholder in slot 0, so clicks stay
            // inert.
            e.printStackTrace();
        }
    }
}
