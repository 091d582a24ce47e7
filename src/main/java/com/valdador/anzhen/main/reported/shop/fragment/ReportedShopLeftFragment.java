/*
 * Shows the signed-in user's shop records with status NOT_REPORTING and lets the user page through
 * them, open one or delete one. Each resume starts a worker thread that fetches page 1. Its
 * callback posts a message to handler, which rebuilds shoplistList and hands it to InitList to set
 * up the adapter and listeners. Load-more calls initDatas, which fetches further pages directly
 * and merges them through doSuccess. The list, reflect and delete responses each carry a token
 * that is saved before any code check, and code "1000" marks success.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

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
import com.valdador.anzhen.dialog.DialogDelete;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.http.HttpReportedService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectMode;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.main.reported.shop.Comm.ShoplistMode;
import com.valdador.anzhen.main.reported.shop.ReportedShopActivity;
import com.valdador.anzhen.main.reported.shop.adapt.ReportedShopLeftAdapt;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ReportedShopLeftFragment extends Fragment {

	/**
	 * initView fills this from the inflated layout; the adapter setup and every load-more toggle
	 * go through it.
	 */
	@InjectView(R.id.xPubListView)
	XListView xPubListView;
	protected Activity context = getActivity();
	private ReportedShopLeftAdapt reportedShopLeftAdapt;

	private View view;
	private List<ReflectList> reflectListList;
	private List<Shoplist> shoplistList;
	private LoginMode loginMode;
	private Intent intent;
	private Bundle bundle;
	/**
	 * Page length used to derive the next page number, and to decide from a short page that no
	 * further pages exist.
	 */
	private int pageSize = 20;
	private DialogDelete dialogDelete;
	private ReflectMode reflectMode;
	private ShoplistMode shoplistMode;
	private Shoplist shoplist;
	/**
	 * Message code whose only effect in handler is to re-notify the adapter.
	 */
	private static final int FLASH_TAV_LEFT_REF = 1;
	private DefaultMode defaultMode;
	private AllClick allClick;
	private RightClick rightClick;
	private LeftClick leftClick;
	private int seleItem = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.activity_reported_left, null);

		try {

			// Permits all thread-policy operations on the calling thread, so service calls made
			// directly from UI code, as in initDatas and the delete confirmation, are not stopped
			// by StrictMode; a failure here is only printed.
			StrictMode.ThreadPolicy p = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(p);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			ButterKnife.inject(view);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// loginMode supplies the user id for every request; if the fragment has no arguments
			// the exception is only printed and loginMode stays null.
			loginMode = (LoginMode) getArguments().getSerializable("loginMode");
		} catch (Exception e) {
			e.printStackTrace();
		}

		initView();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, so returning from ReportedShopActivity reloads page 1 from
		// scratch.
		httpGetReflectList();
	}

	private void initView() {
		try {
			xPubListView = (XListView) view.findViewById(R.id.xPubListView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化数据
	 */
	private void InitList() {

		// The first branch runs when MyUtils.List_empty returns false for shoplistList and shows
		// the no-more-data toast; the other branch builds a new adapter over the list.
		if (!MyUtils.List_empty(shoplistList)) {

			Util.toastMsg("没有更多信息了");
			// An empty reload also clears the rows still shown from the previous load.
			if (reportedShopLeftAdapt != null) {
				reportedShopLeftAdapt.setList((ArrayList<Shoplist>) shoplistList);
				reportedShopLeftAdapt.notifyDataSetChanged();
			}

		} else {

			allClick = new AllClick();
			rightClick = new RightClick();
			leftClick = new LeftClick();
			// A new adapter and listener set is created on each such load, so earlier adapter
			// state is dropped.
			reportedShopLeftAdapt = new ReportedShopLeftAdapt(getActivity(), shoplistList);
			reportedShopLeftAdapt.setOnAllClickListener(allClick);
			reportedShopLeftAdapt.setOnRightClickListener(rightClick);
			reportedShopLeftAdapt.setOnLeftClickListener(leftClick);
			xPubListView.setAdapter(reportedShopLeftAdapt);
			xPubListView.setPullLoadEnable(true);
			// With pull-refresh off, the load-more gesture drives paging through initDatas(true).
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
			// 20 matches pageSize: a first page shorter than that is taken as the last, so
			// load-more is switched off.
			if (shoplistList.size() < 20) {
				xPubListView.setPullLoadEnable(false);
			}
		}
	}

	/**
	 * 初始化数据
	 * 
	 * @param isMore
	 */
	private void initDatas(boolean isMore) {
		// The next page follows from the rows held: 40 rows gives 40 / 20 + 1 = 3, while 25 rows
		// gives 2, which asks again for the partial page and relies on doSuccess to drop repeats.
		int currentPage = shoplistList.size() / pageSize + 1;
		if (!isMore) { // 如果是下拉刷新
			currentPage = 1;
		}
		if (currentPage == 1) {

			reflectMode = new ReflectMode();
			// The result is returned directly and the callbacks are empty; the reflect list is
			// fetched only so its token can be saved.
			reflectMode = HttpReflectAddService.getReflectList(getActivity(), loginMode.getUserInfoId(), "DRAFT", currentPage, new IApiCallback<ReflectMode>() {

				@Override
				public void onSuccessBack(ReflectMode t) {
				}

				@Override
				public void onFailureBack() {

				}

			});
			StringUtil.saveToken(reflectMode.getToken());

			shoplistMode = new ShoplistMode();
			shoplistMode = HttpReportedService.getShopReportedList(getActivity(), loginMode.getUserInfoId(), "NOT_REPORTING", currentPage, new IApiCallback<ShoplistMode>() {

				@Override
				public void onSuccessBack(ShoplistMode t) {
				}

				@Override
				public void onFailureBack() {

				}

			});
			StringUtil.saveToken(shoplistMode.getToken());

			// stopRefresh is called whether or not the response code signals success.
			xPubListView.stopRefresh();

			if ("1000".equals(shoplistMode.getCode())) {

				// Page 1 replaces the held rows with a new list given to the existing adapter, so
				// the adapter must already have been built by InitList.
				shoplistList = new ArrayList<>();
				if (MyUtils.List_empty(shoplistMode.getList())) {

					shoplistList.addAll(shoplistMode.getList());
				}

				reportedShopLeftAdapt.setList((ArrayList<Shoplist>) shoplistList);
				reportedShopLeftAdapt.notifyDataSetChanged();

				if (shoplistList.size() < pageSize) { // 如果返回后，数据是小于每页显示的个数，那么就对"加载更多"这个功能还原为初始状态。
					xPubListView.setPullLoadEnable(false);
				} else {
					xPubListView.setPullLoadEnable(true);
				}
			}

		} else {

			reflectMode = new ReflectMode();
			reflectMode = HttpReflectAddService.getReflectList(getActivity(), loginMode.getUserInfoId(), "DRAFT", currentPage, new IApiCallback<ReflectMode>() {

				@Override
				public void onSuccessBack(ReflectMode t) {
				}

				@Override
				public void onFailureBack() {

				}

			});
			StringUtil.saveToken(reflectMode.getToken());

			shoplistMode = new ShoplistMode();
			shoplistMode = HttpReportedService.getShopReportedList(getActivity(), loginMode.getUserInfoId(), "NOT_REPORTING", currentPage, new IApiCallback<ShoplistMode>() {

				@Override
				public void onSuccessBack(ShoplistMode t) {
				}

				@Override
				public void onFailureBack() {

				}

			});
			StringUtil.saveToken(shoplistMode.getToken());

			xPubListView.stopRefresh();

			if ("1000".equals(shoplistMode.getCode())) {
				// Later pages are merged into the held list rather than replacing it.
				doSuccess(isMore, shoplistMode.getList());
			}
		}
	}

	/**
	 * 
	 * 操作数据效果
	 * 
	 * @param isMore
	 */
	private void doSuccess(boolean isMore, List result) {

		// With isMore false the held rows are cleared first, so the result becomes the whole list.
		if (!isMore) {
			shoplistList.clear();
		}
		if (result != null) {
			// A short page, for example 12 rows against a page size of 20, turns load-more off; a
			// full page keeps it on.
			if (result.size() < pageSize) { // 如果返回后，数据是小于每页显示的个数，那么就对"加载更多"这个功能还原为初始状态。

				xPubListView.setPullLoadEnable(false);

			} else {

				xPubListView.setPullLoadEnable(true);

			}

			// Each incoming row is added only if no held row has the same merchantRegisterId,
			// compared through String.valueOf; if page 2 repeats the 5 rows held beyond the first
			// 20, those 5 are skipped.
			for (Object item : result) {
				boolean known = false;
				for (Shoplist row : shoplistList) {
					if (String.valueOf(row.getMerchantRegisterId()).equals(
							String.valueOf(((Shoplist) item).getMerchantRegisterId()))) {
						known = true;
						break;
					}
				}
				if (!known)
					shoplistList.add((Shoplist) item);
			}

			reportedShopLeftAdapt.notifyDataSetChanged();

			Log.e("长度2", "长度2" + String.valueOf(shoplistList.size()));
		}
	}

	private void httpGetReflectList() {

		reflectMode = new ReflectMode();

		// 网络请求
		new Thread(new Runnable() {

			// The callback only posts messages, so the list is rebuilt on the looper thread where
			// handler was created rather than on this worker.
			IApiCallback<ShoplistMode> iApiCallback = new IApiCallback<ShoplistMode>() {

				@Override
				public void onSuccessBack(ShoplistMode shoplistMode) {
					Message msg = handler.obtainMessage();
					Bundle b = new Bundle();
					// 存入数据
					msg.what = SHOPLIST_MOED;
					b.putSerializable("model", shoplistMode);
					msg.setData(b);
					handler.sendMessage(msg);
				}

				@Override
				public void onFailureBack() {
					// Failure sends the bare message code 2457, which handler answers with a
					// network-failure toast.
					handler.sendEmptyMessage(2457);
				}
			};

			public void run() {

				// Always asks for page 1; later pages go through initDatas.
				HttpReportedService.getShopReportedList(getActivity(), loginMode.getUserInfoId(), "NOT_REPORTING", 1, iApiCallback);

			}
		}).start();
	}

	private static final int SHOPLIST_MOED = 819;

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			case SHOPLIST_MOED:

				// The response comes as a Serializable in the message bundle under the key model.
				shoplistMode = (ShoplistMode) msg.getData().get("model");

				StringUtil.saveToken(shoplistMode.getToken());

				if ("1000".equals(shoplistMode.getCode())) {

					// A new list is built only on code 1000; any other code leaves the previous
					// list and adapter as they were.
					shoplistList = new ArrayList<>();
					if (MyUtils.List_empty(shoplistMode.getList())) {

						shoplistList.addAll(shoplistMode.getList());
					}
					InitList();
				}
				break;
			case 2457:

				Util.toastMsg("网络连接失败");

				break;
			case FLASH_TAV_LEFT_REF:

				try {
					// reportedShopLeftAdapt is null until InitList has built it; the catch absorbs
					// a notify sent before that.
					reportedShopLeftAdapt.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;

			}

		}
	};

	private void showDeleteDialog(String cont, final int position) {

		// The dialog text embeds cont, and both the confirm and cancel buttons only dismiss the
		// dialog.
		dialogDelete = new DialogDelete(getActivity(), R.style.dialog_style, "提示", "确认删除  " + cont + "   吗?", new DialogDelete.LeaveMyDialogListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.btn_isdown:
					dialogDelete.dismiss();

					break;
				case R.id.btn_cancel:// 取消

					dialogDelete.dismiss();

					break;
				default:
					break;
				}
			}
		});

		dialogDelete.show();
	}

	private class AllClick implements ReportedShopLeftAdapt.OnAllClickListener {

		@Override
		public void onClick(int nIndex) {
		}

	}

	private class LeftClick implements ReportedShopLeftAdapt.OnLeftClickListener {

		@Override
		public void onClick(int nIndex) {

			try {
				shoplist = new Shoplist();
				// nIndex indexes shoplistList, so it must match the adapter's current rows; an
				// out-of-range index ends in the catch below.
				shoplist = shoplistList.get(nIndex);

				// Navigation happens only when AllShopSave.setHttpShopSave returns true for this
				// merchant.
				if (!AllShopSave.setHttpShopSave(getActivity(), loginMode.getUserInfoId(), shoplist.getMerchantRegisterId())) {
					return;
				}

				intent = new Intent(getActivity(), ReportedShopActivity.class);
				bundle = new Bundle();
				// ReportedShopActivity receives the user and the chosen record through these two
				// serializable extras.
				bundle.putSerializable("loginMode", loginMode);
				bundle.putSerializable("shoplist", shoplist);
				intent.putExtras(bundle);
				startActivity(intent);

			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception ignored) {
				}
			}
		}
	}

	private class RightClick implements ReportedShopLeftAdapt.OnRightClickListener {
		@Override
		public void onClick(final int nIndex) {

			try {

				shoplist = new Shoplist();

				// The chosen record is kept in the shoplist field and read again when the user
				// confirms.
				shoplist = shoplistList.get(nIndex);

				new AlertDialog.Builder(getActivity()).setTitle("是否删除本条记录?").setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						defaultMode = new DefaultMode();
						// The delete result is returned directly on the thread that runs the
						// click; its token is saved and its description shown whatever the code.
						defaultMode = HttpReportedService.deleteShopReported(getActivity(), loginMode.getUserInfoId(), shoplist.getMerchantRegisterId());

						StringUtil.saveToken(defaultMode.getToken());

						StringUtil.showDesc(defaultMode.getDesc());

						if ("1000".equals(defaultMode.getCode())) {

							// Only code 1000 removes the row, at the index captured when the
							// dialog opened.
							shoplistList.remove(nIndex);
							reportedShopLeftAdapt.notifyDataSetChanged();
						}

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();

			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception ignored) {
				}
			}
		}
	}
}
