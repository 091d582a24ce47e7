/*
 * Holds the merchant's basic fields from the reply's first tab, each defaulting to "". AllShopSave
 * copies the name, legal person, phone and address straight into ShopBaseSave, and turns the type
 * code into a display label.
 */
package com.valdador.anzhen.main.reported.shop.save;

import java.io.Serializable;

/*
 * 商户
 */
public class tab1Shop implements Serializable {
	private String merchantName = "";
	private String legalPersonName = "";
	/**
	 * Matched exactly against six codes in AllShopSave. Any other value, including "", yields no
	 * type entry.
	 */
	private String merchantType = "";
	/**
	 * Read only when merchantType is "OTHER", where it becomes the type entry's content.
	 */
	private String merchantTypeRemark = "";
	private String merchantAddress = "";
	private String linkTel = "";

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getLegalPersonName() {
		return legalPersonName;
	}

	public void setLegalPersonName(String legalPersonName) {
		this.legalPersonName = legalPersonName;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public String getMerchantTypeRemark() {
		return merchantTypeRemark;
	}

	public void setMerchantTypeRemark(String merchantTypeRemark) {
		this.merchantTypeRemark = merchantTypeRemark;
	}

	public String getMerchantAddress() {
		return merchantAddress;
	}

	public void setMerchantAddress(String merchantAddress) {
		this.merchantAddress = merchantAddress;
	}

	public String getLinkTel() {
		return linkTel;
	}

	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

}
