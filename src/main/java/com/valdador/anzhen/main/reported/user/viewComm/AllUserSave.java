/*
 * Holds the resident-registration form as eight public static section objects plus a submission
 * status, which any caller reads or replaces through the getters and setters. getUserSaveMode
 * reads those sections and builds one UserSaveMode request. It turns the Chinese option labels
 * shown in the form into upper-case codes and flattens the vehicle, volunteer, picture and family
 * lists into the request's tab item types. setHttpUserSave goes the other way: it fetches a
 * UserSetMode through HttpReportedSaveService and, on code "1000", rebuilds all eight sections
 * from tabs 1 to 8, mapping codes back to labels. The sections must be filled by initClearn, a
 * successful load or the setters before getUserSaveMode runs.
 */
package com.valdador.anzhen.main.reported.user.viewComm;

import android.app.Activity;

import com.google.gson.Gson;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;
import com.valdador.anzhen.main.reported.user.save.UserSaveMode;
import com.valdador.anzhen.main.reported.user.save.tab5_cars;
import com.valdador.anzhen.main.reported.user.save.tab5_electrocars;
import com.valdador.anzhen.main.reported.user.save.tab6_volunteers;
import com.valdador.anzhen.main.reported.user.save.tab7_pictures;
import com.valdador.anzhen.main.reported.user.save.tab8_memberSpecialities;
import com.valdador.anzhen.main.reported.user.set.UserSetMode;
import com.valdador.anzhen.main.reported.user.set.electrocars;
import com.valdador.anzhen.main.reported.user.set.memberSpecialities;
import com.valdador.anzhen.main.reported.user.set.pictures;
import com.valdador.anzhen.main.reported.user.set.tab1;
import com.valdador.anzhen.main.reported.user.set.tab2;
import com.valdador.anzhen.main.reported.user.set.tab3;
import com.valdador.anzhen.main.reported.user.set.tab4;
import com.valdador.anzhen.main.reported.user.set.tab5;
import com.valdador.anzhen.main.reported.user.set.tab6;
import com.valdador.anzhen.main.reported.user.set.tab7;
import com.valdador.anzhen.main.reported.user.set.tab8;
import com.valdador.anzhen.main.reported.user.set.volunteers;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so there is one form state for the whole process, and a caller that
 * replaces a section replaces it for every other caller too.
 */
public class AllUserSave
{

    /**
     * Each section stays null until initClearn, a successful setHttpUserSave or its setter assigns
     * it. getUserSaveMode dereferences every one of them except userInformationSave without a null
     * check.
     */
    public static UserBaseSave userBaseSave;
    public static UserDwellSave userDwellSave;
    public static UserFamilySave userFamilySave;
    public static UserHouseSave userHouseSave;
    public static UserInformationSave userInformationSave;
    public static UserMemberAllSave userMemberAllSave;
    public static UserTrafficSave userTrafficSave;
    public static UserVolunteerSave userVolunteerSave;

    //用户提交状态
    public static String registrationStatus = "WAIT_APPROVAL";

    /**
     * 初始化
     */
    public static void initClearn()
    {
        // Replaces every section with a new empty instance, discarding whatever was entered
        // before. registrationStatus is not reset here.
        userBaseSave = new UserBaseSave();
        userDwellSave = new UserDwellSave();
        userFamilySave = new UserFamilySave();
        userHouseSave = new UserHouseSave();
        userInformationSave = new UserInformationSave();
        userMemberAllSave = new UserMemberAllSave();
        userTrafficSave = new UserTrafficSave();
        userVolunteerSave = new UserVolunteerSave();
    }

    /**
     * Returns the shared submission status, which starts as WAIT_APPROVAL. Neither getUserSaveMode
     * nor setHttpUserSave reads it.
     */
    public static String getRegistrationStatus()
    {
        return registrationStatus;
    }

    /**
     * Changes the status for every caller at once because the field is static. The field is also
     * public, so it can be assigned without this setter.
     */
    public static void setRegistrationStatus(String registrationStatus)
    {
        AllUserSave.registrationStatus = registrationStatus;
    }

    public static UserBaseSave getUserBaseSave()
    {
        return userBaseSave;
    }

    /**
     * Each setter stores the given object by reference, so later edits the caller makes to that
     * object show up in the shared state. setHttpUserSave installs its rebuilt sections through
     * these setters.
     */
    public static void setUserBaseSave(UserBaseSave userBaseSave)
    {
        AllUserSave.userBaseSave = userBaseSave;
    }

    public static UserFamilySave getUserFamilySave()
    {
        return userFamilySave;
    }

    public static void setUserFamilySave(UserFamilySave userFamilySave)
    {
        AllUserSave.userFamilySave = userFamilySave;
    }

    public static UserDwellSave getUserDwellSave()
    {
        return userDwellSave;
    }

    public static void setUserDwellSave(UserDwellSave userDwellSave)
    {
        AllUserSave.userDwellSave = userDwellSave;
    }

    public static UserHouseSave getUserHouseSave()
    {
        return userHouseSave;
    }

