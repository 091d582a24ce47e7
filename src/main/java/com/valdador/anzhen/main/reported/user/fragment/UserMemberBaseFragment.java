/*
 * Edits the basic personal details of one member inside ReportUserMemberActivity, and copies them
 * to and from that activity's shared MemberSaveModel. After the view is inflated and bound,
 * onActivityCreated loads the option lists from string-array resources, wires the pickers and then
 * notifies the registered callback. showMemberSaveModel fills the widgets from the model, and
 * setMemberSaveModel writes the widgets back to it. Between these two steps the m-prefixed fields
 * act as the shared state. For relation, marriage and education level, the widgets show labels,
 * but the fields hold the matching ids from parallel resource arrays.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogTime;
import com.valdador.anzhen.main.new_reported.user.Utils.AutoTextUtils;
import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;
import com.valdador.anzhen.main.reported.user.ReportUserMemberActivity;
import com.valdador.anzhen.main.reported.user.interf.IOnCreateCallback;
import com.valdador.anzhen.view.TextPopup;
import com.alvitia.android.zillacore.libzilla.util.ValidatorControllor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 用户信息基本参数
 */
public class UserMemberBaseFragment extends Fragment implements Validator.ValidationListener {


    /**
     * The inflated root, which ButterKnife binds against. It stays set for the life of the view.
     */
    View convertView;
    /**
     * The Saripaar order values run from 1 to 6 and set the sequence in which the required-field
     * rules are checked. A failing rule's message is passed on through onValidationFailed.
     */
    @Required(order = 1, message = "请输入姓名")
    @InjectView(R.id.atv_member_name)
    EditText etMemberName;
    @Required(order = 2, message = "请输入身份证号")
    @InjectView(R.id.et_member_identity)
    EditText etMemberIdentity;
    @InjectView(R.id.et_member_from)
    EditText etMemberFrom;
    @InjectView(R.id.et_member_nature)
    EditText etMemberNature;
    @InjectView(R.id.et_member_telephone)
    EditText etMemberTelephone;
    @InjectView(R.id.et_member_phone)
    EditText etMemberPhone;
    @InjectView(R.id.rb_member_male)
    RadioButton rbMemberMale;
    @InjectView(R.id.rb_member_female)
    RadioButton rbMemberFemale;
    @Required(order = 3, message = "请选择出生日期")
    @InjectView(R.id.tv_member_birthday)
    EditText tvMemberBirthday;
    @Required(order = 4, message = "请输入年龄")
    @InjectView(R.id.et_member_age)
    EditText etMemberAge;
    @Required(order = 5, message = "请输入婚姻状况")
    @InjectView(R.id.atv_member_wedding)
    AutoCompleteTextView atvMemberWedding;
    @Required(order = 6, message = "请选择健康状况")
    @InjectView(R.id.atv_member_health)
    AutoCompleteTextView atvMemberHealth;
    @InjectView(R.id.et_member_outside_name)
    EditText etMemberOutsideName;
    @InjectView(R.id.et_member_outside_item)
    EditText etMemberOutsideItem;
    @InjectView(R.id.atv_member_level)
    AutoCompleteTextView atvMemberLevel;
    @InjectView(R.id.et_member_health_big_sick)
    EditText etMemberHealthBigSick;
    @InjectView(R.id.atv_member_relation)
    AutoCompleteTextView atvMemberRelation;
    Validator validator;

    /**
     * The label lists and id lists are parallel. An index chosen in a label list is looked up
     * unchanged in its id list, so the two resource arrays must have the same length and order.
     * These empty lists are replaced in initViews.
     */
    List<String> relation = new ArrayList<>();
    List<String> relationId = new ArrayList<>();
    List<String> wedding = new ArrayList<>();
    List<String> weddingId = new ArrayList<>();
    /**
     * Health has no id list. The stored value is the label itself, or the free text entered for a
     * serious illness.
     */
    List<String> health = new ArrayList<>();
    List<String> level = new ArrayList<>();
    List<String> levelId = new ArrayList<>();
    @InjectView(R.id.ll_base_fragment)
    LinearLayout llBaseFragment;
    @InjectView(R.id.ll_member_outside_name)
    LinearLayout llMemberOutsideName;
    @InjectView(R.id.ll_member_outside_item)
    LinearLayout llMemberOutsideItem;
    @InjectView(R.id.ll_member_health_big_sick)
    LinearLayout llMemberHealthBigSick;

