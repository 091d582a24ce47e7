/*
 * Serializable cache for the document photo page. It keeps a list of photo paths and a list of
 * uploaded photo records, both starting as empty lists.
 */
package com.valdador.anzhen.main.reported.user.viewComm;

import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资料照片页缓存。
 */
public class UserInformationSave implements Serializable {

    /**
     * Setters replace the whole list reference, so a caller that passes null leaves this field
     * null.
     */
    private List<String> stringList = new ArrayList<String>(); //照片路径
    /**
     * Kept separately from the path list; this class does not keep the two lists in step.
     */
    private List<ReflectPictures> reflectPicturesList = new ArrayList<ReflectPictures>(); //上传的照片

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public List<ReflectPictures> getReflectPicturesList() {
        return reflectPicturesList;
    }

    public void setReflectPicturesList(List<ReflectPictures> reflectPicturesList) {
        this.reflectPicturesList = reflectPicturesList;
    }

}
