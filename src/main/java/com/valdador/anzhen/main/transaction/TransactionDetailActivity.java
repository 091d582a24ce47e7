/*
 * Shows the detail of one reflected case and lets the user submit a reply directly, or assign it
 * to a person chosen in DialogTranlation, with up to three attached photos. onCreate reads
 * loginMode and transactionComm from the intent extras and prepares the three photo slots and
 * their grid. It then starts a background thread that fetches the detail; the reply reaches the
 * main thread through handler, which calls init to fill the info list, pictures, audio and process
 * list. The photo slots are shared state: the grid listeners and showPhotoDialog record
 * selectItem, onActivityResult writes the image into that slot, and a REF_PHOTO message re-marks
 * the slots and redraws the grid. Submitting first encodes every slot with creatAllImg, then calls
 * the service and closes the screen when the reply code is "1000".
 */
package com.valdador.anzhen.main.transaction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.dialog.DialogGetImg;
import com.valdador.anzhen.http.HttpTransactionService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import com.valdador.anzhen.main.reflect.adapt.ReflectPhotoAdapt;
import com.valdador.anzhen.main.reflect.adapt.ReflectSingleListAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectPhoto;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectSingle;
import com.valdador.anzhen.main.showImg.Comm.ImgPath;
import com.valdador.anzhen.main.showImg.Comm.ShowImgComm;
import com.valdador.anzhen.main.showImg.MyNewImgActivity;
import com.valdador.anzhen.main.showImg.MyNewPicassoActivity;
import com.valdador.anzhen.main.showImg.adapt.ShowGridImgAdapt;
import com.valdador.anzhen.main.showVoice.Comm.ShowTalk;
import com.valdador.anzhen.main.transaction.adapt.TransactionMultListAdapt;
import com.valdador.anzhen.main.transaction.comm.PeopleCareMode;
import com.valdador.anzhen.main.transaction.comm.ReflectProcesses;
import com.valdador.anzhen.main.transaction.comm.TransactionComm;
import com.valdador.anzhen.main.transaction.comm.TransactionDetailMode;
import com.valdador.anzhen.main.transaction.comm.TransactionTypesModel;
import com.valdador.anzhen.main.transaction.dialog.DialogTranlation;
import com.valdador.anzhen.other.BounceScrollView;
import com.valdador.anzhen.other.MediaUtil;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.MyList;
import com.valdador.anzhen.other.MyListView;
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
import com.alvitia.android.zillacore.libzilla.util.GetPathFromUri4kitkat;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TransactionDetailActivity extends MainFragmentActivity {

    /**
     * Refers to this activity and is used where inner classes and dialogs need an Activity.
     */
    protected final Activity context = this;

    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;

    @InjectView(R.id.line_top_right)
    LinearLayout line_top_right;

    @InjectView(R.id.edtContent)
    EditText edtContent;

    @InjectView(R.id.btnLeft)
    Button btnLeft;

    @InjectView(R.id.btnRight)
    Button btnRight;

    @InjectView(R.id.list)
    MyListView list;

    //============图片声音====================
    @InjectView(R.id.lineImg)
    LinearLayout lineImg;
    @InjectView(R.id.gridView1)
    MyGridView gridView1;


    //============图片声音====================
    @InjectView(R.id.lineVoice)
    LinearLayout lineVoice;

    @InjectView(R.id.btnVoice)
    Button btnVoice;

    @InjectView(R.id.txtContent)
    TextView txtContent;

    @InjectView(R.id.listSP)
    MyListView listSP;

    @InjectView(R.id.scrollView)
    BounceScrollView scrollView;

    private Bundle bundle;
    private ImgPath imgPath;
    private Intent intent;
    private String createImgPath;

    /**
     * Reflect types copied from the loaded detail. The list is empty until init runs, and the
     * confirm path in DialogTranlation requires a type selection only when this list is non-empty.
     */
    private List<TransactionTypesModel> types = new ArrayList<TransactionTypesModel>();
    private Bitmap bitmap;
    private LoginMode loginMode;
    private TransactionComm transactionComm;
    private DialogTranlation dialogTranlation;
    private TransactionDetailMode transactionDetailMode;

    private List<ReflectSingle> reflectSingleList;
    private ReflectSingle reflectSingle;
    private ReflectSingleListAdapt reflectSingleListAdapt;

    private ShowGridImgAdapt showGridImgAdapt;
    private ShowImgComm showImgComm;
    private List<ShowImgComm> showImgCommList;
    private List<String> stringList;

    private TransactionMultListAdapt transactionMultListAdapt;
    private List<ReflectProcesses> reflectProcessesList;
    private ReflectProcesses reflectProcesses;

    //============图片上传list========全局变量====================
    private DialogGetImg dialogGetImg;
    String uploadName;
    /**
     * Request code for camera capture, matched in onActivityResult.
     */
    public static final int FLAG_TALK_PHOTO = 8481;
    Uri imageUri;
    String time;
    /**
     * Request code for a gallery pick, matched in onActivityResult.
     */
    public static final int FLAG_GET_PHOTO = 8497;
    String fileName;

    /**
     * Index of the photo slot being acted on. The grid listeners and showPhotoDialog set it, and
     * onActivityResult reads it when the image arrives.
     */
    private int selectItem;
    private List<ReflectPhoto> reflectPhotoList;
    private ReflectPhoto reflectPhoto;
    private ReflectPhotoAdapt reflectPhotoAdapt;
    private List<ReflectPictures> reflectPicturesList;
    private ReflectPictures reflectPictures;
    private PeopleCareMode peopleCareMode;
    private List<String> pathList;
    /**
     * Handler code that asks to re-mark the slots and refresh the photo grid. Its value 0 differs
     * from the 0X111 and 0X999 codes used for the detail request.
     */
    public static final int REF_PHOTO = 0;
    private RightClick rightClick;
    private AllClick allClick;
    private ImgClick imgClick;
    private DefaultMode defaultMode;
    private Message msg;

    @InjectView(R.id.mgv_transaction)
    MyGridView mgvTransaction;
    //=========================固定值=========================
    public static final String FILETYPEAUDIO = "AUDIO";
    public static final String FILETYPEIMAGE = "IMAGE";
    public static final int SHOW_TALK = 5;
    /**
     * Computed once when the class loads. Camera captures go into its img/ subfolder, and
     * onActivityResult rebuilds the same path from fileName.
     */
    public static String PATH_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/anzhen/cache/";
    private ShowTalk showTalk;
    private List<ShowTalk> showTalkList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        // Must follow setContentView, because the generated injector looks up views in the
        // inflated layout.
        ButterKnife.inject(this);

        try {
            // permitAll lifts every StrictMode thread check on the main thread, so blocking work
            // done there is not flagged. This covers, for example, the HttpTransactionService
            // calls made straight from the click handlers.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Both extras are needed later: the detail thread and every submit call read
            // loginMode, and transactionComm supplies the reflect and process ids. A missing extra
            // is only printed here and fails later.
            Intent intent = this.getIntent();
            Bundle bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
            transactionComm = (TransactionComm) bundle
                    .getSerializable("transactionComm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initPhotoList must run before initTranList and initGrid, which iterate and wrap
        // reflectPhotoList. initReflect only starts a thread, so the views that depend on the
        // detail are filled later from handler.
        initReflect();
        initPhotoList();
        initTranList();
        initGrid();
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
     * The three listener objects share selectItem and reflectPhotoList with onActivityResult. The
     * adapter holds the same list instance, so changes to it appear after notifyDataSetChanged.
     */
    private void initGrid() {
        allClick = new AllClick();
        rightClick = new RightClick();
        imgClick = new ImgClick();

        reflectPhotoAdapt = new ReflectPhotoAdapt(context, reflectPhotoList);
        reflectPhotoAdapt.setOnRightClickListener(rightClick);
        reflectPhotoAdapt.setOnAllClickListener(allClick);
        reflectPhotoAdapt.setOnImgClickListener(imgClick);
        mgvTransaction.setAdapter(reflectPhotoAdapt);
    }


    /**
     * Receives clicks from the five views wired by the injector. line_top_right has no case and
     * falls to default, doing nothing.
     */
    @OnClick({R.id.line_cancel, R.id.line_top_right, R.id.btnLeft, R.id.btnRight, R.id.btnVoice})
    void onTabMethod(View v) {
        switch (v.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            // btnLeft opens the assignment dialog through getReflectPeople, while btnRight submits
            // directly.
            case R.id.btnLeft:
                getReflectPeople();
                break;
            case R.id.btnRight:
                sendSP();
                break;
            case R.id.btnVoice:
                // Acts only on entry 0 of showTalkList, and only after a type has been set on it;
                // downMp3 sets that type once the audio file is on disk. AUDIO plays through
                // RecordManger, and every other type goes to FileOpenUtil.
                if (MyUtils.List_empty(showTalkList) && showTalkList.get(0).getType() != null) {
                    if (showTalkList.get(0).getType().equals(FILETYPEAUDIO)) {
                        RecordManger.PlayRecord(new File(showTalkList.get(0).getPath()));
                    } else if (showTalkList.get(0).getType().equals(FILETYPEIMAGE)) {
                        FileOpenUtil.openFile(new File(showTalkList.get(0).getPath()), context);
                    } else {
                        FileOpenUtil.openFile(new File(showTalkList.get(0).getPath()), context);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with no exit animation and returns true, so the default back handling does
        // not also run.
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


    private void initReflect() {
        // Focus is requested on the cancel layout, which keeps the initial focus off edtContent.
        line_cancel.setFocusable(true);
        line_cancel.setFocusableInTouchMode(true);
        line_cancel.requestFocus();
        line_cancel.requestFocusFromTouch();

        // Placeholder until the reply arrives. Both the thread's return value and the handler's
        // 0X111 case overwrite this field.
        transactionDetailMode = new TransactionDetailMode();
        // The request runs off the main thread, and its callbacks only post messages. All view
        // work therefore happens in handleMessage on the main thread.
        Thread transactionDetailThread = new Thread(new Runnable() {
            @Override
            public void run() {
                transactionDetailMode = HttpTransactionService
                        .getTransactionDetail(
                                context,
                                loginMode.getUserInfoId(),
                                transactionComm.getUserReflectId(),
                                new IApiCallback<TransactionDetailMode>() {

                                    @Override
                                    public void onSuccessBack(
                                            TransactionDetailMode dataInfo) {
                                        // The model travels in the message Bundle under the key
                                        // "model", which handleMessage reads back; it has to be
                                        // Serializable for putSerializable.
                                        Message message = handler.obtainMessage();
                                        Bundle bundle = new Bundle();
                                        message.what = 0X111;
                                        bundle.putSerializable("model", dataInfo);
                                        message.setData(bundle);
                                        handler.sendMessage(message);
                                    }

                                    @Override
                                    public void onFailureBack() {
                                        // Failure carries no data, only the 0X999 code that makes
                                        // the handler show the network toast.
                                        handler.sendEmptyMessage(0X999);
                                    }
                                });

            }
        });
        transactionDetailThread.start();
    }

    private void sendSP() {
        // Proceeds only when MyUtils.Str_empty returns true for the trimmed text. Otherwise it
        // shows the prompt toast and sends nothing.
        if (!MyUtils.Str_empty(edtContent.getText().toString().trim())) {
            Util.toastMsg("请输入审批内容");
        } else {
            // Must come first, because the service call passes the reflectPicturesList that
            // creatAllImg rebuilds.
            creatAllImg();
            defaultMode = new DefaultMode();
            // Runs synchronously on the calling thread. The token is stored and the description
            // shown whatever the reply code, and only "1000" closes the screen.
            defaultMode = HttpTransactionService
                    .getTransactionSendSP(context, loginMode.getUserInfoId(), transactionComm.getLastReflectProcessId(), edtContent.getText().toString().trim(), reflectPicturesList);
            StringUtil.saveToken(defaultMode.getToken());
            StringUtil.showDesc(defaultMode.getDesc());
            if ("1000".equals(defaultMode.getCode())) {
                finish();
            }
        }
    }

    /**
     * Same flow as sendSP, but it also sends the assignee, type and handlerPart chosen in
     * DialogTranlation.
     */
    private void tranlationSP(String assignUserId, String typeId, String handlerPart) {
        if (!MyUtils.Str_empty(edtContent.getText().toString().trim())) {
            Util.toastMsg("请输入审批内容");
        } else {
            creatAllImg();
            defaultMode = new DefaultMode();
            defaultMode = HttpTransactionService
                    .sendTransactionSpTranlation(context, loginMode.getUserInfoId(), transactionComm.getLastReflectProcessId(), assignUserId, typeId, edtContent.getText().toString().trim(), handlerPart, reflectPicturesList);
            StringUtil.saveToken(defaultMode.getToken());
            StringUtil.showDesc(defaultMode.getDesc());
            if ("1000".equals(defaultMode.getCode())) {
                finish();
            }
        }
    }


    /**
     * Uses the same text check as sendSP, then fetches the candidate people. The dialog opens only
     * when the code is "1000" and MyUtils.List_empty accepts the returned list.
     */
    private void getReflectPeople() {
        if (!MyUtils.Str_empty(edtContent.getText().toString().trim())) {
            Util.toastMsg("请输入审批内容");
        } else {
            peopleCareMode = new PeopleCareMode();
            peopleCareMode = HttpTransactionService
                    .getTransactionPeople(context, loginMode.getUserInfoId());
            StringUtil.saveToken(peopleCareMode.getToken());
            if ("1000".equals(peopleCareMode.getCode())) {
                if (MyUtils.List_empty(peopleCareMode.getList())) {
                    // The dialog takes the handling sector and detail from transactionDetailMode,
                    // so it relies on init having run. The types list lets it offer reflect types.
                    dialogTranlation = new DialogTranlation(context,
                            R.style.dialog_style, transactionDetailMode.getHandlingSector(), peopleCareMode.getList(), transactionDetailMode, types, new DialogTranlation.LeaveMyDialogListener() {

                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                // These ids belong to the dialog's own layout, not to the
                                // activity's buttons with the same names.
                                case R.id.btnLeft:
                                    dialogTranlation.dismiss();
                                    break;
                                case R.id.btnRight:
                                    // sendSP may already finish the activity on code "1000";
                                    // dismiss still runs afterwards.
                                    sendSP();
                                    dialogTranlation.dismiss();
                                    break;
                                case R.id.btnCenter:
                                    String mId = dialogTranlation.getSelect();
                                    String mTypeId = dialogTranlation.getTypeSelect();
                                    String handlerPart = dialogTranlation.getHandlerPart();
                                    // A person selection is required. When the detail supplied
                                    // reflect types, a type selection is required too; otherwise
                                    // the type is sent exactly as the dialog returns it. Without a
                                    // person selection nothing happens and the dialog stays open.
                                    if (MyUtils.Str_empty(mId)) {
                                        if (types != null && types.size() != 0) {
                                            if (MyUtils.Str_empty(mTypeId)) {
                                                tranlationSP(mId, mTypeId, handlerPart);
                                                dialogTranlation.dismiss();
                                            } else {
                                                Util.toastMsg("请选择反映类型");
                                            }
                                        } else {
                                            tranlationSP(mId, mTypeId, handlerPart);
                                            dialogTranlation.dismiss();
                                        }
                                    }
                                    break;
                            }
                        }
                    });
                    dialogTranlation.show();
                }
            }
        }
    }

    /**
     * Called from handleMessage once the detail reply has code "1000". Any isFeedback value other
     * than TRUE or FALSE leaves btnRight as the layout set it.
     */
    private void init() {

        // The check runs before the switch because switching on a null String throws
        // NullPointerException.
        if (MyUtils.Str_empty(transactionDetailMode.getIsFeedback())) {
            switch (transactionDetailMode.getIsFeedback()) {
                case "TRUE":
                    btnRight.setVisibility(View.VISIBLE);
                    break;
                case "FALSE":
                    btnRight.setVisibility(View.GONE);
                    break;
            }
        }
        initList();
        initImg();
        initVoice();
        initSPList();
        txtContent.setText(transactionDetailMode.getDetail());
        // Appends the detail's types to the shared list that DialogTranlation and the confirm
        // check read.
        if (transactionDetailMode.getReflectTypes() != null && transactionDetailMode.getReflectTypes().size() != 0) {
            types.addAll(transactionDetailMode.getReflectTypes());
        }
    }

    private void initSPList() {
        // The new list is replaced at once by the detail's list. The adapter and height step run
        // only when MyUtils.List_empty accepts it.
        reflectProcessesList = new ArrayList<ReflectProcesses>();
        reflectProcessesList = transactionDetailMode.getReflectProcesses();
        if (MyUtils.List_empty(reflectProcessesList)) {
            transactionMultListAdapt = new TransactionMultListAdapt(context, reflectProcessesList);
            listSP.setAdapter(transactionMultListAdapt);
            // Runs after setAdapter, so it works from the rows the adapter now supplies.
            MyList.setListViewHeightBasedOnChildren(listSP);
        }
    }

    private void initList() {
        // Builds label and value rows in a fixed order. Four rows are always added, and two more
        // for type and handling sector when a type name exists, giving four or six rows.
        reflectSingleList = new ArrayList<ReflectSingle>();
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
        // Drops the last three characters of the time string; for example, a 19-character value
        // keeps its first 16. A value shorter than three characters throws
        // StringIndexOutOfBoundsException, and a null value throws NullPointerException.
        reflectSingle.setContent(transactionDetailMode.getReflectDt().substring(0, transactionDetailMode.getReflectDt().length() - 3));
        reflectSingleList.add(reflectSingle);

        reflectSingle = new ReflectSingle();
        reflectSingle.setTitle("发生地址:");
        reflectSingle.setContent(transactionDetailMode.getReflectAddress());
        reflectSingleList.add(reflectSingle);

        // The type and sector rows are added together, so neither appears without the other.
        if (transactionDetailMode.getReflectTypeName() != null && !transactionDetailMode.getReflectTypeName().equals("")) {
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
        list.setAdapter(reflectSingleListAdapt);
        MyList.setListViewHeightBasedOnChildren(list);

    }

    private void initImg() {
        // A new imgPath is created on each call and is later passed whole to MyNewImgActivity.
        imgPath = new ImgPath();
        if (!MyUtils.List_empty(transactionDetailMode.getReflectPictures())) {
            lineImg.setVisibility(View.GONE);
        } else {
            stringList = new ArrayList<String>();
            showImgCommList = new ArrayList<ShowImgComm>();
            if (MyUtils.List_empty(transactionDetailMode.getReflectPictures())) {
                for (int i = 0; i < transactionDetailMode.getReflectPictures().size(); i++) {
                    showImgComm = new ShowImgComm();
                    // Display paths get the AddressManager "ImgHead" prefix, while stringList
                    // keeps the raw file paths that MyNewImgActivity receives through imgPath.
                    showImgComm.setPath(AddressManager.get("ImgHead") + transactionDetailMode.getReflectPictures().get(i).getFilePath());
                    stringList.add(transactionDetailMode.getReflectPictures().get(i).getFilePath());
                    showImgCommList.add(showImgComm);
                }
            }
            lineImg.setVisibility(View.VISIBLE);
            imgPath.setImgPathList(stringList);
            showGridImgAdapt = new ShowGridImgAdapt(context, showImgCommList);
            gridView1.setAdapter(showGridImgAdapt);
            // Opens the viewer with all the pictures and the tapped index as a string; tapping the
            // third picture passes "2".
            gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    showImgComm = showImgCommList.get(position);
                    intent = new Intent(context,
                            MyNewImgActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("imgPath", imgPath);
                    bundle.putString("m_position", String.valueOf(position));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    switch (position) {
                        case 0:

                            break;
                    }
                }
            });
        }
    }

    /**
     * 反映音频
     */
    private void initVoice() {
        // lineVoice is shown only when MyUtils.Str_empty accepts the audio path.
        if (!MyUtils.Str_empty(transactionDetailMode.getReflectAudioPath())) {
            lineVoice.setVisibility(View.GONE);
        } else {
            lineVoice.setVisibility(View.VISIBLE);
            showTalkList = new ArrayList<ShowTalk>();
            // A placeholder at index 0 is needed because downMp3 calls set(0) and onTabMethod
            // calls get(0); set would throw on an empty list.
            showTalk = new ShowTalk();
            showTalk.setbShow(true);
            showTalkList.add(showTalk);
            downMp3();
        }
    }


    /**
     * 更换照片
     **/
    private void initTranList() {
        // Marks with bShow the first slot whose path fails MyUtils.Str_empty, the same path test
        // AllClick uses, and stops there; flags set earlier are kept. It runs at start-up and
        // after every REF_PHOTO message.
        for (int i = 0; i < reflectPhotoList.size(); i++) {
            reflectPhoto = new ReflectPhoto();
            // The fresh object is discarded and the list element itself is edited, so set writes
            // back the same instance.
            reflectPhoto = reflectPhotoList.get(i);
            if (!MyUtils.Str_empty(reflectPhoto.getPath())) {
                reflectPhoto.setbShow(true);
                reflectPhotoList.set(i, reflectPhoto);
                break;
            }
        }
    }

    private void initPhotoList() {
        reflectPhotoList = new ArrayList<ReflectPhoto>();
        // Always creates three slots. RightClick keeps the count at three by appending an empty
        // slot for each one it removes.
        for (int i = 0; i < 3; i++) {
            reflectPhoto = new ReflectPhoto();
            reflectPhotoList.add(reflectPhoto);
        }
        Log.e("Size", String.valueOf(reflectPhotoList.size()));
    }

    /**
     * Collects every slot's path, empty ones included, and encodes each file with
     * FileUtils.fileToString for upload.
     */
    private void creatAllImg() {
        pathList = new ArrayList<String>();
        for (int i = 0; i < reflectPhotoList.size(); i++) {
            pathList.add(reflectPhotoList.get(i).getPath());
        }
        reflectPicturesList = new ArrayList<ReflectPictures>();
        for (int i = 0; i < pathList.size(); i++) {
            try {
                reflectPictures = new ReflectPictures();
                // sortNum keeps the slot index, so if slot 1 throws and is skipped, the list holds
                // entries numbered "0" and "2". Each name comes from MyPath.getphotoImgName(i)
                // plus the jpg suffix.
                reflectPictures.setSortNum(String.valueOf(i));
                reflectPictures.setFile(FileUtils.fileToString(pathList.get(i)));
                reflectPictures.setFileType("IMAGE");
                reflectPictures.setFileName(MyPath.getphotoImgName(i) + MyPath.Str_PostImg_jpg);
                reflectPicturesList.add(reflectPictures);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores the slot index so that onActivityResult knows which slot receives the image.
     */
    private void showPhotoDialog(int position) {
        selectItem = position;
        dialogGetImg = new DialogGetImg(this,
                R.style.dialog_style, "", "", new DialogGetImg.LeaveMyDialogListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.avatar_one:
                        dialogGetImg.dismiss();// 拍一张照片
                        // Camera capture needs mounted external storage, because the output file
                        // lives under PATH_CACHE.
                        if (!Environment.getExternalStorageState().equals(
                                android.os.Environment.MEDIA_MOUNTED)) {
                            Util.toastMsg("未检测到SD卡");
                            break;
                        }
                        try {
                            DateFormat formatter = new DateFormat();
                            // The timestamp becomes the file name. In Android's DateFormat, kk is
                            // the hour from 1 to 24, so the name has 14 digits before .jpg.
                            time = formatter.format("yyyyMMddkkmmss",
                                    Calendar.getInstance(Locale.CHINA)).toString();
                            // Creates the img folder, with any missing parents, before the camera
                            // is asked to write into it.
                            File piczipPath = new File(PATH_CACHE + "img/");
                            if (!piczipPath.exists()) {
                                piczipPath.mkdirs();
                            }
                            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            fileName = time + ".jpg";
                            fileName = fileName.replace(" ", "+");
                            File cacheFile = new File(piczipPath, fileName);
                            uploadName = piczipPath.getPath() + "/" + fileName;
                            imageUri = Uri.fromFile(cacheFile);
                            intentCamera.putExtra("orientation", 0);
                            // EXTRA_OUTPUT makes the camera write the full image to cacheFile.
                            // onActivityResult therefore reads that file by fileName instead of
                            // using the returned intent.
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intentCamera, FLAG_TALK_PHOTO);//跳转并等待获得结果,获取照片结果
                        } catch (ActivityNotFoundException e) {
                            Util.toastMsg("没有找到储存目录");
                        }
                        break;

                    case R.id.avatar_two:
                        // The pick result carries the chosen image's content Uri in the returned
                        // intent's data.
                        Intent picture = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        context.startActivityForResult(picture, FLAG_GET_PHOTO);
                        dialogGetImg.dismiss();
                        break;

                    case R.id.avatar_cancel:
                        dialogGetImg.dismiss();// 取消
                        break;
                }
            }
        });

        dialogGetImg.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and the slot stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FLAG_TALK_PHOTO:
                    try {
                        //添加一张图片
                        Log.e("位置", String.valueOf(selectItem) + "长度" + String.valueOf(reflectPhotoList.size()));
                        Log.e("图像2", "图像2");
                        String srcPath = null;
                        Bitmap bitmap = null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The captured file is found by the fileName saved in showPhotoDialog.
                        File file = new File(PATH_CACHE + "img/" + fileName);
                        long fileSize = file.length();
                        // Size thresholds choose the decode sample size. A 3 MB file is over 2 MB
                        // and gets 4, decoding at a quarter of the width and height; files of 1 MB
                        // or less keep the default and decode at full size.
                        if (fileSize > 10 * 1024 * 1024) {
                            options.inSampleSize = 16;
                        } else if (fileSize > 4 * 1024 * 1024) {
                            options.inSampleSize = 8;
                        } else if (fileSize > 2 * 1024 * 1024) {
                            options.inSampleSize = 4;
                        } else if (fileSize > 1 * 1024 * 1024) {
                            options.inSampleSize = 2;
                        }

                        srcPath = PATH_CACHE + "img/" + fileName;
                        bitmap = BitmapFactory.decodeFile(srcPath, options);
                        // The downsampled bitmap overwrites the original capture at the same path.
                        FileHelper.saveBitmap(bitmap, PATH_CACHE + "img/" + fileName);
                        reflectPhoto = new ReflectPhoto();
                        // Edits the list's own element at selectItem, so no set call is needed.
                        // bShow false clears its mark, and the REF_PHOTO message lets initTranList
                        // re-mark the slots and the grid redraw.
                        reflectPhoto = reflectPhotoList.get(selectItem);
                        reflectPhoto.setPath(PATH_CACHE + "img/" + fileName);
                        reflectPhoto.setLocalPath(PATH_CACHE + "img/" + fileName);
                        reflectPhoto.setbShow(false);
                        msg = new Message();
                        msg.what = REF_PHOTO;
                        handler.sendMessage(msg);

                        // Recycled after saving, to release the decoded pixels at once.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case FLAG_GET_PHOTO:
                    try {
                        Log.e("位置", String.valueOf(selectItem) + "长度" + String.valueOf(reflectPhotoList.size()));
                        // Without result data there is no Uri, so the slot is left as it was.
                        if (data != null) {
                            Log.e("图像1", "图像1");
                            Uri originalUri = data.getData();
                            // Resolves the content Uri to a file path. The downsampled copy is
                            // written to currentImagePath, and the picked file itself is not
                            // rewritten.
                            String paths = GetPathFromUri4kitkat.getPath(this, originalUri);
                            String currentImagePath = PathUtils.createAndGetPath();
                            Bitmap bm = null;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            File file = new File(paths);
                            long fileSize = file.length();
                            if (fileSize > 10 * 1024 * 1024) {
                                options.inSampleSize = 16;
                            } else if (fileSize > 4 * 1024 * 1024) {
                                options.inSampleSize = 8;
                            } else if (fileSize > 2 * 1024 * 1024) {
                                options.inSampleSize = 4;
                            } else if (fileSize > 1 * 1024 * 1024) {
                                options.inSampleSize = 2;
                            }

                            try {
                                bm = BitmapFactory.decodeFile(paths, options);
                                FileHelper.saveBitmap(bm, currentImagePath);
                                if (bm != null) {
                                    bm.recycle();
                                }
                            } catch (OutOfMemoryError e) {
                                // On OutOfMemoryError the sample size doubles, for example from 4
                                // to 8, and decoding is tried once more. An error in the retry is
                                // caught by neither handler, since OutOfMemoryError is not an
                                // Exception.
                                options.inSampleSize *= 2;
                                bm = BitmapFactory.decodeFile(paths,
                                        options);
                                FileHelper.saveBitmap(bm, currentImagePath);
                                if (bm != null) {
                                    bm.recycle();
                                }
                            }
                            // Points the same slot at the saved copy, as in the camera case, and
                            // then triggers the redraw.
                            reflectPhoto = new ReflectPhoto();
                            reflectPhoto = reflectPhotoList.get(selectItem);
                            reflectPhoto.setPath(currentImagePath);
                            reflectPhoto.setLocalPath(currentImagePath);
                            reflectPhoto.setbShow(false);
                            msg = new Message();
                            msg.what = REF_PHOTO;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    /**
     * Removes the tapped slot when MyUtils.Str_empty accepts its path and appends a fresh one,
     * keeping three slots. For example, removing index 0 from [a, b, c] gives [b, c, new].
     */
    private class RightClick implements ReflectPhotoAdapt.OnRightClickListener {
        @Override
        public void onClick(int nIndex) {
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

    /**
     * Opens the picture dialog only for a slot whose path fails MyUtils.Str_empty and whose bShow
     * is set. initTranList grants that flag to one slot per pass.
     */
    private class AllClick implements ReflectPhotoAdapt.OnAllClickListener {

        @Override
        public void onClick(int nIndex) {
            try {
                selectItem = nIndex;
                Log.e("位置", String.valueOf(selectItem));
                reflectPhoto = new ReflectPhoto();
                reflectPhoto = reflectPhotoList.get(selectItem);
                if (!MyUtils.Str_empty(reflectPhoto.getPath()) && reflectPhoto.isbShow()) {
                    showPhotoDialog(selectItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens MyNewPicassoActivity with the slot's getPath value under "imgLocalPath" and its index
     * as a string. onActivityResult sets path and local path to the same value.
     */
    private class ImgClick implements ReflectPhotoAdapt.OnImgClickListener {

        @Override
        public void onClick(int nIndex) {
            String localPath = reflectPhotoList.get(nIndex).getPath();
            String imgPath = reflectPhotoList.get(nIndex).getLocalPath();
            intent = new Intent(context,
                    MyNewPicassoActivity.class);
            bundle = new Bundle();
            bundle.putSerializable("imgLocalPath", localPath);
            bundle.putString("m_position", String.valueOf(nIndex));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    /**
     * Created as a field while the activity is constructed on the main thread, so its messages are
     * handled there. The detail thread, onActivityResult and the slot listeners post to it.
     */
    @SuppressWarnings("deprecation")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0X111:
                    // A reply with any code other than "1000" still stores its token, but leaves
                    // scrollView as the layout set it and skips init.
                    transactionDetailMode = (TransactionDetailMode) msg.getData()
                            .get("model");
                    StringUtil.saveToken(transactionDetailMode.getToken());
                    if ("1000".equals(transactionDetailMode.getCode())) {
                        scrollView.setVisibility(View.VISIBLE);
                        init();
                    }
                    break;
                case 0X999:
                    Util.toastMsg("网络连接失败");
                    break;
                // Re-marks the slots before notifying the adapter, so the redraw sees the updated
                // flags.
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


    /**
     * Looks for the audio under the local name built by HttpDownFile.httpSaveName and
     * MyPath.getMp3Path. If the file exists, the entry is built at once; otherwise the file is
     * downloaded from the "ImgHead" address plus the audio path, and the same entry is built in
     * the completion callback.
     */
    private void downMp3() {
        try {
            if (MyUtils.Str_empty(transactionDetailMode.getReflectAudioPath())) {
                String httpSaveName = HttpDownFile
                        .httpSaveName(transactionDetailMode.getReflectAudioPath());
                if (FileUtils.getFileExit(MyPath
                        .getMp3Path(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath())))) {
                    showTalk = new ShowTalk();
                    showTalk.setPath(MyPath.getMp3Path(HttpDownFile
                            .httpSaveName(transactionDetailMode.getReflectAudioPath())));
                    showTalk.setName(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath()));
                    showTalk.setbShow(true);
                    // The duration is read from the local file, so it is only taken once the file
                    // exists.
                    showTalk.setNumS(MediaUtil.getMediaDuration(
                            MyPath.getMp3Path(HttpDownFile
                                    .httpSaveName(transactionDetailMode.getReflectAudioPath())),
                            HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath()),
                            context));
                    showTalk.setType(FILETYPEAUDIO);
                    // Replaces the placeholder at index 0 with a typed entry, which is what
                    // enables playback from btnVoice.
                    showTalkList.set(0, showTalk);
                    handler.sendEmptyMessage(SHOW_TALK);
                } else {
                    HttpDownFile.httpDownFile(
                            AddressManager.get("ImgHead")
                                    + transactionDetailMode.getReflectAudioPath(),
                            MyPath.getMp3Path(httpSaveName),
                            new HttpDownFile.CallBackInterface() {

                                @Override
                                public void callBackFunction() {
                                    // 下载完成刷新
                                    showTalk = new ShowTalk();
                                    showTalk.setPath(MyPath.getMp3Path(HttpDownFile
                                            .httpSaveName(transactionDetailMode.getReflectAudioPath())));
                                    showTalk.setName(HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath()));
                                    showTalk.setbShow(true);
                                    showTalk.setNumS(MediaUtil.getMediaDuration(
                                            MyPath.getMp3Path(HttpDownFile
                                                    .httpSaveName(transactionDetailMode.getReflectAudioPath())),
                                            HttpDownFile.httpSaveName(transactionDetailMode.getReflectAudioPath()),
                                            context));
                                    showTalk.setType(FILETYPEAUDIO);
                                    showTalkList.set(0, showTalk);
                                    handler.sendEmptyMessage(SHOW_TALK);
                                }
                            });

                }
            }
        } catch (Exception e) {
            // Any Exception in the lookup or in starting the download is printed, and the
            // placeholder entry stays in place.
            e.printStackTrace();
        }
    }

}
