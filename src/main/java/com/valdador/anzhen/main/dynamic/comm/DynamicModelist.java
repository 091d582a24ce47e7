/*
 * Serializable, read-only article entry with id, title and creation time. It is passed whole to
 * GuideDetailActivity when a row is clicked.
 */
package com.valdador.anzhen.main.dynamic.comm;

import java.io.Serializable;

/**
 * 动态（文章）列表的一条
 */
public class DynamicModelist implements Serializable {
    private String articleId;
    private String title;
    private String createDt;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDt() {
        return createDt;
    }
}
