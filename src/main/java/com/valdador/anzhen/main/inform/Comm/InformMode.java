/*
 * Serializable notice-list response with code, desc, token and a list of InformModelist entries,
 * each read through a getter only. The list is null until set.
 */
package com.valdador.anzhen.main.inform.Comm;

import java.io.Serializable;
import java.util.List;

/**
 * 通知公告列表返回
 */
public class InformMode implements Serializable {
    private String code;
    private String desc;
    private String token;
    private List<InformModelist> list;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }

    public List<InformModelist> getList() {
        return list;
    }
}
