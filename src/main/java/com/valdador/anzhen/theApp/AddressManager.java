/*
 * Loads a properties file of service addresses from the app assets once and serves lookups by key
 * through static methods. It also keeps the application context for global use.
 */
package com.valdador.anzhen.theApp;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * 服务地址配置：从 assets/address.properties 读取命名空间、主机与各服务的地址后缀。
 */
public class AddressManager {
    /** 全局上下文（Toast、偏好存储用） */
    public static Context APP;
    /**
     * Lookups read through this instance, so getInstance must run before get returns anything.
     */
    private static AddressManager instance;
    private final Properties properties = new Properties();

    private AddressManager(Context context) {
        // Keeps the application context rather than the caller's, so no activity is held beyond
        // its life.
        APP = context.getApplicationContext();
        try {
            InputStream in = context.getAssets().open("address.properties");
            // Read as UTF-8, so values with non-ASCII text load correctly.
            properties.load(new java.io.InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so concurrent first calls create only one instance. Later calls ignore their
     * context.
     */
    public static synchronized AddressManager getInstance(Context context) {
        if (instance == null) {
            instance = new AddressManager(context);
        }
        return instance;
    }

    public static String get(String key) {
        // Null if getInstance has not been called yet or the key is missing.
        return instance == null ? null : instance.properties.getProperty(key);
    }

    public static String getUrl(String key) {
        return get(key);
    }
}
