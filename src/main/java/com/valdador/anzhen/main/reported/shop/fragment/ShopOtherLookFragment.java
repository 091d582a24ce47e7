/*
 * Shows the stored merchant "other" details: two text fields and a grid of image paths read from
 * the shared AllShopSave holder. onCreateView inflates the layout, binds the views, and calls
 * initViews. initViews copies the holder's image paths into pathLists and feeds the same list to
 * the grid adapter. A tap on a grid item opens an image viewer for a file in the local cache
 * directory that has the tapped entry's file name. The holder must be filled before this
 * fragment's view is created, or the fragment shows only the empty-state label.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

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
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopOtherSave;
import com.valdador.anzhen.main.reported.user.adapt.InformationAdapter;
import com.valdador.anzhen.main.showImg.MyNewPicassoActivity;
import com.valdador.anzhen.other.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ShopOtherLookFragment extends Fragment {

    @InjectView(R.id.tv_need)
    TextView tvNeed;
    @InjectView(R.id.tv_want)
    TextView tvWant;
    @InjectView(R.id.tv_none)
    TextView tvNone;
    @InjectView(R.id.gridview_image)
    MyGridView gridviewImage;
    InformationAdapter adapter;
    /**
     * Holds the root view inflated in onCreateView, which onCreateView then returns.
     */
    View convertView;

    // 图片路径
    List<String> pathLists = new ArrayList<String>();
    /**
     * Built once, when the class loads, from the external storage root plus "/anzhen/cache/". Item
     * taps join a file name onto it.
     */
    public static String PATH_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/anzhen/cache/";

    ShopOtherSave shopOtherSave;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null parent means layout parameters declared on the layout's root are not
        // applied against the container.
        convertView = inflater.inflate(R.layout.fm_shop_other_look, null);
        ButterKnife.inject(this, convertView);
        initViews();
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls ButterKnife.reset after the superclass, which nulls the bound fields through the
        // injector's reset.
        ButterKnife.reset(this);
    }

    /**
     * Must run after ButterKnife.inject, because it writes to the bound views at once.
     */
    private void initViews() {
        shopOtherSave = AllShopSave.getShopOtherSave();
        // pathLists is a field that outlives the view, and initViews runs on every onCreateView.
        // Without the clear, each recreated view would add the holder's paths again, showing them
        // twice.
        pathLists.clear();
        // A null holder, or a holder with an empty image list, leaves pathLists empty and shows
        // the tv_none label instead of images.
        if (shopOtherSave != null) {
            tvNeed.setText(shopOtherSave.getCompanyServiceRequirement());
            tvWant.setText(shopOtherSave.getPublicServiceIntention());
            if (shopOtherSave.getStringList().size() != 0) {
                pathLists.addAll(shopOtherSave.getStringList());
                tvNone.setVisibility(View.GONE);
            } else {
                tvNone.setVisibility(View.VISIBLE);
            }
        } else {
            tvNone.setVisibility(View.VISIBLE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Both sizes come from the screen width in pixels. For a width of 1080 they are 1080 / 2 -
        // 50 = 490 and 1080 / 2 - 30 = 510. The adapter gets pathLists itself, so clicks read the
        // same list it shows.
        adapter = new InformationAdapter(getActivity(), pathLists, dm.widthPixels / 2 - 50, dm.widthPixels / 2 - 30);
        gridviewImage.setAdapter(adapter);
        gridviewImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 拿到对应的选择项截取
                String name = pathLists.get(i).substring(pathLists.get(i).lastIndexOf("/") + 1, pathLists.get(i).length());
                Intent in = new Intent(getActivity(), MyNewPicassoActivity.class);
                Bundle bundle = new Bundle();
                // The viewer is given a path under the local cache directory, not the entry from
                // pathLists. Two entries that share a file name open the same local path.
                bundle.putSerializable("imgLocalPath", PATH_CACHE + name);
                in.putExtras(bundle);
                getActivity().startActivity(in);
            }
        });
    }
}
