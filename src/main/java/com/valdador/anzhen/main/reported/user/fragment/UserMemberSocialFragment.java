/*
 * Shows and collects the social part of a member record: registered and residential address parts,
 * political status, party membership address, religion, social security type and two household
 * registration choices. onCreateView inflates the layout, injects the views and calls initViews,
 * which loads the choice lists from string arrays and from the host activity's value types, then
 * wires each dropdown so a pick stores an id (or, for politics, the text) in an m field.
 * showMemberSaveModel fills the form from the activity's MemberSaveModel, and
 * onValidationSucceeded or setSocialMember copy the form back into that same model, which is the
 * state the three share. All of them read the injected views, so they must run between
 * onCreateView and onDestroyView.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.Utils.AutoTextUtils;
import com.valdador.anzhen.main.reported.user.Comm.LovTypeItemModel;
import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;
import com.valdador.anzhen.main.reported.user.ReportUserMemberActivity;
import com.valdador.anzhen.main.reported.user.interf.IOnCreateCallback;
import com.valdador.anzhen.view.TextPopup;
import com.alvitia.android.zillacore.libzilla.util.ValidatorControllor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserMemberSocialFragment extends Fragment implements Validator.ValidationListener {


    /**
     * Built in initViews from this fragment; it stays null until the view has been created.
     */
    Validator validator;

    @InjectView(R.id.et_member_old_city)
    EditText etMemberOldCity;
    @InjectView(R.id.et_member_old_street)
    EditText etMemberOldStreet;
    @InjectView(R.id.et_member_old_village)
    EditText etMemberOldVillage;
    @InjectView(R.id.et_member_old_address)
    EditText etMemberOldAddress;
    @InjectView(R.id.et_member_new_city)
    EditText etMemberNewCity;
    @InjectView(R.id.et_member_new_street)
    EditText etMemberNewStreet;
    @InjectView(R.id.et_member_new_village)
    EditText etMemberNewVillage;
    @InjectView(R.id.et_member_new_address)
    EditText etMemberNewAddress;

    /**
     * Only politics, account property and account status are required. order fixes the sequence in
     * which they are checked, with politics first.
     */
    @Required(order = 1, message = "请选择政治面貌")
    @InjectView(R.id.atv_member_politics)
    AutoCompleteTextView atvMemberPolitics;
    @InjectView(R.id.ll_member_politics_other)
    LinearLayout llMemberPoliticsOther;
    @InjectView(R.id.et_member_politics_other)
    EditText etMemberPoliticsOther;
    @InjectView(R.id.et_member_party)
    EditText etMemberParty;
    @InjectView(R.id.atv_member_religion)
    AutoCompleteTextView atvMemberReligion;
    @InjectView(R.id.atv_member_social_type)
    AutoCompleteTextView atvMemberSocialType;
    @InjectView(R.id.ll_member_social_type_other)
    LinearLayout llMemberSocialTypeOther;
    @InjectView(R.id.et_member_social_type_other)
    EditText etMemberSocialTypeOther;
    @Required(order = 2, message = "请选择户口性质")
    @InjectView(R.id.atv_member_account_properties)
    AutoCompleteTextView atvMemberAccountProperties;
    @Required(order = 3, message = "请选择户籍状况")
    @InjectView(R.id.atv_member_account_status)
    AutoCompleteTextView atvMemberAccountStatus;
    @InjectView(R.id.ll_member_social)
    LinearLayout llMemberSocial;

    /**
     * The m fields hold values between a pick or a load and the copy into the model. The address
     * parts are trimmed text, while religion, social security and both registration fields hold
     * ids rather than display names.
     */
    String mCensusRegisterCity;
    String mCensusRegisterTown;
    String mCensusRegisterVillage;
    String mCensusRegisterAddress;

    String mResidentialCity;
    String mResidentialTown;
    String mResidentialVillage;
    String mResidentialAddress;

    /**
     * mPoliticsStatus holds display text, not an id, because politics has no parallel id array.
     * When the free-text entry is active, it is overwritten with the typed text at save time.
     */
    String mPoliticsStatus;
    String mPartyMembershipAddress;
    String mReligion;
    String mSocialSecurity;
    String mRegisteredResidence;
    String mRegisteredResidenceStatus;


    /**
     * Each name list and its Id list are parallel: the name at index i is shown and the id at that
     * index is stored, so each pair of string arrays must have the same length and order. These
     * empty ArrayLists are replaced in initViews by fixed-size Arrays.asList lists.
     */
    List<String> politics = new ArrayList<>();
    List<String> property = new ArrayList<>();
    List<String> propertyId = new ArrayList<>();
    List<String> status = new ArrayList<>();
    List<String> statusId = new ArrayList<>();
    List<String> religion = new ArrayList<>();
    List<String> religionId = new ArrayList<>();
    /**
     * Holds the names from types in the same order, so an index picked in this list also indexes
     * types to get the id.
     */
    List<String> socialSecurity = new ArrayList<>();

    /**
     * Assigned from the host activity's getLovtypes in initViews. The social security lookups
     * index it with positions taken from socialSecurity.
     */
    List<LovTypeItemModel> types = new ArrayList<>();


    View convertView;

    /**
     * Set when entry 3 of politics is picked, which also reveals llMemberPoliticsOther. While it
     * is true, the save methods take the politics value from etMemberPoliticsOther.
     */
    boolean isOtherPolitics = false;
    boolean isOtherSocial = false;

    /**
     * Optional. When it is set before the view is created, it is notified once at the end of each
     * onCreateView.
     */
    IOnCreateCallback iOnCreateCallback;

    public void setiOnCreateCallback(IOnCreateCallback iOnCreateCallback) {
        this.iOnCreateCallback = iOnCreateCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_user_member_social, null);

        // Injection must come before initViews, which attaches listeners to the injected fields.
        ButterKnife.inject(this, convertView);
        initViews();

        // Runs after injection and initViews, so whatever the callback triggers can already read
        // the fields and the loaded choice lists, for example showMemberSaveModel.
        if (iOnCreateCallback != null) {
            iOnCreateCallback.onCallback(2);
        }
        return convertView;
    }

    private void initViews() {
        validator = ValidatorControllor.initValidator(this);
        // socialSecurity is refilled from types here on every view creation (cleared first, since
        // the activity keeps this fragment), before initList hands it to the popup.
        types = ((ReportUserMemberActivity) getActivity()).getLovtypes();
        socialSecurity.clear();
        for (int i = 0; i < types.size(); i++) {
            socialSecurity.add(types.get(i).getLovName());
        }
        // Row 3 is the free-text politics entry: it reveals the extra field and leaves
        // mPoliticsStatus unchanged until the typed text is read on save. Any other row stores the
        // politics text at that index. For example, picking row 1 stores politics.get(1) and hides
        // the extra row.
        atvMemberPolitics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                if (position == 3) {
                    llMemberPoliticsOther.setVisibility(View.VISIBLE);
                    isOtherPolitics = true;
                } else {
                    isOtherPolitics = false;
                    llMemberPoliticsOther.setVisibility(View.GONE);
                    mPoliticsStatus = politics.get(position);
                }


            }
        });
        atvMemberAccountProperties.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes propertyId directly, pairing the picked row with the id at
                // the same index.
                mRegisteredResidence = propertyId.get(position);
            }
        });
        atvMemberAccountStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mRegisteredResidenceStatus = statusId.get(position);
            }
        });
        atvMemberReligion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mReligion = religionId.get(position);
            }
        });
        atvMemberSocialType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads the id from types rather than the name from socialSecurity, which relies
                // on both lists sharing the same order.
                mSocialSecurity = types.get(position).getLovId();
            }
        });

        // The lists are loaded after the listeners are attached. This works because the listeners
        // read these fields only when an item is clicked, and by then the loaded lists are in
        // place.
        politics = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_social));
        property = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_account_property));
        propertyId = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_account_property_id));
        status = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_account_status));
        statusId = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_account_status_id));
        religion = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_religion));
        religionId = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_religion_id));


        // Must come after the arrays are loaded, because initList passes the current list objects
        // to AutoTextUtils. If it ran earlier, it would pass the empty ArrayLists from the field
        // declarations.
        initList();


    }

    private void initList() {
        // Each showAutoTxt call attaches a popup of the given names to a field. Its callback
        // receives the chosen index, stores the value and writes the display text into the field
        // itself.
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberPolitics, politics, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int postion) {
                // Index 3 again marks the free-text entry. The field shows a fixed label for it
                // instead of politics.get(3), and the typed value is read on save.
                if (postion == 3) {
                    llMemberPoliticsOther.setVisibility(View.VISIBLE);
                    atvMemberPolitics.setText("民主党派");
                    isOtherPolitics = true;
                } else {
                    isOtherPolitics = false;
                    llMemberPoliticsOther.setVisibility(View.GONE);
                    mPoliticsStatus = politics.get(postion);
                    atvMemberPolitics.setText(politics.get(postion));
                }
            }
        });

        AutoTextUtils.showAutoTxt(getActivity(), atvMemberAccountProperties, property, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int postion) {
                mRegisteredResidence = propertyId.get(postion);

                atvMemberAccountProperties.setText(property.get(postion));
            }
        });

        AutoTextUtils.showAutoTxt(getActivity(), atvMemberAccountStatus, status, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int postion) {
                mRegisteredResidenceStatus = statusId.get(postion);
                atvMemberAccountStatus.setText(status.get(postion));

            }
        });
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberReligion, religion, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int postion) {
                mReligion = religionId.get(postion);
                atvMemberReligion.setText(religion.get(postion));

            }
        });
        // The popup lists socialSecurity, but the stored id comes from types at the same index.
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberSocialType, socialSecurity, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int postion) {
                mSocialSecurity = types.get(postion).getLovId();
                atvMemberSocialType.setText(socialSecurity.get(postion));
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields through the generated injector. After this, none of the fill
        // or save methods may run until the view is created again.
        ButterKnife.reset(this);
    }


    /**
     * Copies the text fields and the selected values into the shared model, taking typed politics
     * text when the free-text entry is chosen.
     */
    @Override
    public void onValidationSucceeded() {
        // Text fields are trimmed, and an empty field gives an empty string rather than null.
        mCensusRegisterCity = etMemberOldCity.getText().toString().trim();
        mCensusRegisterTown = etMemberOldStreet.getText().toString().trim();
        mCensusRegisterVillage = etMemberOldVillage.getText().toString().trim();
        mCensusRegisterAddress = etMemberOldAddress.getText().toString().trim();

        mResidentialCity = etMemberNewCity.getText().toString().trim();
        mResidentialTown = etMemberNewStreet.getText().toString().trim();
        mResidentialVillage = etMemberNewVillage.getText().toString().trim();
        mResidentialAddress = etMemberNewAddress.getText().toString().trim();

        mPartyMembershipAddress = etMemberParty.getText().toString().trim();
        // The typed text replaces the picked value only while the free-text entry is active.
        // Otherwise mPoliticsStatus keeps what the last pick or showMemberSaveModel set, which may
        // be null.
        if (isOtherPolitics) {
            mPoliticsStatus = etMemberPoliticsOther.getText().toString().trim();
        }


        // Writes into the activity's model in place. Dropdown values that were never picked keep
        // what showMemberSaveModel loaded, or null if it never ran.
        MemberSaveModel memberSaveModel = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
        memberSaveModel.setCensusRegisterCity(mCensusRegisterCity);
        memberSaveModel.setCensusRegisterTown(mCensusRegisterTown);
        memberSaveModel.setCensusRegisterVillage(mCensusRegisterVillage);
        memberSaveModel.setCensusRegister(mCensusRegisterAddress);

        memberSaveModel.setResidentialCity(mResidentialCity);
        memberSaveModel.setResidentialTown(mResidentialTown);
        memberSaveModel.setResidentialVillage(mResidentialVillage);
        memberSaveModel.setResidentialAddress(mResidentialAddress);

        memberSaveModel.setPartyMembershipAddress(mPartyMembershipAddress);
        memberSaveModel.setPoliticsStatus(mPoliticsStatus);
        memberSaveModel.setReligion(mReligion);
        memberSaveModel.setSocialSecurityId(mSocialSecurity);

        memberSaveModel.setRegisteredResidence(mRegisteredResidence);
        memberSaveModel.setRegisteredResidenceStatus(mRegisteredResidenceStatus);
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Passes the failed view and rule to ValidatorControllor, which handles the reporting.
        ValidatorControllor.onValidationFailed(failedView, failedRule);

    }

    /**
     * Makes the same copy into the activity's model as onValidationSucceeded, but without going
     * through the validator. Required dropdowns that were never picked are therefore written as
     * null.
     */
    public void setSocialMember() {
        mCensusRegisterCity = etMemberOldCity.getText().toString().trim();
        mCensusRegisterTown = etMemberOldStreet.getText().toString().trim();
        mCensusRegisterVillage = etMemberOldVillage.getText().toString().trim();
        mCensusRegisterAddress = etMemberOldAddress.getText().toString().trim();

        mResidentialCity = etMemberNewCity.getText().toString().trim();
        mResidentialTown = etMemberNewStreet.getText().toString().trim();
        mResidentialVillage = etMemberNewVillage.getText().toString().trim();
        mResidentialAddress = etMemberNewAddress.getText().toString().trim();

        mPartyMembershipAddress = etMemberParty.getText().toString().trim();
        if (isOtherPolitics) {
            mPoliticsStatus = etMemberPoliticsOther.getText().toString().trim();
        }
        MemberSaveModel memberSaveModel = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
        memberSaveModel.setCensusRegisterCity(mCensusRegisterCity);
        memberSaveModel.setCensusRegisterTown(mCensusRegisterTown);
        memberSaveModel.setCensusRegisterVillage(mCensusRegisterVillage);
        memberSaveModel.setCensusRegister(mCensusRegisterAddress);

        memberSaveModel.setResidentialCity(mResidentialCity);
        memberSaveModel.setResidentialTown(mResidentialTown);
        memberSaveModel.setResidentialVillage(mResidentialVillage);
        memberSaveModel.setResidentialAddress(mResidentialAddress);

        memberSaveModel.setPartyMembershipAddress(mPartyMembershipAddress);
        memberSaveModel.setPoliticsStatus(mPoliticsStatus);
        memberSaveModel.setReligion(mReligion);
        memberSaveModel.setSocialSecurityId(mSocialSecurity);

        memberSaveModel.setRegisteredResidence(mRegisteredResidence);
        memberSaveModel.setRegisteredResidenceStatus(mRegisteredResidenceStatus);

    }

    /**
     * Fills the form from the activity's MemberSaveModel, turning stored ids back into display
     * names through the parallel lists. It then attaches the popups again and, for type 3,
     * disables the form. It does nothing when the fragment has no activity.
     */
    public void showMemberSaveModel() {
        MemberSaveModel model = new MemberSaveModel();

        if ((ReportUserMemberActivity) getActivity() != null) {
            model = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
            mPoliticsStatus = model.getPoliticsStatus();
            mRegisteredResidence = model.getRegisteredResidence();
            mRegisteredResidenceStatus = model.getRegisteredResidenceStatus();


            mCensusRegisterCity = model.getCensusRegisterCity();
            mCensusRegisterTown = model.getCensusRegisterTown();
            mCensusRegisterVillage = model.getCensusRegisterVillage();
            mCensusRegisterAddress = model.getCensusRegister();
            mResidentialCity = model.getResidentialCity();
            mResidentialTown = model.getResidentialTown();
            mResidentialVillage = model.getResidentialVillage();
            mResidentialAddress = model.getResidentialAddress();
            mPartyMembershipAddress = model.getPartyMembershipAddress();
            mReligion = model.getReligion();
            mSocialSecurity = model.getSocialSecurityId();

            etMemberOldCity.setText(mCensusRegisterCity);
            etMemberOldStreet.setText(mCensusRegisterTown);
            etMemberOldVillage.setText(mCensusRegisterVillage);
            etMemberOldAddress.setText(mCensusRegisterAddress);
            etMemberNewCity.setText(mResidentialCity);
            etMemberNewStreet.setText(mResidentialTown);
            etMemberNewVillage.setText(mResidentialVillage);
            etMemberNewAddress.setText(mResidentialAddress);

            // Index 0, 1 or 2 in politics counts as a listed value and is shown as it is. Anything
            // else, including a value not found (-1) or one at index 3 or later, is treated as
            // free text. For example, a stored text missing from politics gives -1, so the fixed
            // label is shown, the text goes into etMemberPoliticsOther and isOtherPolitics becomes
            // true.
            if (mPoliticsStatus != null) {
                if (getPosition(mPoliticsStatus, politics) != 0 && getPosition(mPoliticsStatus, politics) != 1 && getPosition(mPoliticsStatus, politics) != 2) {
                    isOtherPolitics = true;
                    atvMemberPolitics.setText("民主党派");
                    llMemberPoliticsOther.setVisibility(View.VISIBLE);
                    etMemberPoliticsOther.setText(mPoliticsStatus);
                } else {
                    isOtherPolitics = false;
                    llMemberPoliticsOther.setVisibility(View.GONE);
                    atvMemberPolitics.setText(mPoliticsStatus);
                }
            } else {
                // A null status sets empty text and leaves isOtherPolitics and the extra row as
                // they were.
                atvMemberPolitics.setText(mPoliticsStatus);
            }

            etMemberParty.setText(mPartyMembershipAddress);

            if (mReligion != null) {
                // The stored value is an id, and its display name is taken from religion at the
                // same index. An id absent from religionId gives -1 and leaves the text empty.
                int religionPos = getPosition(mReligion, religionId);
                atvMemberReligion.setText(religionPos >= 0 ? religion.get(religionPos) : null);
            } else {
                atvMemberReligion.setText(mReligion);
            }


            // Looks up the id in types to show its name. With no match, the field keeps its
            // current text; if an id appears twice, the last match is shown.
            if (mSocialSecurity != null) {

                for (int i = 0; i < types.size(); i++) {
                    if (mSocialSecurity.equals(types.get(i).getLovId())) {
                        atvMemberSocialType.setText(types.get(i).getLovName());
                    }
                }

            }
            // Uses the same id-to-name mapping as religion, here through propertyId and property.
            if (mRegisteredResidence != null) {

                int propertyPos = getPosition(mRegisteredResidence, propertyId);
                atvMemberAccountProperties.setText(propertyPos >= 0 ? property.get(propertyPos) : null);
            } else {
                atvMemberAccountProperties.setText(mRegisteredResidence);
            }
            if (mRegisteredResidenceStatus != null) {
                int statusPos = getPosition(mRegisteredResidenceStatus, statusId);
                atvMemberAccountStatus.setText(statusPos >= 0 ? status.get(statusPos) : null);
            } else {
                atvMemberAccountStatus.setText(mRegisteredResidenceStatus);
            }
            // Attaches the popups again with the current lists. This does not change the m fields
            // loaded above.
            initList();
            //type 为 3 时禁用所有编辑控件
            if (((ReportUserMemberActivity)getActivity()).type == 3){

                // Only descendants of llMemberSocial are reached, and nothing in this class
                // enables them again.
                disableSubControls(llMemberSocial);
            }
        }
    }


    /**
     * 递归设定控件的状态使不可用
     *
     * @param viewGroup 布局
     */
    public static void disableSubControls(ViewGroup viewGroup) {
        //获取所有子View，逐个设定
        for (int id = 0; id < viewGroup.getChildCount(); id++) {
            View view = viewGroup.getChildAt(id);
            //判断是否含有子View，有就递归调用
            if (view instanceof ViewGroup) {
                //如果是有下拉选择的AutoCompleteTextView控件则做特殊处理
                if(view instanceof AutoCompleteTextView){
                    AutoCompleteTextView auto = (AutoCompleteTextView) view;
                    //设定点击和可用禁用
                    auto.setClickable(false);
                    auto.setEnabled(false);
                }else if(view instanceof ListView){
                    ((ListView)view).setClickable(false);
                    ((ListView)view).setEnabled(false);
                }else{
                    // Any other ViewGroup is walked recursively, so nesting depth does not matter.
                    // A ListView is disabled as a whole, without visiting its rows.
                    disableSubControls((ViewGroup) view);
                }
            } else {
                // Among leaf views, only EditText and Button are disabled; other leaves, such as
                // plain labels, are left as they are.
                if (view instanceof EditText) {
                    ((EditText) view).setEnabled(false);
                    ((EditText) view).setClickable(false);
                } else if (view instanceof Button) {
                    ((Button) view).setEnabled(false);
                }
            }
        }
    }


    /*
     * 返回某一项在list中的位置
	 */
    public int getPosition(String key, List<String> list) {
        // Returns the index of the last element equal to key, or -1 when none matches. key must
        // not be null, since equals is called on it; the callers here check for null first. For
        // example, key b in [a, b, b] gives 2.
        int position = -1;

        for (int i = 0; i < list.size(); i++) {
            if (key.equals(list.get(i))) {
                position = i;
            }
        }

        return position;
    }
}
