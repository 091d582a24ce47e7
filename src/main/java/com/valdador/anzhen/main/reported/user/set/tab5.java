/*
 * Groups the vehicle information of the record: a bike count kept as text and three lists, for
 * electric vehicles, motorbikes and cars, that all use the electrocars class as their element
 * type. Each list starts empty and its getter returns the stored list, so entries can be appended
 * in place. Setters replace the list reference without copying it.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tab5 implements Serializable {

    /**
     * A count stored as a string that starts empty; callers needing a number must parse it and
     * handle empty text.
     */
    private String bikeNum = "";

    //电动车
    private List<com.valdador.anzhen.main.reported.user.set.electrocars> electrocars = new ArrayList<electrocars>();

    private List<com.valdador.anzhen.main.reported.user.set.electrocars> motorbikes = new ArrayList<electrocars>();

    private List<com.valdador.anzhen.main.reported.user.set.electrocars> cars = new ArrayList<electrocars>();

    public String getBikeNum() {
        return bikeNum;
    }

    public void setBikeNum(String bikeNum) {
        this.bikeNum = bikeNum;
    }

    public List<com.valdador.anzhen.main.reported.user.set.electrocars> getElectrocars() {
        return electrocars;
    }

    public void setElectrocars(List<com.valdador.anzhen.main.reported.user.set.electrocars> electrocars) {
        this.electrocars = electrocars;
    }

    public List<com.valdador.anzhen.main.reported.user.set.electrocars> getMotorbikes() {
        return motorbikes;
    }

    public void setMotorbikes(List<com.valdador.anzhen.main.reported.user.set.electrocars> motorbikes) {
        this.motorbikes = motorbikes;
    }

    public List<com.valdador.anzhen.main.reported.user.set.electrocars> getCars() {
        return cars;
    }

    public void setCars(List<com.valdador.anzhen.main.reported.user.set.electrocars> cars) {
        this.cars = cars;
    }
}
