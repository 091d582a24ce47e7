/*
 * Holds a reflection-list reply with a code, a token and ReflectList items. There are no setters,
 * and list starts null while code and token start empty.
 */
package com.valdador.anzhen.main.reflect.Comm;

import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;

import java.io.Serializable;
import java.util.List;

/**
 * 反映列表返回结果
 */
public class ReflectMode implements Serializable {
    private String code = "";
    private String token = "";
    private List<ReflectList> list;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public List<ReflectList> getList() {
        return list;
    }
}
