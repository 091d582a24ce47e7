/*
 * One record shared by the vehicle, volunteer and talent screens, where each screen uses only some
 * of the fields. TrafficCarAdapter, VolunteerAdapter and FamilyInterestAdapter each read a
 * different subset. Every String starts empty.
 */
package com.valdador.anzhen.main.reported.user.Comm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 交通工具/志愿者/特长的一条记录。
 * 车辆: name 车牌(电动车、摩托车)，numberType 车牌颜色，number 车牌号，type 车辆类型；
 * 志愿者: name 姓名，content 服务项目，timeTpye 服务时间；特长: name 姓名，content 特长。
 */
public class CarComm implements Serializable {

    private String name = ""; //名称
    private String content = ""; //内容
    private String timeTpye = ""; //时间类型
    private String number = ""; //车牌号
    private String numberType = ""; //车牌颜色
    /**
     * Can hold several vehicle types, which TrafficCarAdapter joins with 、 for display. It starts
     * as an empty list, but setType can replace it with null, and that adapter checks for null.
     */
    private List<String> type = new ArrayList<String>(); //车辆类型

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeTpye() {
        return timeTpye;
    }

    public void setTimeTpye(String timeTpye) {
        this.timeTpye = timeTpye;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public List<String> getType() {
        return type;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show up
     * here.
     */
    public void setType(List<String> type) {
        this.type = type;
    }

}
