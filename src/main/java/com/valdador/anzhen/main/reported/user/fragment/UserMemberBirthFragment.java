/*
 * Edits a household member's son count, daughter count and birth-control choice, and copies these
 * values to and from the MemberSaveModel held by the hosting ReportUserMemberActivity.
 * onCreateView inflates and binds the layout, then loads two parallel string arrays: the labels
 * shown in the chooser and the ids that are actually stored. setMemberSaveModel writes the inputs
 * into the activity's model. showMemberSaveModel reads the model back into the views and, when the
 * activity's type is 3, disables every input. mBirthControl always holds an id, never the visible
 * label.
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

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.Utils.AutoTextUtils;
import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;
import com.valdador.anzhen.main.reported.user.ReportUserMemberActivity;
import com.valdador.anzhen.main.reported.user.interf.IOnCreateCallback;
import com.valdador.anzhen.view.TextPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserMemberBirthFragment extends Fragment {

    @InjectView(R.id.et_member_child_male)
    EditText etMemberChildMale;
    @InjectView(R.id.et_member_child_female)
    EditText etMemberChildFemale;
    @InjectView(R.id.atv_member_birth_control)
    AutoCompleteTextView atvMemberBirthControl;
    @InjectView(R.id.ll_member_birth)
    LinearLayout llMemberBirth;


    View convertView;
    /**
     * Optional listener. It is only notified if it is set before onCreateView runs.
     */
    IOnCreateCallback iOnCreateCallback;

    // 使用标记
    private String mBirthControl;
    private String mSonNum;
    private String mDaughterNum;


    /**
     * The two lists are parallel: the label at index i belongs to the id at index i. initViews
     * replaces both with fixed-size lists built from resource arrays.
     */
    List<String> birthControl = new ArrayList<>();
    List<String> birthControlId = new ArrayList<>();


    public UserMemberBirthFragment() {
    }

    public void setiOnCreateCallback(IOnCreateCallback iOnCreateCallback) {
        this.iOnCreateCallback = iOnCreateCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fragment_user_member_birth, null);
        ButterKnife.inject(this, convertView);
        initViews();
        // Tells the owner, with the value 3, that the views are bound and ready.
        if (iOnCreateCallback != null)
            iOnCreateCallback.onCallback(3);
        return convertView;
    }

    private void initViews() {
        // Store the id at the clicked position, not the label. This relies on the id and label
        // arrays having the same order and length.
        atvMemberBirthControl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBirthControl = birthControlId.get(position);
            }
        });

        // The listener above only reads these lists when it fires, so it is fine that they are
        // loaded after it is attached.
        birthControl = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_birth_control));
        birthControlId = Arrays.asList(getActivity().getResources().getStringArray(R.array.member_birth_control_id));

        initList();
    }

    private void initList() {
        // The popup chooser does the same job as the item-click listener: it records the id and
        // also shows the matching label in the field.
        AutoTextUtils.showAutoTxt(getActivity(), atvMemberBirthControl, birthControl,
                new TextPopup.ISchoolChooseCallBack() {
                    @Override
                    public void onSchoolChoose(int position) {
                        mBirthControl = birthControlId.get(position);
                        atvMemberBirthControl.setText(birthControl.get(position));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so setMemberSaveModel and showMemberSaveModel need
        // a live view.
        ButterKnife.reset(this);
    }

    /**
     * 数据保存
     */
    public void setMemberSaveModel() {
        // Counts are stored as trimmed text. mBirthControl stays null if the user never chose an
        // entry and no model value has been shown.
        mSonNum = etMemberChildMale.getText().toString().trim();
        mDaughterNum = etMemberChildFemale.getText().toString().trim();
        // The host must be a ReportUserMemberActivity; the model is changed in place, so nothing
        // else needs to be returned.
        MemberSaveModel memberSaveModel = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
        memberSaveModel.setSonNum(mSonNum);
        memberSaveModel.setDaughterNum(mDaughterNum);
        memberSaveModel.setBirthControl(mBirthControl);
    }

    /**
     * 数据显示
     */
    public void showMemberSaveModel() {
        MemberSaveModel memberSaveModel = new MemberSaveModel();
        // Nothing is shown while the fragment has no activity.
        if ((ReportUserMemberActivity) getActivity() != null) {
            memberSaveModel = ((ReportUserMemberActivity) getActivity()).getMemberSaveModel();
            int type = ((ReportUserMemberActivity) getActivity()).type;
            mSonNum = memberSaveModel.getSonNum();
            mDaughterNum = memberSaveModel.getDaughterNum();
            mBirthControl = memberSaveModel.getBirthControl();

            etMemberChildMale.setText(memberSaveModel.getSonNum());
            etMemberChildFemale.setText(memberSaveModel.getDaughterNum());
            // The label is found by locating the stored id. For example, an id at index 2 of
            // birthControlId shows birthControl's entry at index 2. A null id sets null text,
            // which TextView shows as empty.
            if(mBirthControl!=null){
                atvMemberBirthControl.setText(birthControl.get(getPosition(mBirthControl,birthControlId)));
            }else{
                atvMemberBirthControl.setText(mBirthControl);
            }

            // Attaches the chooser again so the restored field still opens the popup.
            initList();
            // Type 3 makes the page read-only by disabling everything inside llMemberBirth.
            if (type == 3) {
                disableSubControls(llMemberBirth);
            }
        }
    }

    /**
     * Linear scan that keeps the last matching index, so a duplicate id resolves to its final
     * occurrence. It returns -1 when nothing matches or the list is empty. For example, "b" in
     * ["a","b","b"] gives 2.
     */
    public int getPosition(String mstr,List<String> plist) {
        String str = mstr;
        List<String> list = plist;
        int i = -1;
        for (int j = 0; j < list.size(); j++) {
            if (str.equals(list.get(j))) {
                i = j;
            }
        }
        return i;
    }

    /**
     * Walks the tree depth-first. EditText children, including AutoCompleteTextView, are disabled
     * and made non-clickable, and Buttons are disabled. A ListView is disabled without visiting
     * its rows, and other nested groups are searched recursively.
     */
    public static void disableSubControls(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (child instanceof AutoCompleteTextView){
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) child;
                    autoCompleteTextView.setClickable(false);
                    autoCompleteTextView.setEnabled(false);
                }else if(child instanceof ListView){
                    ((ListView) child).setClickable(false);
                    ((ListView) child).setEnabled(false);
                }else
                    disableSubControls((ViewGroup) child);
            } else if (child instanceof EditText) {
                ((EditText) child).setEnabled(false);
                ((EditText) child).setClickable(false);
            } else if (child instanceof Button) {
                ((Button) child).setEnabled(false);
            }
        }
    }
}
