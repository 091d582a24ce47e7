/*
 * Serializable page of articles holding code, token and a list of DynamicModelist entries, all
 * read-only. The list is null if never set.
 */
package com.valdador.anzhen.main.dynamic.comm;

import java.io.Serializable;
import java.util.List;

/**
 * 动态（文章）列表返回
 */
public class DynamicMode implements Serializable {
    private String code;
    private String token;
    private List<DynamicModelist> list;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public List<DynamicModelist> getList() {
        return list;
    }
}
