/*
 * Runs one SOAP call on a new background thread and hands the result back through a Handler. It
 * wraps the given request in an envelope, adds the header from LoginUtil.addHead, and sends it to
 * AddressManager's "host" entry joined with the entry named by transportSe. The response text is
 * parsed as JSON by Gson into mClass. The callback runs on the handler's thread: onSuccess gets
 * the parsed object, and onError fires when no body came back or reading or parsing the response
 * threw. A null callback is skipped on every path.
 */
package com.valdador.anzhen.http;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.LoginUtil;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class IHttpService<T> {
    private Handler handler;

    /**
     * Handler() binds to the calling thread's Looper, so this constructor must run on a thread
     * that has one, such as the main thread; otherwise Handler throws.
     */
    public IHttpService() {
        super();
        handler = new Handler();
    }

    public IHttpService(Handler mHandler) {
        handler = mHandler;
    }

    public void doHttp(final SoapObject request, final String transportSe, final Class<? extends T> mClass, final ICallback<T> callback) {
        //创建SoapSerializationEnvelope对象，同时指定soap版本号
        new Thread(new Runnable() {
            @Override
            public void run() {
                // In ksoap2, 120 is the version constant for SOAP 1.2.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);
                //传入请求的 SoapObject
                envelope.bodyOut = request;
                // dotNet也是用来处理WebService在语言之间的区别
                envelope.dotNet = true;
                //设置出参的请求参数
                envelope.setOutputSoapObject(request);
                envelope.encodingStyle = "UTF-8";
                // 添加消息头
                envelope = LoginUtil.addHead(envelope, "", "");
                //配置 webservice 请求地址 url
                HttpTransportSE ht = new HttpTransportSE(AddressManager.get("host") + AddressManager.get(transportSe));//连接到服务器
                try {
                    // A transport or XML error is only logged here, and control falls through to
                    // the bodyIn check below, which picks success or error.
                    ht.call(null, envelope);//访问服务的时候使用soapEvelope对象环境
                } catch (IOException | XmlPullParserException e) {
                    e.printStackTrace();
                }
                //获取返回值
                try {
                    // When no response body was parsed, the caller gets onError through the
                    // handler.
                    if (envelope.bodyIn != null) {
                        //获取返回的值 字符串
                        Object object = envelope.getResponse();
                        Log.e("result", object.toString());
                        //通过Gson转发成泛型对象
                        final Gson gson = new Gson();
                        //传入原数据的json 与 需要转换成的类型
                        final T tObject = gson.fromJson(object.toString(), mClass);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(tObject);
                                }
                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError();
                                }
                            }
                        });
                    }
                } catch (SoapFault | RuntimeException e) {
                    e.printStackTrace();
                    // Catching RuntimeException also covers a null getResponse result, where
                    // object.toString throws, so the callback always gets either onSuccess or
                    // onError.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
