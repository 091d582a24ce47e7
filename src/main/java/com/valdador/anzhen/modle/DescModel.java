/*
 * Serializable server response carrying a code, a description message, a token and a role. Only
 * the role has a setter, so it can be changed after reading.
 */
package com.valdador.anzhen.modle;

import java.io.Serializable;

public class DescModel implements Serializable {
    private String code;
    private String desc;
    private String token;
    private String role;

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

    public void setRole(String role) {
        this.role = role;
    }
}
