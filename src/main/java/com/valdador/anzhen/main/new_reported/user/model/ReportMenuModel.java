/*
 * Menu item model. name starts as an empty string and isSelect as false, so a fresh item shows
 * blank, unselected text in the adapter.
 */
package com.valdador.anzhen.main.new_reported.user.model;

/**
 * 登记页面顶部菜单项: 名称和是否选中
 */
public class ReportMenuModel {
    private String name = "";
    private boolean isSelect = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
