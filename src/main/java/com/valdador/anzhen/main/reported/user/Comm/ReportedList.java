/*
 * Serializable holder for one row of the reported lists. All five fields are strings that default
 * to empty rather than null, so callers can compare them with "" as long as no setter is given
 * null. ReportedUserLeftAdapt reads these getters, shortens the time and joins the building and
 * door numbers for display.
 */
package com.valdador.anzhen.main.reported.user.Comm;

import java.io.Serializable;

public class ReportedList implements Serializable{

	private  String housingEstateName = ""; //小区名称
	private  String createDt = ""; //时间
	private  String residentRegisterId = ""; //流程号
	private  String buildingNum = ""; //栋号
	private  String houseNum = ""; //门牌号

	public String getHousingEstateName() {
		return housingEstateName;
	}

	public void setHousingEstateName(String housingEstateName) {
		this.housingEstateName = housingEstateName;
	}

	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public String getResidentRegisterId() {
		return residentRegisterId;
	}

	public void setResidentRegisterId(String residentRegisterId) {
		this.residentRegisterId = residentRegisterId;
	}

	public String getBuildingNum() {
		return buildingNum;
	}

	public void setBuildingNum(String buildingNum) {
		this.buildingNum = buildingNum;
	}

	public String getHouseNum() {
		return houseNum;
	}

	public void setHouseNum(String houseNum) {
		this.houseNum = houseNum;
	}
}
