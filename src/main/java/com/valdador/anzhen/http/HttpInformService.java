/*
 * Fetches notices over SOAP from the inform endpoint: the list for one receiver, the full list and
 * a single notice's detail. Each static method shows the loading dialog and builds a SoapObject in
 * the configured namespace inside a SOAP 1.2 envelope with the LoginUtil header. It posts the
 * envelope synchronously to host plus the inform path, then closes the dialog and parses the
 * response string as JSON into a model. Success goes to onSuccessBack, while a missing reply or a
 * SOAP fault goes to onFailureBack, and the method then returns the empty model it created at the
 * start.
 */
package com.valdador.anzhen.http;

import android.app.Activity;
import android.util.Log;

import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.loading.DialogLoading;
import com.valdador.anzhen.main.base.comm.PagerVO;
import com.valdador.anzhen.main.inform.Comm.InformDetailMode;
import com.valdador.anzhen.main.inform.Comm.InformMode;
import com.valdador.anzhen.other.JsonUtils;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.LoginUtil;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 获取公告信息
 *
 * @Title HttpInformService.java
 * @Package com.valdador.anzhen.http
 */
public class HttpInformService {
    /**
     * Created on first use and shared. All request methods are static.
     */
    private static HttpInformService manager;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static HttpInformService getInstance() {
        if (null == manager) {
            manager = new HttpInformService();
        }
        return manager;
    }

    /**
     * 获取工作人员收到公告信息
     *
     * @param mContext
     * @param currentPage
     * @param receiverid
     * @param callback
     * @return
     */
    public static InformMode getInformModelist(final Activity mContext, int currentPage, String receiverid, final IApiCallback<InformMode> callback) {
        // Lists the notice log entries for receiverid through noticeLogList, one page per call,
        // using the page size of a default PagerVO.
        DialogLoading.StartLodingDialog(mContext);
        PagerVO pagerVO = new PagerVO();
        pagerVO.setCurrentPage(currentPage);
        InformMode informMode = new InformMode();
        SoapObject soapReq = new SoapObject(AddressManager.get("namespace"),
                "noticeLogList");
        soapReq.addProperty("receiverId", receiverid);
        soapReq.addProperty("pageSize", pagerVO.getPageSize());
        soapReq.addProperty("currentPage", pagerVO.getCurrentPage());
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = soapReq;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE transport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("inform"));
        try {
            // Transport errors are printed and swallowed; with no parsed reply bodyIn stays null,
            // so the failure callback runs.
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            // Closed before the reply is read, so the dialog is dismissed on every path that
            // reaches this block.
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                // A SoapFault body throws here, so the failure callback runs and the empty InformMode
                // is returned.
                Object result = envelope.getResponse();
                Log.e("result", result.toString());
                // Replaces the empty InformMode with the parsed one; when callback is null the
                // parsed model is still returned.
                informMode = JsonUtils.fromJson(result.toString(), InformMode.class);
                if (null != callback) {
                    callback.onSuccessBack(informMode);
                }
            } else {
                if (null != callback) {
                    callback.onFailureBack();
                }
            }
        } catch (SoapFault e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailureBack();
            }
        }
        return informMode;
    }


    /**
     * 获取公告收到信息  无身份
     *
     * @param mContext
     * @param currentPage
     * @param  callback
     * @return
     */
    public static InformMode getInformModelist(final Activity mContext, int currentPage, final IApiCallback<InformMode> callback) {
        // Same flow without a receiver: only the paging fields are sent, to getAllNoticeList.
        DialogLoading.StartLodingDialog(mContext);
        PagerVO pagerVO = new PagerVO();
        pagerVO.setCurrentPage(currentPage);
        InformMode informMode = new InformMode();
        SoapObject soapReq = new SoapObject(AddressManager.get("namespace"),
                "getAllNoticeList");
        soapReq.addProperty("pageSize", pagerVO.getPageSize());
        soapReq.addProperty("currentPage", pagerVO.getCurrentPage());
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = soapReq;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE transport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("inform"));
        try {
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object result = envelope.getResponse();
                Log.e("result", result.toString());
                informMode = JsonUtils.fromJson(result.toString(), InformMode.class);
                if (null != callback) {
                    callback.onSuccessBack(informMode);
                }
            } else {
                if (null != callback) {
                    callback.onFailureBack();
                }
            }
        } catch (SoapFault e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailureBack();
            }
        }
        return informMode;
    }

    /**
     * 获取公告详细信息
     *
     */

    public static InformDetailMode getInformMode(final Activity mContext, String noticeLogid, String role,final IApiCallback<InformDetailMode> callback) {
        // The single id parameter is sent under a different property name and operation depending
        // on role.
        DialogLoading.StartLodingDialog(mContext);
        InformDetailMode mode = new InformDetailMode();
        SoapObject soapReq;
        // Only the exact string ADMIN selects getNoticeDetail with noticeId. Any other role,
        // including null because equals is called on the constant, uses noticeLogDetail with
        // noticeLogId. For example, role ADMIN with id x sends noticeId=x.
        if (!"ADMIN".equals(role)) {
            soapReq = new SoapObject(AddressManager.get("namespace"),
                    "noticeLogDetail");
            soapReq.addProperty("noticeLogId", noticeLogid);
        } else {
            soapReq = new SoapObject(AddressManager.get("namespace"),
                    "getNoticeDetail");
            soapReq.addProperty("noticeId", noticeLogid);
        }
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = soapReq;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);
        envelope.encodingStyle = "UTF-8";
        // The returned envelope replaces the local one, so the header added by addHead goes out
        // with the request.
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE transport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("inform"));
        try {
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object result = envelope.getResponse();
                Log.e("result", result.toString());
                // Both operations are parsed into the same InformDetailMode class, so their
                // replies are read as one JSON shape.
                mode = JsonUtils.fromJson(result.toString(), InformDetailMode.class);
                if (null != callback) {
                    callback.onSuccessBack(mode);
                }
            } else {
                if (null != callback) {
                    callback.onFailureBack();
                }
            }
        } catch (SoapFault e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailureBack();
            }
        }
        // Holds the parsed detail on success, otherwise the empty instance created at the start.
        return mode;
    }


}
