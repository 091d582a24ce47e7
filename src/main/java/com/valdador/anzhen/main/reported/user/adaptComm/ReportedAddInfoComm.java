/*
 * Pairs a display title with any object, so one list can carry rows of different types.
 */
package com.valdador.anzhen.main.reported.user.adaptComm;

/**
 * 列表中的一行: 显示的标题及其对应的对象。
 */
public class ReportedAddInfoComm {

    private String title = ""; //标题
    /**
     * Untyped, so callers must cast it back to whatever type they stored.
     */
    private Object object; //对象

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

}
