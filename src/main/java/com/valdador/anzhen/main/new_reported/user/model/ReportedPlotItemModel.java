/*
 * Holds one housing estate entry as an id and a name, both empty strings by default. Because it is
 * Serializable, it can be put whole into a Bundle or an Intent extra.
 */
package com.valdador.anzhen.main.new_reported.user.model;

import java.io.Serializable;

public class ReportedPlotItemModel implements Serializable {//小区列表

    private String housingEstateId="";

    private String housingEstateName="";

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
