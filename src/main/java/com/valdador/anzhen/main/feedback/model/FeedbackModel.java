/*
 * Read-only code and list of FeedbackItemModel entries; the class does not implement Serializable,
 * so it cannot go into a Bundle as a Serializable.
 */
package com.valdador.anzhen.main.feedback.model;

import java.util.List;

/**
 * 反映反馈列表返回结果
 */
public class FeedbackModel {
    private String code;
    private List<FeedbackItemModel> list;

    public String getCode() {
        return code;
    }

    public List<FeedbackItemModel> getList() {
        return list;
    }
}
