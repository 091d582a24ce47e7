package com.valdador.anzhen.main.reported.user.viewComm;

import com.valdador.anzhen.main.reported.user.Comm.CarComm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserVolunteerSave implements Serializable {
    String Volunteer = "";
    String Military = "";
    boolean isCheck = false;
    List<CarComm> addInfoList = new ArrayList<>();
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check so the assignment reaches the field; naming it isCheck would
     * assign it to itself and the field would stay false. The same holds for the setters below.
     */
    public void setIsCheck(boolean check) {
        isCheck = check;
    }

    public String getVolunteer() {
        return Volunteer;
    }

    public void setVolunteer(String volunteer) {
        Volunteer = volunteer;
    }

    public String getMilitary() {
        return Military;
    }

    public void setMilitary(String military) {
        Military = military;
    }

    public List<CarComm> getAddInfoList() {
        return addInfoList;
    }

    public void setAddInfoList(List<CarComm> addInfoList) {
        this.addInfoList = addInfoList;
    }
}
