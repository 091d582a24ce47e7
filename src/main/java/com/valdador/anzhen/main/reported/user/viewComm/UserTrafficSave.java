package com.valdador.anzhen.main.reported.user.viewComm;

import com.valdador.anzhen.main.reported.user.Comm.CarComm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The three lists start empty, and each setter keeps the caller's list itself.
 */
public class UserTrafficSave implements Serializable {
    String Num="";
    List<CarComm> carCommListBicycle = new ArrayList<>();
    List<CarComm> carCommListMoto = new ArrayList<>();
    List<CarComm> carCommListListCar = new ArrayList<>();

    public String getNum() {
        return Num;
    }

    /**
     * Works only because the parameter name differs in case from the field; naming it Num would
     * assign the parameter to itself.
     */
    public void setNum(String num) {
        Num = num;
    }

    public List<CarComm> getCarCommListBicycle() {
        return carCommListBicycle;
    }

    public void setCarCommListBicycle(List<CarComm> carCommListBicycle) {
        this.carCommListBicycle = carCommListBicycle;
    }

    public List<CarComm> getCarCommListMoto() {
        return carCommListMoto;
    }

    public void setCarCommListMoto(List<CarComm> carCommListMoto) {
        this.carCommListMoto = carCommListMoto;
    }

    public List<CarComm> getCarCommListListCar() {
        return carCommListListCar;
    }

    public void setCarCommListListCar(List<CarComm> carCommListListCar) {
        this.carCommListListCar = carCommListListCar;
    }
}
