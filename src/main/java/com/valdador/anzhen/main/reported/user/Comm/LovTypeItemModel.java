/*
 * One entry of a value list, made of an id and a name. MemberSaveModel stores such ids, as in its
 * socialSecurityId field.
 */
package com.valdador.anzhen.main.reported.user.Comm;

import java.io.Serializable;

/**
 * 值列表中的一项。
 */
public class LovTypeItemModel implements Serializable {

    private String lovId = ""; //值id
    private String lovName = ""; //值名称

    public String getLovId() {
        return lovId;
    }

    public void setLovId(String lovId) {
        this.lovId = lovId;
    }

    public String getLovName() {
        return lovName;
    }

    public void setLovName(String lovName) {
        this.lovName = lovName;
    }

}
