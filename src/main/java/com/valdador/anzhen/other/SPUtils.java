/*
 * Stores an object in SharedPreferences by Java-serializing it and saving the bytes as a Base64
 * string under a key. The object and everything it references must be Serializable, or the write
 * throws and nothing is saved.
 */
package com.valdador.anzhen.other;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/**
 * 对象存入偏好(序列化后 Base64)。
 */
public class SPUtils {
    /**
     * All objects share this one preference file, so keys must be unique across callers.
     */
    private static final String FILE_NAME = "anzhen_object";

    /** 保存可序列化对象；失败只打印 */
    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing before reading the buffer flushes the serialized bytes into it.
            oos.close();
            String value = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // commit writes synchronously, so the value is on disk when this returns.
            sp.edit().putString(key, value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
