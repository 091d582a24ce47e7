/*
 * Feeds a list view with rows of Shoplist entries, each showing the merchant name and the creation
 * value without its last three characters. getView inflates a row once, keeps its three text views
 * in an ItemHolder stored as the row's tag, and rebinds them from the list on each call. Unlike
 * the left adapter, it attaches no click handlers.
 */
package com.valdador.anzhen.main.reported.shop.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportedShopRightAdapt extends BaseAdapter {

	private final String TAG="ReportedShopRightAdapt";
	private int m_nSelectItem = -1;	
	private List<Shoplist> mList=null;
	private LayoutInflater m_layInflater=null;
	private Activity m_thisContext;
	private Shoplist shoplist;
	private String content="";
	
	public ReportedShopRightAdapt(Activity context, List<Shoplist> list){
		try{
			m_thisContext = context;
			mList = list;
			m_layInflater = LayoutInflater.from(context);
		}catch (Exception e) {
		}
	}
	
	public void setSelectItem(int n)
	{
		m_nSelectItem = n;
	}
	
	/**
	 * Only replaces the reference; the adapter must be notified before the list view shows the new
	 * rows.
	 */
	public void setList(ArrayList<Shoplist> list)
	{
		mList = list;		
	}
	
	@Override
	public int getCount() {
		try{
			if (mList!=null)
			{
				return mList.size();
			}
		}catch (Exception e) {
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {

		try{
			// Null comes back when no list is set or the position is out of range, because the
			// error from get is caught.
			if (mList!=null)
			{
				return mList.get(position);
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
			if (convertView!=null)
			{
				holder  = (ItemHolder) convertView.getTag();
			}
			else
			{
				convertView = m_layInflater.inflate(R.layout.item_transaction_my, null);
				holder = new ItemHolder();
				holder.setTxtTitle((TextView) convertView.findViewById(R.id.txtTitle));
				holder.setTxtContent((TextView) convertView.findViewById(R.id.txtContent));
				holder.setTxtRed((TextView) convertView.findViewById(R.id.txtRed));
				convertView.setTag(holder);
			}
			
			shoplist = new Shoplist();
			shoplist =  mList.get(position);
			if (MyUtils.Str_empty(shoplist.getMerchantName()))
			{		
				holder.getTxtTitle().setText(shoplist.getMerchantName());
			}
			else
			{
				holder.getTxtTitle().setText("");
			}
			// Drops the last three characters, so a 10-character value shows its first 7. A value
			// shorter than three characters throws, and the catch below then skips hiding the red
			// marker.
			if (MyUtils.Str_empty(shoplist.getCreateDt()))
			{		
				holder.getTxtContent().setText(shoplist.getCreateDt().substring(0, shoplist.getCreateDt().length()-3));
			}
			else
			{
				holder.getTxtContent().setText("");
			}
			// Hidden on every bind; INVISIBLE keeps the space the view takes in the layout, unlike
			// GONE.
			holder.getTxtRed().setVisibility(View.INVISIBLE);
			
		}catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
	private class ItemHolder {		
		private TextView txtTitle = null;		
		private TextView txtContent = null;
		private TextView txtRed = null;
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
		public TextView getTxtRed() {
			return txtRed;
		}
		public void setTxtRed(TextView txtRed) {
			this.txtRed = txtRed;
		}
	}
}
