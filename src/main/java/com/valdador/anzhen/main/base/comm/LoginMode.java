/*
 * Login response with code, desc, token and the user's role, userInfoId, gender and real name. It
 * has getters only, and implementing Serializable lets an instance be placed in a Bundle or Intent
 * extra.
 */
package com.valdador.anzhen.main.base.comm;

import java.io.Serializable;

public class LoginMode implements Serializable {
    private String code;
    private String desc;
    private String token;
    private String role;
    private String userInfoId;
    private String gender;
    private String realName;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }

    public String getRole() {
        return role;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public String getGender() {
        return gender;
    }

    public String getRealName() {
        return realName;
    }
}
