/*
 * Serializable vehicle entry with a plate number and a vehicle type as strings. Both start empty,
 * so an unfilled entry still serializes with blank values.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;

/**
 * 车辆(电动车、摩托车、小汽车)。
 */
public class electrocars implements Serializable {

    private String vehicleNum = ""; //车牌
    /**
     * A free-text type; no fixed set of values is checked here.
     */
    private String carType = ""; //车辆类型

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

}
