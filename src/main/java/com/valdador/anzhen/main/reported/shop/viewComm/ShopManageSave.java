/*
 * Serializable model holding a list of type choices and a scope string. Unlike the other models,
 * the list has no initializer, so getFamilyTypeList returns null until setFamilyTypeList is
 * called.
 */
package com.valdador.anzhen.main.reported.shop.viewComm;

import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;

import java.io.Serializable;
import java.util.List;

public class ShopManageSave implements Serializable {

    /**
     * Null by default, so readers must check for null before iterating.
     */
    private List<CheckTypeComm> familyTypeList; //团购方式

    private String strScope = "";// 经营范围

    public String getStrScope() {
        return strScope;
    }

    public void setStrScope(String strScope) {
        this.strScope = strScope;
    }

    public List<CheckTypeComm> getFamilyTypeList() {
        return familyTypeList;
    }

    public void setFamilyTypeList(List<CheckTypeComm> familyTypeList) {
        this.familyTypeList = familyTypeList;
    }
}
