/*
 * Read-only screen that shows one member's details. onCreate inflates the layout, has ButterKnife
 * bind the TextViews, and reads a UserMemberSave from the starting intent's "model" extra.
 * initViews then copies eighteen of its strings into the views. Tapping line_cancel closes the
 * screen. The order matters: the views exist only after setContentView, the fields are filled only
 * after inject, and initViews needs both.
 */
package com.valdador.anzhen.main.reported.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.viewComm.UserMemberSave;
import com.valdador.anzhen.theApp.MainFragmentActivity;

public class ReportMemberLookActivity extends MainFragmentActivity {

    /**
     * Fields are not private because the injector assigns them directly, for example
     * target.tvNickname.
     */
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_gender)
    TextView tvGender;
    @InjectView(R.id.tv_age)
    TextView tvAge;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_nation)
    TextView tvNation;
    @InjectView(R.id.tv_marriage)
    TextView tvMarriage;
    @InjectView(R.id.tv_lesson_name)
    TextView tvLessonName;
    @InjectView(R.id.tv_lesson_item)
    TextView tvLessonItem;
    @InjectView(R.id.tv_political_status)
    TextView tvPoliticalStatus;
    @InjectView(R.id.tv_political_address)
    TextView tvPoliticalAddress;
    @InjectView(R.id.tv_level)
    TextView tvLevel;
    @InjectView(R.id.tv_security_type)
    TextView tvSecurityType;
    @InjectView(R.id.tv_house_address)
    TextView tvHouseAddress;
    @InjectView(R.id.tv_id)
    TextView tvId;
    @InjectView(R.id.tv_school)
    TextView tvSchool;
    @InjectView(R.id.tv_telephone)
    TextView tvTelephone;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Null until onCreate reads it from the intent. initViews dereferences it without a check.
     */
    UserMemberSave memberSave;//模型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        // Must come after setContentView. Otherwise the injector cannot find the ids and fails.
        ButterKnife.inject(this);

        // Requires the starting intent to carry extras with a "model" entry holding a
        // UserMemberSave. Without extras, getExtras() returns null and this line throws.
        memberSave = (UserMemberSave) getIntent().getExtras().get("model");

        // Runs last, once both the bound views and memberSave are set.
        initViews();
    }

    /**
     * Each row shows whatever its getter returns. Some field names differ from their source, for
     * example tvAddress shows getStrNative, tvSchool shows getStrWork and tvLevel shows
     * getStrCulture, so follow the getter when changing a row.
     */
    private void initViews() {
        tvNickname.setText(memberSave.getStrOtherName());
        tvName.setText(memberSave.getStrName());
        tvGender.setText(memberSave.getStrSex());
        tvAge.setText(memberSave.getStrAge());
        tvAddress.setText(memberSave.getStrNative());
        tvNation.setText(memberSave.getStrNation());
        tvMarriage.setText(memberSave.getStrMarriage());
        tvLessonName.setText(memberSave.getStrSchoolName());
        tvLessonItem.setText(memberSave.getStrSchoolProject());
        tvPoliticalStatus.setText(memberSave.getStrPolitical());
        tvPoliticalAddress.setText(memberSave.getStrParty());
        tvLevel.setText(memberSave.getStrCulture());
        tvSecurityType.setText(memberSave.getStrSocial());
        tvHouseAddress.setText(memberSave.getStrCensus());
        tvId.setText(memberSave.getStrIdentity());
        tvSchool.setText(memberSave.getStrWork());
        tvTelephone.setText(memberSave.getStrTelephone());
        tvPhone.setText(memberSave.getStrPhone());
    }

    @OnClick(R.id.line_cancel)
    void onClick(View v) {
        // Only line_cancel is bound to this handler. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.line_cancel:
                // Closes this activity and returns to the previous screen without passing back a
                // result.
                finish();
                break;
        }
    }
}
