/*
 * ReflectPhotoAdapt fills a grid of photo cells from a list of ReflectPhoto entries. Each cell is
 * inflated from item_add_img_grid and holds an image, a delete label and an add label. getView
 * binds one entry per call. Entries whose path passes MyUtils.Str_empty show their picture and the
 * delete label; the others show either the add label or nothing, depending on isbShow. Taps on the
 * three views are passed on, with the row position, to whichever of the three listeners the caller
 * registered, and a listener left null makes its tap do nothing. The list is held by reference, so
 * the caller's edits show only after the adapter is told to redraw.
 */
package com.valdador.anzhen.main.reflect.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectPhoto;
import com.valdador.anzhen.util.MyUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上报问题，编辑界面，上传图片适配器
 * */

public class ReflectPhotoAdapt extends BaseAdapter {

    private final String TAG="ReflectPhotoAdapt";
    private int m_nSelectItem=-1;
    private List<ReflectPhoto> reflectPhotoList;
    /**
     * Used by Picasso.with on every bind, and in the constructor to build the inflater.
     */
    private Activity m_thisContext;
    private LayoutInflater m_layInflater=null;
    /**
     * Scratch reference to the entry being bound; each getView call overwrites it, so after a
     * layout pass it holds the last row bound, not any selected row.
     */
    private ReflectPhoto reflectPhoto;
    private String content="";

    //图片按钮监听
    private OnImgClickListener m_ImgClickListener;
    /**
     * Receives the position of the row whose image was tapped.
     */
    public  interface  OnImgClickListener{
        void onClick(int index);
    }

    //删除按钮监听
    private OnRightClickListener m_RightClickListener;
    /**
     * Fired by the delete label; the index is the position captured when that cell was last bound.
     */
    public  interface  OnRightClickListener{
        void onClick(int index);
    }

    //点击获取图片按钮 监听
    private OnAllClickListener m_AllClickListener;
    /**
     * Fired by the add label, which is visible only on placeholder rows whose isbShow is true.
     */
    public  interface  OnAllClickListener{
        void onClick(int index);
    }

    public void setSelectItem(int n) {
        m_nSelectItem=n;
    }

    /**
     * Any exception here is swallowed. If LayoutInflater.from fails, m_layInflater stays null, and
     * the first getView call that has to inflate a cell ends in the catch block there.
     */
    public ReflectPhotoAdapt(Activity context, List<ReflectPhoto> list) {
        try {
            m_thisContext = context;
            reflectPhotoList = list;
            m_layInflater = LayoutInflater.from(context);
        }catch (Exception e){}
    }

    /**
     * Swaps the backing list without notifying the grid; call notifyDataSetChanged afterwards so
     * getCount and getView are asked again.
     */
    public void setList(ArrayList<ReflectPhoto> list) {
        reflectPhotoList=list;
    }

    /**
     * A null list counts as zero cells.
     */
    @Override
    public int getCount() {
        try{
            if(reflectPhotoList!=null){
                return reflectPhotoList.size();
            }
        }catch (Exception e){}
        return 0;
    }

    /**
     * Returns null when the list is null, or when position is out of range, because the
     * IndexOutOfBoundsException from get is caught.
     */
    @Override
    public Object getItem(int position) {
        try{
            if(reflectPhotoList!=null){
                return reflectPhotoList.get(position);
            }
        }catch (Exception e){}
        return null;
    }

