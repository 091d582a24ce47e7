/*
 * One car in the upload form, holding the plate text and a single vehicle-type string. Both start
 * empty, and the setters store any value as given.
 */
package com.valdador.anzhen.main.reported.user.save;

import java.io.Serializable;

/**
 * 上传的小汽车。
 */
public class tab5_cars implements Serializable {

    private String vehicleNum = ""; //车牌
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
