/*
 * Calls a SOAP web service for account operations: reading and editing a user's profile, changing
 * or resetting a password, requesting a captcha, registering, logging out, and calling
 * getUndoReflectNum. Each method opens the loading dialog and builds a SoapObject named after the
 * remote operation, in the namespace from AddressManager. It wraps that in an envelope, posts it
 * to a URL made of the "host" entry plus an endpoint entry, stops the dialog, and turns the
 * response's string form into a model with JsonUtils. Six methods run the request on the calling
 * thread and return or call back directly. upPerCentPw and logout run it on a new thread and
 * deliver the result through a Handler. The only shared state is the lazily created singleton.
 */
package com.valdador.anzhen.http;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.loading.DialogLoading;
import com.valdador.anzhen.main.base.LoginActivity;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.base.comm.MainModel;
import com.valdador.anzhen.main.base.comm.PercentMode;
import com.valdador.anzhen.modle.DescModel;
import com.valdador.anzhen.other.JsonUtils;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.LoginUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.UserManager;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Callers reach getPerCent through getInstance because it is the one instance method; every other
 * method is static and needs no instance.
 */
public class HttpMainService {

    /**
     * Holds the single instance handed out by getInstance; it is created on first use and never
     * reset.
     */
    private static HttpMainService manager;

    public static HttpMainService getInstance(){
        if (manager==null){
            manager=new HttpMainService();
        }
        return manager;
    }

