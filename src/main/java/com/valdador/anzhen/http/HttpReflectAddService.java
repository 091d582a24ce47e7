/*
 * Wraps each reflection-related SOAP operation (save, paged list, delete, cancel, detail,
 * evaluation) as a blocking static call to one endpoint built from the host and reflect addresses.
 * Every method runs the same sequence: open the loading dialog, fill a SoapObject with the
 * operation's properties, wrap it in an envelope carrying the login header, call the transport,
 * close the dialog, then parse the JSON text of the reply into a model. Transport errors are only
 * printed, so a failed call shows up later as a null reply body. The calls share no state beyond
 * the lazily created instance.
 */
package com.valdador.anzhen.http;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.loading.DialogLoading;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.PagerVO;
import com.valdador.anzhen.main.reflect.Comm.ReflectMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectUpdataMode;
import com.valdador.anzhen.main.reflect.Comm.SaveUserReflect;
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

/**
 * Holds no request state; every operation is a static method, so callers can use them without
 * going through getInstance.
 */
public class HttpReflectAddService {

    /**
     * Set on the first getInstance call and reused by every later call.
     */
    private static HttpReflectAddService manager;

    /**
     * Creates the instance only when the field is still null and otherwise returns the stored
     * object.
     */
    public static HttpReflectAddService getInstance() {
        if (manager == null) {
            manager = new HttpReflectAddService();
        }
        return manager;
    }

