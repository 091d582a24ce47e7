package com.valdador.anzhen.main.reported.user.viewComm;

import java.io.Serializable;

/**
 * Serializable holder for one section's values, all kept as text with "" meaning unset. An area
 * such as "120.5" is stored verbatim; nothing here parses or checks it.
 */
public class UserHouseSave implements Serializable {
    private String strArea = "";
    private String strNature = "";
    /**
     * Three independent slots; setting one never clears or changes the others.
     */
    private String strConstitute1 = "";
    private String strConstitute2 = "";
    private String strConstitute3 = "";
    private String strTime = "";
    private String strCondition = "";

    public UserHouseSave() {
    }

    public String getStrArea() {
        return strArea;
    }

    public void setStrArea(String strArea) {
        this.strArea = strArea;
    }

    public String getStrNature() {
        return strNature;
    }

    public void setStrNature(String strNature) {
        this.strNature = strNature;
    }

    public String getStrConstitute1() {
        return strConstitute1;
    }

    public void setStrConstitute1(String strConstitute1) {
        this.strConstitute1 = strConstitute1;
    }

    public String getStrConstitute2() {
        return strConstitute2;
    }

    public void setStrConstitute2(String strConstitute2) {
        this.strConstitute2 = strConstitute2;
    }

    public String getStrConstitute3() {
        return strConstitute3;
    }

    public void setStrConstitute3(String strConstitute3) {
        this.strConstitute3 = strConstitute3;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrCondition() {
        return strCondition;
    }

    public void setStrCondition(String strCondition) {
        this.strCondition = strCondition;
    }
}
