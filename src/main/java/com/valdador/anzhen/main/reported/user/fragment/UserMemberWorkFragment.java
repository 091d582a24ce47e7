/*
 * Shows and edits a member's work details (status, unit, duty, phone, address, occupation type)
 * and copies them to and from the MemberSaveModel of the ReportUserMemberActivity. onCreateView
 * inflates and injects the views, wires the two pick lists through initViews and initList, and
 * then notifies iOnCreateCallback. The host then calls showMemberSaveModel to fill the form from
 * the model, and setMemberSaveModel to write the form back. Both need the view to exist and the
 * activity to be a ReportUserMemberActivity. Job status and occupation type are chosen by index
 * into string arrays, and occupation is stored as the id at that index.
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
import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;
import com.valdador.anzhen.main.reported.user.ReportUserMemberActivity;
import com.valdador.anzhen.main.reported.user.interf.IOnCreateCallback;
import com.valdador.anzhen.view.TextPopup;
import com.alvitia.android.zillacore.libzilla.util.ValidatorControllor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserMemberWorkFragment extends Fragment implements Validator.ValidationListener {

    View convertView;
    Validator validator;
    @InjectView(R.id.atv_member_work_status)
    AutoCompleteTextView atvMemberWorkStatus;
    @Required(message = "\u8bf7\ufffd?\ufffd\u62e9\u5728\u4e1a\u72b6\ufffd??", order = 1)
    @InjectView(R.id.et_member_work_status_other)
    EditText etMemberWorkStatusOther;
    @InjectView(R.id.ll_member_work_status_other)
    LinearLayout llMemberWorkStatusOther;
    @InjectView(R.id.et_member_work_unit)
    EditText etMemberWorkUnit;
    @InjectView(R.id.et_member_work_duty)
    EditText etMemberWorkDuty;
    @InjectView(R.id.et_member_work_phone)
    EditText etMemberWorkPhone;
    @InjectView(R.id.et_member_work_address)
    EditText etMemberWorkAddress;
    @InjectView(R.id.atv_member_work_type)
    AutoCompleteTextView atvMemberWorkType;
    @InjectView(R.id.ll_member_work)
    LinearLayout llMemberWork;

    /**
     * Parallel lists filled in initViews: occupationType holds the display text and
     * occupationTypeId the id at the same index, so the pick handlers store the id but show the
     * text.
     */
    List<String> occupationType = new ArrayList<String>();
    List<String> occupationTypeId = new ArrayList<String>();
    /**
     * Job status display texts; the picked text itself is what gets stored as the status.
     */
    List<String> jobStatus = new ArrayList<String>();
    /**
     * True while the other status is selected; setMemberSaveModel then takes the status from the
     * free-text field instead of mJobStatus.
     */
    boolean isOtherJobStatus = false;
    private String mJobStatus;
    private String mCompany;
    private String mPosition;
    private String mUnitPhone;
    private String mUnitAddr;
    private String mOccupationType;
    /**
     * Index of the chosen job status in jobStatus, saved in the model alongside the text.
     */
    private int nPosition;
    /**
     * Optional; when set before onCreateView, it is called with the value 4 once the views are
     * injected and wired.
     */
    IOnCreateCallback iOnCreateCallback;

    public void setiOnCreateCallback(IOnCreateCallback iOnCreateCallback) {
        this.iOnCreateCallback = iOnCreateCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container does not apply the root's layout params.
        convertView = inflater.inflate(R.layout.fragment_user_member_work, null);
        ButterKnife.inject(this, convertView);
        initViews();
        if (iOnCreateCallback != null) {
            iOnCreateCallback.onCallback(4);
        }
        return convertView;
    }


    private void initViews() {
        validator = ValidatorControllor.initValidator(this);

        atvMemberWorkType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mOccupationType = occupationTypeId.get(i);
            }
        });
        atvMemberWorkStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // position 10 is the "other" job status, entered as free text
                if (i == 10) {
                    llMemberWorkStatusOther.setVisibility(View.VISIBLE);
                    isOtherJobStatus = true;
                } else {
                    isOtherJobStatus = false;
                    llMemberWorkStatusOther.setVisibility(View.GONE);
                    // Only a fixed status sets mJobStatus here; for the other status,
                    // setMemberSaveModel reads the text from etMemberWorkStatusOther instead.
                    mJobStatus = jobStatus.get(i);
                }
            }
        });
        // Loaded after the listeners are set, which works because the listeners read these fields
        // only when a tap happens. Arrays.asList gives fixed-size lists, so nothing may add to or
        // remove from them.
        occupationType = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_work_status));
        occupationTypeId = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_work_status_id));
        jobStatus = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_job_status));

       initList();
    }

    private void initList(){

        // Occupation popup: stores the id for the chosen index and puts the matching text in the
        // field.
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberWorkType, occupationType, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int position) {
                mOccupationType = occupationTypeId.get(position);
                atvMemberWorkType.setText(occupationType.get(position));
            }
        });


        // Mirrors the status item listener, but also writes the chosen text into the field and
        // records nPosition, so a later setMemberSaveModel saves both the text and the index.
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberWorkStatus, jobStatus, new TextPopup.ISchoolChooseCallBack() {
            @Override
            public void onSchoolChoose(int position) {
                if (position == 10) {
                    llMemberWorkStatusOther.setVisibility(View.VISIBLE);
                    isOtherJobStatus = true;
                    atvMemberWorkStatus.setText(jobStatus.get(position));
                    nPosition = position;
                } else {
                    isOtherJobStatus = false;
                    llMemberWorkStatusOther.setVisibility(View.GONE);
                    mJobStatus = jobStatus.get(position);
                    atvMemberWorkStatus.setText(jobStatus.get(position));
                    nPosition = position;
                }
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected fields; calling setMemberSaveModel or showMemberSaveModel after this
        // would hit null views.
        ButterKnife.reset(this);
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(View view, Rule<?> rule) {
        ValidatorControllor.onValidationFailed(view, rule);

    }

    /**
     * Reads the four text fields trimmed. When the other status is active, it replaces mJobStatus
     * with the free text, then writes every value into the activity's model. Example: picking the
     * other status in the popup and typing " Farmer " saves "Farmer" as the status and 10 as
     * nPosition.
     */
    public void setMemberSaveModel() {
        mCompany = etMemberWorkUnit.getText().toString().trim();
        mPosition = etMemberWorkDuty.getText().toString().trim();
        mUnitPhone = etMemberWorkPhone.getText().toString().trim();
        mUnitAddr = etMemberWorkAddress.getText().toString().trim();
        if (isOtherJobStatus) {
            mJobStatus = etMemberWorkStatusOther.getText().toString().trim();
        }

        MemberSaveModel memberSaveModel = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
        memberSaveModel.setJobStatus(mJobStatus);
        memberSaveModel.setCompany(mCompany);
        memberSaveModel.setPosition(mPosition);
        memberSaveModel.setUnitPhone(mUnitPhone);
        memberSaveModel.setUnitAddr(mUnitAddr);
        memberSaveModel.setnPosition(nPosition);
        memberSaveModel.setOccupationType(mOccupationType);
    }

    public void showMemberSaveModel() {
        MemberSaveModel memberSaveModel = new MemberSaveModel();
        // Returns without touching the views when the fragment is not attached to an activity.
        if ((ReportUserMemberActivity) getActivity() == null) {
            return;
        }
        memberSaveModel = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
        mJobStatus = memberSaveModel.getJobStatus();
        mCompany = memberSaveModel.getCompany();
        mPosition = memberSaveModel.getPosition();
        mUnitPhone = memberSaveModel.getUnitPhone();
        mUnitAddr = memberSaveModel.getUnitAddr();
        mOccupationType = memberSaveModel.getOccupationType();
        nPosition = memberSaveModel.getnPosition();

        // A null saved status leaves the status field, the other field and isOtherJobStatus as
        // they were.
        if (mJobStatus != null) {
            // an unknown saved status falls back to the last entry
            for (int i = 0; i < jobStatus.size(); i++) {
                if (mJobStatus.equals(jobStatus.get(i))) {
                    nPosition = i;
                    break;
                } else if (i == jobStatus.size() - 1) {
                    nPosition = jobStatus.size() - 1;
                }
            }

            // This is where a free-text status is recognised. With the last entry at index 10, a
            // saved text that matches no entry lands on 10, so the status field shows the other
            // entry and the saved text goes into etMemberWorkStatusOther.
            if (nPosition == 10) {
                isOtherJobStatus = true;
                atvMemberWorkStatus.setText(jobStatus.get(nPosition));
                llMemberWorkStatusOther.setVisibility(View.VISIBLE);
                etMemberWorkStatusOther.setText(mJobStatus);
            } else {
                isOtherJobStatus = false;
                atvMemberWorkStatus.setText(mJobStatus);
                llMemberWorkStatusOther.setVisibility(View.GONE);
            }
        }


        etMemberWorkUnit.setText(mCompany);
        etMemberWorkDuty.setText(mPosition);
        etMemberWorkPhone.setText(mUnitPhone);
        etMemberWorkAddress.setText(mUnitAddr);
     // The model holds the occupation id; getPosition finds its index in occupationTypeId, and the
     // text at that index in occupationType is shown.
     if (mOccupationType!=null){
         atvMemberWorkType.setText(occupationType.get(getPosition(mOccupationType,occupationTypeId)));
     }else {

         // mOccupationType is null here, which TextView shows as empty text.
         atvMemberWorkType.setText(mOccupationType);
     }
        initList();
        // Type 3 from the host makes the whole work section read-only.
        if (((ReportUserMemberActivity) getActivity()).type == 3) {
            disableSubControls(llMemberWork);
        }
    }
    /**
     * Walks the children of layout depth first. Nested containers are recursed into, and a
     * ListView child is disabled as a whole without visiting its rows. EditText children,
     * AutoCompleteTextView included since it extends EditText, are disabled and made unclickable,
     * and Buttons are disabled. Other leaf views are left alone. Nothing re-enables them, so the
     * section stays disabled until its views are recreated.
     */
    public static void disableSubControls(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup){
                if(child instanceof AutoCompleteTextView){
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) child;
                    autoCompleteTextView.setClickable(false);
                    autoCompleteTextView.setEnabled(false);
                }else if(child instanceof ListView){
                    ((ListView) child).setClickable(false);
                    ((ListView) child).setEnabled(false);
                }else{
                    disableSubControls((ViewGroup) child);
                }
            }
            else if (child instanceof EditText) {
                ((EditText) child).setEnabled(false);
                ((EditText) child).setClickable(false);
            }
            else if(child instanceof  Button){
                ((Button)child).setEnabled(false);
            }
        }
    }


    /**
     * Linear scan that overwrites position on every match, so it returns the index of the last
     * equal entry, or -1 when none is equal; aaa must not be null. Example: "b" in [a, b, b] gives
     * 2.
     */
    public int getPosition(String aaa,List<String> mailListtype) {

        int  position = -1;
        for (int i=0;i<mailListtype.size();i++){
            if(aaa.equals(mailListtype.get(i))){
                position=i;
            }
        }
        return position;
    }
}
