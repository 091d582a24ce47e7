package com.valdador.anzhen.main.reported.user.viewComm;

import com.valdador.anzhen.main.reported.user.Comm.CarComm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists start empty, never null, until a setter passes null. Getters return the live list, so
 * adding to it changes this object.
 */
public class UserFamilySave implements Serializable {
    private String otherContent = "";
    /**
     * Every CheckTypeComm and CarComm element must itself be serializable for this object to
     * serialize.
     */
    private List<CheckTypeComm> familyTypeList = new ArrayList<>();
    private List<CheckTypeComm> familyMemberTypeList = new ArrayList<>();
    private List<CarComm> carCommList = new ArrayList<>();

    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public List<CheckTypeComm> getFamilyMemberTypeList() {
        return familyMemberTypeList;
    }

    public void setFamilyMemberTypeList(List<CheckTypeComm> familyMemberTypeList) {
        this.familyMemberTypeList = familyMemberTypeList;
    }

    public List<CheckTypeComm> getFamilyTypeList() {
        return familyTypeList;
    }

    public void setFamilyTypeList(List<CheckTypeComm> familyTypeList) {
        this.familyTypeList = familyTypeList;
    }

    public List<CarComm> getCarCommList() {
        return carCommList;
    }

    public void setCarCommList(List<CarComm> carCommList) {
        this.carCommList = carCommList;
    }

}
