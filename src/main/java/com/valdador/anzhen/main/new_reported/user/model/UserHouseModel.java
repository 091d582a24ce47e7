/*
 * Write-only holder for the house part of a quick registration. Area, property, room counts,
 * status and time are all Strings and start empty.
 */
package com.valdador.anzhen.main.new_reported.user.model;

/**
 * 快速登记 房屋信息
 */
public class UserHouseModel {
    private String area = "";
    private String property = "";
    private String hall = "";
    private String room = "";
    private String wc = "";
    private String status = "";
    private String time = "";

    /**
     * There are no getters. A field that is never set stays an empty string, and null passed to a
     * setter is stored as is.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
