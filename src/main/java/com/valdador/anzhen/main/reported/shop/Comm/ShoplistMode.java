/*
 * Merchant register list reply with a code, a token and Shoplist items, read only through getters.
 */
package com.valdador.anzhen.main.reported.shop.Comm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商户登记列表返回 (merchantRegisterList)
 */
public class ShoplistMode implements Serializable {

	private String code = "";
	private String token = "";
	/**
	 * Starts as an empty list rather than null.
	 */
	private List<Shoplist> list = new ArrayList<Shoplist>();

	public String getCode() {
		return code;
	}

	public String getToken() {
		return token;
	}

	public List<Shoplist> getList() {
		return list;
	}
}
