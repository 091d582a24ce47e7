/*
 * Adapter that renders a list of DynamicModelist entries as rows holding a title and a trimmed
 * creation time. It keeps a reference to the caller's list rather than a copy, so the caller
 * changes the list and then calls notifyDataSetChanged. getView reuses recycled rows through an
 * ItemHolder stored in each row's tag. Each accessor catches exceptions and falls back to 0, null,
 * or the row as it stands.
 */
package com.valdador.anzhen.main.dynamic.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.dynamic.comm.DynamicModelist;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapt extends BaseAdapter {
    private String content = "";
    private Activity m_thisContext = null;
    private final String TAG = "DynamicAdapt";
    // 定义展开对象
    private LayoutInflater m_layInflater = null;
    // 定义被选中项
    private int m_nSelectItem = -1;
    // 动态列表实体
    private List<DynamicModelist> dynamicModelistList = null;
    private DynamicModelist dynamicModelist;

    /**
     * Stores the list reference as given; later changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    public DynamicAdapt(Activity context, List<DynamicModelist> list) {
        try {
            m_thisContext = context;
            this.dynamicModelistList = list;
            m_layInflater = LayoutInflater.from(context);
        } catch (Exception e) {
        }
    }

    public void setSelectItem(int nSelect) {
        this.m_nSelectItem = nSelect;
    }

    /**
     * Swaps the backing list without notifying; the caller must call notifyDataSetChanged for the
     * view to update.
     */
    public void setList(ArrayList<DynamicModelist> list) {
        this.dynamicModelistList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is set.
        try {
            if (this.dynamicModelistList != null)
                return this.dynamicModelistList.size();
            else
                return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null both for a null list and for a position the list cannot supply, because
        // get's exception is caught here.
        try {
            if (this.dynamicModelistList != null)
                return this.dynamicModelistList.get(position);
            else
                return null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ItemHolder holder = null;
            // A recycled row already carries its ItemHolder in its tag; a new row is inflated and
            // its two text views are looked up once and cached in the tag.
            if (convertView != null) {
                holder = (ItemHolder) convertView.getTag();
            } else {
                convertView = m_layInflater.inflate(R.layout.item_dynamic_list,
                        null);
                holder = new ItemHolder();
                holder.setM_txtName((TextView) convertView
                        .findViewById(R.id.txtTitle));
                holder.setM_txtContent((TextView) convertView
                        .findViewById(R.id.txtContent));
                convertView.setTag(holder);

            }

            dynamicModelist = new DynamicModelist();
            // Fetches the entry for this row; the fields below are filled from it.
            dynamicModelist = this.dynamicModelistList.get(position);

            // Text is set only when Str_empty returns true. Otherwise the text view is cleared so
            // a recycled row does not show the text of the row it last showed.
            if (MyUtils.Str_empty(dynamicModelist.getTitle())) {
                holder.getM_txtName().setText(dynamicModelist.getTitle());
            } else {
                holder.getM_txtName().setText("");
            }
            if (MyUtils.Str_empty(dynamicModelist.getCreateDt())) {
                // The creation time is passed to TimeUtil.subStrTime with 10 before it is shown.
                holder.getM_txtContent().setText(
                        TimeUtil.subStrTime(dynamicModelist.getCreateDt(), 10));
            } else {
                holder.getM_txtContent().setText("");
            }
        } catch (Exception e) {
            // Any failure while binding is printed and the row is still returned, possibly with
            // partly updated text.
            e.printStackTrace();

        }
        return convertView;
    }

    /**
     * Caches a row's text views so that findViewById runs only when a row is first inflated, not
     * on every bind.
     */
    private class ItemHolder {
        // 第一行
        private TextView m_txtName = null;
        private TextView m_txtContent = null;
        private TextView m_txtRight = null;

        public TextView getM_txtName() {
            return m_txtName;
        }

        public void setM_txtName(TextView m_txtName) {
            this.m_txtName = m_txtName;
        }

        public TextView getM_txtContent() {
            return m_txtContent;
        }

        public void setM_txtContent(TextView m_txtContent) {
            this.m_txtContent = m_txtContent;
        }

        public TextView getM_txtRight() {
            return m_txtRight;
        }

        public void setM_txtRight(TextView m_txtRight) {
            this.m_txtRight = m_txtRight;
        }

    }
}
