/*
 * Library entry point: initSystem first loads the assets configuration through PropertiesManager.
 * It then calls the optional InitCallback with the same context, so the callback can already read
 * configuration values.
 */
package com.alvitia.android.zillacore.libzilla;

import android.content.Context;

import com.alvitia.android.zillacore.libzilla.file.PropertiesManager;

/**
 * 库的初始化入口：载入配置后回调。
 */
public class Zilla {
    private InitCallback callBack;

    public interface InitCallback {
        void onInit(Context context);
    }

    public Zilla setCallBack(InitCallback callBack) {
        this.callBack = callBack;
        // Returning this lets setCallBack be chained straight into initSystem.
        return this;
    }

    public void initSystem(Context context) {
        PropertiesManager.init(context);
        if (callBack != null) {
            callBack.onInit(context);
        }
    }
}
