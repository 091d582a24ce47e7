/*
 * Calls the transaction SOAP service on behalf of the logged-in user: pending and history lists by
 * page, one report's detail, sending a message for a process step, finishing a step, forwarding a
 * step and fetching people. All seven request methods build a SoapObject under AddressManager's
 * namespace, wrap it in a dotNet SOAP envelope, pass it through LoginUtil.addHead, post it
 * synchronously on the caller's thread to the host joined with the "transaction" path, and parse
 * the reply text with JsonUtils. The two list methods and the detail method report through
 * IApiCallback and also return their model. The other four return a model and show a
 * network-failure toast when no reply or a fault comes back. Finishing and forwarding send their
 * picture list as one Gson JSON string.
 */
package com.valdador.anzhen.http;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.loading.DialogLoading;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.PagerVO;
import com.valdador.anzhen.main.reflect.Comm.ReflectPictures;
import com.valdador.anzhen.main.transaction.comm.PeopleCareMode;
import com.valdador.anzhen.main.transaction.comm.TransactionDetailMode;
import com.valdador.anzhen.main.transaction.comm.TransactionMode;
import com.valdador.anzhen.other.JsonUtils;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.LoginUtil;
import com.valdador.anzhen.util.MyUtils;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransactionService {
    /**
     * Created on first use and shared by the process. The request methods are static and need no
     * instance.
     */
    private static HttpTransactionService manager;

    //创建实例
    public static HttpTransactionService getInstance(){
        if (manager == null) {
            manager = new HttpTransactionService();
        }
        return manager;
    }

    /**
     * 我的待办理举报处警---情况列表
     * parasm: loginUserId(登录人id) pageSize(size大小) currentPage(当前页)
     **/
    public static TransactionMode getTransactionLeft(Activity mContext,String loginUserId,int currentPage, IApiCallback<TransactionMode> callback){
        // The loading dialog opens on the caller's thread and closes before the reply is read, so
        // transport failures and SOAP faults still close it. On a fault onFailureBack runs and
        // the empty TransactionMode is returned.
        DialogLoading.StartLodingDialog(mContext);
        // Only currentPage is set; the page size is PagerVO's default, which
        // getTransactionRightHistory also uses.
        PagerVO pagerVO = new PagerVO();
        pagerVO.setCurrentPage(currentPage);
        // Empty model returned unchanged when the reply is missing or a SOAP fault.
        TransactionMode transactionMode = new TransactionMode();
        // getTransactionRightHistory sends the same parameters to the same endpoint and differs
        // only in this operation name.
        String METHOD_NAME = "myHandleList";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        // For currentPage 1 the body holds loginUserId, PagerVO's page size and currentPage 1;
        // unlike the registration lists there is no status parameter.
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

        // Every method in this class posts to the host joined with the "transaction" path; only
        // the operation name and parameters differ.
        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("transaction"));
        try {
            // IOException and XmlPullParserException are only printed, so control still reaches
            // the reply check below after either one.
            ht.call(null, envelope);//调用WebService
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            DialogLoading.StopLodingDialog();
            // A null bodyIn means no parsed reply: the callback gets onFailureBack and the empty
            // model is returned.
            if (envelope.bodyIn != null) {
                Object object = envelope.getResponse();
                Log.e("result",object.toString());
                transactionMode = JsonUtils.fromJson(object.toString(),TransactionMode.class);
                if (callback!=null){
                    // Runs before the method returns, on the caller's thread, with the same object
                    // the method returns.
                    callback.onSuccessBack(transactionMode);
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
        // Parsed model on success, otherwise the empty default.
        return transactionMode;
    }

    /**
     * 我的办理历史举报处警---情况列表
     * parasm: loginUserId(登录人id) pageSize(size大小) currentPage(当前页)
     **/
    public static TransactionMode getTransactionRightHistory(Activity mContext,String loginUserId,int currentPage, IApiCallback<TransactionMode> callback){
        // Same steps as getTransactionLeft except for the operation name; the callback and the
        // return value behave the same way.
        DialogLoading.StartLodingDialog(mContext);
        PagerVO pagerVO = new PagerVO();
        pagerVO.setCurrentPage(currentPage);
        TransactionMode transactionMode = new TransactionMode();
        // The only value that separates this request from getTransactionLeft.
        String METHOD_NAME = "myHistoryHandleList";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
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

        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("transaction"));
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
                transactionMode = JsonUtils.fromJson(object.toString(),TransactionMode.class);
                if (callback!=null){
                    callback.onSuccessBack(transactionMode);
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
        // Parsed history page on success, otherwise the empty default; on a fault the callback has
        // already received onFailureBack.
        return transactionMode;
    }

    /**
     * 我的代办理----发送短信接口
     * parasm: loginUserId(登录人id) lastReflectProcessId(举报流程id) content(发送短信内容)
     **/
    public static DefaultMode getTransactionSendDX(Activity mContext,String loginUserId,String lastReflectProcessId, String  content){
        // Sends a message for the process step lastReflectProcessId. With no callback, the result
        // is the returned DefaultMode, and a toast is shown when no reply or a fault comes back.
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode defaultMode = new DefaultMode();
        String METHOD_NAME = "sendMessage";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        soapObject.addProperty("lastReflectProcessId", lastReflectProcessId);
        // content is passed on as given; nothing here checks it for empty or null.
        soapObject.addProperty("content", content);

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("transaction"));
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
                // The same toast is shown for a missing reply and for a fault, and the caller gets
                // the empty DefaultMode in both cases.
                MyUtils.toMsg(mContext,"网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext,"网络连接失败");
        }
        // Parsed DefaultMode on success, otherwise the empty one.
        return defaultMode;
    }

    /**
     * 我的代办理----获取详情
     * parasm: loginUserId(登录人id) userReflectId(举报ID)
     **/
    public static TransactionDetailMode getTransactionDetail(Activity mContext, String loginUserId, String userReflectId, IApiCallback<TransactionDetailMode> callback){
        // On a SOAP fault onFailureBack runs, and the caller gets the empty
        // TransactionDetailMode.
        DialogLoading.StartLodingDialog(mContext);
        TransactionDetailMode transactionDetailMode = new TransactionDetailMode();
        // getDetail takes the report id userReflectId, and the reply parses into
        // TransactionDetailMode.
        String METHOD_NAME = "getDetail";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        soapObject.addProperty("userReflectId", userReflectId);

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("transaction"));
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
                // The callback below gets this parsed object, and the same object is returned.
                transactionDetailMode = JsonUtils.fromJson(object.toString(),TransactionDetailMode.class);
                if (callback!=null){
                    callback.onSuccessBack(transactionDetailMode);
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
        // The parsed detail on success, otherwise the empty TransactionDetailMode.
        return transactionDetailMode;
    }

    /**
     * 我的代办理----审批操作接口
     * parasm: loginUserId(登录人id) lastReflectProcessId(审批流程ID)仅限于结束流程 remark(备注)
     * processPictures(处理图片列表,json串)
     **/
    public static DefaultMode getTransactionSendSP(Activity mContext,String loginUserId,String lastReflectProcessId,String  remark,List<ReflectPictures> reflectPicturesList){
        // Finishes the process step lastReflectProcessId with a remark and a picture list. The
        // result is the returned DefaultMode, and a toast is shown on failure.
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode defaultMode = new DefaultMode();
        // Operation name for finishing; sendTransactionSpTranlation uses doForwarded with the same
        // picture handling.
        String METHOD_NAME = "doFinished";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        soapObject.addProperty("lastReflectProcessId", lastReflectProcessId);
        soapObject.addProperty("remark", remark);
        // When MyUtils.List_empty returns true, the list is serialized; otherwise processPictures
        // goes out as an empty string, so the key is sent in both cases.
        if (MyUtils.List_empty(reflectPicturesList)){
            Gson gson = new Gson();
            // Gson writes the list as a JSON array with each ReflectPictures' fields as keys, e.g.
            // two pictures become "[{...},{...}]" in one string property.
            String str = gson.toJson(reflectPicturesList);
            soapObject.addProperty("processPictures", str);
        }else{
            soapObject.addProperty("processPictures", "");
        }

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("transaction"));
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
                MyUtils.toMsg(mContext,"网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext,"网络连接失败");
        }
        return defaultMode;
    }

    /**
     * 我的代办理----审批接口获取人员
     * parasm: loginUserId(登录人id)
     **/
    public static PeopleCareMode getTransactionPeople(Activity mContext,String loginUserId){
        // Fetches people using only loginUserId. There is no callback, so a failed request shows
        // the toast and returns the empty PeopleCareMode.
        DialogLoading.StartLodingDialog(mContext);
        PeopleCareMode peopleCareMode = new PeopleCareMode();
        // getPeopleCare, posted to the same "transaction" endpoint as the other methods.
        String METHOD_NAME = "getPeopleCare";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("transaction"));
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
                peopleCareMode = JsonUtils.fromJson(object.toString(),PeopleCareMode.class);
            }else{
                MyUtils.toMsg(mContext,"网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext,"网络连接失败");
        }
        // Parsed PeopleCareMode on success, otherwise the empty one.
        return peopleCareMode;
    }

    /**
     * 我的代办理----转交接口
     * parasm: loginUserId(登录人id) lastReflectProcessId(举报流程ID) assignUserId(转交人ID) remark(备注)
     * lovId lovId handlingSector(handlePart) processPictures(处理图片列表,json串)
     **/
    public static DefaultMode sendTransactionSpTranlation(Activity mContext,String loginUserId, String lastReflectProcessId, String assignUserId, String lovId, String  remark, String handlePart,List<ReflectPictures> reflectPicturesList){
        // Forwards the process step to assignUserId with a remark, lovId, the handling department
        // and pictures. The result is the returned DefaultMode, and a toast is shown on failure.
        DialogLoading.StartLodingDialog(mContext);
        DefaultMode defaultMode = new DefaultMode();
        String METHOD_NAME = "doForwarded";
        //创建 SoapObject 对象，并指定WSDL文档中命名空间和所要调用的方法名
        SoapObject soapObject = new SoapObject(AddressManager.get("namespace"), METHOD_NAME);
        //设置需调用WebService接口需要传入的参数
        soapObject.addProperty("loginUserId", loginUserId);
        soapObject.addProperty("lastReflectProcessId", lastReflectProcessId);
        soapObject.addProperty("assignUserId", assignUserId);
        soapObject.addProperty("remark", remark);
        soapObject.addProperty("lovId", lovId);
        // The handlePart argument goes out under the key handlingSector, which is the name the
        // server receives.
        soapObject.addProperty("handlingSector", handlePart);
        // Same rule as getTransactionSendSP: a Gson JSON array string when MyUtils.List_empty
        // returns true, an empty string otherwise.
        if (MyUtils.List_empty(reflectPicturesList)){
            Gson gson = new Gson();
            String str = gson.toJson(reflectPicturesList);

            soapObject.addProperty("processPictures", str);
        }else{
            soapObject.addProperty("processPictures", "");
        }

        //生成调用WebService方法的SOAP请求信息，并指定SOAP的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
        envelope.bodyOut = soapObject;//由于是发送请求，所以是设置bodyOut
        envelope.dotNet = true;//由于是.net开发的webservice，所以这里要设置为true
        envelope.setOutputSoapObject(soapObject);
        envelope.encodingStyle = "UTF-8";
        //添加header,返回请求信息
        envelope = LoginUtil.addHead(envelope,"","");

        // Same "transaction" endpoint as every other request in this class.
        HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host")+AddressManager.get("transaction"));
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
                MyUtils.toMsg(mContext,"网络连接失败");
            }
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
            MyUtils.toMsg(mContext,"网络连接失败");
        }
        // Parsed DefaultMode on success, otherwise the empty one built at the start.
        return defaultMode;
    }
}
