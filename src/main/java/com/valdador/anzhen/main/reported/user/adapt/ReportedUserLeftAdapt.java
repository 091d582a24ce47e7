/*
 * Adapts a list of ReportedList records to rows that show the estate name, a shortened creation
 * time and a building-door label, with three tap targets. getView reuses rows through an
 * ItemHolder stored in the view's tag and rebinds every click handler on each call so it carries
 * the current position. Taps on txtRightOne go to the left listener, taps on txtRightTwo go to the
 * right listener, and taps on LineAll go to the all listener. Each tap is skipped while its
 * listener is unset, and removeClickListener unsets all three.
 */
package com.valdador.anzhen.main.reported.user.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格的帮手（未上报）
 */
public class ReportedUserLeftAdapt extends BaseAdapter{

	private final String TAG = "ReportedUserLeftAdapt";
	private Activity m_thisContext;
	private int m_nSelectItem = -1;
	private OnRightClickListener m_RightClickListener;
	private OnLeftClickListener m_LeftClickListener;
	private OnAllClickListener m_AllClickListener;
	private List<ReportedList> reportedListList = null;
	// 找到缓存的内容
	private ReportedList reportedList;

	private LayoutInflater m_layInflater = null;

	private String content = ""; //内容


	public ReportedUserLeftAdapt(Activity context,
								 List<ReportedList> list) {
		try {
			m_thisContext = context;
			// Holds the caller's list by reference, without copying it.
			reportedListList = list;
			m_layInflater = LayoutInflater.from(context);
		} catch (Exception localException) {
		}
	}

	public void setSelectItem(int nSelectItem) {
		this.m_nSelectItem = nSelectItem;
	}

	/**
	 * 设置数据
	 *
	 * @param reportedListList
	 */
	public void setList(ArrayList<ReportedList> reportedListList) {

		// Replaces the list without notifying observers, so callers must call notifyDataSetChanged
		// themselves.
		this.reportedListList = reportedListList;
	}

	public int getCount() {
		try {
			// A null list shows as zero rows.
			if (reportedListList != null)
				return reportedListList.size();
		} catch (Exception localException) {
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {
		try {
			// Gives null for a null list or for an out-of-range position.
			if (reportedListList != null)
				return reportedListList.get(position);
		} catch (Exception localException) {
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView,
						final ViewGroup parent) {
		try {
			final ItemHolder holder;
			// Recycled rows reuse the holder from their tag, so view lookups happen only once per
			// inflated row.
			if (convertView != null) {
				holder = (ItemHolder) convertView.getTag();
			} else {

				convertView = m_layInflater.inflate(
						R.layout.item_reflect_list_left, null);

				holder = new ItemHolder();
				holder.setM_txtName((TextView) convertView.findViewById(R.id.txtTitle));
				holder.setM_txtContent((TextView) convertView.findViewById(R.id.txtContent));
				holder.setM_ReyAll((RelativeLayout) convertView.findViewById(R.id.Rey_All));
				holder.setM_LineAll((LinearLayout) convertView.findViewById(R.id.LineAll));
				holder.setM_txtRightOne((LinearLayout) convertView.findViewById(R.id.txtRightOne));
				holder.setM_txtRightTwo((LinearLayout) convertView.findViewById(R.id.txtRightTwo));
				holder.setTxtHouse((TextView) convertView.findViewById(R.id.txtHouse));
				convertView.setTag(holder);
			}
			reportedList = new ReportedList();
			// Takes the record at this position; any failure here or below is printed and the row
			// is returned partly filled.
			reportedList = reportedListList.get(position);
			// Shows the name when MyUtils.Str_empty returns true for it; otherwise clears the
			// field so a recycled row drops its old text.
			if (MyUtils.Str_empty(reportedList.getHousingEstateName())) {
				holder.getM_txtName().setText(reportedList.getHousingEstateName());
			} else {
				holder.getM_txtName().setText("");
			}
			if (MyUtils.Str_empty(reportedList.getCreateDt())) {
				// Drops the last three characters of the time, so a 16-character value shows its
				// first 13. A value shorter than three characters throws, and the catch then
				// leaves this row's house label and click handlers unbound.
				holder.getM_txtContent().setText(reportedList.getCreateDt().substring(0,reportedList.getCreateDt().length() - 3));
			} else {
				holder.getM_txtContent().setText("");
			}
			// Building "3" with door "201" shows "3-201", building "3" with an empty door shows
			// "3", and an empty building shows nothing, whatever the door holds.
			if (!"".equals(reportedList.getBuildingNum())) {
				if(!"".equals(reportedList.getHouseNum())) {
					holder.getTxtHouse().setText(reportedList.getBuildingNum()+"-"+reportedList.getHouseNum());
				} else {
					holder.getTxtHouse().setText(reportedList.getBuildingNum());
				}
			}else {
				holder.getTxtHouse().setText("");
			}

			// Handlers are reattached on each bind so a recycled row reports its new position, not
			// the one it was built for.
			holder.getM_txtRightOne().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (m_LeftClickListener != null) { //上报
						m_LeftClickListener.onClick(position);
					}
				}
			});
			holder.getM_txtRightTwo().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (m_RightClickListener != null) { //编辑
						m_RightClickListener.onClick(position);
					}
				}
			});
			holder.getM_LineAll().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (m_AllClickListener != null) {  //名称
						m_AllClickListener.onClick(position);
					}
				}
			});
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return convertView;
	}

	public void setOnAllClickListener(OnAllClickListener listener) {
		this.m_AllClickListener = listener;
	}
	public void setOnRightClickListener(OnRightClickListener listener) {
		this.m_RightClickListener = listener;
	}
	public void setOnLeftClickListener(OnLeftClickListener listener) {
		this.m_LeftClickListener = listener;
	}
	/**
	 * Clears all three listeners at once, after which taps on any row are ignored until new
	 * listeners are set.
	 */
	public void removeClickListener() {
		m_RightClickListener = null;
		m_AllClickListener = null;
		m_LeftClickListener = null;
	}

	public interface OnLeftClickListener {
		void onClick(int position);
	}
	public interface OnRightClickListener {
		void onClick(int position);
	}
	public interface OnAllClickListener {
		void onClick(int position);
	}
    // 缓存内容填充
	private class ItemHolder {
		private TextView m_txtName = null; //小区名称
		private TextView m_txtContent = null;
		private LinearLayout m_txtRightOne = null;
		private LinearLayout m_txtRightTwo = null;
		private TextView txtHouse ;
		private RelativeLayout m_ReyAll = null;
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

		public TextView getTxtHouse() {
			return txtHouse;
		}

		public void setTxtHouse(TextView txtHouse) {
			this.txtHouse = txtHouse;
		}
	}
}
