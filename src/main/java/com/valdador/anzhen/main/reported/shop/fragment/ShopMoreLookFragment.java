/*
 * Shows the shop's extra details read-only. onCreateView inflates the layout, binds the text views
 * with ButterKnife and fills them from the ShopMoreSave held by AllShopSave, the object the edit
 * fragment writes. onDestroyView clears those bindings again.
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
import com.valdador.anzhen.main.reported.shop.viewComm.ShopMoreSave;

/**
 * 商户详情更多信息
 */
public class ShopMoreLookFragment extends Fragment {

    View convertView;
    @InjectView(R.id.tv_shop_type)
    TextView tvShopType;
    @InjectView(R.id.tv_register_money)
    TextView tvRegisterMoney;
    @InjectView(R.id.tv_worker_number)
    TextView tvWorkerNumber;
    @InjectView(R.id.tv_create_date)
    TextView tvCreateDate;
    @InjectView(R.id.tv_register_address)
    TextView tvRegisterAddress;

    ShopMoreSave shopMoreSave;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fm_shop_more_look, null);
        // Injecting into this fragment with the inflated view as source assigns the @InjectView
        // fields before initView reads them.
        ButterKnife.inject(this, convertView);
        initView();

        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting clears the bound view fields so the fragment holds no views once its view
        // hierarchy is destroyed.
        ButterKnife.reset(this);
    }

    private void initView() {
        shopMoreSave = AllShopSave.getShopMoreSave();
        // With no saved data the text views keep the layout's default contents.
        if (shopMoreSave != null) {
            tvShopType.setText(shopMoreSave.getStrCategory());
            // Capital is shown with a unit suffix as stored, without the plain-number formatting
            // the edit form applies.
            tvRegisterMoney.setText(shopMoreSave.getStrCapital() + "万元");
            tvWorkerNumber.setText(shopMoreSave.getStrNum() + "人");
            tvCreateDate.setText(shopMoreSave.getStrTime());
            tvRegisterAddress.setText(shopMoreSave.getStrAddress());

        }
    }
}
