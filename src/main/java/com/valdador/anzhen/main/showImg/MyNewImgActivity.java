/*
 * Full-screen image browser that reads a serialized path list and a start index from the launching
 * Intent, binds the paths to a QGallery through GalleryAdapter and selects the start image. It
 * also records the display size in static fields that every instance shares.
 */
package com.valdador.anzhen.main.showImg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.showImg.Comm.ImgPath;
import com.valdador.anzhen.theApp.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class MyNewImgActivity extends MainFragmentActivity {
    private QGallery gallery;
    private GalleryAdapter galleryAdapter;
    private ImgPath imgPath;
    private List<String> ImgPathList;
    private int positionNow = -1;
    public static int screenWidth;
    public static int screenHeight;
    protected final Activity context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_look_img);
        ButterKnife.inject(context);
        //得到上层界面传过来的图片路径
        try {
            // A failure at any step is only printed: the list then stays empty, because it is
            // taken from the extra last, and positionNow stays -1 unless the index text was
            // parsed.
            ImgPathList = new ArrayList<String>();
            imgPath = new ImgPath();
            Intent intent = getIntent();
            Bundle mybundle = intent.getExtras();
            imgPath = (ImgPath) mybundle.getSerializable("imgPath");
            // The index arrives as text under "m_position"; for example "2" selects the third
            // image.
            positionNow = Integer.valueOf(mybundle.getString("m_position"));
            ImgPathList = imgPath.getImgPathList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        gallery = (QGallery) findViewById(R.id.mygallery);
        gallery.setVerticalFadingEdgeEnabled(false);
        gallery.setHorizontalFadingEdgeEnabled(false);
        galleryAdapter = new GalleryAdapter(context, ImgPathList);
        gallery.setAdapter(galleryAdapter);
        gallery.setSelection(positionNow);
        // These are set after the gallery is bound, and as static fields they keep the size read
        // by the most recently created instance.
        screenWidth = getWindow().getWindowManager().getDefaultDisplay()
                .getWidth();
        screenHeight = getWindow().getWindowManager().getDefaultDisplay()
                .getHeight();
    }

}
