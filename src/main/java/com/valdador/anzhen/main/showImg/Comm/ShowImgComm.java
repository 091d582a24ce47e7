/*
 * One image to display, described by a path string that starts empty and a bitmap reference that
 * starts null.
 */
package com.valdador.anzhen.main.showImg.Comm;

import android.graphics.Bitmap;

/**
 * 显示的一张图片（网络地址或本地图片）
 */
public class ShowImgComm {
    private String path = "";
    /**
     * Has a getter but no setter in this class.
     */
    private Bitmap bitmap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
