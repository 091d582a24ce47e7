/*
 * Entry screen that reads the loginMode extra and passes it on to one of two tab screens, one for
 * users and one for shops. onCreate must finish view injection and extras parsing before any
 * click, because onTabMethod relies on the injected views' ids and the stored loginMode.
 */
package com.valdador.anzhen.main.reported;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.shop.ReportedShopTabActivity;
import com.valdador.anzhen.main.reported.user.ReportedUserTabActivity;
import com.valdador.anzhen.theApp.MainFragmentActivity;

public class ReportedActivity extends MainFragmentActivity {
    protected final Activity context = this;
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.btnUser)
    Button btnUser;
    @InjectView(R.id.btnShop)
    Button btnShop;
    private Intent intent;
    private Bundle bundle;
    private LoginMode loginMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reported);
        ButterKnife.inject(this);
        try {
            // permitAll lifts every StrictMode thread check for the main thread, including disk
            // and network access detection.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the activity was started without extras, getExtras returns null and the exception
            // is caught here. loginMode then stays null and is forwarded unchanged.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    /**
     * All three ids share this handler. The cancel row finishes the screen, and each button starts
     * its screen with a fresh Bundle that carries loginMode under the same key this activity read
     * it from.
     */
    @OnClick({R.id.line_cancel, R.id.btnUser, R.id.btnShop})
    void onTabMethod(View view) {
        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.btnUser:
                intent = new Intent(context, ReportedUserTabActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btnShop:
                intent = new Intent(context, ReportedShopTabActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                intent.putExtras(bundle);
                startActivity(intent);
                break;


        }
    }

    /**
     * 点击手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the activity finishes with no exit animation and returns true, so the
        // superclass default is skipped. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                context.finish();
                overridePendingTransition(0, 0);
            } catch (Exception e) {

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
