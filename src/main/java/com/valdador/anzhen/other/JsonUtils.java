/*
 * Parses a JSON string into an instance of the given class using a new Gson each call.
 */
package com.valdador.anzhen.other;

import com.google.gson.Gson;

/**
 * JSON 解析。
 */
public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
