/*
 * Serializable model for a group-buy point's other details: a list of strings, two free-text
 * service fields and a list of ReflectPictures. Both lists start as empty ArrayLists and both
 * strings start as "". Setters store the given reference as is, so a list passed in stays shared
 * with the caller and can be changed by it afterwards.
 */
package com.valdador.anzhen.main.reported.shop.viewComm;

import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 团购其他信息
 */

public class ShopOtherSave  implements Serializable{

    /**
     * Callers may add to this list through the getter, because it is returned directly.
     */
    private List<String> stringList = new ArrayList<>();

    private String companyServiceRequirement = "";
    private String publicServiceIntention = "";

    private List<ReflectPictures> reflectPicturesList = new ArrayList<>();

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }


    public String getCompanyServiceRequirement() {
        return companyServiceRequirement;
    }

    public void setCompanyServiceRequirement(String companyServiceRequirement) {
        this.companyServiceRequirement = companyServiceRequirement;
    }

    public String getPublicServiceIntention() {
        return publicServiceIntention;
    }

    public void setPublicServiceIntention(String publicServiceIntention) {
        this.publicServiceIntention = publicServiceIntention;
    }

    public List<ReflectPictures> getReflectPicturesList() {
        return reflectPicturesList;
    }

    /**
     * Replaces the initial empty list. Passing null here makes the getter return null.
     */
    public void setReflectPicturesList(List<ReflectPictures> reflectPicturesList) {
        this.reflectPicturesList = reflectPicturesList;
    }
}
