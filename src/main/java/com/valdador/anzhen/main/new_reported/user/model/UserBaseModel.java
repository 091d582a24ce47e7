/*
 * Write-only holder for the basic part of a quick registration. It has seven String fields, each
 * starting as an empty string and changed only through its setter.
 */
package com.valdador.anzhen.main.new_reported.user.model;

/**
 * 快速登记 基本信息
 */
public class UserBaseModel {
    private String area = "";
    private String building = "";
    private String door = "";
    private String house = "";
    private String apartment = "";
    private String field = "";
    private String createDt = "";

    /**
     * Setters store the value as given, so null replaces the empty default; this class has no
     * getter to read it back.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }
}
