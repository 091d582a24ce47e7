/*
 * Sends resident and shop registration forms to a SOAP web service and reads saved registrations
 * back. Each of the four static methods builds a SoapObject for one remote operation, wraps it in
 * a .NET-style envelope with a header from LoginUtil.addHead, and calls an endpoint made from
 * AddressManager's "host" plus a path key. The response text is parsed as JSON by JsonUtils into a
 * model that the method returns. The save methods read form data from the shared static holders
 * AllUserSave and AllShopSave, so those must be filled first. Each network call blocks the calling
 * thread, with a loading dialog shown around it.
 */
package com.valdador.anzhen.http;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.valdador.anzhen.loading.DialogLoading;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.main.reported.shop.save.ShopSetMode;
import com.valdador.anzhen.main.reported.user.save.UserSaveMode;
import com.valdador.anzhen.main.reported.user.set.UserSetMode;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.CheckTypeComm;
import com.valdador.anzhen.other.JsonUtils;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.LoginUtil;
import com.valdador.anzhen.util.MyUtils;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every service method is static and called through the class, so the instance kept here holds no
 * state of its own.
 */
public class HttpReportedSaveService {

    /**
     * Set lazily by getInstance and kept for the life of the process.
     */
    private static HttpReportedSaveService manager;

    /**
     * Builds the instance on the first call; every later call returns that same object.
     */
    public static HttpReportedSaveService getInstance() {
        if (manager == null)
            manager = new HttpReportedSaveService();
        return manager;
    }

