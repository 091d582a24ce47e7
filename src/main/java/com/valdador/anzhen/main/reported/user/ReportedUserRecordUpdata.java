/*
 * Shows a form for editing one person's record, prefilled from a UserMemberSave passed in the
 * starting intent under the key "userMemberSave", and returns the edited record to the caller.
 * onCreate inflates the layout, binds the views and reads the extra. It then runs init for labels
 * and input settings, setView to copy received values into the fields, and initList to fill the
 * marriage and social-security dropdowns. Clicks on the cancel row, the cancel button and the save
 * button all reach onTabMethod. A save validates the required fields and, only if they pass,
 * replaces userMemberSave with a new object built from the form and returns it with RESULT_OK. The
 * cancel paths and the back key finish without setting a result.
 */
package com.valdador.anzhen.main.reported.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.viewComm.UserMemberSave;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.AutoSpecialTxtView;
import com.valdador.anzhen.view.CheckSpecialTwiceView;
import com.valdador.anzhen.view.EditSpecialView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改人员档案信息页面
 * 
 */
public class ReportedUserRecordUpdata extends MainFragmentActivity {

	/**
	 * 返回
	 */
	@InjectView(R.id.line_cancel)
	LinearLayout line_cancel;

	/**
	 * bundle and intent are assigned only when a save succeeds, to carry the result back.
	 */
	private Bundle bundle;
	private Intent intent;

	/**
	 * 接收传过来的人员信息
	 */
	private UserMemberSave userMemberSave;

	/**
	 * 别名
	 */
	@InjectView(R.id.viewEdtOtherName)
	EditSpecialView viewEdtOtherName;

	/**
	 * 姓名
	 */
	@InjectView(R.id.viewEdtName)
	EditSpecialView viewEdtName;

	/**
	 * 性别
	 */
	@InjectView(R.id.viewCheckSex)
	CheckSpecialTwiceView viewCheckSex;

	/**
	 * 年龄
	 */
	@InjectView(R.id.viewEdtAge)
	EditSpecialView viewEdtAge;

	/**
	 * 籍贯
	 */
	@InjectView(R.id.viewEdtNative)
	EditSpecialView viewEdtNative;

	/**
	 * 民族
	 */
	@InjectView(R.id.viewEdtNation)
	EditSpecialView viewEdtNation;

	/**
	 * 婚姻状况
	 */
	@InjectView(R.id.viewAutoMarriage)
	AutoSpecialTxtView viewAutoMarriage;

	/**
	 * 校外培训名称
	 */
	@InjectView(R.id.viewEdtSchoolName)
	EditSpecialView viewEdtSchoolName;

	/**
	 * 校外培训项目
	 */
	@InjectView(R.id.viewEdtSchoolProject)
	EditSpecialView viewEdtSchoolProject;

	/**
	 * 政治面貌
	 */
	@InjectView(R.id.viewEdtPolitical)
	EditSpecialView viewEdtPolitical;

	/**
	 * 党员关系
	 */
	@InjectView(R.id.viewEdtParty)
	EditSpecialView viewEdtParty;

	/**
	 * 文化程度
	 */
	@InjectView(R.id.viewEdtCulture)
	EditSpecialView viewEdtCulture;

	/**
	 * 社保种类
	 */
	@InjectView(R.id.viewAutoSocial)
	AutoSpecialTxtView viewAutoSocial;

	/**
	 * 户籍地址
	 */
	@InjectView(R.id.viewEdtCensus)
	EditSpecialView viewEdtCensus;

	/**
	 * 身份证号
	 */
	@InjectView(R.id.viewEdtIdentity)
	EditSpecialView viewEdtIdentity;

	/**
	 * 工作单位
	 */
	@InjectView(R.id.viewEdtWork)
	EditSpecialView viewEdtWork;

	/**
	 * 固定电话
	 */
	@InjectView(R.id.viewEdtPhone)
	EditSpecialView viewEdtPhone;

