/*
 * Value-list reply made of a result code, a description, a token and the LovTypeItemModel entries.
 */
package com.valdador.anzhen.main.reported.user.Comm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 值列表(listOfValList)返回。
 */
public class LovTypeModel implements Serializable {

    /**
     * code and desc start empty, so an unset reply reads as an empty code rather than null.
     */
    private String code = "";
    private String desc = "";
    private String token = "";
    /**
     * Starts empty rather than null. setList stores the given reference as is, so passing null
     * makes getList return null.
     */
    private List<LovTypeItemModel> list = new ArrayList<LovTypeItemModel>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<LovTypeItemModel> getList() {
        return list;
    }

    public void setList(List<LovTypeItemModel> list) {
        this.list = list;
    }

}
