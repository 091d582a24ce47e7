/*
 * Carries one household member's details as eighteen String fields and exposes them to ksoap2
 * through KvmSerializable, which addresses properties by index. When building a SOAP request,
 * ksoap2 asks getPropertyCount for the number of properties. For each index from 0 upward, it then
 * calls getPropertyInfo for the element name and type and getProperty for the value; when mapping
 * a response it calls setProperty by index. The three switches and the count must therefore agree:
 * index 14, for example, is idCardNum in getProperty, setProperty and getPropertyInfo alike.
 * Adding a field means adding a case to each switch and raising the count.
 */
package com.valdador.anzhen.main.reported.user.save;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/*住户成员*/
public class tab4_residentMembers implements KvmSerializable {

    /**
     * Index 0 in the property order used by the switches below; every field starts as "", so an
     * unset value comes back from getProperty as an empty string.
     */
    String appellation = "";//与户主的关系

    /**
     * Indices 1 to 3; age is text like the rest, so an Integer 42 passed to setProperty is stored
     * as "42".
     */
    String name = "";//姓名
    String gender = "";//性别
    String age = "";//年龄

    /**
     * Indices 4 to 6 in the property order.
     */
    String nativePlace = "";//籍贯
    String nation = "";//民族
    String marriageSituation = "";//婚姻状况

    /**
     * Indices 7 and 8.
     */
    String trainingOrgName = "";//技能培训机构名称
    String trainingItem = "";//培训项目

    /**
     * Indices 9 and 10.
     */
    String politicsStatus = "";//政治面貌
    String partyMembershipAddress = "";//党员管理地址

    /**
     * Indices 11 and 12.
     */
    String educationLevel = "";//文化程度
    String socialSecurity = "";//社保

    /**
     * Indices 13 to 17; phone at 17 is the last index, which is why getPropertyCount returns 18.
     */
    String censusRegister = "";//户籍
    String idCardNum = "";//身份证号码
    String tel = "";//固定电话
    String company = "";//单位名称
    String phone = "";//移动电话

    /**
     * Accessors read and write the same fields the index switches use, so a value set here is what
     * getProperty returns at that field's index.
     */
    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public String getPoliticsStatus() {
        return politicsStatus;
    }

    public void setPoliticsStatus(String politicsStatus) {
        this.politicsStatus = politicsStatus;
    }

    public String getPartyMembershipAddress() {
        return partyMembershipAddress;
    }

    public void setPartyMembershipAddress(String partyMembershipAddress) {
        this.partyMembershipAddress = partyMembershipAddress;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getCensusRegister() {
        return censusRegister;
    }

    public void setCensusRegister(String censusRegister) {
        this.censusRegister = censusRegister;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }



    /**
     * Maps an index to its field value, e.g. i = 1 returns name and i = 17 returns phone.
     */
    @Override
    public Object getProperty(int i) {

        // Starts as null, so an index outside 0 to 17 falls through every case and null is
        // returned.
        Object object=null;

        switch (i) {
            case 0:
                // Each case hands back the field's current String, which is "" unless a typed
                // setter or setProperty changed it, or null if a typed setter stored null.
                object=appellation;
                break;
            case 1:
                object=name;
                break;
            case 2:
                object=gender;
                break;
            case 3:
                object=age;
                break;
            case 4:
                object=nativePlace;
                break;
            case 5:
                object=nation;
                break;
            case 6:
                object=marriageSituation;
                break;
            case 7:
                object=trainingOrgName;
                break;
            case 8:
                object=trainingItem;
                break;
            case 9:
                object=politicsStatus;
                break;
            case 10:
                object=partyMembershipAddress;
                break;
            case 11:
                object=educationLevel;
                break;
            case 12:
                object=socialSecurity;
                break;
            case 13:
                object=censusRegister;
                break;
            case 14:
                object=idCardNum;
                break;
            case 15:
                object=tel;
                break;
            case 16:
                object=company;
                break;
            case 17:
                object=phone;
                break;
        }

        return object;
    }

    /**
     * 18 is the number of cases, 0 to 17, in each switch; ksoap2 only visits indices below this
     * count, so a smaller value would leave trailing fields such as phone out of the request.
     */
    @Override
    public int getPropertyCount() {
        return 18;
    }

    /**
     * Stores o.toString() into the field at index i, so a non-String value is kept as its text
     * form. o must not be null, since every case calls toString and would throw
     * NullPointerException.
     */
    @Override
    public void setProperty(int i, Object o) {

        // An index outside 0 to 17 matches no case and leaves every field unchanged.
        switch (i) {
            case 0:
                appellation = o.toString();
                break;
            case 1:
                name = o.toString();
                break;
            case 2:
                gender = o.toString();
                break;
            case 3:
                age = o.toString();
                break;
            case 4:
                nativePlace = o.toString();
                break;
            case 5:
                nation = o.toString();
                break;
            case 6:
                marriageSituation = o.toString();
                break;
            case 7:
                trainingOrgName = o.toString();
                break;
            case 8:
                trainingItem = o.toString();
                break;
            case 9:
                politicsStatus = o.toString();
                break;
            case 10:
                partyMembershipAddress = o.toString();
                break;
            case 11:
                educationLevel = o.toString();
                break;
            case 12:
                socialSecurity = o.toString();
                break;
            case 13:
                censusRegister = o.toString();
                break;
            case 14:
                idCardNum = o.toString();
                break;
            case 15:
                tel = o.toString();
                break;
            case 16:
                company = o.toString();
                break;
            case 17:
                phone = o.toString();
                break;
        }
    }

    /**
     * Fills in the name and type ksoap2 uses for the element at index i; the hashtable argument is
     * not read.
     */
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Every case sets STRING_CLASS, so all eighteen values are typed as strings; an unmatched
        // index leaves propertyInfo exactly as it was passed in.
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                // These strings become the element names, so renaming a Java field does not change
                // the name on the wire unless the matching string here changes too.
                propertyInfo.name = "appellation";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "name";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "gender";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "age";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "nativePlace";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "nation";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "marriageSituation";
                break;
            case 7:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "trainingOrgName";
                break;
            case 8:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "trainingItem";
                break;
            case 9:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "politicsStatus";
                break;
            case 10:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "partyMembershipAddress";
                break;
            case 11:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "educationLevel";
                break;
            case 12:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "socialSecurity";
                break;
            case 13:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "censusRegister";
                break;
            case 14:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "idCardNum";
                break;
            case 15:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "tel";
                break;
            case 16:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "company";
                break;
            case 17:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "phone";
                break;
        }
    }
}
