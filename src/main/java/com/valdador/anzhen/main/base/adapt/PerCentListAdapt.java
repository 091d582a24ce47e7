/*
 * Supplies list rows from ListPerCent entries, each row holding a title, a content text and a
 * right arrow inside a container. getView inflates a row layout only when no view is recycled and
 * stores the row's children in the view's tag. It then resets text, arrow and container visibility
 * on every call, so reused rows keep nothing from earlier items. setList replaces the list
 * reference, and the adapter does not notify observers itself.
 */
package com.valdador.anzhen.main.base.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.adaptComm.ListPerCent;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class PerCentListAdapt extends BaseAdapter {

	private final String TAG = "PerCentListAdapt";
	private int m_nSelectItem = -1;
	private Activity m_thisContext;

	private ListPerCent listPerCent;
	private List<ListPerCent> listPerCentList = null;
	private LayoutInflater m_layInflater = null;
	private String content = "";

	/**
	 * Failures are swallowed; with a null inflater, any later getView call that must inflate fails
	 * and is caught.
	 */
	public PerCentListAdapt(Activity context, List<ListPerCent> listPerCents) {
		try {
			m_thisContext = context;
			this.listPerCentList = listPerCents;
			this.m_layInflater = LayoutInflater.from(context);
		} catch (Exception e) {
		}
	}

	public void setSelectItem(int nItem) {
		m_nSelectItem = nItem;
	}

	public void setList(ArrayList<ListPerCent> listPerCents) {
		this.listPerCentList = listPerCents;
	}

	/**
	 * Hidden rows still count here, because visibility is set per row in getView, not by filtering
	 * the list.
	 */
	@Override
	public int getCount() {
		try {
			if (listPerCentList != null) {
				return listPerCentList.size();
			}
		} catch (Exception e) {
			return 0;
		}
		return 0;
	}

	/**
	 * Null for a null list or an out-of-range position, since the exception from get is caught.
	 */
	@Override
	public Object getItem(int position) {
		try {
			if (listPerCentList != null) {
				return listPerCentList.get(position);
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ItemHolder holder;
			if (!(convertView == null)) {
				holder = (ItemHolder) convertView.getTag();
			} else {
				// No parent is given, so the root layout parameters from the XML are not applied.
				convertView = m_layInflater.inflate(R.layout.item_percent_list, null);
				holder = new ItemHolder();
				holder.setLineAllList((RelativeLayout) convertView
						.findViewById(R.id.LineAllList));
				holder.setM_txtName((TextView) convertView.findViewById(R.id.txtTitle));//条目名称
				holder.setM_txtContent((TextView) convertView.findViewById(R.id.txtContent));//条目内容
				holder.setM_txtRight((TextView) convertView.findViewById(R.id.txtRightArrow));//右箭头
				
				convertView.setTag(holder);
			}
			listPerCent = new ListPerCent();
			listPerCent = listPerCentList.get(position);
			// Title and content are set only when MyUtils.Str_empty returns true. Otherwise the
			// text is cleared.
			if (MyUtils.Str_empty(listPerCent.getTitle())) {
				holder.getM_txtName().setText(listPerCent.getTitle());
			} else {
				holder.getM_txtName().setText("");
			}
			if (MyUtils.Str_empty(listPerCent.getContent())) {
				holder.getM_txtContent().setText(listPerCent.getContent());
			} else {
				holder.getM_txtContent().setText("");
			}
			// The arrow is shown only when getmRight is -1; any other value, 0 included, hides it.
			if (!(listPerCent.getmRight()==(-1))) {
				//设置右边箭头不显示
				holder.getM_txtRight().setVisibility(View.GONE);
			}else {
				//设置右边箭头显示
				holder.getM_txtRight().setVisibility(View.VISIBLE);
			}
			// A false isbShow hides the LineAllList container, but the row view itself is still
			// returned and keeps its place in the list.
			if (listPerCent.isbShow()) {
				holder.getLineAllList().setVisibility(View.VISIBLE);
			}else {
				holder.getLineAllList().setVisibility(View.GONE);
			}

		} catch (Exception e) {
			// Errors are printed and the possibly partly bound view is returned; if inflation
			// failed, that view is null.
			e.printStackTrace();
		}
		return convertView;
	}

	private class ItemHolder {
		private RelativeLayout LineAllList;
		private TextView m_txtName = null;
		private TextView m_txtContent = null;
		private TextView m_txtRight = null;

		public RelativeLayout getLineAllList() {
			return LineAllList;
		}

		public void setLineAllList(RelativeLayout lineAllList) {
			LineAllList = lineAllList;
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
}