    //进入报到之后保存的数据
    public static DefaultMode saveUserReported(Activity mContext, String loginUserId, String residentRegisterId, String registrationStatus) {
        // One Gson instance turns each list field (members, vehicles, volunteers, pictures,
        // specialities) into a JSON string, because the service takes each list as a single string
        // property.
        Gson gson = new Gson();
        // Returned unchanged, holding only a locally set code, when validation fails; also
        // returned unchanged when no response body arrives or the server sends a fault.
        DefaultMode defaultMode = new DefaultMode();
        Log.e("registrationStatus", registrationStatus);

        // Form values come from the shared AllUserSave holder filled by the form tabs; this method
        // only reads it and leaves it as it is.
        UserSaveMode userSaveMode = AllUserSave.getUserSaveMode();
        // Checks run in a fixed order: estate id, house usage, building number, house number. The
        // first empty one sets the code and stops the request. Example: estate id set, usage empty
        // and building number empty gives "8888", not "6666". Only an empty string fails a check;
        // a null value passes, because "".equals(null) is false.
        if (!"".equals(userSaveMode.getTab1_housingEstateId())) {
            if (!"".equals(userSaveMode.getTab2_houseUsage())) {
                if (!"".equals(userSaveMode.getTab1_buildingNum())) {
                    if (!"".equals(userSaveMode.getTab1_houseNum())) {
                        // The dialog starts only after every check passes, so the validation
                        // branches never show it.
                        DialogLoading.StartLodingDialog(mContext);
                        // The remote operation is saveResidentRegister, in the namespace that
                        // AddressManager resolves.
                        SoapObject rpc = new SoapObject(AddressManager.get("namespace"), "saveResidentRegister");
                        rpc.addProperty("loginUserId", loginUserId);
                        rpc.addProperty("residentRegisterId", residentRegisterId);
                        rpc.addProperty("registrationStatus", registrationStatus);
                        rpc.addProperty("tab1_housingEstateId", userSaveMode.getTab1_housingEstateId());
                        rpc.addProperty("tab1_buildingNum", userSaveMode.getTab1_buildingNum());
                        rpc.addProperty("tab1_houseNum", userSaveMode.getTab1_houseNum());
                        rpc.addProperty("tab1_bungalowAmount", userSaveMode.getTab1_bungalowAmount());
                        rpc.addProperty("tab1_buildingAmount", userSaveMode.getTab1_buildingAmount());
                        rpc.addProperty("tab1_placeArea", userSaveMode.getTab1_placeArea());
                        // Date fields go through TimeUtil.userTimeSend before sending; the same
                        // happens for the check-in date below.
                        rpc.addProperty("tab1_buildDate", TimeUtil.userTimeSend(userSaveMode.getTab1_buildDate()));
                        rpc.addProperty("tab2_houseArea", userSaveMode.getTab2_houseArea());
                        rpc.addProperty("tab2_houseNature", userSaveMode.getTab2_houseNature());
                        rpc.addProperty("tab2_hallAmount", userSaveMode.getTab2_hallAmount());
                        rpc.addProperty("tab2_roomAmount", userSaveMode.getTab2_roomAmount());
                        rpc.addProperty("tab2_toiletAmount", userSaveMode.getTab2_toiletAmount());
                        rpc.addProperty("tab2_checkInDate", TimeUtil.userTimeSend(userSaveMode.getTab2_checkInDate()));
                        rpc.addProperty("tab2_houseUsage", userSaveMode.getTab2_houseUsage());
                        rpc.addProperty("tab3_ownerName", userSaveMode.getTab3_ownerName());
                        rpc.addProperty("tab3_ownerCensusRegister", userSaveMode.getTab3_ownerCensusRegister());//房东户籍
                        rpc.addProperty("tab3_householderName", userSaveMode.getTab3_householderName());
                        rpc.addProperty("tab3_householderCensusRegister", userSaveMode.getTab3_householderCensusRegister());//租户户籍
                        rpc.addProperty("tab3_livingNum", userSaveMode.getTab3_livingNum());//几户同住
                        // List data goes out as JSON text, not as nested SOAP objects.
                        rpc.addProperty("tab4_residentMembers", gson.toJson(userSaveMode.getTab4_residentMembers()));
                        rpc.addProperty("tab5_bikeNum", userSaveMode.getTab5_bikeNum());
                        rpc.addProperty("tab5_electrocars", gson.toJson(userSaveMode.getTab5_electrocars()));
                        rpc.addProperty("tab5_motorbikes", gson.toJson(userSaveMode.getTab5_motorbikes()));
                        rpc.addProperty("tab5_cars", gson.toJson(userSaveMode.getTab5_cars()));
                        rpc.addProperty("tab6_ifServeInTheArmy", userSaveMode.getTab6_ifServeInTheArmy());
                        rpc.addProperty("tab6_ifVolunteer", userSaveMode.getTab6_ifVolunteer());
                        rpc.addProperty("tab6_volunteers", gson.toJson(userSaveMode.getTab6_volunteers()));
                        rpc.addProperty("tab7_pictures", gson.toJson(userSaveMode.getTab7_pictures()));
                        // The delete-all flag depends on getTab7_str, not on the picture list sent
                        // above. It is "FALSE" when that list has entries and "TRUE" when it is
                        // null or empty. Example: two entries give "FALSE".
                        if (userSaveMode.getTab7_str() != null && userSaveMode.getTab7_str().size() != 0) {
                            rpc.addProperty("tab7_pictureAllDel", "FALSE");
                        } else {
                            rpc.addProperty("tab7_pictureAllDel", "TRUE");
                        }
                        //属性
                        rpc.addProperty("tab8_ifNormalFamily", userSaveMode.getTab8_ifNormalFamily());
                        rpc.addProperty("tab8_ifInsured", userSaveMode.getTab8_ifInsured());
                        rpc.addProperty("tab8_ifLowIncomeFamily", userSaveMode.getTab8_ifLowIncomeFamily());
                        rpc.addProperty("tab8_ifOldPeopleFamily", userSaveMode.getTab8_ifOldPeopleFamily());
                        rpc.addProperty("tab8_ifDisabledFamily", userSaveMode.getTab8_ifDisabledFamily());
                        rpc.addProperty("tab8_disabledName", userSaveMode.getTab8_disabledName());
                        rpc.addProperty("tab8_ifLossChildFamily", userSaveMode.getTab8_ifLossChildFamily());
                        rpc.addProperty("tab8_ifJobSeekerFamily", userSaveMode.getTab8_ifJobSeekerFamily());
                        rpc.addProperty("tab8_ifMajorIllnessFamily", userSaveMode.getTab8_ifMajorIllnessFamily());
                        rpc.addProperty("tab8_ifNPCMemberFamily", userSaveMode.getTab8_ifNPCMemberFamily());
                        rpc.addProperty("tab8_npcMemberName", userSaveMode.getTab8_npcMemberName());
                        rpc.addProperty("tab8_ifCPPCCMemberFamily", userSaveMode.getTab8_ifCPPCCMemberFamily());
                        rpc.addProperty("tab8_cppccMemberName", userSaveMode.getTab8_cppccMemberName());
                        rpc.addProperty("tab8_ifUnitedFrontTargetFamily", userSaveMode.getTab8_ifUnitedFrontTargetFamily());
                        rpc.addProperty("tab8_unitedFrontTargetName", userSaveMode.getTab8_unitedFrontTargetName());
                        rpc.addProperty("tab8_ifOverseasChineseFamily", userSaveMode.getTab8_ifOverseasChineseFamily());
                        rpc.addProperty("tab8_overseasChineseName", userSaveMode.getTab8_overseasChineseName());
                        rpc.addProperty("tab8_otherSituation", userSaveMode.getTab8_otherSituation());
                        //特长list
                        rpc.addProperty("tab8_memberSpecialities", gson.toJson(userSaveMode.getTab8_memberSpecialities()));
                        // In ksoap2's version constants, 120 selects SOAP 1.2. dotNet=true makes
                        // ksoap2 shape the parameters the way .NET services expect.
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
                        envelope.bodyOut = rpc;
                        envelope.dotNet = true;
                        // Assigning bodyOut and calling setOutputSoapObject both set the same
                        // outgoing body.
                        envelope.setOutputSoapObject(rpc);
                        envelope.encodingStyle = "UTF-8";

                        // The envelope returned by addHead replaces the local one, so the call
                        // below sends the header it adds.
                        envelope = LoginUtil.addHead(envelope, "", "");

                        // Endpoint URL is the "host" value followed by the "reported" value;
                        // getUserSave uses the same endpoint.
                        HttpTransportSE transport = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("reported"));
                        // The SOAP action is null. IOException and XmlPullParserException are only
                        // printed, so execution always goes on to the response check, where a
                        // failed call shows up as a null bodyIn.
                        try {
                            transport.call(null, envelope);
                        } catch (IOException | XmlPullParserException e) {
                            e.printStackTrace();
                        }
                        try {
                            // The dialog is dismissed before the response is inspected, so it
                            // closes on the success, empty-body and fault paths alike.
                            DialogLoading.StopLodingDialog();
                            // A null bodyIn means nothing was received or parsed. The user sees
                            // the "网络连接失败" (network connection failed) message and defaultMode
                            // keeps its initial state.
                            if (envelope.bodyIn != null) {
                                Object object = envelope.getResponse();
                                Log.e("result", object.toString());
                                // The response's string form is taken as JSON and replaces the
                                // local defaultMode, including its code.
                                defaultMode = JsonUtils.fromJson(object.toString(), DefaultMode.class);
                            } else {
                                MyUtils.toMsg(mContext, "网络连接失败");
                            }
                        } catch (SoapFault soapFault) {
                            soapFault.printStackTrace();
                            MyUtils.toMsg(mContext, "网络连接失败");
                        }
                    } else {
                        defaultMode.setCode("5555");//未填写房号
                    }
                } else {
                    defaultMode.setCode("6666");//未填写楼围幢号
                }
            } else {
                defaultMode.setCode("8888");//未选择住宅用途
            }
        } else {
            // A missing estate id gives code "9999", the same code saveShopReported uses for a
            // missing shop name, so its meaning depends on which method returned it.
            defaultMode.setCode("9999");
        }

