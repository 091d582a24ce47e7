package com.valdador.anzhen.main.transaction.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.transaction.comm.TransactionComm;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

/*****************************************************************************
 * Purpose : 待办事宜 待办列表 Adapt
 *****************************************************************************/
public class TransactionLeftListAdapt extends BaseAdapter {
    private final String TAG = "TransactionLeftListAdapt";
    private Activity m_thisContext;
    private int m_nSelectItem = -1;
    private List<TransactionComm> transactionCommList = null;
    private TransactionComm transactionComm;
    private LayoutInflater m_layInflater = null;

    private String content = "";

    public TransactionLeftListAdapt(Activity context, List<TransactionComm> list){
        try{
            m_thisContext = context;
            transactionCommList = list;
            m_layInflater = LayoutInflater.from(context);
        } catch(Exception e){
        }
    }

    public void setSelectItem(int n){
        this.m_nSelectItem = n;
    }

    /**
     * Replaces the list reference. The caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setList(ArrayList<TransactionComm> list){
        transactionCommList = list;
    }

    @Override
    public int getCount(){
        try{
            // A null list counts as empty.
            if (null != transactionCommList){
                return transactionCommList.size();
            }
        } catch(Exception e){
        }
        return 0;
    }

    @Override
    public Object getItem(int position){
        try{
            if (null != transactionCommList){
                return transactionCommList.get(position);
            }
        } catch(Exception e){
        }

        return null;
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        try{
            ItemHolder holder = null;
            if (null != convertView){
                holder = (ItemHolder) convertView.getTag();
            } else{
                convertView = m_layInflater.inflate(R.layout.item_transaction_my,null);
                holder = new ItemHolder();

                holder.setTxtTitle((TextView) convertView.findViewById(R.id.txtTitle));//标题
                holder.setTxtContent((TextView) convertView.findViewById(R.id.txtContent));//内容
                holder.setTxtHint((TextView) convertView.findViewById(R.id.txtHint));//提示
                holder.setmRed((TextView) convertView.findViewById(R.id.txtRed));//红点

                convertView.setTag(holder);
            }

            transactionComm = new TransactionComm();
            transactionComm = transactionCommList.get(position);

            //反映人名称+反映问题
            if(MyUtils.Str_empty(transactionComm.getUserReflectTitle())) {
                holder.getTxtTitle().setText(
                        transactionComm.getReflectUserName()+"："+transactionComm.getUserReflectTitle()
                );
            }else{
                holder.getTxtTitle().setText("");
            }

            //时间 去掉末尾三位
            if(MyUtils.Str_empty(transactionComm.getReflectDt())){
                // The last three characters are dropped, for example "12:30:45" becomes "12:30". A
                // value shorter than three characters makes substring throw. The outer catch then
                // skips the rest of this bind.
                holder.getTxtContent().setText(
                        transactionComm.getReflectDt().substring(0,transactionComm.getReflectDt().length()-3)
                );
            }else{
                holder.getTxtContent().setText("");
            }

            //已有天未处理
            if(MyUtils.Str_empty(transactionComm.getElapsedTime())){
                // The hint text reads "!已有N天未处理", with N being getElapsedTime as given.
                holder.getTxtHint().setText("!已有"+transactionComm.getElapsedTime()+"天未处理");

                //根据 最大、正常 时间 显示不同颜色
                try {

                    // Color bands: up to normal is green, above max is pink, anything between is
                    // yellow. For example, with normal 3 and max 7: 2 is green, 5 is yellow, 8 is
                    // pink. A non-numeric or null value throws and is caught here, so the hint
                    // text stays but its color is not changed.
                    int normalTime = Integer.valueOf(transactionComm.getLastNormalElapsedDays());//正常
                    int maxTime = Integer.valueOf(transactionComm.getLastMaxElapsedDays());//最大
                    int time = Integer.valueOf(transactionComm.getElapsedTime());//需判断时间

                    if(time<=normalTime){
                        holder.getTxtHint().setTextColor(m_thisContext.getResources().getColor(R.color.green_color));//绿色
                    }else if(time>maxTime){
                        holder.getTxtHint().setTextColor(m_thisContext.getResources().getColor(R.color.pink_color));//粉色
                    }else{
                        holder.getTxtHint().setTextColor(m_thisContext.getResources().getColor(R.color.yellow_color));//黄色
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                holder.getTxtHint().setText("");
            }

            // A switch on a null String throws NullPointerException, and the outer catch takes it.
            // Matching is case-sensitive, and any value other than "FALSE" is shown as read.
            switch (transactionComm.getIsRead()){
                case "TRUE":
                    holder.getmRed().setVisibility(View.INVISIBLE);
                    holder.getTxtTitle().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));
                    holder.getTxtContent().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));
                    break;
                case "FALSE":
                    // Unread rows show the red dot and a blue title and time.
                    holder.getmRed().setVisibility(View.VISIBLE);
                    holder.getTxtTitle().setTextColor(m_thisContext.getResources().getColor(R.color.blue_color));
                    holder.getTxtContent().setTextColor(m_thisContext.getResources().getColor(R.color.blue_color));
                    break;
                default:
                    holder.getmRed().setVisibility(View.INVISIBLE);
                    holder.getTxtTitle().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));
                    holder.getTxtContent().setTextColor(m_thisContext.getResources().getColor(R.color.text_color));
                    break;
            }


        } catch(Exception e){
            // Errors are only printed, and the partly bound view is still returned.
            e.printStackTrace();
        }

        return convertView;
    }

    private class ItemHolder{

        private TextView txtTitle = null;//标题
        private TextView txtContent = null;//内容
        private TextView txtHint = null;//紧急、警告内容
        private TextView mRed = null;//未读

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

        public TextView getTxtHint() {
            return txtHint;
        }

        public void setTxtHint(TextView txtHint) {
            this.txtHint = txtHint;
        }

        public TextView getmRed() {
            return mRed;
        }

        public void setmRed(TextView mRed) {
            this.mRed = mRed;
        }
    }



}
