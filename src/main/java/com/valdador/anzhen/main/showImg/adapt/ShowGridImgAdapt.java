/*
 * Grid adapter that binds a list of ShowImgComm entries to image cells, reusing each inflated cell
 * through an ItemHolder kept in its tag. For each entry it shows either the entry's in-memory
 * bitmap or an image that Picasso loads from the entry's path, choosing between them with two
 * MyUtils checks. List access treats a null list as empty and swallows lookup errors, and setters
 * store a selection index and click listeners.
 */
package com.valdador.anzhen.main.showImg.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.showImg.Comm.ShowImgComm;
import com.valdador.anzhen.util.MyUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ShowGridImgAdapt extends BaseAdapter {

    private LayoutInflater m_layInflater = null;
    private Activity m_thisContext = null;

    private List<ShowImgComm> mList;

    private final String TAG = "ShowGridImgAdapt";

    /**
     * Stays -1 until setSelectItem stores a position.
     */
    private int m_nSelectItem = -1;
    /**
     * Holds the entry that getView bound most recently; it is shared across calls.
     */
    private ShowImgComm showImgComm;
    // 点击的回调接口
    private OnRightClickListener m_RightClickListener;
    private OnAllClickListener m_AllClickListener;

    private String content = "";

    /**
     * The context is kept for Picasso loads and the inflater is derived from it; any exception
     * here is swallowed, leaving the inflater null.
     */
    public ShowGridImgAdapt(Activity thisContext, List<ShowImgComm> list) {

        try {
            m_thisContext = thisContext;
            mList = list;
            m_layInflater = LayoutInflater.from(thisContext);

        } catch (Exception e) {

        }

    }

    public void setSelectItem(int position) {

        m_nSelectItem = position;
    }

    /**
     * Only swaps the list reference; the grid shows the new entries once notifyDataSetChanged is
     * called.
     */
    public void setList(ArrayList<ShowImgComm> listShow) {
        mList = listShow;
    }


    /**
     * A null list counts as empty, so the grid draws nothing instead of failing.
     */
    @Override
    public int getCount() {
        try {
            if (mList != null)
                return mList.size();
            else
                return 0;
        } catch (Exception nullEx) {
        }
        return 0;
    }

    /**
     * Returns null both for a null list and for a position the list rejects, because the exception
     * is swallowed.
     */
    @Override
    public Object getItem(int position) {
        try {
            if (mList != null)
                return mList.get(position);
            else
                return null;
        } catch (Exception nullEx) {
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {

            ItemHolder item;

            // 判断对象是否有创建过，如果创建过，直接调用布局

            if (convertView != null) {

                // A recycled cell already carries its holder, so no lookup by id is repeated.
                item = (ItemHolder) convertView.getTag();

            } else {

                // 新建时，创建holder并设置为布局的tag
                convertView = m_layInflater.inflate(
                        R.layout.item_show_img_grid_null, null);
                item = new ItemHolder();
                item.setImageView((ImageView) convertView
                        .findViewById(R.id.img_image));
                item.setM_layItem((LinearLayout) convertView
                        .findViewById(R.id.LineAll));
                convertView.setTag(item);
            }
            showImgComm = new ShowImgComm();
            showImgComm = mList.get(position);
            // The image is set only when MyUtils.Str_empty accepts the path; otherwise the cell
            // keeps whatever a recycled view last showed.
            if (MyUtils.Str_empty(showImgComm.getPath())) {
                // When MyUtils.Bmp_empty accepts the stored bitmap it is shown directly, and
                // Picasso loads the path only as the fallback.
                if (MyUtils.Bmp_empty(showImgComm.getBitmap())) {
                    item.getImageView().setImageBitmap(showImgComm.getBitmap());
                } else {
                    Picasso.with(m_thisContext).load(showImgComm.getPath()).into(item.getImageView());
                }
                item.getImageView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e1) {
            // Errors are only printed; the cell is still returned, or null when inflation itself
            // failed.
            e1.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches the cell's image view and its outer layout so that binding skips findViewById.
     */
    private class ItemHolder {
        private ImageView imageView = null;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        private LinearLayout m_layItem = null;

        public LinearLayout getM_layItem() {
            return m_layItem;
        }

        public void setM_layItem(LinearLayout m_layItem) {
            this.m_layItem = m_layItem;
        }

    }

    // 点击的回调接口
    public void setOnAllClickListener(OnAllClickListener listener) {
        m_AllClickListener = listener;
    }

    public interface OnAllClickListener {
        public void onClick(int position);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        m_RightClickListener = listener;
    }

    public interface OnRightClickListener {
        public void onClick(int position);
    }

    public void removeClickListener() {
        m_RightClickListener = null;
        m_AllClickListener = null;

    }
}
