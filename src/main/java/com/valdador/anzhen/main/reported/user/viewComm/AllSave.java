package com.valdador.anzhen.main.reported.user.viewComm;

import android.content.Context;

import com.valdador.anzhen.other.SPUtils;

public class AllSave {
    /**
     * Overwrites each section's stored object with a fresh one whose fields hold their empty
     * defaults, which clears any saved draft. Each string is that section's storage key, so
     * renaming one leaves the object under the old key in place.
     */
    public static void allSave(Context mContext) {
        UserBaseSave userBaseSave = new UserBaseSave();
        SPUtils.saveObject(mContext, "userBaseSave", userBaseSave);
        UserDwellSave userDwellSave = new UserDwellSave();
        SPUtils.saveObject(mContext, "userDwellSave", userDwellSave);
        UserFamilySave userFamilySave = new UserFamilySave();
        SPUtils.saveObject(mContext, "userFamilySave", userFamilySave);
        UserHouseSave userHouseSave = new UserHouseSave();
        SPUtils.saveObject(mContext, "userHouseSave", userHouseSave);
        UserInformationSave userInformationSave = new UserInformationSave();
        SPUtils.saveObject(mContext, "userInformationSave", userInformationSave);
        UserMemberAllSave userMemberAllSave = new UserMemberAllSave();
        SPUtils.saveObject(mContext, "userMemberAllSave", userMemberAllSave);
        UserTrafficSave userTrafficSave = new UserTrafficSave();
        SPUtils.saveObject(mContext, "userTrafficSave", userTrafficSave);
        UserVolunteerSave userVolunteerSave = new UserVolunteerSave();
        SPUtils.saveObject(mContext, "userVolunteerSave", userVolunteerSave);
    }
}
