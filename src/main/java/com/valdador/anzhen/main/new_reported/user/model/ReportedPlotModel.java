/*
 * code defaults to an empty string and list to an empty ArrayList, so neither getter returns null
 * unless the field is overwritten.
 */
package com.valdador.anzhen.main.new_reported.user.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区列表返回 (housingEstateList)
 */
public class ReportedPlotModel {
    private String code = "";
    private List<ReportedPlotItemModel> list = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<ReportedPlotItemModel> getList() {
        return list;
    }
}
