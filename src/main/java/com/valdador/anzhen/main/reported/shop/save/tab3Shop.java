/*
 * Holds the reply's third tab: the business scope, a status code, and a remark, each defaulting to
 * "". AllShopSave copies the scope and maps the status code to a display label.
 */
package com.valdador.anzhen.main.reported.shop.save;

import java.io.Serializable;

/*
 * 经营
 */
public class tab3Shop implements Serializable {

	private String manageScope = "";
	/**
	 * Matched against six codes in AllShopSave. An unmatched value gives an empty status list.
	 */
	private String manageStatus = "";
	private String manageStatusRemark = "";

	public String getManageScope() {
		return manageScope;
	}

	public void setManageScope(String manageScope) {
		this.manageScope = manageScope;
	}

	public String getManageStatus() {
		return manageStatus;
	}

	public void setManageStatus(String manageStatus) {
		this.manageStatus = manageStatus;
	}

	public String getManageStatusRemark() {
		return manageStatusRemark;
	}

	public void setManageStatusRemark(String manageStatusRemark) {
		this.manageStatusRemark = manageStatusRemark;
	}

}
