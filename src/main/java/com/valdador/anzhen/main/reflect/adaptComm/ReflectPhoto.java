/*
 * One cell in the upload-picture grid. It holds the server path, local file path, name and loaded
 * bitmap, plus the flags for the add button and the delete mark.
 */
package com.valdador.anzhen.main.reflect.adaptComm;

import android.graphics.Bitmap;

/**
 * 上传图片表格中的一格
 */
public class ReflectPhoto {
    /** 图片路径，空时为添加格 */
    private String path = "";
    /**
     * Stored separately from path; the add-cell rule above depends on path only.
     */
    private String localPath = "";
    private String name = "";
    /**
     * Starts null, so getBitmap returns null until setBitmap is called.
     */
    private Bitmap bitmap;
    /** 是否显示添加按钮 */
    private boolean bShow = false;
    /** -1 总显示删除，1 不显示删除，0 按内容 */
    private int missDelete = 0;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isbShow() {
        return bShow;
    }

    public void setbShow(boolean bShow) {
        this.bShow = bShow;
    }

    public int getMissDelete() {
        return missDelete;
    }
}
