/*
 * Holds the full set of answers for one resident registration as a plain Serializable bean,
 * grouped by field prefix into numbered tabs: house details, house condition, owner data, resident
 * members, vehicles, tab6 flags and volunteers, pictures, and other special circumstances. Every
 * scalar value is a String that starts as "", counts, areas and dates included. Every collection
 * starts as an empty ArrayList, so a new instance returns no null until a setter stores one.
 * Getters hand back the stored list itself, so callers adding entries change this object directly.
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field makes previously serialized instances fail to read back with InvalidClassException.
 */
package com.valdador.anzhen.main.reported.user.save;

import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//保存报道用户信息
public class UserSaveMode implements Serializable {


    //登陆用户ID
    String loginUserId = "";
    // 住户档案ID
    String residentRegisterId = "";
    //登记状态
    String registrationStatus = "";





    //1、房屋信息
    String tab1_housingEstateId = "";//小区所属栏ID
    /**
     * Like every tab1 value this is held as text; nothing here parses it, so a value such as "3"
     * or "3A" is stored as given.
     */
    String tab1_buildingNum = "";//楼栋号 即 单元号
    String tab1_houseNum = "";//户号
    /**
     * Counts are strings too, so arithmetic on them needs parsing by the caller, and an unfilled
     * count reads as "" rather than 0.
     */
    String tab1_bungalowAmount = "";//独栋数
    String tab1_buildingAmount = "";//栋数
    /**
     * Land area and the tab2 building area are separate fields; this class neither compares nor
     * converts them.
     */
    String tab1_placeArea = "";//地佔面積（平方米）
    /**
     * Dates are free-form strings; no format is checked or normalised when the setter stores them.
     */
    String tab1_buildDate = "";//建房日期



    //2、房屋情況
    String tab2_houseArea = "";//建筑面積（平方米）
    /**
     * Nature and usage are stored as whatever strings the caller picks; no set of allowed values
     * is defined here.
     */
    String tab2_houseNature = "";//房屋性質
    /**
     * The hall, room and toilet counts follow the same text-only rule as the tab1 counts and read
     * as "" until set.
     */
    String tab2_hallAmount = "";//廳數
    String tab2_roomAmount = "";//房數
    String tab2_toiletAmount = "";//衛數
    String tab2_checkInDate = "";//入住日期
    String tab2_houseUsage = "";//房屋用途


    //3、業主資料
    String tab3_ownerName = "";//業主姓名
    /**
     * Owner and householder each carry a name and a census-register value; the two pairs are set
     * independently, so they may be equal or differ.
     */
    String tab3_ownerCensusRegister = "";//業主戶籍
    String tab3_householderName = "";//戶主姓名
    String tab3_householderCensusRegister = "";//戶主戶籍
    /**
     * Population is text and is not kept in step with the size of tab4_residentMembers; a caller
     * wanting them to agree must set both.
     */
    String tab3_livingNum = "";//實際居住人口


    /**
     * Entries are MemberSaveModel objects from the Comm package, not the tab4_residentMembers
     * class in this package. Java serialization of this bean also writes each entry, so
     * writeObject throws NotSerializableException unless MemberSaveModel is Serializable.
     */
    List<MemberSaveModel> tab4_residentMembers = new ArrayList<>();//住戶成員list


    //5、車輛情況
    String tab5_bikeNum = "";//單車數量
    /**
     * The field name matches its element class name; Java keeps variable and type names apart, so
     * List<tab5_electrocars> still refers to the class.
     */
    List<tab5_electrocars> tab5_electrocars = new ArrayList<>();//电摩托list
    /**
     * Motorbikes reuse the tab5_electrocars element type, so both lists hold records of the same
     * shape.
     */
    List<tab5_electrocars> tab5_motorbikes = new ArrayList<>();//摩托list
    /**
     * Cars use their own element type, tab5_cars, in the same package.
     */
    List<tab5_cars> tab5_cars = new ArrayList<>();//机动车list


