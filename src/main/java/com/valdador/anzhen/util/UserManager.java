/*
 * Keeps the signed-in user's name, password and token as string entries of SharedPreferenceService
 * under the keys "userName", "password" and "token". Nothing is cached here, so each getter reads
 * the stored value again, and gives an empty string for a key that was never saved.
 */
package com.valdador.anzhen.util;

/**
 * 当前用户的账号、密码与令牌。
 */
public class UserManager {
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public String getUserName() {
        return SharedPreferenceService.getInstance().get("userName", "");
    }

    public String getPassword() {
        return SharedPreferenceService.getInstance().get("password", "");
    }

    public String getToken() {
        return SharedPreferenceService.getInstance().get("token", "");
    }

    public void saveUserName(String userName) {
        SharedPreferenceService.getInstance().put("userName", userName);
    }

    public void savePassword(String password) {
        SharedPreferenceService.getInstance().put("password", password);
    }

    public void saveToken(String token) {
        SharedPreferenceService.getInstance().put("token", token);
    }
}
