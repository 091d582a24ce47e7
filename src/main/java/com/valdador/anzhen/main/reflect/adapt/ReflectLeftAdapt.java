/*
 * Fills list rows from item_reflect_list_left in the same way as ReflectCenterAdapt: it caches
 * child views in an ItemHolder tag on each row and shows each entry's title and reflectDt. It
 * leaves txtRightOne visible and wires two tap targets in getView. txtRightOne reports to the
 * left-click callback and txtRightTwo to the right-click callback. Callbacks sit in fields, are
 * checked for null only when tapped, and are cleared together by removeClickListener. Each method
 * catches its own exceptions and returns 0, null or the current convertView.
 */
package com.valdador.anzhen.main.reflect.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReflectLeftAdapt extends BaseAdapter {
	private final String TAG = "ReflectLeftAdapt";
	private int m_nSelectItem = -1;
	private List<ReflectList> reflectListList = null;
	private ReflectList reflectList;
	private LayoutInflater m_layInflater = null;
	private Activity m_thisContext;
	private String content = "";

	/**
	 * Stores the caller's list reference rather than a copy.
	 */
	public ReflectLeftAdapt(Activity activity, List<ReflectList> list) {
		try {
			m_thisContext = activity;
			reflectListList = list;
			m_layInflater = LayoutInflater.from(m_thisContext);
		} catch (Exception e) {

		}
	}

	public void setSelectItem(int selectItem) {

		m_nSelectItem = selectItem;

	}

	/**
	 * Replaces only the reference; visible rows update once the caller invokes
	 * notifyDataSetChanged.
	 */
	public void setList(ArrayList<ReflectList> list) {

		reflectListList = list;

	}

	/**
	 * A null list reports 0 rows, so the adapter can be attached before the data has loaded.
	 */
	public int getCount() {
		try {
			if (reflectListList != null) {
				return reflectListList.size();
			}
			return 0;
		} catch (Exception e) {
		}
		return 0;
	}

	/**
	 * Returns null for a null list or for an index outside the list, since the exception from
	 * List.get is caught.
	 */
	public Object getItem(int arg0) {
		try {
			if (reflectListList != null) {
				return reflectListList.get(arg0);
			}
			return null;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Ids equal positions, so they change whenever rows move.
	 */
	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(final int position, View convertView, ViewGroup arg2) {
		try {
			final ItemHolder holder;
			// Reuses the holder from a recycled row's tag; every row inflated below is tagged,
			// which keeps this cast valid.
			if (convertView != null) {
				holder = (ItemHolder) convertView.getTag();
			} else {
				// 步：把布局文件解析成View对象，从而获取里面的控件
				convertView = m_layInflater.inflate(R.layout.item_reflect_list_left, null);
				holder = new ItemHolder();
				holder.setM_txtName((TextView) convertView.findViewById(R.id.txtTitle));// 名字
				holder.setM_txtContent((TextView) convertView.findViewById(R.id.txtContent));
				holder.setM_ReyAll((RelativeLayout) convertView.findViewById(R.id.Rey_All));
				holder.setM_LineAll((LinearLayout) convertView.findViewById(R.id.LineAll));
				holder.setM_txtRightOne((LinearLayout) convertView.findViewById(R.id.txtRightOne));
				holder.setM_txtRightTwo((LinearLayout) convertView.findViewById(R.id.txtRightTwo));
				convertView.setTag(holder);
			}
			reflectList = new ReflectList();
			reflectList = reflectListList.get(position);

			// Text is cleared in the else branches because a recycled row would otherwise keep the
			// previous entry's title or date.
			if (MyUtils.Str_empty(reflectList.getTitle())) {
				holder.getM_txtName().setText(reflectList.getTitle());
			} else {
				holder.getM_txtName().setText("");
			}
			if (MyUtils.Str_empty(reflectList.getReflectDt())) {
				holder.getM_txtContent().setText(TimeUtil.subStrTime(reflectList.getReflectDt(), 10));
			} else {
				holder.getM_txtContent().setText("");
			}
			// Rebinding on every call keeps the captured position in line with the entry now shown
			// in this recycled row.
			holder.getM_txtRightOne().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Read at tap time, so a callback registered or removed after binding still
					// takes effect.
					if (m_LeftClickListener != null) {
						m_LeftClickListener.onClick(position);
					}
				}
			});
			holder.getM_txtRightTwo().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (m_RightClickListener != null) {
						m_RightClickListener.onClick(position);
					}

				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Per-row cache of child views, filled once when the row is inflated and read on every rebind.
	 */
	private class ItemHolder {
		private TextView m_txtName = null;
		private TextView m_txtContent = null;
		private LinearLayout m_txtRightOne = null;
		private LinearLayout m_txtRightTwo = null;
		private RelativeLayout m_ReyAll = null;
		private LinearLayout m_LineAll = null;

		public ItemHolder() {

		}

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

	/**
	 * The position passed is the adapter position captured at the row's last bind.
	 */
	public interface OnAllClickListener {
		void onClick(int position);
	}

	private ReflectLeftAdapt.OnAllClickListener m_AllClickListener;

	public void setOnAllClickListener(OnAllClickListener listener) {
		this.m_AllClickListener = listener;
	}

	public interface OnRightClickListener {
		void onClick(int position);
	}

	private ReflectLeftAdapt.OnRightClickListener m_RightClickListener;

	public void setOnRightClickListener(OnRightClickListener listener) {
		this.m_RightClickListener = listener;
	}

	public interface OnLeftClickListener {
		void onClick(int position);
	}

	private ReflectLeftAdapt.OnLeftClickListener m_LeftClickListener;

	public void setOnLeftClickListener(OnLeftClickListener listener) {
		this.m_LeftClickListener = listener;
	}

	/**
	 * Rows already on screen keep their view listeners, but those listeners find null fields and
	 * do nothing once this has run.
	 */
	public void removeClickListener() {
		this.m_RightClickListener = null;
		this.m_AllClickListener = null;
		this.m_LeftClickListener = null;
	}

}