    //6、特殊情況
    //部队情况
    String tab6_ifServeInTheArmy = "";
    /**
     * Yes/no answers in this tab are strings, and no code here ties tab6_ifVolunteer to whether
     * tab6_volunteers has entries.
     */
    String tab6_ifVolunteer = "";
    List<tab6_volunteers> tab6_volunteers = new ArrayList<>();

    List<tab7_pictures> tab7_pictures = new ArrayList<>();//图片list

    /**
     * A list of plain strings kept under the tab7 prefix next to tab7_pictures; nothing here keeps
     * the two lists the same length.
     */
    List<String> tab7_str = new ArrayList<>();

    //8、其他特殊情況
    String tab8_ifNormalFamily = "";//是否普通家庭
    /**
     * Like the other tab8 flags, this is a String rather than a boolean, so the caller decides
     * which text stands for yes or no.
     */
    String tab8_ifInsured = "";//是否参保



    String tab8_ifLowIncomeFamily = "";//低收入家庭
    String tab8_ifOldPeopleFamily = "";//家有老人
    /**
     * Flag-and-name pairs such as this one and tab8_disabledName are independent fields: changing
     * the flag neither clears nor checks the name.
     */
    String tab8_ifDisabledFamily = "";
    String tab8_disabledName = "";

    /**
     * These two flags have no companion name field.
     */
    String tab8_ifLossChildFamily = "";
    String tab8_ifJobSeekerFamily = "";

    String tab8_ifMajorIllnessFamily = "";//是否有重大病者
    String tab8_ifNPCMemberFamily = "";//是否全国人大委员
    /**
     * Same pairing as the disabled flag: the name is only stored, never checked against
     * tab8_ifNPCMemberFamily.
     */
    String tab8_npcMemberName = "";//全国人大委员姓名
    String tab8_ifCPPCCMemberFamily = "";//是否政协委员
    String tab8_cppccMemberName = "";//政协委员姓名

    String tab8_ifUnitedFrontTargetFamily = "";//是否统战对象
    String tab8_unitedFrontTargetName = "";//统战对象姓名
    String tab8_ifOverseasChineseFamily = "";//归侨华侨
    String tab8_overseasChineseName = "";
    /**
     * Element type is tab8_memberSpecialities from this package; like the other list fields it
     * starts empty and is replaced wholesale by its setter.
     */
    List<tab8_memberSpecialities> tab8_memberSpecialities = new ArrayList<>();//成员特长list


    /**
     * Free text; no length limit is applied here.
     */
    String tab8_otherSituation = "";//其他特殊情況





    /**
     * Like every accessor in this class, these read or write the field with no checks, so a null
     * passed to a setter is stored and later returned.
     */
    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getResidentRegisterId() {
        return residentRegisterId;
    }

    public void setResidentRegisterId(String residentRegisterId) {
        this.residentRegisterId = residentRegisterId;
    }

