/*
 * Holds a response's code, desc and token. Only code has a setter; desc and token are read-only
 * here.
 */
package com.valdador.anzhen.main.base.comm;

public class DefaultMode {
    private String code;
    private String desc;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }
}
