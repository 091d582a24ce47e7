/*
 * Approver entry pairing a user id with a real name.
 */
package com.valdador.anzhen.main.transaction.comm;

/**
 * 审批人：用户id和姓名
 */
public class TransactionPeopleCare {
    private String userInfoId;
    private String realName;

    public String getUserInfoId() {
        return userInfoId;
    }

    public String getRealName() {
        return realName;
    }
}
