/*
 * One picture to upload, made of its order number, file body, file type and file name. All four
 * are plain strings that start empty, so an unset field reads as empty rather than null.
 */
package com.valdador.anzhen.main.reflect.Comm;

import java.io.Serializable;

/**
 * 上传的图片（文件内容为 Base64 字符串）
 */
public class ReflectPictures implements Serializable {
    private String sortNum = "";
    /**
     * The setter stores whatever it is given, including null. Nothing here checks that the value
     * really is Base64.
     */
    private String file = "";
    private String fileType = "";
    private String fileName = "";

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
