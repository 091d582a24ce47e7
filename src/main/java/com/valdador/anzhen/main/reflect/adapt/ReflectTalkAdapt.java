/*
 * Feeds a list of ReflectTalk items into a grid. Each new cell inflates item_add_talk_grid and
 * caches its four child views in an ItemHolder kept as the view's tag, so recycled cells skip the
 * lookups. getView shows or hides the image and delete labels by each item's isbShow flag and
 * writes getNumS into the image label. Taps on the delete and image labels are passed, with the
 * row position, to the optional listeners set through setOnRightClickListener and
 * setOnAllClickListener; removeClickListener drops both.
 */
package com.valdador.anzhen.main.reflect.adapt;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectTalk;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器类，对网格的内容进行填充
 */
public class ReflectTalkAdapt extends BaseAdapter {

	/**
	 * 调试用TAG
	 */
	private final String TAG = "ReflectTalkAdapt";
	
	/**
	 * 布局填充器
	 */
	private LayoutInflater m_layInflater = null;
	
	private String content = "";
	
	/**
	 * 适配器中所关联的上下文
	 */
	private Activity m_thisContext;
	
	/**
	 * 删除时的图标是否被选中
	 */
	private int m_nSelectItem = -1;
	
	/**
	 * 删除事件监听对象实例
	 */
	private OnRightClickListener m_RightClickListener;
	
	/**
	 * 点击事件监听对象实例
	 */
	private OnAllClickListener m_AllClickListener;
	
	/**
	 * 声明删除监听接口，供删除事件调用
	 */
	public interface OnRightClickListener{
		/**
		 * 删除事件回调
		 * @param nIndex
		 */
		public void onClick(int nIndex);
	}
	
	/**
	 * 点击事件接口
	 */
	public interface OnAllClickListener{
		/**
		 * 点击事件接口
		 * @param nIndex
		 */
		public void onClick(int nIndex);
	}
	
	/**
	 * 删除时的图标是否被选中
	 */
	public void setSelectItem(int nSelectItem) {
		m_nSelectItem = nSelectItem;
	}
	
	
	/**
	 * 传入需要填充的数据列表
	 */
	private List<ReflectTalk> reflectTalkList;
	
	/**
	 * Holds the row last bound by getView; every call overwrites it, so it only means something
	 * during a single bind.
	 */
	private ReflectTalk reflectTalk;
	
