/*
 * Write-only holder for the lodging part of a quick registration: property and user names and
 * addresses plus a number, all Strings that start empty.
 */
package com.valdador.anzhen.main.new_reported.user.model;

/**
 * 快速登记 寄住信息
 */
public class UserLiveModel {
    private String propertyName = "";
    private String propertyAddress = "";
    private String userName = "";
    private String userAddress = "";
    private String number = "";

    /**
     * Each setter overwrites the field without checks, so a null is kept as given.
     */
    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
