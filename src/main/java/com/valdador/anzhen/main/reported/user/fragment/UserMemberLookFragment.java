/*
 * Read-only member list. Each time the view is created, it copies the members held in AllUserSave
 * into its own list, shows an empty-state text when there are none, and binds names and relations
 * through the inner MemberAdapter. Relation ids become names by matching the index across two
 * parallel string arrays. Tapping a row starts ReportUserMemberActivity with type 3 and puts the
 * tapped MemberSaveModel into the extras.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;
import com.valdador.anzhen.main.reported.user.ReportUserMemberActivity;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserMemberAllSave;
import com.valdador.anzhen.other.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 成员情况(只读)：列出 AllUserSave 中的成员，点击一行以查看方式(type 3)打开成员详情。
 */
public class UserMemberLookFragment extends Fragment {
    View convertView;
    MyListView listviewMember;
    TextView tvNone;

    List<MemberSaveModel> list = new ArrayList<>();
    List<String> relation = new ArrayList<>();
    List<String> relationId = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's own layout parameters from the XML are not
        // applied.
        convertView = inflater.inflate(R.layout.fm_user_member_look, null);
        listviewMember = (MyListView) convertView.findViewById(R.id.listview_member);
        tvNone = (TextView) convertView.findViewById(R.id.tv_none);
        initViews();
        return convertView;
    }

    private void initViews() {
        // The two arrays are parallel: the name at index i belongs to the id at index i.
        relation = Arrays.asList(getResources().getStringArray(R.array.member_relation_list));
        relationId = Arrays.asList(getResources().getStringArray(R.array.member_relation_id_list));
        // Cleared first so that a recreated view does not append the same members a second time.
        list.clear();
        UserMemberAllSave userMemberAllSave = AllUserSave.getUserMemberAllSave();
        if (userMemberAllSave != null && userMemberAllSave.getUserMemberSaveList() != null) {
            // Copies the current entries once, so members saved later appear only when the view is
            // built again.
            list.addAll(userMemberAllSave.getUserMemberSaveList());
        }
        tvNone.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        listviewMember.setAdapter(new MemberAdapter());
        listviewMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ReportUserMemberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                // The model goes in as a Serializable extra, so the opened screen receives its own
                // copy, not this list's object.
                bundle.putSerializable("userMemberSave", list.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /** 称谓id转文字，找不到时原样显示 */
    private String getRelationName(String id) {
        // With ids ["1","2"] and names ["Father","Mother"], id "2" gives index 1 and so "Mother".
        // An unknown id "9" gives -1 and is shown as "9", and a null id is shown as "". The size
        // check covers arrays of different lengths.
        int index = relationId.indexOf(id);
        if (index >= 0 && index < relation.size()) {
            return relation.get(index);
        }
        return id == null ? "" : id;
    }

    class MemberAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // list is created when the field is initialised and is only cleared and refilled, so
            // it is never null here.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_user_member_look, parent, false);
            }
            MemberSaveModel model = list.get(position);
            ((TextView) view.findViewById(R.id.tv_member_name)).setText(model.getName());
            ((TextView) view.findViewById(R.id.tv_member_relation)).setText(getRelationName(model.getAppellation()));
            return view;
        }
    }
}
