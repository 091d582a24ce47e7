/*
 * Serializable notice detail response with code, token, title, send time, sender name and
 * detailHtml. All are Strings read through getters only, with no setter or default, so unset
 * fields are null.
 */
package com.valdador.anzhen.main.inform.Comm;

import java.io.Serializable;

/**
 * 通知公告详情返回（detailHtml 为正文html）
 */
public class InformDetailMode implements Serializable {
    private String code;
    private String token;
    private String title;
    private String sendDt;
    private String senderName;
    private String detailHtml;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public String getSendDt() {
        return sendDt;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getDetailHtml() {
        return detailHtml;
    }
}
