/*
 * Edits one member record in four sections. A grid of section names chooses which fragment fills
 * the content frame, and all four fragments read and write the shared memberSaveModel. The visible
 * fragment copies its input into that model before its section is left and again when commit is
 * pressed. Commit then checks required fields in a fixed order and returns the model to the
 * caller. index holds the shown section and may change only after switchFragment has used its old
 * value.
 */
package com.valdador.anzhen.main.reported.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.http.ICallback;
import com.valdador.anzhen.http.IHttpService;
import com.valdador.anzhen.main.new_reported.user.adapter.ReportUserOperatorAdapter;
import com.valdador.anzhen.main.new_reported.user.model.ReportMenuModel;
import com.valdador.anzhen.main.reported.user.Comm.LovTypeItemModel;
import com.valdador.anzhen.main.reported.user.Comm.LovTypeModel;
import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;
import com.valdador.anzhen.main.reported.user.fragment.UserMemberBaseFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserMemberBirthFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserMemberSocialFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserMemberWorkFragment;
import com.valdador.anzhen.main.reported.user.interf.IOnCreateCallback;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * Fragments given this activity through setiOnCreateCallback ask it, by flag, to make them display
 * the model.
 */
public class ReportUserMemberActivity extends MainFragmentActivity implements IOnCreateCallback{

    @InjectView(R.id.tv_app_title)
    TextView tvAppTitle;

    @InjectView(R.id.gv_report_user_memer)
    GridView gvReportUserMemer;
    @InjectView(R.id.fl_report_user_member_content)
    FrameLayout flReportUserMemberContent;
    @InjectView(R.id.ll_report_user_member_button)
    LinearLayout llReportUserMemberButton;

    /**
     * lists holds one ReportMenuModel per menu string, and the adapter displays it. One entry at a
     * time is marked selected.
     */
    ReportUserOperatorAdapter adapter;
    List<String> menuList = new ArrayList<String>();
    List<ReportMenuModel> lists = new ArrayList<ReportMenuModel>();
    /**
     * Position of the section on screen. Starting at 0 matches the base fragment placed in
     * initViews.
     */
    int index = 0;

    /**
     * This default is replaced in initViews, either by the intent's model or by a fresh one.
     */
    public MemberSaveModel memberSaveModel = new MemberSaveModel();
    UserMemberBaseFragment userMemberBaseFragment;
    UserMemberSocialFragment userMemberSocialFragment;
    UserMemberBirthFragment userMemberBirthFragment;
    UserMemberWorkFragment userMemberWorkFragment;

    /**
     * Filled by getList. It stays empty if the request fails or returns a code other than "1000".
     */
    List<LovTypeItemModel> lovtypes = new ArrayList<LovTypeItemModel>();
    IHttpService<LovTypeModel> iHttpService;

