/*
 * One item of a tab bar, holding a title and a selection colour.
 */
package com.valdador.anzhen.main.transaction.adaptComm;

/**
 * tab栏的一项：标题和选中颜色（0 表示未设置）
 */
public class TabItemGrid {
    private String title;
    /**
     * Stays 0 until set, and 0 is treated as "no colour set".
     */
    private int mColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getmColor() {
        return mColor;
    }

    public void setmColor(int mColor) {
        this.mColor = mColor;
    }
}
