/*
 * Serializable record of a house's details: area, nature, counts of halls, rooms and toilets,
 * check-in date and usage. Every field is a string that starts empty, so numbers and dates are
 * stored exactly as entered and no parsing or range checks happen here.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;

/**
 * 房屋情况。
 */
public class tab2 implements Serializable {

    /**
     * Area stays text, so an empty or non-numeric value is accepted without error.
     */
    private String houseArea = ""; //建筑面积
    private String houseNature = ""; //房屋性质
    /**
     * The hall, room and toilet counts are strings, so "" means not filled in, not zero.
     */
    private String hallAmount = ""; //厅数
    private String roomAmount = ""; //房数
    private String toiletAmount = ""; //卫数
    /**
     * No date format is enforced; whatever string the caller sets is kept.
     */
    private String checkInDate = ""; //入住日期
    private String houseUsage = ""; //房屋用途

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseNature() {
        return houseNature;
    }

    public void setHouseNature(String houseNature) {
        this.houseNature = houseNature;
    }

    public String getHallAmount() {
        return hallAmount;
    }

    public void setHallAmount(String hallAmount) {
        this.hallAmount = hallAmount;
    }

    public String getRoomAmount() {
        return roomAmount;
    }

    public void setRoomAmount(String roomAmount) {
        this.roomAmount = roomAmount;
    }

    public String getToiletAmount() {
        return toiletAmount;
    }

    public void setToiletAmount(String toiletAmount) {
        this.toiletAmount = toiletAmount;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getHouseUsage() {
        return houseUsage;
    }

    public void setHouseUsage(String houseUsage) {
        this.houseUsage = houseUsage;
    }

}
