/*
 * Response holding a code, a token and a list of people a task can be handed to, read only through
 * getters.
 */
package com.valdador.anzhen.main.transaction.comm;

import java.util.List;

/**
 * 可转交的审批人列表返回
 */
public class PeopleCareMode {
    private String code;
    private String token;
    private List<TransactionPeopleCare> list;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public List<TransactionPeopleCare> getList() {
        return list;
    }
}