    /**
     * 功能：添加 编辑反思
     */
    public static DefaultMode getReflectSave(Activity mContext, SaveUserReflect saveUserReflect) {
        // The dialog opens before any request work and closes at the start of the second try
        // block, which runs whether the transport call returned or threw, so the dialog does not
        // stay open on failure.
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode defaultMode = new DefaultMode();
        // The operation name travels with the namespace taken from AddressManager; the remaining
        // properties become the request parameters in the order they are added.
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), "saveUserReflect");
        soapObject.addProperty("reflectId", saveUserReflect.getReflectId());         // 反思Id
        soapObject.addProperty("userReflectId", saveUserReflect.getUserReflectId()); // 用户反思Id
        soapObject.addProperty("detail", saveUserReflect.getDetail());               // 内容
        soapObject.addProperty("title", saveUserReflect.getTitle());                 // 标题
        soapObject.addProperty("reflectAddress", saveUserReflect.getReflectAddress());     // 位置
        soapObject.addProperty("reflectStatus", saveUserReflect.getReflectStatus());       // 是否公开
        soapObject.addProperty("reflectAudioName", saveUserReflect.getReflectAudioName()); // 录音名称
        soapObject.addProperty("reflectAudio", saveUserReflect.getReflectAudio());         // 录音资源
        soapObject.addProperty("lat", saveUserReflect.getLatitude());                 // 地图纬度
        soapObject.addProperty("lng", saveUserReflect.getLontitude());                // 地图经度
        // Pictures are serialized to a JSON array with Gson only when MyUtils.List_empty returns
        // true; otherwise the reflectPictures parameter is sent as an empty string.
        if (MyUtils.List_empty(saveUserReflect.getReflectPictures())) {
            Gson gson = new Gson();
            soapObject.addProperty("reflectPictures", gson.toJson(saveUserReflect.getReflectPictures()));
        } else {
            soapObject.addProperty("reflectPictures", "");     // 反思图片
        }
        // 120 is ksoap2's SOAP 1.2 version constant; dotNet makes ksoap2 write the body parameters
        // in the form .NET services expect.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        // The result of addHead is reassigned because the envelope it returns is the one that is
        // sent.
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE httpTransportSE = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("reflect"));
        try {
            // A null SOAP action is passed; IO and parse errors are printed and swallowed here so
            // control always reaches the response handling, where a null bodyIn then stands for
            // the failed call.
            httpTransportSE.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                // getResponse can throw SoapFault when the server replies with a fault; that case
                // is handled by the outer catch with the same message as a missing reply.
                Object obj_re = envelope.getResponse();
                Log.e("result", obj_re.toString());
                // The response object's string form is expected to be JSON text matching
                // DefaultMode's fields.
                defaultMode = JsonUtils.fromJson(obj_re.toString(), DefaultMode.class);
                // Any code other than the string "1000" is shown to the user with the server's
                // desc text; the parsed model is still returned, so the caller can read the code
                // itself.
                if (!"1000".equals(defaultMode.getCode())) {
                    MyUtils.toMsg(mContext, defaultMode.getDesc());
                }
            } else {
                MyUtils.toMsg(mContext, "网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext, "网络连接失败");
        }
        // With no reply or a fault this is the fresh DefaultMode created at the start, with no
        // fields filled from the server.
        return defaultMode;
    }

    /**
     * 功能：获取反思列表
     */
    public static ReflectMode getReflectList(Activity mContext, String reflectUserId, String reflectStatus, int currentPage, IApiCallback<ReflectMode> callback) {
        DialogLoading.StartLodingDialog(mContext);
        // Only currentPage comes from the argument; pageSize is whatever PagerVO supplies by
        // default, so changing the page size means changing PagerVO.
        PagerVO vo = new PagerVO();
        vo.setCurrentPage(currentPage);
        ReflectMode baseModel = new ReflectMode();
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), "userReflectList");
        // The reflectUserId argument is sent under the property name reflectId.
        soapObject.addProperty("reflectId", reflectUserId); // 用户反思Id
        soapObject.addProperty("reflectStatus", reflectStatus); // 是否公开状态
        soapObject.addProperty("pageSize", vo.getPageSize());         // 每页显示大小
        soapObject.addProperty("currentPage", vo.getCurrentPage());   // 当前页
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE httpTransportSE = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("reflect"));
        try {
            httpTransportSE.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object obj_re = envelope.getResponse();
                Log.e("result", obj_re.toString());
                // The parsed list model replaces the empty one created above before the callback
                // sees it.
                baseModel = JsonUtils.fromJson(obj_re.toString(), ReflectMode.class);
                // The callback may be null and runs before the method returns. onFailureBack fires
                // when no reply body arrived or the server answered with a SoapFault.
                if (callback != null)
                    callback.onSuccessBack(baseModel);
            } else if (callback != null) {
                callback.onFailureBack();
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            if (callback != null)
                callback.onFailureBack();
        }
        // The same model is both passed to onSuccessBack and returned, so a caller may use either
        // path; on failure the returned model is the empty instance.
        return baseModel;
    }
    /**
     * 功能：删除反思
     */
    public static DefaultMode deleteReflectLeft(Activity mContext, String reflectId, String userReflectId) {
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode model = new DefaultMode();
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), "userReflectDelete");
        soapObject.addProperty("reflectId", reflectId);     // 反思ID
        // The userReflectId argument is sent under the property name reflectUserId.
        soapObject.addProperty("reflectUserId", userReflectId); // 反思用户ID
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE httpTransportSE = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("reflect"));
        try {
            httpTransportSE.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object obj_re = envelope.getResponse();
                Log.e("result", obj_re.toString());
                // No server code is checked here, unlike the save call; the caller must inspect
                // the returned model to learn whether the delete took effect.
                model = JsonUtils.fromJson(obj_re.toString(), DefaultMode.class);
            } else {
                // Only a missing reply or a fault produces a message; a server-side rejection is
                // silent at this level.
                MyUtils.toMsg(mContext, "网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext, "网络连接失败");
        }
        return model;
    }
    /**
     * 功能：取消用户反思
     */
    public static DefaultMode deleteReflectCenter(Activity mContext, String reflectId, String userReflectId) {
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode model = new DefaultMode();
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), "userReflectCancal");
        // The reflectId argument is sent as userReflectId and the userReflectId argument as
        // loginUserId, so callers must pass the values in that positional order.
        soapObject.addProperty("userReflectId", reflectId);     // 反思用户ID
        soapObject.addProperty("loginUserId", userReflectId); // 登录用户ID
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE httpTransportSE = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("reflect"));
        try {
            httpTransportSE.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object obj_re = envelope.getResponse();
                Log.e("result", obj_re.toString());
                // As with delete, the server code is not checked here and no message is shown for
                // a rejected cancel.
                model = JsonUtils.fromJson(obj_re.toString(), DefaultMode.class);
            } else {
                MyUtils.toMsg(mContext, "网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext, "网络连接失败");
        }
        return model;
    }

    /**
     * 功能：编辑反思  获取详情
     */
    public static ReflectUpdataMode getReflectUpDataInfo(Activity mContext, String reflectId, IApiCallback<ReflectUpdataMode> callback) {
        DialogLoading.StartLodingDialog(mContext);
        // Returned unchanged, with no server data, when the call fails or faults; callers relying
        // on the return value cannot tell that case apart except by its empty fields.
        ReflectUpdataMode baseModel = new ReflectUpdataMode();
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), "userReflectDetail");
        // Only the one reflection id is sent; the reply is parsed into ReflectUpdataMode for the
        // edit screen's detail data.
        soapObject.addProperty("reflectId", reflectId); // 用户反思Id
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE httpTransportSE = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("reflect"));
        try {
            httpTransportSE.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object obj_re = envelope.getResponse();
                Log.e("result", obj_re.toString());
                // Parsing happens before the callback, so onSuccessBack receives the same object
                // that this method returns.
                baseModel = JsonUtils.fromJson(obj_re.toString(), ReflectUpdataMode.class);
                if (callback != null)
                    callback.onSuccessBack(baseModel);
            } else if (callback != null) {
                callback.onFailureBack();
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            if (callback != null)
                callback.onFailureBack();
        }
        return baseModel;
    }

    /**
     * 功能：评论上传
     */
    public static DefaultMode sendReflect(Activity mContext, String evaluateStarNum, String evaluateContent, String loginUserId, String userReflectId) {
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode model = new DefaultMode();
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), "userReflectEvaluation");
        // The star count is passed through as the caller's string without range checks; any
        // validation is left to the server.
        soapObject.addProperty("evaluateStarNum", evaluateStarNum);   // 星级
        soapObject.addProperty("evaluateContent", evaluateContent);   // 内容
        soapObject.addProperty("loginUserId", loginUserId);           // 登录用户id
        soapObject.addProperty("userReflectId", userReflectId);       // 反思id
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE httpTransportSE = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("reflect"));
        try {
            httpTransportSE.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object obj_re = envelope.getResponse();
                Log.e("result", obj_re.toString());
                // The evaluation result code is not checked here, so a server rejection reaches
                // the caller only through the returned model.
                model = JsonUtils.fromJson(obj_re.toString(), DefaultMode.class);
            } else {
                MyUtils.toMsg(mContext, "网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext, "网络连接失败");
        }
        // Returns the parsed model on a reply, or the empty DefaultMode when the call failed or
        // faulted.
        return model;
    }
}
