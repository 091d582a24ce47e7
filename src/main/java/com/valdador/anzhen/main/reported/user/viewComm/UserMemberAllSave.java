package com.valdador.anzhen.main.reported.user.viewComm;

import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The list starts empty. The setter keeps the caller's list itself, so later edits to it show
 * here.
 */
public class UserMemberAllSave implements Serializable {
    List<MemberSaveModel> userMemberSaveList = new ArrayList<>();

    public List<MemberSaveModel> getUserMemberSaveList() {
        return userMemberSaveList;
    }

    public void setUserMemberSaveList(List<MemberSaveModel> userMemberSaveList) {
        this.userMemberSaveList = userMemberSaveList;
    }
}
