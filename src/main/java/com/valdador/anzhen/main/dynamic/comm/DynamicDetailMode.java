/*
 * Serializable article detail holding code, token, title, creation time and content. Each is a
 * String with a getter and no setter, so instances are only read once built.
 */
package com.valdador.anzhen.main.dynamic.comm;

import java.io.Serializable;

/**
 * 动态（文章）详情返回（content 为正文html）
 */
public class DynamicDetailMode implements Serializable {
    private String code;
    private String token;
    private String title;
    private String createDt;
    private String content;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDt() {
        return createDt;
    }

    public String getContent() {
        return content;
    }
}
