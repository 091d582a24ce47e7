/*
 * Only currentPage has a setter; pageSize has none, so every instance keeps the same page size.
 */
package com.valdador.anzhen.main.base.comm;

/**
 * 分页参数：当前页（从1开始）和每页条数（默认20）
 */
public class PagerVO {
    private int currentPage = 1;
    private int pageSize = 20;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }
}
