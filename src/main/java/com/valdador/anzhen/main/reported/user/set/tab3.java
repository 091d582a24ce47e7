/*
 * Records who owns and who lives in the dwelling, plus how many people live there, as five plain
 * string fields with pass-through getters and setters; every field starts empty rather than null.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;

public class tab3 implements Serializable {

    private String ownerName = ""; //业主姓名

    private String ownerCensusRegister = ""; //业主户籍

    /**
     * Held as text like the other fields, so a caller that needs the count as a number must parse
     * it and handle empty or non-numeric text.
     */
    private String livingNum = "";  //居住人数
    /**
     * Householder fields are stored separately from the owner fields above and may describe a
     * different person; no setter copies one into the other.
     */
    private String householderName="";
    private String householderCensusRegister="";


    public String getHouseholderName() {
        return householderName;
    }

    public void setHouseholderName(String householderName) {
        this.householderName = householderName;
    }

    public String getHouseholderCensusRegister() {
        return householderCensusRegister;
    }

    public void setHouseholderCensusRegister(String householderCensusRegister) {
        this.householderCensusRegister = householderCensusRegister;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCensusRegister() {
        return ownerCensusRegister;
    }

    public void setOwnerCensusRegister(String ownerCensusRegister) {
        this.ownerCensusRegister = ownerCensusRegister;
    }

    public String getLivingNum() {
        return livingNum;
    }

    public void setLivingNum(String livingNum) {
        this.livingNum = livingNum;
    }
}
