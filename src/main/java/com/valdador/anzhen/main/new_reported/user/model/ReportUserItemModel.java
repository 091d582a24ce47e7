/*
 * Holds one reported-user list row as five strings: housing estate name, creation date text,
 * resident register id, building number and house number, each read and written through a plain
 * getter and setter.
 */
package com.valdador.anzhen.main.new_reported.user.model;

public class ReportUserItemModel {
    /**
     * Every field starts as an empty string, so a getter returns null only after its setter was
     * given null.
     */
    private String housingEstateName = "";
    private String createDt = "";
    private String residentRegisterId = "";
    private String buildingNum = "";
    private String houseNum = "";
    public String getHousingEstateName() {
        return housingEstateName;
    }

    public void setHousingEstateName(String housingEstateName) {
        this.housingEstateName = housingEstateName;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public String getResidentRegisterId() {
        return residentRegisterId;
    }

    public void setResidentRegisterId(String residentRegisterId) {
        this.residentRegisterId = residentRegisterId;
    }

    public String getBuildingNum() {
        return buildingNum;
    }

    public void setBuildingNum(String buildingNum) {
        this.buildingNum = buildingNum;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

}
