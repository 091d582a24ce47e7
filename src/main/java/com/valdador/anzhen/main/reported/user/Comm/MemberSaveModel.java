/*
 * Carries one household member's details. Every field is a String left null until set, except the
 * int nPosition, which starts at 0. The getters and setters are plain pass-throughs with no
 * checks, trimming or format conversion, so any value, including null or an empty string, is
 * stored as given. Because the class is Serializable, a whole instance can be put into a Bundle,
 * as UserMemberLookFragment does under the key userMemberSave.
 */
package com.valdador.anzhen.main.reported.user.Comm;

import java.io.Serializable;

/**
 * 住户成员信息(成员情况)。字段名即服务器 JSON 名；未填写的项为 null。
 */
public class MemberSaveModel implements Serializable {

    /**
     * The member list row shows this value unchanged; a null name just leaves that text empty.
     */
    private String name; //姓名
    /**
     * Holds the relation id, not its text. UserMemberLookFragment maps the id to a name through
     * parallel resource arrays and falls back to the id itself when there is no match.
     */
    private String appellation; //称谓(关系id)
    /**
     * Stored as the raw code string; nothing here limits it to the two listed values.
     */
    private String gender; //性别 MALE/FEMALE
    private String idCardNum; //身份证号
    /**
     * Only month precision is kept, so the day of birth cannot be recovered from this field.
     */
    private String birthDay; //出生日期 yyyy-MM
    /**
     * Kept separately from birthDay and never computed from it, so the two can disagree if only
     * one is updated.
     */
    private String age; //年龄
    private String nativePlace; //籍贯
    private String nation; //民族
    /**
     * Like the other fields marked as ids, this holds a value-list id rather than display text, so
     * showing it needs a lookup.
     */
    private String marriageSituation; //婚姻状况id
    private String healthStatus; //健康状况
    private String trainingOrgName; //校外培训机构名称
    private String trainingItem; //培训项目
    private String educationLevel; //文化程度id
    /**
     * tel and phone are separate fields with no format check, so either one may be null while the
     * other is set.
     */
    private String tel; //固定电话
    private String phone; //手机
    /**
     * Home registration is split into city, town and village parts, plus censusRegister as the
     * full address. All four are set independently.
     */
    private String censusRegisterCity; //户籍地 市
    private String censusRegisterTown; //户籍地 街道
    private String censusRegisterVillage; //户籍地 村
    private String censusRegister; //户籍地址
    /**
     * Residence follows the same split as registration, with residentialAddress as the full
     * address.
     */
    private String residentialCity; //居住地 市
    private String residentialTown; //居住地 街道
    private String residentialVillage; //居住地 村
    private String residentialAddress; //居住地址
    private String partyMembershipAddress; //党组织关系所在地
    private String politicsStatus; //政治面貌
    private String religion; //宗教信仰id
    /**
     * Holds the lovId of a LovTypeItemModel entry, not its lovName.
     */
    private String socialSecurityId; //社保类型(lovId)
    private String registeredResidence; //户口性质id
    private String registeredResidenceStatus; //户籍状况id
    /**
     * Both child counts are strings and stay null until filled in, so any arithmetic on them needs
     * parsing and a null check first.
     */
    private String sonNum; //子女数 男
    private String daughterNum; //子女数 女
    private String birthControl; //节育措施id
    /**
     * Holds the chosen employment state; its index in the option list is kept separately in
     * nPosition.
     */
    private String jobStatus; //就业状态
    /**
     * company, position, unitPhone and unitAddr do not depend on jobStatus, and nothing here
     * clears them when jobStatus changes.
     */
    private String company; //工作单位
    private String position; //职务
    private String unitPhone; //单位电话
    private String unitAddr; //单位地址
    private String occupationType; //职业类型id
    /**
     * Starts at 0, which is also a valid first position, so 0 alone cannot tell an unset value
     * from a chosen first option.
     */
    private int nPosition; //就业状态在列表中的位置(页面用)

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Stores the code unchanged; for example, a lower-case value is not normalised.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    /**
     * Returns the stored string unparsed, for example "1990-05"; no date object is built.
     */
    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getMarriageSituation() {
        return marriageSituation;
    }

