/*
 * Lets a user gather photos in a grid, taken with the camera or picked from the gallery, and hands
 * them to the shared AllUserSave store for a report submission. onCreateView wires the add button,
 * builds the photo list and its adapter, registers a broadcast receiver and then restores paths
 * saved earlier. onActivityResult appends each new photo and posts a message so the handler
 * refreshes the adapter. creatAllImg writes in-memory bitmaps to indexed files and encodes each
 * file into a ReflectPictures entry, and save copies the resulting lists into AllUserSave. That
 * pair runs when the fragment is destroyed and when the PEPORTED_USER_INFORMATION broadcast
 * arrives; after the broadcast it is followed by an upload call whose result code decides the
 * toast and whether the activity finishes.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogGetImg;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import com.valdador.anzhen.main.reflect.adapt.ReflectCenterAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectPhoto;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.adapt.ReportedAddInfoAdapt;
import com.valdador.anzhen.main.reported.user.adapt.UserReportedPhotoAdapt;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserInformationSave;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.FileUtils;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyPath;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserInformationFragment extends Fragment {

    /**
     * Broadcast action that triggers building, saving and uploading the photos; it is the only
     * action the receiver below registers for and handles.
     */
    public static final String PEPORTED_USER_INFORMATION = "android.intent.UserInformation";
    /**
     * Serves both as the handler's message code for an adapter refresh and as the slot index
     * passed to showPhotoDialog when MyUtils.List_empty reports false.
     */
    public static final int REF_USER_PHOTO = 0;

    /**
     * Request codes for startActivityForResult, gallery pick and camera capture, matched again in
     * onActivityResult.
     */
    public static final int FLAG_GET_PHOTO_USER = 4130;
    public static final int FLAG_TALK_PHOTO_USER = 4131;

    protected final Activity context = getActivity();

    @InjectView(R.id.txtAdd)
    TextView txtAdd;

    @InjectView(R.id.gridView)
    MyGridView gridView;

    private ReflectCenterAdapt reflectCenterAdapt;
    private ReportedAddInfoAdapt reportedAddInfoAdapt;
    private View view;
    private UserReportedPhotoAdapt userReportedPhotoAdapt;
    /**
     * Backing list of the grid adapter; each entry holds either a bitmap from a new capture or
     * only a stored path restored by setView.
     */
    private List<ReflectPhoto> reflectPhotoList;//通用照片List
    private List<String> addInfoList;

    private ReflectPhoto reflectPhoto;
    private ReflectPictures reflectPictures;
    /**
     * Encoded photos built by creatAllImg; entries whose file can't be read are skipped, so this
     * can be shorter than pathList.
     */
    private List<ReflectPictures> reflectPicturesList;
    /**
     * File paths built by creatAllImg, one per photo in list order; null until creatAllImg first
     * runs, and read by save.
     */
    private List<String> pathList;

    private adaptClick m_adaptClick;
    private LoginMode loginMode;
    private ReportedList reportedList;
    private UserInformationSave userInformationSave;

    private Intent intent;
    private DialogGetImg dialogGetImg;
    private Bitmap bitmap;
    private DefaultMode defaultMode;

    private Bundle bundle;

    private Message msg;
    /**
     * Slot index recorded when the dialog opens; onActivityResult only logs it, because both
     * result cases append the new photo at the end.
     */
    private int selectItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_user_infomation, null);
        try {
            // Permits all operations on the calling thread, so blocking work done there is not
            // flagged by StrictMode; this includes the upload call made from the broadcast
            // receiver, which is dispatched on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ButterKnife.inject(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A missing bundle or key is caught here and leaves loginMode or reportedList null;
            // the receiver's upload call then throws, and its exception is only printed.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            reportedList = (ReportedList) getArguments().getSerializable("reportedList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters: Init creates reflectPhotoList and the adapter that setView fills and
        // refreshes. initView's click listener reads the list only when a click arrives.
        initView();
        Init();
        registerBoradcastReceiver();
        setView();
        return view;
    }

    @Override
    public void onResume() {
        LogUtil.LogError("onResume", "onResume");
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtil.LogError("Pause", "Pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.LogError("Stop", "Stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // creatAllImg must run first because save reads pathList and reflectPicturesList, and only
        // creatAllImg assigns them.
        creatAllImg();
        save();
        try {
            // Pairs with registerBoradcastReceiver in onCreateView; a failure here, such as a
            // receiver that was never registered, is caught and printed.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy", "Destroy");
    }

    private void initView() {
        try {
            // Looks the views up directly in the inflated layout, so these fields are set here
            // whatever the injection call above did.
            gridView = (MyGridView) view.findViewById(R.id.gridView);
            txtAdd = (TextView) view.findViewById(R.id.txtAdd);
            txtAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When MyUtils.List_empty reports true, the current size becomes the slot
                    // index and a size of 10 opens no dialog; otherwise slot REF_USER_PHOTO (0) is
                    // used. For example, with 3 photos this calls showPhotoDialog(3).
                    if (MyUtils.List_empty(reflectPhotoList)) {
                        if (reflectPhotoList.size() == 10) {
                        } else {
                            showPhotoDialog(reflectPhotoList.size());
                        }
                    } else {
                        showPhotoDialog(REF_USER_PHOTO);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Init() {
        /****************
         * 初始化列表
         ****************/
        initGrid();
    }

    private void initGrid() {
        // A new empty list on each call; the adapter gets this same instance, so later adds and
        // removes show up after notifyDataSetChanged.
        reflectPhotoList = new ArrayList<>();
        m_adaptClick = new adaptClick();
        userReportedPhotoAdapt = new UserReportedPhotoAdapt(getActivity(), reflectPhotoList);
        userReportedPhotoAdapt.setOnClickListener(m_adaptClick);
        gridView.setAdapter(userReportedPhotoAdapt);
    }

    private void showPhotoDialog(int mItem) {
        selectItem = mItem;
        // The listener dispatches on the clicked view id: camera, gallery or cancel. The dialog is
        // dismissed after an activity is started, and it stays open when the capture file can't be
        // created.
        dialogGetImg = new DialogGetImg(getActivity(), R.style.dialog_style, "", "", new DialogGetImg.LeaveMyDialogListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.avatar_one:
                        // 创建头像文件
                        File file = new File(MyPath.getphotoOnceImg());
                        try {
                            // On IOException the break leaves the switch before the camera is
                            // launched, so nothing is started.
                            file.createNewFile();
                        } catch (IOException e) {
                            Util.toastMsg("创建头像文件失败");
                            e.printStackTrace();
                            break;
                        }
                        //用于保存调用相机拍照后所生成的文件
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes its image into this file, and onActivityResult
                        // later reads it back from the same MyPath.getphotoOnceImg() path.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, FLAG_TALK_PHOTO_USER);
                        dialogGetImg.dismiss();
                        break;
                    case R.id.avatar_two:
                        /***
                         * 从相册获取照片
                         */
                        Intent openAlbumIntent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // The picked image's URI comes back as the data of the returned intent and
                        // is read in onActivityResult.
                        startActivityForResult(openAlbumIntent, FLAG_GET_PHOTO_USER);
                        dialogGetImg.dismiss();
                        break;
                    case R.id.avatar_cancel:
                        dialogGetImg.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialogGetImg.show();
    }

    /**
     * Fills pathList and reflectPicturesList from the current photos. A photo with a bitmap is
     * written to MyPath.getPostphotoImg(i) for its index, and a restored photo keeps its stored
     * path. Each path is then read by FileUtils.fileToString into an entry whose sort number and
     * file name come from the same index. An entry whose read throws is dropped: a failure at
     * index 1 of 3 leaves sort numbers 0 and 2.
     */
    private void creatAllImg() {
        pathList = new ArrayList<>();
        for (int i = 0; i < reflectPhotoList.size(); i++) {
            if (MyUtils.Bmp_empty(reflectPhotoList.get(i).getBitmap())) {
                MyPath.CreatSDPostImg(reflectPhotoList.get(i).getBitmap(), MyPath.getPostphotoImg(i));
                pathList.add(MyPath.getPostphotoImg(i));
            } else {
                // A photo restored by setView has only its saved address; keeping it here keeps
                // it in the list that save() stores.
                pathList.add(reflectPhotoList.get(i).getPath());
            }
        }
        // Rebuilt from scratch on each call, so calls from both onDestroy and the broadcast don't
        // accumulate entries.
        reflectPicturesList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            try {
                reflectPictures = new ReflectPictures();
                reflectPictures.setSortNum(String.valueOf(i));
                reflectPictures.setFile(FileUtils.fileToString(pathList.get(i)));
                reflectPictures.setFileType("IMAGE");
                reflectPictures.setFileName(MyPath.getphotoImgName(i) + MyPath.Str_PostPhotoImg_jpg);
                reflectPicturesList.add(reflectPictures);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and add no photo.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //相册
                case FLAG_GET_PHOTO_USER:
                    try {
                        Log.e("位置", String.valueOf(selectItem) + "长度" + String.valueOf(reflectPhotoList.size()));
                        // A null intent adds nothing. An IOException while decoding is only
                        // printed, and the code goes on with whatever bitmap the field already
                        // held.
                        if (data != null) {
                            Log.e("图像1", "图像1");
                            ContentResolver resolver = getActivity().getContentResolver();
                            Uri originalUri = data.getData(); // 获得图片的uri
                            try {
                                bitmap = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The decoded image is written to the single shared photo path and
                            // also kept in memory on the new entry; creatAllImg later writes that
                            // bitmap under the entry's own index.
                            MyPath.CreatSDPostImg(bitmap, MyPath.getphotoOnceImg());
                            reflectPhoto = new ReflectPhoto();
                            reflectPhoto.setPath(MyPath.getphotoOnceImg());
                            reflectPhoto.setbShow(true);
                            reflectPhoto.setBitmap(bitmap);
                            reflectPhotoList.add(reflectPhoto);
                            msg = new Message();
                            msg.what = REF_USER_PHOTO;
                            handler.sendMessage(msg);//发送信息更改adapt
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                //相机
                case FLAG_TALK_PHOTO_USER:
                    try {
                        Log.e("位置", String.valueOf(selectItem) + "长度" + String.valueOf(reflectPhotoList.size()));
                        Log.e("图像2", "图像2");
                        // The camera wrote its image to the file passed as EXTRA_OUTPUT, so the
                        // bitmap is loaded back from MyPath.getphotoOnceImg() without reading the
                        // returned intent.
                        reflectPhoto = new ReflectPhoto();
                        reflectPhoto.setPath(MyPath.getphotoOnceImg());
                        reflectPhoto.setbShow(true);
                        reflectPhoto.setBitmap(MyPath.GetSDPostImg(MyPath.getphotoOnceImg()));
                        reflectPhotoList.add(reflectPhoto);
                        msg = new Message();
                        msg.what = REF_USER_PHOTO;
                        handler.sendMessage(msg);//发送信息更改adapt
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Handles taps from the grid adapter, which passes the item index and an instruction string.
     * DELETE removes that photo and refreshes the grid; ALL takes no action.
     */
    private class adaptClick implements UserReportedPhotoAdapt.OnClickListener {
        static final String DELETE = "delete";
        static final String ALL = "all";

        @Override
        public void onClick(int nIndex, String nISntruct) {
            try {
                // Shows the raw index and instruction as a toast on every tap.
                Util.toastMsg("nIndex" + String.valueOf(nIndex) + "type" + nISntruct);
                switch (nISntruct) {
                    case DELETE://删除该条记录
                        try {
                            // An out-of-range index throws and is caught here, leaving the list
                            // unchanged.
                            reflectPhotoList.remove(nIndex);
                            msg = new Message();
                            msg.what = REF_USER_PHOTO;
                            handler.sendMessage(msg);//刷新适配器显示
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case ALL:
                        //点击图片后的点击事件
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. REF_USER_PHOTO is the only code it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REF_USER_PHOTO:
                    try {
                        userReportedPhotoAdapt.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Registers on the hosting activity rather than the fragment, so it must be balanced by the
     * unregister in onDestroy.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_USER_INFORMATION);
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case PEPORTED_USER_INFORMATION:
                    try {
                        LogUtil.LogError("收到广播", "Information资料照片");
                        // Same build-then-store order as onDestroy, so AllUserSave holds the
                        // current photos before the upload call.
                        creatAllImg();//创建图像
                        save();
                        // Runs synchronously on the receiver's thread; the registration status is
                        // read from the shared AllUserSave.
                        DefaultMode defaultMode = HttpReportedSaveService.saveUserReported(getActivity(),
                                loginMode.getUserInfoId(),
                                reportedList.getResidentRegisterId(),
                                AllUserSave.getRegistrationStatus());
                        // Codes 9999, 8888 and 7777 each show a toast naming a form field the user
                        // must fill. Any other code saves the returned token and shows its
                        // description, and only 1000 also finishes the activity.
                        if ("9999".equals(defaultMode.getCode())) {
                            Util.toastMsg("请选择基础信息--小区");
                        } else if ("8888".equals(defaultMode.getCode())) {
                            Util.toastMsg("请选择房屋信息--房屋状态");
                        } else if ("7777".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入家庭情况--其他情况");
                        } else {
                            StringUtil.saveToken(defaultMode.getToken());
                            StringUtil.showDesc(defaultMode.getDesc());
                            if ("1000".equals(defaultMode.getCode())) {
                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Restores photos recorded by an earlier save: each stored path becomes a ReflectPhoto with a
     * path and no bitmap, appended to the list Init created. With no saved data the list stays
     * empty.
     */
    private void setView() {
        List<String> stringList = new ArrayList<String>();
        userInformationSave = new UserInformationSave();
        userInformationSave = AllUserSave.getUserInformationSave();
        if (userInformationSave != null) {
            stringList = userInformationSave.getStringList();
        }
        if (MyUtils.List_empty(stringList)) {
            for (int i = 0; i < stringList.size(); i++) {
                reflectPhoto = new ReflectPhoto();
                reflectPhoto.setPath(stringList.get(i));
                reflectPhotoList.add(reflectPhoto);
            }
        }
        // The refresh runs whether or not anything was restored.
        userReportedPhotoAdapt.notifyDataSetChanged();
    }

    /**
     * Replaces the shared UserInformationSave with a fresh one that holds a copy of pathList and
     * the picture list as built. pathList must be non-null here, so creatAllImg has to run first.
     */
    private void save() {
        List<String> stringList = new ArrayList<>();
        userInformationSave = new UserInformationSave();
        for (int i = 0; i < pathList.size(); i++) {
            stringList.add(pathList.get(i));
        }
        userInformationSave.setStringList(stringList);
        userInformationSave.setReflectPicturesList(reflectPicturesList);
        AllUserSave.setUserInformationSave(userInformationSave);
    }
}