    public static void setUserHouseSave(UserHouseSave userHouseSave)
    {
        AllUserSave.userHouseSave = userHouseSave;
    }

    public static UserInformationSave getUserInformationSave()
    {
        return userInformationSave;
    }

    public static void setUserInformationSave(UserInformationSave userInformationSave)
    {
        AllUserSave.userInformationSave = userInformationSave;
    }

    public static UserMemberAllSave getUserMemberAllSave()
    {
        return userMemberAllSave;
    }

    public static void setUserMemberAllSave(UserMemberAllSave userMemberAllSave)
    {
        AllUserSave.userMemberAllSave = userMemberAllSave;
    }

    public static UserTrafficSave getUserTrafficSave()
    {
        return userTrafficSave;
    }

    public static void setUserTrafficSave(UserTrafficSave userTrafficSave)
    {
        AllUserSave.userTrafficSave = userTrafficSave;
    }

    public static UserVolunteerSave getUserVolunteerSave()
    {
        return userVolunteerSave;
    }

    public static void setUserVolunteerSave(UserVolunteerSave userVolunteerSave)
    {
        AllUserSave.userVolunteerSave = userVolunteerSave;
    }

    /**
     * 用户填写页内容转化请求实体
     *
     * @return
     */
    public static UserSaveMode getUserSaveMode()
    {
        // Builds a new request on every call from the current sections and assigns none of the
        // static fields, so two calls on the same data give two independent requests.
        UserSaveMode userSaveMode = new UserSaveMode();
        // Gson only writes the built lists to the log below. The request itself is returned as an
        // object, not as JSON.
        Gson gson = new Gson();
        //基本信息
        userSaveMode.setTab1_buildDate(userBaseSave.getStrTime());
        // Base tab values are copied as the form holds them, with no parsing or validation. The
        // floor field feeds buildingNum and the building field feeds buildingAmount.
        userSaveMode.setTab1_buildingAmount(userBaseSave.getStrBuilding());
        userSaveMode.setTab1_buildingNum(userBaseSave.getStrFloor());
        userSaveMode.setTab1_placeArea(userBaseSave.getStrPlace());
        // Only the housing-estate id is sent. setHttpUserSave also restores the estate name into
        // StrPlot from the response.
        userSaveMode.setTab1_housingEstateId(userBaseSave.getStrPlotId());
        userSaveMode.setTab1_houseNum(userBaseSave.getStrDoorplate());
        userSaveMode.setTab1_bungalowAmount(userBaseSave.getStrBungalow());

        //房屋信息
        userSaveMode.setTab2_checkInDate(userHouseSave.getStrTime());
        userSaveMode.setTab2_hallAmount(userHouseSave.getStrConstitute1());
        userSaveMode.setTab2_houseArea(userHouseSave.getStrArea());
        // Maps the nature label to its code. A switch on a null String throws
        // NullPointerException, so the nature must be set. A label matching none of the three
        // cases leaves houseNature unassigned by this method.
        switch (userHouseSave.getStrNature())
        {
            case "宅基地":
                userSaveMode.setTab2_houseNature("HOMESTEAD");
                break;
            case "安置房":
                userSaveMode.setTab2_houseNature("SETTLEMENT_BUILDING");
                break;
            case "商品房":
                userSaveMode.setTab2_houseNature("COMMERCIAL_HOUSING");
                break;
        }
        // Uses the same pattern for usage, with four labels. setHttpUserSave holds the exact
        // reverse table, so a new option needs a case in both switches to survive a load.
        switch (userHouseSave.getStrCondition())
        {
            case "自住":
                userSaveMode.setTab2_houseUsage("SELF_OCCUPATION");
                break;
            case "租赁":
                userSaveMode.setTab2_houseUsage("LEASE");
                break;
            case "空闲":
                userSaveMode.setTab2_houseUsage("FREE");
                break;
            case "转卖":
                userSaveMode.setTab2_houseUsage("RESALE");
                break;
        }
        // StrConstitute1, 2 and 3 carry the hall, room and toilet counts in that order, matching
        // how setHttpUserSave fills them back from hallAmount, roomAmount and toiletAmount.
        userSaveMode.setTab2_roomAmount(userHouseSave.getStrConstitute2());
        userSaveMode.setTab2_toiletAmount(userHouseSave.getStrConstitute3());

        //居住人信息
        userSaveMode.setTab3_householderCensusRegister(userDwellSave.getStrUserAddress());
        // Owner fields (StrName, StrAddress) and householder fields (StrUserName, StrUserAddress)
        // are kept apart on both the send and the load path. Swapping them would send the owner's
        // data as the householder's.
        userSaveMode.setTab3_householderName(userDwellSave.getStrUserName());
        userSaveMode.setTab3_livingNum(userDwellSave.getStrNum());
        userSaveMode.setTab3_ownerCensusRegister(userDwellSave.getStrAddress());
        userSaveMode.setTab3_ownerName(userDwellSave.getStrName());

        // The member list is passed as returned by getUserMemberSaveList, with no per-item
        // conversion here. setHttpUserSave stores tab4's residentMembers back the same way.
        userSaveMode.setTab4_residentMembers(userMemberAllSave.getUserMemberSaveList());

        //交通工具
        List<tab5_electrocars> tab5_electrocarList = new ArrayList<>();
        // Motorbikes reuse the tab5_electrocars item type, which carries only vehicleNum. Cars use
        // tab5_cars, which also carries carType.
        List<tab5_electrocars> tab5_motorbikeList = new ArrayList<>();
        List<tab5_cars> tab5_carList = new ArrayList<>();
        // Each list is walked only when MyUtils.List_empty accepts it; otherwise the matching
        // request list is sent empty, not null. Bicycle entries fill the electrocars list, and
        // setHttpUserSave reads electrocars back into the bicycle list.
        if (MyUtils.List_empty(userTrafficSave.getCarCommListBicycle()))
        {
            for (int i = 0; i < userTrafficSave.getCarCommListBicycle().size(); i++)
            {
                tab5_electrocars tab5_electrocarItem = new tab5_electrocars();
                tab5_electrocarItem.setVehicleNum(userTrafficSave.getCarCommListBicycle().get(i).getName());
                tab5_electrocarList.add(tab5_electrocarItem);
            }
        }
        // Each motorbike entry's name becomes one plate number, keeping the entries' order.
        if (MyUtils.List_empty(userTrafficSave.getCarCommListMoto()))
        {
            for (int i = 0; i < userTrafficSave.getCarCommListMoto().size(); i++)
            {
                tab5_electrocars tab5_electrocarItem = new tab5_electrocars();
                tab5_electrocarItem.setVehicleNum(userTrafficSave.getCarCommListMoto().get(i).getName());
                tab5_motorbikeList.add(tab5_electrocarItem);
            }
        }
        if (MyUtils.List_empty(userTrafficSave.getCarCommListListCar()))
        {
            for (int i = 0; i < userTrafficSave.getCarCommListListCar().size(); i++)
            {
                tab5_cars tab5CarItem = new tab5_cars();
                // Sends the plate as the number type, one space, then the number. For example,
                // type "A" and number "12345" give "A 12345". An empty type gives " 12345", which
                // setHttpUserSave splits back into an empty type and "12345". A number that itself
                // holds a space, such as "12 34", comes back as only "34", because the load splits
                // after the last space.
                tab5CarItem.setVehicleNum(userTrafficSave.getCarCommListListCar().get(i).getNumberType() + " "
                        + userTrafficSave.getCarCommListListCar().get(i).getNumber());
                // Car types are sent as codes (PERSONAL_CAR, OPERATIONS_CAR, COMPANY_CAR), the
                // same codes setHttpUserSave maps back to the labels.
                if (MyUtils.List_empty(userTrafficSave.getCarCommListListCar().get(i).getType()))
                {
                    // When MyUtils.List_empty does not accept the type list, this loop is skipped
                    // and the item is sent with carType never set by this method.
                    for (int j = 0; j < userTrafficSave.getCarCommListListCar().get(i).getType().size(); j++)
                    {
                        LogUtil.LogError("type", userTrafficSave.getCarCommListListCar().get(i).getType().get(j));
                        // The first selected type sets carType and each later one appends
                        // ",code". For example, ["私家车", "公司车辆"] becomes "PERSONAL_CAR,COMPANY_CAR". A
                        // label that matches no case adds nothing to the joined text.
                        if (j == 0)
                        {
                            // Starting the text with the first label keeps a leading comma out of
                            // the joined value.
                            switch (userTrafficSave.getCarCommListListCar().get(i).getType().get(j))
                            {
                                case "私家车":
                                    tab5CarItem.setCarType("PERSONAL_CAR");
                                    break;
                                case "运营车辆":
                                    tab5CarItem.setCarType("OPERATIONS_CAR");
                                    break;
                                case "公司车辆":
                                    tab5CarItem.setCarType("COMPANY_CAR");
                                    break;
                            }
                        }
                        else
                        {
                            switch (userTrafficSave.getCarCommListListCar().get(i).getType().get(j))
                            {
                                case "私家车":
                                    tab5CarItem.setCarType(tab5CarItem.getCarType() + ",PERSONAL_CAR");
                                    break;
                                case "运营车辆":
                                    tab5CarItem.setCarType(tab5CarItem.getCarType() + ",OPERATIONS_CAR");
                                    break;
                                case "公司车辆":
                                    tab5CarItem.setCarType(tab5CarItem.getCarType() + ",COMPANY_CAR");
                                    break;
                            }
                        }
                    }
                }
                // Every car is added even when it has no type, so the request keeps one tab5_cars
                // item per car entry, in form order.
                tab5_carList.add(tab5CarItem);
            }
        }
        // bikeNum comes from the traffic section's getNum and is separate from the bicycle list
        // built above. setHttpUserSave restores it with setNum.
        userSaveMode.setTab5_bikeNum(userTrafficSave.getNum());
        userSaveMode.setTab5_electrocars(tab5_electrocarList);
        userSaveMode.setTab5_cars(tab5_carList);
        userSaveMode.setTab5_motorbikes(tab5_motorbikeList);
        // These calls only log the built lists as JSON. The request is the same without them.
        LogUtil.LogError("tab5_electrocarList", gson.toJson(tab5_electrocarList));
        LogUtil.LogError("tab5_carList", gson.toJson(tab5_carList));
        LogUtil.LogError("tab5_motorbikeList", gson.toJson(tab5_motorbikeList));

        //志愿者
        List<tab6_volunteers> tab6_volunteerList = new ArrayList<>();
        // Each volunteer entry becomes one tab6_volunteers item. The name stays the name, the
        // content becomes the service item, and the time label is mapped to a code.
        if (MyUtils.List_empty(userVolunteerSave.getAddInfoList()))
        {
            for (int i = 0; i < userVolunteerSave.getAddInfoList().size(); i++)
            {
                tab6_volunteers tab6_volunteersItem = new tab6_volunteers();
                tab6_volunteersItem.setName(userVolunteerSave.getAddInfoList().get(i).getName());
                tab6_volunteersItem.setServiceItem(userVolunteerSave.getAddInfoList().get(i).getContent());
                // A time label outside the four cases leaves serviceTime unset on that item. A
                // null label throws NullPointerException from the String switch.
                switch (userVolunteerSave.getAddInfoList().get(i).getTimeTpye())
                {
                    case "非工作日":
                        tab6_volunteersItem.setServiceTime("NONWORKDAYS");
                        break;
                    case "工作日":
                        tab6_volunteersItem.setServiceTime("WORKDAY");
                        break;
                    case "白天":
                        tab6_volunteersItem.setServiceTime("DAYTIME");
                        break;
                    case "晚上":
                        tab6_volunteersItem.setServiceTime("NIGHT");
                        break;
                }
                tab6_volunteerList.add(tab6_volunteersItem);
            }
        }
        // The send path converts the military and volunteer choices with
        // StringUtil.getIsMaxSelectString. The load path converts the response fields with
        // getIsMinSelectString.
        userSaveMode.setTab6_ifServeInTheArmy(StringUtil.getIsMaxSelectString(userVolunteerSave.getMilitary()));
        userSaveMode.setTab6_ifVolunteer(StringUtil.getIsMaxSelectString(userVolunteerSave.getVolunteer()));
        userSaveMode.setTab6_volunteers(tab6_volunteerList);
        LogUtil.LogError("tab6_volunteerList", gson.toJson(tab6_volunteerList));

        //个人信息
        List<tab7_pictures> tab7_pictureList = new ArrayList<>();
        List<String> tab7_Str = new ArrayList<>();
        // userInformationSave is the only section checked for null. When it is null, the picture
        // and text lists are sent empty instead of failing.
        if (userInformationSave != null)
        {
            if (MyUtils.List_empty(userInformationSave.getReflectPicturesList()))
            {
                for (int i = 0; i < userInformationSave.getReflectPicturesList().size(); i++)
                {
                    tab7_pictures tab7_pictureItem = new tab7_pictures();
                    // File content, name, type and sort number are copied one to one from each
                    // ReflectPictures entry. Nothing is re-sorted here, so sortNum keeps whatever
                    // value the form assigned.
                    tab7_pictureItem.setFile(userInformationSave.getReflectPicturesList().get(i).getFile());
                    tab7_pictureItem.setFileName(userInformationSave.getReflectPicturesList().get(i).getFileName());
                    tab7_pictureItem.setFileType(userInformationSave.getReflectPicturesList().get(i).getFileType());
                    tab7_pictureItem.setSortNum(userInformationSave.getReflectPicturesList().get(i).getSortNum());
                    tab7_pictureList.add(tab7_pictureItem);
                }
            }
            // The strings are appended into a new list, so the request's tab7_str is a different
            // list object from the section's own list.
            if (MyUtils.List_empty(userInformationSave.getStringList()))
            {
                tab7_Str.addAll(userInformationSave.getStringList());
            }
        }
        userSaveMode.setTab7_pictures(tab7_pictureList);
        userSaveMode.setTab7_str(tab7_Str);
        LogUtil.LogError("tab7_pictureList", gson.toJson(tab7_pictureList));

        //家庭信息
        List<tab8_memberSpecialities> tab8_memberSpecialitieList = new ArrayList<>();
        // Family specialities are stored as CarComm entries. The name becomes the member name and
        // the content becomes the habit, the same pairing setHttpUserSave reverses.
        if (MyUtils.List_empty(userFamilySave.getCarCommList()))
        {
            for (int i = 0; i < userFamilySave.getCarCommList().size(); i++)
            {
                tab8_memberSpecialities tab8_memberSpecialitieItem = new tab8_memberSpecialities();
                tab8_memberSpecialitieItem.setName(userFamilySave.getCarCommList().get(i).getName());
                tab8_memberSpecialitieItem.setHabit(userFamilySave.getCarCommList().get(i).getContent());
                tab8_memberSpecialitieList.add(tab8_memberSpecialitieItem);
            }
        }
        userSaveMode.setTab8_memberSpecialities(tab8_memberSpecialitieList);
        // otherSituation is sent as free text, taken straight from the family section.
        userSaveMode.setTab8_otherSituation(userFamilySave.getOtherContent());
        LogUtil.LogError("tab8_memberSpecialitieList", gson.toJson(tab8_memberSpecialitieList));

        // Each selected member type sets its flag to "TRUE" and fills the related name. Types not
        // in the list leave their flag unassigned by this method rather than set to a false value.
        if (MyUtils.List_empty(userFamilySave.getFamilyMemberTypeList()))
        {
            for (int i = 0; i < userFamilySave.getFamilyMemberTypeList().size(); i++)
            {
                // If the same label appears twice, both entries set the same flag and the later
                // entry's content overwrites the name.
                switch (userFamilySave.getFamilyMemberTypeList().get(i).getType())
                {
                    case "人大代表":
                        userSaveMode.setTab8_ifNPCMemberFamily("TRUE");
                        userSaveMode.setTab8_npcMemberName(userFamilySave.getFamilyMemberTypeList().get(i)
                                .getContent());
                        break;
                    case "政协委员":
                        userSaveMode.setTab8_ifCPPCCMemberFamily("TRUE");
                        userSaveMode.setTab8_cppccMemberName(userFamilySave.getFamilyMemberTypeList().get(i)
                                .getContent());
                        break;
                    case "统战对象":
                        userSaveMode.setTab8_ifUnitedFrontTargetFamily("TRUE");
                        userSaveMode.setTab8_unitedFrontTargetName(userFamilySave.getFamilyMemberTypeList().get(i)
                                .getContent());
                        break;
                    case "侨务人员":
                        userSaveMode.setTab8_ifOverseasChineseFamily("TRUE");
                        userSaveMode.setTab8_overseasChineseName(userFamilySave.getFamilyMemberTypeList().get(i)
                                .getContent());
                        break;
                }
            }
        }

        // Family types work the same way, but only the disabled-family type carries a name. For
        // the other types, any content in the entry is not sent.
        if (MyUtils.List_empty(userFamilySave.getFamilyTypeList()))
        {
            for (int i = 0; i < userFamilySave.getFamilyTypeList().size(); i++)
            {
                switch (userFamilySave.getFamilyTypeList().get(i).getType())
                {
                    case "一般家庭":
                        userSaveMode.setTab8_ifNormalFamily("TRUE");
                        break;
                    case "低保户":
                        userSaveMode.setTab8_ifInsured("TRUE");
                        break;
                    case "低收入户":
                        userSaveMode.setTab8_ifLowIncomeFamily("TRUE");
                        break;
                    case "老年人家庭(家庭成员均在60周岁以上)":
                        userSaveMode.setTab8_ifOldPeopleFamily("TRUE");
                        break;
                    case "残疾人家庭":
                        userSaveMode.setTab8_ifDisabledFamily("TRUE");
                        userSaveMode.setTab8_disabledName(userFamilySave.getFamilyTypeList().get(i)
                                .getContent());
                        break;
                    case "失独家庭":
                        userSaveMode.setTab8_ifLossChildFamily("TRUE");
                        break;
                    case "有待业人员家庭":
                        userSaveMode.setTab8_ifJobSeekerFamily("TRUE");
                        break;
                    case "有重大突发疾病人员家庭":
                        userSaveMode.setTab8_ifMajorIllnessFamily("TRUE");
                        break;
                }
            }
        }
        // The returned request reflects only what the sections held at the moment of the call.
        return userSaveMode;
    }

