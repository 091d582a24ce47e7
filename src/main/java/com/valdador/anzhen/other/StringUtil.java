/*
 * Helpers for server responses and for converting selection flags between text, boolean and the
 * server's upper-case form. The show and save helpers are gated by MyUtils.Str_empty, and the rest
 * are pure conversions.
 */
package com.valdador.anzhen.other;

import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.UserManager;
import com.valdador.anzhen.util.Util;

/**
 * 服务器返回信息的处理。
 */
public class StringUtil {
    /** 提示服务器返回的信息 */
    public static void showDesc(String desc) {
        // The toast runs only when MyUtils.Str_empty(desc) returns true.
        if (MyUtils.Str_empty(desc)) {
            Util.toastMsg(desc);
        }
    }

    /** 保存服务器返回的新令牌 */
    public static void saveToken(String token) {
        // The token is stored only when MyUtils.Str_empty(token) returns true.
        if (MyUtils.Str_empty(token)) {
            UserManager.getInstance().saveToken(token);
        }
    }

    /** 选中状态文字转布尔: "true" 为选中 */
    public static boolean getIsSelect(String str) {
        // Case-insensitive and null-safe: "TRUE" gives true, while null or any other text gives
        // false.
        return "true".equalsIgnoreCase(str);
    }

    /** 选中状态转文字: "true" / "false" */
    public static String getIsSelectString(boolean isSelect) {
        return isSelect ? "true" : "false";
    }

    /** 页面选中文字转服务器值: "true" 为 "TRUE"，其余为 "FALSE" */
    public static String getIsMaxSelectString(String str) {
        // For example, "True" becomes "TRUE", and null or "yes" becomes "FALSE".
        return "true".equalsIgnoreCase(str) ? "TRUE" : "FALSE";
    }

    /** 服务器值转页面选中文字: "TRUE" 为 "true"，其余为 "false" */
    public static String getIsMinSelectString(String str) {
        // For example, "true" becomes "true", and null or "1" becomes "false".
        return "TRUE".equalsIgnoreCase(str) ? "true" : "false";
    }

    /** 服务器值转布尔: "TRUE" 为 true */
    public static boolean getIsBSelectString(String str) {
        return "TRUE".equalsIgnoreCase(str);
    }
}
