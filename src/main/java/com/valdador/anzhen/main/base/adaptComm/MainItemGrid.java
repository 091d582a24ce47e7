/*
 * Mutable model for one main-menu grid cell. m_color starts at -1 and number at 0, not the value 1
 * that the class comment ties to the red dot. A cell therefore keeps the default colour and shows
 * no dot until a setter changes them.
 */
package com.valdador.anzhen.main.base.adaptComm;

import android.graphics.drawable.Drawable;

/**
 * 主菜单格子：标题、颜色（-1 用默认色）、图标、红点（1 显示）。
 */
public class MainItemGrid {
    private String title;
    private int m_color = -1;
    private Drawable m_drawable;
    private int number;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getM_color() {
        return m_color;
    }

    public void setM_color(int m_color) {
        this.m_color = m_color;
    }

    public Drawable getM_drawable() {
        return m_drawable;
    }

    public void setM_drawable(Drawable m_drawable) {
        this.m_drawable = m_drawable;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
