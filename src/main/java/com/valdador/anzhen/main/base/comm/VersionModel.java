/*
 * Version check response: a code plus a nested VersionVoModel, both read through getters only.
 */
package com.valdador.anzhen.main.base.comm;

public class VersionModel {
    private String code;
    private VersionVoModel version;

    public String getCode() {
        return code;
    }

    public VersionVoModel getVersion() {
        return version;
    }
}
