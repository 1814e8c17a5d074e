/*
 * Sends officer login and logout requests as form posts through HttpUtils and turns each reply
 * into listener callbacks. The logout methods read the officer id and token from the current user
 * in GlobalModel, and login also reads that user's id, so a current user must be set before any
 * call. A reply counts as success only when the HTTP code is 200 and the STS flag is true.
 * Otherwise the listener gets either the server's CODE or the HTTP code as the failure code. On a
 * successful login the returned JSON is mapped into a User, which is saved through PreferenceUtil
 * before the listener hears of it.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class UserAPI {

	private String TAG = "UserAPI";

	/**
	 * Posts officer_id, token and client_type to the logout endpoint. onSuccess fires only for
	 * HTTP 200 with STS true. STS false reports the server CODE with "no result", and any other
	 * HTTP code is passed on as the failure code with "plz try again".
	 */
	public void gestureLogout(String account, OnHttpEmptyListener listener) {
		HashMap<String,String> httpParams = new HashMap<>();
		// getCurUser() is dereferenced directly, so a null current user ends in a
		// NullPointerException before any request is sent.
		httpParams.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		httpParams.put("token", GlobalModel.getInstance().getCurUser().getToken());
		httpParams.put("client_type", "android");

		Logger.d(TAG, "----Constants.URL_USER_LOGIN----https://api.example/microbank/api/v3/officer.login.php?");
		HttpUtils.post("https://api.example/microbank/api/v3/officer.logout.php?", httpParams, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int rCode, ResponseData responseData) {
				if(rCode == 200) { //Network request result code is 200 returned when the request is successful
					if(responseData.getSTS()==true){
						listener.onSuccess();
					}else{
						listener.onFailed(responseData.getCODE(),"no result");
					}
				} else { //The network request result code fails to be returned 200
					listener.onFailed(rCode, "plz try again");
				}
			}
		});

	}



	/**
	 * Builds the same logout request and maps results the same way as gestureLogout.
	 */
	public void logout(String account, OnHttpEmptyListener listener) {
		HashMap<String,String> httpParams = new HashMap<>();
		httpParams.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		httpParams.put("token", GlobalModel.getInstance().getCurUser().getToken());
		httpParams.put("client_type", "android");

		Logger.d(TAG, "----Constants.URL_USER_LOGIN----https://api.example/microbank/api/v3/officer.login.php?");
		HttpUtils.post("https://api.example/microbank/api/v3/officer.logout.php?", httpParams, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int rCode, ResponseData responseData) {
				if(rCode == 200) { //Network request result code is 200 returned when the request is successful
					if(responseData.getSTS()==true){
						listener.onSuccess();
					}else{
						listener.onFailed(responseData.getCODE(),"no result");
					}
				} else { //The network request result code fails to be returned 200
					listener.onFailed(rCode, "plz try again");
				}
			}
		});

	}


	/**  User login by password, gesture or fingerprint */
	public void login(int type, String account, String psw ,String gestureP,String fingerP, OnHttpBeanListener<User> listener) {

		// All three secret fields are sent on every call, whatever the type. login_type goes out
		// as decimal text, so type 2 is sent as "2".
		HashMap<String,String> httpParams = new HashMap<>();
		// The "" + prefix turns a null uid into the text "null" rather than a null value in the
		// map.
		String officerId = "" + GlobalModel.getInstance().getCurUser().getUid();
		httpParams.put("login_type", type+"");
		httpParams.put("client_type", "android");
		httpParams.put("user_code", account);
		httpParams.put("officer_id", officerId);
		httpParams.put("password", psw);
		httpParams.put("gesture_password", gestureP);
		httpParams.put("fingerprint_password", fingerP);

		Logger.d(TAG, "----Constants.URL_USER_LOGIN----https://api.example/microbank/api/v3/officer.login.php?");
		HttpUtils.post("https://api.example/microbank/api/v3/officer.login.php?", httpParams, new HttpUtils.OnJsonCallBack() {

			@Override
			public void onResult(int rCode, ResponseData responseData) {
				if(rCode == 200) { //Network request result code is 200 returned when the request is successful
					Logger.d(TAG, "--------" + responseData.getCODE());
					String strData = responseData.getDATA();
					if(responseData.getSTS()==true){
						// STS true with DATA that is empty or the literal text "null" still ends
						// as failure code 2.
						if(TextUtils.isEmpty(strData) || "null".equalsIgnoreCase(strData)) {
							listener.onFailed(2, "Return to null data");
						} else {
							try {
								JSONObject obj = new JSONObject(strData);
								String token = obj.optString("token");
								// optJSONObject gives null when user_info is absent or not an
								// object. The optString calls below then throw
								// NullPointerException, which the catch reports as code 1.
								JSONObject userObj = obj.optJSONObject("user_info");
								User user = new User();
								user.setUid(userObj.optString("uid"));
								user.setToken(token);
								user.setUserCode(userObj.optString("user_code"));
								user.setUserName(userObj.optString("user_name"));
								user.setUserEmail(userObj.optString("email"));
								user.setUserImage(userObj.optString("user_image"));
								user.setUserPhone(userObj.optString("mobile_phone"));
								user.setUser_position(userObj.optString("user_position"));
								// Falls back to 0 when the field is absent or not numeric.
								user.setIsSetTradingPassword(userObj.optInt("is_set_trading_password", 0));
								user.setFingerprintPwdCode(userObj.optString("fingerprint_password"));
								user.setGesturePwdCode(userObj.optString("gesture_password"));
								// The user is stored before onSuccess runs, so code reached from
								// the listener that reads the stored user sees this login.
								PreferenceUtil.getInstance().saveUser(user);
								listener.onSuccess(user);
							} catch (Exception e) {
								e.printStackTrace();
								listener.onFailed(1, "Failed to data analysis");
							}
						}
					}else{
						// Unlike the logout methods, a false STS here passes the server's own
						// message through.
						listener.onFailed(responseData.getCODE(),responseData.getMSG());
					}


				} else { //The network request result code fails to be returned 200
					listener.onFailed(rCode, "Network request error");
				}
			}
		});
	}




}
