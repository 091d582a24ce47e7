/*
 * Supplies grid cells from a list of MainItemGrid entries, each shown as a title, an image
 * background and an optional red dot. getView inflates a cell layout only when no view is recycled
 * and keeps its child views in an ItemHolder stored as the view's tag. It rebinds every shown
 * property on each call, so recycled cells carry no stale state. setList swaps the backing list
 * without notifying observers.
 */
package com.valdador.anzhen.main.base.adapt;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.adaptComm.MainItemGrid;

import java.util.ArrayList;
import java.util.List;

public class MainGridAdapt extends BaseAdapter {

	private final String TAG = "MainGridAdapt";
	private int m_nSelectItem = -1;
	private Activity m_thisContext;

	private MainItemGrid mainItemGrid;
	private List<MainItemGrid> mainItemGridList = null;
	private LayoutInflater m_layInflater = null;
	private String content = "";

	/**
	 * Exceptions here are swallowed, leaving the inflater null if LayoutInflater.from throws.
	 */
	public MainGridAdapt(Activity context, List<MainItemGrid> mainItemGrids) {
		try {
			m_thisContext = context;
			this.mainItemGridList = mainItemGrids;
			this.m_layInflater = LayoutInflater.from(context);
		} catch (Exception e) {
		}
	}

	public void setSelectItem(int nItem) {
		m_nSelectItem = nItem;
	}

	public void setList(ArrayList<MainItemGrid> mainItemGrids) {
		this.mainItemGridList = mainItemGrids;
	}

	/**
	 * A null list gives 0, so the grid shows nothing until setList supplies one.
	 */
	@Override
	public int getCount() {
		try {
			if (mainItemGridList != null) {
				return mainItemGridList.size();
			}
		} catch (Exception e) {
			return 0;
		}
		return 0;
	}

	/**
	 * Returns null for a null list or an out-of-range position, since the lookup exception is
	 * caught.
	 */
	@Override
	public Object getItem(int position) {
		try {
			if (mainItemGridList != null) {
				return mainItemGridList.get(position);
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
				// Inflated with no parent, so the root layout parameters from the XML are not
				// applied here.
				convertView = m_layInflater.inflate(R.layout.item_main_grid, null);
				holder = new ItemHolder();
				holder.setTxtName((TextView) convertView.findViewById(R.id.txtTitle));// 标题
				// The default colors are captured once, at creation, so a recycled cell can be
				// reset to them.
				holder.m_defTxtColors = holder.getTxtName().getTextColors();
				holder.setM_txtImg((TextView) convertView.findViewById(R.id.txtImg));// 图片
				holder.setM_layItem((LinearLayout) convertView
						.findViewById(R.id.lineItem));
				holder.setRedDot((ImageView) convertView.findViewById(R.id.red_dot));

				convertView.setTag(holder);
			}
			mainItemGrid = new MainItemGrid();
			mainItemGrid = mainItemGridList.get(position);
			holder.getTxtName().setText(mainItemGrid.getTitle());// 标题
			// A color of -1 uses the layout's default text color, also on a recycled view.
			if (!(mainItemGrid.getM_color() == -1)) {
				holder.getTxtName().setTextColor(mainItemGrid.getM_color());// 标题颜色
			} else {
				holder.getTxtName().setTextColor(holder.m_defTxtColors);
			}
			holder.getM_txtImg().setBackgroundDrawable(
					mainItemGrid.getM_drawable());

			// Only a number of exactly 1 shows the dot; 0, 2 or any other value hides it.
			if (mainItemGrid.getNumber() == 1) {
				holder.getRedDot().setVisibility(View.VISIBLE);
			} else {
				holder.getRedDot().setVisibility(View.GONE);
			}

		} catch (Exception e) {
			// Any failure, such as no item at the position, is printed, and the view is returned
			// as far as it was bound.
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Caches the cell's child views; getTxtName and getM_txtName read the same field.
	 */
	private class ItemHolder {
		private TextView m_txtName = null;
		private ColorStateList m_defTxtColors = null;
		private TextView m_txtImg = null;
		private LinearLayout m_layItem = null;
		private ImageView redDot = null;

		public TextView getM_txtImg() {
			return m_txtImg;
		}

		public void setM_txtImg(TextView m_txtImg) {
			this.m_txtImg = m_txtImg;
		}

		public TextView getM_txtName() {
			return m_txtName;
		}

		public void setM_txtName(TextView m_txtName) {
			this.m_txtName = m_txtName;
		}

		public TextView getTxtName() {
			return m_txtName;
		}

		public void setTxtName(TextView txt) {
			m_txtName = txt;
		}

		public LinearLayout getM_layItem() {
			return m_layItem;
		}

		public void setM_layItem(LinearLayout m_layItem) {
			this.m_layItem = m_layItem;
		}

		public ImageView getRedDot() {
			return redDot;
		}

		public void setRedDot(ImageView redDot) {
			this.redDot = redDot;
		}

	}
}
