package com.valdador.anzhen.main.reported.user.viewComm;

import java.io.Serializable;

/**
 * Serializable holder for one section's form values. Every field starts as an empty string, so a
 * getter returns "" rather than null unless a setter was given null.
 */
public class UserBaseSave implements Serializable {
    private String strPlot = "";
    private String strFloor = "";
    private String strDoorplate = "";
    private String strBungalow = "";
    private String strBuilding = "";
    private String strPlace = "";
    private String strTime = "";

    /**
     * Renaming or retyping a field changes the serialized form, so a copy stored before the change
     * may no longer read back.
     */
    private String strPlotId = "";

    public String getStrPlotId() {
        return strPlotId;
    }

    public void setStrPlotId(String strPlotId) {
        this.strPlotId = strPlotId;
    }

    public String getStrFloor() {
        return strFloor;
    }

    public void setStrFloor(String strFloor) {
        this.strFloor = strFloor;
    }

    public UserBaseSave() {
    }

    public String getStrPlot() {
        return strPlot;
    }

    public void setStrPlot(String strPlot) {
        this.strPlot = strPlot;
    }

    public String getStrDoorplate() {
        return strDoorplate;
    }

    public void setStrDoorplate(String strDoorplate) {
        this.strDoorplate = strDoorplate;
    }

    public String getStrBungalow() {
        return strBungalow;
    }

    public void setStrBungalow(String strBungalow) {
        this.strBungalow = strBungalow;
    }

    public String getStrBuilding() {
        return strBuilding;
    }

    public void setStrBuilding(String strBuilding) {
        this.strBuilding = strBuilding;
    }

    public String getStrPlace() {
        return strPlace;
    }

    public void setStrPlace(String strPlace) {
        this.strPlace = strPlace;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }
}
