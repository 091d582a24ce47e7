/*
 * Serializable pair of a checked type and the text entered for it. Both strings start empty, so an
 * unfilled pair keeps blank values.
 */
package com.valdador.anzhen.main.reported.user.viewComm;

import java.io.Serializable;

/**
 * 勾选的类型及其填写的内容。
 */
public class CheckTypeComm implements Serializable {

    private String type = ""; //类型
    private String content = ""; //内容

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
