/*
 * Shows a form for a resident's family situation: eight family-type check boxes (one with a text
 * field), four member-role check boxes with text fields, an "other" text box, and an editable list
 * of name/specialty entries. onCreateView builds the views, registers a broadcast receiver, labels
 * the boxes, creates the list adapter, and then fills the form from AllUserSave. save() reads the
 * form back into a new UserFamilySave and stores it in AllUserSave. The receiver calls save(),
 * uploads through HttpReportedSaveService and reacts to the returned code. onDestroy also calls
 * save() and unregisters the receiver.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogDelete;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.adapt.ReflectCenterAdapt;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.adapt.ReportedAddInfoAdapt;
import com.valdador.anzhen.main.reported.user.adaptComm.ReportedAddInfoComm;
import com.valdador.anzhen.main.reported.user.dialog.DialogInterest;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;
import com.valdador.anzhen.main.reported.user.viewComm.UserFamilySave;
import com.valdador.anzhen.other.MyList;
import com.valdador.anzhen.other.MyListView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.CheckBoxEdtView;
import com.valdador.anzhen.view.CheckBoxView;

import java.util.ArrayList;
import java.util.List;

/** 
 * Title: 家庭成员情况（类型）
 */
public class UserFamilyFragment extends Fragment {
	
	/**
	 * Comes from the "loginMode" argument; the upload uses its user info id.
	 */
	private LoginMode loginMode ;
	/**
	 * Comes from the "reportedList" argument; the upload uses its resident register id.
	 */
	private ReportedList reportedList ;
	private Bundle bundle;
	private Intent intent;
	private View view;
	
	/** 基本数据 */
	static public final String PEPORTED_USER_FAMILY = "android.intent.UserFamily"; 		//广播
	@InjectView(R.id.viewFamilyNormal)
	CheckBoxView viewFamilyNormal;
	@InjectView(R.id.viewFamilyHard)
	CheckBoxView viewFamilyHard;
	@InjectView(R.id.viewFamilyLow)
	CheckBoxView viewFamilyLow;
	@InjectView(R.id.viewFamilyOld)
	CheckBoxView viewFamilyOld;
	
	@InjectView(R.id.viewFamilyEdtDisability)
	CheckBoxEdtView viewFamilyEdtDisability;
	@InjectView(R.id.viewFamilySingle)
	CheckBoxView viewFamilySingle;
	@InjectView(R.id.viewFamilyFree)
	CheckBoxView viewFamilyFree;
	@InjectView(R.id.viewFamilyIllness)
	CheckBoxView viewFamilyIllness;
	
	@InjectView(R.id.viewFamilyEdtNPC)
	CheckBoxEdtView viewFamilyEdtNPC;
	@InjectView(R.id.viewFamilyEdtCPPC)
	CheckBoxEdtView viewFamilyEdtCPPC;
	@InjectView(R.id.viewFamilyEdtUnited)
	CheckBoxEdtView viewFamilyEdtUnited;
	@InjectView(R.id.viewFamilyEdtAbroad)
	CheckBoxEdtView viewFamilyEdtAbroad;
	
	@InjectView(R.id.txtAdd)
	TextView txtAdd;
	@InjectView(R.id.list)
	MyListView list;
	
	@InjectView(R.id.et_other_content)
	EditText edtOtherContent;		//未满足服务需求--其他情况

	
	private ReflectCenterAdapt reflectCenterAdapt;		//适配器
	private ReportedAddInfoAdapt reportedAddInfoAdapt;	//业务选择
	
	private ReportedAddInfoComm reportedAddInfoComm;
	/**
	 * Backing list for the adapter. Every entry that the add dialog, the edit dialog or setView
	 * creates holds a CarComm as its object, and save() and the edit dialog cast it back to
	 * CarComm.
	 */
	private List<ReportedAddInfoComm> addInfoList;
	private CarComm carComm;
	
	/**
	 * A single instance handles the delete and edit clicks from the list adapter.
	 */
	private adaptClick m_adaptClick;		//内部触发事件适配
	private DialogInterest dialogInterest;
	private DialogDelete dialogDelete;
	
