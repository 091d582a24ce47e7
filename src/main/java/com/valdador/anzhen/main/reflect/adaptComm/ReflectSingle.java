/*
 * A title and content pair for one detail row. Both start empty, and the setters store any value,
 * null included.
 */
package com.valdador.anzhen.main.reflect.adaptComm;

/**
 * 详情列表中的一行：标题 + 内容
 */
public class ReflectSingle {
    private String title = "";
    private String content = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
