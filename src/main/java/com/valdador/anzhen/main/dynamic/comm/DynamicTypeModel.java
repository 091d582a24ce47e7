/*
 * Serializable category-list response: a code and a list of DynamicTypeListModel entries, read
 * through getters only.
 */
package com.valdador.anzhen.main.dynamic.comm;

import java.io.Serializable;
import java.util.List;

/**
 * 动态分类列表返回
 */
public class DynamicTypeModel implements Serializable {
    private String code;
    private List<DynamicTypeListModel> list;

    public String getCode() {
        return code;
    }

    public List<DynamicTypeListModel> getList() {
        return list;
    }
}
