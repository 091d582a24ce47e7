/*
 * Serializable form model for a group-buy point's base details: name, legal representative, a list
 * of type choices, address and phone. Each string starts as "" and the list starts as an empty
 * ArrayList, so a new instance returns non-null values until a setter stores something else.
 * Setters keep the reference they are given and do not copy it.
 */
package com.valdador.anzhen.main.reported.shop.viewComm;

import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc:团购基本信息
 */

public class ShopBaseSave implements Serializable{

    private String strName = "";// 团购点名称
    private String strLaw = "";// 法定代表人
    /**
     * The list held here is the caller's list, so later changes made through either reference are
     * visible to both.
     */
    private List<CheckTypeComm> familyTypeList = new ArrayList<>();// 团购类型
    private String strAddress = "";// 团购地址
    private String strPhone = "";// 联系电话


    public List<CheckTypeComm> getFamilyTypeList() {
        return familyTypeList;
    }

    public void setFamilyTypeList(List<CheckTypeComm> familyTypeList) {
        this.familyTypeList = familyTypeList;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }


    public String getStrLaw() {
        return strLaw;
    }

    public void setStrLaw(String strLaw) {
        this.strLaw = strLaw;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }


    public String getStrPhone() {
        return strPhone;
    }

    public void setStrPhone(String strPhone) {
        this.strPhone = strPhone;
    }

}