    public void setMarriageSituation(String marriageSituation) {
        this.marriageSituation = marriageSituation;
    }

    public String getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }

    public String getTrainingOrgName() {
        return trainingOrgName;
    }

    public void setTrainingOrgName(String trainingOrgName) {
        this.trainingOrgName = trainingOrgName;
    }

    public String getTrainingItem() {
        return trainingItem;
    }

    public void setTrainingItem(String trainingItem) {
        this.trainingItem = trainingItem;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCensusRegisterCity() {
        return censusRegisterCity;
    }

    public void setCensusRegisterCity(String censusRegisterCity) {
        this.censusRegisterCity = censusRegisterCity;
    }

    public String getCensusRegisterTown() {
        return censusRegisterTown;
    }

    public void setCensusRegisterTown(String censusRegisterTown) {
        this.censusRegisterTown = censusRegisterTown;
    }

    public String getCensusRegisterVillage() {
        return censusRegisterVillage;
    }

    public void setCensusRegisterVillage(String censusRegisterVillage) {
        this.censusRegisterVillage = censusRegisterVillage;
    }

    /**
     * Returns only the full-address field. The city, town and village parts live in their own
     * fields and must be combined by the caller if needed.
     */
    public String getCensusRegister() {
        return censusRegister;
    }

    public void setCensusRegister(String censusRegister) {
        this.censusRegister = censusRegister;
    }

    public String getResidentialCity() {
        return residentialCity;
    }

    public void setResidentialCity(String residentialCity) {
        this.residentialCity = residentialCity;
    }

    public String getResidentialTown() {
        return residentialTown;
    }

    public void setResidentialTown(String residentialTown) {
        this.residentialTown = residentialTown;
    }

    public String getResidentialVillage() {
        return residentialVillage;
    }

    public void setResidentialVillage(String residentialVillage) {
        this.residentialVillage = residentialVillage;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public String getPartyMembershipAddress() {
        return partyMembershipAddress;
    }

    public void setPartyMembershipAddress(String partyMembershipAddress) {
        this.partyMembershipAddress = partyMembershipAddress;
    }

    public String getPoliticsStatus() {
        return politicsStatus;
    }

    public void setPoliticsStatus(String politicsStatus) {
        this.politicsStatus = politicsStatus;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getSocialSecurityId() {
        return socialSecurityId;
    }

    public void setSocialSecurityId(String socialSecurityId) {
        this.socialSecurityId = socialSecurityId;
    }

    public String getRegisteredResidence() {
        return registeredResidence;
    }

    public void setRegisteredResidence(String registeredResidence) {
        this.registeredResidence = registeredResidence;
    }

    public String getRegisteredResidenceStatus() {
        return registeredResidenceStatus;
    }

    public void setRegisteredResidenceStatus(String registeredResidenceStatus) {
        this.registeredResidenceStatus = registeredResidenceStatus;
    }

    public String getSonNum() {
        return sonNum;
    }

    public void setSonNum(String sonNum) {
        this.sonNum = sonNum;
    }

    public String getDaughterNum() {
        return daughterNum;
    }

    public void setDaughterNum(String daughterNum) {
        this.daughterNum = daughterNum;
    }

    public String getBirthControl() {
        return birthControl;
    }

    public void setBirthControl(String birthControl) {
        this.birthControl = birthControl;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUnitPhone() {
        return unitPhone;
    }

    public void setUnitPhone(String unitPhone) {
        this.unitPhone = unitPhone;
    }

    public String getUnitAddr() {
        return unitAddr;
    }

    public void setUnitAddr(String unitAddr) {
        this.unitAddr = unitAddr;
    }

    public String getOccupationType() {
        return occupationType;
    }

    public void setOccupationType(String occupationType) {
        this.occupationType = occupationType;
    }

    public int getnPosition() {
        return nPosition;
    }

    /**
     * No range check is done, so a negative or out-of-range index is stored as given.
     */
    public void setnPosition(int nPosition) {
        this.nPosition = nPosition;
    }

}
