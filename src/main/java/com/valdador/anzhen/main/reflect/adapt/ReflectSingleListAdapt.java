/*
 * ReflectSingleListAdapt shows ReflectSingle entries as rows of two text views, a title and a
 * content line, inflated from item_single_txt. Each getView call reuses a recycled row through the
 * holder in its tag and writes both texts. When MyUtils.Str_empty rejects a value it falls back to
 * an empty string, so recycled rows never keep old text. It registers no click listeners.
 */
package com.valdador.anzhen.main.reflect.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectSingle;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报问题，简单adapt
 * 标题 TextView 和内容 TextView
 * */

public class ReflectSingleListAdapt extends BaseAdapter {

    private final String TAG="ReflectSingleListAdapt";
    private int m_nSelectItem=-1;
    private List<ReflectSingle> mList=null;
    private Activity m_thisContext;
    private LayoutInflater m_layInflater=null;
    /**
     * Scratch reference overwritten by each getView call.
     */
    private ReflectSingle reflectSingle;
    private String content="";

    public void setSelectItem(int n) {
        m_nSelectItem=n;
    }

    /**
     * Exceptions are swallowed, so a failed inflater only surfaces when getView tries to inflate a
     * row.
     */
    public ReflectSingleListAdapt(Activity context, List<ReflectSingle> list) {
        try {
            m_thisContext = context;
            mList = list;
            m_layInflater = LayoutInflater.from(context);
        }catch (Exception e){}
    }

    /**
     * Replaces the list reference only; call notifyDataSetChanged afterwards to redraw.
     */
    public void setList(ArrayList<ReflectSingle> list) {
        mList=list;
    }

    /**
     * Zero rows while the list is null.
     */
    @Override
    public int getCount() {
        try{
            if(mList!=null){
                return mList.size();
            }
        }catch (Exception e){}
        return 0;
    }

    /**
     * Null for a missing list or an out-of-range position, since the exception from get is caught.
     */
    @Override
    public Object getItem(int position) {
        try{
            if(mList!=null){
                return mList.get(position);
            }
        }catch (Exception e){}
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled rows come back with their holder in the tag, and new rows are inflated and tagged
     * before both texts are written.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try{
            ItemHolder holder=null;
            if(convertView!=null){
                holder =(ItemHolder)convertView.getTag();
            }
            else {
                convertView = m_layInflater.inflate(R.layout.item_single_txt,null);

                holder = new ItemHolder();
                holder.setM_txtName((TextView)convertView.findViewById(R.id.txtTitle));
                holder.setM_txtContent((TextView)convertView.findViewById(R.id.txtContent));
                convertView.setTag(holder);
            }

            reflectSingle=new ReflectSingle();
            reflectSingle=mList.get(position);

            //标题
            if(MyUtils.Str_empty(reflectSingle.getTitle())){
                holder.getM_txtName().setText(reflectSingle.getTitle());
            }else {
                // Clearing the text, instead of skipping the call, keeps a recycled row from
                // showing the previous entry's title.
                holder.getM_txtName().setText("");
            }
            //内容
            if (MyUtils.Str_empty(reflectSingle.getContent())){
                holder.getM_txtContent().setText(reflectSingle.getContent());
            }else {
                // Same reason for the content line.
                holder.getM_txtContent().setText("");
            }

        }catch (Exception e){
            // Errors are only printed, and the row is returned as far as it was filled.
            e.printStackTrace();
        }
        return convertView;
    }

    private class ItemHolder{
        private TextView m_txtName=null;
        private TextView m_txtContent=null;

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
    }
}
