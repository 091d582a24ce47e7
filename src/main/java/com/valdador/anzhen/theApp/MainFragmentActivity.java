/*
 * Base activity that registers itself with AppManager on creation, removes itself on destruction,
 * and creates a loading dialog for subclasses.
 */
package com.valdador.anzhen.theApp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valdador.anzhen.http.LoadingDialog;
import com.valdador.anzhen.util.AppManager;

/**
 * 界面基类：登记到 AppManager，提供加载框与退出。
 */
public class MainFragmentActivity extends FragmentActivity {
    protected LoadingDialog dialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets exit() and AppManager's finish calls reach this screen.
        AppManager.getAppManager().addActivity(this);
        // Built after super.onCreate, so subclasses can use it from their own onCreate onward.
        dialogLoading = new LoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Removal keeps finished activities out of the shared list.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void exit() {
        // Finishes every registered activity.
        AppManager.getAppManager().finishAllActivity();
    }
}
