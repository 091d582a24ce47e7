/*
 * Handles each location result in a fixed order: it dismisses the dialog first, then checks for
 * null, then stops the client, then calls the page's callback. The client, dialog and callback are
 * all supplied once, through the constructor.
 */
package com.valdador.anzhen.main.reflect;

import android.app.Dialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 定位监听：收到定位结果后关闭等待框、停止定位，并把结果交给页面
 */
public class MyLocationListener implements BDLocationListener {

    public interface MyLocationCallback {
        void onCallback(BDLocation location);
    }

    private LocationClient locationClient;
    private Dialog dialog;
    private MyLocationCallback callback;

    public MyLocationListener(LocationClient locationClient, Dialog dialog, MyLocationCallback callback) {
        this.locationClient = locationClient;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Any error while dismissing is printed and swallowed, so the result is still handled.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result closes the dialog but leaves the client running, so it can report again.
        if (location == null) {
            return;
        }
        // Stopping here ends location updates as soon as a non-null fix arrives, before the page
        // sees it.
        locationClient.stop();
        if (callback != null) {
            callback.onCallback(location);
        }
    }
}
