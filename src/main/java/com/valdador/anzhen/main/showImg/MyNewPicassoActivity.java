/*
 * Shows one zoomable image passed in the Intent. A local file, decoded at reduced size, is
 * preferred over a remote address loaded by Picasso, and PhotoViewAttacher is then attached for
 * zoom gestures.
 */
package com.valdador.anzhen.main.showImg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.squareup.picasso.Picasso;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MyNewPicassoActivity extends Activity {
	@InjectView(R.id.imageview)
	ImageView myPicassoImage;
	PhotoViewAttacher mAttacher;
	String imgPath = "";
	String imgLocalPath = "";
	Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_new_picasso);
		// Must run before initViews, which writes into the injected image view.
		ButterKnife.inject(this);
		initViews();
	}

	private void initViews() {
		Intent intent = getIntent();
		imgPath = intent.getExtras().getString("imgPath");
		imgLocalPath = intent.getExtras().getString("imgLocalPath");
		// 本地图片优先，按文件大小降采样
		if (imgLocalPath != null && !"".endsWith(imgLocalPath)) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			File f = new File(imgLocalPath);
			// Larger files get a coarser sample. A 3 MB file gets 4, so its width and height are
			// decoded at a quarter; files up to 1 MB decode at full size.
			if (f.length() > 10 * 1024 * 1024)
				opts.inSampleSize = 16;
			else if (f.length() > 4 * 1024 * 1024)
				opts.inSampleSize = 8;
			else if (f.length() > 2 * 1024 * 1024)
				opts.inSampleSize = 4;
			else if (f.length() > 1 * 1024 * 1024)
				opts.inSampleSize = 2;
			bitmap = BitmapFactory.decodeFile(imgLocalPath, opts);
			myPicassoImage.setImageBitmap(bitmap);
		} else if (imgPath != null && !"".endsWith(imgPath))
			Picasso.with(this).load(imgPath).into(myPicassoImage);
		mAttacher = new PhotoViewAttacher(myPicassoImage);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only a bitmap decoded here is recycled; images loaded by Picasso are not held in this
		// field.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
	}
}