        return defaultMode;
    }

    //获取报到已保存的数据
    public static UserSetMode getUserSave(Activity mContext, String loginUserId, String residentRegisterId) {
        // No local validation here; the dialog is shown at once and the request always goes out.
        DialogLoading.StartLodingDialog(mContext);
        // A fresh model is returned when the call fails, no body arrives or a fault is raised.
        UserSetMode userSetMode = new UserSetMode();
        // The request carries only the two ids; the server returns the whole saved registration as
        // JSON.
        SoapObject rpc = new SoapObject(AddressManager.get("namespace"), "residentRegisterDetail");
        rpc.addProperty("loginUserId", loginUserId);
        rpc.addProperty("residentRegisterId", residentRegisterId);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = rpc;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(rpc);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");

        // Same endpoint key as saveUserReported, "reported".
        HttpTransportSE transport = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("reported"));
        try {
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object object = envelope.getResponse();
                Log.e("result", object.toString());
                // Parsed output replaces the empty model created above.
                userSetMode = JsonUtils.fromJson(object.toString(), UserSetMode.class);
            } else {
                MyUtils.toMsg(mContext, "网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext, "网络连接失败");
        }
        return userSetMode;
    }


    //进入报到之后保存的数据--商铺
    public static DefaultMode saveShopReported(Activity mContext, String loginUserId, String merchantRegisterId, String registrationStatus) {
        // Used only for the picture list, which goes out as a JSON string.
        Gson gson = new Gson();
        DefaultMode defaultMode = new DefaultMode();
        Log.e("registrationStatus", registrationStatus);
        // The shop name is the only required field. When it is empty, code "9999" is returned
        // without showing a dialog or contacting the server.
        if (!"".equals(AllShopSave.getShopBaseSave().getStrName())) {
            DialogLoading.StartLodingDialog(mContext);
            SoapObject rpc = new SoapObject(AddressManager.get("namespace"), "saveMerchantRegister");
            rpc.addProperty("loginUserId", loginUserId);
            rpc.addProperty("merchantRegisterId", merchantRegisterId);
            rpc.addProperty("registrationStatus", registrationStatus);
            rpc.addProperty("tab1_merchantName", AllShopSave.getShopBaseSave().getStrName());
            rpc.addProperty("tab1_legalPersonName", AllShopSave.getShopBaseSave().getStrLaw());
            // Only index 0 of the base tab's family type list is read, and only when
            // MyUtils.List_empty returns true.
            CheckTypeComm checkTypeComm=new CheckTypeComm();
            if(MyUtils.List_empty(AllShopSave.getShopBaseSave().getFamilyTypeList())){
                checkTypeComm=AllShopSave.getShopBaseSave().getFamilyTypeList().get(0);
                // Maps the shown Chinese label to the code the service expects. Only "其他" (other)
                // also sends a remark, taken from getContent. Example: "个体户" sends
                // INDIVIDUAL_HOUSEHOLD with no remark. A label matching no case falls to default,
                // and neither tab1_merchantType nor its remark is sent.
                switch (checkTypeComm.getType()){
                    case "国有企业"://"STATE_OWNED_ENTERPRISE"
                        rpc.addProperty("tab1_merchantType", "STATE_OWNED_ENTERPRISE");
                        break;
                    case "私营企业"://"PRIVATE_ENTERPRISE"
                        rpc.addProperty("tab1_merchantType", "PRIVATE_ENTERPRISE");
                        break;
                    case "个体户"://INDIVIDUAL_HOUSEHOLD
                        rpc.addProperty("tab1_merchantType", "INDIVIDUAL_HOUSEHOLD");
                        break;
                    case "事业单位"://PUBLIC_INSTITUTION
                        rpc.addProperty("tab1_merchantType", "PUBLIC_INSTITUTION");
                        break;
                    case "中介机构"://INTERMEDIARY
                        rpc.addProperty("tab1_merchantType", "INTERMEDIARY");
                        break;
                    case "其他"://OTHER
                        rpc.addProperty("tab1_merchantType", "OTHER");
                        rpc.addProperty("tab1_merchantTypeRemark", checkTypeComm.getContent());
                        break;
                    default:break;
                }
            }else{
                // When no entry is read, both the type and the remark are sent as empty strings.
                rpc.addProperty("tab1_merchantType", "");
                rpc.addProperty("tab1_merchantTypeRemark", "");
            }
            rpc.addProperty("tab1_merchantAddress", AllShopSave.getShopBaseSave().getStrAddress());
            rpc.addProperty("tab1_linkTel", AllShopSave.getShopBaseSave().getStrPhone());
            rpc.addProperty("tab2_industryType", AllShopSave.getShopMoreSave().getStrCategory());
            rpc.addProperty("tab2_registerFund", AllShopSave.getShopMoreSave().getStrCapital());
            rpc.addProperty("tab2_staffAmount", AllShopSave.getShopMoreSave().getStrNum());
            rpc.addProperty("tab2_registerAddress", AllShopSave.getShopMoreSave().getStrAddress());
            // The founding date goes through TimeUtil.userTimeSend, as the resident dates do.
            rpc.addProperty("tab2_buildDate", TimeUtil.userTimeSend(AllShopSave.getShopMoreSave().getStrTime()));
            rpc.addProperty("tab3_manageScope",AllShopSave.getShopManageSave().getStrScope());
            CheckTypeComm checkTypeComm1=new CheckTypeComm();
            // Manage status follows the same rule, reading only index 0 of the manage tab's family
            // type list.
            if(MyUtils.List_empty(AllShopSave.getShopManageSave().getFamilyTypeList())){
                checkTypeComm1=AllShopSave.getShopManageSave().getFamilyTypeList().get(0);
                // Label-to-code mapping as for merchant type. Only "其他" adds
                // tab3_manageStatusRemark, and an unknown label sends neither property.
                switch (checkTypeComm1.getType()){
                    case "正常经营"://"NORMAL"
                        rpc.addProperty("tab3_manageStatus", "NORMAL");
                        break;
                    case "在建"://BUILDING
                        rpc.addProperty("tab3_manageStatus", "BUILDING");
                        break;
                    case "拟建"://TO_BUILD
                        rpc.addProperty("tab3_manageStatus", "TO_BUILD");
                        break;
                    case "关闭"://CLOSED
                        rpc.addProperty("tab3_manageStatus", "CLOSED");
                        break;
                    case "待拆迁"://TO_DEMOLITION
                        rpc.addProperty("tab3_manageStatus", "TO_DEMOLITION");
                        break;
                    case "其他"://OTHER
                        rpc.addProperty("tab3_manageStatus", "OTHER");
                        rpc.addProperty("tab3_manageStatusRemark", checkTypeComm1.getContent());
                        break;
                    default:break;
                }
            }else{
                // With no entry read, status and remark are sent empty.
                rpc.addProperty("tab3_manageStatus", "");
                rpc.addProperty("tab3_manageStatusRemark", "");
            }
            rpc.addProperty("tab4_companyServiceRequirement",AllShopSave.getShopOtherSave().getCompanyServiceRequirement());
            rpc.addProperty("tab4_publicServiceIntention",AllShopSave.getShopOtherSave().getPublicServiceIntention());
            rpc.addProperty("tab4_pictures", gson.toJson(AllShopSave.getShopOtherSave().getReflectPicturesList()));
            // The delete-all flag follows getStringList, not the picture list sent above. It is
            // "FALSE" when that list has entries and "TRUE" when it is null or empty.
            if(AllShopSave.getShopOtherSave().getStringList()!=null&&AllShopSave.getShopOtherSave().getStringList().size()!=0){
                rpc.addProperty("tab4_pictureAllDel", "FALSE");
            }else{
                rpc.addProperty("tab4_pictureAllDel", "TRUE");
            }
            // Logs the same picture JSON that was just added to the request.
            LogUtil.LogError("tab4_pictures", gson.toJson(AllShopSave.getShopOtherSave().getReflectPicturesList()));


            // Envelope setup matches saveUserReported: SOAP 1.2, .NET style, with the header from
            // addHead.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
            envelope.bodyOut = rpc;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(rpc);
            envelope.encodingStyle = "UTF-8";
            envelope = LoginUtil.addHead(envelope, "", "");

            // Shop requests go to the "shopReported" path, not "reported".
            HttpTransportSE transport = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("shopReported"));
            try {
                // Transport errors are only printed; the response check below then reports the
                // failure to the user.
                transport.call(null, envelope);
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
            }
            try {
                DialogLoading.StopLodingDialog();
                if (envelope.bodyIn != null) {
                    Object object = envelope.getResponse();
                    Log.e("result", object.toString());
                    // On success the server's JSON replaces the local defaultMode and its code.
                    defaultMode = JsonUtils.fromJson(object.toString(), DefaultMode.class);
                } else {
                    MyUtils.toMsg(mContext, "网络连接失败");
                }
            } catch (SoapFault soapFault) {
                soapFault.printStackTrace();
                MyUtils.toMsg(mContext, "网络连接失败");
            }
        } else {
            defaultMode.setCode("9999");//未填写商铺名称
        }
        return defaultMode;
    }

    //获取报到已保存的数据 --商铺
    public static ShopSetMode getShopSave(Activity mContext, String loginUserId, String merchantRegisterId) {
        // As with getUserSave, there is no local validation and the dialog shows at once.
        DialogLoading.StartLodingDialog(mContext);
        // Returned unchanged when the call fails or returns nothing.
        ShopSetMode shopSetMode=new ShopSetMode();
        // Requests one merchant registration by id via merchantRegisterDetail.
        SoapObject rpc = new SoapObject(AddressManager.get("namespace"), "merchantRegisterDetail");
        rpc.addProperty("loginUserId", loginUserId);
        rpc.addProperty("merchantRegisterId", merchantRegisterId);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = rpc;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(rpc);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");

        // Uses the same shop endpoint as saveShopReported.
        HttpTransportSE transport = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("shopReported"));
        try {
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            DialogLoading.StopLodingDialog();
            // This check uses getResponse() instead of bodyIn, as the other three methods do. A
            // fault body makes getResponse throw SoapFault, which the catch below handles.
            if (envelope.getResponse() != null) {
                Object object = envelope.getResponse();
                Log.e("result", object.toString());
                // Parsed JSON replaces the empty ShopSetMode created above.
                shopSetMode = JsonUtils.fromJson(object.toString(), ShopSetMode.class);
            } else {
                MyUtils.toMsg(mContext, "网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext, "网络连接失败");
        }
        return shopSetMode;
    }


}
