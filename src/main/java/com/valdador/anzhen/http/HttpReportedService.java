/*
 * Calls a SOAP web service for resident and shop registrations: lists by status and page, deletes
 * one registration, and fetches the housing-estate list. Each request method builds a SoapObject
 * from AddressManager's namespace and an operation name, wraps it in a dotNet SOAP envelope,
 * passes it through LoginUtil.addHead, and posts it with HttpTransportSE to the host joined with a
 * service path. The reply value's text is parsed into a model with JsonUtils. The two list methods
 * report through IApiCallback and also return the model, while the two delete methods return a
 * DefaultMode and show a toast on failure. getReportedPlot is the only method here that runs the
 * request on a worker thread; it hands the result back through a Handler.
 */
package com.valdador.anzhen.http;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.loading.DialogLoading;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.PagerVO;
import com.valdador.anzhen.main.reported.shop.Comm.ShoplistMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedListMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedPlotMode;
import com.valdador.anzhen.other.JsonUtils;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.LoginUtil;
import com.valdador.anzhen.util.MyUtils;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class HttpReportedService {
    /**
     * Created on first use and shared by the process. Every request method is static and needs no
     * instance.
     */
    private static HttpReportedService manager;

    //创建实例
    public static HttpReportedService getInstance(){
        if (manager == null) {
            manager = new HttpReportedService();
        }
        return manager;
    }

    /**
     * 住户登记状态列表
     * 住户登记，住户解绑，住户绑定列表接口
     * parasm: loginUserId(登陆人ID) registrationStatus(登记状态) pageSize(size大小) currentPage(当前页)
     **/
    public static ReportedListMode getReportedList(Activity mContext,String loginUserId,String registrationStatus,int currentPage,IApiCallback<ReportedListMode> callback){
        // Everything runs on the caller's thread. The loading dialog opens here and closes before
        // the reply is read, so it closes even when the call threw or the reply is a SOAP fault.
        // On a fault onFailureBack runs and the empty ReportedListMode is returned.
        DialogLoading.StartLodingDialog(mContext);
        // Only the page number is set; pageSize is whatever PagerVO holds by default. Changing the
        // page size therefore means changing PagerVO, and both list methods in this class follow
        // that change.
        PagerVO pagerVO = new PagerVO();
        pagerVO.setCurrentPage(currentPage);
        // Starts as an empty model, so a request with no reply or a SOAP fault returns this empty
        // instance rather than null.
        ReportedListMode reportedListMode = new ReportedListMode();
        // Operation name that, with the namespace, forms the SOAP body element; it must match the
        // service's operation name exactly.
        String METHOD_NAME = "residentRegisterList";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        // Parameters are sent under the names written here, so the keys must match the service.
        // For currentPage 3 the body carries loginUserId, registrationStatus, PagerVO's page size
        // and currentPage 3.
        soapObject.addProperty("registrationStatus", registrationStatus);
        soapObject.addProperty("pageSize",pagerVO.getPageSize());
        soapObject.addProperty("currentPage",pagerVO.getCurrentPage());

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        // The version 120 passed to the constructor is ksoap2's SoapEnvelope.VER12 value, so the
        // request is written as SOAP 1.2.
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        // setOutputSoapObject stores the same object in bodyOut, so this call and the assignment
        // above set one field to one value.
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        // The endpoint is the host string joined directly with the "reported" path, with no
        // separator added, so the two stored values must join into a full URL; deleteReported
        // posts to the same endpoint.
        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("reported"));
        try {
            // The two exceptions below are only printed and not rethrown, so after either one
            // control still reaches the reply check, which decides what the caller sees.
            ht.call(null, envelope);//调用WebService
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            DialogLoading.StopLodingDialog();
            // bodyIn holds the parsed reply body; when it is null there is no reply to read, and
            // the callback gets onFailureBack instead.
            if (envelope.bodyIn != null) {
                // getResponse throws SoapFault when the reply is a fault, which skips the parse
                // and the success callback and lands in the catch below.
                Object object = envelope.getResponse();
                Log.e("result",object.toString());
                // The reply value's text is parsed as JSON into ReportedListMode, replacing the
                // empty default.
                reportedListMode = JsonUtils.fromJson(object.toString(),ReportedListMode.class);
                if (callback!=null){
                    // The callback runs on the caller's thread before this method returns, and
                    // receives the same object that is returned.
                    callback.onSuccessBack(reportedListMode);
                }
            }else{
                if (callback!=null){
                    callback.onFailureBack();
                }
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            if (callback!=null){
                callback.onFailureBack();
            }
        }
        // The parsed model on success, otherwise the empty default built at the start.
        return reportedListMode;
    }

    /**
     * 住户登记---删除登记
     * parasm: loginUserId(登陆人ID) residentRegisterId(登记ID)
     **/
    public static DefaultMode deleteReported(Activity mContext,String loginUserId,String residentRegisterId){
        // Same request steps as getReportedList, but with no callback: the outcome is only the
        // returned DefaultMode, and failures show a toast on mContext.
        DialogLoading.StartLodingDialog(mContext);
        // This empty DefaultMode is what the caller gets when no reply arrives or a fault comes
        // back.
        DefaultMode defaultMode = new DefaultMode();
        String METHOD_NAME = "deleteResidentRegister";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        soapObject.addProperty("residentRegisterId", residentRegisterId);

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("reported"));
        try {
            ht.call(null, envelope);//调用WebService
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object object = envelope.getResponse();
                Log.e("result",object.toString());
                defaultMode = JsonUtils.fromJson(object.toString(),DefaultMode.class);
            }else{
                // The missing-reply branch and the fault branch show the same network-failure
                // toast and leave the same empty DefaultMode, so the return value does not tell
                // them apart.
                MyUtils.toMsg(mContext,"网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext,"网络连接失败");
        }
        return defaultMode;
    }

    /**
     * 住户登记 ---- 获取小区列表
     * parasm: loginUserId(登陆人ID)
     **/
    public static void getReportedPlot(Context mContext, String loginUserId, IApiCallback<ReportedPlotMode> callback){
        // new Handler() binds to the Looper of the thread that calls getReportedPlot, so that
        // thread needs a Looper, such as the main thread, and the callback later runs on it.
        Handler handler =  new Handler(){
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // 273 is only a tag shared with m.what set by the worker below; both must
                    // change together, or the message falls through the switch and no callback
                    // runs.
                    case 273:
                        Bundle b2 = msg.getData();
                        ReportedPlotMode descModel = (ReportedPlotMode) b2.get("model");
                        // The worker sends null when the request got no reply or a SOAP fault,
                        // so either failure arrives at onFailureBack. Otherwise the model goes to
                        // onSuccessBack.
                        if (descModel!=null){
                            if (callback!=null){
                                callback.onSuccessBack(descModel);
                            }
                        }else {
                            if (callback!=null){
                                callback.onFailureBack();
                            }
                        }
                        break;
                }
            };
        };
        // The request runs on a new thread, so getReportedPlot returns at once and its result
        // reaches the caller only through the callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DialogLoading.StartLodingDialog(mContext);

                ReportedPlotMode reportedPlotMode = new ReportedPlotMode();
                String METHOD_NAME = "housingEstateList";
                //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
                SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
                //设置需调用WebService接口需要传入的参数
                soapObject.addProperty("loginUserId",loginUserId);


                //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
                envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
                envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
                envelope.setOutputSoapObject(soapObject);
                envelope.encodingStyle = "UTF-8";
                //添加header,返回请求信息
                envelope = LoginUtil.addHead(envelope,"","");

                // This request uses the "housing" path, unlike the other methods in this class.
                HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("housing"));
                try {
                    ht.call(null, envelope);//调用WebService
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }

                try {
                    DialogLoading.StopLodingDialog();
                    if (envelope.bodyIn != null) {
                        Object object = envelope.getResponse();
                        Log.e("result",object.toString());
                        reportedPlotMode = JsonUtils.fromJson(object.toString(),ReportedPlotMode.class);
                    }else{
                        // This branch casts mContext to Activity, so callers pass an Activity even
                        // though the parameter is typed as Context.
                        MyUtils.toMsg((Activity) mContext,"网络连接失败");
                        // Null, not the empty model, is sent on failure, because the handler
                        // treats a null model as the failure signal.
                        reportedPlotMode = null;
                    }
                } catch (SoapFault soapFault) {
                    soapFault.printStackTrace();
                    reportedPlotMode = null;
                }

                // obtainMessage takes a message that targets this handler; the model travels in
                // the Bundle under the key "model", which handleMessage reads back.
                Message m = handler.obtainMessage();
                Bundle b = new Bundle();
                // putSerializable requires ReportedPlotMode to be Serializable; a null model is
                // stored as well and comes back out as null.
                b.putSerializable("model", reportedPlotMode);
                m.what = 273;
                m.setData(b);
                handler.sendMessage(m);
            }
        }).start();
    }

    /**
     * 门店登记状态列表
     * 门店登记，门店解绑，门店绑定列表接口
     * parasm: loginUserId(登陆人ID) registrationStatus(登记状态) pageSize(size大小) currentPage(当前页)
     **/
    public static ShoplistMode getShopReportedList(Activity mContext, String loginUserId, String registrationStatus,int currentPage,IApiCallback<ShoplistMode> callback){
        // Same flow as getReportedList, but against the "shopReported" path with the
        // merchantRegisterList operation, parsing into ShoplistMode.
        DialogLoading.StartLodingDialog(mContext);
        PagerVO pagerVO = new PagerVO();
        pagerVO.setCurrentPage(currentPage);
        ShoplistMode shoplistMode = new ShoplistMode();
        String METHOD_NAME = "merchantRegisterList";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        // Paging works as in getReportedList: for currentPage 2 the body carries the status,
        // PagerVO's page size and currentPage 2.
        soapObject.addProperty("registrationStatus", registrationStatus);
        soapObject.addProperty("pageSize",pagerVO.getPageSize());
        soapObject.addProperty("currentPage",pagerVO.getCurrentPage());

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("shopReported"));
        try {
            ht.call(null, envelope);//调用WebService
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            DialogLoading.StopLodingDialog();
            // This branch tests getResponse() itself rather than bodyIn. A SOAP fault thrown here
            // is caught below, so onFailureBack runs and the empty ShoplistMode is returned.
            if (envelope.getResponse() != null) {
                // getResponse is read a second time here; it reads the reply already held in the
                // envelope and does not send the request again.
                Object object = envelope.getResponse();
                Log.e("result",object.toString());
                shoplistMode = JsonUtils.fromJson(object.toString(),ShoplistMode.class);
                if (callback!=null){
                    callback.onSuccessBack(shoplistMode);
                }
            }else{
                if (callback!=null){
                    callback.onFailureBack();
                }
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            if (callback!=null){
                callback.onFailureBack();
            }
        }
        // The parsed ShoplistMode on success, otherwise the empty one from the start.
        return shoplistMode;
    }

    /**
     * 门店登记---删除登记
     * parasm: loginUserId(登陆人ID) merchantRegisterId(登记ID)
     **/
    public static DefaultMode deleteShopReported(Activity mContext,String loginUserId,String merchantRegisterId){
        // Posts deleteMerchantRegister to the same "shopReported" endpoint as the shop list. The
        // result is only the returned DefaultMode, with a toast on failure.
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode defaultMode = new DefaultMode();
        String METHOD_NAME = "deleteMerchantRegister";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        soapObject.addProperty("merchantRegisterId", merchantRegisterId);

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("shopReported"));
        try {
            ht.call(null, envelope);//调用WebService
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            DialogLoading.StopLodingDialog();
            // Like getShopReportedList, this tests getResponse rather than bodyIn; a fault thrown
            // by it is caught below and shows the same toast.
            if (envelope.getResponse() != null) {
                Object object = envelope.getResponse();
                Log.e("result",object.toString());
                defaultMode = JsonUtils.fromJson(object.toString(),DefaultMode.class);
            }else{
                MyUtils.toMsg(mContext,"网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext,"网络连接失败");
        }
        // Empty DefaultMode when the reply was missing or a fault, parsed one otherwise.
        return defaultMode;
    }
}
