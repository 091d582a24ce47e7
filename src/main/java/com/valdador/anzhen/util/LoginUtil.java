/*
 * Performs the SOAP login call and records its outcome. loginLoading builds the login request, and
 * addHead adds a header with Basic credentials and the stored token. The request goes to the host
 * from AddressManager, and the reply is parsed from JSON into LoginMode. Code "1000" saves the
 * credentials, token and profile fields, then opens the main screen. Any other code, a missing
 * response body or a SOAP fault shows a message and hands off to leaveAfterFailure.
 */
package com.valdador.anzhen.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.valdador.anzhen.loading.DialogLoading;
import com.valdador.anzhen.main.base.LoginActivity;
import com.valdador.anzhen.main.base.MainActivity;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.other.JsonUtils;
import com.valdador.anzhen.theApp.AddressManager;

import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

public class LoginUtil {

	public LoginUtil() {

	}

	// 新增头部信息，传认证信息和token值的头部
	public static SoapSerializationEnvelope addHead(SoapSerializationEnvelope env, String mUser, String mPw) {
		// The header is one orderCredentials element with authentication and requestToken
		// children, set as the envelope's outgoing header.
		Element[] header = new Element[1];
		header[0] = new Element();
		header[0].setName("orderCredentials");

		Element authentication = new Element();
		authentication.setName("authentication");
		// Uses the given user and password only when both are non-empty; otherwise it uses the
		// stored ones from UserManager, so "u" and "p" give "Basic " plus the Base64 of "u:p".
		if (MyUtils.Str_empty(mUser) && MyUtils.Str_empty(mPw)) {
			authentication.addChild(org.kxml2.kdom.Node.TEXT,
					"Basic " + Util.base64_encode(mUser + ":" + mPw));
		} else {
			authentication.addChild(org.kxml2.kdom.Node.TEXT,
					"Basic " + Util.base64_encode(UserManager.getInstance().getUserName() + ":" + UserManager.getInstance().getPassword()));
		}
		header[0].addChild(org.kxml2.kdom.Node.ELEMENT, authentication);

		Element requestToken = new Element();
		requestToken.setName("requestToken");
		String tmp;
		// A failure reading the token falls back to an empty string so the header is still built.
		try {
			tmp = UserManager.getInstance().getToken();
		} catch (Exception e) {
			tmp = "";
			e.printStackTrace();
		}
		
		if (MyUtils.Str_empty(tmp)) {
			requestToken.addChild(org.kxml2.kdom.Node.TEXT, tmp);
		} else {
			requestToken.addChild(org.kxml2.kdom.Node.TEXT, "");
		}
		header[0].addChild(org.kxml2.kdom.Node.ELEMENT, requestToken);

		try {
			env.headerOut = header;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return env;
	}

	public static void loginLoading(final Activity mContext, final String mUser, final String mPw, final int mType) {
		String id = JPushInterface.getRegistrationID(mContext);
		DialogLoading.StartLodingDialog(mContext);

		SoapObject request = new SoapObject(AddressManager.get("namespace"), "login");
		request.addProperty("userLastLoginDevice", "ANDROID");
		request.addProperty("registrationId", id);
		request.addProperty("loginName", mUser);
		request.addProperty("loginPasswd", mPw);

		// 120 selects SOAP 1.2 in ksoap2's version numbering.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(120);

		addHead(envelope,mUser,mPw);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		envelope.encodingStyle = "UTF-8";

		// The transport timeout is 2000 ms, and the call blocks the calling thread until a reply
		// or an error.
		HttpTransportSE se = new HttpTransportSE(AddressManager.get("host") + AddressManager.get("login"), 2000);
		try {
			// IO and parse errors are only printed; the bodyIn check below then decides what the
			// user sees.
			se.call(null, envelope);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		try {
			// The loading dialog is closed before the result is examined, so it closes on success,
			// failure and fault alike.
			DialogLoading.StopLodingDialog();
			if (envelope.bodyIn != null) {
				// getResponse throws SoapFault when the reply carries a fault, which the catch
				// below reports as a connection failure.
				Object result = envelope.getResponse();

				LoginMode mLoginMode = JsonUtils.fromJson(result.toString(), LoginMode.class);
				// Only code "1000" counts as success, and the token saved here is what addHead
				// sends on later calls.
				if ("1000".equals(mLoginMode.getCode())) {
					UserManager.getInstance().saveUserName(mUser);
					UserManager.getInstance().savePassword(mPw);
					UserManager.getInstance().saveToken(mLoginMode.getToken());
					SharedPreferenceService.getInstance().put("role", mLoginMode.getRole());
					SharedPreferenceService.getInstance().put("userInfoId",mLoginMode.getUserInfoId());
					SharedPreferenceService.getInstance().put("loginGender", mLoginMode.getGender());
					SharedPreferenceService.getInstance().put("loginRealName",  mLoginMode.getRealName());
					SharedPreferenceService.getInstance().put("loginToken",  mLoginMode.getToken());

					// The parsed LoginMode is passed to MainActivity as a serializable extra, and
					// finishing the current activity removes it from the back stack.
					Intent mLoginvalidition = new Intent(mContext, MainActivity.class);
					Bundle mbData = new Bundle();
					mbData.putSerializable("loginMode", mLoginMode);
					mLoginvalidition.putExtras(mbData);
					mContext.startActivity(mLoginvalidition);
					mContext.finish();
				} else {
					MyUtils.toMsg(mContext, mLoginMode.getDesc());
					leaveAfterFailure(mContext, mType);
				}
			} else {
				MyUtils.toMsg(mContext, "网络连接失败");
				leaveAfterFailure(mContext, mType);
			}
		} catch (SoapFault e) {
			e.printStackTrace();
			MyUtils.toMsg(mContext, "网络连接失败");
			leaveAfterFailure(mContext, mType);
		}
	}

	/** After a failed login, type 1 closes the calling screen and type 2 opens the login screen. */
	private static void leaveAfterFailure(Activity mContext, int mType) {
		// Any type other than 1 or 2 leaves the current screen as it is.
		switch (mType) {
		case 1:
			mContext.finish();
			break;
		case 2:
			Intent it = new Intent(mContext, LoginActivity.class);
			mContext.startActivity(it);
			break;
		}
	}

}