	/**
	 * 手机号码
	 */
	@InjectView(R.id.viewEdtTelephone)
	EditSpecialView viewEdtTelephone;

	/**
	 * 下拉婚姻状况
	 */
	private List<String> autoListMarriage;

	/**
	 * 下拉社保种类
	 */
	private List<String> autoListSocia;

	/**
	 * 保存
	 */
	@InjectView(R.id.btnSave)
	Button btnSave;

	/**
	 * 取消
	 */
	@InjectView(R.id.btnCancel)
	Button btnCancel;

	private LoginMode loginMode;

	/**
	 * initList hands this activity reference to both dropdown views.
	 */
	protected final Activity context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ButterKnife.inject has to follow setContentView, since it looks the views up in the
		// layout just set; every later step uses the bound fields.
		setContentView(R.layout.activity_reported_user_record);
		ButterKnife.inject(this);
		try {
			// Replaces this thread's StrictMode policy with one that permits all operations; if
			// that throws, the trace is printed and the screen still opens.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			// If the intent has no extras, getExtras returns null and the exception is caught, as
			// it is for an extra of the wrong type; userMemberSave then stays null and the form
			// opens without prefilled values.
			Intent intent = getIntent();
			userMemberSave = (UserMemberSave) intent.getExtras().getSerializable("userMemberSave");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// init runs after the extra is read because it passes the received sex to viewCheckSex;
		// setView is skipped for a null record because it dereferences userMemberSave on every
		// line.
		init();
		if (userMemberSave != null) {
			setView();
		}
		// initList runs after setView, so the marriage and social-security values are set on their
		// views before the option lists are attached.
		initList();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@OnClick({
		/* 取消 */
		R.id.line_cancel,
		/* 保存 */
		R.id.btnSave,
		/* 取消 */
		R.id.btnCancel
	})
	void onTabMethod(View view) {
		// line_cancel and btnCancel behave the same: both close the screen with no result.
		switch (view.getId()) {
		case R.id.line_cancel:
			finish();
			break;
		case R.id.btnSave:
			// When save returns false, the toast it showed is the only feedback and the screen
			// stays open for correction.
			boolean flag = save();
			if(flag){
				intent = new Intent();

				bundle = new Bundle();
				// The result uses the same key that onCreate reads, so a caller can pass the
				// returned record straight back into this screen.
				bundle.putSerializable("userMemberSave", userMemberSave);
				intent.putExtras(bundle);

				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		case R.id.btnCancel:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Handles the back key itself so that no exit animation plays.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				finish();
				// overridePendingTransition(0, 0) suppresses the exit animation; any exception
				// here is ignored and the key is still treated as handled.
				overridePendingTransition(0, 0);
			} catch (Exception e) {
			}
			result = true;
		} else {
			// Keys other than back fall through to the superclass unchanged.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * 初始化页面属性
	 */
	private void init() {
		/* 别名 */
		viewEdtOtherName.setTxtTitleText("称谓");
		/* 姓名 */
		viewEdtName.setTxtTitleText("姓名");
		// The special flag is set on exactly the fields save() validates: name, age, ID number,
		// landline and mobile.
		viewEdtName.setTxtSpecial(true);
		/* 年龄 */
		viewEdtAge.setTxtTitleText("年龄(周岁)");
		// Age, ID number, landline and mobile all use edit theme 2; the edit lengths passed are 3
		// for age, 18 for landline and 11 for mobile.
		viewEdtAge.setEdtTheme(2);
		viewEdtAge.setTxtSpecial(true);
		viewEdtAge.setEdtLength(3);
		/* 籍贯 */
		viewEdtNative.setTxtTitleText("籍贯");
		/* 民族 */
		viewEdtNation.setTxtTitleText("民族");
		/* 校外培训名称 */
		viewEdtSchoolName.setTxtTitleText("校外培训名称");
		/* 校外培训项目 */
		viewEdtSchoolProject.setTxtTitleText("校外培训项目");
		/* 政治面貌 */
		viewEdtPolitical.setTxtTitleText("政治面貌");
		/* 党员关系 */
		viewEdtParty.setTxtTitleText("党员关系");
		viewEdtParty.setTxtHint("(所在地)");
		/* 文化程度 */
		viewEdtCulture.setTxtTitleText("文化程度");
		/* 户籍地址 */
		viewEdtCensus.setTxtTitleText("户籍地址");
		/* 身份证号 */
		viewEdtIdentity.setTxtTitleText("身份证号");
		viewEdtIdentity.setEdtTheme(2);
		viewEdtIdentity.setTxtSpecial(true);
		/* 工作单位 */
		viewEdtWork.setTxtTitleText("工作单位");
		viewEdtWork.setTxtHint("(就读学校)");
		/* 固定电话 */
		viewEdtPhone.setTxtTitleText("固定电话");
		viewEdtPhone.setTxtHint("(联系方式必填一项)");
		viewEdtPhone.setEdtTheme(2);
		viewEdtPhone.setTxtSpecial(true);
		viewEdtPhone.setEdtLength(18);
		/* 手机号码 */
		viewEdtTelephone.setTxtTitleText("手机号码");
		viewEdtTelephone.setTxtHint("(联系方式必填一项)");
		viewEdtTelephone.setEdtTheme(2);
		viewEdtTelephone.setTxtSpecial(true);
		viewEdtTelephone.setEdtLength(11);
		/* 性别 */
		viewCheckSex.setTitleTxt("性别");
		// With no received record the sex view gets an empty string as its value, otherwise the
		// received sex; setView later sets it again through setCheckTxt.
		if(userMemberSave == null){
			viewCheckSex.showItem("男", "女", "");
		}else{
			viewCheckSex.showItem("男", "女", userMemberSave.getStrSex());
		}
	}

	/**
	 * 初始化下拉属性
	 */
	private void initList() {
		/* 婚姻状况 */
		viewAutoMarriage.setTxtText("婚姻");
		// Each list is built fresh, and its order is the order passed to showAutoTxt.
		autoListMarriage = new ArrayList<String>();
		autoListMarriage.add("已婚");
		autoListMarriage.add("未婚");
		autoListMarriage.add("离婚");
		autoListMarriage.add("丧偶");
		viewAutoMarriage.showAutoTxt(context, autoListMarriage);
		/* 社保种类 */
		viewAutoSocial.setTxtText("社保种类");
		autoListSocia = new ArrayList<String>();
		autoListSocia.add("无");
		autoListSocia.add("无锡市居民养老保险");
		autoListSocia.add("企业职工基本养老保险");
		viewAutoSocial.showAutoTxt(context, autoListSocia);
	}
	
	/**
	 * 设置属性值
	 */
	private void setView(){
		// The two dropdowns take their values through setAutoTxtText and the sex view through
		// setCheckTxt; every other field goes through setEdtTxt.
		viewEdtOtherName.setEdtTxt(userMemberSave.getStrOtherName());
		viewEdtName.setEdtTxt(userMemberSave.getStrName());
		viewCheckSex.setCheckTxt(userMemberSave.getStrSex());
		viewEdtAge.setEdtTxt(userMemberSave.getStrAge());
		viewEdtNative.setEdtTxt(userMemberSave.getStrNative());
		viewEdtNation.setEdtTxt(userMemberSave.getStrNation());
		viewAutoMarriage.setAutoTxtText(userMemberSave.getStrMarriage());
		viewEdtSchoolName.setEdtTxt(userMemberSave.getStrSchoolName());
		viewEdtSchoolProject.setEdtTxt(userMemberSave.getStrSchoolProject());
		viewEdtParty.setEdtTxt(userMemberSave.getStrParty());
		viewEdtPolitical.setEdtTxt(userMemberSave.getStrPolitical());
		viewEdtCulture.setEdtTxt(userMemberSave.getStrCulture());
		viewAutoSocial.setAutoTxtText(userMemberSave.getStrSocial());
		viewEdtCensus.setEdtTxt(userMemberSave.getStrCensus());
		viewEdtIdentity.setEdtTxt(userMemberSave.getStrIdentity());
		viewEdtWork.setEdtTxt(userMemberSave.getStrWork());
		viewEdtPhone.setEdtTxt(userMemberSave.getStrPhone());
		viewEdtTelephone.setEdtTxt(userMemberSave.getStrTelephone());
	}

	/**
	 * 保存数据
	 */
	private boolean save() {
		// A field counts as missing when MyUtils.Str_empty returns false for its content. The
		// checks stop at the first failure, so only one toast shows: with name filled but age and
		// ID empty, only the age message appears. The contact check fails only when both landline
		// and mobile fail, so either one is enough.
		boolean flag = false;
		if (MyUtils.Str_empty(viewEdtName.getEdtContent()) == false) {
			Util.toastMsg("请输入姓名");
		} else if (MyUtils.Str_empty(viewEdtAge.getEdtContent()) == false) {
			Util.toastMsg("请输入年龄");
		} else if (MyUtils.Str_empty(viewEdtIdentity.getEdtContent()) == false) {
			Util.toastMsg("请输入身份证号");
		}else if(MyUtils.Str_empty(viewEdtPhone.getEdtContent()) == false && MyUtils.Str_empty(viewEdtTelephone.getEdtContent()) == false){
			Util.toastMsg("请输入一种联系方式");
		}else{
			// The record is rebuilt rather than updated, so any value not read from the form below
			// is not carried over from the received object.
			userMemberSave = new UserMemberSave();
			/* 别名 */
			userMemberSave.setStrOtherName(viewEdtOtherName.getEdtContent());
			/* 姓名 */
			userMemberSave.setStrName(viewEdtName.getEdtContent());
			/* 性别 */
			userMemberSave.setStrSex(viewCheckSex.getCheckContent());
			/* 年龄 */
			userMemberSave.setStrAge(viewEdtAge.getEdtContent());
			/* 籍贯 */
			userMemberSave.setStrNative(viewEdtNative.getEdtContent());
			/* 民族 */
			userMemberSave.setStrNation(viewEdtNation.getEdtContent());
			/* 婚姻状况 */
			userMemberSave.setStrMarriage(viewAutoMarriage.getResultAutoTxt());
			/* 校外培训名称 */
			userMemberSave.setStrSchoolName(viewEdtSchoolName.getEdtContent());
			/* 校外培训项目 */
			userMemberSave.setStrSchoolProject(viewEdtSchoolProject.getEdtContent());
			/* 政治面貌 */
			userMemberSave.setStrPolitical(viewEdtPolitical.getEdtContent());
			/* 党员关系 */
			userMemberSave.setStrParty(viewEdtParty.getEdtContent());
			/* 文化程度 */
			userMemberSave.setStrCulture(viewEdtCulture.getEdtContent());
			/* 社保种类 */
			userMemberSave.setStrSocial(viewAutoSocial.getResultAutoTxt());
			/* 户籍地址 */
			userMemberSave.setStrCensus(viewEdtCensus.getEdtContent());
			/* 身份证号 */
			userMemberSave.setStrIdentity(viewEdtIdentity.getEdtContent());
			/* 工作单位 */
			userMemberSave.setStrWork(viewEdtWork.getEdtContent());
			/* 固定电话 */
			userMemberSave.setStrPhone(viewEdtPhone.getEdtContent());
			/* 手机号码 */
			userMemberSave.setStrTelephone(viewEdtTelephone.getEdtContent());
			
			// flag becomes true only on this branch; every failed check returns false after its
			// toast.
			flag = true;
		}
		return flag;
	}
}