    DialogTime dialogTime;

    /**
     * Hold the values between the widgets and the model. Relation, wedding and level hold ids, not
     * the displayed labels.
     */
    String mName;//姓名
    String mRelation;//称谓
    String mGender;//性别
    String mIdentity;//身份证号
    String mFrom;//籍贯
    String mBirthday;//出生日期
    String mAge;//年龄
    String mNation;//民族
    String mWedding;//婚姻状况
    String mHealth;//健康状况
    String mOutSideName;//校外培训机构名称
    String mOutSideItem;//培训项目
    String mLevel;//学生文化程度
    String mTelephone;//固定电话
    String mPhone;//手机
    /**
     * True when the serious-illness entry is chosen. setMemberSaveModel then takes mHealth from
     * etMemberHealthBigSick instead of from the list.
     */
    boolean isBigSick = false;


    /**
     * Called with 1 once the lists and listeners are ready. It may be null, because it is only set
     * through setiOnCreateCallback.
     */
    IOnCreateCallback iOnCreateCallback;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_user_member_base, null);
        // The views must be bound before onActivityCreated, because initViews uses every field.
        ButterKnife.inject(this, convertView);


        return convertView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        if (iOnCreateCallback != null) {

            // The callback runs after initViews, so a listener that calls showMemberSaveModel
            // finds the label and id lists already loaded.
            iOnCreateCallback.onCallback(1);
        }

    }

    private void initViews() {

        // A choice from the text view's own dropdown stores the id at the same index. Picking
        // index 1 of relation sets mRelation to relationId.get(1), while the field shows the
        // label.
        atvMemberRelation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mRelation = relationId.get(position);
            }
        });
        atvMemberWedding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mWedding = weddingId.get(position);
            }
        });

        atvMemberLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mLevel = levelId.get(position);
            }
        });
        atvMemberHealth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // the third entry means a serious illness, described in a separate field
                if (position == 2) {

                    llMemberHealthBigSick.setVisibility(View.VISIBLE);
                    isBigSick = true;
                } else {
                    isBigSick = false;

                    llMemberHealthBigSick.setVisibility(View.GONE);
                    // In this branch mHealth stores the label itself. Choosing index 2 leaves
                    // mHealth unchanged until setMemberSaveModel reads the detail field.
                    mHealth = health.get(position);
                }
            }
        });

        dialogTime = new DialogTime(getActivity(), new DialogTime.ClickBackInterface() {
            @Override
            public void callBackFunction(Date date, String mTime) {
                tvMemberBirthday.setText(mTime);
                // The stored birthday keeps only the year and two-digit month, so March is stored
                // as "03". The displayed text is whatever string the dialog passed back.
                SimpleDateFormat time = new SimpleDateFormat("yyyy-MM");
                mBirthday = time.format(date);
            }
        });
        tvMemberBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current text to the dialog, presumably as its starting value.
                dialogTime.showBrithDataDialog(tvMemberBirthday.getText().toString().trim());
            }
        });

        // The lists are loaded here, after the listeners above are attached. The listeners read
        // the lists only when the user picks an entry, so this order works.
        relation = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_relation_list));
        relationId = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_relation_id_list));
        wedding = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_wedding));
        weddingId = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_wedding_id));
        health = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_health));
        level = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_level));
        levelId = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_level_id));
        initList();


    }

    private void initList() {
        // A second selection path through AutoTextUtils and TextPopup. It gives the same
        // index-to-id mapping as the dropdown listener, and it also writes the label text into the
        // field itself.
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberRelation, relation, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int pos) {

                mRelation = relationId.get(pos);
                atvMemberRelation.setText(relation.get(pos));
            }
        });
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberWedding, wedding, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int pos) {

                mWedding = weddingId.get(pos);
                atvMemberWedding.setText(wedding.get(pos));
            }
        });
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberHealth, health, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int pos) {

                if (pos == 2) {

                    llMemberHealthBigSick.setVisibility(View.VISIBLE);
                    // Shows a fixed label instead of the list entry. The real description goes in
                    // etMemberHealthBigSick.
                    atvMemberHealth.setText("重大疾病");
                    isBigSick = true;
                } else {
                    isBigSick = false;

                    llMemberHealthBigSick.setVisibility(View.GONE);
                    mHealth = health.get(pos);
                    atvMemberHealth.setText(health.get(pos));
                }
            }
        });
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberLevel, level, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int pos) {

                mLevel = levelId.get(pos);
                atvMemberLevel.setText(level.get(pos));
            }
        });
        // The age is checked only when the field loses focus, not on every keystroke.
        etMemberAge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {


                    // training fields are only shown for members aged 18 or younger
                    try {
                        // Example: "18" shows the two training rows and "19" hides them. Empty or
                        // non-numeric text throws NumberFormatException, which the catch below
                        // absorbs, and the visibility then stays as it was.
                        if (Integer.valueOf(etMemberAge.getText().toString().trim()) <= 18) {
                            llMemberOutsideName.setVisibility(View.VISIBLE);
                            llMemberOutsideItem.setVisibility(View.VISIBLE);
                        } else {
                            llMemberOutsideName.setVisibility(View.GONE);
                            llMemberOutsideItem.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the injector's reset, after the base class has torn
        // down the view.
        ButterKnife.reset(this);
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Failure handling is passed on to the shared ValidatorControllor, given the failing view
        // and its rule.
        ValidatorControllor.onValidationFailed(failedView, failedRule);
    }

    /**
     * Reads the widgets into the fields and then into the activity's model. The host activity must
     * be a ReportUserMemberActivity, or the cast fails. Relation, wedding, level and birthday are
     * not read from the widgets. They keep whatever the pickers or showMemberSaveModel last
     * stored.
     */
    public void setMemberSaveModel() {

        mName = etMemberName.getText().toString().trim();
        // If neither radio button is checked, mGender keeps its previous value. If both are
        // checked, FEMALE wins, because it is assigned last.
        if (rbMemberMale.isChecked()) {
            mGender = "MALE";
        }
        if (rbMemberFemale.isChecked()) {
            mGender = "FEMALE";
        }

        // For a serious illness, the typed description replaces the health value sent to the
        // model.
        if (isBigSick) {
            mHealth = etMemberHealthBigSick.getText().toString().trim();
        }
        mIdentity = etMemberIdentity.getText().toString().trim();
        mAge = etMemberAge.getText().toString().trim();
        mFrom = etMemberFrom.getText().toString().trim();
        mNation = etMemberNature.getText().toString().trim();
        mOutSideName = etMemberOutsideName.getText().toString().trim();
        mOutSideItem = etMemberOutsideItem.getText().toString().trim();
        mTelephone = etMemberTelephone.getText().toString().trim();
        mPhone = etMemberPhone.getText().toString().trim();

        MemberSaveModel model = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
        model.setName(mName);
        model.setAppellation(mRelation);
        model.setGender(mGender);
        model.setIdCardNum(mIdentity);
        model.setBirthDay(mBirthday);
        model.setAge(mAge);
        model.setNativePlace(mFrom);
        model.setNation(mNation);
        model.setMarriageSituation(mWedding);
        model.setHealthStatus(mHealth);
        model.setTrainingOrgName(mOutSideName);
        model.setTrainingItem(mOutSideItem);
        model.setEducationLevel(mLevel);
        model.setTel(mTelephone);
        model.setPhone(mPhone);


    }

    /**
     * Loads the model into the widgets. It needs the lists from initViews, so it must run after
     * onActivityCreated. Stored ids are turned back into labels by their index in the id lists.
     */
    public void showMemberSaveModel() {
        if ((ReportUserMemberActivity) getActivity() != null) {

            MemberSaveModel model = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
            // The activity's type decides below whether the form stays editable. Only the value 3
            // locks it.
            int type = ((ReportUserMemberActivity) getActivity()).type;

            mName = model.getName();
            mRelation = model.getAppellation();
            mGender = model.getGender();
            mIdentity = model.getIdCardNum();
            mBirthday = model.getBirthDay();
            mAge = model.getAge();
            mFrom = model.getNativePlace();
            mNation = model.getNation();
            mWedding = model.getMarriageSituation();
            mHealth = model.getHealthStatus();
            mOutSideName = model.getTrainingOrgName();
            mOutSideItem = model.getTrainingItem();
            mLevel = model.getEducationLevel();
            mTelephone = model.getTel();
            mPhone = model.getPhone();

            etMemberName.setText(mName);
            // A null id clears the field instead of looking up a label.
            if (mRelation != null) {
                // The id's index in relationId picks the label at the same index in relation.
                atvMemberRelation.setText(relation.get(getPosition(mRelation, relationId)));
            } else {
                atvMemberRelation.setText(mRelation);
            }
            if ("MALE".equals(mGender)) {
                rbMemberMale.setChecked(true);
            }
            if ("FEMALE".equals(mGender)) {
                rbMemberFemale.setChecked(true);
            }

            etMemberIdentity.setText(mIdentity);
            tvMemberBirthday.setText(mBirthday);
            etMemberAge.setText(mAge);
            etMemberFrom.setText(mFrom);
            etMemberNature.setText(mNation);
            if (mWedding != null) {
                atvMemberWedding.setText(wedding.get(getPosition(mWedding, weddingId)));
            } else {
                atvMemberWedding.setText(mWedding);
            }
            // getPosition returns -1 for a value not in the list. That value, or anything past
            // index 1, goes to the serious-illness branch. Stored free text "X" therefore shows
            // the fixed label, and "X" goes in the detail field.
            if (mHealth != null) {
                // anything other than the first two health entries is a serious illness description
                if (getPosition(mHealth, health) == 0 || getPosition(mHealth, health) == 1) {
                    isBigSick = false;
                    llMemberHealthBigSick.setVisibility(View.GONE);
                    atvMemberHealth.setText(mHealth);

                } else {
                    isBigSick = true;
                    atvMemberHealth.setText("重大疾病");
                    llMemberHealthBigSick.setVisibility(View.VISIBLE);
                    etMemberHealthBigSick.setText(mHealth);
                }
            } else {
                atvMemberHealth.setText(mHealth);
            }


            etMemberOutsideName.setText(mOutSideName);
            etMemberOutsideItem.setText(mOutSideItem);
            if (mLevel != null) {
                atvMemberLevel.setText(level.get(getPosition(mLevel, levelId)));
            } else {
                atvMemberLevel.setText(mLevel);
            }
            etMemberTelephone.setText(mTelephone);
            etMemberPhone.setText(mPhone);


            // Registers the popup pickers again after the values are filled in.
            initList();

            if (type == 3) {
                // Disables the inputs under the root layout, which makes the form read-only.
                disableSubControls(llBaseFragment);
            }

            // Same age rule as the focus listener. A null or non-numeric mAge throws
            // NumberFormatException and is caught, leaving the training rows as they were.
            try {
                if (Integer.valueOf(mAge) <= 18) {
                    llMemberOutsideName.setVisibility(View.VISIBLE);
                    llMemberOutsideItem.setVisibility(View.VISIBLE);
                } else {
                    llMemberOutsideName.setVisibility(View.GONE);
                    llMemberOutsideItem.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    // recursively disables the input controls inside the given layout
    public static void disableSubControls(ViewGroup layout) {

        // Walks direct children only, and recurses into nested ViewGroups that are not lists.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (child instanceof AutoCompleteTextView) {
                    AutoCompleteTextView view = (AutoCompleteTextView) child;
                    view.setClickable(false);
                    view.setEnabled(false);
                } else if (child instanceof ListView) {
                    ((ListView) child).setClickable(false);
                    ((ListView) child).setEnabled(false);
                } else {
                    disableSubControls((ViewGroup) child);
                }
            } else {
                // RadioButton is a subclass of Button, so this branch also disables the gender
                // buttons.
                if (child instanceof EditText) {

                    ((EditText) child).setEnabled(false);
                    ((EditText) child).setClickable(false);
                } else if (child instanceof Button) {
                    ((Button) child).setEnabled(false);
                }
            }
        }
    }


    // returns the last index of str in strings, or -1 if absent
    public int getPosition(String str, List<String> strings) {
        int po = -1;
        for (int i = 0; i < strings.size(); i++) {

            // A null str would throw here, so callers check for null first. With duplicates, the
            // later match overwrites po.
            if (str.equals(strings.get(i))) {
                po = i;
            }
        }
        return po;
    }

    /**
     * Must be set before onActivityCreated, or the ready notification is skipped.
     */
    public void setiOnCreateCallback(IOnCreateCallback iOnCreateCallback) {
        this.iOnCreateCallback = iOnCreateCallback;
    }
}
