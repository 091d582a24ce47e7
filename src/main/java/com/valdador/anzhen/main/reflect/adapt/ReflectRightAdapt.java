/*
 * ReflectRightAdapt fills a list of report rows from ReflectList entries. Each row is inflated
 * from item_reflect_list_right and shows a title, a date line and a right-hand label. getView
 * writes the title and the date, leaving either blank when MyUtils.Str_empty rejects it. It styles
 * the right label from the isEvaluate string, where "FALSE" and "TRUE" select two sets of text and
 * colours. Taps on the right label and on the whole row go to the right and all listeners with the
 * row position. A left listener can also be registered and cleared.
 */
package com.valdador.anzhen.main.reflect.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报列表，右侧图标Adpt
 * */

public class ReflectRightAdapt extends BaseAdapter {

    private final String TAG="ReflectRightAdapt";
    private int m_nSelectItem=-1;
    /**
     * Starts null; getCount then reports zero rows until a list is supplied.
     */
    private List<ReflectList> reflectListList=null;
    private Activity m_thisContext;
    private LayoutInflater m_layInflater=null;
    /**
     * Scratch reference to the entry being bound; each getView call overwrites it.
     */
    private ReflectList reflectList;
    private String content="";

    //右侧监听
    private OnRightClickListener m_RightClickListener;
    /**
     * Receives the position of the row whose right label was tapped.
     */
    public interface  OnRightClickListener{
        void onClick(int index);
    }
    //左侧监听
    private OnLeftClickListener m_LeftClickListener;
    public interface  OnLeftClickListener{
        void onClick(int index);
    }
    //全部监听
    private OnAllClickListener m_AllClickListener;
    /**
     * Receives the position of the row whose LineAll layout was tapped.
     */
    public interface  OnAllClickListener{
        void onClick(int index);
    }

    public void setSelectItem(int n) {
        m_nSelectItem=n;
    }

    /**
     * Exceptions are swallowed here, so a failed inflater lookup shows up only later, when getView
     * tries to inflate and lands in its catch block.
     */
    public ReflectRightAdapt(Activity context, List<ReflectList> list) {
        try {
            m_thisContext = context;
            reflectListList = list;
            m_layInflater = LayoutInflater.from(context);
        }catch (Exception e){}
    }

    /**
     * Replaces the list without notifying; follow with notifyDataSetChanged so the list redraws.
     */
    public void setList(ArrayList<ReflectList> list) {
        reflectListList=list;
    }

    /**
     * A null list gives zero rows.
     */
    @Override
    public int getCount() {
        try{
            if(reflectListList!=null){
                return reflectListList.size();
            }
        }catch (Exception e){}
        return 0;
    }

    /**
     * Null when no list is set or the position is out of range, since the exception from get is
     * caught.
     */
    @Override
    public Object getItem(int position) {
        try{
            if(reflectListList!=null){
                return reflectListList.get(position);
            }
        }catch (Exception e){}
        return null;
    }

    /**
     * Row ids are positions, so they change as entries move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled row through its tagged holder, or inflates and tags a new one, then writes
     * the entry's title, date and right label. It also installs fresh listeners that carry this
     * position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try{
            ItemHolder holder=null;
            if(convertView!=null){
                holder =(ItemHolder)convertView.getTag();
            }
            else {
                convertView = m_layInflater.inflate(R.layout.item_reflect_list_right,null);

                holder = new ItemHolder();

                holder.setM_txtName((TextView)convertView.findViewById(R.id.txtTitle));
                holder.setM_txtContent((TextView)convertView.findViewById(R.id.txtContent));
                holder.setM_LineAll((LinearLayout)convertView.findViewById(R.id.LineAll));
                holder.setM_txtRight((TextView)convertView.findViewById(R.id.txtRight));

                // The tag lets the recycled-row branch above recover the four views without
                // looking them up again.
                convertView.setTag(holder);
            }

            reflectList=new ReflectList();
            reflectList=reflectListList.get(position);

            //问题标题
            if(MyUtils.Str_empty(reflectList.getTitle())){
                holder.getM_txtName().setText(reflectList.getTitle());
            }else {
                // An empty string is set rather than skipping the call, so a recycled row does not
                // keep the previous row's title.
                holder.getM_txtName().setText("");
            }
            //上报时间
            if (MyUtils.Str_empty(reflectList.getReflectDt())){
                // The raw reflectDt string is passed to TimeUtil.subStrTime together with 10, and
                // the result becomes the date text.
                holder.getM_txtContent().setText(TimeUtil.subStrTime(reflectList.getReflectDt(),10));
            }else {
                holder.getM_txtContent().setText("");
            }
            //是否评论
            if (MyUtils.Str_empty(reflectList.getIsEvaluate())){
                // Matching is exact and case-sensitive. Any other value, or one that Str_empty
                // rejects, leaves the label's text and colours untouched, so a recycled row keeps
                // those of the row it showed before.
                switch (reflectList.getIsEvaluate()){
                    case "FALSE":
                        // Colours come from the activity's resources on each bind; white text is
                        // shared by both states, and only the background and text differ.
                        holder.getM_txtRight().setTextColor(m_thisContext.getResources().getColor(R.color.app_white));
                        holder.getM_txtRight().setBackgroundColor(m_thisContext.getResources().getColor(R.color.blue_color));
                        holder.getM_txtRight().setText("立即评价");
                        break;
                    case "TRUE":
                        holder.getM_txtRight().setTextColor(m_thisContext.getResources().getColor(R.color.app_white));
                        holder.getM_txtRight().setBackgroundColor(m_thisContext.getResources().getColor(R.color.gray_color_line));
                        holder.getM_txtRight().setText("已评价");
                        break;
                }
            }

            // Both listeners capture this bind's position, so a recycled row reports the entry it
            // currently shows.
            holder.getM_txtRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (m_RightClickListener !=null){
                        m_RightClickListener.onClick(position);
                    }
                }
            });
            holder.getM_LineAll().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(m_AllClickListener !=null){
                        m_AllClickListener.onClick(position);
                    }
                }
            });

        }catch (Exception e){
            // Binding errors are only printed, and the row is returned as far as it was filled.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * View holder kept as each row's tag, caching the title, date, right label and whole-row
     * layout.
     */
    private class ItemHolder{
        private TextView m_txtName=null;
        private TextView m_txtContent=null;
        private TextView m_txtRight=null;
        private LinearLayout m_LineAll=null;

        public LinearLayout getM_LineAll() {
            return m_LineAll;
        }

        public void setM_LineAll(LinearLayout m_LineAll) {
            this.m_LineAll = m_LineAll;
        }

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

    //设置点击事件
    public void setOnAllClickListener(OnAllClickListener m_AllClickListener){
        this.m_AllClickListener=m_AllClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener m_RightClickListener){
        this.m_RightClickListener=m_RightClickListener;
    }

    public void setOnLeftClickListener(OnLeftClickListener m_LeftClickListener){
        this.m_LeftClickListener=m_LeftClickListener;
    }
    //销毁接口
    public void removeClickListener(){
        // Clears all three listeners, so every tap on these rows does nothing until new ones are
        // set.
        m_RightClickListener=null;
        m_AllClickListener=null;
        m_LeftClickListener=null;
    }
}
