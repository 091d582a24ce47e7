/*
 * Feeds a list view with rows of Shoplist entries, each showing the merchant name and the creation
 * value without its last three characters. getView inflates a row once and keeps its views in an
 * ItemHolder stored as the row's tag. On every call it binds the entry at that position and
 * attaches three click handlers that pass the position to whichever listener the caller
 * registered. Listeners are read at click time, so they can be set, or cleared with
 * removeClickListener, at any point.
 */
package com.valdador.anzhen.main.reported.shop.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportedShopLeftAdapt extends BaseAdapter{

	private final String TAG="ReportedShopLeftAdapt";
	private int m_nSelectItem = -1;	
	private List<Shoplist> shoplistList=null;
	private LayoutInflater m_layInflater=null;
	private Activity m_thisContext;
	private Shoplist shoplist;
	private String content="";
	private OnRightClickListener m_RightClickListener;
	private OnLeftClickListener m_LeftClickListener;
	private OnAllClickListener m_AllClickListener;

	/**
	 * Keeps the caller's list by reference, not as a copy, and takes the inflater from the given
	 * activity.
	 */
	public ReportedShopLeftAdapt(Activity context, List<Shoplist> list){
		try{
			m_thisContext = context;
			shoplistList = list;
			m_layInflater = LayoutInflater.from(context);
		}catch (Exception e) {
		}
	}
	
	public void setSelectItem(int n)
	{
		m_nSelectItem = n;
	}
	
	/**
	 * Only swaps the reference; the adapter must be notified before the list view shows the new
	 * rows.
	 */
	public void setList(ArrayList<Shoplist> list)
	{
		shoplistList = list;		
	}
	
	@Override
	public int getCount() {
		// Reports zero rows while no list is set, so the list view draws nothing instead of
		// failing.
		try{
			if (shoplistList!=null)
			{
				return shoplistList.size();
			}
		}catch (Exception e) {
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {

		// Returns null when no list is set or when get throws, for example for a position past the
		// end.
		try{
			if (shoplistList!=null)
			{
				return shoplistList.get(position);
			}
		}catch (Exception e) {
		}
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		
	
		ItemHolder holder = null;
		
		try{
			// A recycled row already carries its ItemHolder as its tag, so the findViewById
			// lookups run only once per inflated row.
			if (convertView!=null)
			{
				holder  = (ItemHolder) convertView.getTag();
			}
			else
			{
				convertView = m_layInflater.inflate(R.layout.item_reflect_list_left, null);
				holder = new ItemHolder();
				holder.setM_txtName((TextView) convertView.findViewById(R.id.txtTitle));
				holder.setM_txtContent((TextView) convertView.findViewById(R.id.txtContent));
				holder.setM_ReyAll((RelativeLayout) convertView.findViewById(R.id.Rey_All));
				holder.setM_LineAll((LinearLayout) convertView.findViewById(R.id.LineAll));
				holder.setM_txtRightOne((LinearLayout) convertView.findViewById(R.id.txtRightOne));
				holder.setM_txtRightTwo((LinearLayout) convertView.findViewById(R.id.txtRightTwo));
				convertView.setTag(holder);
			}
			
			shoplist = new Shoplist();
			shoplist =  shoplistList.get(position);
			// Text is written only when MyUtils.Str_empty returns true. Otherwise the text is
			// cleared, so a recycled row does not keep the text of the item it showed before.
			if (MyUtils.Str_empty(shoplist.getMerchantName()))
			{		
				holder.getM_txtName().setText(shoplist.getMerchantName());
			}
			else
			{
				holder.getM_txtName().setText("");
			}
			// The creation value is shown without its last three characters, so a 10-character
			// value keeps its first 7. A value shorter than three characters makes substring
			// throw, and the catch below then skips the click handlers for this row.
			if (MyUtils.Str_empty(shoplist.getCreateDt()))
			{		
				holder.getM_txtContent().setText(shoplist.getCreateDt().substring(0, shoplist.getCreateDt().length()-3));
			}
			else
			{
				holder.getM_txtContent().setText("");
			}
			
			// Handlers are set again on every bind so that a recycled row reports its current
			// position, not the one it was built for. The first right-side view forwards to the
			// left listener.
			holder.getM_txtRightOne().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(m_LeftClickListener!=null)
					{
						m_LeftClickListener.onClick(position);
					}
				}
			});
			
			holder.getM_txtRightTwo().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(m_RightClickListener!=null)
					{
						m_RightClickListener.onClick(position);
					}
				}
			});
			
			// A tap on the row container goes to the all-items listener; a click before a listener
			// is registered does nothing.
			holder.getM_LineAll().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(m_AllClickListener!=null)
					{
						m_AllClickListener.onClick(position);
					}
				}
			});
			
		}catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
	
	
	public void setOnAllClickListener(OnAllClickListener clickListener) {
		m_AllClickListener = clickListener;
	}
	
	public void setOnRightClickListener(OnRightClickListener clickListener) {
		m_RightClickListener =  clickListener;
	}
	
	public void setOnLeftClickListener(OnLeftClickListener clickListener) {
		m_LeftClickListener =  clickListener;
	}
	
	/**
	 * Rows keep their handlers, which then find null and ignore clicks.
	 */
	public void removeClickListener() {
		m_RightClickListener =  null;
		m_AllClickListener = null;
		m_LeftClickListener = null;
	}
	
	//全部
	public interface OnAllClickListener { 
		public void onClick(int position);
	}
	
	public interface OnRightClickListener {
		public void onClick(int position);
	}
	
	public interface OnLeftClickListener {
		public void onClick(int position);
	}
	/**
	 * Caches the views of one inflated row so that getView can reuse them through the row's tag.
	 */
	private class ItemHolder {		
		private TextView m_txtName = null;		
		private TextView m_txtContent = null;
		private LinearLayout m_txtRightOne=null;
		private LinearLayout m_txtRightTwo=null;
		private RelativeLayout m_ReyAll=null; 
		private LinearLayout m_LineAll = null;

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
		public LinearLayout getM_txtRightOne() {
			return m_txtRightOne;
		}
		public void setM_txtRightOne(LinearLayout m_txtRightOne) {
			this.m_txtRightOne = m_txtRightOne;
		}
		public LinearLayout getM_txtRightTwo() {
			return m_txtRightTwo;
		}
		public void setM_txtRightTwo(LinearLayout m_txtRightTwo) {
			this.m_txtRightTwo = m_txtRightTwo;
		}
		public RelativeLayout getM_ReyAll() {
			return m_ReyAll;
		}
		public void setM_ReyAll(RelativeLayout m_ReyAll) {
			this.m_ReyAll = m_ReyAll;
		}
	}
}
