/*
 * Binds TransactionComm records to list rows showing a user-and-title line, a shortened ReflectDt
 * value, a progress bar with a moving percentage label, a reject label, a star rating and an
 * action button. getView picks colours from elapsed days against two thresholds, switches between
 * an in-progress and a completed look at progress 100, and then lets the send-message flag hide
 * the button. Four tappable parts of each row report the row position with a fixed action word to
 * one OnClickListener set from outside and read at tap time. Recycled rows keep their looked-up
 * views in an ItemHolder stored as the view tag.
 */
package com.valdador.anzhen.main.transaction.adapt;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.barComm.RoundCornerProgressBar;
import com.valdador.anzhen.main.transaction.comm.TransactionComm;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionRightListAdapt extends BaseAdapter {

	private final String TAG = "TransactionRightListAdapt";
	private int m_nSelectItem = -1;
	private List<TransactionComm> transactionCommList = null;
	private LayoutInflater m_layInflater = null;
	private Activity m_thisContext = null;
	private TransactionComm transactionComm;
	private String content = "";

	/**
	 * Keeps the caller's list by reference; an exception here is caught and not reported.
	 */
	public TransactionRightListAdapt(Activity context,List<TransactionComm> list) {
		try {
			m_thisContext = context;
			transactionCommList = list;
			m_layInflater = LayoutInflater.from(context);
		} catch (Exception e) {
		}
	}

	public void setSelectItem(int n) {
		m_nSelectItem = n;
	}
	
	public void setList(ArrayList<TransactionComm> select_list){
		transactionCommList = select_list;
	}
	


	@Override
	public int getCount() {
		try {
			// Zero rows until a list is supplied.
			if (transactionCommList != null) {
				return transactionCommList.size();
			}
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		try {
			if (transactionCommList != null) {
				// Null for a missing list or for an index outside it, since the exception is
				// caught.
				return transactionCommList.get(position);
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
    {
		// The holder is taken from a recycled row's tag or built once when a row is first
		// inflated.
		final ItemHolder holder;
    	try{
	    	if (convertView != null) {
	    	    holder = (ItemHolder) convertView.getTag();
        } else {
	            convertView = m_layInflater.inflate(R.layout.item_transaction_history, null);
	            holder = new ItemHolder();
            
	            holder.setTxtTitle((TextView) convertView.findViewById(R.id.txtTitle));
	            holder.setTxtContent((TextView) convertView.findViewById(R.id.txtContent));
	            holder.setRatingBar((RoundCornerProgressBar)convertView.findViewById(R.id.ratingBar));
	            holder.setTxtProgress((TextView) convertView.findViewById(R.id.txtProgress));
	            holder.setTxtBtn((TextView) convertView.findViewById(R.id.txtBtn));
	            holder.setReyAll((RelativeLayout) convertView.findViewById(R.id.reyAll));
	            holder.setBar((RatingBar) convertView.findViewById(R.id.rating_bar));
	            holder.setTvReject((TextView) convertView.findViewById(R.id.tv_reject));
	            holder.setTvFeedBack((TextView) convertView.findViewById(R.id.tv_feedback));
	            convertView.setTag(holder);
	        }
	    	
	    	 transactionComm = new TransactionComm();
	    	 // A failure reading the item, such as a null list, is caught by the outer catch and
	    	 // leaves the row as it was.
	    	 transactionComm = transactionCommList.get(position);
	    	 // Joins user name and title with a full-width colon; a null part appears as the text
	    	 // "null".
	    	 holder.getTxtTitle().setText(
	    			 transactionComm.getReflectUserName() + "：" + transactionComm.getUserReflectTitle());
	    	 // Drops the last three characters of ReflectDt, so "abcdef" shows "abc"; a null or
	    	 // shorter value throws and the outer catch skips every step below for this row.
	    	 holder.getTxtContent().setText(
	    			 transactionComm.getReflectDt().substring(0, transactionComm.getReflectDt().length() - 3));
	    	 
	    	/*撤销的判断*/
	    	 if("TRUE".equals(transactionComm.getIsRevocation())){
	    		 // Only the exact text "TRUE" shows the reject label; both branches set visibility
	    		 // because the row may be recycled.
	    		 holder.getTvReject().setVisibility(View.VISIBLE);
	    	 }else{
	    		 holder.getTvReject().setVisibility(View.GONE);
	    	 }
	    	 
	    	/*按已过天数设置颜色*/
	    	 if(MyUtils.Str_empty(transactionComm.getElapsedTime())){
	    		 // Runs only when MyUtils.Str_empty returns true for the elapsed time, otherwise
	    		 // the colours from the row's earlier use stay. A value or threshold that is not a
	    		 // whole number throws here and is printed, which also leaves the colours
	    		 // unchanged.
	    		 try {
	    			 int time = Integer.valueOf(transactionComm.getElapsedTime());
	    			 int normalTime = Integer.valueOf(transactionComm.getLastNormalElapsedDays());
	    			 int maxTime = Integer.valueOf(transactionComm.getLastMaxElapsedDays());
	    			 // Green up to the normal threshold, pink past the maximum, yellow between:
	    			 // with normal 3 and max 7, elapsed 3 is green, 5 yellow and 8 pink.
	    			 if(time<=normalTime){/*正常时间内*/
	    				 holder.getTxtBtn().setBackgroundColor(m_thisContext.getResources().getColor(R.color.green_color));
	    				 holder.getTxtProgress().setTextColor(m_thisContext.getResources().getColor(R.color.green_color));
	    				 holder.getRatingBar().setProgressColor(m_thisContext.getResources().getColor(R.color.green_color));
	    			}else if(time>maxTime){
	    				 holder.getTxtBtn().setBackgroundColor(m_thisContext.getResources().getColor(R.color.pink_color));
	    				 holder.getTxtProgress().setTextColor(m_thisContext.getResources().getColor(R.color.pink_color));
	    				 holder.getRatingBar().setProgressColor(m_thisContext.getResources().getColor(R.color.pink_color));
					}else{
						holder.getTxtBtn().setBackgroundColor(m_thisContext.getResources().getColor(R.color.yellow_color));
	    				holder.getTxtProgress().setTextColor(m_thisContext.getResources().getColor(R.color.yellow_color));
	    				holder.getRatingBar().setProgressColor(m_thisContext.getResources().getColor(R.color.yellow_color));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	    		 
	    	 }
	    	 
	    	 /*按钮点击删除*/
	    	 holder.getTxtBtn().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The listener is read at tap time and a null one makes the tap do nothing;
					// position is the one captured at this bind, and rebinding a recycled row
					// replaces this handler.
					if (m_ClickListener != null) {
						m_ClickListener.onClick(position, "delete");
			        }
				}
			});
	    	 
	    	 /*点击全区域*/
	    	 holder.getReyAll().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (m_ClickListener != null) {
						// A tap anywhere on the row area reports "all".
						m_ClickListener.onClick(position, "all");
			        }
				}
			});
	    	 /*驳回*/
	    	 holder.getTvReject().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (m_ClickListener != null) {
						// The reject label reports "reject", though it only shows for revoked
						// items.
						m_ClickListener.onClick(position, "reject");
			        }
				}
			});
	    	 /*反馈*/
	    	 holder.getTvFeedBack().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (m_ClickListener != null) {
						// The feedback label reports "feedback" and is never hidden by this
						// adapter.
						m_ClickListener.onClick(position, "feedback");
              }
				}
			});
	    	 
	    	/*图标的显示*/
	    	 if(MyUtils.Str_empty(transactionComm.getProgress())){
	    		 // Runs only when MyUtils.Str_empty returns true for the progress. A progress that
	    		 // is not a whole number, such as "50.5", throws at the first Integer.valueOf and
	    		 // is printed before anything here changes.
	    		 try {
	    			 /*进度为100时*/
	    			 if(Integer.valueOf(transactionComm.getProgress())==100){
	    				 // At exactly 100 the row switches to the completed look: fixed label,
	    				 // img_true icon on the left, no padding, and bar and button hidden.
	    				 holder.getTxtProgress().setVisibility(View.VISIBLE);
	    				 holder.getTxtProgress().setText("已完成");
	    				 holder.getTxtProgress().setTextColor(m_thisContext.getResources().getColor(R.color.green_color));
	    				 Drawable drawable = m_thisContext.getResources().getDrawable(R.drawable.img_true);
	    				 // setCompoundDrawables shows a drawable only within its bounds, so they
	    				 // are set to the icon's minimum size first.
	    				 drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	    				 holder.getTxtProgress().setCompoundDrawables(drawable,null,null,null);
	    				 holder.getTxtProgress().setPadding(0,0,0,0);
	    				 holder.getRatingBar().setVisibility(View.GONE);
	    				 holder.getTxtBtn().setVisibility(View.GONE);
					}else{
						// Visibility is restored because a recycled row may have shown the
						// completed look or no progress.
						holder.getTxtProgress().setVisibility(View.VISIBLE);
						holder.getRatingBar().setVisibility(View.VISIBLE);
						holder.getTxtBtn().setVisibility(View.VISIBLE);
						holder.getRatingBar().setProgress(Float.parseFloat(transactionComm.getProgress()));
						// Clears the completion icon a recycled row may still carry.
						holder.getTxtProgress().setCompoundDrawables(null,null, null, null);
						holder.getTxtProgress().setText(transactionComm.getProgress()+"%");
						int progress = Integer.valueOf(transactionComm.getProgress());
						// The int cast truncates the dimension to whole pixels.
						int nM1 = (int) m_thisContext.getResources().getDimension(R.dimen.main_1h);
						// The label moves with progress. With nM1 = 2, 50% gives (50-10)*2 = 80 px
						// of left padding, and anything above 80% stops at 80*2 = 160 px. At 20%
						// or below the padding is reset to 0.
						if(20< progress&&progress<=80){
							holder.getTxtProgress().setPadding((progress-10)*nM1,0,0,0);
						}else if(progress>80){
							holder.getTxtProgress().setPadding(80*nM1,0,0,0);
						}else{
							holder.getTxtProgress().setPadding(0,0,0,0);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	 }else{
	    		 // Without a usable progress the whole progress group is hidden.
	    		 holder.getTxtProgress().setVisibility(View.GONE);
	    		 holder.getRatingBar().setVisibility(View.GONE);
				 holder.getTxtBtn().setVisibility(View.GONE);
	    	 }
	    	 
	    	 /*是否发送消息*/
	    	 if("FALSE".equals(transactionComm.getIsSendMessage())){/*false 不显示*/
	    		 // Only the exact text "FALSE" hides the button. Otherwise it is shown only while
	    		 // the bar is visible, which the progress step makes true only for a parsed
	    		 // progress other than 100, so this check has to stay after that step.
	    		 holder.getTxtBtn().setVisibility(View.GONE);
	    	 }else if(holder.getRatingBar().getVisibility()==View.VISIBLE){/*否则显示*/
	    		 holder.getTxtBtn().setVisibility(View.VISIBLE);
	    	 }
	    	 
	    	 /*显示星星*/
	    	 if(transactionComm.getEvaluateStarNum()==0){
	    		 // A star count of 0 hides the stars; any other count is halved, so 7 shows 3.5
	    		 // stars.
	    		 holder.getBar().setVisibility(View.GONE);
	    	 }else{
	    		 holder.getBar().setVisibility(View.VISIBLE);
	    		 holder.getBar().setRating((Float.valueOf(transactionComm.getEvaluateStarNum())/2));
	    	 }
	    	
    	} catch(Exception e)
    	{
    	    // Any failure while binding is printed and the row still returned, possibly only
    	    // partly updated.
    	    e.printStackTrace();
    	}
    	
        return convertView;
    }

    /**
     * Holds one row's views found once at inflation; ratingBar is the progress bar and bar the
     * star rating.
     */
    private class ItemHolder {
        private TextView txtTitle = null;
        private TextView txtContent = null;
        private RoundCornerProgressBar ratingBar = null;
        private TextView txtProgress = null;
        private TextView txtBtn = null;
        private TextView tvFeedBack =null;
        private TextView tvReject = null;
        private RelativeLayout reyAll = null;
        private RatingBar bar = null;
        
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
		public RoundCornerProgressBar getRatingBar() {
			return ratingBar;
		}
		public void setRatingBar(RoundCornerProgressBar ratingBar) {
			this.ratingBar = ratingBar;
		}
		public TextView getTxtProgress() {
			return txtProgress;
		}
		public void setTxtProgress(TextView txtProgress) {
			this.txtProgress = txtProgress;
		}
		public TextView getTxtBtn() {
			return txtBtn;
		}
		public void setTxtBtn(TextView txtBtn) {
			this.txtBtn = txtBtn;
		}
		public RelativeLayout getReyAll() {
			return reyAll;
		}
		public void setReyAll(RelativeLayout reyAll) {
			this.reyAll = reyAll;
		}
		public RatingBar getBar() {
			return bar;
		}
		public void setBar(RatingBar bar) {
			this.bar = bar;
		}
		public TextView getTvFeedBack() {
			return tvFeedBack;
		}
		public void setTvFeedBack(TextView tvFeedBack) {
			this.tvFeedBack = tvFeedBack;
		}
		public TextView getTvReject() {
			return tvReject;
		}
		public void setTvReject(TextView tvReject) {
			this.tvReject = tvReject;
		}
    }
    
    /**
     * Receives row actions: the first argument is the row position and the second one of "delete",
     * "all", "reject" or "feedback".
     */
    public static interface OnClickListener {
        public void onClick(int type,String str);
    }
    private OnClickListener m_ClickListener;

	/**
	 * Replaces any earlier listener, since only one is kept.
	 */
	public void setOnClickListener(OnClickListener listener) {
    	m_ClickListener = listener;
    }
    /**
     * After removal, taps on rows do nothing until a new listener is set.
     */
    public void removeClickListener() {
    	m_ClickListener = null;
    }
}
