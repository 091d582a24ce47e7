/*
 * Lets the user build a list of up to ten report photos, taken with the camera or picked from the
 * gallery, and shows them in a grid. onCreateView reads the loginMode and reportedList arguments,
 * wires the add button and the grid, and registers a receiver. It then restores the paths held in
 * AllUserSave, fetching each through DownFileUtils. Photos added here are written to
 * PATH_CACHE/img/, and save() reads each file back from that folder by name. A
 * PEPORTED_USER_INFORMATION broadcast runs save() and submits the report, and onDestroy saves
 * again and unregisters the receiver.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogGetImg;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.http.LoadingDialog;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.adapt.UserReportedPhotoAdapter;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserInformationSave;
import com.valdador.anzhen.main.showImg.MyNewPicassoActivity;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.FileHelper;
import com.valdador.anzhen.util.FileUtils;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyPath;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.alvitia.android.zillacore.libzilla.util.DownFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class UserInfomationFragmentNew extends Fragment {

    /**
     * Action the receiver listens for; a broadcast with it runs save() and submits the report
     * through HttpReportedSaveService.
     */
    public static final String PEPORTED_USER_INFORMATION = "android.intent.UserInformation";

    //是本地照片
    public static final int FLAG_GET_LOCAL_PHOTO = 0x1022;
    //拍照
    public static final int FLAG_GET_CAMERA_PHOTO = 0x1023;
    //缓存路径
    public static String PATH_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/anzhen/cache/";
    //MyGridView，装载图片列表
    @InjectView(R.id.gridView)
    MyGridView gridView;
    //MyGridView适配器
    UserReportedPhotoAdapter adapter;
    //照片路径
    String uploadName, fileName, time;

    @InjectView(R.id.txtAdd)
    TextView txtAdd;
    /**
     * Paths shown in the grid, in display order. The adapter gets this same list object, so every
     * add or remove needs notifyDataSetChanged. It is created in initGridView and stays null until
     * onCreateView has run.
     */
    private List<String> photoList;
    //选择照片dialog
    DialogGetImg dialogGetImg;
    //图片转换储存
    Uri imageUri;

    /**
     * Root of the inflated layout; ButterKnife looks up txtAdd and gridView inside it.
     */
    View convertView;

    /**
     * Shown while saved photos are being restored; it stops only when every restore callback that
     * counts has arrived.
     */
    LoadingDialog loadingDialog;
    //传递类
    private LoginMode loginMode;
    /**
     * Read only when a report is submitted; if reading the arguments throws, this and loginMode
     * stay null.
     */
    private ReportedList reportedList;

    //返回照片列表
    private List<String> photoImgList = new ArrayList<>();
    //当前请求的照片路径
    String mImgPath;
    //用于判断接口的数量是否请求完毕
    int count = 0;

    //用于储存当前页面的信息
    private UserInformationSave userInformationSave;
    //图片POST接口用传递参数
    private List<ReflectPictures> reflectPicturesList;

    /**
     * Order matters here: the views must be injected before initView uses them, and photoList and
     * the adapter must exist before getNetMessage's callbacks append to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fm_user_infomation, null);
        ButterKnife.inject(this, convertView);
        loadingDialog = new LoadingDialog(getActivity());
        // A missing argument Bundle or a value of the wrong type is caught and logged, so the
        // fragment still builds its view.
        try {
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            reportedList = (ReportedList) getArguments().getSerializable("reportedList");
        } catch (Exception e) {

            e.printStackTrace();
        }
        // initView comes before getNetMessage, because initGridView creates the photoList that the
        // restore callbacks fill.
        initView();
        registerBoradcastReceiver();
        getNetMessage();
        return convertView;
    }

    private void initView() {

        // Only a size of exactly ten is refused. A null or empty list, or any other size, opens
        // the picker dialog.
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置最多放置10张图片
                if (!MyUtils.listIsEmpty(photoList)) {
                    if (photoList.size() == 10) {
                        Util.toastMsg("最多添加10张照片");
                    } else {
                        getPhotoDialog();
                    }
                } else {
                    getPhotoDialog();
                }
            }
        });

        initGridView();
    }

    /**
     * Sets up the grid with square cells sized from the screen width, and routes cell taps to a
     * full-screen viewer and delete taps to a confirm dialog.
     */
    private void initGridView() {
        photoList = new ArrayList<String>();
        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //创建适配器
        adapter = new UserReportedPhotoAdapter(photoList, getActivity(), dm.widthPixels / 4 - 30, dm.widthPixels / 4 - 30);
        //实现点击事件
        adapter.setOnOperateClick(new UserReportedPhotoAdapter.OnOperateClick() {
            @Override
            public void onDelete(final int position) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("是否删除这张图片？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is the adapter index, so removing it from photoList and
                                // refreshing drops exactly that cell.
                                photoList.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }

            @Override
            public void onClick(int position) {
                final String imgPath = photoList.get(position);
                // Remote paths are fetched into the "img/" folder before viewing; any other path
                // is opened by its file name under PATH_CACHE/img/.
                if (photoList.get(position).startsWith("http")) {

                    DownFileUtils.getInstance(getActivity()).downFile(getActivity(), imgPath, "img/", com.valdador.anzhen.util.Util.getPathFileName(imgPath), new DownFileUtils.DownLoadFileGet() {
                        @Override
                        public void fileExist(String str) {//已经存在

                        }

                        // Only this no-argument variant opens the viewer for an image that is
                        // already stored; the String variant above does nothing in this case.
                        @Override
                        public void fileExist() {//已经存在
                            Intent intent = new Intent(getActivity(), MyNewPicassoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("imgLocalPath", PATH_CACHE + "img/" + com.valdador.anzhen.util.Util.getPathFileName(imgPath));
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }

                        @Override
                        public void getFile(File downFile) {//下载完成
                            // The viewer opens only when the download produced a file; a null
                            // result leaves the screen unchanged.
                            if (downFile != null) {
                                Intent intent = new Intent(getActivity(), MyNewPicassoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("imgLocalPath", PATH_CACHE + "img/" + com.valdador.anzhen.util.Util.getPathFileName(imgPath));
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                } else {
                    // Only the last path segment is kept, so "/x/y/42.jpg" opens PATH_CACHE +
                    // "img/42.jpg".
                    String imgName = photoList.get(position).substring(photoList.get(position).lastIndexOf("/") + 1, photoList.get(position).length());
                    Intent intent = new Intent(getActivity(), MyNewPicassoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imgLocalPath", PATH_CACHE + "img/" + imgName);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }
            }
        });
        gridView.setAdapter(adapter);
    }

    //加载已保存的图片列表
    private void getNetMessage() {
        //从AllUserSave获取图片列表
        List<String> stringList = new ArrayList<>();
        // AllUserSave keeps the state that save() stored; the new instance is replaced at once,
        // and null means nothing was saved.
        userInformationSave = new UserInformationSave();
        userInformationSave = AllUserSave.getUserInformationSave();
        if (userInformationSave != null) {
            stringList = userInformationSave.getStringList();
        }
        // The counter and the list are reset before any download starts, because the callbacks
        // compare count with photoImgList.size() to detect the last one.
        photoImgList.clear();
        count = 0;
        // Only when MyUtils.List_empty returns true are the stored paths copied and the loading
        // dialog started; otherwise the loop below does not run.
        if (MyUtils.List_empty(stringList)) {

            photoImgList.addAll(stringList);
            loadingDialog.startLodingDialog();
        }
        //逐个下载或获取photoImgList中的图片
        for (int i = 0; i < photoImgList.size(); i++) {
            //获取图片路径
            mImgPath = photoImgList.get(i);
            // Each path gets its own DownFileUtils call. Paths are appended to photoList in the
            // order the callbacks arrive, and the last counted callback refreshes the grid and
            // hides the dialog.
            DownFileUtils.getInstance(getActivity()).downAllFile(getActivity(), mImgPath, "img/", com.valdador.anzhen.util.Util.getPathFileName(mImgPath), new DownFileUtils.DownLoadFileGet() {
                @Override
                public void fileExist(String str) {//已经存在
                    // fileExist(String) hands over the local path of an image that is already
                    // stored, so it counts toward completion and is shown.
                    count++;
                    //加入本地图片路径
                    photoList.add(str);
                    if (count == photoImgList.size()) {
                        adapter.notifyDataSetChanged();
                        loadingDialog.stopLodingDialog();
                    }
                }

                @Override
                public void fileExist() {//已经存在

                }

                @Override
                public void getFile(File downFile) {//下载完成
                    // count rises even when downFile is null. With 3 paths and one failed
                    // download, photoList gains 2 entries and the dialog still stops at count 3.
                    count++;
                    //加入下载后的图片路径
                    if (downFile != null) {
                        photoList.add(downFile.getAbsolutePath());
                    }
                    if (count == photoImgList.size()) {
                        adapter.notifyDataSetChanged();
                        loadingDialog.stopLodingDialog();
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh three-button dialog on each call: camera, gallery or cancel. Both capture
     * paths report back through onActivityResult with their own request code.
     */
    public void getPhotoDialog() {
        dialogGetImg = new DialogGetImg(getActivity(), R.style.dialog_style, "", "", new DialogGetImg.LeaveMyDialogListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.avatar_one:
                        dialogGetImg.dismiss();
                        // The camera writes into external storage, so without mounted media the
                        // user only gets a toast.
                        if (!Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            Util.toastMsg("未检测到SD卡");
                            return;
                        }
                        try {
                            //用当前时间给取得的图片命名
                            // 时间命名规则
                            time = "" + DateFormat.format("yyyyMMddkkmmss", Calendar
                                    .getInstance(Locale.CHINA));
                            File dirPath = new File(PATH_CACHE + "img/");
                            if (!dirPath.exists()) {
                                dirPath.mkdirs();
                            }
                            // 开启系统摄像头
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The timestamp names the capture, and onActivityResult later reads
                            // the file back through this fileName field; a second launch before
                            // the result arrives would overwrite it.
                            fileName = time + ".jpg";
                            //将命名中得空格替换成+
                            fileName = fileName.replace(" ", "+");
                            File tempFile = new File(dirPath, fileName);
                            uploadName = dirPath.getPath() + "/" + fileName;
                            // 从文件中创建uri
                            imageUri = Uri.fromFile(tempFile);
                            //调整图片角度
                            intent.putExtra("orientation", 0);
                            // 设置系统相机拍摄照 片完成后图片文件的存放目录和图片的名称
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            // 开启系统照相功能,FLAG_GET_CAMERA_PHOTO
                            startActivityForResult(intent, FLAG_GET_CAMERA_PHOTO);
                        } catch (ActivityNotFoundException anf) {
                            Util.toastMsg("没有找到储存目录");
                        }
                        break;
                    case R.id.avatar_two://本地相册
                        // The gallery result comes back as a content Uri in data, which the
                        // FLAG_GET_LOCAL_PHOTO branch copies into the cache folder.
                        intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, FLAG_GET_LOCAL_PHOTO);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed captures do nothing; only RESULT_OK results are handled.
        if (resultCode == getActivity().RESULT_OK) {
            //根据标识符设置图片,其实有返回值还是成功的返回码，如果失败会返回空值
            //FLAG_GET_CAMERA_PHOTO应该原样返回
            //FLAG_GET_LOCAL_PHOTO应该原样返回
            switch (requestCode) {
                case FLAG_GET_LOCAL_PHOTO://本地照片
                    try {
                        //获取Content解析对象
                        ContentResolver cr = getActivity().getContentResolver();
                        //将获取的文件转换为Uri
                        Uri originalUri = data.getData();
                        //原路径转换为String
                        String uri = originalUri.toString();
                        File file = new File(uri);
                        //通过返回的Uri创建新的储存文件名
                        String imgPath = uri.substring(uri.lastIndexOf("/") + 1, uri.length()) + ".jpg";
                        //创建一个bitmap去转换返回的图片Uri
                        Bitmap bitmap = null;
                        try {
                            //通过返回的Uri获取图片
                            bitmap = MediaStore.Images.Media.getBitmap(cr, originalUri);
                            //保存压缩文件
                            FileHelper.saveBitmap(bitmap, PATH_CACHE + "img/" + imgPath);

                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            File file1 = new File(PATH_CACHE + "img/" + imgPath);
                            long fileSize = file1.length();
                            // The larger the saved file, the larger the sample step: a 3 MB file
                            // gets 8 (1/8 width and height), a 600 KB file gets 2, and at 512 KB
                            // or less the option stays at its default, which decodes at full size.
                            if (fileSize > 1024 * 1024 * 10) {
                                opts.inSampleSize = 32;
                            } else if (fileSize > 1024 * 1024 * 4) {
                                opts.inSampleSize = 16;
                            } else if (fileSize > 1024 * 1024 * 2) {
                                opts.inSampleSize = 8;
                            } else if (fileSize > 1024 * 1024 * 1) {
                                opts.inSampleSize = 4;
                            } else if (fileSize > 1024 * 512) {
                                opts.inSampleSize = 2;
                            }

                            try {
                                // Decoding with the sample step and saving to the same path
                                // overwrites the cached copy with the smaller image.
                                Bitmap mImg = BitmapFactory.decodeFile(PATH_CACHE + "img/" + imgPath, opts);
                                FileHelper.saveBitmap(mImg, PATH_CACHE + "img/" + imgPath);
                                if (mImg != null)
                                    mImg.recycle();
                            } catch (OutOfMemoryError e) {
                                // After an OutOfMemoryError the decode is tried once more at
                                // double the step, for example 8 becomes 16.
                                opts.inSampleSize *= 2;
                                Bitmap mImg = BitmapFactory.decodeFile(PATH_CACHE + "img/" + imgPath, opts);
                                FileHelper.saveBitmap(mImg, PATH_CACHE + "img/" + imgPath);
                                if (mImg != null)
                                    mImg.recycle();
                            }
                            if (bitmap != null)
                                bitmap.recycle();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IOException leaves the list unchanged, because the path is added
                            // only after the copy succeeds.
                            return;
                        }
                        photoList.add(PATH_CACHE + "img/" + imgPath);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case FLAG_GET_CAMERA_PHOTO://拍照
                    try {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // fileName still holds the name set when the camera was launched, and the
                        // camera wrote the capture to that file.
                        File file = new File(PATH_CACHE + "img/" + fileName);
                        long fileSize = file.length();
                        // Camera files use one step less than gallery files: a 3 MB capture gets
                        // 4, and at 1 MB or less no sampling is set.
                        if (fileSize > 1024 * 1024 * 10) {
                            opts.inSampleSize = 16;
                        } else if (fileSize > 1024 * 1024 * 4) {
                            opts.inSampleSize = 8;
                        } else if (fileSize > 1024 * 1024 * 2) {
                            opts.inSampleSize = 4;
                        } else if (fileSize > 1024 * 1024 * 1) {
                            opts.inSampleSize = 2;
                        }

                        try {
                            Bitmap mImg = BitmapFactory.decodeFile(PATH_CACHE + "img/" + fileName, opts);
                            FileHelper.saveBitmap(mImg, PATH_CACHE + "img/" + fileName);
                            if (mImg != null)
                                mImg.recycle();
                        } catch (OutOfMemoryError e) {
                            opts.inSampleSize *= 2;
                            Bitmap mImg = BitmapFactory.decodeFile(PATH_CACHE + "img/" + fileName, opts);
                            FileHelper.saveBitmap(mImg, PATH_CACHE + "img/" + fileName);
                            if (mImg != null)
                                mImg.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The path is added after the try block, so it is listed even if resizing
                    // threw.
                    photoList.add(PATH_CACHE + "img/" + fileName);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //动态注册广播，相对应注册清单文件的广播类别
    public void registerBoradcastReceiver() {
        // The receiver is registered on the host activity and unregistered in onDestroy.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_USER_INFORMATION);
        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    //广播接收者，对应填写成相对应的清单文件
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取接收的类别
            String action = intent.getAction();
            // Only PEPORTED_USER_INFORMATION is handled; any other action falls through the
            // switch.
            switch (action) {
                //保存资料照片的接受者
                case PEPORTED_USER_INFORMATION:
                    try {
                        //传入自定义服务接口，调用其中静态方法
                        LogUtil.LogError("收到广播", "Information资料照片");
                        // save() always returns true, so the submit always follows the save.
                        if (save()) {
                            // The request runs inside onReceive and uses the ids from the fragment
                            // arguments plus the registration status held in AllUserSave.
                            DefaultMode defaultMode = HttpReportedSaveService.saveUserReported(getActivity(), loginMode.getUserInfoId(), reportedList.getResidentRegisterId(), AllUserSave.getRegistrationStatus());
                            // Each of these four codes only shows a toast asking for a missing
                            // field; the token and description are left alone.
                            if ("9999".equals(defaultMode.getCode()))
                                Util.toastMsg("请选择基础信息--小区");
                            else if ("8888".equals(defaultMode.getCode()))
                                Util.toastMsg("请选择房屋信息--房屋状态");
                            else if ("6666".equals(defaultMode.getCode()))
                                Util.toastMsg("请输入基础信息--楼栋号");
                            else if ("5555".equals(defaultMode.getCode()))
                                Util.toastMsg("请输入基础信息--门牌号");
                            else {
                                // Any other code stores the returned token and shows its
                                // description, and code "1000" also closes the host activity.
                                StringUtil.saveToken(defaultMode.getToken());
                                StringUtil.showDesc(defaultMode.getDesc());
                                if ("1000".equals(defaultMode.getCode()))
                                    getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during save or submit, including missing arguments, ends
                        // in a retry toast.
                        e.printStackTrace();
                        Util.toastMsg("保存失败，请重试");
                    }
                    break;
            }
        }
    };

    /**
     * Turns every path in photoList into a ReflectPictures entry and stores the list and the
     * entries in AllUserSave. getNetMessage reads the path list back there the next time the
     * fragment is created.
     */
    private boolean save() {
        reflectPicturesList = new ArrayList<ReflectPictures>();
        for (int i = 0; i < photoList.size(); i++) {
            try {
                // Only the file name is kept, and the bytes are read from the cache folder;
                // "/a/b/c.jpg" reads PATH_CACHE + "img/c.jpg".
                String imgName = photoList.get(i).substring(photoList.get(i).lastIndexOf("/") + 1, photoList.get(i).length());
                ReflectPictures reflectPictures = new ReflectPictures();
                // The sort number is the list index, so three photos get "0", "1" and "2", and the
                // upload name comes from MyPath for the same index.
                reflectPictures.setSortNum(String.valueOf(i));
                reflectPictures.setFile(FileUtils.fileToString(PATH_CACHE + "img/" + imgName));
                reflectPictures.setFileType("IMAGE");
                reflectPictures.setFileName(MyPath.getphotoImgName(i) + MyPath.Str_PostPhotoImg_jpg);
                reflectPicturesList.add(reflectPictures);
            } catch (Exception e) {
                // A photo whose file cannot be read is skipped but keeps its index, so the sort
                // numbers can have gaps.
                e.printStackTrace();
            }
        }
        //将reflectPicturesList保存到AllUserSave
        userInformationSave = new UserInformationSave();
        userInformationSave.setStringList(photoList);
        userInformationSave.setReflectPicturesList(reflectPicturesList);
        AllUserSave.setUserInformationSave(userInformationSave);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * save() runs here so the photo list outlives the fragment. Unregistering is wrapped in a try
     * because Android throws when the receiver is not registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        save();
        try {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls txtAdd and gridView through the injector's reset; save() in the later onDestroy
        // uses only photoList, not these views.
        ButterKnife.reset(this);
    }
}
