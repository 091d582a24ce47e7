/*
 * Each grid cell gets the width and height passed in and a placeholder, then an asynchronous
 * ImageLoader callback fills it. The callback also saves every loaded bitmap under the last
 * segment of its URL, whether or not the cell still shows that URL.
 */
package com.valdador.anzhen.main.reported.user.adapt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.fragment.UserInformationLookFragment;
import com.valdador.anzhen.util.FileHelper;

import java.util.List;

/**
 * 资料照片查看页的图片网格。网络图片下载后缓存到 PATH_CACHE(点击查看大图时从那里读取)。
 */
public class InformationAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private int width;
    private int height;

    public InformationAdapter(Context context, List<String> list, int width, int height) {
        this.context = context;
        this.list = list;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_information_look, parent, false);
        }
        final ImageView imageView = (ImageView) convertView.findViewById(R.id.img_image);
        // Applied on every call, so recycled cells keep the given size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        imageView.setLayoutParams(params);
        // Resets to the placeholder so a recycled cell does not show the previous picture while
        // the new one loads.
        imageView.setImageResource(R.drawable.img_report_load);
        final String path = list.get(position);
        // The tag records which URL this cell currently belongs to, for the callback to compare
        // against.
        imageView.setTag(path);
        ImageLoader.getInstance().loadImage(path, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Drops stale results. If the cell was reused for path B while path A was still
                // loading, the tag is now B, so A's bitmap is not shown here.
                if (path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(loadedImage);
                }
                try {
                    // The file name is the text after the last slash, so x/img/a.jpg gives a.jpg.
                    // A path with no slash is used whole, because lastIndexOf returns -1 and -1 +
                    // 1 is 0.
                    FileHelper.saveBitmap(loadedImage, path.substring(path.lastIndexOf("/") + 1),
                            UserInformationLookFragment.PATH_CACHE);
                } catch (Exception e) {
                    // A failed save is only printed; the cell's image is already set.
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }
}