	private CheckTypeComm checkTypeComm;
	/**
	 * Holds the data read by setView and the new object built by each save() before it goes to
	 * AllUserSave.
	 */
	private UserFamilySave userFamilySave;
	protected final Activity context = this.getActivity();
	
	private DefaultMode defaultMode;		//远程数据
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The layout is inflated with no parent, so its root layout parameters are not taken from
		// container.
		view = inflater.inflate(R.layout.fm_user_family, null); 

		try {
			// Relaxes every StrictMode thread check for the calling thread. That is the UI thread,
			// on which the broadcast receiver later calls HttpReportedSaveService directly.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The second call copies the views into the annotated fields through
			// UserFamilyFragment$$ViewInjector. A failure here is only printed, and initView then
			// looks the views up again.
			ButterKnife.inject(view); // 要放在引用 view 的方法之前
			ButterKnife.inject(this, view);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try{
			// If there are no arguments, the exception is caught and both fields stay null. The
			// upload in the receiver reads them later.
			loginMode = (LoginMode) getArguments().getSerializable("loginMode");			//登陆数据
			reportedList = (ReportedList) getArguments().getSerializable("reportedList");	//居民数据
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// The order matters. Init labels the views that initView found. Init also creates
		// addInfoList and the adapter, which setView then fills. The receiver is registered before
		// any data is loaded.
		initView();
		registerBoradcastReceiver();
		Init();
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
		try{
		// Logged inside try so that a missing or failing view cannot interrupt onPause.
		LogUtil.LogError("Pause", viewFamilyEdtDisability.getEdtContent());
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		LogUtil.LogError("Stop", "Stop");
	}
	
	@Override
	public void onDestroy() {
		// Saves the form to AllUserSave on every destroy and ignores the result, so data is stored
		// even when validation shows a toast.
		super.onDestroy();
		/**
		 * 保存数据 
		 */
		save();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, for example when onCreateView never ran. The exception is caught here.
		try {
			this.getActivity().unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.LogError("Destroy", "Destroy");
	}
	
	
	/**
	 * 
	 * Description: 初始化控件
	 */
	private void initView(){
		try {
			/** 基础数据初始化 */ 
			viewFamilyNormal = (CheckBoxView) view.findViewById(R.id.viewFamilyNormal);
			viewFamilyHard = (CheckBoxView) view.findViewById(R.id.viewFamilyHard);
			viewFamilyLow = (CheckBoxView) view.findViewById(R.id.viewFamilyLow);
			viewFamilyOld = (CheckBoxView) view.findViewById(R.id.viewFamilyOld);
			
			viewFamilyEdtDisability = (CheckBoxEdtView) view.findViewById(R.id.viewFamilyEdtDisability);
			viewFamilySingle = (CheckBoxView) view.findViewById(R.id.viewFamilySingle);
			viewFamilyFree = (CheckBoxView) view.findViewById(R.id.viewFamilyFree);
			viewFamilyIllness = (CheckBoxView) view.findViewById(R.id.viewFamilyIllness);
			
			viewFamilyEdtNPC = (CheckBoxEdtView) view.findViewById(R.id.viewFamilyEdtNPC);
			viewFamilyEdtCPPC = (CheckBoxEdtView) view.findViewById(R.id.viewFamilyEdtCPPC);
			viewFamilyEdtUnited = (CheckBoxEdtView) view.findViewById(R.id.viewFamilyEdtUnited);
			viewFamilyEdtAbroad = (CheckBoxEdtView) view.findViewById(R.id.viewFamilyEdtAbroad);
			
			txtAdd = (TextView) view.findViewById(R.id.txtAdd);
			list = (MyListView) view.findViewById(R.id.list);
			
			// The add link opens an empty entry dialog.
			txtAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showInterestDialog();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * Description: 赋值
	 */
	private void Init(){
		// These label strings must match the case strings in setViewFamilyTyp and
		// setViewFamilyMemberType. The saved type values come from getTitleTxt in save().
		viewFamilyNormal.setTextViewText("一般家庭");
		viewFamilyHard.setTextViewText("低保户");
		viewFamilyLow.setTextViewText("低收入户");
		viewFamilyOld.setTextViewText("老年人家庭(家庭成员均在60周岁以上)");
		
		viewFamilyEdtDisability.setTextViewText("残疾人家庭");
		viewFamilySingle.setTextViewText("失独家庭");
		viewFamilyFree.setTextViewText("有待业人员家庭");
		viewFamilyIllness.setTextViewText("有重大突发疾病人员家庭");
		
		viewFamilyEdtNPC.setTextViewText("人大代表");
		viewFamilyEdtCPPC.setTextViewText("政协委员");
		viewFamilyEdtUnited.setTextViewText("统战对象");
		viewFamilyEdtAbroad.setTextViewText("侨务人员");
		
		/** 其他数据list */
		initList();
	}
	
	/**
	 * The list starts empty, and setView appends the stored entries afterwards. The ListView
	 * height is measured here, against the still empty list.
	 */
	private void initList(){
		m_adaptClick = new adaptClick();
		addInfoList = new ArrayList<ReportedAddInfoComm>();
		reportedAddInfoAdapt = new ReportedAddInfoAdapt(getActivity(),addInfoList);
		reportedAddInfoAdapt.setOnClickListener(m_adaptClick);
		list.setAdapter(reportedAddInfoAdapt);
		MyList.setListViewHeightBasedOnChildren(list);
	}
	
	/**
	 * 
	 * Description: 编辑，车辆信息
	 */
	private void showInterestUpdataDialog(final int item){
		// Opens the entry at index item for editing. The dialog is prefilled with that entry's
		// stored name and content.
		reportedAddInfoComm = new ReportedAddInfoComm();
		reportedAddInfoComm = addInfoList.get(item);
		carComm = new CarComm();
		carComm = (CarComm) reportedAddInfoComm.getObject();
		dialogInterest = new DialogInterest(getActivity(), R.style.dialog_style,
				carComm.getName(),carComm.getContent(),new DialogInterest.LeaveMyDialogListener() {
					
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.btn_isdown:
							
							// The toast and early return happen when Str_empty returns false,
							// which leaves the dialog open.
							if(!MyUtils.Str_empty(dialogInterest.getEditNameText())){
								Util.toastMsg("请填写姓名");
								return ;
							}
							if(!MyUtils.Str_empty(dialogInterest.getEditProgramText())){
								Util.toastMsg("请填写特长爱好");
								return ;
							}
							// Builds new objects rather than changing the old CarComm, and
							// replaces the entry at the same index, so the list order is kept.
							carComm = new CarComm();
							carComm.setName(dialogInterest.getEditNameText());
							carComm.setContent(dialogInterest.getEditProgramText());
							reportedAddInfoComm = new ReportedAddInfoComm();
							reportedAddInfoComm.setTitle(carComm.getName());
							reportedAddInfoComm.setObject(carComm);					
							addInfoList.set(item, reportedAddInfoComm);
							reportedAddInfoAdapt.notifyDataSetChanged();
							dialogInterest.dismiss();
							break;
						case R.id.btn_cancel:
							dialogInterest.dismiss();
							break;
						default:
							break;
						}
					}
				});
		dialogInterest.show();
	}
	
	/**
	 * 
	 * Description: 添加，车辆信息
	 */
	private void showInterestDialog(){
		// Same validation as the edit dialog, but it starts with blank fields and appends the new
		// entry to the end of addInfoList.
		dialogInterest = new DialogInterest(getActivity(), R.style.dialog_style,
				"","",new DialogInterest.LeaveMyDialogListener() {
					
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.btn_isdown:
							
							if(!MyUtils.Str_empty(dialogInterest.getEditNameText())){
								Util.toastMsg("请填写姓名");
								return ;
							}
							if(!MyUtils.Str_empty(dialogInterest.getEditProgramText())){
								Util.toastMsg("请填写特长爱好");
								return ;
							}
							carComm = new CarComm();
							carComm.setName(dialogInterest.getEditNameText());
							carComm.setContent(dialogInterest.getEditProgramText());
							reportedAddInfoComm = new ReportedAddInfoComm();
							reportedAddInfoComm.setTitle(carComm.getName());
							reportedAddInfoComm.setObject(carComm);					
							addInfoList.add(reportedAddInfoComm);
							reportedAddInfoAdapt.notifyDataSetChanged();
							dialogInterest.dismiss();
							break;
						case R.id.btn_cancel:
							dialogInterest.dismiss();
							break;
						default:
							break;
						}
					}
				});
		dialogInterest.show();
	}
	
	/**
	 * 
	 * Description: 删除车辆
	 */
	private void showDeleteDialog(String content,final int item){
		// The message embeds the entry's title. Confirming removes index item, so any later
		// entries move up by one position.
		dialogDelete = new DialogDelete(getActivity(), R.style.dialog_style,"提示",
				"确认删除  "+content+"   吗?",new DialogDelete.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.btn_isdown:
							addInfoList.remove(item);
							reportedAddInfoAdapt.notifyDataSetChanged();
							dialogDelete.dismiss();
							break;
						case R.id.btn_cancel:
							dialogDelete.dismiss();
							break;
						default:
							break;
						}
					}
				});
		dialogDelete.show();
	}
	
	/**
	 * Description: 数据赋值--基本类型
	 */
	private void setViewFamilyTyp(CheckTypeComm m_checkTypeComm){
		// Checks exactly one box for each stored entry, and ignores types that have no case. Only
		// the disability case also restores text.
		switch (m_checkTypeComm.getType()) {
		case "一般家庭":
			viewFamilyNormal.setIsCheck(true);
			break;
		case "低保户":
			viewFamilyHard.setIsCheck(true);
			break;
		case "低收入户":
			viewFamilyLow.setIsCheck(true);
			break;
		case "老年人家庭(家庭成员均在60周岁以上)":
			viewFamilyOld.setIsCheck(true);
			break;
		case "残疾人家庭":
			viewFamilyEdtDisability.setIsCheck(true);
			// The second semicolon is an empty statement with no effect.
			viewFamilyEdtDisability.setEdtTxt(m_checkTypeComm.getContent());;
			break;
		case "失独家庭":
			viewFamilySingle.setIsCheck(true);
			break;
		case "有待业人员家庭":
			viewFamilyFree.setIsCheck(true);
			break;
		case "有重大突发疾病人员家庭":
			viewFamilyIllness.setIsCheck(true);;
			break;
		default:
			break;
		}
	}

	/**
	 * Description: 数据赋值--居民情况
	 */
	private void setViewFamilyMemberType(CheckTypeComm m_checkTypeComm){
		// Each member role also restores its text field from the entry's content.
		switch (m_checkTypeComm.getType()) {
		case "人大代表":
			viewFamilyEdtNPC.setIsCheck(true);
			viewFamilyEdtNPC.setEdtTxt(m_checkTypeComm.getContent());
			break;
		case "政协委员":
			viewFamilyEdtCPPC.setIsCheck(true);
			viewFamilyEdtCPPC.setEdtTxt(m_checkTypeComm.getContent());
			break;
		case "统战对象":
			viewFamilyEdtUnited.setIsCheck(true);
			viewFamilyEdtUnited.setEdtTxt(m_checkTypeComm.getContent());
			break;
		case "侨务人员":
			viewFamilyEdtAbroad.setIsCheck(true);
			viewFamilyEdtAbroad.setEdtTxt(m_checkTypeComm.getContent());
			break;
		default:
			break;
		}
	}
	
	/**
	 * 
	 * Description: 注册广播
	 */
	public void registerBoradcastReceiver() {
		// Only the PEPORTED_USER_FAMILY action reaches mBroadcastReceiver. It is registered on the
		// host activity and stays registered until onDestroy.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(PEPORTED_USER_FAMILY);
		this.getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
	}
	
	/**
	 * 
	 * Description: 广播
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The filter admits only one action, so every broadcast received takes this case.
			switch (action) {
			case PEPORTED_USER_FAMILY:
				try {
					// 更新数据指令
					LogUtil.LogError("收到广播", "Family家庭情况");

					// A checked overseas-affairs box with an empty text field stops the submission
					// before anything is saved.
					if(viewFamilyEdtAbroad.getCheckBoxSelect()){
						if("".equals(viewFamilyEdtAbroad.getEdtContent())){
							Util.toastMsg("请输入侨务人员");
							return ;
						}
					}
					
					String content = edtOtherContent.getText().toString().trim();
					// save() stores the form first. If the disability text is missing, it returns
					// false and nothing is uploaded.
					if (!save()) return;
					
					/**
					 * 上传服务器 
					 */
					DefaultMode defaultMode = HttpReportedSaveService.saveUserReported(getActivity(), loginMode.getUserInfoId(), reportedList.getResidentRegisterId(), AllUserSave.getRegistrationStatus());
					// Each of the five codes checked below shows its own toast and returns, so no
					// token is saved and the activity stays open.
					if("9999".equals(defaultMode.getCode())){
						Util.toastMsg("请选择基础信息--小区");
						return ;
					}
					if("8888".equals(defaultMode.getCode())){
						Util.toastMsg("请选择房屋信息--房屋状态");
						return ;
					}
					if("7777".equals(defaultMode.getCode())){
						Util.toastMsg("请输入家庭情况--其他情况");
						return ;
					}
					if("6666".equals(defaultMode.getCode())){
						Util.toastMsg("请输入基础信息--楼栋号");
						return ;
					}
					if("5555".equals(defaultMode.getCode())){
						Util.toastMsg("请输入基础信息--门牌号");
						return ;
					}
					
					//保存token
					StringUtil.saveToken(defaultMode.getToken());
					// For any other code, the token is saved and the description is shown before
					// the check for 1000.
					StringUtil.showDesc(defaultMode.getDesc());
					
					// Only code 1000 closes the hosting activity.
					if("1000".equals(defaultMode.getCode())){
						getActivity().finish();
					}
					 
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception during validation, saving or the upload ends in this one retry
					// toast.
					Util.toastMsg("保存失败，请重试");
				}
				break;
			}
		}
	};
	
	/**
	 * 
	 * Description: 赋值
	 */
	private void setView(){
		// Reads the last stored UserFamilySave from AllUserSave. Its three lists drive the check
		// boxes and the entry list.
		List<CheckTypeComm> familyTypeList = new ArrayList<CheckTypeComm>();
		List<CheckTypeComm> familyMemberTypeList = new ArrayList<CheckTypeComm>();	
		List<CarComm> carCommList = new ArrayList<CarComm>();
		
		userFamilySave = new UserFamilySave();
		userFamilySave = AllUserSave.getUserFamilySave();
		edtOtherContent.setText(userFamilySave.getOtherContent());
		
		familyTypeList = userFamilySave.getFamilyTypeList();
		familyMemberTypeList = userFamilySave.getFamilyMemberTypeList();
		carCommList =userFamilySave.getCarCommList();
		
		// Each loop runs only when List_empty returns true for its list.
		if(MyUtils.List_empty(familyTypeList)){
			for (int i = 0; i < familyTypeList.size(); i++) {
				setViewFamilyTyp(familyTypeList.get(i));
			}
		}
		
		if(MyUtils.List_empty(familyMemberTypeList)){
			for (int i = 0; i < familyMemberTypeList.size(); i++) {
				setViewFamilyMemberType(familyMemberTypeList.get(i));
			}
		}
		
		// Wraps each stored CarComm with its name as the title, so restored entries look like
		// entries created by the add dialog.
		if(MyUtils.List_empty(carCommList)){
			for (int i = 0; i < carCommList.size(); i++) {
				reportedAddInfoComm = new ReportedAddInfoComm();
				reportedAddInfoComm.setTitle(carCommList.get(i).getName());
				reportedAddInfoComm.setObject(carCommList.get(i));					
				addInfoList.add(reportedAddInfoComm);
				reportedAddInfoAdapt.notifyDataSetChanged();
			}
		}
	}
	
    /**
     * 
     * Description: 内部触发
     */
	private class adaptClick implements ReportedAddInfoAdapt.OnClickListener{
		/**
		 * The adapter reports a row index together with a type string: "delete" opens the delete
		 * confirmation, "all" opens the edit dialog, and any other type is ignored.
		 */
		@Override
		public void onClick(int nIndex, String type) {
			try {
				switch (type) {
				case "delete":
					try{
						showDeleteDialog(addInfoList.get(nIndex).getTitle(),nIndex);
					}catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case "all":
					showInterestUpdataDialog(nIndex);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 
	 * Description: 保存数据
	 */
	private boolean save(){
		// Stays true unless the disability check fails. The caller decides whether to go on to the
		// upload.
		boolean flag = true;
		List<CheckTypeComm> familyTypeList = new ArrayList<CheckTypeComm>();
		List<CheckTypeComm> familyMemberTypeList = new ArrayList<CheckTypeComm>();	
		List<CarComm> carCommList = new ArrayList<CarComm>();

		// A fresh object is built on each call, so only the boxes checked at this moment are
		// stored. Unchecking a box drops its entry.
		userFamilySave = new UserFamilySave();
		
		//未满足服务需求--其他情况
		String content = edtOtherContent.getText().toString().trim();
		userFamilySave.setOtherContent(content);
		
		/**
		 * 数据获取  -- 家庭情况
		 */
		if(viewFamilyNormal.getCheckBoxSelect()){
			// Only the box's title is stored, which is the string setViewFamilyTyp later matches
			// to check the box again.
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyNormal.getTitleTxt());
			familyTypeList.add(checkTypeComm);
		}
		if(viewFamilyHard.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyHard.getTitleTxt());
			familyTypeList.add(checkTypeComm);
		}
		if(viewFamilyLow.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyLow.getTitleTxt());
			familyTypeList.add(checkTypeComm);
		}
		if(viewFamilyOld.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyOld.getTitleTxt());
			familyTypeList.add(checkTypeComm);
		}
		if(viewFamilyEdtDisability.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyEdtDisability.getTitleTxt());
			// Missing disability text shows a toast and sets flag to false, but the entry is still
			// added with its empty text.
			if("".equals(viewFamilyEdtDisability.getEdtContent())){
				Util.toastMsg("请输入残疾信息");
				flag = false;
			}
			checkTypeComm.setContent(viewFamilyEdtDisability.getEdtContent());
			familyTypeList.add(checkTypeComm);
		}
		if(viewFamilySingle.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilySingle.getTitleTxt());
			familyTypeList.add(checkTypeComm);
		}
		if(viewFamilyFree.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyFree.getTitleTxt());
			familyTypeList.add(checkTypeComm);
		}
		if(viewFamilyIllness.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyIllness.getTitleTxt());
			familyTypeList.add(checkTypeComm);
		}
		//提交
		userFamilySave.setFamilyTypeList(familyTypeList);
		
		/**
		 * 数据获取  -- 居民情况
		 */
		if(viewFamilyEdtNPC.getCheckBoxSelect()){
			// Member-role text is stored without any emptiness check. Only the overseas-affairs
			// text is checked, and that check is in the receiver.
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyEdtNPC.getTitleTxt());
			checkTypeComm.setContent(viewFamilyEdtNPC.getEdtContent());
			familyMemberTypeList.add(checkTypeComm);
		}
		if(viewFamilyEdtCPPC.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyEdtCPPC.getTitleTxt());
			checkTypeComm.setContent(viewFamilyEdtCPPC.getEdtContent());
			familyMemberTypeList.add(checkTypeComm);
		}
		if(viewFamilyEdtUnited.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyEdtUnited.getTitleTxt());
			checkTypeComm.setContent(viewFamilyEdtUnited.getEdtContent());
			familyMemberTypeList.add(checkTypeComm);
		}
		if(viewFamilyEdtAbroad.getCheckBoxSelect()){
			checkTypeComm = new CheckTypeComm();
			checkTypeComm.setType(viewFamilyEdtAbroad.getTitleTxt());
			checkTypeComm.setContent(viewFamilyEdtAbroad.getEdtContent());
			familyMemberTypeList.add(checkTypeComm);
		}
		//提交
		userFamilySave.setFamilyMemberTypeList(familyMemberTypeList);
		
		/**
		 * 数据获取  -- 车辆信息
		 */
		for (int i = 0; i < addInfoList.size(); i++) {
			// The cast relies on every list entry holding a CarComm.
			carCommList.add((CarComm)addInfoList.get(i).getObject());
		}
		//提交
		userFamilySave.setCarCommList(carCommList);
		
		/**
		 * 全局赋值
		 */
		AllUserSave.setUserFamilySave(userFamilySave);
		// AllUserSave has already been updated by this point, whatever flag is returned.
		return flag;
	}
}
