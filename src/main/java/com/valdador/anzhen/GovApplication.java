/*
 * Sets up the app's process-wide services once in onCreate, before any screen runs: push
 * messaging, an image loader with a disk cache, a Baidu location client kept in a public field for
 * other code to use, analytics settings, the address manager, and the Zilla system. Each step runs
 * in order on the main thread.
 */
package com.valdador.anzhen;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.valdador.anzhen.theApp.AddressManager;
import com.umeng.analytics.MobclickAgent;
import com.alvitia.android.zillacore.libzilla.Zilla;

import java.io.File;

import org.xutils.x;

/**
 * description:应用入口，初始化各第三方组件。
 */
public class GovApplication extends Application {
    /**百度定位客户端*/
    public LocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        x.Ext.init(this);
        // 1.上线前，在Application是关闭调试日志
        x.Ext.setDebug(true);

        //初始化图片加载器imageLoader开始
        File cacheDir = StorageUtils.getCacheDirectory(this);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(cacheDir)).build();
        // The shared ImageLoader must be initialized before any image is displayed through it, so
        // this runs at application start.
        ImageLoader.getInstance().init(config);
        //结束图片加载器

        mLocationClient=new LocationClient(getApplicationContext());
        MobclickAgent.setDebugMode(true);
        MobclickAgent.openActivityDurationTrack(false);

        // The returned instance is discarded; the call matters only for what getInstance does with
        // the Application passed here.
        AddressManager.getInstance(this);

        // The callback body is empty, so nothing runs when Zilla reports initialization.
        new Zilla().setCallBack(new Zilla.InitCallback() {
            @Override
            public void onInit(Context context) {
            }
        }).initSystem(this);

    }

}
