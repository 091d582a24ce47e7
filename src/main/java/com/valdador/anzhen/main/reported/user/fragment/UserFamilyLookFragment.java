/*
 * Shows saved family information as read-only text each time the fragment's view is created.
 * ButterKnife binds the views after inflation, and initViews reads the UserFamilySave held by
 * AllUserSave. It copies that object's car, family-type and member-type lists into local lists,
 * and setViews marks the TextView matching each type entry. It also shows the other-content text
 * and gives the car list to a FamilyInterestAdapter on the MyListView. initViews depends on the
 * injected fields, so it runs only between inject and onDestroyView's reset.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;
import com.valdador.anzhen.main.reported.user.adapt.FamilyInterestAdapter;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;
import com.valdador.anzhen.main.reported.user.viewComm.UserFamilySave;
import com.valdador.anzhen.other.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:家庭信息查看界面
 */
public class UserFamilyLookFragment extends Fragment {
    /**
     * Holds the inflated layout root that onCreateView returns.
     */
    View convertView;
    FamilyInterestAdapter adapter;
    /**
     * Refreshed from AllUserSave on every initViews call; it may be null.
     */
    UserFamilySave userFamilySave;

    /**
     * These lists are cleared and refilled by addAll below each time the view is created.
     */
    List<CarComm> interest = new ArrayList<>();
    /**
     * Filled from getFamilyTypeList; each entry goes through setViews.
     */
    List<CheckTypeComm> type = new ArrayList<>(); // 家庭类型
    /**
     * Filled from getFamilyMemberTypeList and handled by the same setViews as the family types.
     */
    List<CheckTypeComm> memberType = new ArrayList<>(); // 家庭成员类型
    @InjectView(R.id.tv_is_normal)
    TextView tvIsNormal;
    @InjectView(R.id.tv_is_lower)
    TextView tvIsLower;
    @InjectView(R.id.tv_is_low_inner)
    TextView tvIsLowInner;
    @InjectView(R.id.tv_is_older)
    TextView tvIsOlder;
    @InjectView(R.id.tv_is_deformed)
    TextView tvIsDeformed;
    @InjectView(R.id.tv_is_lose)
    TextView tvIsLose;
    @InjectView(R.id.tv_is_wait)
    TextView tvIsWait;
    @InjectView(R.id.tv_is_important)
    TextView tvIsImportant;
    @InjectView(R.id.tv_is_npc)
    TextView tvIsNpc;
    @InjectView(R.id.tv_is_cppc)
    TextView tvIsCppc;
    @InjectView(R.id.tv_is_unit)
    TextView tvIsUnit;
    @InjectView(R.id.tv_is_abroad)
    TextView tvIsAbroad;
    @InjectView(R.id.listview_interest)
    MyListView listviewInterest;
    @InjectView(R.id.tv_other)
    TextView tvOther;
    @InjectView(R.id.ll_interest)
    LinearLayout llInterest;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fm_family_look, null);
        // Must run before initViews, which reads every injected field.
        ButterKnife.inject(this, convertView);
        initViews();
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset the view fields are null until the next onCreateView injects them again.
        ButterKnife.reset(this);
    }

    private void initViews() {
        // When this is null, no row is marked, the other text is left unchanged and the adapter
        // receives an empty list.
        userFamilySave = AllUserSave.getUserFamilySave();
        // The lists live on the fragment and outlive its view. Without clearing, a recreated view
        // would append again, so two car entries would show as four.
        interest.clear();
        type.clear();
        memberType.clear();
        if (userFamilySave != null){
            if (userFamilySave.getCarCommList() != null && userFamilySave.getCarCommList().size() != 0){
                interest.addAll(userFamilySave.getCarCommList());
                // The interest block is only made visible here, when there is at least one entry.
                // It is never hidden here, so an empty list keeps the layout's own visibility.
                llInterest.setVisibility(View.VISIBLE);
            }
            if (userFamilySave.getFamilyTypeList() != null && userFamilySave.getFamilyTypeList().size() != 0){
                type.addAll(userFamilySave.getFamilyTypeList());
            }
            if (userFamilySave.getFamilyMemberTypeList() != null && userFamilySave.getFamilyMemberTypeList().size() != 0){
                memberType.addAll(userFamilySave.getFamilyMemberTypeList());
            }
        }
        // 显示家庭类型
        for (CheckTypeComm model : type) {
            // Family types and member types share one mapping, so a matching type string in either
            // list marks the same row.
            setViews(model);
        }
        // 显示家庭成员类型
        for (CheckTypeComm model : memberType) {
            setViews(model);
        }

        if (userFamilySave != null) {
            // getOtherContent is shown as returned, without a check for an empty value.
            tvOther.setText(userFamilySave.getOtherContent());
        }
        // A new adapter over the same interest list instance is built on every view creation.
        adapter = new FamilyInterestAdapter(getActivity(), interest);
        listviewInterest.setAdapter(adapter);
    }

    /**
     * Matches getType against exact strings, so the full text, including any parenthesised part,
     * must be equal. A type that matches no case changes nothing, and that row keeps its layout
     * text. Setting a row is idempotent, so a type repeated in both lists gives the same result.
     */
    private void setViews(CheckTypeComm monn) {
        switch (monn.getType()) {
            case "一般家庭":
                tvIsNormal.setText("是");
                break;
            case "低保户":
                tvIsLower.setText("是");
                break;
            case "低收入户":
                tvIsLowInner.setText("是");
                break;
            case "老年人家庭(家庭成员均在60周岁以上)":
                tvIsOlder.setText("是");
                break;
            case "残疾人家庭":
                // Five rows append the detail: empty content gives the bare mark, while content
                // "X" gives the mark followed by "(X)".
                if ("".equals(monn.getContent()))
                    tvIsDeformed.setText("是");
                else tvIsDeformed.setText("是(" + monn.getContent() + ")");
                break;
            case "失独家庭":
                tvIsLose.setText("是");
                break;
            case "有待业人员家庭":
                tvIsWait.setText("是");
                break;
            case "有重大突发疾病人员家庭":
                tvIsImportant.setText("是");
                break;
            case "人大代表":
                if ("".equals(monn.getContent()))
                    tvIsNpc.setText("是");
                else tvIsNpc.setText("是(" + monn.getContent() + ")");
                break;
            case "政协委员":
                if ("".equals(monn.getContent()))
                    tvIsCppc.setText("是");
                else tvIsCppc.setText("是(" + monn.getContent() + ")");
                break;
            case "统战对象":
                if ("".equals(monn.getContent()))
                    tvIsUnit.setText("是");
                else tvIsUnit.setText("是(" + monn.getContent() + ")");
                break;
            case "侨务人员":
                if ("".equals(monn.getContent()))
                    tvIsAbroad.setText("是");
                else tvIsAbroad.setText("是(" + monn.getContent() + ")");
                break;
        }
    }
}
