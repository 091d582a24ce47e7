/*
 * List adapter that binds ShowTalk entries to cells holding a count label, a second label and an
 * outer layout, reusing each cell through an ItemHolder kept in its tag. For each entry it sets
 * the count label's visibility from the entry's show flag and its text from the entry's number.
 * List access treats a null list as empty and swallows lookup errors, and setters store a
 * selection index and click listeners.
 */
package com.valdador.anzhen.main.showVoice;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.showVoice.Comm.ShowTalk;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowVoiceAdapt extends BaseAdapter {

    private LayoutInflater m_layInflater = null;
    private Activity m_thisContext = null;

    private List<ShowTalk> mList;

    private final String TAG = "ShowVoiceAdapt";

    /**
     * Stays -1 until setSelectItem stores a position.
     */
    private int m_nSelectItem = -1;
    /**
     * Last entry bound by getView, shared across calls.
     */
    private ShowTalk showTalk;
    // 点击的回调接口
    private OnRightClickListener m_RightClickListener;
    private OnAllClickListener m_AllClickListener;

    private String content = "";

    /**
     * Any exception during setup is swallowed, leaving the inflater null if LayoutInflater.from
     * fails.
     */
    public ShowVoiceAdapt(Activity thisContext, List<ShowTalk> list) {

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
     * Replaces the list reference only; callers refresh the view with notifyDataSetChanged.
     */
    public void setList(ArrayList<ShowTalk> listShow) {
        mList = listShow;
    }


    /**
     * A null list is reported as zero cells.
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
     * A null list or a position outside it gives null, because the exception is swallowed.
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

                // Reused cells bring their holder in the tag, so the child lookups run only once
                // per cell.
                item = (ItemHolder) convertView.getTag();

            } else {

                // 新建时，创建holder并设置为布局的tag
                convertView = m_layInflater.inflate(
                        R.layout.item_show_talk_grid, null);
                item = new ItemHolder();
                item.setTxtImg((TextView) convertView.findViewById(R.id.txtImg));
                item.setM_layItem((LinearLayout) convertView
                        .findViewById(R.id.LineAll));
                item.setTxtImgAdd((TextView) convertView.findViewById(R.id.textImgAdd));
                convertView.setTag(item);
            }
            showTalk = new ShowTalk();
            showTalk = mList.get(position);
            // The second label is hidden either way; the flag only decides whether the count label
            // shows.
            if (showTalk.isbShow()) {
                item.getTxtImgAdd().setVisibility(View.GONE);
                item.getTxtImg().setVisibility(View.VISIBLE);
            } else {
                item.getTxtImgAdd().setVisibility(View.GONE);
                item.getTxtImg().setVisibility(View.GONE);
            }

            // A number of -1 means no number: the text is then cleared, and the row's visibility is
            // left as a recycled row had it.
            if (MyUtils.Str_empty(String.valueOf(showTalk.getNumS())) && showTalk.getNumS() != -1 ) {
                // The number's text must also pass MyUtils.Str_empty. For example, with number 3
                // and the show flag false, the text becomes "3" and the outer layout turns visible
                // while the label itself stays hidden.
                item.getTxtImg().setText(String.valueOf(showTalk.getNumS()));
                item.getM_layItem().setVisibility(View.VISIBLE);
            } else {
                item.getTxtImg().setText("");
            }

        } catch (Exception e1) {
            // Binding errors are only printed; the cell is returned as far as binding got, or null
            // if inflation failed.
            e1.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches the two labels and the outer layout of one cell.
     */
    private class ItemHolder {
        private TextView txtImg = null;
        private TextView txtImgAdd = null;

        public TextView getTxtImg() {
            return txtImg;
        }

        public void setTxtImg(TextView txtImg) {
            this.txtImg = txtImg;
        }

        private LinearLayout m_layItem = null;

        public LinearLayout getM_layItem() {
            return m_layItem;
        }

        public void setM_layItem(LinearLayout m_layItem) {
            this.m_layItem = m_layItem;
        }


        public TextView getTxtImgAdd() {
            return txtImgAdd;
        }

        public void setTxtImgAdd(TextView txtImgAdd) {
            this.txtImgAdd = txtImgAdd;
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

    /**
     * Clears both stored listeners together.
     */
    public void removeClickListener() {
        m_RightClickListener = null;
        m_AllClickListener = null;

    }
}
