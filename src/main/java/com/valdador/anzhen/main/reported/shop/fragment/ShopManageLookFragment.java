/*
 * Shows a read-only summary of the stored shop management data. Each view creation reads the
 * ShopManageSave from AllShopSave, puts its scope text into one view and its first status entry
 * into the other. The ButterKnife bindings are dropped when the view is destroyed.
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
import com.valdador.anzhen.main.reported.shop.viewComm.ShopManageSave;
import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;

import java.util.ArrayList;
import java.util.List;

public class ShopManageLookFragment extends Fragment {
    View convertView;
    @InjectView(R.id.tv_scope)
    TextView tvScope;
    @InjectView(R.id.tv_situation)
    TextView tvSituation;

    List<CheckTypeComm> list = new ArrayList<>();
    ShopManageSave shopManageSave;

   @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        convertView = inflater.inflate(R.layout.fm_shop_manage_look, null);
        ButterKnife.inject(this, convertView);
       initView();
        return convertView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected TextViews so they are not held after the view is gone.
        ButterKnife.reset(this);
    }

    private void initView(){

        // Cleared first because the list is a field that outlives the view. Without this, entries
        // would pile up each time the view is recreated.
        list.clear();
        shopManageSave=AllShopSave.getShopManageSave();
        if (shopManageSave!=null){
            tvScope.setText(shopManageSave.getStrScope());
            if (  shopManageSave.getFamilyTypeList()!=null && shopManageSave.getFamilyTypeList().size()!=0){
                list.addAll(shopManageSave.getFamilyTypeList());
            }
        }

        // With no entries the text is 暂无. Otherwise only the first entry is shown: type 其他 with
        // content abc gives 其他(abc), while any other type shows just its name.
        if (list==null || list.size()==0){
            tvSituation.setText("暂无");
        }else {
            if ("其他".equals(list.get(0).getType()) && ! "".equals(list.get(0).getContent())){
                tvSituation.setText(list.get(0).getType()+"("+list.get(0).getContent()+")");
            }else {
                tvSituation.setText(list.get(0).getType());
            }

        }
    }
}
