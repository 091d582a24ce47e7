/*
 * Feeds a Gallery with one image per path string in the list it is given, each stretched to fill
 * its cell and fetched by Picasso from a full address. The list is held by reference, so its size
 * at call time sets the item count.
 */
package com.valdador.anzhen.main.showImg;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.valdador.anzhen.theApp.AddressManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {
	private Context context;

	private Bitmap bitmap = null;
	private MyImageView myImageView;
	private List<String> ImgPathList;
	private File tmpfile;

	public GalleryAdapter(Context context,List<String> ImgPathList) {
		this.context = context;
		this.ImgPathList=ImgPathList;
	}

	public int getCount() {// 图片的数量
		return ImgPathList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Each call builds a new ImageView and ignores convertView, so no cell is reused; the local
	 * variable hides the field of the same name.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		myImageView = new MyImageView(context);
		bitmap = null;
		ImageView myImageView = new ImageView(context);
		myImageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		// The address is the AddressManager "ImgHead" value with the list entry appended directly,
		// with no separator added between them.
		Picasso.with(context).load(AddressManager.get("ImgHead") + ImgPathList.get(position)).into(myImageView);
		return myImageView;
	}

}
