/*
 * Adapts a list of ReportedAddInfoComm entries to rows, each showing the entry's title and a
 * delete control. getView reuses recycled rows through an ItemHolder kept in the view's tag, fills
 * in the title, and rebinds both click handlers on every call so they carry the current position.
 * Taps go to a single listener as (position, "delete") or (position, "all"). If no listener is
 * set, taps are ignored.
 */
package com.valdador.anzhen.main.reported.user.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.adaptComm.ReportedAddInfoComm;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经有的上报人数
 */
public class ReportedAddInfoAdapt extends BaseAdapter{

	private final String TAG = "ReportedAddInfoAdapt";
	private Activity m_thisContext;
	private int m_nSelectItem = -1;
	private OnClickListener m_ClickListener;
	private List<ReportedAddInfoComm> mList = null;
	// 找到缓存的内容
	private ReportedAddInfoComm reportedAddInfoComm; // 已经有的上报人

	private LayoutInflater m_layInflater = null;

	private String content = ""; //内容


	public ReportedAddInfoAdapt(Activity context,
								List<ReportedAddInfoComm> list) {
		try {
			m_thisContext = context;
			// Keeps the caller's list by reference, so later changes to it appear on the next
			// refresh.
			mList = list;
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
	 * @param mList
	 */
	public void setList(ArrayList<ReportedAddInfoComm> mList) {

		// Swaps the list reference without calling notifyDataSetChanged, so callers must do that
		// to redraw.
		this.mList = mList;
	}

	public int getCount() {
		try {
			// A null list counts as zero rows.
			if (mList != null)
				return mList.size();
		} catch (Exception localException) {
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {
		try {
			// Returns null for a null list, or for an out-of-range position whose exception is
			// swallowed.
			if (mList != null)
				return mList.get(position);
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
			// A recycled row already carries its ItemHolder in its tag, so the findViewById
			// lookups run only once per inflated row.
			if (convertView != null) {
				holder = (ItemHolder) convertView.getTag();
			} else {

				convertView = m_layInflater.inflate(
						R.layout.item_reported_info_list, null);

				holder = new ItemHolder();
				holder.setTxtContent((TextView) convertView.findViewById(R.id.txtContent));
				holder.setTxtDelete((TextView) convertView.findViewById(R.id.txtDelete));
				holder.setLineAll((LinearLayout) convertView.findViewById(R.id.lineAll));
				convertView.setTag(holder);
			}
			reportedAddInfoComm = new ReportedAddInfoComm();
			// Reads this position directly; if the list is null, the exception is printed and the
			// row is returned unfilled.
			reportedAddInfoComm = mList.get(position);
			// When MyUtils.Str_empty returns true for the title, the title is shown; otherwise the
			// text is cleared so a recycled row does not keep an old title.
			if (MyUtils.Str_empty(reportedAddInfoComm.getTitle())) {
				holder.getTxtContent().setText(reportedAddInfoComm.getTitle());
			} else {
				holder.getTxtContent().setText("");
			}
			// Listeners are set again on each bind, because a recycled row would otherwise report
			// the position it was first built for.
			holder.getTxtDelete().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
			if (m_ClickListener != null) {
				m_ClickListener.onClick(position,"delete");
			}
				}
			});
			holder.getLineAll().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (m_ClickListener != null) {
						m_ClickListener.onClick(position,"all");
					}
				}
			});
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return convertView;
	}

	public void setOnClickListener(OnClickListener listener) {
		m_ClickListener = listener;
	}

	public void removeClickListener() {
		m_ClickListener = null;
	}

	/**
	 * Receives the row position and an action string naming which control was tapped.
	 */
	public interface OnClickListener {
		void onClick(int position,String action);
	}
    // 缓存内容填充
	private class ItemHolder {
		private TextView txtContent = null;
		private TextView txtDelete = null;
		private LinearLayout lineAll = null;


		public TextView getTxtContent() {
			return txtContent;
		}

		public void setTxtContent(TextView txtContent) {
			this.txtContent = txtContent;
		}

		public TextView getTxtDelete() {
			return txtDelete;
		}

		public void setTxtDelete(TextView txtDelete) {
			this.txtDelete = txtDelete;
		}

		public LinearLayout getLineAll() {
			return lineAll;
		}

		public void setLineAll(LinearLayout lineAll) {
			this.lineAll = lineAll;
		}
	}
}
