/*
 * Shows the "other information" step of a shop report: two multi-line text fields and a grid of
 * photos that are taken with the camera or picked from the gallery. Each photo is written as a
 * JPEG under an img/ cache folder. It is shrunk by re-decoding with a sample size chosen from its
 * file size, and its path is kept in photoList, which backs the grid adapter. On creation, values
 * saved earlier in AllShopSave are restored, and stored photo locations are downloaded into the
 * cache; save() writes the text and photos back into AllShopSave. A broadcast with action
 * PEPORTED_SHOP_OTHER runs save(), submits the shop report through HttpReportedSaveService, and
 * finishes the activity on code 1000.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.app.Activity;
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
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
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
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopOtherSave;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.adapt.UserReportedPhotoAdapter;
import com.valdador.anzhen.main.reported.user.fragment.UserInfomationFragmentNew;
import com.valdador.anzhen.main.showImg.MyNewPicassoActivity;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.FileHelper;
import com.valdador.anzhen.util.FileUtils;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyPath;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.EditMultTxtView;
import com.alvitia.android.zillacore.libzilla.util.DownFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ShopOtherFrament extends Fragment {

    /**
     * 广播
     */
    public static final String PEPORTED_SHOP_OTHER = "android.intent.ShopOther";

    /**
     * Read from the "shoplist" argument in onCreateView. Its merchant register ID is sent with the
     * report save request.
     */
    private Shoplist shoplist;
    /**
     * 登录对象
     */
    private LoginMode loginMode;


    /**
     * 照片集合
     **/
    private List<String> photoList;
    /**
     * *********************************获取上传图片 开始********************************
     */
    //获取本地图片
    public static final int FLAG_GET_LOCAL_PHOTO = 4130;
    //调取摄像头进行拍照
    public static final int FLAG_GET_CAMERA_PHOTO = 4131;
    //多张图片
    public static final int REF_PHOTO = 0;
    /**
     * Grid adapter built over photoList. Every change this fragment makes to photoList is followed
     * by notifyDataSetChanged.
     */
    UserReportedPhotoAdapter adapter;
    /**
     * Kept in a field so that the dialog's own click listener can dismiss it.
     */
    DialogGetImg dialogGetImg;
    /* 图片名称 */
    String time;
    /**
     * Set when the camera is launched and read back in onActivityResult to find the captured file,
     * because the camera result itself is not used.
     */
    String fileName;
    Uri imageUri;
    String uploadName;

    /**
     * Bound by ID through the injector; initView also assigns these same fields with findViewById.
     */
    @InjectView(R.id.txtAdd)
    TextView txtAdd;
    @InjectView(R.id.gridView)
    MyGridView gridView;
    @InjectView(R.id.viewEdtCompany)
    EditMultTxtView viewEdtCompany;
    @InjectView(R.id.viewEdtCommonality)
    EditMultTxtView viewEdtCommonality;
    private View view;
    protected final Activity context = getActivity();
    /**
     * Saved photo locations restored from AllShopSave in setView. Each one is fetched or found in
     * the cache, and its local path is added to photoList.
     */
    private List<String> photoImgList = new ArrayList<>();
    /**
     * Taken from AllShopSave in setView, filled in by save(), and stored back into AllShopSave.
     */
    private ShopOtherSave shopOtherSave;

    /**
     * 待上传的图片集合
     */
    private List<ReflectPictures> reflectPicturesList;

    private Bitmap bitmap;
    View convertView;
    private Message msg;
    private ReportedList reportedList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The loading dialog has to exist before setView, which shows it while saved photos
        // download.
        view = inflater.inflate(R.layout.fm_shop_other, null);
        loadingDialog = new LoadingDialog(getActivity());
        try {
            //放开主线程的严格模式限制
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
            // Missing or wrongly typed arguments are only logged, which leaves loginMode and
            // shoplist null.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            shoplist = (Shoplist) getArguments().getSerializable("shoplist");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order matters: initView creates photoList and the adapter, the receiver is
        // registered next, and setView then restores saved data into them.
        initView();
        registerBoradcastReceiver();
        setView();
        return view;
    }

    @Override
    public void onResume() {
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
        //保存其他信息及上传照片
        save();
        try {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy", "Destroy");

    }

    /**
     * 初始化界面
     */
    private void initView() {
        try {
            gridView = (MyGridView) view.findViewById(R.id.gridView);
            txtAdd = (TextView) view.findViewById(R.id.txtAdd);
            viewEdtCompany = (EditMultTxtView) view.findViewById(R.id.viewEdtCompany);
            viewEdtCommonality = (EditMultTxtView) view.findViewById(R.id.viewEdtCommonality);
            txtAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chooser opens unless exactly ten photos are listed; an empty list goes
                    // straight to the chooser.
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
            viewEdtCompany.setTxtTitleText("企业服务需求:");
            viewEdtCommonality.setTxtTitleText("        参与公益\n        服务意向:");
            initGridView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化gridView
     */
    private void initGridView() {
        // photoList is created here, so initGridView must run before anything adds photos.
        photoList = new ArrayList<>();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Each cell is square, a quarter of the screen width minus 30 pixels; on a 1080-pixel-wide
        // screen that is 1080 / 4 - 30 = 240 pixels.
        adapter = new UserReportedPhotoAdapter(photoList, getActivity(), dm.widthPixels / 4 - 30, dm.widthPixels / 4 - 30);
        adapter.setOnOperateClick(new UserReportedPhotoAdapter.OnOperateClick() {
            @Override
            public void onDelete(final int position) {
                // The photo is removed from the list only after confirmation. Its file stays on
                // disk.
                new AlertDialog.Builder(getActivity())
                        .setTitle("是否删除这张图片？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        photoList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }

            @Override
            public void onClick(int position) {
                // Only the file name after the last "/" is kept and re-rooted under PATH_CACHE +
                // "img/", so a photo listed as /x/img/a.jpg is shown from PATH_CACHE +
                // "img/a.jpg".
                String path = photoList.get(position).substring(photoList.get(position).lastIndexOf("/") + 1, photoList.get(position).length());
                Intent intent = new Intent(getActivity(), MyNewPicassoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imgLocalPath", PATH_CACHE + "img/" + path);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        gridView.setAdapter(adapter);
    }

    /**
     * 选择图片dialog
     */
    public void getPhotoDialog() {
        dialogGetImg = new DialogGetImg(getActivity(), R.style.dialog_style, "",
                "", new DialogGetImg.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                // 拍摄照片有的是调用系统的图库
                switch (view.getId()) {
                    // Camera branch. It needs mounted external storage because the output file is
                    // written there.
                    case R.id.avatar_one:
                        dialogGetImg.dismiss();
                        if (!Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            Util.toastMsg("未检测到SD卡");
                            return;
                        }
                        try {
                            // A yyyyMMddHHmmss stamp, 14 digits, names the file, so the name
                            // changes once per second.
                            time = DateFormat.format("yyyyMMddHHmmss",
                                    Calendar.getInstance(Locale.CHINA)) + "";
                            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File path = new File(UserInfomationFragmentNew.PATH_CACHE + "img/");
                            if (!path.exists()) {
                                path.mkdirs();
                            }
                            fileName = time + ".jpg";
                            fileName = fileName.replace(" ", "+");
                            File file = new File(path, fileName);
                            uploadName = path.getPath() + "/" + fileName;
                            imageUri = Uri.fromFile(file);
                            imageCaptureIntent.putExtra("orientation",
                                    0);
                            // EXTRA_OUTPUT makes the camera write the full image to imageUri.
                            // onActivityResult then locates that file by fileName instead of
                            // reading the returned intent.
                            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    imageUri);
                            startActivityForResult(imageCaptureIntent,
                                    FLAG_GET_CAMERA_PHOTO);

                        } catch (ActivityNotFoundException e) {
                            Util.toastMsg("没有找到储存目录");
                        }

                        break;
                    case R.id.avatar_two:

                        // ACTION_PICK on the external images URI lets the user choose from the
                        // gallery. The chosen content URI comes back through data.getData().
                        Intent intentPick = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        ShopOtherFrament.this.startActivityForResult(intentPick,
                                FLAG_GET_LOCAL_PHOTO);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FLAG_GET_LOCAL_PHOTO://相册选取图片
                    try {
                        Bitmap newBitmap;
                        ContentResolver resolver = getActivity().getContentResolver();
                        Uri originalUri = null;
                        originalUri = data.getData();
                        String pathStr = originalUri.toString();
                        File tempFile = new File(pathStr);
                        String imgPath = pathStr.substring(pathStr.lastIndexOf("/") + 1, pathStr.length()) + ".jpg";
                        Bitmap bm = null;
                        bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        // The full bitmap is saved first, so the size of the written file can
                        // choose the sample size.
                        FileHelper.saveBitmap(bm, PATH_CACHE + "img/" + imgPath);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        File file1 = new File(PATH_CACHE + "img/" + imgPath);
                        long maxSize = file1.length();
                        // Sample size follows the saved file size: over 10 MB gives 64, over 4 MB
                        // 32, over 2 MB 16, over 1 MB 8, over 512 KB 4, and anything else decodes
                        // at full size. A 3 MB file gets 16, so both width and height are divided
                        // by 16.
                        if (maxSize > 1024 * 1024 * 10) {
                            options.inSampleSize = 64;
                        } else if (maxSize > 1024 * 1024 * 4) {
                            options.inSampleSize = 32;
                        } else if (maxSize > 1024 * 1024 * 2) {
                            options.inSampleSize = 16;
                        } else if (maxSize > 1024 * 1024) {
                            options.inSampleSize = 8;
                        } else if (maxSize > 1024 * 512) {
                            options.inSampleSize = 4;
                        }
                        newBitmap = BitmapFactory.decodeFile(PATH_CACHE + "img/" + imgPath, options);
                        // The shrunk bitmap overwrites the same file, so the path added below
                        // points at the reduced copy.
                        FileHelper.saveBitmap(newBitmap, PATH_CACHE + "img/" + imgPath);
                        // Both bitmaps are recycled once they are on disk, to release their pixel
                        // memory.
                        if (!bm.isRecycled()) {
                            bm.recycle();
                        }
                        if (!newBitmap.isRecycled()) {
                            newBitmap.recycle();
                        }

                        photoList.add(PATH_CACHE + "img/" + imgPath);
                        adapter.notifyDataSetChanged();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
                case FLAG_GET_CAMERA_PHOTO:
                    try {
                        // Same shrink as the gallery case, with smaller factors: over 10 MB gives
                        // 16, over 4 MB 8, over 2 MB 4, over 1 MB 2. Failures are only logged.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        File file = new File(PATH_CACHE + "img/" + fileName);
                        long maxSize = file.length();
                        if (maxSize > 1024 * 1024 * 10) {
                            options.inSampleSize = 16;
                        } else if (maxSize > 1024 * 1024 * 4) {
                            options.inSampleSize = 8;
                        } else if (maxSize > 1024 * 1024 * 2) {
                            options.inSampleSize = 4;
                        } else if (maxSize > 1024 * 1024) {
                            options.inSampleSize = 2;
                        }
                        Bitmap newBitmap = BitmapFactory.decodeFile(PATH_CACHE + "img/" + fileName, options);
                        FileHelper.saveBitmap(newBitmap, PATH_CACHE + "img/" + fileName);
                        if (!newBitmap.isRecycled()) {
                            newBitmap.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // This runs outside the try, so the photo appears in the grid whether or not
                    // shrinking succeeded.
                    photoList.add(PATH_CACHE + "img/" + fileName);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Registers on the hosting activity, which is why onDestroy unregisters through getActivity().
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_SHOP_OTHER);
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case PEPORTED_SHOP_OTHER:
                    try {
                        DefaultMode defaultMode;
                        LogUtil.LogError("收到广播", "Other其他");
                        //保存其他信息及上传照片
                        save();
                        defaultMode = new DefaultMode();
                        defaultMode = HttpReportedSaveService.saveShopReported(getActivity(), loginMode.getUserInfoId(), shoplist.getMerchantRegisterId(),
                                AllShopSave.getRegistrationStatus_Shop());
                        // Code 9999 brings a prompt for the merchant name and stops before the
                        // token or description is handled.
                        if ("9999".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入商户名称");
                            return;
                        }
                        // Token and description are handled for every other code; only code 1000
                        // also closes the activity.
                        StringUtil.saveToken(defaultMode.getToken());
                        StringUtil.showDesc(defaultMode.getDesc());
                        if ("1000".equals(defaultMode.getCode())) {
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        // Any exception, for example from null loginMode or shoplist, is logged
                        // and ends in a failure toast.
                        e.printStackTrace();
                        Util.toastMsg("保存失败");
                    }

                    break;

            }
        }
    };

    /**
     * 图片路径
     */
    public static String PATH_CACHE = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/anzhen/cache/";
    /**
     * Holds only the current loop item in setView.
     */
    String mImgPath;


    int count = 0;

    /**
     * 赋值
     */
    private void setView() {

        // Restoring starts from an empty list and switches to the saved list only when a
        // ShopOtherSave exists.
        List<String> stringList = new ArrayList<>();
        shopOtherSave = new ShopOtherSave();
        shopOtherSave = AllShopSave.getShopOtherSave();


        if (shopOtherSave != null) {
            stringList = shopOtherSave.getStringList();

        }


        // When MyUtils.List_empty(stringList) returns true, the saved locations are appended to
        // photoImgList and the loading dialog is shown for the fetches below.
        if (MyUtils.List_empty(stringList)) {
            photoImgList.addAll(stringList);
            loadingDialog.startLodingDialog();
        }


        for (int i = 0; i < photoImgList.size(); i++) {
            mImgPath = photoImgList.get(i);
            // Each location is fetched into the "img/" cache under the name that
            // Util.getPathFileName gives. The callbacks below then collect the local paths.
            DownFileUtils.getInstance(getActivity()).downAllFile(getActivity(), mImgPath, "img/", com.valdador.anzhen.util.Util.getPathFileName(mImgPath), new DownFileUtils.DownLoadFileGet() {

                @Override
                public void getFile(File file) {
                    // count goes up even when file is null, so a failed fetch still lets the last
                    // callback close the batch, with one photo fewer.
                    count++;
                    if (file != null) {
                        photoList.add(file.getAbsolutePath());
                    }
                    if (count == photoImgList.size()) {
                        //处理图片
                        initBitmap();
                        adapter.notifyDataSetChanged();
                        loadingDialog.stopLodingDialog();
                    }
                }

                @Override
                public void fileExist(String path) {
                    // A file that is already in the cache counts the same as a finished download.
                    count++;
                    photoList.add(path);
                    if (count == photoImgList.size()) {
                        //处理图片
                        initBitmap();
                        adapter.notifyDataSetChanged();
                        loadingDialog.stopLodingDialog();
                    }
                }

                @Override
                public void fileExist() {

                }
            });
        }

        // The text fields are filled at once; the photos appear only when the callbacks complete.
        viewEdtCommonality.setEdtTxt(shopOtherSave.getPublicServiceIntention());
        viewEdtCompany.setEdtTxt(shopOtherSave.getCompanyServiceRequirement());
        adapter.notifyDataSetChanged();

    }

    /**
     * 处理图片
     */
    private void initBitmap() {
        // Re-encodes every file in photoList in place, using the camera thresholds. For example, a
        // 5 MB file is decoded at inSampleSize 8 and saved back over itself.
        for (int i = 0; i < photoList.size(); i++) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            File file = new File(photoList.get(i));
            long maxSize = file.length();
            if (maxSize > 1024 * 1024 * 10) {
                options.inSampleSize = 16;
            } else if (maxSize > 1024 * 1024 * 4) {
                options.inSampleSize = 8;
            } else if (maxSize > 1024 * 1024 * 2) {
                options.inSampleSize = 4;
            } else if (maxSize > 1024 * 1024) {
                options.inSampleSize = 2;
            }
            Bitmap newBitmap = BitmapFactory.decodeFile(photoList.get(i), options);
            try {

                FileHelper.saveBitmap(newBitmap, photoList.get(i));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!newBitmap.isRecycled()) {
                newBitmap.recycle();
            }

        }
    }

    /**
     * Created in onCreateView, started in setView when saved photos exist, and stopped by the last
     * fetch callback.
     */
    LoadingDialog loadingDialog;

    /**
     * 保存其他信息及上传照片
     */
    private void save() {
        ReflectPictures reflectPictures = null;
        // The list is rebuilt on every call, so earlier encoded pictures never pile up.
        reflectPicturesList = new ArrayList<ReflectPictures>();
        for (int i = 0; i < photoList.size(); i++) {
            try {
                // As in the preview click, only the file name is kept, and the file is read from
                // PATH_CACHE + "img/". A photo whose file fails to read is skipped, which can
                // leave gaps in sort numbers.
                String path = photoList.get(i).substring(photoList.get(i).lastIndexOf("/") + 1, photoList.get(i).length());
                reflectPictures = new ReflectPictures();
                reflectPictures.setSortNum(String.valueOf(i));
                reflectPictures.setFile(FileUtils.fileToString(PATH_CACHE + "img/" + path));
                reflectPictures.setFileType("IMAGE");
                // The upload name comes from MyPath.getphotoImgName(i) plus the jpg suffix, so
                // names follow list position rather than the local file name.
                reflectPictures.setFileName(MyPath.getphotoImgName(i) + MyPath.Str_PostPhotoImg_jpg);
                reflectPicturesList.add(reflectPictures);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Paths, encoded pictures and both texts go into shopOtherSave and then into AllShopSave.
        // The report request uses them, and setView restores from them the next time the page
        // opens.
        shopOtherSave.setStringList(photoList);
        shopOtherSave.setReflectPicturesList(reflectPicturesList);
        shopOtherSave.setPublicServiceIntention(viewEdtCommonality.getEdtContent());
        shopOtherSave.setCompanyServiceRequirement(viewEdtCompany.getEdtContent());
        AllShopSave.setShopOtherSave(shopOtherSave);
    }
}