    /**
     * Fetches the user's profile through the "userDetail" operation and hands the parsed
     * PercentMode to the callback. The request blocks the calling thread until the transport
     * returns, so the callback has already fired when this method returns.
     */
    public void getPerCent(final Activity mContext, String mUserId, final IApiCallback<PercentMode> callback) {
        DialogLoading.StartLodingDialog(mContext);
        PercentMode percentMode = new PercentMode();
        SoapObject rpc = new SoapObject(AddressManager.get("namespace"), "userDetail");
        //设置参数
        rpc.addProperty("userId",mUserId);
        // The request is both assigned as bodyOut and passed to setOutputSoapObject, and dotNet is
        // set so ksoap2 serializes parameters in the style .NET services expect.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = rpc;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(rpc);
        envelope.encodingStyle = "UTF-8";
        // LoginUtil.addHead returns the envelope used from here on, so the reassignment matters.
        // Every call on the login and reflect endpoints adds this header, while the three
        // register-endpoint calls skip it.
        envelope = LoginUtil.addHead(envelope, "", "");
        // The URL is the plain concatenation of the "host" and "login" entries with no separator
        // inserted, so any slash between them has to be part of one entry.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("login"));
        // A transport or parse exception is only printed; execution continues to the bodyIn check,
        // which sends the call to its failure branch when no response body was parsed.
        try {
            androidHttpTransport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                // getResponse throws SoapFault when the server answered with a fault, which the
                // catch below turns into onFailureBack; otherwise the response's toString is
                // treated as a JSON document.
                Object result = envelope.getResponse();
                Log.e("result", result.toString());
                // JsonUtils maps the JSON text onto PercentMode, replacing the instance created at
                // the top of the method.
                percentMode = JsonUtils.fromJson(result.toString(),PercentMode.class);
                if (callback!=null){
                    callback.onSuccessBack(percentMode);
                }
            } else {
                if (callback!=null){
                    callback.onFailureBack();
                }
            }

        } catch (SoapFault e) {
            e.printStackTrace();
            if (callback!=null){
                callback.onFailureBack();
            }
        }
    }

    /**
     * Sends the edited profile fields to "doUserEdit" and returns the parsed DefaultMode. On a
     * missing response or a fault it passes a message to MyUtils.toMsg and returns the freshly
     * constructed DefaultMode, so callers receive an object rather than null in those cases.
     */
    public static DefaultMode upPerCent(final Activity mContext, PercentMode percentMode){
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode defaultMode=new DefaultMode();
        SoapObject request = new SoapObject(AddressManager.get("namespace"), "doUserEdit");
        // The server's parameter names differ from the model getters: getUserInfoId is sent as
        // userId.
        request.addProperty("userId", percentMode.getUserInfoId());
        request.addProperty("realName", percentMode.getRealName());
        request.addProperty("gender",percentMode.getGender());
        request.addProperty("tel", percentMode.getTel());
        request.addProperty("address", percentMode.getAddress());
        request.addProperty("email", percentMode.getEmail());
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = request;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE transport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("login"));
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
                defaultMode=JsonUtils.fromJson(result.toString(),DefaultMode.class);
            } else {
                MyUtils.toMsg(mContext, "网络连接失败");
            }
        } catch (SoapFault e) {
            e.printStackTrace();
            MyUtils.toMsg(mContext, "网络连接失败");
        }
        return defaultMode;
    }

    /**
     * Changes the logged-in user's password through "changePasswd". The old password is not a
     * parameter; it is read from UserManager's stored password, so that value has to be set before
     * this is called. The new password is sent as newPwd.
     */
    public static void upPerCentPw(final Activity mContext, final LoginMode loginMode, final String passWord, final IApiCallback<DescModel> callback){
        // A Handler built with no Looper argument attaches to the Looper of the thread calling
        // this method, so that thread must have one, and handleMessage runs there.
        final Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 0x111 is only a tag shared with the message the worker sends below; any other
                // what value is ignored. The dialog opened before the thread starts is closed
                // here, on the handler's thread.
                switch (msg.what){
                    case 0x111:
                        DialogLoading.StopLodingDialog();
                        Bundle mBundle=msg.getData();
                        // The model travels in the message Bundle under the key "model"; a null
                        // entry, left when the worker got no usable response, selects
                        // onFailureBack.
                        DescModel model= (DescModel) mBundle.get("model");
                        if (model!=null){
                            if (callback!=null){
                                callback.onSuccessBack(model);
                            }
                        }else {
                            if (callback!=null){
                                callback.onFailureBack();
                            }
                        }
                        break;
                }
            }
        };
        // The request runs on a worker thread, and the result comes back through the handler.
        DialogLoading.StartLodingDialog(mContext);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SoapObject request =new SoapObject(AddressManager.get("namespace"),"changePasswd");
                request.addProperty("userId",loginMode.getUserInfoId());
                request.addProperty("originPwd",UserManager.getInstance().getPassword());
                request.addProperty("newPwd",passWord);
                SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(120);
                envelope.bodyOut=request;
                envelope.dotNet=true;
                envelope.setOutputSoapObject(request);
                envelope.encodingStyle="UTF-8";
                envelope=  LoginUtil.addHead(envelope,"","");
                HttpTransportSE transport=new HttpTransportSE(AddressManager.get("host")+AddressManager.get("login"));
                try {
                    transport.call(null, envelope);
                } catch (IOException | XmlPullParserException e) {
                    e.printStackTrace();
                }
                // A transport failure or fault leaves the model null, so the handler takes the
                // failure path.
                DescModel model=null;
                try {
                    if (envelope.bodyIn!=null){
                        Object result =envelope.getResponse();
                        Log.e("result",result.toString());
                        model= JsonUtils.fromJson(result.toString(),DescModel.class);
                        // The callback receives the new password in the model's role field rather
                        // than as a separate argument.
                        model.setRole(passWord);
                    }
                }catch ( SoapFault e){
                    e.printStackTrace();
                }
                // obtainMessage ties the message to this handler, and sendMessage queues it on the
                // handler's Looper, which is how the result crosses from the worker thread back to
                // the calling thread.
                Message message=handler.obtainMessage();
                Bundle bundle=new Bundle();
                // putSerializable needs DescModel to be Serializable, matching the cast in
                // handleMessage; a null model is stored as a null entry.
                bundle.putSerializable("model",model);
                message.what=0x111;
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Calls getUndoReflectNum on the "reflect" endpoint and passes the parsed MainModel to the
     * callback. The request carries no properties, only the header from LoginUtil.addHead.
     */
    public static void getUndoReflectNum(final Activity mContext, final IApiCallback<MainModel> callback){
        DialogLoading.StartLodingDialog(mContext);
        SoapObject request = new SoapObject(AddressManager.get("namespace"), "getUndoReflectNum");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        envelope.bodyOut = request;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        envelope.encodingStyle = "UTF-8";
        envelope = LoginUtil.addHead(envelope, "", "");
        HttpTransportSE transport = new HttpTransportSE(
                AddressManager.get("host") + AddressManager.get("reflect"));
        try {
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        // This default MainModel is never handed out on failure; in those paths only the
        // callback's failure method runs.
        MainModel model = new MainModel();
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn != null) {
                Object result = envelope.getResponse();
                Log.e("result", result.toString());
                model= JsonUtils.fromJson(result.toString(),MainModel.class);
                if (callback!=null){
                    callback.onSuccessBack(model);
                }
            }else {
                if (callback!=null){
                    callback.onFailureBack();
                }
            }
        } catch (SoapFault e) {
            e.printStackTrace();
            if (callback!=null){
                callback.onFailureBack();
            }
        }
    }

    /*request a captcha*/
    public static DescModel getCode(Activity mContext,String phone,String captchausage){
        // Sends the phone number and usage string to getCaptcha on the register endpoint. It
        // returns the parsed DescModel, or a default-constructed one after a missing response or a
        // fault.
        DialogLoading.StartLodingDialog(mContext);
        SoapObject request = new SoapObject(AddressManager.get("namespace"),"getCaptcha");
        // 设置需调用WebService接口需要传入的参数
        request.addProperty("phoneNum",phone);
        request.addProperty("captchaUsage",captchausage);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);
        // Unlike the other calls, this envelope sets only bodyOut; dotNet, encodingStyle and the
        // login header are left at their defaults.
        envelope.bodyOut = request;
        HttpTransportSE transport = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("register"));
        try {
            transport.call(null, envelope);
        }catch (IOException | XmlPullParserException  e){
            e.printStackTrace();
        }
        DescModel model=new DescModel();
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn!=null){
                Object result=envelope.getResponse();
                Log.e("result",result.toString());
                model=JsonUtils.fromJson(result.toString(),DescModel.class);
            }else {
                MyUtils.toMsg(mContext,"网络连接失败");
            }
        }catch (SoapFault e){
            e.printStackTrace();
            MyUtils.toMsg(mContext,"网络连接失败");
        }
        return model;
    }

    /**
     * Registers an account through "register", sending the phone number as loginName and the
     * nickname as realName. The parsed result is returned; after a missing response or a fault,
     * the caller gets the empty DescModel created here.
     */
    public static DescModel registe(Activity mContext,String phone,String password,String nickname,String code){
        DialogLoading.StartLodingDialog(mContext);
        DescModel model=new DescModel();
        SoapObject request =new SoapObject(AddressManager.get("namespace"),"register");
        request.addProperty("loginName",phone);
        request.addProperty("loginPasswd",password);
        request.addProperty("realName",nickname);
        request.addProperty("captchaCode",code);
        // registrationId and userLastLoginDevice are fixed literals, not taken from the caller.
        request.addProperty("registrationId","123456");
        request.addProperty("userLastLoginDevice","ANDROID");
        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(120);
        envelope.bodyOut=request;
        envelope.dotNet=true;
        envelope.setOutputSoapObject(request);
        envelope.encodingStyle="UTF-8";
        HttpTransportSE transport=new HttpTransportSE(AddressManager.get("host")+AddressManager.get("register"));
        try {
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn!=null){
                Object result =envelope.getResponse();
                Log.e("result",result.toString());
                model=JsonUtils.fromJson(result.toString(), DescModel.class);
            }else {
                MyUtils.toMsg(mContext,"网络连接失败");
            }

        }catch ( SoapFault e){
            e.printStackTrace();
            MyUtils.toMsg(mContext,"网络连接失败");
        }
        return model;
    }

    /**
     * Resets a password through "updatePasswd" on the register endpoint, using the phone number
     * and a verification code rather than the old password. It returns nothing; its outcome is
     * shown through StringUtil.showDesc and, on the matching code, by navigation.
     */
    public static void upPassWord(Activity mContext,String phone,String passWord,String vercode){
        DialogLoading.StartLodingDialog(mContext);
        DescModel model=new DescModel();
        SoapObject request =new SoapObject(AddressManager.get("namespace"),"updatePasswd");
        request.addProperty("loginName",phone);
        request.addProperty("newPasswd",passWord);
        request.addProperty("captcha",vercode);
        SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(120);
        envelope.bodyOut=request;
        envelope.dotNet=true;
        envelope.setOutputSoapObject(request);
        envelope.encodingStyle="UTF-8";
        HttpTransportSE transport=new HttpTransportSE(AddressManager.get("host")+AddressManager.get("register"));
        try {
            transport.call(null, envelope);
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
        try {
            DialogLoading.StopLodingDialog();
            if (envelope.bodyIn!=null) {
                Object result = envelope.getResponse();
                Log.e("result", result.toString());
                model = JsonUtils.fromJson(result.toString(), DescModel.class);
                // The server's desc text is shown for every parsed response, whatever its code.
                StringUtil.showDesc(model.getDesc());
                // Only the code string "1000" starts LoginActivity and finishes the current
                // Activity. Calling equals on the literal means a null code simply skips the
                // branch.
                if ("1000".equals(model.getCode())){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    mContext.finish();
                }
             }else {
                MyUtils.toMsg(mContext, "网络连接失败");
            }

        }catch ( SoapFault e){
            e.printStackTrace();
            MyUtils.toMsg(mContext, "网络连接失败");
        }
    }

    /**
     * Logs the given user out through "logout" on the login endpoint, running the call on a worker
     * thread. The callback gets the parsed DescModel, or onFailureBack when nothing usable came
     * back.
     */
    public static void logout(final Activity mContext, final String userId, final IApiCallback<DescModel> callback){
        final Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 0x111:
                        DialogLoading.StopLodingDialog();
                        Bundle mBundle=msg.getData();
                        DescModel model= (DescModel) mBundle.get("model");
                        if (model!=null){
                            if (callback!=null){
                                callback.onSuccessBack(model);
                            }
                        }else {
                            if (callback!=null){
                                callback.onFailureBack();
                            }
                        }
                        break;
                }
            }
        };
        // This uses the same pattern as upPerCentPw. The request runs on a worker thread and the
        // callback runs on the calling thread through the handler.
        DialogLoading.StartLodingDialog(mContext);
        // mContext is used only to open the loading dialog; the worker reads just userId and the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SoapObject request =new SoapObject(AddressManager.get("namespace"),"logout");
                request.addProperty("userId",userId);
                SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(120);
                envelope.bodyOut=request;
                envelope.dotNet=true;
                envelope.setOutputSoapObject(request);
                envelope.encodingStyle="UTF-8";
                envelope=  LoginUtil.addHead(envelope,"","");
                HttpTransportSE transport=new HttpTransportSE(AddressManager.get("host")+AddressManager.get("login"));
                try {
                    transport.call(null, envelope);
                } catch (IOException | XmlPullParserException e) {
                    e.printStackTrace();
                }
                // When the response is missing or a fault, the model stays null and the handler
                // takes the failure path.
                DescModel model=null;
                try {
                    if (envelope.bodyIn!=null){
                        Object result =envelope.getResponse();
                        Log.e("result",result.toString());
                        model= JsonUtils.fromJson(result.toString(),DescModel.class);
                    }
                }catch ( SoapFault e){
                    e.printStackTrace();
                }
                Message message=handler.obtainMessage();
                Bundle bundle=new Bundle();
                bundle.putSerializable("model",model);
                message.what=0x111;
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }

}