    /**
     * 获取用户填写资料
     *
     * @param context
     * @param loginUserId
     * @param residentRegisterId
     */
    public static void setHttpUserSave(Activity context, String loginUserId, String residentRegisterId)
    {
        // The UserSetMode created here is replaced at once by the service result, so only the
        // response object is used below.
        UserSetMode userSetMode = new UserSetMode();
        userSetMode = HttpReportedSaveService.getUserSave(context, loginUserId, residentRegisterId);
        // Only code "1000" starts the rebuild. For any other code no section is replaced, and the
        // form keeps what it held before the call.
        if ("1000".equals(userSetMode.getCode()))
        {
            //处理数据
            UserBaseSave userBaseSaveSet = new UserBaseSave();
            // From here each tab becomes a fresh section object that is installed through its
            // setter, one tab after another. An exception partway leaves the earlier sections
            // already replaced and the later ones unchanged.
            tab1 tab1Set = userSetMode.getTab1();
            userBaseSaveSet.setStrPlotId(tab1Set.getHousingEstateId());
            userBaseSaveSet.setStrPlot(tab1Set.getHousingEstateName());
            userBaseSaveSet.setStrBuilding(tab1Set.getBuildingAmount());
            userBaseSaveSet.setStrBungalow(tab1Set.getBungalowAmount());
            userBaseSaveSet.setStrDoorplate(tab1Set.getHouseNum());
            userBaseSaveSet.setStrFloor(tab1Set.getBuildingNum());
            userBaseSaveSet.setStrPlace(tab1Set.getPlaceArea());
            // Dates in the response pass through TimeUtil.userTimeGet before they reach the form,
            // while getUserSaveMode sends StrTime without any conversion.
            userBaseSaveSet.setStrTime(TimeUtil.userTimeGet(tab1Set.getBuildDate()));
            setUserBaseSave(userBaseSaveSet);

            UserHouseSave userHouseSaveSet = new UserHouseSave();
            tab2 tab2Set = userSetMode.getTab2();
            userHouseSaveSet.setStrTime(TimeUtil.userTimeGet(tab2Set.getCheckInDate()));
            userHouseSaveSet.setStrArea(tab2Set.getHouseArea());
            userHouseSaveSet.setStrConstitute1(tab2Set.getHallAmount());
            userHouseSaveSet.setStrConstitute2(tab2Set.getRoomAmount());
            userHouseSaveSet.setStrConstitute3(tab2Set.getToiletAmount());
            // Reverses the table used when sending. An unknown code leaves StrNature unassigned on
            // the new section, and a null code throws NullPointerException.
            switch (tab2Set.getHouseNature())
            {
                case "HOMESTEAD":
                    userHouseSaveSet.setStrNature("宅基地");
                    break;
                case "SETTLEMENT_BUILDING":
                    userHouseSaveSet.setStrNature("安置房");
                    break;
                case "COMMERCIAL_HOUSING":
                    userHouseSaveSet.setStrNature("商品房");
                    break;
            }
            // Maps the four usage codes back to their labels, mirroring the usage switch in
            // getUserSaveMode.
            switch (tab2Set.getHouseUsage())
            {
                case "SELF_OCCUPATION":
                    userHouseSaveSet.setStrCondition("自住");
                    break;
                case "LEASE":
                    userHouseSaveSet.setStrCondition("租赁");
                    break;
                case "FREE":
                    userHouseSaveSet.setStrCondition("空闲");
                    break;
                case "RESALE":
                    userHouseSaveSet.setStrCondition("转卖");
                    break;
            }
            setUserHouseSave(userHouseSaveSet);

            UserDwellSave userDwellSaveSet = new UserDwellSave();
            tab3 tab3Set = userSetMode.getTab3();
            //业主信息
            userDwellSaveSet.setStrAddress(tab3Set.getOwnerCensusRegister());
            userDwellSaveSet.setStrName(tab3Set.getOwnerName());
            userDwellSaveSet.setStrNum(tab3Set.getLivingNum());
            //户主
            userDwellSaveSet.setStrUserAddress(tab3Set.getHouseholderCensusRegister());
            userDwellSaveSet.setStrUserName(tab3Set.getHouseholderName());
            setUserDwellSave(userDwellSaveSet);

            List<UserMemberSave> userMemberSaveList = new ArrayList<>();
            UserMemberAllSave userMemberAllSaveSet = new UserMemberAllSave();
            tab4 tab4Set = userSetMode.getTab4();
            // Resident members are stored as received, with no mapping between the response and
            // the form at this level.
            userMemberAllSaveSet.setUserMemberSaveList(tab4Set.getResidentMembers());
            setUserMemberAllSave(userMemberAllSaveSet);

            // The three vehicle lists start empty and are always installed, even when the response
            // has no vehicles of that kind.
            List<CarComm> carCommListBicycle = new ArrayList<CarComm>();
            List<CarComm> carCommListMoto = new ArrayList<CarComm>();
            List<CarComm> carCommListListCar = new ArrayList<CarComm>();
            List<String> stringList = new ArrayList<String>();
            UserTrafficSave userTrafficSaveSet = new UserTrafficSave();
            tab5 tab5Set = userSetMode.getTab5();
            // Electrocars from the response fill the bicycle list, matching getUserSaveMode, which
            // sends the bicycle list as electrocars.
            if (MyUtils.List_empty(tab5Set.getElectrocars()))
            {
                for (int i = 0; i < tab5Set.getElectrocars().size(); i++)
                {
                    CarComm carComm = new CarComm();
                    carComm.setName(tab5Set.getElectrocars().get(i).getVehicleNum());
                    carCommListBicycle.add(carComm);
                }
            }
            userTrafficSaveSet.setCarCommListBicycle(carCommListBicycle);
            if (MyUtils.List_empty(tab5Set.getMotorbikes()))
            {
                for (int i = 0; i < tab5Set.getMotorbikes().size(); i++)
                {
                    CarComm carComm = new CarComm();
                    carComm.setName(tab5Set.getMotorbikes().get(i).getVehicleNum());
                    carCommListMoto.add(carComm);
                }
            }
            userTrafficSaveSet.setCarCommListMoto(carCommListMoto);
            if (MyUtils.List_empty(tab5Set.getCars()))
            {
                for (int i = 0; i < tab5Set.getCars().size(); i++)
                {
                    CarComm carComm = new CarComm();
                    // The full plate text is kept as the name before it is split into the number
                    // type and number for the edit fields.
                    carComm.setName(tab5Set.getCars().get(i).getVehicleNum());
                    // Plate splitting and type parsing happen only when MyUtils.Str_empty accepts
                    // the plate text. Otherwise the car keeps just its name, and no type list is
                    // set.
                    if (MyUtils.Str_empty(tab5Set.getCars().get(i).getVehicleNum()))
                    {
                        // A new list is made for each car, so no two cars are handed the same list
                        // object.
                        stringList = new ArrayList<String>();
                        try
                        {
                            // A plate with no space makes indexOf return -1, so substring(0, -1)
                            // throws and the catch keeps the whole text as the number with an
                            // empty number type. With a space, "A 12345" gives number type "A",
                            // and the number is the text after the last space.
                            carComm.setNumberType(tab5Set.getCars().get(i).getVehicleNum().substring(0, tab5Set.getCars().get(i).getVehicleNum()
                                    .indexOf(" ")));
                            carComm.setNumber(tab5Set.getCars().get(i).getVehicleNum().substring(tab5Set.getCars().get(i).getVehicleNum().lastIndexOf(" ") + 1, tab5Set
                                    .getCars().get(i).getVehicleNum().length()));
                        }
                        catch (Exception e)
                        {
                            carComm.setNumberType("");
                            carComm.setNumber(tab5Set.getCars().get(i).getVehicleNum());
                        }
                        // carType is a comma-joined list of codes, the form getUserSaveMode
                        // writes. It is parsed only inside the plate branch, so a car whose plate
                        // fails the check above gets no types back.
                        String txt = tab5Set.getCars().get(i).getCarType();
                        String tranTxt = "";
                        // When Str_empty rejects the type text, stringList stays empty and the car
                        // is given an empty type list.
                        if (MyUtils.Str_empty(txt))
                        {
                            // Each pass cuts off the text before the first comma and keeps the
                            // rest. For "PERSONAL_CAR,COMPANY_CAR" the loop adds the PERSONAL_CAR
                            // label and leaves txt as "COMPANY_CAR" for the final switch, giving
                            // two labels in their sent order.
                            while (txt.contains(","))
                            {
                                tranTxt = txt.substring(0, txt.indexOf(","));
                                txt = txt.substring(txt.indexOf(",") + 1, txt.length());
                                // An unknown code is kept as its raw text instead of being
                                // dropped. The send side, by contrast, adds nothing for an unknown
                                // label.
                                switch (tranTxt)
                                {
                                    case "PERSONAL_CAR":
                                        stringList.add("私家车");
                                        break;
                                    case "OPERATIONS_CAR":
                                        stringList.add("运营车辆");
                                        break;
                                    case "COMPANY_CAR":
                                        stringList.add("公司车辆");
                                        break;
                                    default:
                                        stringList.add(tranTxt);
                                        break;
                                }
                            }
                            // Maps the text after the last comma, or the whole value when there
                            // was no comma, so the final code is not lost.
                            switch (txt)
                            {
                                case "PERSONAL_CAR":
                                    stringList.add("私家车");
                                    break;
                                case "OPERATIONS_CAR":
                                    stringList.add("运营车辆");
                                    break;
                                case "COMPANY_CAR":
                                    stringList.add("公司车辆");
                                    break;
                                default:
                                    stringList.add(txt);
                                    break;
                            }
                        }
                        // The type list is set only inside the plate branch, so cars skipped by
                        // the plate check get no type list from this method.
                        carComm.setType(stringList);
                    }
                    // Every car is added, whether or not its plate could be parsed, keeping the
                    // response order.
                    carCommListListCar.add(carComm);
                }
            }
            userTrafficSaveSet.setCarCommListListCar(carCommListListCar);
            // bikeNum restores the traffic section's count, the value getUserSaveMode sends from
            // getNum.
            userTrafficSaveSet.setNum(tab5Set.getBikeNum());
            setUserTrafficSave(userTrafficSaveSet);

            List<CarComm> addInfoList = new ArrayList<>();
            UserVolunteerSave userVolunteerSaveSet = new UserVolunteerSave();
            tab6 tab6Set = userSetMode.getTab6();
            // Volunteers become CarComm entries, with the name kept, the service item as content
            // and the time code mapped back to its label.
            if (MyUtils.List_empty(tab6Set.getVolunteers()))
            {
                for (int i = 0; i < tab6Set.getVolunteers().size(); i++)
                {
                    CarComm carComm = new CarComm();
                    carComm.setName(tab6Set.getVolunteers().get(i).getName());
                    carComm.setContent(tab6Set.getVolunteers().get(i).getServiceItem());
                    // Reverses the time table used when sending. An unknown code leaves the label
                    // unassigned, and a null code throws NullPointerException.
                    switch (tab6Set.getVolunteers().get(i).getServiceTime())
                    {
                        case "NONWORKDAYS":
                            carComm.setTimeTpye("非工作日");
                            break;
                        case "WORKDAY":
                            carComm.setTimeTpye("工作日");
                            break;
                        case "DAYTIME":
                            carComm.setTimeTpye("白天");
                            break;
                        case "NIGHT":
                            carComm.setTimeTpye("晚上");
                            break;
                    }
                    addInfoList.add(carComm);
                }
            }
            userVolunteerSaveSet.setAddInfoList(addInfoList);
            // Both choices go through StringUtil.getIsMinSelectString on this side, the
            // counterpart of the getIsMaxSelectString calls in getUserSaveMode.
            userVolunteerSaveSet.setMilitary(StringUtil.getIsMinSelectString(tab6Set.getServeInTheArmy()));
            userVolunteerSaveSet.setVolunteer(StringUtil.getIsMinSelectString(tab6Set.getOwnerName()));
            setUserVolunteerSave(userVolunteerSaveSet);

            List<String> stringList1 = new ArrayList<>();
            tab7 tab7Set = userSetMode.getTab7();
            UserInformationSave UserInformationSaveSet = new UserInformationSave();
            // Each picture becomes a display path made of the ImgHead address from AddressManager
            // followed by the file's path. Only this text list is restored; the ReflectPictures
            // list read by getUserSaveMode is not set by this method.
            if (MyUtils.List_empty(tab7Set.getPictures()))
            {
                stringList1 = new ArrayList<>();
                for (int i = 0; i < tab7Set.getPictures().size(); i++)
                {
                    stringList1.add(AddressManager.get("ImgHead") +
                            tab7Set.getPictures().get(i).getFilePath());
                }
                UserInformationSaveSet.setStringList(stringList1);
                setUserInformationSave(UserInformationSaveSet);
            }
            else
            {
                // When no picture list is accepted, an empty information section is still
                // installed and replaces the previous one.
                setUserInformationSave(UserInformationSaveSet);
            }

            // The family section's three lists start empty and are always installed, so a flag
            // that is not selected simply produces no entry.
            List<CheckTypeComm> familyTypeList = new ArrayList<>();
            List<CheckTypeComm> familyMemberTypeList = new ArrayList<>();
            List<CarComm> carCommList = new ArrayList<>();
            UserFamilySave userFamilySaveSet = new UserFamilySave();
            tab8 tab8Set = userSetMode.getTab8();

            //家庭类型
            if (StringUtil.getIsBSelectString(tab8Set.getIfNormalFamily()))
            {
                // Each flag that StringUtil.getIsBSelectString accepts adds one CheckTypeComm with
                // its label. The rebuilt list therefore follows this fixed order, not the order in
                // which the types were originally chosen.
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("一般家庭");
                familyTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfInsured()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("低保户");
                familyTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfLowIncomeFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("低收入户");
                familyTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfOldPeopleFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("老年人家庭(家庭成员均在60周岁以上)");
                familyTypeList.add(checkTypeComm);
            }
            // Disabled family is the only family type that also restores a name, matching the only
            // named family type on the send side.
            if (StringUtil.getIsBSelectString(tab8Set.getIfDisabledFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("残疾人家庭");
                checkTypeComm.setContent(tab8Set.getDisabledName());
                familyTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfLossChildFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("失独家庭");
                familyTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfJobSeekerFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("有待业人员家庭");
                familyTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfMajorIllnessFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("有重大突发疾病人员家庭");
                familyTypeList.add(checkTypeComm);
            }
            userFamilySaveSet.setFamilyTypeList(familyTypeList);

            //人员家庭类型
            if (StringUtil.getIsBSelectString(tab8Set.getIfNPCMemberFamily()))
            {
                // Each member type restores its name as content, which getUserSaveMode sends back
                // as the matching name field.
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("人大代表");
                checkTypeComm.setContent(tab8Set.getNpcMemberName());
                familyMemberTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfCPPCCMemberFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("政协委员");
                checkTypeComm.setContent(tab8Set.getCppccMemberName());
                familyMemberTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfUnitedFrontTargetFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("统战对象");
                checkTypeComm.setContent(tab8Set.getUnitedFrontTargetName());
                familyMemberTypeList.add(checkTypeComm);
            }
            if (StringUtil.getIsBSelectString(tab8Set.getIfOverseasChineseFamily()))
            {
                CheckTypeComm checkTypeComm = new CheckTypeComm();
                checkTypeComm.setType("侨务人员");
                checkTypeComm.setContent(tab8Set.getOverseasChineseName());
                familyMemberTypeList.add(checkTypeComm);
            }
            userFamilySaveSet.setFamilyMemberTypeList(familyMemberTypeList);

            userFamilySaveSet.setOtherContent(tab8Set.getOtherSituation());
            // Specialities map the name to the name and the habit to the content, the reverse of
            // the tab8_memberSpecialities build in getUserSaveMode.
            if (MyUtils.List_empty(tab8Set.getMemberSpecialities()))
            {
                for (int i = 0; i < tab8Set.getMemberSpecialities().size(); i++)
                {
                    CarComm carComm = new CarComm();
                    carComm.setName(tab8Set.getMemberSpecialities().get(i).getName());
                    carComm.setContent(tab8Set.getMemberSpecialities().get(i).getHabit());
                    carCommList.add(carComm);
                }
            }
            userFamilySaveSet.setCarCommList(carCommList);

            // The family section is installed last, so only after this call are all eight sections
            // replaced.
            setUserFamilySave(userFamilySaveSet);
        }

    }
}
