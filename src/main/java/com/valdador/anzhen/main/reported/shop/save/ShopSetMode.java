/*
 * Holds one server reply for a merchant lookup: a status code, a description, a token, and four
 * tab objects with the merchant's fields. Every field starts as "" or a new empty tab, so getters
 * return null only if a setter stored null. AllShopSave reads the code, token and description,
 * then copies the four tabs into its display holders.
 */
package com.valdador.anzhen.main.reported.shop.save;

import java.io.Serializable;

public class ShopSetMode implements Serializable {
	/**
	 * AllShopSave compares this against "1000" to decide whether to replace its holders. The ""
	 * default never matches.
	 */
	private String code = "";
	private String desc = "";
	private String token = "";
	private String residentRegisterId = "";
	private String registrationStatus = "";
	private String createDt = "";

	/**
	 * The tabs start non-null, so AllShopSave can call their getters without null checks even when
	 * the reply carried no tab data.
	 */
	private tab1Shop tab1 = new tab1Shop();
	private tab2Shop tab2 = new tab2Shop();
	private tab3Shop tab3 = new tab3Shop();
	private tab4Shop tab4 = new tab4Shop();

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

	public String getResidentRegisterId() {
		return residentRegisterId;
	}

	public void setResidentRegisterId(String residentRegisterId) {
		this.residentRegisterId = residentRegisterId;
	}

	public String getRegistrationStatus() {
		return registrationStatus;
	}

	public void setRegistrationStatus(String registrationStatus) {
		this.registrationStatus = registrationStatus;
	}

	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}

	public tab1Shop getTab1() {
		return tab1;
	}

	public void setTab1(tab1Shop tab1) {
		this.tab1 = tab1;
	}

	public tab2Shop getTab2() {
		return tab2;
	}

	public void setTab2(tab2Shop tab2) {
		this.tab2 = tab2;
	}

	public tab3Shop getTab3() {
		return tab3;
	}

	public void setTab3(tab3Shop tab3) {
		this.tab3 = tab3;
	}

	public tab4Shop getTab4() {
		return tab4;
	}

	public void setTab4(tab4Shop tab4) {
		this.tab4 = tab4;
	}

}
