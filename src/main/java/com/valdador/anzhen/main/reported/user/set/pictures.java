/*
 * Serializable entry for an already uploaded photo, holding only its path, which starts empty.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;

/**
 * 已上传的照片。
 */
public class pictures implements Serializable {

    private String filePath = ""; //文件路径

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