    /**
     * The id is just the position, so it shifts when entries are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled cell when one is passed in, reading its holder from the tag; otherwise it
     * inflates a new cell and caches its children in a holder. Because cells are recycled, each
     * branch below sets the visibility of all three children and replaces all three listeners.
     * That way nothing from the cell's previous row carries over.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try{
            ItemHolder holder=null;
            if(convertView!=null){
                holder =(ItemHolder)convertView.getTag();
            }
            else {
                convertView = m_layInflater.inflate(R.layout.item_add_img_grid,null);

                holder = new ItemHolder();

                holder.setImageView((ImageView)convertView.findViewById(R.id.img_image));
                holder.setM_layItem((LinearLayout)convertView.findViewById(R.id.LineAll));
                holder.setTxtDelete((TextView)convertView.findViewById(R.id.txt_delete));
                holder.setTxtImgAdd((TextView)convertView.findViewById(R.id.textImgAdd));

                // The tag is what lets the recycled-cell branch above find these children again
                // without calling findViewById.
                convertView.setTag(holder);
            }

            reflectPhoto=new ReflectPhoto();
            reflectPhoto=reflectPhotoList.get(position);

            // Entries whose path Str_empty accepts are shown as photos. If Bmp_empty accepts the
            // entry's bitmap, that bitmap is shown directly; otherwise Picasso decodes the file at
            // the path.
            if(MyUtils.Str_empty(reflectPhoto.getPath())){
                if (MyUtils.Bmp_empty(reflectPhoto.getBitmap())){
                    // Cancelling first stops an earlier Picasso load into this recycled view,
                    // started for another row, from finishing later and replacing the bitmap set
                    // here.
                    Picasso.with(m_thisContext).cancelRequest(holder.getImageView());
                    holder.getImageView().setImageBitmap(reflectPhoto.getBitmap());
                }else {
                    // Picasso loads asynchronously and binds the request to the view, so a later
                    // load into the same view replaces this one.
                    Picasso.with(m_thisContext).load(new File(reflectPhoto.getPath())).into(holder.getImageView());
                }

                holder.getImageView().setVisibility(View.VISIBLE);
                holder.getTxtDelete().setVisibility(View.VISIBLE);
                holder.getTxtImgAdd().setVisibility(View.GONE);
            }else{
                // Entries whose path Str_empty rejects become placeholders: isbShow true shows
                // only the add label, and false hides all three children.
                if(reflectPhoto.isbShow()){
                    holder.getTxtImgAdd().setVisibility(View.VISIBLE);
                    holder.getImageView().setVisibility(View.GONE);
                    holder.getTxtDelete().setVisibility(View.GONE);
                }else {
                    holder.getTxtImgAdd().setVisibility(View.GONE);
                    holder.getImageView().setVisibility(View.GONE);
                    holder.getTxtDelete().setVisibility(View.GONE);
                }
            }

            // Each listener captures the final position of this bind, so a recycled cell reports
            // the row it shows now rather than the one it was created for.
            holder.getTxtDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (m_RightClickListener !=null){
                        m_RightClickListener.onClick(position);
                    }
                }
            });
            holder.getTxtImgAdd().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(m_AllClickListener !=null){
                        m_AllClickListener.onClick(position);
                    }
                }
            });
            holder.getImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(m_ImgClickListener !=null){
                        m_ImgClickListener.onClick(position);
                    }
                }
            });

        }catch (Exception e){
            // Any failure while binding is only printed. The cell is still returned, possibly only
            // partly bound, or null if inflation itself failed.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * View holder stored as each cell's tag, so rebinding a recycled cell skips the view lookups.
     */
    private class ItemHolder{

        private ImageView imageView=null;
        private LinearLayout m_layItem=null;
        private TextView txtDelete=null;
        private TextView txtImgAdd=null;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public LinearLayout getM_layItem() {
            return m_layItem;
        }

        public void setM_layItem(LinearLayout m_layItem) {
            this.m_layItem = m_layItem;
        }

        public TextView getTxtDelete() {
            return txtDelete;
        }

        public void setTxtDelete(TextView txtDelete) {
            this.txtDelete = txtDelete;
        }

        public TextView getTxtImgAdd() {
            return txtImgAdd;
        }

        public void setTxtImgAdd(TextView txtImgAdd) {
            this.txtImgAdd = txtImgAdd;
        }
    }

    /**
     *imagView点击事件
     */
    public void setOnImgClickListener(OnImgClickListener m_ImgClickListener) {
        this.m_ImgClickListener = m_ImgClickListener;
    }
    /**
     *整个点击获取图片，事件
     */
    public void setOnAllClickListener(OnAllClickListener m_AllClickListener){
        this.m_AllClickListener=m_AllClickListener;
    }
    /**
     *txtDelete，删除相片事件
     */
    public void setOnRightClickListener(OnRightClickListener m_RightClickListener){
        this.m_RightClickListener=m_RightClickListener;
    }

    /**
     * 移除删除和获取图片的点击事件
     * */
    public void removeClickListener(){
        // Only the delete and add listeners are cleared; taps on the image still reach
        // m_ImgClickListener if one was set.
        m_RightClickListener=null;
        m_AllClickListener=null;
    }
}
