/*
 * Shows a grid of report photos given as path strings, each with a delete label, and reports taps
 * through OnOperateClick. Paths starting with http are fetched by Universal Image Loader, shown
 * once loaded and saved as files into the img folder under UserInfomationFragmentNew.PATH_CACHE;
 * other non-empty paths are read as local files by Picasso. An empty path hides the image and its
 * delete label. The ViewHolder gets its views through ButterKnife and is kept as the row's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.fragment.UserInfomationFragmentNew;
import com.valdador.anzhen.util.FileHelper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserReportedPhotoAdapter extends BaseAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    /**
     * Target size in pixels for every image, used for the layout params of remote images and for
     * Picasso resizing.
     */
    int width;
    int height;

    public UserReportedPhotoAdapter(List list, Context context, int width, int height) {
        this.list = list;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        // The list must not be null; nothing here guards it.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reported_add_img_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 网络图片先下载并缓存到本地，本地图片直接加载
        final String path = list.get(position);
        // Records which path this image view now stands for, so a late download for a reused view
        // can be told apart.
        holder.imgImage.setTag(path);
        if (!"".equals(path)) {
            if (path.startsWith("http")) {
                // Only remote images get a fixed width and height; local images keep whatever
                // layout params the view already has, though Picasso resizes them.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.width = width;
                linearParams.height = height;
                holder.imgImage.setLayoutParams(linearParams);
                ImageLoader.getInstance().loadImage(path, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        // While the download runs, a placeholder drawable is loaded, cropped to
                        // the target size.
                        Picasso.with(context).load(R.drawable.img_report_load).resize(width, height).centerCrop().into(holder.imgImage);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The text after the last slash becomes the file name; for example
                        // photos/p1.jpg gives p1.jpg.
                        String path1 = path.substring(path.lastIndexOf("/") + 1, path.length());
                        // Skips showing the bitmap when the view has been reused for another path
                        // since the request began, but the file is still saved below.
                        if (path.equals(holder.imgImage.getTag())) {
                            holder.imgImage.setImageBitmap(loadedImage);
                        }
                        try {
                            // The bitmap is shown even if saving it fails; an IOException
                            // is only printed.
                            FileHelper.saveBitmap(loadedImage, path1, UserInfomationFragmentNew.PATH_CACHE + "img/");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // The placeholder shows until the local file is decoded and resized to width by
                // height.
                Picasso.with(context).load(new File(path)).placeholder(R.drawable.img_report_load).resize(width, height).into(holder.imgImage);
            }
            holder.imgImage.setVisibility(View.VISIBLE);
            holder.txtDelete.setVisibility(View.VISIBLE);
        } else {
            // An empty slot hides the image and delete label but keeps its click handlers.
            holder.imgImage.setVisibility(View.GONE);
            holder.txtDelete.setVisibility(View.GONE);
        }
        // Handlers are rebuilt on each call so they carry the current position of a reused row.
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOperateClick != null) {
                    onOperateClick.onDelete(position);
                }
            }
        });
        holder.imgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOperateClick != null) {
                    onOperateClick.onClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * While null, delete and image taps do nothing.
     */
    OnOperateClick onOperateClick;

    public void setOnOperateClick(OnOperateClick onOperateClick) {
        this.onOperateClick = onOperateClick;
    }

    static class ViewHolder{
        @InjectView(R.id.img_image)
    ImageView imgImage;
        @InjectView(R.id.txt_delete)
        TextView txtDelete;
        @InjectView(R.id.Rey_item)
        RelativeLayout ReyItem;
        @InjectView(R.id.LineAll)
        LinearLayout LineAll;

        ViewHolder(View view) {
            // Fills the four annotated fields from the row view; each id must exist in the layout.
            ButterKnife.inject(this, view);
        }

    }

    public interface OnOperateClick {
        void onDelete(int position);

        void onClick(int position);
    }
}
