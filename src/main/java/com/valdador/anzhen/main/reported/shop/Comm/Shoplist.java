/*
 * Serializable data holder for one merchant registration entry: an id, a creation value and a
 * merchant name. All three are strings that start out empty, and both list adapters read the name
 * and the creation value to fill their rows.
 */
package com.valdador.anzhen.main.reported.shop.Comm;

import java.io.Serializable;

public class Shoplist implements Serializable {

	private String merchantRegisterId ="";
	private String createDt ="";
	private String merchantName="";
	/**
	 * 商家申报登记信息id
	 * @return
	 */
	public String getMerchantRegisterId() {
		return merchantRegisterId;
	}

	public void setMerchantRegisterId(String merchantRegisterId) {
		this.merchantRegisterId = merchantRegisterId;
	}
	/**
	 * 创建时间
	 * @return
	 */
	public String getCreateDt() {
		return createDt;
	}

	public void setCreateDt(String createDt) {
		this.createDt = createDt;
	}
	/**
	 * 商家名称
	 * @return
	 */
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	
	
}
