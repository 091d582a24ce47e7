/*
 * Serializable pair of an estate id and its display name, both defaulting to the empty string,
 * with plain getters and setters and no validation or formatting.
 */
package com.valdador.anzhen.main.reported.user.Comm;

import java.io.Serializable;

public class ReportedPlot implements Serializable{

	private String housingEstateId = ""; //小区id
	private String housingEstateName = ""; // 小区名称

	public String getHousingEstateId() {
		return housingEstateId;
	}

	public void setHousingEstateId(String housingEstateId) {
		this.housingEstateId = housingEstateId;
	}

	public String getHousingEstateName() {
		return housingEstateName;
	}

	public void setHousingEstateName(String housingEstateName) {
		this.housingEstateName = housingEstateName;
	}
}
