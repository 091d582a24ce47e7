/*
 * Serializable model for a group-buy point's extra details, held as five free-text strings. Each
 * field starts as "" and is replaced only through its setter, so a fresh instance yields empty
 * strings rather than null. No value is parsed or checked here, not even numeric-looking ones such
 * as strNum or strCapital.
 */
package com.valdador.anzhen.main.reported.shop.viewComm;

import java.io.Serializable;

/**
 * @Desc:团购更多信息
 */

public class ShopMoreSave  implements Serializable{

    /**
     * All five fields start as "" so that views can show them without a null check.
     */
    private String strCategory = "";
    private String strAddress = "";
    private String strNum = "";
    private String strTime = "";
    private String strCapital = "";


    public String getStrCategory() {
        return strCategory;
    }

    public void setStrCategory(String strCategory) {
        this.strCategory = strCategory;
    }


    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getStrNum() {
        return strNum;
    }

    public void setStrNum(String strNum) {
        this.strNum = strNum;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }


    public String getStrCapital() {
        return strCapital;
    }

    public void setStrCapital(String strCapital) {
        this.strCapital = strCapital;
    }
}
