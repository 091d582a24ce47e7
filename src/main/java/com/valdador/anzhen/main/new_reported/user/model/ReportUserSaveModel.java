/*
 * Wraps one UserBaseModel for a quick user report; it stays null until setUserBaseModel is called.
 */
package com.valdador.anzhen.main.new_reported.user.model;

/**
 * 用户快速上报model
 */
public class ReportUserSaveModel {
    UserBaseModel userBaseModel;

    public UserBaseModel getUserBaseModel() {
        return userBaseModel;
    }

    public void setUserBaseModel(UserBaseModel userBaseModel) {
        this.userBaseModel = userBaseModel;
    }
}
