/*
 * Holds one resident registration record as a tree of plain data objects: eight section holders
 * (tab1 through tab8) plus six top-level string fields, each reached through a getter and setter
 * pair. Every field starts non-null, with sections freshly constructed and strings empty. A caller
 * can therefore fill a new instance section by section through getTabN().setX(...) without
 * creating sub-objects first. Getters hand back the stored object itself, so changes made through
 * a returned section land in this record. No method validates or converts anything, and setters
 * store whatever they receive, null included.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;

/**
 * 居民信息采集 请求包
 * UserSetMode.java
 */
public class UserSetMode implements Serializable{
    /**
     * Each section is built eagerly so that getTab1() through getTab8() return a usable object on
     * a fresh instance; only a setter called with null can make one of them null.
     */
    private tab1 tab1 = new tab1();
    private com.valdador.anzhen.main.reported.user.set.tab2 tab2 = new tab2();
    private com.valdador.anzhen.main.reported.user.set.tab3 tab3 = new tab3();
    private com.valdador.anzhen.main.reported.user.set.tab4 tab4 = new tab4();
    private com.valdador.anzhen.main.reported.user.set.tab5 tab5 = new tab5();
    private com.valdador.anzhen.main.reported.user.set.tab6 tab6 = new tab6();
    private com.valdador.anzhen.main.reported.user.set.tab7 tab7 = new tab7();
    private com.valdador.anzhen.main.reported.user.set.tab8 tab8 = new tab8();

    /**
     * Returns the live section, not a copy, so setting fields on the result changes this record
     * directly.
     */
    public com.valdador.anzhen.main.reported.user.set.tab1 getTab1() {
        return tab1;
    }

    /**
     * Replaces the whole section, so values filled earlier through the previous tab1 object are no
     * longer part of this record.
     */
    public void setTab1(com.valdador.anzhen.main.reported.user.set.tab1 tab1) {
        this.tab1 = tab1;
    }

    public com.valdador.anzhen.main.reported.user.set.tab2 getTab2() {
        return tab2;
    }

    public void setTab2(com.valdador.anzhen.main.reported.user.set.tab2 tab2) {
        this.tab2 = tab2;
    }

    public com.valdador.anzhen.main.reported.user.set.tab3 getTab3() {
        return tab3;
    }

    public void setTab3(com.valdador.anzhen.main.reported.user.set.tab3 tab3) {
        this.tab3 = tab3;
    }

    public com.valdador.anzhen.main.reported.user.set.tab4 getTab4() {
        return tab4;
    }

    public void setTab4(com.valdador.anzhen.main.reported.user.set.tab4 tab4) {
        this.tab4 = tab4;
    }

    public com.valdador.anzhen.main.reported.user.set.tab5 getTab5() {
        return tab5;
    }

    public void setTab5(com.valdador.anzhen.main.reported.user.set.tab5 tab5) {
        this.tab5 = tab5;
    }

    public com.valdador.anzhen.main.reported.user.set.tab6 getTab6() {
        return tab6;
    }

    public void setTab6(com.valdador.anzhen.main.reported.user.set.tab6 tab6) {
        this.tab6 = tab6;
    }

    public com.valdador.anzhen.main.reported.user.set.tab7 getTab7() {
        return tab7;
    }

    public void setTab7(com.valdador.anzhen.main.reported.user.set.tab7 tab7) {
        this.tab7 = tab7;
    }

    public com.valdador.anzhen.main.reported.user.set.tab8 getTab8() {
        return tab8;
    }

    public void setTab8(com.valdador.anzhen.main.reported.user.set.tab8 tab8) {
        this.tab8 = tab8;
    }

    /**
     * Top-level strings default to empty rather than null, so reading them on a new instance
     * yields "" until a setter stores something else; none of them is checked or parsed here.
     */
    private String code = "";
    private String desc = "";
    private String token = "";
    private String residentRegisterId = "";
    private String registrationStatus = "";
    private String createDt = "";


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getResidentRegisterId() {
        return residentRegisterId;
    }

    public void setResidentRegisterId(String residentRegisterId) {
        this.residentRegisterId = residentRegisterId;
    }

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }
}
