/*
 * Serializable response holding a code, a token and a list of transaction entries, read only
 * through getters.
 */
package com.valdador.anzhen.main.transaction.comm;

import java.io.Serializable;
import java.util.List;

/**
 * 我的办理 / 历史记录列表返回
 */
public class TransactionMode implements Serializable {
    private String code;
    private String token;
    private List<TransactionComm> list;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public List<TransactionComm> getList() {
        return list;
    }
}
