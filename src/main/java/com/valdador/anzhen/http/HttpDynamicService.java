/*
 * Calls SOAP operations on the dynamic endpoint and turns each JSON reply into a model. Each
 * request method follows the same blocking sequence: it shows the loading dialog, builds a
 * SoapObject in the configured namespace and wraps it in a SOAP 1.2 envelope with the header from
 * LoginUtil.addHead. It then posts the envelope to host plus the dynamic path, stops the dialog
 * and parses the response string with JsonUtils. A parsed model goes to onSuccessBack, and an
 * empty reply or a SOAP fault goes to onFailureBack. The static methods also return the model,
 * which is the fresh empty instance when the request fails.
 */
package com.valdador.anzhen.http;

import android.app.Activity;
import android.util.Log;

import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.loading.DialogLoading;
import com.valdador.anzhen.main.base.comm.PagerVO;
import com.valdador.anzhen.main.dynamic.comm.DynamicDetailMode;
import com.valdador.anzhen.main.dynamic.comm.DynamicMode;
import com.valdador.anzhen.main.dynamic.comm.DynamicTypeModel;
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
 * 咨讯
 *
 * @Title HttpDynamicService.java
 * @Package com.valdador.anzhen.http
 */
public class HttpDynamicService {
    /**
     * Created lazily by getInstance; only getDynamicType needs it, since the other request methods
     * are static.
     */
    private static HttpDynamicService manager;

    public static HttpDynamicService getInstance() {
        if (null == manager) {
            manager = new HttpDynamicService();
        }
        return manager;
    }

    /**
     * 获取咨讯列表
     *
     * @param mContext
     * @param currentPage
     * @param callback
     * @return
     */
    public static DynamicMode getDynamicList(final Activity mContext, int currentPage, String lovval, String guideTypeId, final IApiCallback<DynamicMode> callback) {
        // Sends lovVal and guideTypeId together with the page size of a default PagerVO and the
        // given page number. The call blocks until the reply arrives or the transport fails.
        DialogLoading.StartLodingDialog(mContext);
        PagerVO pagerVO = new PagerVO();
        pagerVO.setCurrentPage(currentPage);
        DynamicMode dynamicMode = new DynamicMode();
        SoapObject soapReq = new SoapObject(AddressManager.get("namespace"),
                "toArticleList");
        soapReq.addProperty("lovVal", lovval);
        soapReq.addProperty("guideTypeId", guideTypeId);
        soapReq.addProperty("pageSize", pagerVO.getPageSize());
        soapReq.addProperty("currentPage", pagerVO.getCurrentPage());
        // 120 is the ksoap2 value for SOAP 1.2, and dotNet switches ksoap2 to its .NET-compatible
        // serialization of the body.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = soapReq;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);
        envelope.encodingStyle = "UTF-8";
        // addHead returns the envelope to use, so the reassignment keeps whatever header it adds.
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE transport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("dynamic"));
        try {
            // If the call throws, the exception is only printed and no reply is parsed, so bodyIn
            // stays null and the next block reports failure instead of throwing.
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            // The loading dialog is stopped before the reply is read, so it closes on every
            // outcome: success, no reply or fault.
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                // getResponse throws SoapFault when the body is a fault. In that case onFailureBack
                // runs and the empty model is returned.
                Object result = envelope.getResponse();
                Log.e("result", result.toString());
                // The response is treated as a JSON string; JsonUtils maps it onto DynamicMode,
                // replacing the empty model created above.
                dynamicMode = JsonUtils.fromJson(result.toString(), DynamicMode.class);
                if (null != callback) {
                    callback.onSuccessBack(dynamicMode);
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
        // Still the empty model built at the start when the request failed.
        return dynamicMode;
    }

    /**
     * 获取咨讯列表
     *
     * @param mContext
     * @param currentPage
     * @param callback
     * @return
     */
    public static DynamicMode getDynamicList(final Activity mContext, int currentPage, String lovval, final IApiCallback<DynamicMode> callback) {
        // Unlike the overload above, this one sends a fixed lovType of ARTICLE_TYPE and no
        // guideTypeId; building the request and handling the reply are otherwise identical.
        DialogLoading.StartLodingDialog(mContext);
        PagerVO pagerVO = new PagerVO();
        pagerVO.setCurrentPage(currentPage);
        DynamicMode dynamicMode = new DynamicMode();
        SoapObject soapReq = new SoapObject(AddressManager.get("namespace"),
                "toArticleList");
        soapReq.addProperty("lovType", "ARTICLE_TYPE");
        soapReq.addProperty("lovVal", lovval);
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
                AddressManager.get("host") + AddressManager.get("dynamic"));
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
                dynamicMode = JsonUtils.fromJson(result.toString(), DynamicMode.class);
                if (null != callback) {
                    callback.onSuccessBack(dynamicMode);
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
        return dynamicMode;
    }

    /**
     * 获取咨讯类型列表
     *
     * @param mContext
     * @param callback
     */
    public void getDynamicType(final Activity mContext, final IApiCallback<DynamicTypeModel> callback) {
        // Instance method, so callers reach it through getInstance. It sends no parameters and
        // reports the parsed DynamicTypeModel only through the callback, returning nothing.
        DialogLoading.StartLodingDialog(mContext);
        SoapObject soapReq = new SoapObject(AddressManager.get("namespace"),
                "getGuideTypeList");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = soapReq;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE transport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("dynamic"));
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
                DynamicTypeModel dynamicTypeModel = JsonUtils.fromJson(result.toString(), DynamicTypeModel.class);
                if (null != callback) {
                    callback.onSuccessBack(dynamicTypeModel);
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
    }

    /**
     * Requests one article by mArticleId from toArticleDetail and parses the reply into
     * DynamicDetailMode, returning the empty model when the request fails.
     */
    public static DynamicDetailMode getDynamic(final Activity mContext, String mArticleId, final IApiCallback<DynamicDetailMode> callback) {
        DialogLoading.StartLodingDialog(mContext);
        DynamicDetailMode dynamicDetailMode = new DynamicDetailMode();
        SoapObject soapReq = new SoapObject(AddressManager.get("namespace"),
                "toArticleDetail");
        soapReq.addProperty("articleId", mArticleId);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = soapReq;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE transport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("dynamic"));
        try {
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            // bodyIn is set only when a reply was parsed, so null here means the transport failed
            // before any response was read.
            if (envelope.bodyIn != null) {
                Object result = envelope.getResponse();
                Log.e("result", result.toString());
                dynamicDetailMode = JsonUtils.fromJson(result.toString(), DynamicDetailMode.class);
                if (null != callback) {
                    callback.onSuccessBack(dynamicDetailMode);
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
        return dynamicDetailMode;
    }

}
