/*
 * Shows the user's "CHECK_IN" reflection records in a paging XListView, with delete on
 * confirmation and a detail page on tap. Each onResume fetches page 1 on a new thread; the reply
 * arrives as message 0x333, which resets currentPage, refills reflectListList and calls InitList
 * to build the adapter and its listeners. Loading more calls initDatas, which derives the next
 * page from the list size; page 1 replies as 0x111 and replaces the list, while later pages reply
 * as 0x222 and are merged by doSuccess, skipping known ids. Network calls run on worker threads
 * and post results to the handler; 0x999 reports a failed request.
 */
package com.valdador.anzhen.main.reflect.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectMode;
import com.valdador.anzhen.main.reflect.ReflectCenterDetailActivity;
import com.valdador.anzhen.main.reflect.adapt.ReflectCenterAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ReflectCenterFragement extends Fragment {

	private View view;
	
	private ReflectList reflectList;
	/**
	 * 适配器
	 */
	private ReflectCenterAdapt reflectCenterAdapt;
	/**
	 * 右键的点击回调事件
	 */
	private RightClick rightClick ;
	
	/**
	 * 左键的点击事件
	 */
	private LeftClick leftClick;
	
	/**
	 * 所有的点击事件
	 */
	private AllClick allClick;
	
	private LoginMode loginMode;
	
	private ReflectMode reflectMode;
	
	private DefaultMode defaultMode;
	
	@InjectView(R.id.xPubListView)
	XListView xPubListView;
	
	/**
	 * 上下文对象
	 */
	protected final Activity context = getActivity();
	
	/**
	 * 跳转详细页面的意图
	 */
	private Intent intent;
	
	/**
	 * 传递给详细页面的参数
	 */
	private Bundle bundle;
	
	/**
	 * 序列号状态
	 */
	private String snCodeStatus = "SN_CODE_PICKED";
	
	/**
	 * 每页显示的条数
	 */
	private int pageSize = 20;
	
	/**
	 * 当前页
	 */
	private int currentPage;
	
	/**
	 * 分页标准的列表集合对象实例列
	 */
	private List<ReflectList> reflectListList;
	
	/**
	 * 选中项
	 */
	private int seleItem = -1;
	
	/**
	 * 刷新列表的消息
	 */
	private static final int FLASH_TAV_LEFT_REF = 0x1;
	
	/**
	 * 创建页面视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_reflect_center, null);
		/**
		 * 解决异步请求网络错误方法
		 */
		try {
			// A permit-all thread policy stops StrictMode from blocking network use on this
			// thread, which the synchronous delete request in RightClick relies on.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// initView then assigns xPubListView directly by findViewById from the inflated view.
			ButterKnife.inject(view);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Every request reads loginMode.getUserInfoId, so a missing "loginMode" argument makes
			// later loads throw.
			loginMode =  (LoginMode) getArguments().getSerializable("loginMode"); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		initView();
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads page 1 from scratch on its own thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				httpGetReflectList();
			}
		}).start();
	}
	
	/**
	 * 初始化一些控件
	 */
	private void initView() {
		try {
			xPubListView = (XListView) view.findViewById(R.id.xPubListView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 初始化列表树数据
	 */
	private void InitList() {
		// Runs on every 0x333 reply and builds a fresh adapter each time; when MyUtils.List_empty
		// does not pass, a toast is shown instead and no adapter is built.
		if(MyUtils.List_empty(reflectListList)){
			allClick = new AllClick();
			rightClick = new RightClick();
			leftClick = new LeftClick();
			
			reflectCenterAdapt = new ReflectCenterAdapt(getActivity(), reflectListList);
			reflectCenterAdapt.setOnAllClickListener(allClick);
			reflectCenterAdapt.setOnRightClickListener(rightClick);
			reflectCenterAdapt.setOnLeftClickListener(leftClick);
			
			xPubListView.setAdapter(reflectCenterAdapt);
			// 开启上拉加载更多，关闭下拉刷新
			xPubListView.setPullLoadEnable(true);
			// Pull-to-refresh is off, so onRefresh and initDatas(false) are not reached through a
			// pull gesture.
			xPubListView.setPullRefreshEnable(false);
			xPubListView.setXListViewListener(new XListView.IXListViewListener() {
				@Override
				public void onRefresh() {
					Log.e("初始化1", "初始化1");
					initDatas(false);
				}
				
				@Override
				public void onLoadMore() {
					Log.e("初始化2", "初始化2");
					initDatas(true);
				}
			});
				
			// The literal 20 equals pageSize: a first load of, say, 12 rows means no further page
			// exists, so load-more is switched off.
			if(reflectListList.size() < 20 ){
				xPubListView.setPullLoadEnable(false);
			}
				
		}else{
			// currentPage is set to 0 for each resume load and stays 0 until initDatas has run, which
			// tells the first empty load apart from an empty later page.
			if(currentPage == 0){
				Util.toastMsg("没有信息");
			}else {
				Util.toastMsg("没有更多信息了");
			}
		}
		
	}
	
	/**
	 * 初始化更多动态。通过isMore，判断是否需要进行清空
	 */
	private void initDatas(final boolean isMore) {
		// Next page from rows held: 40 rows gives 40/20+1 = 3, and 45 rows also gives 3, so a
		// partly filled last page is requested again and doSuccess drops the rows it already has.
		currentPage = reflectListList.size() / pageSize + 1;
		if(!isMore){
			currentPage = 1;	
		}
		// A final copy is needed for the worker thread; currentPage may change before the thread
		// runs.
		final int page = currentPage;
		new Thread(new Runnable() {
			@Override
			public void run() {
		// Every page asks for "CHECK_IN". Page 1 replies as 0x111, later pages reply as 0x222
		// with isMore.
		if(page == 1){
			reflectMode = new ReflectMode();
			reflectMode =  HttpReflectAddService.getReflectList(getActivity(), loginMode.getUserInfoId(), "CHECK_IN", page, new IApiCallback<ReflectMode>() {

				@Override
				public void onSuccessBack(ReflectMode model) {
					// The reply travels to the handler in a Bundle under "model" and is read back
					// with the same key.
					Message message = handler.obtainMessage();
					Bundle bundle = new Bundle();
					message.what = 0x111;
					bundle.putSerializable("model", model);
					message.setData(bundle);
					handler.sendMessage(message);
				}

				@Override
				public void onFailureBack() {
					handler.sendEmptyMessage(0x999);	
				}
			});
		}else{
			reflectMode = new ReflectMode();
			reflectMode =  HttpReflectAddService.getReflectList(getActivity(), loginMode.getUserInfoId(), "CHECK_IN", page, new IApiCallback<ReflectMode>() {

				@Override
				public void onSuccessBack(ReflectMode model) {
					Message message = handler.obtainMessage();
					Bundle bundle = new Bundle();
					message.what = 0x222;
					bundle.putSerializable("model", model);
					bundle.putBoolean("isMore", isMore);
					message.setData(bundle);
					handler.sendMessage(message);
				}

				@Override
				public void onFailureBack() {
					handler.sendEmptyMessage(0x999);	
				}
			});
		}
			}
		}).start();
	}
	

	
	/**
	 * Appends a page without duplicates; when isMore is false the list is emptied first.
	 */
	private void doSuccess(boolean isMore, List result) {
		// isMore为true时为加载更多，只需要追加数据即可。
		// page==1时，都为刷新信息，我们需要清空列表，默认的是刷新动画
		// 当点击刷新按钮时，我们也是要清空界面的
		if (!isMore) {
			reflectListList.clear();
		}
		if (result != null) {
			/**
			 * 如果条数小于20条时，我们每次访问的限制不显示上拉更多的标签
			 */
			if(result.size() < pageSize){
				xPubListView.setPullLoadEnable(false);
			}else{
				xPubListView.setPullLoadEnable(true);
			}
			// Each incoming row is compared by id with every held row, so a re-fetched page adds
			// only ids not yet present.
			for (Object item : result) {
				boolean known = false;
				for (ReflectList row : reflectListList) {
					// String.valueOf keeps a null id from throwing; it compares as "null".
					if (String.valueOf(row.getUserReflectId()).equals(
							String.valueOf(((ReflectList) item).getUserReflectId()))) {
						known = true;
						break;
					}
				}
				if (!known)
					reflectListList.add((ReflectList) item);
			}
			//告诉UI更新
			reflectCenterAdapt.notifyDataSetChanged();
			Log.e("长度2", "长度2" + String.valueOf(reflectListList.size()));
		}
	}
	
	private Handler handler = new Handler(){
		
		@SuppressWarnings("static-access")
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 0x111:{
					ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
					// The token is saved before the code is checked, so every reply updates it,
					// even a failed one.
					StringUtil.saveToken(reflectMode.getToken());
					xPubListView.stopRefresh();
					// Only code "1000" changes the list; any other code just stops the refresh
					// animation.
					if("1000".equals(reflectMode.getCode())){
						// A page-1 reply replaces the whole list rather than merging it.
						reflectListList.clear();
						if (MyUtils.List_empty(reflectMode.getList())) {
							reflectListList.addAll(reflectMode.getList());
						}
						reflectCenterAdapt.notifyDataSetChanged();
						if(reflectListList.size() < pageSize ){
							xPubListView.setPullLoadEnable(false);
						}else{
							xPubListView.setPullLoadEnable(true);
						}
					}
				} break;	
				case 0x222:{
					ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
					boolean isMore = msg.getData().getBoolean("isMore");
					StringUtil.saveToken(reflectMode.getToken());
					xPubListView.stopRefresh();
					if("1000".equals(reflectMode.getCode())){
						doSuccess(isMore, reflectMode.getList());
					}
				} break;
				case 0x333: {
					ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
					StringUtil.saveToken(reflectMode.getToken());
					if("1000".equals(reflectMode.getCode())){
						// Zero marks a fresh load, which InitList uses to choose its empty-list
						// toast.
						currentPage = 0;
						// The list is first created here, on the first successful page-1 reply.
						if (reflectListList == null) {
							reflectListList = new ArrayList<ReflectList>();
						} else {
							reflectListList.clear();
						}
						if (MyUtils.List_empty(reflectMode.getList())) {
							reflectListList.addAll(reflectMode.getList());
						}
						if (reflectCenterAdapt != null) {
							reflectCenterAdapt.notifyDataSetChanged();
						}
						InitList();
					}
				} break;
				case 0x999:
					// A failure carries no data, so only the refresh animation is stopped and a
					// toast shown.
					xPubListView.stopRefresh();
					Util.toastMsg("网络连接失败");
					break;
				case FLASH_TAV_LEFT_REF:
					// After the redraw this case falls into default, which only breaks.
					try {
						reflectCenterAdapt.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				default:
					break;
			}
		};
	};
	
	/**
	 * 获取反思记录列表
	 */
	private void httpGetReflectList() {
		reflectMode = new ReflectMode();
		// Always asks for page 1 and replies as 0x333, which leads to InitList.
		reflectMode =  HttpReflectAddService.getReflectList(getActivity(), loginMode.getUserInfoId(), "CHECK_IN", 1, new IApiCallback<ReflectMode>() {

			@Override
			public void onSuccessBack(ReflectMode model) {
				Message message = handler.obtainMessage();
				Bundle bundle = new Bundle();
				message.what = 0x333;
				bundle.putSerializable("model", model);
				message.setData(bundle);
				handler.sendMessage(message);
			}

			@Override
			public void onFailureBack() {
				handler.sendEmptyMessage(0x999);	
			}
		});
	}
	
	/**
	 * 删除点击事件
	 */
	private class RightClick implements ReflectCenterAdapt.OnRightClickListener{
		/**
		 * The index is the row position at tap time; confirming sends the delete request
		 * synchronously from the dialog click and shows the reply's description, and the row is
		 * removed only on code "1000".
		 */
		@Override
		public void onClick(final int nIndex) {
			try {
				 new AlertDialog.Builder(getActivity())
			        .setTitle("是否删除本条记录?")
			        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int whichButton) {
			            	reflectList = new ReflectList();
				   			reflectList = reflectListList.get(nIndex);
				   			defaultMode = new DefaultMode();
				   			defaultMode = HttpReflectAddService.deleteReflectCenter(getActivity(), reflectList.getUserReflectId(), loginMode.getUserInfoId());
				   			StringUtil.saveToken(defaultMode.getToken());
				   			StringUtil.showDesc(defaultMode.getDesc());
				   			if("1000".equals(defaultMode.getCode())){
				   				reflectListList.remove(nIndex); 	
				   				reflectCenterAdapt.notifyDataSetChanged();
				   			}
			            }
			        })
			        .setNegativeButton("取消", new DialogInterface.OnClickListener() {						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
			        .show();
				
			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception e1) {
				}
			}
			
		}
		
	}
	
	/**
	 * 反思记录左边点击事件
	 */
	private class LeftClick implements ReflectCenterAdapt.OnLeftClickListener{
		/**
		 * Left-side taps are received but cause no action.
		 */
		@Override
		public void onClick(int nIndex) {
		}
	}
	
	/**
	 * 进入详细页面
	 */
	private class AllClick implements ReflectCenterAdapt.OnAllClickListener{
		@Override
		public void onClick(int nIndex) {
			try {
				// Opens the detail page with loginMode and the tapped record under the keys
				// "loginMode" and "reflectList". Any failure is only logged.
				ReflectList model = reflectListList.get(nIndex);
				/**
				 * 跳转到详细页面
				 */
				intent = new Intent(getActivity(), ReflectCenterDetailActivity.class);
				bundle = new Bundle();
				bundle.putSerializable("loginMode", loginMode);
				bundle.putSerializable("reflectList", model);
				intent.putExtras(bundle);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	
}