    /**
     * Launch mode read from the extras: 3 hides the buttons, 0 starts from an empty model, and
     * other values edit the model that was passed in.
     */
    public int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_user_memeber);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        tvAppTitle.setText(getResources().getString(R.string.reported_title) + "--基本情况");
        // The launching intent must carry extras. For type 0 the model read here is discarded a
        // few lines below.
        memberSaveModel = (MemberSaveModel) getIntent().getExtras().getSerializable("userMemberSave");
        type = getIntent().getExtras().getInt("type");
        // type 3 is view-only: hide the commit/cancel buttons
        if (type == 3) {
            llReportUserMemberButton.setVisibility(View.GONE);
        } else {
            llReportUserMemberButton.setVisibility(View.VISIBLE);
            if ( type == 0) {
                memberSaveModel = new MemberSaveModel();
            }
        }

        // The order of this array sets positions 0 to 3, which switchFragment and onClick map to
        // the base, social, birth and work fragments.
        menuList = Arrays.asList(getResources().getStringArray(R.array.report_menu_member_list));
        initList();
        adapter = new ReportUserOperatorAdapter(this, lists);
        gvReportUserMemer.setAdapter(adapter);
        initFragment();

        // The base fragment goes in first so the screen agrees with index 0 and the first menu
        // entry that initList selects.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_report_user_member_content, userMemberBaseFragment).commit();

        // All four fragments get the callback here, including those not yet shown.
        userMemberBaseFragment.setiOnCreateCallback(this);
        userMemberSocialFragment.setiOnCreateCallback(this);
        userMemberBirthFragment.setiOnCreateCallback(this);
        userMemberWorkFragment.setiOnCreateCallback(this);

        iHttpService = new IHttpService<LovTypeModel>();
        getList();
    }

    private void initFragment() {
        userMemberBaseFragment = new UserMemberBaseFragment();
        userMemberSocialFragment = new UserMemberSocialFragment();
        userMemberBirthFragment = new UserMemberBirthFragment();
        userMemberWorkFragment = new UserMemberWorkFragment();
    }

    private void getList() {
        // The loading dialog stays up until either callback closes it.
        dialogLoading.startLodingDialog();
        SoapObject so = new SoapObject(AddressManager.get("namespace"), "listOfValList");
        so.addProperty("lovType", "SOCIAL_SECURITY_TYPE");

        iHttpService.doHttp(so, "lov", LovTypeModel.class, new ICallback<LovTypeModel>() {
            @Override
            public void onSuccess(LovTypeModel mT) {
                try {
                    dialogLoading.stopLodingDialog();
                    // getList runs once, from initViews, so appending the items does not duplicate
                    // entries.
                    if ("1000".equals(mT.getCode())) {
                        lovtypes.addAll(mT.getList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                try {
                    dialogLoading.stopLodingDialog();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Only the first entry starts selected, matching index 0. An empty menu array gives an empty
     * grid.
     */
    private void initList() {
        for (int i=0; i<menuList.size(); i++) {
            ReportMenuModel model = new ReportMenuModel();
            if (i== 0) {
                model.setIsSelect(true);
            }
            model.setName(menuList.get(i));
            lists.add(model);
        }
    }

    private void resetList() {
        for (int i=0; i<lists.size(); i++) {
            ReportMenuModel model = lists.get(i);
            model.setIsSelect(false);
            lists.set(i, model);
        }
    }

    @OnItemClick(R.id.gv_report_user_memer)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportMenuModel model = (ReportMenuModel) parent.getAdapter().getItem(position);
        resetList();
        model.setIsSelect(true);
        lists.set(position, model);
        adapter.notifyDataSetChanged();

        // switchFragment compares position with the old index and saves the section being left.
        // Assigning index only after it returns keeps that comparison correct.
        switchFragment(position);
        index = position;
    }

    /**
     * Both cancel ids finish without setting a result.
     */
    @OnClick({R.id.ll_app_cancel, R.id.bt_report_user_member_cancel, R.id.bt_report_user_member_commit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_app_cancel:
                finish();
                break;
            case R.id.bt_report_user_member_cancel:
                finish();
                break;
            case R.id.bt_report_user_member_commit:
                // switchFragment saves only when a section is left, so the visible section is
                // saved here before validation. The social fragment saves through setSocialMember.
                switch (index) {
                    case 0:
                        userMemberBaseFragment.setMemberSaveModel();
                        break;
                    case 1:
                        userMemberSocialFragment.setSocialMember();
                        break;
                    case 2:
                        userMemberBirthFragment.setMemberSaveModel();
                        break;
                    case 3:
                        userMemberWorkFragment.setMemberSaveModel();
                        break;
                }
                // When validation fails the screen stays open, showing the toast from
                // validateInfo.
                if (validateInfo()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userMemberSave", memberSaveModel);
                    intent.putExtras(bundle);
                    // The caller receives the whole model under "userMemberSave".
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Fields are checked in a fixed order, and the first empty one ends the chain with a single
     * toast naming it. Either tel or phone satisfies the phone check. For example, a model with a
     * name but no gender toasts the gender message and returns false without checking further.
     */
    private boolean validateInfo() {
        boolean bool = true;
        if (isEmpty(memberSaveModel.getName())) {
            bool = false;
            Util.toastMsg("请输入基本情况--姓名");
        } else if (isEmpty(memberSaveModel.getGender())) {
            bool = false;
            Util.toastMsg("请输入基本情况--性别");
        } else if (isEmpty(memberSaveModel.getIdCardNum())) {
            bool = false;
            Util.toastMsg("请输入基本情况--身份证号");
        } else if (isEmpty(memberSaveModel.getBirthDay())) {
            bool = false;
            Util.toastMsg("请输入基本情况--出生日期");
        } else if (isEmpty(memberSaveModel.getMarriageSituation())) {
            bool = false;
            Util.toastMsg("请输入基本情况--婚姻");
        } else if (isEmpty(memberSaveModel.getHealthStatus())) {
            bool = false;
            Util.toastMsg("请输入基本情况--健康状况");
        } else if (isEmpty(memberSaveModel.getTel()) && isEmpty(memberSaveModel.getPhone())) {
            bool = false;
            Util.toastMsg("请输入基本情况--电话");
        } else if (isEmpty(memberSaveModel.getPoliticsStatus())) {
            bool = false;
            Util.toastMsg("请输入社会情况--政治面貌");
        } else if (isEmpty(memberSaveModel.getRegisteredResidence())) {
            bool = false;
            Util.toastMsg("请输入社会情况--户口性质");
        } else if (isEmpty(memberSaveModel.getRegisteredResidenceStatus())) {
            bool = false;
            Util.toastMsg("请输入社会情况--户籍状况");
        } else if (isEmpty(memberSaveModel.getJobStatus())) {
            bool = false;
            Util.toastMsg("请输入工作情况--就业状态");
        }
        return bool;
    }

    /**
     * Tapping the section already shown returns early, with no reload and no save. For example,
     * with index 0, tapping position 2 shows the birth fragment, retitles the screen, and then
     * saves the base fragment's input.
     */
    private void switchFragment(int position) {
        if (index == position) {
            return;
        }
        // commit() only schedules the replace, so the fragment being left still has its views when
        // the save below reads them.
        switch (position) {
            case 0:
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_report_user_member_content, userMemberBaseFragment).commit();
                tvAppTitle.setText(getResources().getString(R.string.reported_title) + "--基本情况");
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_report_user_member_content, userMemberSocialFragment).commit();
                tvAppTitle.setText(getResources().getString(R.string.reported_title) + "--社会情况");
                break;
            case 2:
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_report_user_member_content, userMemberBirthFragment).commit();
                tvAppTitle.setText(getResources().getString(R.string.reported_title) + "--生育情况");
                break;
            case 3:
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_report_user_member_content, userMemberWorkFragment).commit();
                tvAppTitle.setText(getResources().getString(R.string.reported_title) + "--工作情况");
                break;
        }

        // save the input of the fragment being left
        switch (index) {
            case 0:
                userMemberBaseFragment.setMemberSaveModel();
                break;
            case 1:
                userMemberSocialFragment.setSocialMember();
                break;
            case 2:
                userMemberBirthFragment.setMemberSaveModel();
                break;
            case 3:
                userMemberWorkFragment.setMemberSaveModel();
                break;
        }
    }

    public MemberSaveModel getMemberSaveModel() {
        return memberSaveModel;
    }

    public void setMemberSaveModel(MemberSaveModel memberSaveModel) {
        this.memberSaveModel = memberSaveModel;
    }

    /**
     * Returns the live list, so items added later by getList also appear in a list read earlier.
     */
    public List<LovTypeItemModel> getLovtypes() {
        return lovtypes;
    }

    /**
     * Whitespace-only text counts as filled in.
     */
    private boolean isEmpty(String param) {
        return param == null || "".equals(param);
    }

    /**
     * Flags 1 to 4 select the base, social, birth and work fragments, one higher than their grid
     * positions. Any other flag is ignored, and nothing is shown while the model is null.
     */
    @Override
    public void onCallback(int flag) {
        switch (flag) {
            case 1:
                if (memberSaveModel != null) {
                    userMemberBaseFragment.showMemberSaveModel();
                }
                break;
            case 2:
                if (memberSaveModel != null) {
                    userMemberSocialFragment.showMemberSaveModel();
                }
                break;
            case 3:
                if (memberSaveModel != null) {
                    userMemberBirthFragment.showMemberSaveModel();
                }
                break;
            case 4:
                if (memberSaveModel != null) {
                    userMemberWorkFragment.showMemberSaveModel();
                }
                break;
        }
    }
}
