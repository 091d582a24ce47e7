/*
 * Describes one file entry: an id, a path, a sort number, a type and an original name. All five
 * are strings that start empty and are read and written through plain accessors. It is
 * Serializable, so it can be serialized inside ReflectUpdataMode's two picture lists.
 */
package com.valdador.anzhen.main.reflect.Comm;

import java.io.Serializable;

public class UpdataUserReflect implements Serializable {
    private String appraiseFileId = "";
    private String filePath = "";
    /**
     * Held as text, so ordering entries by this value as strings puts "10" before "9"; numeric
     * order needs parsing first.
     */
    private String sortNum = "";
    private String fileType = "";
    private String originFileName = "";

    public String getAppraiseFileId() {
        return appraiseFileId;
    }

    public void setAppraiseFileId(String appraiseFileId) {
        this.appraiseFileId = appraiseFileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getOriginFileName() {
        return originFileName;
    }

    public void setOriginFileName(String originFileName) {
        this.originFileName = originFileName;
    }
}
