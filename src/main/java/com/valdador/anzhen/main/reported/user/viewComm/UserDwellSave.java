package com.valdador.anzhen.main.reported.user.viewComm;

import java.io.Serializable;

/**
 * Two name and address pairs kept side by side. Each defaults to "", so an untouched field reads
 * back empty, not null.
 */
public class UserDwellSave implements Serializable {
    private  String strName="";
    private  String strAddress ="";
    private  String strUserName ="";
    private  String strUserAddress ="";
    /**
     * Kept as text, so a value like "007" keeps its leading zeros.
     */
    private  String strNum ="";

    public UserDwellSave() {
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getStrUserAddress() {
        return strUserAddress;
    }

    public void setStrUserAddress(String strUserAddress) {
        this.strUserAddress = strUserAddress;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public String getStrNum() {
        return strNum;
    }

    public void setStrNum(String strNum) {
        this.strNum = strNum;
    }


}
