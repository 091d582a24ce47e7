/*
 * Response holder whose code and desc default to empty strings and list to an empty ArrayList. The
 * getters return non-null values unless a field is overwritten with null.
 */
package com.valdador.anzhen.main.new_reported.user.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 已登记住户列表返回 (residentRegisterList)
 */
public class ReportUserModel {
    private String code = "";
    private String desc = "";
    private List<ReportUserItemModel> list = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public List<ReportUserItemModel> getList() {
        return list;
    }
}
