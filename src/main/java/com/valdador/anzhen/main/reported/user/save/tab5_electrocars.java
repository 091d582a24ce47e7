/*
 * Serializable upload record for one electric bike or motorcycle, holding just the plate number as
 * a string that starts empty.
 */
package com.valdador.anzhen.main.reported.user.save;

import java.io.Serializable;

/**
 * 上传的电动车/摩托车。
 */
public class tab5_electrocars implements Serializable {

    private String vehicleNum = ""; //车牌

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

}
