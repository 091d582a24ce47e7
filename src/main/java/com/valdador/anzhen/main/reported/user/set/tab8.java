/*
 * Describes the household's special circumstances as a set of string flags, several paired with a
 * string naming the person concerned, plus free text for other situations and a list of
 * memberSpecialities entries. Every field starts empty or as an empty list, and each getter and
 * setter reads or writes exactly one field with no checking. Flags and their name fields are
 * independent: setting a flag neither clears nor requires its name. The class enforces no
 * combination of flags, so keeping them consistent falls to whoever fills the object.
 */
package com.valdador.anzhen.main.reported.user.set;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tab8 implements Serializable {
    /**
     * Flags are strings rather than booleans and are never interpreted here; an unset flag reads
     * as "", and since this class accepts any text the allowed values have to be agreed on outside
     * it.
     */
    private String ifNormalFamily = "";
    private String ifInsured = "";//参保

    private String ifLowIncomeFamily = "";
    private String ifOldPeopleFamily = "";
    /**
     * This flag pairs with disabledName below; because the two setters are independent, a name
     * stays in place after the flag changes and must be cleared explicitly if it no longer
     * applies.
     */
    private String ifDisabledFamily = "";
    private String disabledName = "";
    private String ifLossChildFamily = "";
    private String ifJobSeekerFamily = "";
    private String ifMajorIllnessFamily = "";
    /**
     * Same flag-and-name pattern as the disability pair, repeated for the CPPCC, united front and
     * overseas Chinese entries that follow; each name is a single string, so several people in one
     * category have to share that one text value.
     */
    private String ifNPCMemberFamily = "";
    private String npcMemberName = "";

    private String ifCPPCCMemberFamily = "";
    private String cppccMemberName = "";
    private String ifUnitedFrontTargetFamily = "";
    private String unitedFrontTargetName = "";
    private String ifOverseasChineseFamily = "";
    private String overseasChineseName = "";

    /**
     * Free-form text for anything the flags above do not cover; no length limit or format is
     * applied.
     */
    private String otherSituation = "";

    /**
     * Starts as an empty list and is returned by reference from getMemberSpecialities, so entries
     * can be added without calling the setter; the setter replaces the list and accepts null,
     * after which the getter returns null.
     */
    private List<memberSpecialities> memberSpecialities = new ArrayList<com.valdador.anzhen.main.reported.user.set.memberSpecialities>();

    public String getIfNormalFamily() {
        return ifNormalFamily;
    }

    public void setIfNormalFamily(String ifNormalFamily) {
        this.ifNormalFamily = ifNormalFamily;
    }

    public String getIfInsured() {
        return ifInsured;
    }

    public void setIfInsured(String ifInsured) {
        this.ifInsured = ifInsured;
    }

    public String getIfLowIncomeFamily() {
        return ifLowIncomeFamily;
    }

    public void setIfLowIncomeFamily(String ifLowIncomeFamily) {
        this.ifLowIncomeFamily = ifLowIncomeFamily;
    }

    public String getIfOldPeopleFamily() {
        return ifOldPeopleFamily;
    }

    public void setIfOldPeopleFamily(String ifOldPeopleFamily) {
        this.ifOldPeopleFamily = ifOldPeopleFamily;
    }

    public String getIfDisabledFamily() {
        return ifDisabledFamily;
    }

    public void setIfDisabledFamily(String ifDisabledFamily) {
        this.ifDisabledFamily = ifDisabledFamily;
    }

    public String getDisabledName() {
        return disabledName;
    }

    public void setDisabledName(String disabledName) {
        this.disabledName = disabledName;
    }

    public String getIfLossChildFamily() {
        return ifLossChildFamily;
    }

    public void setIfLossChildFamily(String ifLossChildFamily) {
        this.ifLossChildFamily = ifLossChildFamily;
    }

    public String getIfJobSeekerFamily() {
        return ifJobSeekerFamily;
    }

    public void setIfJobSeekerFamily(String ifJobSeekerFamily) {
        this.ifJobSeekerFamily = ifJobSeekerFamily;
    }

    public String getIfMajorIllnessFamily() {
        return ifMajorIllnessFamily;
    }

    public void setIfMajorIllnessFamily(String ifMajorIllnessFamily) {
        this.ifMajorIllnessFamily = ifMajorIllnessFamily;
    }

    public String getIfNPCMemberFamily() {
        return ifNPCMemberFamily;
    }

    public void setIfNPCMemberFamily(String ifNPCMemberFamily) {
        this.ifNPCMemberFamily = ifNPCMemberFamily;
    }

    public String getNpcMemberName() {
        return npcMemberName;
    }

    public void setNpcMemberName(String npcMemberName) {
        this.npcMemberName = npcMemberName;
    }

    public String getIfCPPCCMemberFamily() {
        return ifCPPCCMemberFamily;
    }

    public void setIfCPPCCMemberFamily(String ifCPPCCMemberFamily) {
        this.ifCPPCCMemberFamily = ifCPPCCMemberFamily;
    }

    public String getCppccMemberName() {
        return cppccMemberName;
    }

    public void setCppccMemberName(String cppccMemberName) {
        this.cppccMemberName = cppccMemberName;
    }

    public String getIfUnitedFrontTargetFamily() {
        return ifUnitedFrontTargetFamily;
    }

    public void setIfUnitedFrontTargetFamily(String ifUnitedFrontTargetFamily) {
        this.ifUnitedFrontTargetFamily = ifUnitedFrontTargetFamily;
    }

    public String getUnitedFrontTargetName() {
        return unitedFrontTargetName;
    }

    public void setUnitedFrontTargetName(String unitedFrontTargetName) {
        this.unitedFrontTargetName = unitedFrontTargetName;
    }

    public String getIfOverseasChineseFamily() {
        return ifOverseasChineseFamily;
    }

    public void setIfOverseasChineseFamily(String ifOverseasChineseFamily) {
        this.ifOverseasChineseFamily = ifOverseasChineseFamily;
    }

    public String getOverseasChineseName() {
        return overseasChineseName;
    }

    public void setOverseasChineseName(String overseasChineseName) {
        this.overseasChineseName = overseasChineseName;
    }

    public String getOtherSituation() {
        return otherSituation;
    }

    public void setOtherSituation(String otherSituation) {
        this.otherSituation = otherSituation;
    }

    public List<com.valdador.anzhen.main.reported.user.set.memberSpecialities> getMemberSpecialities() {
        return memberSpecialities;
    }

    public void setMemberSpecialities(List<com.valdador.anzhen.main.reported.user.set.memberSpecialities> memberSpecialities) {
        this.memberSpecialities = memberSpecialities;
    }
}
