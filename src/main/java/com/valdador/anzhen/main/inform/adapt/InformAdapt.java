package com.valdador.anzhen.main.inform.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.inform.Comm.InformModelist;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class InformAdapt extends BaseAdapter {

    private final String TAG = "InformAdapt";// set tag
    private Activity m_thisContext;
    private int m_nSelectItem = -1;
    private List<InformModelist> informModelistList = null;
    private InformModelist informModelist;
    private LayoutInflater m_layInflater = null;
    private String content = "";

    public InformAdapt(Activity context, List<InformModelist> list) {
        try {
            m_thisContext = context;
            this.informModelistList = list;
            m_layInflater = LayoutInflater.from(m_thisContext);

        } catch (Exception e) {
        }
    }

    public void setSelectItem(int nItem) {
        this.m_nSelectItem = nItem;
    }

    public void setList(ArrayList<InformModelist> informModelistList) {
        this.informModelistList = informModelistList;
    }

    @Override
    public int getCount() {
        try {
            if (informModelistList != null)
                return informModelistList.size();
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        try {
            if (informModelistList != null)
                return informModelistList.get(position);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        try {
            if (convertView != null) {
                itemHolder = (ItemHolder) convertView.getTag();
            } else {
                convertView = m_layInflater.inflate(R.layout.item_notic_list,
                        null);
                itemHolder = new ItemHolder();
                itemHolder
                        .setM_txtName((TextView) convertView.findViewById(R.id.txtTitle));
                itemHolder
                        .setM_txtContent1((TextView) convertView.findViewById(R.id.txtContent1));
                itemHolder
                        .setM_txtContent2((TextView) convertView.findViewById(R.id.txtContent2));
                itemHolder.setM_txtRed((TextView) convertView
                        .findViewById(R.id.txtRed));
                convertView.setTag(itemHolder);
            }
            informModelist = new InformModelist();
            informModelist = informModelistList.get(position);
            //标题
            if (MyUtils.Str_empty(informModelist.getTitle())) {
                itemHolder.getM_txtName().setText(informModelist.getTitle());
            } else {
                itemHolder.getM_txtName().setText("");
            }
            if (MyUtils.Str_empty(informModelist.getSenderName())) {
                itemHolder.getM_txtContent1().setText("发件人:  "+informModelist.getSenderName());
            } else {
                itemHolder.getM_txtContent1().setText("");
            }
            //发送时间
            if (MyUtils.Str_empty(informModelist.getSendDt())) {
                itemHolder.getM_txtContent2().setText(TimeUtil.subStrTime(informModelist.getSendDt(), 10));
            } else {
                itemHolder.getM_txtContent2().setText("");
            }
			/*
            未读
			 */
            switch (informModelist.getIsRead()) {
                case "TRUE":
                    itemHolder.getM_txtRed().setVisibility(View.INVISIBLE);
                    itemHolder.getM_txtName().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));// 内容颜色
                    itemHolder.getM_txtContent1().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));// 内容颜色
                    itemHolder.getM_txtContent2().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));// 内容颜色
                    itemHolder.getM_txtName().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));// 内容颜色
                    break;
                case "FALSE":
                    itemHolder.getM_txtRed().setVisibility(View.VISIBLE);
                    itemHolder.getM_txtName().setTextColor(m_thisContext.getResources().getColor(R.color.blue_color));// 内容颜色
                    itemHolder.getM_txtContent1().setTextColor(m_thisContext.getResources().getColor(R.color.blue_color));// 内容颜色
                    itemHolder.getM_txtContent2().setTextColor(m_thisContext.getResources().getColor(R.color.blue_color));// 内容颜色
                    itemHolder.getM_txtName().setTextColor(m_thisContext.getResources().getColor(R.color.blue_color));// 内容颜色
                    break;
                //不给isRead给默认为读完
                default:
                    itemHolder.getM_txtRed().setVisibility(View.INVISIBLE);
                    itemHolder.getM_txtName().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));// 内容颜色
                    itemHolder.getM_txtContent1().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));// 内容颜色
                    itemHolder.getM_txtContent2().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));// 内容颜色
                    itemHolder.getM_txtName().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));// 内容颜色
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    private class ItemHolder {
        private TextView m_txtName = null;
        private TextView m_txtContent1 = null;//发件人
        private TextView m_txtContent2 = null;//时间
        private TextView m_txtRed = null;//红点
        private TextView m_txtRight = null;

        public TextView getM_txtName() {
            return m_txtName;
        }

        public void setM_txtName(TextView m_txtName) {
            this.m_txtName = m_txtName;
        }

        public TextView getM_txtContent1() {
            return m_txtContent1;
        }

        public void setM_txtContent1(TextView m_txtContent1) {
            this.m_txtContent1 = m_txtContent1;
        }

        public TextView getM_txtContent2() {
            return m_txtContent2;
        }

        public void setM_txtContent2(TextView m_txtContent2) {
            this.m_txtContent2 = m_txtContent2;
        }

        public TextView getM_txtRed() {
            return m_txtRed;
        }

        public void setM_txtRed(TextView m_txtRed) {
            this.m_txtRed = m_txtRed;
        }

        public TextView getM_txtRight() {
            return m_txtRight;
        }

        public void setM_txtRight(TextView m_txtRight) {
            this.m_txtRight = m_txtRight;
        }


    }

}
