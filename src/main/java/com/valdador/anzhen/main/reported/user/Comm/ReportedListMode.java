/*
 * Resident register list reply made of a result code, a description, a token and ReportedList
 * rows, each with a getter and a setter.
 */
package com.valdador.anzhen.main.reported.user.Comm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 住户登记列表(residentRegisterList)返回。
 */
public class ReportedListMode implements Serializable {

    private String code = "";
    private String desc = "";
    private String token = "";
    /**
     * Starts empty. setList keeps the caller's list itself, so later edits to that list show up
     * here, and null is stored as given.
     */
    private List<ReportedList> list = new ArrayList<ReportedList>();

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

    public List<ReportedList> getList() {
        return list;
    }

    public void setList(List<ReportedList> list) {
        this.list = list;
    }

}