    /**
     * Status is opaque text to this class; no transitions between values are enforced.
     */
    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }


    public String getTab1_housingEstateId() {
        return tab1_housingEstateId;
    }

    public void setTab1_housingEstateId(String tab1_housingEstateId) {
        this.tab1_housingEstateId = tab1_housingEstateId;
    }

    public String getTab1_buildingNum() {
        return tab1_buildingNum;
    }

    public void setTab1_buildingNum(String tab1_buildingNum) {
        this.tab1_buildingNum = tab1_buildingNum;
    }

    public String getTab1_houseNum() {
        return tab1_houseNum;
    }

    public void setTab1_houseNum(String tab1_houseNum) {
        this.tab1_houseNum = tab1_houseNum;
    }

    public String getTab1_bungalowAmount() {
        return tab1_bungalowAmount;
    }

    public void setTab1_bungalowAmount(String tab1_bungalowAmount) {
        this.tab1_bungalowAmount = tab1_bungalowAmount;
    }

    public String getTab1_buildingAmount() {
        return tab1_buildingAmount;
    }

    public void setTab1_buildingAmount(String tab1_buildingAmount) {
        this.tab1_buildingAmount = tab1_buildingAmount;
    }

    public String getTab1_placeArea() {
        return tab1_placeArea;
    }

    public void setTab1_placeArea(String tab1_placeArea) {
        this.tab1_placeArea = tab1_placeArea;
    }

    public String getTab1_buildDate() {
        return tab1_buildDate;
    }

    public void setTab1_buildDate(String tab1_buildDate) {
        this.tab1_buildDate = tab1_buildDate;
    }



    public String getTab2_houseArea() {
        return tab2_houseArea;
    }

    public void setTab2_houseArea(String tab2_houseArea) {
        this.tab2_houseArea = tab2_houseArea;
    }

    public String getTab2_houseNature() {
        return tab2_houseNature;
    }

    public void setTab2_houseNature(String tab2_houseNature) {
        this.tab2_houseNature = tab2_houseNature;
    }

    public String getTab2_hallAmount() {
        return tab2_hallAmount;
    }

    public void setTab2_hallAmount(String tab2_hallAmount) {
        this.tab2_hallAmount = tab2_hallAmount;
    }

    public String getTab2_roomAmount() {
        return tab2_roomAmount;
    }

    public void setTab2_roomAmount(String tab2_roomAmount) {
        this.tab2_roomAmount = tab2_roomAmount;
    }

    public String getTab2_toiletAmount() {
        return tab2_toiletAmount;
    }

    public void setTab2_toiletAmount(String tab2_toiletAmount) {
        this.tab2_toiletAmount = tab2_toiletAmount;
    }

    public String getTab2_checkInDate() {
        return tab2_checkInDate;
    }

    public void setTab2_checkInDate(String tab2_checkInDate) {
        this.tab2_checkInDate = tab2_checkInDate;
    }

    public String getTab2_houseUsage() {
        return tab2_houseUsage;
    }

    public void setTab2_houseUsage(String tab2_houseUsage) {
        this.tab2_houseUsage = tab2_houseUsage;
    }

    public String getTab3_ownerName() {
        return tab3_ownerName;
    }

    public void setTab3_ownerName(String tab3_ownerName) {
        this.tab3_ownerName = tab3_ownerName;
    }

    public String getTab3_ownerCensusRegister() {
        return tab3_ownerCensusRegister;
    }

    public void setTab3_ownerCensusRegister(String tab3_ownerCensusRegister) {
        this.tab3_ownerCensusRegister = tab3_ownerCensusRegister;
    }

    public String getTab3_householderName() {
        return tab3_householderName;
    }

    public void setTab3_householderName(String tab3_householderName) {
        this.tab3_householderName = tab3_householderName;
    }

    public String getTab3_householderCensusRegister() {
        return tab3_householderCensusRegister;
    }

    public void setTab3_householderCensusRegister(String tab3_householderCensusRegister) {
        this.tab3_householderCensusRegister = tab3_householderCensusRegister;
    }

    public String getTab3_livingNum() {
        return tab3_livingNum;
    }

    public void setTab3_livingNum(String tab3_livingNum) {
        this.tab3_livingNum = tab3_livingNum;
    }

    /**
     * Returns the live list, not a copy, so adding members through it changes this record.
     */
    public List<MemberSaveModel> getTab4_residentMembers() {
        return tab4_residentMembers;
    }

    /**
     * Replaces the list reference, so the caller's list becomes shared with this object; null is
     * stored as is.
     */
    public void setTab4_residentMembers(List<MemberSaveModel> tab4_residentMembers) {
        this.tab4_residentMembers = tab4_residentMembers;
    }



    /**
     * The fully qualified name denotes the same class as the simple name tab5_electrocars used on
     * the field.
     */
    public List<com.valdador.anzhen.main.reported.user.save.tab5_electrocars> getTab5_electrocars() {
        return tab5_electrocars;
    }

    public void setTab5_electrocars(List<com.valdador.anzhen.main.reported.user.save.tab5_electrocars> tab5_electrocars) {
        this.tab5_electrocars = tab5_electrocars;
    }

    public String getTab5_bikeNum() {
        return tab5_bikeNum;
    }

    public void setTab5_bikeNum(String tab5_bikeNum) {
        this.tab5_bikeNum = tab5_bikeNum;
    }

    /**
     * Typed with the electric-motorbike element class, matching the tab5_motorbikes field.
     */
    public List<com.valdador.anzhen.main.reported.user.save.tab5_electrocars> getTab5_motorbikes() {
        return tab5_motorbikes;
    }

    public void setTab5_motorbikes(List<com.valdador.anzhen.main.reported.user.save.tab5_electrocars> tab5_motorbikes) {
        this.tab5_motorbikes = tab5_motorbikes;
    }

    public List<com.valdador.anzhen.main.reported.user.save.tab5_cars> getTab5_cars() {
        return tab5_cars;
    }

    public void setTab5_cars(List<com.valdador.anzhen.main.reported.user.save.tab5_cars> tab5_cars) {
        this.tab5_cars = tab5_cars;
    }

    public String getTab6_ifServeInTheArmy() {
        return tab6_ifServeInTheArmy;
    }

    public void setTab6_ifServeInTheArmy(String tab6_ifServeInTheArmy) {
        this.tab6_ifServeInTheArmy = tab6_ifServeInTheArmy;
    }

    public String getTab6_ifVolunteer() {
        return tab6_ifVolunteer;
    }

    public void setTab6_ifVolunteer(String tab6_ifVolunteer) {
        this.tab6_ifVolunteer = tab6_ifVolunteer;
    }

    public List<com.valdador.anzhen.main.reported.user.save.tab6_volunteers> getTab6_volunteers() {
        return tab6_volunteers;
    }

    public void setTab6_volunteers(List<com.valdador.anzhen.main.reported.user.save.tab6_volunteers> tab6_volunteers) {
        this.tab6_volunteers = tab6_volunteers;
    }

    public List<com.valdador.anzhen.main.reported.user.save.tab7_pictures> getTab7_pictures() {
        return tab7_pictures;
    }

    public void setTab7_pictures(List<com.valdador.anzhen.main.reported.user.save.tab7_pictures> tab7_pictures) {
        this.tab7_pictures = tab7_pictures;
    }

    /**
     * Returns the live string list; edits through it are visible in this object.
     */
    public List<String> getTab7_str() {
        return tab7_str;
    }

    public void setTab7_str(List<String> tab7_str) {
        this.tab7_str = tab7_str;
    }

    public String getTab8_ifNormalFamily() {
        return tab8_ifNormalFamily;
    }

    public void setTab8_ifNormalFamily(String tab8_ifNormalFamily) {
        this.tab8_ifNormalFamily = tab8_ifNormalFamily;
    }

    public String getTab8_ifInsured() {
        return tab8_ifInsured;
    }

    public void setTab8_ifInsured(String tab8_ifInsured) {
        this.tab8_ifInsured = tab8_ifInsured;
    }

    public String getTab8_ifLowIncomeFamily() {
        return tab8_ifLowIncomeFamily;
    }

    public void setTab8_ifLowIncomeFamily(String tab8_ifLowIncomeFamily) {
        this.tab8_ifLowIncomeFamily = tab8_ifLowIncomeFamily;
    }

    public String getTab8_ifOldPeopleFamily() {
        return tab8_ifOldPeopleFamily;
    }

    public void setTab8_ifOldPeopleFamily(String tab8_ifOldPeopleFamily) {
        this.tab8_ifOldPeopleFamily = tab8_ifOldPeopleFamily;
    }

    public String getTab8_ifDisabledFamily() {
        return tab8_ifDisabledFamily;
    }

    public void setTab8_ifDisabledFamily(String tab8_ifDisabledFamily) {
        this.tab8_ifDisabledFamily = tab8_ifDisabledFamily;
    }

    public String getTab8_disabledName() {
        return tab8_disabledName;
    }

    public void setTab8_disabledName(String tab8_disabledName) {
        this.tab8_disabledName = tab8_disabledName;
    }

    public String getTab8_ifLossChildFamily() {
        return tab8_ifLossChildFamily;
    }

    public void setTab8_ifLossChildFamily(String tab8_ifLossChildFamily) {
        this.tab8_ifLossChildFamily = tab8_ifLossChildFamily;
    }

    public String getTab8_ifJobSeekerFamily() {
        return tab8_ifJobSeekerFamily;
    }

    public void setTab8_ifJobSeekerFamily(String tab8_ifJobSeekerFamily) {
        this.tab8_ifJobSeekerFamily = tab8_ifJobSeekerFamily;
    }

    public String getTab8_ifMajorIllnessFamily() {
        return tab8_ifMajorIllnessFamily;
    }

    public void setTab8_ifMajorIllnessFamily(String tab8_ifMajorIllnessFamily) {
        this.tab8_ifMajorIllnessFamily = tab8_ifMajorIllnessFamily;
    }

    public String getTab8_ifNPCMemberFamily() {
        return tab8_ifNPCMemberFamily;
    }

    public void setTab8_ifNPCMemberFamily(String tab8_ifNPCMemberFamily) {
        this.tab8_ifNPCMemberFamily = tab8_ifNPCMemberFamily;
    }

    public String getTab8_npcMemberName() {
        return tab8_npcMemberName;
    }

    public void setTab8_npcMemberName(String tab8_npcMemberName) {
        this.tab8_npcMemberName = tab8_npcMemberName;
    }

    public String getTab8_ifCPPCCMemberFamily() {
        return tab8_ifCPPCCMemberFamily;
    }

    public void setTab8_ifCPPCCMemberFamily(String tab8_ifCPPCCMemberFamily) {
        this.tab8_ifCPPCCMemberFamily = tab8_ifCPPCCMemberFamily;
    }

    public String getTab8_cppccMemberName() {
        return tab8_cppccMemberName;
    }

    public void setTab8_cppccMemberName(String tab8_cppccMemberName) {
        this.tab8_cppccMemberName = tab8_cppccMemberName;
    }

    public String getTab8_ifUnitedFrontTargetFamily() {
        return tab8_ifUnitedFrontTargetFamily;
    }

    public void setTab8_ifUnitedFrontTargetFamily(String tab8_ifUnitedFrontTargetFamily) {
        this.tab8_ifUnitedFrontTargetFamily = tab8_ifUnitedFrontTargetFamily;
    }

    public String getTab8_unitedFrontTargetName() {
        return tab8_unitedFrontTargetName;
    }

    public void setTab8_unitedFrontTargetName(String tab8_unitedFrontTargetName) {
        this.tab8_unitedFrontTargetName = tab8_unitedFrontTargetName;
    }

    public String getTab8_ifOverseasChineseFamily() {
        return tab8_ifOverseasChineseFamily;
    }

    public void setTab8_ifOverseasChineseFamily(String tab8_ifOverseasChineseFamily) {
        this.tab8_ifOverseasChineseFamily = tab8_ifOverseasChineseFamily;
    }

    public String getTab8_overseasChineseName() {
        return tab8_overseasChineseName;
    }

    public void setTab8_overseasChineseName(String tab8_overseasChineseName) {
        this.tab8_overseasChineseName = tab8_overseasChineseName;
    }

    /**
     * Same live-list behaviour as the other list getters: entries added through the result land in
     * this record.
     */
    public List<com.valdador.anzhen.main.reported.user.save.tab8_memberSpecialities> getTab8_memberSpecialities() {
        return tab8_memberSpecialities;
    }

    public void setTab8_memberSpecialities(List<com.valdador.anzhen.main.reported.user.save.tab8_memberSpecialities> tab8_memberSpecialities) {
        this.tab8_memberSpecialities = tab8_memberSpecialities;
    }

    public String getTab8_otherSituation() {
        return tab8_otherSituation;
    }

    /**
     * Every field in the class has a matching getter and setter pair, ending with this one.
     */
    public void setTab8_otherSituation(String tab8_otherSituation) {
        this.tab8_otherSituation = tab8_otherSituation;
    }
}
