/*
 * Serializable personal-information response holding a code, desc and token followed by the user's
 * profile fields. code, desc, token, loginName and userInfoId have getters only.
 */
package com.valdador.anzhen.main.base.comm;

import java.io.Serializable;

public class PercentMode implements Serializable {
    private String code;
    private String desc;
    private String token;
    private String loginName;
    private String realName;
    private String gender;
    private String depts;
    private String tel;
    private String address;
    private String email;
    private String userInfoId;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * realName, gender, depts, tel, address and email each have a setter, so these six fields can
     * be changed on an existing instance. The identity fields have no setter and stay fixed.
     */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDepts() {
        return depts;
    }

    public void setDepts(String depts) {
        this.depts = depts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserInfoId() {
        return userInfoId;
    }
}
