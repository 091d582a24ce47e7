/*
 * Keeps one static Properties table shared by the whole process; init fills it from an assets file
 * and get reads from it.
 */
package com.alvitia.android.zillacore.libzilla.file;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * 应用配置：assets/config.properties。
 */
public class PropertiesManager {
    private static final Properties properties = new Properties();

    public static void init(Context context) {
        try {
            InputStream in = context.getAssets().open("config.properties");
            properties.load(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String get(String key) {
        return properties.getProperty(key);
    }
}
