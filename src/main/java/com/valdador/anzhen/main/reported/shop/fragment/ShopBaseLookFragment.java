/*
 * Shows a read-only summary of a shop's basic record. onCreateView inflates the layout and binds
 * the text views, then initViews fills them from the ShopBaseSave that AllShopSave returns. The
 * list field gathers the record's type entries, and only its first entry decides the quality text.
 * onDestroyView resets the bindings, so the view fields are null between view lifecycles.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.reported.shop.viewComm.ShopBaseSave;
import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;

import java.util.ArrayList;
import java.util.List;

public class ShopBaseLookFragment extends Fragment {
    @InjectView(R.id.tv_shop_name)
    TextView tvShopName;
    @InjectView(R.id.tv_shop_lawer)
    TextView tvShopLawer;
    @InjectView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @InjectView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @InjectView(R.id.tv_shop_quality)
    TextView tvShopQuality;

    View convertView;
    ShopBaseSave shopBaseSave;
    /**
     * Holds the record's type entries for one pass of initViews; the instance is kept across view
     * recreations.
     */
    List<CheckTypeComm> list = new ArrayList<CheckTypeComm>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout attributes are not
        // resolved against the container.
        convertView = inflater.inflate(R.layout.fm_shop_base_look, null);
        // Binding must come before initViews, which dereferences the injected fields.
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
        // Clearing first stops a recreated view from adding entries on top of those from an
        // earlier pass.
        list.clear();
        shopBaseSave = AllShopSave.getShopBaseSave();
        // Without a saved record, the four text fields keep the layout's own text, and the quality
        // field falls to the placeholder below.
        if (shopBaseSave != null) {
            tvShopName.setText(shopBaseSave.getStrName());
            tvShopLawer.setText(shopBaseSave.getStrLaw());
            tvWorkAddress.setText(shopBaseSave.getStrAddress());
            tvShopPhone.setText(shopBaseSave.getStrPhone());

            if (shopBaseSave.getFamilyTypeList() != null && shopBaseSave.getFamilyTypeList().size() != 0) {
                list.addAll(shopBaseSave.getFamilyTypeList());
            }
        }

        if (list == null || list.size() == 0) {
            tvShopQuality.setText("暂无");
        } else {
            // Only the first entry is shown. If its type is "其他" with content "x", the result is
            // "其他(x)"; if the content is empty, only the type is shown.
            if ("其他".equals(list.get(0).getType()) && !"".equals(list.get(0).getContent())) {
                tvShopQuality.setText(list.get(0).getType() + "(" + list.get(0).getContent() + ")");
            } else {
                tvShopQuality.setText(list.get(0).getType());
            }
        }

    }

}
