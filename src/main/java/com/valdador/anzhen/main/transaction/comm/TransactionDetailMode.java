/*
 * Serializable model of one reflection's detail: reply fields code, desc and token sit beside the
 * reflection text, place, audio path, evaluation, type choices, processing history, remark,
 * handling department and two picture lists. The constructor sets sixteen String fields to "",
 * leaving reflectTypeName, processRemark and handlingSector null. Each List field also stays null
 * until its setter runs. DialogTranlation reads isFinished from this object to decide whether its
 * right-hand button is shown. Accessors only store and return values, with no validation or
 * copying.
 */
package com.valdador.anzhen.main.transaction.comm;

import com.valdador.anzhen.main.reflect.Comm.UpdataUserReflect;

import java.io.Serializable;
import java.util.List;

/**
 * 类作用：详情实体
 */
public class TransactionDetailMode implements Serializable {

    /**
     * Package-private like the fields in TransactionComm, so same-package code can reach them
     * without the accessors.
     */
    String code;
    String desc;
    String token;


    private String detail;             //反应详情
    private String title;              //反应类型
    private String userReflectId;     //用户反应id
    private String reflectUserName;   //反应人
    private String reflectDt;         //反应时间
    private String reflectAddress;    //反应地址
    private String reflectAudioPath;  //反应语音路径
    private String evaluateContent;   //评价内容
    /**
     * A String here, unlike the int star count in TransactionComm; the constructor starts it as
     * "".
     */
    private String evaluateStarNum;   //评价星级
    private String evaluateDt;        //评价时间
    /**
     * Yes/no state is held in String fields here and below, not booleans, so callers compare text
     * values.
     */
    private String isLoginUserCheck;

    private String isFeedback;
    //反应类型
    private String reflectTypeName;
    /**
     * Not created by the constructor, so this stays null until setReflectTypes is called; callers
     * must check for null before iterating.
     */
    private List<TransactionTypesModel> reflectTypes;
    private String processRemark;            //处理意见
    /**
     * Left null by the constructor; DialogTranlation.setHandlerPart ignores null and "" values, so
     * an unset department leaves its text field untouched.
     */
    private String handlingSector;          //实际办理部门
    private List<ReflectProcesses> reflectProcesses;

    public List<ReflectProcesses> getReflectProcesses() {
        return reflectProcesses;
    }

    public void setReflectProcesses(List<ReflectProcesses> reflectProcesses) {
        this.reflectProcesses = reflectProcesses;
    }


    public String getUserReflectId() {
        return userReflectId;
    }

    public void setUserReflectId(String userReflectId) {
        this.userReflectId = userReflectId;
    }


    /**
     * Returns null if setProcessPictures was never called.
     */
    public List<UpdataUserReflect> getProcessPictures() {
        return processPictures;
    }

    public void setProcessPictures(List<UpdataUserReflect> processPictures) {
        this.processPictures = processPictures;
    }

    /**
     * Declared after its accessors; field position has no effect on how they work.
     */
    private List<UpdataUserReflect> processPictures;   //办理图片

    /**
     * DialogTranlation switches on this value with case-sensitive "TRUE" and "FALSE"; any other
     * text leaves the button's visibility as set in the layout.
     */
    private String isFinished;

    public String getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(String isFinished) {
        this.isFinished = isFinished;
    }


    public TransactionDetailMode() {
        this.code = "";
        this.desc = "";
        this.token = "";
        this.detail = "";
        this.title = "";
        this.userReflectId = "";
        this.reflectUserName = "";
        this.reflectDt = "";
        this.reflectAddress = "";
        this.reflectAudioPath = "";
        this.evaluateContent = "";
        this.evaluateStarNum = "";
        this.evaluateDt = "";
        this.isLoginUserCheck = "";
        this.isFeedback = "";
        this.isFinished= "";
    }

    /**
     * Also null until its setter runs, like the other list fields.
     */
    private List<UpdataUserReflect> reflectPictures;  //反应图片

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

    /**
     * Accepts any string, including null, since no check is made.
     */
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

    public void setReflectPictures(List<UpdataUserReflect> reflectPictures) {
        this.reflectPictures = reflectPictures;
    }

    public String getIsLoginUserCheck() {
        return isLoginUserCheck;
    }

    public void setIsLoginUserCheck(String isLoginUserCheck) {
        this.isLoginUserCheck = isLoginUserCheck;
    }

    public String getIsFeedback() {
        return isFeedback;
    }

    public void setIsFeedback(String isFeedback) {
        this.isFeedback = isFeedback;
    }

    public String getReflectTypeName() {
        return reflectTypeName;
    }

    public void setReflectTypeName(String reflectTypeName) {
        this.reflectTypeName = reflectTypeName;
    }

    public List<TransactionTypesModel> getReflectTypes() {
        return reflectTypes;
    }

    public void setReflectTypes(List<TransactionTypesModel> reflectTypes) {
        this.reflectTypes = reflectTypes;
    }

    public String getProcessRemark() {
        return processRemark;
    }

    public void setProcessRemark(String processRemark) {
        this.processRemark = processRemark;
    }

    public String getHandlingSector() {
        return handlingSector;
    }

    public void setHandlingSector(String handlingSector) {
        this.handlingSector = handlingSector;
    }




}
