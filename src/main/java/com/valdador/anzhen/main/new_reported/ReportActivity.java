/*
 * Reporting entry screen: it shows a title and lets the user go to the user registration list,
 * start the shop flow, or close. All three taps reach onTabMethod through ButterKnife click
 * binding, and the handler chooses the action by view id.
 */
package com.valdador.anzhen.main.new_reported;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.ReportUserActivity;
import com.valdador.anzhen.main.reported.shop.ReportedShopActivity;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.theApp.MainFragmentActivity;

/**
 * 报备
 */
public class ReportActivity extends MainFragmentActivity {
    /**
     * 标题
     */
    @InjectView(R.id.tv_app_title)
    TextView tvAppTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_reported);
        // inject must run after setContentView, because it searches the content layout, and before
        // initViews, which reads tvAppTitle.
        ButterKnife.inject(this);

        initViews();
    }

    /**
     * 设置页面
     */
    private void initViews() {
        tvAppTitle.setText(getResources().getString(R.string.reported_title));
    }

    /**
     * One handler serves three ids. An id that matches no case does nothing, but only these three
     * ids are bound to this handler.
     */
    @OnClick({R.id.ll_app_cancel, R.id.bt_user_reported, R.id.bt_shop_reported})
    void onTabMethod(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_user_reported:
                // 用户登记
                intent.setClass(this, ReportUserActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_shop_reported:
                // 看铺
                // A new shop starts from empty holders and gets this screen's extras ("loginMode").
                AllShopSave.initClearn();
                intent.putExtras(getIntent());
                intent.setClass(this, ReportedShopActivity.class);
                startActivity(intent);
                break;
            // 取消
            case R.id.ll_app_cancel:
                // Closes this screen and goes back to the previous one in the task.
                finish();
                break;
        }
    }
}
