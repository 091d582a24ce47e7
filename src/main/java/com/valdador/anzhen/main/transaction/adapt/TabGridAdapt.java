/*
 * Feeds a tab grid with one cell per TabItemGrid, drawing each cell as a title and an underline.
 * The owner sets the selected position with setSelectItem and then refreshes. getView greys
 * unselected titles and hides their line, and colours the selected title and line with the item's
 * colour, or with blue_color when that colour is 0.
 */
package com.valdador.anzhen.main.transaction.adapt;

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

public class TabGridAdapt extends BaseAdapter {
    private final String TAG = "TabGridAdapt";
    private Activity m_thisContext;
    /**
     * -1 means no tab is selected, so getView draws every cell unselected.
     */
    private int m_nSelectItem = -1;
    private List<TabItemGrid> tabItemGridList = null;
    private TabItemGrid tabItemGrid;
    private LayoutInflater m_layInflater = null;

    private String content = "";

    /**
     * The list is kept by reference, so changes the caller makes to it appear after a refresh.
     */
    public TabGridAdapt(Activity context,List<TabItemGrid> list){
        try{
            m_thisContext = context;
            tabItemGridList = list;
            m_layInflater = LayoutInflater.from(context);
        } catch(Exception e){
        }
    }

    public void setSelectItem(int n){
        this.m_nSelectItem = n;
    }

    /**
     * Replaces the backing list; the grid only redraws after the caller calls
     * notifyDataSetChanged.
     */
    public void setList(ArrayList<TabItemGrid> list){
        tabItemGridList = list;
    }

    @Override
    public int getCount(){
        try{
            // A null list counts as zero cells.
            if (null != tabItemGridList){
                return tabItemGridList.size();
            }
        } catch(Exception e){
        }
        return 0;
    }

    @Override
    public Object getItem(int position){
        try{
            // An out-of-range position makes get throw, and the catch turns that into null.
            if (null != tabItemGridList){
                return tabItemGridList.get(position);
            }
        } catch(Exception e){
        }

        return null;
    }

    @Override
    public long getItemId(int position){
        // The position doubles as the id, so the two tabs built in TransactionActivity have ids 0
        // and 1.
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        try{
            ItemHolder holder = null;
            if (null != convertView){
                holder = (ItemHolder) convertView.getTag();
            } else{
                convertView = m_layInflater.inflate(R.layout.item_tab_grid,null);
                holder = new ItemHolder();

                holder.setM_txtTitle((TextView) convertView.findViewById(R.id.txtTitle));//标题
                holder.setM_txtLine((TextView) convertView.findViewById(R.id.txtLine));//底部 横线

                convertView.setTag(holder);
            }

            tabItemGrid = new TabItemGrid();
            tabItemGrid = tabItemGridList.get(position);


            // Neutral styling is applied first because a recycled cell may still show the previous
            // selected state; the branches below then override it.
            holder.getM_txtTitle().setText(tabItemGrid.getTitle());
            holder.getM_txtTitle().setTextColor(m_thisContext.getResources().getColor(R.color.search_hint_txt));
            holder.getM_txtLine().setVisibility(View.GONE);

            //判定是否被选中
            if (-1 != m_nSelectItem && m_nSelectItem == position){
                // A colour of 0 is treated as unset and falls back to blue_color; both tabs built
                // in TransactionActivity set blue_color, so they take this first branch.
                if (0 != tabItemGrid.getmColor()){
                    holder.getM_txtTitle().setText(tabItemGrid.getTitle());
                    holder.getM_txtTitle().setTextColor(tabItemGrid.getmColor());
                    holder.getM_txtLine().setBackgroundColor(tabItemGrid.getmColor());
                    holder.getM_txtLine().setVisibility(View.VISIBLE);
                } else{
                    holder.getM_txtTitle().setText(tabItemGrid.getTitle());
                    holder.getM_txtTitle().setTextColor(m_thisContext.getResources().getColor(R.color.blue_color));
                    holder.getM_txtLine().setVisibility(View.VISIBLE);
                }
            } else {
                holder.getM_txtTitle().setText(tabItemGrid.getTitle());
                holder.getM_txtTitle().setTextColor(m_thisContext.getResources().getColor(R.color.text_color_unselecter));
                holder.getM_txtLine().setVisibility(View.GONE);
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches the title and line views of one cell; it is stored as the cell's tag so recycled
     * cells skip findViewById.
     */
    private class ItemHolder{

        /**标题**/
        private TextView m_txtTitle = null;
        /**底部 横线**/
        private TextView m_txtLine = null;
        /**item layout**/
        private LinearLayout m_layItem = null;

        public TextView getM_txtTitle(){
            return m_txtTitle;
        }

        public void setM_txtTitle(TextView m_txtTitle){
            this.m_txtTitle = m_txtTitle;
        }

        public TextView getM_txtLine(){
            return m_txtLine;
        }

        public void setM_txtLine(TextView m_txtLine){
            this.m_txtLine = m_txtLine;
        }

        public LinearLayout getM_layItem(){
            return m_layItem;
        }

        public void setM_layItem(LinearLayout m_layItem){
            this.m_layItem = m_layItem;
        }

    }



}
