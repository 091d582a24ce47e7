/*
 * Shows a grid of report photos from ReflectPhoto entries and passes taps back to one listener.
 * For an entry that passes the path check, a cell shows the entry's in-memory bitmap when
 * Bmp_empty accepts it, or else a Picasso load of its path, together with a delete label; other
 * entries have both hidden. Tap handlers are rebound on every getView so they report the current
 * position, and they forward to the listener set by setOnClickListener with the flag "delete" or
 * "all". Views are kept in an ItemHolder stored as the cell's tag.
 */
package com.valdador.anzhen.main.reported.user.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectPhoto;
import com.valdador.anzhen.util.MyUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserReportedPhotoAdapt extends BaseAdapter {
    /**
     * 标签
     */
    private final String TAG = "UserReportedPhotoAdapt";
    /**
     * Context for Picasso calls and for inflating cells.
     */
    private Activity m_thisContext = null;
    /**
     * 当前选中项
     */
    private int m_nSelectItem = -1;
    /**
     * list
     */
    private List<ReflectPhoto> reflectPhotoList = null;
    /**
     * 布局解析器对象
     */
    private LayoutInflater m_layInflater = null;
    /**
     * Scratch reference overwritten with the entry currently being bound.
     */
    private ReflectPhoto reflectPhoto;
    /**
     * 条目描述
     */
    private String content = "";

    /**
     * 构造方法1
     */
    public UserReportedPhotoAdapt(Activity context, List<ReflectPhoto> list) {
        super();
        try {
            m_thisContext = context;
            reflectPhotoList = list;
            m_layInflater = LayoutInflater.from(context);
        } catch (Exception ex) {
        }
    }

    /**
     * 设置当前点击项
     */
    public void setSelectItem(int ID) {
        // Only stored; getView here does not read it.
        m_nSelectItem = ID;
    }

    /**
     * 填充list
     */
    public void setList(ArrayList<ReflectPhoto> list) {
        // Swaps the list reference; cells change only when getView runs for them again.
        this.reflectPhotoList = list;
    }

    /**
     * 获取总数
     */
    @Override
    public int getCount() {
        int nCount = 0;
        try {
            if (reflectPhotoList != null) {
                // A null list yields zero cells.
                nCount = reflectPhotoList.size();
            }
        } catch (Exception ex) {
        }
        return nCount;
    }

    /**
     * 获取项目
     */
    @Override
    public Object getItem(int position) {
        Object object = null;
        try {
            if (reflectPhotoList != null) {
                // A position out of range throws inside the try and returns null.
                object = reflectPhotoList.get(position);
            }
        } catch (Exception ex) {
        }
        return object;
    }

    /**
     * 获取项ID，直接用position
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 视图
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ItemHolder itemHolder;
            if (convertView != null) {
                // Reused cells bring back the holder attached when they were inflated.
                itemHolder = (ItemHolder) convertView.getTag();
            } else {
                // 初始化布局
                convertView = m_layInflater.inflate(R.layout.item_reported_add_img_grid, null);
                // 获取子视图
                itemHolder = new ItemHolder();
                // Image view, outer layout LineAll and delete label are found once per inflated
                // cell.
                itemHolder.setImageView((ImageView) convertView.findViewById(R.id.img_image));
                itemHolder.setM_layItem((LinearLayout) convertView.findViewById(R.id.LineAll));
                itemHolder.setTxtDelete((TextView) convertView.findViewById(R.id.txt_delete));
                // 绑定子视图
                convertView.setTag(itemHolder);
            }
            // 获取对应的值
            reflectPhoto = new ReflectPhoto();
            // A null list or bad position throws here and is printed below; the cell is returned
            // unchanged.
            reflectPhoto = reflectPhotoList.get(position);
            // 有路径时显示图片，优先使用已有的Bitmap
            if (MyUtils.Str_empty(reflectPhoto.getPath())) {
                if (MyUtils.Bmp_empty(reflectPhoto.getBitmap())) {
                    // Cancels any Picasso load still aimed at this reused image view, so a slower
                    // earlier request cannot replace the bitmap set next.
                    Picasso.with(m_thisContext).cancelRequest(itemHolder.getImageView());
                    itemHolder.getImageView().setImageBitmap((reflectPhoto.getBitmap()));
                } else {
                    // Picasso loads the path into this image view, replacing any request the view
                    // still had.
                    Picasso.with(m_thisContext).load(reflectPhoto.getPath()).into(itemHolder.getImageView());
                }
                // Image and delete label are shown together, so every visible photo can be
                // removed.
                itemHolder.getImageView().setVisibility(View.VISIBLE);
                itemHolder.getTxtDelete().setVisibility(View.VISIBLE);
            } else {
                // GONE takes the image and label out of the layout; the cell's own click handler
                // is still set below.
                itemHolder.getImageView().setVisibility(View.GONE);
                itemHolder.getTxtDelete().setVisibility(View.GONE);
            }
            // New handlers are made on each call so they capture this position, since a reused
            // cell may now stand for another entry.
            itemHolder.getTxtDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_ClickListener != null) {
                        // Forwards only when a listener is set; the "delete" flag tells the caller
                        // the remove label was tapped.
                        m_ClickListener.onClick(position, "delete");
                    }
                }
            });
            itemHolder.getM_layItem().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_ClickListener != null) {
                        // Taps anywhere on the outer layout report the flag "all" with the same
                        // position.
                        m_ClickListener.onClick(position, "all");
                    }
                }
            });
        } catch (Exception ex) {
            // Errors are printed and the cell is still returned.
            ex.printStackTrace();
        }
        return convertView;
    }

    /**
     * Single receiver of cell taps; while null, taps do nothing.
     */
    private OnClickListener m_ClickListener = null;

    public void setOnClickListener(OnClickListener Listener) {
        m_ClickListener = Listener;
    }

    /**
     * After this, taps are ignored until a new listener is set.
     */
    public void removeClickListener() {
        m_ClickListener = null;
    }

    //定义了一个接口
    public interface OnClickListener {
        //返回这个button的position给click实现，然后自己不设定功能自己不实现，等到调用时再为他添加功能
        void onClick(int n, String flag);
    }

    /**
     * 限定为私有类
     */
    private class ItemHolder {
        /**
         * 显示照片
         */
        private ImageView imageView = null;
        /**
         * 条目背景
         */
        private LinearLayout m_layItem = null;

        /**
         * 删除
         */
        private TextView txtDelete = null;

        /**
         * Returns the image view found in the inflated cell.
         */
        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }


        public LinearLayout getM_layItem() {
            return m_layItem;
        }

        public void setM_layItem(LinearLayout m_layItem) {
            this.m_layItem = m_layItem;
        }

        public TextView getTxtDelete() {
            return txtDelete;
        }

        public void setTxtDelete(TextView txtDelete) {
            this.txtDelete = txtDelete;
        }
    }

}
