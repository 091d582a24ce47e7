/*
 * Holds the reply's second tab of registration details as strings, each defaulting to "".
 * AllShopSave copies them into ShopMoreSave.
 */
package com.valdador.anzhen.main.reported.shop.save;

import java.io.Serializable;

public class tab2Shop implements Serializable {

	private String industryType = "";
	private String registerFund = "";
	private String staffAmount = "";
	/**
	 * The only field reformatted on the way to ShopMoreSave, through TimeUtil.userTimeGet.
	 */
	private String buildDate = "";
	private String registerAddress = "";

	public String getIndustryType() {
		return industryType;
	}

	public void setIndustryType(String industryType) {
		this.industryType = industryType;
	}

	public String getRegisterFund() {
		return registerFund;
	}

	public void setRegisterFund(String registerFund) {
		this.registerFund = registerFund;
	}

	public String getStaffAmount() {
		return staffAmount;
	}

	public void setStaffAmount(String staffAmount) {
		this.staffAmount = staffAmount;
	}

	public String getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}

	public String getRegisterAddress() {
		return registerAddress;
	}

	public void setRegisterAddress(String registerAddress) {
		this.registerAddress = registerAddress;
	}

}
