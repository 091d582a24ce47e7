/*
 * Holds one record as plain strings plus two lists of UpdataUserReflect entries, read and written
 * through getters and setters that neither check nor convert anything. It implements Serializable,
 * and UpdataUserReflect is Serializable too, so the nested picture entries can be serialized with
 * it. Most string fields start as empty strings, so their getters return "" until a setter runs.
 * reflectTypeName, handlingSector and both lists have no initializer and stay null until set. Each
 * setter stores exactly what it receives, null included.
 */
package com.valdador.anzhen.main.reflect.Comm;

import java.io.Serializable;
import java.util.List;

public class ReflectUpdataMode implements Serializable {


    /**
     * code, desc and token have no access modifier, so any class in this package can read or write
     * them directly, bypassing the accessors below.
     */
    String code="";
    String desc="";
    String token="";
    private String detail = "";
    private String title = "";
    private String reflectUserName = "";
    private String reflectDt = "";
    private String reflectAddress = "";
    private String reflectAudioPath = "";
    private String evaluateContent = "";
    /**
     * The star count is kept as text, so any numeric use needs parsing by the caller.
     */
    private String evaluateStarNum = "";
    private String evaluateDt = "";
    private String processRemark = "";
    /**
     * Unlike the fields above, this starts as null rather than "", so callers must check for null
     * as well as for empty.
     */
    private String reflectTypeName;
    /**
     * Both picture lists start as null, not as empty lists, so iterating getProcessPictures or
     * getReflectPictures before its setter has run meets null.
     */
    private List<UpdataUserReflect> processPictures;
    private List<UpdataUserReflect> reflectPictures;
    /**
     * Also null until setHandlingSector is called.
     */
    private String handlingSector;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReflectUserName() {
        return reflectUserName;
    }

    public void setReflectUserName(String reflectUserName) {
        this.reflectUserName = reflectUserName;
    }

    public String getReflectDt() {
        return reflectDt;
    }

    public void setReflectDt(String reflectDt) {
        this.reflectDt = reflectDt;
    }

    public String getReflectAddress() {
        return reflectAddress;
    }

    public void setReflectAddress(String reflectAddress) {
        this.reflectAddress = reflectAddress;
    }

    public String getReflectAudioPath() {
        return reflectAudioPath;
    }

    public void setReflectAudioPath(String reflectAudioPath) {
        this.reflectAudioPath = reflectAudioPath;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getEvaluateStarNum() {
        return evaluateStarNum;
    }

    public void setEvaluateStarNum(String evaluateStarNum) {
        this.evaluateStarNum = evaluateStarNum;
    }

    public String getEvaluateDt() {
        return evaluateDt;
    }

    public void setEvaluateDt(String evaluateDt) {
        this.evaluateDt = evaluateDt;
    }

    public List<UpdataUserReflect> getReflectPictures() {
        return reflectPictures;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through getReflectPictures.
     */
    public void setReflectPictures(List<UpdataUserReflect> reflectPictures) {
        this.reflectPictures = reflectPictures;
    }

    public String getProcessRemark() {
        return processRemark;
    }

    public void setProcessRemark(String processRemark) {
        this.processRemark = processRemark;
    }

    public String getReflectTypeName() {
        return reflectTypeName;
    }

    public void setReflectTypeName(String reflectTypeName) {
        this.reflectTypeName = reflectTypeName;
    }

    public List<UpdataUserReflect> getProcessPictures() {
        return processPictures;
    }

    /**
     * Stores the reference as given, in the same way as setReflectPictures.
     */
    public void setProcessPictures(List<UpdataUserReflect> processPictures) {
        this.processPictures = processPictures;
    }

    public String getHandlingSector() {
        return handlingSector;
    }

    public void setHandlingSector(String handlingSector) {
        this.handlingSector = handlingSector;
    }
}
