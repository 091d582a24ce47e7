/*
 * Stores and reads string values in the private preferences file named "anzhen", reached through
 * the single shared instance; each put writes with commit, and get returns the given default when
 * the key is absent.
 */
package com.valdador.anzhen.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdador.anzhen.theApp.AddressManager;

/**
 * 偏好存储（登录信息等）。
 */
public class SharedPreferenceService {
    private static final SharedPreferenceService instance = new SharedPreferenceService();

    public static SharedPreferenceService getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AddressManager.APP.getSharedPreferences("anzhen", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // commit writes synchronously before returning, so a value put here is readable at once by
        // any later get.
        prefs().edit().putString(key, value).commit();
    }

    public String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