	/**
	 * 构造方法
	 */
	public ReflectTalkAdapt(Activity context, List<ReflectTalk> list) {
		// The list is stored by reference, not copied, so the caller's later changes show up after
		// notifyDataSetChanged.
		try {
			m_thisContext = context;
			this.reflectTalkList = list;
			m_layInflater = LayoutInflater.from(context);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 设置数据列表
	 */
	public void setList(ArrayList<ReflectTalk> reflectTalkList) {
		// Only swaps the reference; the grid keeps showing old rows until notifyDataSetChanged is
		// called.
		this.reflectTalkList = reflectTalkList;
	}
	
	
	@Override
	public int getCount() {
		try {
			// A null list counts as zero rows instead of throwing.
			if(reflectTalkList!=null){
				return reflectTalkList.size();
			} 
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		try {
			if(reflectTalkList!=null){
				// Returns null both for a null list and for a position the list rejects, since
				// that exception is swallowed.
				return reflectTalkList.get(position);
			} 
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try {
			ItemHolder holder = null;
			if(convertView != null) {
				// A recycled view always carries the ItemHolder attached when it was first
				// inflated below.
				holder = (ItemHolder) convertView.getTag();
			} else {
				convertView = m_layInflater.inflate(R.layout.item_add_talk_grid, null);
				holder = new ItemHolder();  // 将布局中所关联的实例注入到缓存对象中
				holder.setTxtImg((TextView) convertView.findViewById(R.id.txtImg));
				holder.setM_layItem((LinearLayout)convertView.findViewById(R.id.LineAll));
				holder.setTxtDelete((TextView) convertView.findViewById(R.id.txt_delete));
				holder.setTxtImgAdd((TextView) convertView.findViewById(R.id.textImgAdd));
				convertView.setTag(holder);
			}
			
			reflectTalk = new ReflectTalk();
			// A null list or out-of-range position throws here; the catch below then returns the
			// view with its old or empty content.
			reflectTalk = reflectTalkList.get(position);

			// The add label is hidden in both branches; only the image and delete labels follow
			// isbShow.
			if(reflectTalk.isbShow()){
				holder.getTxtImgAdd().setVisibility(View.GONE);
				holder.getTxtImg().setVisibility(View.VISIBLE);	
				holder.getTxtDelete().setVisibility(View.VISIBLE);
			}else{
				holder.getTxtImgAdd().setVisibility(View.GONE);
				holder.getTxtImg().setVisibility(View.GONE);	
				holder.getTxtDelete().setVisibility(View.GONE);
			}
			
			// The number is applied only when MyUtils.Str_empty accepts its string form; -1 hides
			// the whole item layout, any other value such as 3 shows "3" and makes the layout
			// visible again. Otherwise a recycled cell keeps its previous layout visibility.
			if(MyUtils.Str_empty(String.valueOf(reflectTalk.getNumS()))){
				if(reflectTalk.getNumS() != -1 ){
					holder.getTxtImg().setText(String.valueOf(reflectTalk.getNumS()));
					holder.getM_layItem().setVisibility(View.VISIBLE);
				}else{
					holder.getM_layItem().setVisibility(View.GONE);
				}
			}
			
			// Listeners are set again on every bind so the captured position matches the row now
			// shown in a recycled cell.
			holder.getTxtDelete().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(m_RightClickListener != null) {
						m_RightClickListener.onClick(position);
					}
				}
			});
			
			/**
			 * 当点击时间监听时
			 */
			holder.getTxtImg().setOnClickListener(new View.OnClickListener(){
				/**
				 * 当点击时候
				 */
				@Override
				public void onClick(View v) {
					/**
					 * 如果监听不为空
					 */
					if(m_AllClickListener != null) {
						/**
						 * 回调监听器得onClick方法
						 */
						m_AllClickListener.onClick(position);
					}
				}
			});
						
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	/**
	 * 点击事件监听
	 * @param listener
	 */
	public void setOnAllClickListener(OnAllClickListener listener) {
		this.m_AllClickListener = listener;
	}
	
	/**
	 * 删除事件监听设置
	 * @param listener
	 */
	public void setOnRightClickListener(OnRightClickListener listener) {
		// Passing null turns off delete callbacks; the tap is then ignored.
		this.m_RightClickListener = listener; 
	}
	
	/**
	 * 清除监听事件
	 */
	public void removeClickListener() {
		// Clears both callbacks, so later taps on the labels do nothing.
		this.m_RightClickListener = null;
		this.m_AllClickListener = null;
	}
	
	/**
	 * 数据列表中的项目视图层的实例化对象
	 */
	private class ItemHolder {
		/**
		 * 文本框图片
		 */
		private TextView txtImg = null;
		
		/**
		 * 项目布局
		 */
		private LinearLayout m_layItem = null;
		
		/**
		 * 删除按钮
		 */
		private TextView txtDelete = null;
		
		/**
		 * The add label; getView hides it for every row.
		 */
		private TextView txtImgAdd = null;
		
		/**
		 * @return the txtImg
		 */
		public TextView getTxtImg() {
			return txtImg;
		}

		/**
		 * @param txtImg the txtImg to set
		 */
		public void setTxtImg(TextView txtImg) {
			this.txtImg = txtImg;
		}

		/**
		 * @return the m_layItem
		 */
		public LinearLayout getM_layItem() {
			return m_layItem;
		}

		/**
		 * @param m_layItem the m_layItem to set
		 */
		public void setM_layItem(LinearLayout m_layItem) {
			this.m_layItem = m_layItem;
		}

		/**
		 * @return the txtDelete
		 */
		public TextView getTxtDelete() {
			return txtDelete;
		}

		/**
		 * @param txtDelete the txtDelete to set
		 */
		public void setTxtDelete(TextView txtDelete) {
			this.txtDelete = txtDelete;
		}

		/**
		 * @return the txtImgAdd
		 */
		public TextView getTxtImgAdd() {
			return txtImgAdd;
		}

		/**
		 * @param txtImgAdd the txtImgAdd to set
		 */
		public void setTxtImgAdd(TextView txtImgAdd) {
			this.txtImgAdd = txtImgAdd;
		}
	}
}
