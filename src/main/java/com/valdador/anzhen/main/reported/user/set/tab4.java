/*
 * Wraps the list of household member entries for the record: the list starts empty and non-null,
 * the getter returns the stored list itself so callers can add members in place, and the setter
 * replaces it wholesale, null included.
 */
package com.valdador.anzhen.main.reported.user.set;

import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tab4 implements Serializable {

    private List<com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel> residentMembers = new ArrayList<com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel>();

    public List<MemberSaveModel> getResidentMembers() {
        return residentMembers;
    }

    public void setResidentMembers(List<MemberSaveModel> residentMembers) {
        this.residentMembers = residentMembers;
    }
}
