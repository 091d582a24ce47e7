/*
 * Carries the housing location and property details of the record as eight independent string
 * fields, each with a getter and setter that store and return the value unchanged. All fields
 * start as empty strings, so a new instance never yields null from a getter until a setter is
 * given null.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;

public class tab1 implements Serializable {
    private String housingEstateId = ""; //小区ID
    private String housingEstateName = "";//小区名称
    private String buildingNum = "";//楼幢号
    private String houseNum = "";//户号
    /**
     * Counts such as this one and buildingAmount, and the area in placeArea, are kept as text;
     * nothing here checks that they are numeric, so a caller that needs a number must parse it and
     * handle empty or non-numeric text itself.
     */
    private String bungalowAmount = "";//平房数量
    private String buildingAmount = "";
    private String placeArea = "";
    /**
     * The build date is free text as well; no date format is imposed or checked.
     */
    private String buildDate = "";

    public String getHousingEstateId() {
        return housingEstateId;
    }

    public void setHousingEstateId(String housingEstateId) {
        this.housingEstateId = housingEstateId;
    }

    public String getHousingEstateName() {
        return housingEstateName;
    }

    public void setHousingEstateName(String housingEstateName) {
        this.housingEstateName = housingEstateName;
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

    public String getBungalowAmount() {
        return bungalowAmount;
    }

    public void setBungalowAmount(String bungalowAmount) {
        this.bungalowAmount = bungalowAmount;
    }

    public String getBuildingAmount() {
        return buildingAmount;
    }

    public void setBuildingAmount(String buildingAmount) {
        this.buildingAmount = buildingAmount;
    }

    public String getPlaceArea() {
        return placeArea;
    }

    public void setPlaceArea(String placeArea) {
        this.placeArea = placeArea;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }
}
