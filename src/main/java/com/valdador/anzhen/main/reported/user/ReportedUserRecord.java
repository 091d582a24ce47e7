/*
 * Shows a form for one person's details and returns the filled-in record to the calling activity.
 * onCreate inflates the layout, binds views, reads an optional UserMemberSave from the intent
 * extras, then sets titles, hints and choice lists. When save is tapped, save() runs its checks in
 * a fixed order and stops at the first failure with one toast. If every check passes it builds a
 * fresh UserMemberSave from all fields, and onTabMethod puts it back under the same
 * "userMemberSave" key with RESULT_OK. Cancel, the top cancel area and the back key close the
 * screen without setting a result.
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

public class ReportedUserRecord extends MainFragmentActivity {

    /**
     * This is an alias of the activity, handed to the dropdown views in initList.
     */
    protected final Activity context = this;
    @InjectView(R.id.btnCancel)
    Button btnCancel;
    @InjectView(R.id.btnSave)
    Button btnSave;
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;

    //称谓,姓名,性别,年龄
    @InjectView(R.id.viewEdtOtherName)
    EditSpecialView viewEdtOtherName;
    @InjectView(R.id.viewEdtName)
    EditSpecialView viewEdtName;
    @InjectView(R.id.viewCheckSex)
    CheckSpecialTwiceView viewCheckSex;
    @InjectView(R.id.viewEdtAge)
    EditSpecialView viewEdtAge;
    //籍贯,民族,婚姻
    @InjectView(R.id.viewEdtNative)
    EditSpecialView viewEdtNative;
    @InjectView(R.id.viewEdtNation)
    EditSpecialView viewEdtNation;
    @InjectView(R.id.viewAutoMarriage)
    AutoSpecialTxtView viewAutoMarriage;
    //校外培训名称,校外培训项目,政治面貌,党员关系
    @InjectView(R.id.viewEdtSchoolName)
    EditSpecialView viewEdtSchoolName;
    @InjectView(R.id.viewEdtSchoolProject)
    EditSpecialView viewEdtSchoolProject;
    @InjectView(R.id.viewEdtPolitical)
    EditSpecialView viewEdtPolitical;
    @InjectView(R.id.viewEdtParty)
    EditSpecialView viewEdtParty;
    //文化程度,社保种类
    @InjectView(R.id.viewEdtCulture)
    EditSpecialView viewEdtCulture;
    @InjectView(R.id.viewAutoSocial)
    AutoSpecialTxtView viewAutoSocial;
    //户籍地址
    @InjectView(R.id.viewEdtCensus)
    EditSpecialView viewEdtCensus;
    //身份证号
    @InjectView(R.id.viewEdtIdentity)
    EditSpecialView viewEdtIdentity;
    //工作单位
    @InjectView(R.id.viewEdtWork)
    EditSpecialView viewEdtWork;
    //固定电话,手机号码
    @InjectView(R.id.viewEdtPhone)
    EditSpecialView viewEdtPhone;
    @InjectView(R.id.viewEdtTelephone)
    EditSpecialView viewEdtTelephone;

    /**
     * These two fields are used only to build the save result. onCreate declares locals with the
     * same names, so these fields are not set there.
     */
    private Intent intent;
    private Bundle bundle;

    /**
     * This holds the incoming record from the extras, or null if none was readable. save()
     * replaces it with a new object.
     */
    private UserMemberSave userMemberSave;

    private LoginMode loginMode;

    //自动填充
    private List<String> autoListMarriage;
    /**
     * Both option lists stay referenced after initList passes them to their views.
     */
    private List<String> autoListSocia;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reported_user_record);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. It also has to come before init() and initList(), which use the bound fields.
        ButterKnife.inject(this);

        //允许在主线程中访问网络
        try {
            // permitAll lifts every StrictMode check for the thread running onCreate. If this
            // throws, the exception is printed and creation goes on.
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no extras, bundle is null and getSerializable throws. The catch then leaves
        // userMemberSave null, and init() shows the sex choice with an empty preset.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            userMemberSave = (UserMemberSave) bundle.getSerializable("userMemberSave");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // init() reads userMemberSave, so it must run after the extras are read.
        init();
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

    //点击事件
    @OnClick({R.id.line_cancel, R.id.btnSave, R.id.btnCancel})
    void onTabMethod(View view) {
        // The same handler serves three view IDs. Any other ID falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.btnSave:
                // On a failed check, save() has already shown its toast, and the screen stays open
                // for correction.
                if (save()) {

                    intent = new Intent();
                    bundle = new Bundle();
                    bundle.putSerializable("userMemberSave", userMemberSave);
                    intent.putExtras(bundle);
                    // The extra key matches the one onCreate reads, so this record can be passed
                    // straight back into another launch of this screen.
                    ReportedUserRecord.this.setResult(RESULT_OK, intent);

                    finish();
                }
                break;
            // Closing without setResult leaves the activity's default result, RESULT_CANCELED, and
            // no data.
            case R.id.btnCancel:
                finish();
                break;
        }
    }


    //返回键关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here (true is returned) rather than passed to super. The screen closes
        // with no exit animation, and any exception during closing is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                overridePendingTransition(0, 0);
            } catch (Exception e) {

            }

            return true;
        } else {

            // Every other key keeps the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    private void init() {

        //称谓,姓名,性别,年龄
        viewEdtOtherName.setTxtTitleText("称谓");
        viewEdtName.setTxtTitleText("姓名");
        // Name, age, identity, fixed phone and mobile get setTxtSpecial(true), which is the same
        // set of fields that save() checks.
        viewEdtName.setTxtSpecial(true);
        viewEdtAge.setTxtTitleText("年龄(周岁)");
        viewEdtAge.setEdtTheme(2);
        viewEdtAge.setTxtSpecial(true);
        // setEdtLength is given 3 for age, 18 for identity and 11 for mobile. The fixed-phone
        // field gets no length.
        viewEdtAge.setEdtLength(3);
        //籍贯,民族,婚姻
        viewEdtNative.setTxtTitleText("籍贯");
        viewEdtNation.setTxtTitleText("民族");
        //校外培训名称,校外培训项目,政治面貌,党员关系
        viewEdtSchoolName.setTxtTitleText("校外培训名称");
        viewEdtSchoolProject.setTxtTitleText("校外培训项目");
        viewEdtPolitical.setTxtTitleText("政治面貌");
        viewEdtParty.setTxtTitleText("党员关系");
        viewEdtParty.setTxtHint("(所在地)");
        //文化程度,社保种类
        viewEdtCulture.setTxtTitleText("文化程度");
        //户籍地址
        viewEdtCensus.setTxtTitleText("户籍地址");
        //身份证号
        viewEdtIdentity.setTxtTitleText("身份证号");
        viewEdtIdentity.setEdtTheme(2);
        viewEdtIdentity.setTxtSpecial(true);
        // 18 is also the exact length save() requires for the identity number.
        viewEdtIdentity.setEdtLength(18);
        //工作单位
        viewEdtWork.setTxtTitleText("工作单位");
        viewEdtWork.setTxtHint("(就读学校)");
        //固定电话,手机号码

        viewEdtPhone.setTxtTitleText("固定电话");
        viewEdtPhone.setTxtHint("(联系方式必填一项)");
        viewEdtPhone.setEdtTheme(2);
        viewEdtPhone.setTxtSpecial(true);

        viewEdtTelephone.setTxtTitleText("手机号码");
        viewEdtTelephone.setTxtHint("(联系方式必填一项)");
        viewEdtTelephone.setEdtTheme(2);
        viewEdtTelephone.setTxtSpecial(true);
        viewEdtTelephone.setEdtLength(11);

        viewCheckSex.setTitleTxt("性别");

        // Only the sex choice is preset from the incoming record. No other field is filled from it
        // here.
        if (null == userMemberSave) {
            viewCheckSex.showItem("男", "女", "");
        } else {
            viewCheckSex.showItem("男", "女", userMemberSave.getStrSex());
        }

    }


    /**
     * This gives the marriage and social insurance fields their titles and their fixed option
     * lists.
     */
    private void initList() {

        //给AutoSpecialTxtView型的控件设置自动填充
        viewAutoMarriage.setTxtText("婚姻");
        autoListMarriage = new ArrayList<>();
        autoListMarriage.add("已婚");
        autoListMarriage.add("未婚");
        autoListMarriage.add("离婚");
        autoListMarriage.add("丧偶");
        // The options appear in the order they were added: married, unmarried, divorced, widowed.
        viewAutoMarriage.showAutoTxt(context, autoListMarriage);

        viewAutoSocial.setTxtText("社保种类");
        autoListSocia = new ArrayList<>();
        autoListSocia.add("无");
        autoListSocia.add("无锡市居民养老保险");
        autoListSocia.add("企业职工基本养老保险");
        viewAutoSocial.showAutoTxt(context, autoListSocia);
    }


    //校验输入,赋值对象
    private boolean save() {

        // A field passes a presence check only when MyUtils.Str_empty returns true for its
        // content. The checks run in order (name, age, identity present, identity length,
        // contact), and the first one that fails shows its toast and ends the chain.
        if (!MyUtils.Str_empty(viewEdtName.getEdtContent())) {
            Util.toastMsg("请输入姓名");
        } else if (!MyUtils.Str_empty(viewEdtAge.getEdtContent())) {
            Util.toastMsg("请输入年龄");
        } else if (!MyUtils.Str_empty(viewEdtIdentity.getEdtContent())) {
            Util.toastMsg("请输入身份证号");
        } else if (viewEdtIdentity.getEdtContent().length() != 18) {
            Util.toastMsg("请输入正确的身份证号");
        } else if (!MyUtils.Str_empty(viewEdtPhone.getEdtContent())
                && !MyUtils.Str_empty(viewEdtTelephone.getEdtContent())) {
            // This fails only when both phones fail the presence check. With the fixed phone empty
            // and the mobile filled, the form passes.
            Util.toastMsg("请输入一种联系方式");
        } else {

            // A new object is built, so values from the incoming record are not carried over. Sex,
            // marriage and social insurance come from their selection views instead of
            // getEdtContent.
            userMemberSave = new UserMemberSave();
            //赋值
            userMemberSave.setStrOtherName(viewEdtOtherName.getEdtContent());
            userMemberSave.setStrName(viewEdtName.getEdtContent());
            userMemberSave.setStrSex(viewCheckSex.getCheckContent());
            userMemberSave.setStrAge(viewEdtAge.getEdtContent());

            userMemberSave.setStrNative(viewEdtNative.getEdtContent());
            userMemberSave.setStrNation(viewEdtNation.getEdtContent());
            userMemberSave.setStrMarriage(viewAutoMarriage.getResultAutoTxt());

            userMemberSave.setStrSchoolName(viewEdtSchoolName.getEdtContent());
            userMemberSave.setStrSchoolProject(viewEdtSchoolProject.getEdtContent());
            userMemberSave.setStrPolitical(viewEdtPolitical.getEdtContent());
            userMemberSave.setStrParty(viewEdtParty.getEdtContent());

            userMemberSave.setStrCulture(viewEdtCulture.getEdtContent());
            userMemberSave.setStrSocial(viewAutoSocial.getResultAutoTxt());

            userMemberSave.setStrCensus(viewEdtCensus.getEdtContent());
            userMemberSave.setStrIdentity(viewEdtIdentity.getEdtContent());
            userMemberSave.setStrWork(viewEdtWork.getEdtContent());
            userMemberSave.setStrPhone(viewEdtPhone.getEdtContent());
            userMemberSave.setStrTelephone(viewEdtTelephone.getEdtContent());

            return true;
        }

        // This is reached after any failed check, and userMemberSave is left as it was.
        return false;
    }

}
