/*
 * Shows, read-only, the photo paths the editing fragment stored in AllUserSave, in a grid sized
 * from the screen width, and shows a placeholder text when there are none. Tapping a photo opens a
 * viewer on the file of the same name in the cache folder.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.user.adapt.InformationAdapter;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserInformationSave;
import com.valdador.anzhen.main.showImg.MyNewPicassoActivity;
import com.valdador.anzhen.other.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户申报--查看信息照片
 */
public class UserInformationLookFragment extends Fragment {

    @InjectView(R.id.gridview_image)
    MyGridView gridviewImage;
    @InjectView(R.id.tv_none)
    TextView tvNone;
    View convertView;

    List<String> pathLists = new ArrayList<>();

    InformationAdapter adapter;

    UserInformationSave userInformationSave;
    /**
     * Computed once when the class loads: the external storage root followed by /anzhen/cache/.
     */
    public static String PATH_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/anzhen/" + "cache/";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fm_information_look, null);
        // Injects the annotated fields from the inflated layout before initViews uses them;
        // onDestroyView resets them.
        ButterKnife.inject(this, convertView);
        initViews();
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void initViews() {
        // 获取本地数据
        pathLists.clear();
        userInformationSave = AllUserSave.getUserInformationSave();
        if (userInformationSave != null) {
            // tvNone is shown when no save exists or its list is empty, and hidden when paths are
            // present.
            if (userInformationSave.getStringList().size() != 0) {
                pathLists.addAll(userInformationSave.getStringList());
                tvNone.setVisibility(View.GONE);
            } else {
                tvNone.setVisibility(View.VISIBLE);
            }
        } else {
            tvNone.setVisibility(View.VISIBLE);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Both sizes are derived from half the screen width: a width of 1080 pixels gives 490 and
        // 510.
        adapter = new InformationAdapter(getActivity(), pathLists, (dm.widthPixels / 2 - 50), (dm.widthPixels / 2 - 30));
        gridviewImage.setAdapter(adapter);
        gridviewImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps only the file name after the last '/', so /x/y/img2.jpg becomes img2.jpg;
                // a path without '/' is kept whole because lastIndexOf returns -1.
                String path = pathLists.get(position).substring(pathLists.get(position).lastIndexOf("/") + 1, pathLists.get(position).length());
                Intent intent = new Intent(getActivity(), MyNewPicassoActivity.class);
                Bundle bundle = new Bundle();
                // The viewer receives the cache-folder path built from that name, not the stored
                // path.
                bundle.putSerializable("imgLocalPath", PATH_CACHE + path);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
    }


}
