/*
 * Holds the reply's fourth tab: two free-text fields and the picture list, with "" and an empty
 * list as defaults. AllShopSave copies the texts into ShopOtherSave and turns each picture's file
 * path into a full address.
 */
package com.valdador.anzhen.main.reported.shop.save;

import com.valdador.anzhen.main.reported.user.set.pictures;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tab4Shop implements Serializable {
	private String companyServiceRequirement = "";
	private String publicServiceIntention = "";
	/**
	 * Starts as an empty list rather than null. AllShopSave reads it only through getPictures, and
	 * only prefixes and copies each entry's filePath.
	 */
	private List<pictures> pictures = new ArrayList<pictures>();

	public String getCompanyServiceRequirement() {
		return companyServiceRequirement;
	}

	public void setCompanyServiceRequirement(String companyServiceRequirement) {
		this.companyServiceRequirement = companyServiceRequirement;
	}

	public String getPublicServiceIntention() {
		return publicServiceIntention;
	}

	public void setPublicServiceIntention(String publicServiceIntention) {
		this.publicServiceIntention = publicServiceIntention;
	}

	public List<pictures> getPictures() {
		return pictures;
	}

	public void setPictures(List<pictures> pictures) {
		this.pictures = pictures;
	}

}
