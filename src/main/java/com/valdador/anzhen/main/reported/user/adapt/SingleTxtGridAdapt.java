/*
 * Backs a grid of single-text tabs built from TabItemGrid entries and colours the one whose
 * position equals the selected index. Callers set the list at construction or through setList and
 * choose the highlight with setSelectItem; the new selection shows only when getView paints the
 * cells again. Each cell's text view and layout are found once and kept in an ItemHolder stored as
 * the view tag.
 */
package com.valdador.anzhen.main.reported.user.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;

import java.util.ArrayList;
import java.util.List;

public class SingleTxtGridAdapt extends BaseAdapter {
    /**
     * 标签
     */
    private final String TAG = "SingleTxtGridAdapt";
    /**
     * Source of the colour resources read in getView for every cell.
     */
    private Activity m_thisContext = null;
    /**
     * 当前选中项
     */
    private int m_nSelectItem = -1;
    /**
     * list
     */
    private List<TabItemGrid> m_list = null;
    /**
     * 布局解析器对象
     */
    private LayoutInflater m_layInflater = null;
    /**
     * Scratch reference overwritten on each getView call with the entry being drawn.
     */
    private TabItemGrid tabItemGrid;
    /**
     * 条目描述
     */
    private String content = "";

    /**
     * 构造方法1
     */
    public SingleTxtGridAdapt(Activity context, List<TabItemGrid> list) {
        super();
        try {
            m_thisContext = context;
            m_list = list;
            m_layInflater = LayoutInflater.from(context);
        } catch (Exception ex) {
        }
    }

    /**
     * 设置当前点击项
     */
    public void setSelectItem(int ID) {
        // -1 means no selection; any other value highlights the cell at that position the next
        // time it is painted, and a value past the list end highlights nothing.
        m_nSelectItem = ID;
    }

    /**
     * 填充list
     */
    public void setList(ArrayList<TabItemGrid> list) {
        // Swaps the list reference only; cells keep their old content until getView runs for them
        // again.
        this.m_list = list;
    }

    /**
     * 获取总数
     */
    @Override
    public int getCount() {
        int nCount = 0;
        try {
            if (m_list != null) {
                // A null list yields zero cells.
                nCount = m_list.size();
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
            if (m_list != null) {
                // An index out of range throws inside the try and returns null.
                object = m_list.get(position);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ItemHolder itemHolder;
            if (convertView != null) {
                // A reused cell brings back the holder set as its tag when it was inflated.
                itemHolder = (ItemHolder) convertView.getTag();
            } else {
                // 初始化布局
                convertView = m_layInflater.inflate(R.layout.item_singletxt_gridview, null);
                // 获取子视图
                itemHolder = new ItemHolder();
                // The text view comes from txt_content and the layout from line_item of the
                // inflated cell.
                itemHolder.setTxtName((TextView) convertView.findViewById(R.id.txt_content));
                itemHolder.setM_layItem((LinearLayout) convertView.findViewById(R.id.line_item));
                // 绑定子视图
                convertView.setTag(itemHolder);
            }
            // 获取对应的值
            tabItemGrid = new TabItemGrid();
            // A null list or bad position throws here; the empty catch below then returns the cell
            // as it was.
            tabItemGrid = m_list.get(position);
            // 设置文字颜色，选中项高亮
            itemHolder.getTxtName().setText(tabItemGrid.getTitle());
            // Every cell is first reset to the normal text colour, so a reused cell that was
            // highlighted before loses the highlight unless the checks below pick it again.
            itemHolder.getTxtName().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));
            if (m_nSelectItem != -1) {
                if (m_nSelectItem == position) {
                    // A non-zero item colour wins over the shared blue. With selection 2, cell 2
                    // with colour 0 turns blue, while cells 0, 1 and 3 keep the text colour.
                    if (tabItemGrid.getmColor() != 0) {
                        itemHolder.getTxtName().setText(tabItemGrid.getTitle());
                        itemHolder.getTxtName().setTextColor(tabItemGrid.getmColor());
                    } else {
                        itemHolder.getTxtName().setText(tabItemGrid.getTitle());
                        itemHolder.getTxtName().setTextColor(m_thisContext.getResources().getColor(R.color.blue_color));
                    }
                } else {
                    itemHolder.getTxtName().setText(tabItemGrid.getTitle());
                    itemHolder.getTxtName().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));
                }
            } else {
                itemHolder.getTxtName().setText(tabItemGrid.getTitle());
                itemHolder.getTxtName().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));
            }
        } catch (Exception ex) {

        }
        return convertView;
    }

    /**
     * 限定为私有类
     */
    private class ItemHolder {
        /**
         * 标题
         */
        private TextView m_txtName = null;
        /**
         * 条目背景
         */
        private LinearLayout m_layItem = null;


        public TextView getM_txtName() {
            return m_txtName;
        }

        public void setM_txtName(TextView m_txtName) {
            this.m_txtName = m_txtName;
        }

        /**
         * Same field as getM_txtName; getView uses this name.
         */
        public TextView getTxtName() {
            return m_txtName;
        }

        public void setTxtName(TextView m_txtName) {
            this.m_txtName = m_txtName;
        }

        public LinearLayout getM_layItem() {
            return m_layItem;
        }

        public void setM_layItem(LinearLayout m_layItem) {
            this.m_layItem = m_layItem;
        }
    }

}
