/*
 * Serializable holder for one entry in a list of user reflections: its id, title, time, reporter,
 * phone number, revocable and read flags, star count, overdue time, progress, last process id,
 * remaining-day counts and a text-message flag. The constructor sets seven string fields to "" so
 * their getters return an empty string rather than null. The remaining string fields stay null and
 * the star count stays 0 until a setter runs. Each getter and setter only stores or returns its
 * field, with no checks.
 */
package com.valdador.anzhen.main.transaction.comm;

import java.io.Serializable;

/**
 * 类作用：反映集合列表的封装
 */
public class TransactionComm implements Serializable{


    /**
     * These four fields and the ones declared below the constructor have no access modifier, so
     * code in the same package can read or write them directly, bypassing the setters.
     */
    String userReflectId;           //用户反映id
    String userReflectTitle;        //反映标题
    String reflectDt;               //反映时间
    String reflectUserName;         //反映人
    private String userPhoneNum;           //反映电话号码
    private String isRevocation;    //是否可撤销
    /**
     * Held as an int here, while TransactionDetailMode keeps its star rating as a String, so
     * moving a value between the two needs a conversion.
     */
    private int evaluateStarNum;           //评星数量
    private String isRead;          //是否已读

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }


    /**
     * Only id, title, time, reporter name, elapsed time, progress and last process id start as "".
     * Phone, revocation, read, remaining-days and message fields are left null.
     */
    public TransactionComm(){
        this.userReflectId = "";
        this.userReflectTitle = "";
        this.reflectDt = "";
        this.reflectUserName = "";
        // These three fields are declared further down; that is fine because field position does
        // not affect assignment in the constructor.
        this.elapsedTime = "";
        this.progress = "";
        this.lastReflectProcessId = "";
    }



    String elapsedTime;              //逾期时间
    String progress;                 //进度

    String lastReflectProcessId;     //上一反映进程ID
    /**
     * Day counts are kept as strings, so any arithmetic on them needs parsing first, and they are
     * null until set.
     */
    String lastNormalElapsedDays;    //正常反映剩余时间
    String lastMaxElapsedDays;       //最大反映剩余时间
    String isSendMessage;            //是否收到短信

    public int getEvaluateStarNum() {
        return evaluateStarNum;
    }

    public void setEvaluateStarNum(int evaluateStarNum) {
        this.evaluateStarNum = evaluateStarNum;
    }

    public String getIsRevocation() {
        return isRevocation;
    }

    public void setIsRevocation(String isRevocation) {
        this.isRevocation = isRevocation;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getUserReflectId() {
        return userReflectId;
    }

    public void setUserReflectId(String userReflectId) {
        this.userReflectId = userReflectId;
    }

    public String getUserReflectTitle() {
        return userReflectTitle;
    }

    public void setUserReflectTitle(String userReflectTitle) {
        this.userReflectTitle = userReflectTitle;
    }

    public String getReflectDt() {
        return reflectDt;
    }

    public void setReflectDt(String reflectDt) {
        this.reflectDt = reflectDt;
    }

    public String getReflectUserName() {
        return reflectUserName;
    }

    public void setReflectUserName(String reflectUserName) {
        this.reflectUserName = reflectUserName;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getLastReflectProcessId() {
        return lastReflectProcessId;
    }

    public void setLastReflectProcessId(String lastReflectProcessId) {
        this.lastReflectProcessId = lastReflectProcessId;
    }

    public String getLastNormalElapsedDays() {
        return lastNormalElapsedDays;
    }

    public void setLastNormalElapsedDays(String lastNormalElapsedDays) {
        this.lastNormalElapsedDays = lastNormalElapsedDays;
    }

    public String getLastMaxElapsedDays() {
        return lastMaxElapsedDays;
    }

    public void setLastMaxElapsedDays(String lastMaxElapsedDays) {
        this.lastMaxElapsedDays = lastMaxElapsedDays;
    }

    public String getIsSendMessage() {
        return isSendMessage;
    }

    public void setIsSendMessage(String isSendMessage) {
        this.isSendMessage = isSendMessage;
    }
}
