/*
 * Serializable volunteer entry with name, service item and service time, all strings that start
 * empty. It has the same fields as the upload-side volunteer record.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;

/**
 * 志愿者。
 */
public class volunteers implements Serializable {

    private String name = ""; //姓名
    /**
     * Free text; nothing here checks it against a fixed list.
     */
    private String serviceItem = ""; //服务项目
    private String serviceTime = ""; //服务时间

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

}
