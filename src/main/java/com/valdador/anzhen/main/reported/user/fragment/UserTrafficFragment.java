/*
 * Shows and edits one household's vehicles: a bicycle count picked from 0 to 9, plus three
 * editable lists of electric bikes, motorcycles and cars. onCreateView inflates the layout and
 * reads the login and report records from the arguments. It then registers a receiver, wires each
 * list's add, delete and update callbacks to dialogs, and fills the widgets from the
 * UserTrafficSave held by AllUserSave. save copies the widget contents back into a new
 * UserTrafficSave in AllUserSave; it runs when the save broadcast arrives, before the upload call,
 * and again in onDestroy.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogDelete;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.adaptComm.ReportedAddInfoComm;
import com.valdador.anzhen.main.reported.user.dialog.DialogCar;
import com.valdador.anzhen.main.reported.user.dialog.DialogUserBicycle;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserTrafficSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.AddListView;
import com.valdador.anzhen.view.AutoTxtView;

import java.util.ArrayList;
import java.util.List;

public class UserTrafficFragment extends Fragment {
	
	//交通工具
	public static final String PEPORTED_USER_TRAFFIC = "android.intent.UserTraffic";
	
	// Init
	protected final Activity context = getActivity();
	private View view;
	/**
	 * Read from the "loginMode" argument; its user info id is passed to the upload call.
	 */
	private LoginMode loginMode;
	private DefaultMode defaultMode;
	private Bundle bundle;
	private Intent intent;
	private UserTrafficSave userTrafficSave;
	/**
	 * Read from the "reportedList" argument; supplies the resident register id for the upload
	 * call.
	 */
	private ReportedList reportedList;

	// 自动文本控 自行车
	@InjectView(R.id.viewAutoTxt)
	AutoTxtView viewAutoTxt;
	/**
	 * The ten choices "0" to "9" offered by the bicycle count picker, built in setView.
	 */
	private List<String> autoList;
	
	// 添加车辆 电动车
	@InjectView(R.id.viewAddListBicycle)
	AddListView viewAddListBicycle;
	private List<ReportedAddInfoComm> addInfoListBicycle;
	private List<CarComm> carCommListBicycle;// 电动车

	// 自定义电动车dialog
	private DialogUserBicycle dialogUserBicycle;
	/**
	 * Scratch slots shared by every dialog listener and the setView loops; each use overwrites
	 * them, so they hold only the latest item built or edited.
	 */
	private ReportedAddInfoComm reportedAddInfoComm;
	private CarComm carComm;

	// 添加车辆 摩托车
	@InjectView(R.id.viewAddListMoto)
	AddListView viewAddListMoto;
	private List<ReportedAddInfoComm> addInfoListMoto;
	private List<CarComm> carCommListMoto;

	// 自定义摩托车dialog
	private DialogUserBicycle dialogUserMoto;

	// 添加车辆 小汽车
	@InjectView(R.id.viewAddListCar)
	AddListView viewAddListCar;
	private List<ReportedAddInfoComm> addInfoListCar;
	/**
	 * setView assigns these three fields empty lists; save builds its own local lists of the same
	 * names instead.
	 */
	private List<CarComm> carCommListListCar;

	// 自定义小汽车dialog
	private DialogCar dialogCar;

	// 确认删除
	private DialogDelete dialogDelete;

	// 保存并提交数据的广播
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
			case PEPORTED_USER_TRAFFIC:
				try {
					LogUtil.LogError("收到广播", "Traffic交通工具");
					
					/**
					 * 	1.存储数据
					 *  2.提交数据
					 */
					
					save(); // 存储
					
					// save has just run, so AllUserSave holds the current widget state when this
					// call reads it; the call runs synchronously on the main thread, where
					// onReceive is invoked.
					DefaultMode defaultMode = HttpReportedSaveService.saveUserReported(getActivity(),
							loginMode.getUserInfoId(), reportedList.getResidentRegisterId(), AllUserSave.getRegistrationStatus());

					// Codes 9999, 8888, 7777, 6666 and 5555 each show only a toast naming a
					// required field; any other code stores the returned token and shows the
					// returned description.
					if ("9999".equals(defaultMode.getCode())) {
						Util.toastMsg("请选择基础信息--小区");
					} else if ("8888".equals(defaultMode.getCode())) {
						Util.toastMsg("请选择房屋信息--房屋状态");
					} else if ("7777".equals(defaultMode.getCode())) {
						Util.toastMsg("请输入家庭情况--其他情况");
					} else if ("6666".equals(defaultMode.getCode())) {
						Util.toastMsg("请输入基础信息--楼栋号");
					} else if ("5555".equals(defaultMode.getCode())) {
						Util.toastMsg("请输入基础信息--门牌号");
					} else {
						
						// 存储口令
						StringUtil.saveToken(defaultMode.getToken());
						
						// Dialog弹出提示信息
						StringUtil.showDesc(defaultMode.getDesc());
						// 1000完成 返回上一步
						if ("1000".equals(defaultMode.getCode())) {
							// Only code 1000 closes the hosting activity; other non-prompt codes
							// leave the user on this screen after the description is shown.
							getActivity().finish();
						}
					}

				} catch (Exception e) {
					// An exception from save, from the request, or from a null result reaching
					// getCode ends here with a generic retry toast.
					e.printStackTrace();
					Util.toastMsg("保存失败，请重试");
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates through a themed clone of the inflater, so the layout gets AppTheme whatever
		// the host activity's theme.
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
		view = inflater.cloneInContext(contextThemeWrapper).inflate(R.layout.fm_user_traffic, container, false);
		try {
			// Turns off every StrictMode check for the calling thread, which is the main thread
			// that also runs the broadcast handler's request.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//初始化注解
		try {
			// Given a View argument, ButterKnife treats the view itself as the target; this
			// fragment's annotated fields are assigned by initView right after.
			ButterKnife.inject(view);// 引用注解
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 获取数据
		try {
			// A missing bundle or a wrong type is only logged and leaves these fields null; a
			// later broadcast then fails on them and ends in the retry toast.
			loginMode = (LoginMode) getArguments().getSerializable("loginMode");
			reportedList = (ReportedList) getArguments().getSerializable("reportedList") ;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 初始化view
		initView();
		//初始化广播
		registerBoradcastReceiver();
		//初始化
		Init();
		//显示数据
		setView();
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.LogError("Pause", "Pause");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.LogError("Stop", "Stop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// save runs before the receiver is removed and reads the widgets, so the views must still
		// be assigned here; what it stores is what setView shows the next time this fragment is
		// created.
		save();
		try {
			// Wrapped because unregistering a receiver that is not registered throws
			// IllegalArgumentException.
			getActivity().unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.LogError("Destroy", "Destroy");
	}

	// 初始化view
	private void initView() {
		try {
			// Assigns the four widget fields by id; initList, initViews and setView all call
			// methods on them and need them non-null.
			viewAutoTxt = (AutoTxtView) view.findViewById(R.id.viewAutoTxt);
			viewAddListBicycle = (AddListView) view.findViewById(R.id.viewAddListBicycle);
			viewAddListMoto = (AddListView) view.findViewById(R.id.viewAddListMoto);
			viewAddListCar = (AddListView) view.findViewById(R.id.viewAddListCar);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 初始化
	private void Init() {
		// Must run before setView, because setView appends stored entries to widgets that
		// initViews has already set up.
		initList();// 初始车辆
	}

	// 初始车辆
	private void initList() {
		// These lists go to the AddListViews in initViews, and the delete callbacks read titles
		// from them by index.
		addInfoListBicycle = new ArrayList<ReportedAddInfoComm>();
		addInfoListMoto = new ArrayList<ReportedAddInfoComm>();
		addInfoListCar = new ArrayList<ReportedAddInfoComm>();
		
		viewAddListBicycle.setTxtText("电动车");
		viewAddListMoto.setTxtText("摩托车");
		viewAddListCar.setTxtText("小汽车");
		
		// initViews must come after the lists are created, since it hands them to the widgets.
		initViews();
	}

	// 添加电动车
	private void showBicycleDialog() {

		// Empty initial text. Confirm appends an entry only when MyUtils.Str_empty returns true
		// for the typed text; the entry holds a CarComm with just that name, and its title is the
		// same text.
		dialogUserBicycle = new DialogUserBicycle(getActivity(), R.style.dialog_style, "添加车辆", "",
				new DialogUserBicycle.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						// 确认
						case R.id.btn_isdown:
							if (MyUtils.Str_empty(dialogUserBicycle.getEditText())) {
								carComm = new CarComm();
								carComm.setName(dialogUserBicycle.getEditText());
								reportedAddInfoComm = new ReportedAddInfoComm();
								reportedAddInfoComm.setTitle(dialogUserBicycle.getEditText());
								reportedAddInfoComm.setObject(carComm);
								viewAddListBicycle.addListItem(reportedAddInfoComm);
							}
							// Both confirm and cancel close the dialog, whether or not an entry
							// was added.
							dialogUserBicycle.dismiss();
							break;
						// 取消
						case R.id.btn_cancel:
							dialogUserBicycle.dismiss();
							break;
						}
					}
				});
		dialogUserBicycle.show();
	}

	// 添加摩托车
	private void showMotoDialog() {
		// Same flow as showBicycleDialog, but appends to the motorcycle list through its own
		// dialog field.
		dialogUserMoto = new DialogUserBicycle(getActivity(), R.style.dialog_style, "添加车辆", "",
				new DialogUserBicycle.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						// 确认
						case R.id.btn_isdown:
							if (MyUtils.Str_empty(dialogUserMoto.getEditText())) {
								carComm = new CarComm();
								carComm.setName(dialogUserMoto.getEditText());
								reportedAddInfoComm = new ReportedAddInfoComm();
								reportedAddInfoComm.setTitle(dialogUserMoto.getEditText());
								reportedAddInfoComm.setObject(carComm);
								viewAddListMoto.addListItem(reportedAddInfoComm);
							}
							dialogUserMoto.dismiss();
							break;
						// 取消
						case R.id.btn_cancel:
							dialogUserMoto.dismiss();
							break;
						}
					}
				});
		dialogUserMoto.show();
	}

	// 添加电动车Updata
	private void showBicycleUpdataDialog(int item) {

		// The fresh instance is replaced at once by the entry at position item of the widget's
		// result list, and that entry supplies the CarComm being edited.
		reportedAddInfoComm = new ReportedAddInfoComm();
		reportedAddInfoComm = viewAddListBicycle.getResultList().get(item);

		carComm = new CarComm();
		carComm = (CarComm) reportedAddInfoComm.getObject();

		// Prefills the stored name. Confirm replaces the entry at the same index with a new
		// CarComm carrying only the edited name.
		dialogUserBicycle = new DialogUserBicycle(getActivity(), R.style.dialog_style, "添加车辆", carComm.getName(),
				new DialogUserBicycle.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						// 确认
						case R.id.btn_isdown:
							if (MyUtils.Str_empty(dialogUserBicycle.getEditText())) {
								carComm = new CarComm();
								carComm.setName(dialogUserBicycle.getEditText());
								reportedAddInfoComm = new ReportedAddInfoComm();
								reportedAddInfoComm.setTitle(dialogUserBicycle.getEditText());
								reportedAddInfoComm.setObject(carComm);
								viewAddListBicycle.setListItem(reportedAddInfoComm, item);
							}
							dialogUserBicycle.dismiss();
							break;
						// 取消
						case R.id.btn_cancel:
							dialogUserBicycle.dismiss();
							break;
						}
					}
				});
		dialogUserBicycle.show();
	}

	// 添加摩托车Updata
	private void showMotoUpdataDialog(int item) {

		// Same flow as showBicycleUpdataDialog, reading from and writing back to the motorcycle
		// list.
		reportedAddInfoComm = new ReportedAddInfoComm();
		reportedAddInfoComm = viewAddListMoto.getResultList().get(item);

		carComm = new CarComm();
		carComm = (CarComm) reportedAddInfoComm.getObject();

		dialogUserMoto = new DialogUserBicycle(getActivity(), R.style.dialog_style, "添加车辆", carComm.getName(),
				new DialogUserBicycle.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						// 确认
						case R.id.btn_isdown:
							if (MyUtils.Str_empty(dialogUserMoto.getEditText())) {
								carComm = new CarComm();
								carComm.setName(dialogUserMoto.getEditText());
								reportedAddInfoComm = new ReportedAddInfoComm();
								reportedAddInfoComm.setTitle(dialogUserMoto.getEditText());
								reportedAddInfoComm.setObject(carComm);
								viewAddListMoto.setListItem(reportedAddInfoComm, item);
							}
							dialogUserMoto.dismiss();
							break;
						// 取消
						case R.id.btn_cancel:
							dialogUserMoto.dismiss();
							break;
						}
					}
				});
		dialogUserMoto.show();
	}

	// 添加车辆Updata
	private void showCarUpdataDialog(int item) {

		reportedAddInfoComm = new ReportedAddInfoComm();
		reportedAddInfoComm = viewAddListCar.getResultList().get(item);

		carComm = new CarComm();
		carComm = (CarComm) reportedAddInfoComm.getObject();

		// Passes the existing CarComm to the dialog. On confirm the checks run in order: plate
		// text, plate type, vehicle types; the first one MyUtils rejects decides the outcome.
		dialogCar = new DialogCar(getActivity(), R.style.dialog_style, "添加汽车", "选择汽车类型", "", carComm,
				new DialogCar.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.btn_isdown:
							// Here a plate text that Str_empty rejects just closes the dialog, and
							// the entry stays as it was.
							if (!MyUtils.Str_empty(dialogCar.getEditText())) {
								dialogCar.dismiss();
							} else if (!MyUtils.Str_empty(dialogCar.getAutoTxt())) {
								Util.toastMsg("请选择车牌类型");
							} else if (!MyUtils.List_empty(dialogCar.getCheckItem())) {
								Util.toastMsg("请选择车辆类型");
							} else {
								// The replacement CarComm gets the plate number, the plate type
								// and the checked types. Its title is plate type, two spaces, then
								// plate number, the same format setView rebuilds.
								carComm = new CarComm();
								carComm.setNumber(dialogCar.getEditText());
								carComm.setNumberType(dialogCar.getAutoTxt());
								carComm.setType(dialogCar.getCheckItem());

								reportedAddInfoComm = new ReportedAddInfoComm();
								reportedAddInfoComm
										.setTitle(dialogCar.getAutoTxt() + "  " + dialogCar.getEditText() + "");
								reportedAddInfoComm.setObject(carComm);
								viewAddListCar.setListItem(reportedAddInfoComm, item);
								dialogCar.dismiss();
							}
							break;
						// 取消
						case R.id.btn_cancel:
							dialogCar.dismiss();
							break;
						}
					}
				});
		dialogCar.show();
	}

	// 添加汽车
	private void showCarDialog() {
		// A null CarComm gives an empty form. Each failed check keeps the dialog open with a
		// toast; only an entry that passes every check is appended, and then the dialog closes.
		dialogCar = new DialogCar(getActivity(), R.style.dialog_style, "添加汽车", "选择汽车类型", "", null,
				new DialogCar.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.btn_isdown:
							if (!MyUtils.Str_empty(dialogCar.getEditText())) {
								Util.toastMsg("请输入车辆牌照");
							} else if (!MyUtils.Str_empty(dialogCar.getAutoTxt()) ) {
								Util.toastMsg("请选择车牌类型");
							} else if (!MyUtils.List_empty(dialogCar.getCheckItem())) {
								Util.toastMsg("请选择车辆类型");
							} else {
								carComm = new CarComm();
								carComm.setNumber(dialogCar.getEditText());
								carComm.setNumberType(dialogCar.getAutoTxt());
								carComm.setType(dialogCar.getCheckItem());
								
								reportedAddInfoComm = new ReportedAddInfoComm();
								reportedAddInfoComm.setTitle(dialogCar.getAutoTxt() + "  " + dialogCar.getEditText());
								reportedAddInfoComm.setObject(carComm);
								viewAddListCar.addListItem(reportedAddInfoComm);
								dialogCar.dismiss();
							}
							break;
						// 取消
						case R.id.btn_cancel:
							dialogCar.dismiss();
							break;
						}
					}
				});
		dialogCar.show();
	}

	// 删除list
	private void showDeleteDialog(final String type, String content, final int item) {
		// type picks the list by the exact strings "Bicycle", "Moto" or "Car" that initViews
		// passes. With any other type, confirm neither deletes nor closes the dialog.
		dialogDelete = new DialogDelete(getActivity(), R.style.dialog_style, "提示", "确认删除  " + content + "   吗?",
				new DialogDelete.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						// 确认
						case R.id.btn_isdown:
							switch (type) {
							case "Bicycle":
								viewAddListBicycle.deleteItem(item);
								dialogDelete.dismiss();
								break;
							case "Moto":
								viewAddListMoto.deleteItem(item);
								dialogDelete.dismiss();
								break;
							case "Car":
								viewAddListCar.deleteItem(item);
								dialogDelete.dismiss();
								break;
							}
							break;
						// 取消
						case R.id.btn_cancel:
							dialogDelete.dismiss();
							break;
						}
					}
				});
		dialogDelete.show();
	}

	// 动态注册广播
	public void registerBoradcastReceiver() {
		// The receiver is registered on the activity, so it stays active until onDestroy
		// unregisters it.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(PEPORTED_USER_TRAFFIC);
		// 注册广播
		getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	private void setView() {
		carCommListBicycle = new ArrayList<CarComm>();// 电动车
		carCommListMoto = new ArrayList<CarComm>();
		carCommListListCar = new ArrayList<CarComm>();
		userTrafficSave = new UserTrafficSave();
		// The empty instance is replaced by the shared state from AllUserSave, which the lines
		// below read.
		userTrafficSave = AllUserSave.getUserTrafficSave();

		// 自行车数量
		viewAutoTxt.setAutoTxtText(userTrafficSave.getNum());
		
		// A list is copied only when MyUtils.List_empty returns true for it. Bicycle and
		// motorcycle titles are the stored name; car titles are number type, two spaces, then
		// number, matching what the dialogs build.
		if(MyUtils.List_empty(userTrafficSave.getCarCommListBicycle())){
			for (int i = 0; i < userTrafficSave.getCarCommListBicycle().size(); i++) {
				reportedAddInfoComm = new ReportedAddInfoComm();
				reportedAddInfoComm.setTitle(userTrafficSave.getCarCommListBicycle().get(i).getName());
				reportedAddInfoComm.setObject(userTrafficSave.getCarCommListBicycle().get(i));
				viewAddListBicycle.addListItem(reportedAddInfoComm);
			}
		}
		if(MyUtils.List_empty(userTrafficSave.getCarCommListListCar())){
			for (int i = 0; i < userTrafficSave.getCarCommListListCar().size(); i++) {
				reportedAddInfoComm = new ReportedAddInfoComm();
				reportedAddInfoComm.setTitle(userTrafficSave.getCarCommListListCar().get(i).getNumberType() + "  "
						+ userTrafficSave.getCarCommListListCar().get(i).getNumber());
				reportedAddInfoComm.setObject(userTrafficSave.getCarCommListListCar().get(i));
				viewAddListCar.addListItem(reportedAddInfoComm);
			}
		}
		if(MyUtils.List_empty(userTrafficSave.getCarCommListMoto())){
			for (int i = 0; i < userTrafficSave.getCarCommListMoto().size(); i++) {
				reportedAddInfoComm = new ReportedAddInfoComm();
				reportedAddInfoComm.setTitle(userTrafficSave.getCarCommListMoto().get(i).getName());
				reportedAddInfoComm.setObject(userTrafficSave.getCarCommListMoto().get(i));
				viewAddListMoto.addListItem(reportedAddInfoComm);
			}
		}

		autoList = new ArrayList<String>();
		// The bound of 10 yields the strings "0" through "9", so the largest pickable count is 9.
		for (int i = 0; i < 10; i++) {
			autoList.add(String.valueOf(i));
		}
		viewAutoTxt.setTxtText("自行车");
		viewAutoTxt.setTxtUnit("辆");
		viewAutoTxt.showAutoTxt(getActivity(), autoList);
	}

	// 初始车辆
	private void initViews() {

		// Each list's callback sends "add" to the create dialog, "delete" to the confirm dialog
		// titled from the list passed here, and "updata" to the edit dialog for position item; any
		// other type does nothing.
		viewAddListBicycle.showAutoTxt(getActivity(), addInfoListBicycle, new AddListView.CallBackInterface() {

			@Override
			public void callBackFunction(String type, int item) {
				switch (type) {
				case "add":
					LogUtil.LogError("Bicycle", "add");
					showBicycleDialog();
					break;
				case "delete":
					showDeleteDialog("Bicycle", addInfoListBicycle.get(item).getTitle(), item);
					break;
				case "updata":
					LogUtil.LogError("Car", "add");
					showBicycleUpdataDialog(item);
					break;
				}
			}
		});

		viewAddListMoto.showAutoTxt(getActivity(), addInfoListMoto, new AddListView.CallBackInterface() {

			@Override
			public void callBackFunction(String type, int item) {
				switch (type) {
				case "add":
					LogUtil.LogError("Moto", "add");
					showMotoDialog();
					break;

				case "delete":
					showDeleteDialog("Moto", addInfoListMoto.get(item).getTitle(), item);
					break;
				case "updata":
					LogUtil.LogError("Car", "add");
					showMotoUpdataDialog(item);
					break;
				}
			}
		});

		viewAddListCar.showAutoTxt(getActivity(), addInfoListCar, new AddListView.CallBackInterface() {

			@Override
			public void callBackFunction(String type, int item) {
				switch (type) {
				case "add":
					LogUtil.LogError("Car", "add");
					showCarDialog();
					break;
				case "delete":
					showDeleteDialog("Car", addInfoListCar.get(item).getTitle(), item);
					break;
				case "updata":
					LogUtil.LogError("Car", "add");
					showCarUpdataDialog(item);
					break;
				}
			}
		});

	}
	
	/**
	 * 	//保存交通工具数据
	 */
	
	private void save() {
		// These locals shadow the fields of the same names, so the fields set in setView are left
		// untouched.
		List<CarComm> carCommListBicycle = new ArrayList<CarComm>();// 电动车
		List<CarComm> carCommListMoto = new ArrayList<CarComm>();// 摩托车
		List<CarComm> carCommListListCar = new ArrayList<CarComm>();// 小汽车
		// A new UserTrafficSave is built on each call, so the stored state reflects only the
		// current widgets and replaces whatever AllUserSave held.
		userTrafficSave = new UserTrafficSave();

		// 自行车数量
		String number = viewAutoTxt.getResultAutoTxt().toString().trim();
		userTrafficSave.setNum(number);

		// 电动车集合
		for (int i = 0; i < viewAddListBicycle.getResultList().size(); i++) {
			// Each entry's object is cast back to CarComm; every entry this fragment adds, whether
			// from a dialog or from setView, carries one.
			carCommListBicycle.add((CarComm) viewAddListBicycle.getResultList().get(i).getObject());
		}
		// 摩托车集合
		for (int i = 0; i < viewAddListMoto.getResultList().size(); i++) {
			carCommListMoto.add((CarComm) viewAddListMoto.getResultList().get(i).getObject());
		}
		// 汽车集合
		for (int i = 0; i < viewAddListCar.getResultList().size(); i++) {
			carCommListListCar.add((CarComm) viewAddListCar.getResultList().get(i).getObject());
		}

		userTrafficSave.setCarCommListBicycle(carCommListBicycle);
		userTrafficSave.setCarCommListListCar(carCommListListCar);
		userTrafficSave.setCarCommListMoto(carCommListMoto);

		// Publishes the rebuilt state, which the upload in onReceive and the next setView both
		// read.
		AllUserSave.setUserTrafficSave(userTrafficSave);
	}

}
