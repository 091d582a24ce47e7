/*
 * Mutable row model for a personal-centre list. New rows start with mRight at -1 and bShow true,
 * so callers usually set only title and content. Getter and setter names follow the field names as
 * they stand.
 */
package com.valdador.anzhen.main.base.adaptComm;

/**
 * 个人中心列表行：标题、内容、右箭头（-1 显示）、是否显示。
 */
public class ListPerCent {
    private String title;
    private String content;
    private int mRight = -1;
    private boolean bShow = true;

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

    public int getmRight() {
        return mRight;
    }

    public void setmRight(int mRight) {
        this.mRight = mRight;
    }

    public boolean isbShow() {
        return bShow;
    }

    public void setbShow(boolean bShow) {
        this.bShow = bShow;
    }
}
