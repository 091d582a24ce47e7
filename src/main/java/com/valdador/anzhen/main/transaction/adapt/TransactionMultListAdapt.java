/*
 * Binds a list of ReflectProcesses to rows that each show three fixed title labels beside the
 * item's assigned user name, finish time and remark, plus a grid of the item's process pictures.
 * getView reuses recycled rows through an ItemHolder kept in the view tag. It builds a
 * ShowGridImgAdapt over entries whose path is the "ImgHead" address prefix followed by each
 * picture's file path, and it hides the grid when the item has no pictures. Tapping a grid cell
 * starts MyNewImgActivity with the row's bare file paths and the tapped picture's place among
 * them.
 */
package com.valdador.anzhen.main.transaction.adapt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reflect.Comm.UpdataUserReflect;
import com.valdador.anzhen.main.showImg.Comm.ImgPath;
import com.valdador.anzhen.main.showImg.Comm.ShowImgComm;
import com.valdador.anzhen.main.showImg.MyNewImgActivity;
import com.valdador.anzhen.main.showImg.adapt.ShowGridImgAdapt;
import com.valdador.anzhen.main.transaction.comm.ReflectProcesses;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionMultListAdapt extends BaseAdapter {

	private final String TAG = "TransactionMultListAdapt";
	private int m_nSelectItem = -1;
	private List<ReflectProcesses> mList = null;
	private LayoutInflater m_layInflater = null;
	private Activity m_thisContext = null;
	private ReflectProcesses reflectProcesses;
	private String content = "";
	private ShowGridImgAdapt adapt;
	
	private List<ShowImgComm> list = new ArrayList<ShowImgComm>();
	private List<String> stringList = new ArrayList<String>();
	private ImgPath imgPath;

	/**
	 * Keeps the caller's list by reference, so later changes to it show once the list view
	 * redraws; an exception while getting the inflater is printed and leaves m_layInflater null.
	 */
	public TransactionMultListAdapt(Activity context,List<ReflectProcesses> rList) {
		try {
			m_thisContext = context;
			mList = rList;
			m_layInflater = LayoutInflater.from(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSelectItem(int n) {
		m_nSelectItem = n;
	}
	
	/**
	 * Only mList is replaced; getView takes each row's browse paths from it. No refresh is
	 * triggered here.
	 */
	public void setList(ArrayList<ReflectProcesses> list){
		mList = list;
	}
	


	@Override
	public int getCount() {
		// A null list counts as empty, so no rows appear until a list is supplied.
		try {
			if (mList != null) {
				return mList.size();
			}
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list; an index outside the list throws inside the try and also
		// yields null.
		try {
			if (mList != null) {
				return mList.get(position);
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids follow positions and change when the list is
		// replaced or reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
    {
		// Recycled rows carry the ItemHolder stored in their tag when first inflated, so
		// findViewById runs once per inflated row rather than on every bind.
		final ItemHolder holder;
    	try{
	    	if (convertView != null) {
	    	    holder = (ItemHolder) convertView.getTag();
        } else {
	            convertView = m_layInflater.inflate(R.layout.item_mult_txt, null);
	            holder = new ItemHolder();
            
            holder.setM_txtContent1((TextView) convertView.findViewById(R.id.txtContent1));
            holder.setM_txtTitle1((TextView) convertView.findViewById(R.id.txtTitle1));
            holder.setM_txtContent2((TextView) convertView.findViewById(R.id.txtContent2));
            holder.setM_txtTitle2((TextView) convertView.findViewById(R.id.txtTitle2));
            holder.setM_txtContent3((TextView) convertView.findViewById(R.id.txtContent3));
            holder.setM_txtTitle3((TextView) convertView.findViewById(R.id.txtTitle3));
            holder.setMgvTransactionItem((GridView) convertView.findViewById(R.id.mgv_transaction_item));
	            convertView.setTag(holder);
	        }
	    	
	    	 reflectProcesses = new ReflectProcesses();
	    	 // A null list or out-of-range position throws here, and the outer catch returns the
	    	 // view without this row's data.
	    	 reflectProcesses = mList.get(position);
	    	 
	    	 holder.getM_txtTitle1().setText("审批领导:");
	    	 holder.getM_txtTitle2().setText("审批时间:");
	    	 holder.getM_txtTitle3().setText("审批意见:");
	    	 
	    	 if(MyUtils.Str_empty(reflectProcesses.getAssignUserName())){
	    		 holder.getM_txtContent1().setText(reflectProcesses.getAssignUserName());
	    	 }else{
	    		 holder.getM_txtContent1().setText(reflectProcesses.getAssignUserName());
	    	 }
	    	 
	    	 if(MyUtils.Str_empty(reflectProcesses.getFinishDt())){
	    		 holder.getM_txtContent2().setText(reflectProcesses.getFinishDt());
	    	 }else{
	    		 holder.getM_txtContent2().setText(reflectProcesses.getFinishDt());
	    	 }
	    	 
	    	 if (MyUtils.Str_empty(reflectProcesses.getRemark())) {
	    		 holder.getM_txtContent3().setText(reflectProcesses.getRemark());
	    	 }else{
	    		 holder.getM_txtContent3().setText(reflectProcesses.getRemark());
	    	 }
	    	 
	    	 // The fields list and stringList are replaced on each bind, so they only ever hold
	    	 // the row bound last; the grid and click handler below work from the new objects made
	    	 // here.
	    	 list = new ArrayList<ShowImgComm>();
	    	 stringList = new ArrayList<String>();
	    	 // The listener captures rowPaths and browseIndex rather than the fields, so each row
	    	 // keeps its own lists after later binds replace the fields.
	    	 final List<String> rowPaths = stringList;
	    	 final List<Integer> browseIndex = new ArrayList<Integer>();
	    	 if (reflectProcesses.getProcessPictures() != null && reflectProcesses.getProcessPictures().size() != 0) {
	    		 // VISIBLE is set again because a recycled row may have had its grid hidden for an
	    		 // item without pictures.
	    		 holder.getMgvTransactionItem().setVisibility(View.VISIBLE);
	    		 for (int i = 0; i < reflectProcesses.getProcessPictures().size(); i++) {
	    			 UpdataUserReflect reflect = reflectProcesses
                             .getProcessPictures().get(i);
	    			 ShowImgComm showImgComm = new ShowImgComm();
	    			 // The grid entry gets the full address with the "ImgHead" prefix, while
	    			 // rowPaths keeps the bare file path.
	    			 showImgComm.setPath(AddressManager.get("ImgHead")
                             + reflect.getFilePath());
	    			 // Records, before the path is added, how many non-empty paths precede this
	    			 // picture. For paths "a", "", "b" this gives [0, 1, 1] with rowPaths ["a",
	    			 // "b"], so grid cells 0, 1 and 2 open at indexes 0, 1 and 1.
	    			 browseIndex.add(stringList.size());
	    			 if (!"".equals(reflect.getFilePath())) {
	    				 // A picture with an empty file path still gets a grid cell but adds
	    				 // nothing to rowPaths.
	    				 stringList.add(reflect.getFilePath());
	    			 }
	    			 list.add(showImgComm);
	    		 }
	    		 // A new grid adapter is built on every bind from this row's entries, replacing
	    		 // what a recycled row's grid showed.
	    		 adapt = new ShowGridImgAdapt(m_thisContext, list);
	    		 holder.getMgvTransactionItem().setAdapter(adapt);
	    	 }else{
	    		 holder.getMgvTransactionItem().setVisibility(View.GONE);
	    	 }
	    		 
	    	// 九宫格的点击事件
	    	 holder.getMgvTransactionItem()
			 .setOnItemClickListener(new AdapterView.OnItemClickListener() {
					 @Override
					 public void onItemClick(AdapterView<?> parent,
							 View view, int position2, long id) {
				    		ImgPath imgPath = new ImgPath();
				    		// rowPaths holds this row's browse paths, and position2 is the tapped
				    		// picture's grid index, mapped to its place in rowPaths. The index is
				    		// sent as a string under "m_position".
				    		imgPath.setImgPathList(rowPaths);
		    				// The intent is started from the hosting Activity, so it runs in that
		    				// Activity's task.
		    				Intent intent = new Intent(m_thisContext,MyNewImgActivity.class);
							 Bundle bundle = new Bundle();
							 bundle.putSerializable("imgPath", imgPath);
							 bundle.putString("m_position", String.valueOf(browseIndex.get(position2)));
							 intent.putExtras(bundle);
							 m_thisContext.startActivity(intent);
					 }
	    	 });
    	} catch(Exception e)
    	{
    	    // Any failure while binding is printed and the row is still returned, possibly only
    	    // partly filled in.
    	    e.printStackTrace();
    	}
    	
        return convertView;
    }

    /**
     * Holds one row's looked-up views; instances are created in getView and live only as view
     * tags.
     */
    private class ItemHolder {
        private TextView m_txtTitle1 = null;
        private TextView m_txtContent1 = null;
        private TextView m_txtTitle2 = null;
        private TextView m_txtContent2 = null;
        private TextView m_txtTitle3 = null;
        private TextView m_txtContent3 = null;
        
        private GridView mgvTransactionItem = null;

		public TextView getM_txtTitle1() {
			return m_txtTitle1;
		}
		public void setM_txtTitle1(TextView m_txtTitle1) {
			this.m_txtTitle1 = m_txtTitle1;
		}
		public TextView getM_txtContent1() {
			return m_txtContent1;
		}
		public void setM_txtContent1(TextView m_txtContent1) {
			this.m_txtContent1 = m_txtContent1;
		}
		public TextView getM_txtTitle2() {
			return m_txtTitle2;
		}
		public void setM_txtTitle2(TextView m_txtTitle2) {
			this.m_txtTitle2 = m_txtTitle2;
		}
		public TextView getM_txtContent2() {
			return m_txtContent2;
		}
		public void setM_txtContent2(TextView m_txtContent2) {
			this.m_txtContent2 = m_txtContent2;
		}
		public TextView getM_txtTitle3() {
			return m_txtTitle3;
		}
		public void setM_txtTitle3(TextView m_txtTitle3) {
			this.m_txtTitle3 = m_txtTitle3;
		}
		public TextView getM_txtContent3() {
			return m_txtContent3;
		}
		public void setM_txtContent3(TextView m_txtContent3) {
			this.m_txtContent3 = m_txtContent3;
		}
		public GridView getMgvTransactionItem() {
			return mgvTransactionItem;
		}
		public void setMgvTransactionItem(GridView mgvTransactionItem) {
			this.mgvTransactionItem = mgvTransactionItem;
		}
    }
}
