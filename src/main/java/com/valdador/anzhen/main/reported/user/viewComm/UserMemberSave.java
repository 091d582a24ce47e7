package com.valdador.anzhen.main.reported.user.viewComm;

import java.io.Serializable;

/**
 * One member's answers, all held as strings that default to "", so a getter returns "" rather than
 * null until a setter is given null. No field is checked or parsed here. Renaming a field changes
 * the serialized form, so copies stored earlier may no longer read back.
 */
public class UserMemberSave implements Serializable {
    private String strOtherName="";      //曾用名
    private String strName="";  //  姓名
    private String strSex=""; //  性别
    /**
     * Age is text, so comparing two ages as strings orders them by characters: "9" sorts after
     * "35". Parse before comparing or computing.
     */
    private String strAge="";   //年龄
    private String strNative="";   //籍贯
    private String strNation=""; //民族
    private String strMarriage=""; //婚姻状况
    private String strSchoolName=""; //文化程度
    private String strSchoolProject=""; //毕业专业
    private String strPolitical=""; //政治面貌
    /**
     * The date is kept in whatever text form the caller passes; no format is enforced.
     */
    private String strParty=""; //入党入团时间
    private String strCulture=""; //身体状况
    private String strSocial=""; // 社保情况
    private String strCensus=""; //户籍性质
    private String strIdentity=""; //人员身份
    private String strWork=""; //现任职务
    /**
     * This and strTelephone are separate fields; setting one leaves the other unchanged.
     */
    private String strPhone=""; //联系方式
    private String strTelephone=""; //亲友联系电话

    public String getStrOtherName() {
        return strOtherName;
    }

    public void setStrOtherName(String strOtherName) {
        this.strOtherName = strOtherName;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrSex() {
        return strSex;
    }

    public void setStrSex(String strSex) {
        this.strSex = strSex;
    }

    public String getStrNative() {
        return strNative;
    }

    public void setStrNative(String strNative) {
        this.strNative = strNative;
    }

    public String getStrAge() {
        return strAge;
    }

    public void setStrAge(String strAge) {
        this.strAge = strAge;
    }

    public String getStrNation() {
        return strNation;
    }

    public void setStrNation(String strNation) {
        this.strNation = strNation;
    }

    public String getStrMarriage() {
        return strMarriage;
    }

    public void setStrMarriage(String strMarriage) {
        this.strMarriage = strMarriage;
    }

    public String getStrSchoolName() {
        return strSchoolName;
    }

    public void setStrSchoolName(String strSchoolName) {
        this.strSchoolName = strSchoolName;
    }

    public String getStrSchoolProject() {
        return strSchoolProject;
    }

    public void setStrSchoolProject(String strSchoolProject) {
        this.strSchoolProject = strSchoolProject;
    }

    public String getStrPolitical() {
        return strPolitical;
    }

    public void setStrPolitical(String strPolitical) {
        this.strPolitical = strPolitical;
    }

    public String getStrParty() {
        return strParty;
    }

    public void setStrParty(String strParty) {
        this.strParty = strParty;
    }

    public String getStrCulture() {
        return strCulture;
    }

    public void setStrCulture(String strCulture) {
        this.strCulture = strCulture;
    }

    public String getStrSocial() {
        return strSocial;
    }

    public void setStrSocial(String strSocial) {
        this.strSocial = strSocial;
    }

    public String getStrCensus() {
        return strCensus;
    }

    public void setStrCensus(String strCensus) {
        this.strCensus = strCensus;
    }

    public String getStrIdentity() {
        return strIdentity;
    }

    public void setStrIdentity(String strIdentity) {
        this.strIdentity = strIdentity;
    }

    public String getStrWork() {
        return strWork;
    }

    public void setStrWork(String strWork) {
        this.strWork = strWork;
    }

    public String getStrPhone() {
        return strPhone;
    }

    public void setStrPhone(String strPhone) {
        this.strPhone = strPhone;
    }

    public String getStrTelephone() {
        return strTelephone;
    }

    public void setStrTelephone(String strTelephone) {
        this.strTelephone = strTelephone;
    }


}
