/*
 * Keeps the list of pictures entries attached to the record; it starts as an empty list, the
 * getter returns that same list for in-place additions, and the setter swaps in another reference.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tab7 implements Serializable {

    //图片上传
    private List<pictures> pictures =  new ArrayList<com.valdador.anzhen.main.reported.user.set.pictures>();

    public List<com.valdador.anzhen.main.reported.user.set.pictures> getPictures() {
        return pictures;
    }

    public void setPictures(List<com.valdador.anzhen.main.reported.user.set.pictures> pictures) {
        this.pictures = pictures;
    }
}
