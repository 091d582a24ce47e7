/*
 * Feeds a list view with one row per ReportedList entry, showing an estate name, a trimmed
 * creation time and a building-house label. The list is given at construction or replaced through
 * setList, and the list view reads it through getCount, getItem and getView. getView inflates a
 * row only when no recycled view is passed in, keeps the row's three text views in an ItemHolder
 * stored as the view tag, and sets all three texts on every pass that completes.
 */
package com.valdador.anzhen.main.reported.user.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportedUserRightAdapt extends BaseAdapter {
    /**
     * 标签
     */
    private final String TAG = "ReportedUserRightAdapt";
    private Activity m_thisContext = null;
    /**
     * 当前选中项
     */
    private int m_nSelectItem = -1;
    /**
     * list
     */
    private List<ReportedList> reportedListList = null;
    /**
     * 布局解析器对象
     */
    private LayoutInflater m_layInflater = null;
    /**
     * Scratch reference reassigned on every getView call; it holds only the row being bound and
     * carries nothing between calls.
     */
    private ReportedList reportedList;
    /**
     * 条目描述
     */
    private String content = "";

    /**
     * 构造方法1
     */
    public ReportedUserRightAdapt(Activity context, List<ReportedList> m_list) {
        super();
        try {
            // Only the references are kept, so later changes the caller makes to the same list
            // show up the next time rows are drawn.
            m_thisContext = context;
            reportedListList = m_list;
            m_layInflater = LayoutInflater.from(context);
        } catch (Exception ex) {
        }
    }

    /**
     * 设置当前点击项
     */
    public void setSelectItem(int ID) {
        m_nSelectItem = ID;
    }

    /**
     * 填充list
     */
    public void setList(ArrayList<ReportedList> list) {
        // Swaps the backing list reference; getCount and getView read the new list from their next
        // call on.
        this.reportedListList = list;
    }

    /**
     * 获取总数
     */
    @Override
    public int getCount() {
        // A null list reports zero rows, so the view draws nothing instead of failing.
        int nCount = 0;
        try {
            if (reportedListList != null) {
                nCount = reportedListList.size();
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
            if (reportedListList != null) {
                // A position outside the list throws inside the try and leaves the result null.
                object = reportedListList.get(position);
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
        // The row id is just the position, so an id follows the slot and not the entry when the
        // list changes.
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
                // A recycled row already carries the holder attached when it was first inflated,
                // so its text views are not looked up again.
                itemHolder = (ItemHolder) convertView.getTag();
            } else {
                // 初始化布局
                convertView = m_layInflater.inflate(R.layout.item_transaction_my, null);
                // 获取子视图
                itemHolder = new ItemHolder();
                // The holder is filled before it is set as the tag, so any later reuse of this
                // view finds all three views in place.
                itemHolder.setTxtTitle((TextView) convertView.findViewById(R.id.txtTitle));
                itemHolder.setTxtContent((TextView) convertView.findViewById(R.id.txtContent));
                itemHolder.setTxtHouse((TextView) convertView.findViewById(R.id.txtHouse));
                // 绑定子视图
                convertView.setTag(itemHolder);
            }
            // 获取对应的值
            reportedList = new ReportedList();
            // A null list or a bad position throws here and is caught below, so the returned row
            // keeps whatever it showed before.
            reportedList = reportedListList.get(position);
            // The title is set only when MyUtils.Str_empty returns true. Otherwise the title is
            // cleared.
            if (MyUtils.Str_empty(reportedList.getHousingEstateName())) {
                itemHolder.getTxtTitle().setText(reportedList.getHousingEstateName());
            } else {
                itemHolder.getTxtTitle().setText("");
            }
            /**创建时间*/
            if (MyUtils.Str_empty(reportedList.getCreateDt())) {
                // Drops the last three characters, so a 16-character value is shown as its first
                // 13. A value shorter than three characters throws; the catch prints it and the
                // house field keeps its previous text.
                itemHolder.getTxtContent().setText(reportedList.getCreateDt().substring(0, reportedList.getCreateDt().length() - 3));
            } else {
                itemHolder.getTxtContent().setText("");
            }
            /**栋号-房号*/
            if (!"".equals(reportedList.getBuildingNum())) {
                if (!"".equals(reportedList.getHouseNum())) {
                    itemHolder.getTxtHouse().setText(reportedList.getBuildingNum() + "-" + reportedList.getHouseNum());
                } else {
                    itemHolder.getTxtHouse().setText(reportedList.getBuildingNum());
                }
            } else {
                itemHolder.getTxtHouse().setText("");
            }
        } catch (Exception ex) {
            // Failures are printed and swallowed, so one bad entry still hands a view back to the
            // list.
            ex.printStackTrace();
        }
        // If inflation itself threw, no view was created and this is still null.
        return convertView;
    }

    /**
     * 限定为私有类
     */
    private class ItemHolder {
        /**
         * Found once per inflated row and reused each time the row is recycled.
         */
        private TextView txtTitle = null;
        private TextView txtContent = null;
        /**
         * 房屋标题
         */
        private TextView txtHouse = null;

        public TextView getTxtTitle() {
            return txtTitle;
        }

        public void setTxtTitle(TextView txtTitle) {
            this.txtTitle = txtTitle;
        }

        public TextView getTxtContent() {
            return txtContent;
        }

        public void setTxtContent(TextView txtContent) {
            this.txtContent = txtContent;
        }

        public TextView getTxtHouse() {
            return txtHouse;
        }

        public void setTxtHouse(TextView txtHouse) {
            this.txtHouse = txtHouse;
        }
    }

}
