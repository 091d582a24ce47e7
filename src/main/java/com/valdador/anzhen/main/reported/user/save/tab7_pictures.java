/*
 * Serializable upload record for one photo: its content in string form, file name, file type and
 * an order number. All four fields start as empty strings.
 */
package com.valdador.anzhen.main.reported.user.save;

import java.io.Serializable;

/**
 * 上传的照片。
 */
public class tab7_pictures implements Serializable {

    /**
     * Holds the file content itself as text, not a path to it.
     */
    private String file = ""; //文件内容
    private String fileName = ""; //文件名
    private String fileType = ""; //文件类型
    /**
     * The order number is kept as a string, so any numeric ordering is left to whoever reads it.
     */
    private String sortNum = ""; //序号

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

}
