/*
 * Version details carried inside VersionModel. Every field, including isUpdate, compatible and
 * fileLength, is kept as a String and exposed through a getter only, so any flag or number
 * comparison is left to the caller.
 */
package com.valdador.anzhen.main.base.comm;

public class VersionVoModel {
    private String isUpdate;
    private String compatible;
    private String publishDt;
    private String currentVersion;
    private String description;
    private String downLoadUrl;
    private String fileLength;

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getCompatible() {
        return compatible;
    }

    public String getPublishDt() {
        return publishDt;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDescription() {
        return description;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public String getFileLength() {
        return fileLength;
    }
}
