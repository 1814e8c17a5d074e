/*
 * Wraps the microbank sign-up endpoints: the industry list, checks on whether a login account or
 * phone exists, sending and checking an SMS code, and the final member registration. Each public
 * method builds its parameters, sends them through HttpUtils and answers only through the listener
 * it was given, never by return value. All callbacks share one ladder: a non-200 status is passed
 * on as the error code, and a false STS flag passes on the server's CODE and MSG. The list and
 * lookup calls also report 2 for an empty or "null" DATA and 1 when parsing fails. The id that
 * getVerificationCode hands back is what isVerificationCode posts as verify_id, and registration
 * posts the member's verify id as sms_id.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.Industry;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnGetCodeListener;
import com.selvovik.co.http.listener.OnJudgeCodeListener;
import com.selvovik.co.http.listener.OnMemberAccountIsExistListener;
import com.selvovik.co.http.listener.OnPhoneIsRegisteredListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.Md5Util;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SignUpAPI {

	private String TAG = "SignUpAPI";

	/**
	 * 获取行业列表接口
	 * 
	 * @param listener
	 */
	public void getIndustryList(final OnHttpListListener<Industry> listener) {
		// The industry list takes no fields, so an empty map is posted.
		Map<String, String> params = new HashMap<>();

		HttpUtils.post("https://api.microbank.example/microbank/api/v3/system.industry.list.php?", params, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData data) {
				if (resultCode == HttpURLConnection.HTTP_OK) {
					String dataList = data.getDATA();
					Logger.d(TAG, "-----resultCode----" + resultCode);
					Logger.d(TAG, "-----data----" + data.getCODE());
					Logger.d(TAG, "-----data----" + data.getMSG());
					Logger.d(TAG, "-----data----" + data.getDATA());
					Logger.d(TAG, "-----data----" + data.getSTS());

					if (data.getSTS()) {
						// An empty DATA or the literal text "null" counts as no payload and is
						// reported as 2. Without this check new JSONObject would throw, and the
						// case would be reported as a parse failure (1).
						if (TextUtils.isEmpty(dataList) || "null".equalsIgnoreCase(dataList)) {
							listener.onFailed(2, "Return to null data");
							return;
						}
						List<Industry> industrys;
						try {
							JSONObject jsonObject = new JSONObject(dataList);
							String list = jsonObject.optString("list");
							// optString gives "" for a missing key and "null" for a JSON null.
							// Both lead to onSuccess(null), so listeners must accept a null list
							// as an empty result.
							if (TextUtils.isEmpty(list) || "null".equalsIgnoreCase(list)) {
								listener.onSuccess(null);
								return;
							}
							Gson gson = new Gson();
							// The anonymous TypeToken subclass keeps the generic element type, so
							// Gson builds Industry objects rather than untyped maps.
							industrys = gson.fromJson(list, new TypeToken<List<Industry>>() {
							}.getType());
							listener.onSuccess(industrys);
						} catch (Exception e) {
							e.printStackTrace();
							// This catch covers both JSONException from org.json and Gson's parse
							// exceptions, and reports both as code 1.
							listener.onFailed(1, "Failed to data analysis");
						}

					} else {
						listener.onFailed(data.getCODE(), data.getMSG());
					}
				} else {
					// resultCode is passed on unchanged, so an HTTP 500 reaches the listener as
					// onFailed(500, "Network request error").
					listener.onFailed(resultCode, "Network request error");
				}

			}
		});
	}

	/**
	 * 判断登录登录账号是否存在
	 * 
	 * @param loginCode：登录账号
	 * @param listener
	 */
	public void loginAccountIsExist(String loginCode, final OnMemberAccountIsExistListener listener) {
		Map<String, String> params = new HashMap<>();
		params.put("login_code", loginCode);

		Logger.d(TAG, "-----resultCode----" + "https://api.microbank.example/microbank/api/v3/member.login_account.is.exist.php?" + params);

		HttpUtils.post("https://api.microbank.example/microbank/api/v3/member.login_account.is.exist.php?", params, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData data) {
				if (resultCode == HttpURLConnection.HTTP_OK) {

					String dataList = data.getDATA();
					if (data.getSTS()) {
						if (TextUtils.isEmpty(dataList) || "null".equalsIgnoreCase(dataList)) {
							listener.onMemberAccountIsExistFailed(2, "Return to null data");
							return;
						}
						try {
							JSONObject jsonObject = new JSONObject(dataList);
							// optInt yields 0 when is_exist is absent or not numeric, so a missing
							// flag reads as 0 instead of failing.
							int isExist = jsonObject.optInt("is_exist");
							listener.onMemberAccountIsExistSuccess(isExist);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onMemberAccountIsExistFailed(1, "Failed to data analysis");
						}

					} else {
						listener.onMemberAccountIsExistFailed(data.getCODE(), data.getMSG());
					}
				} else {
					listener.onMemberAccountIsExistFailed(resultCode, "Network request error");
				}
			}
		});
	}

	/**
	 * 判断手机号码是否注册
	 * 
	 * @param countryCode
	 *            区号
	 * @param phone
	 *            电话
	 * @param listener
	 */
	public void phoneIsRegistered(String countryCode, String phone, final OnPhoneIsRegisteredListener listener) {
		Map<String, String> params = new HashMap<>();
		params.put("country_code", countryCode);
		params.put("phone", phone);

		HttpUtils.post("https://api.microbank.example/microbank/api/v3/phone.is.registered.php?", params, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData data) {
				if (resultCode == HttpURLConnection.HTTP_OK) {

					String dataList = data.getDATA();
					if (data.getSTS()) {
						if (TextUtils.isEmpty(dataList) || "null".equalsIgnoreCase(dataList)) {
							listener.onFailed(2, "Return to null data");
							return;
						}
						try {
							JSONObject jsonObject = new JSONObject(dataList);
							// As in the account check, a missing or non-numeric is_registered
							// becomes 0 through optInt and is still reported as success.
							int isExist = jsonObject.optInt("is_registered");
							listener.onSuccess(isExist);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(1, "Failed to data analysis");
						}

					} else {
						listener.onFailed(data.getCODE(), data.getMSG());
					}
				} else {
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}

	/**
	 * 获取验证码接口
	 * 
	 * @param verifyType
	 *            1 为账号验证，否则为手机验证
	 * @param countryCode
	 *            区号
	 * @param phone
	 *            电话
	 * @param account
	 *            账号
	 * @param listener
	 * @param type
	 */
	public void getVerificationCode(int verifyType, String countryCode, String phone, String account, final OnGetCodeListener listener, int type) {
		// The sign is built by Md5Util from countryCode and phone before the branch is chosen,
		// although only the phone branch sends it.
		String sign = Md5Util.getMD5String(countryCode, phone);
		Map<String, String> params = new HashMap<>();

		String urlType;
		// verifyType 1 posts only the account to the bind-account start endpoint. Any other value,
		// such as 0 or 2, posts country code, phone, sign and type to the phone-code endpoint, so
		// type only matters there.
		if (verifyType == 1) {
			params.put("account", account);
			urlType = "https://api.microbank.example/microbank/api/v3/ace.bind.account.start.php?";
		} else {
			params.put("country_code", countryCode);
			params.put("phone", phone);
			params.put("sign", sign);
			params.put("type", String.valueOf(type));
			urlType = "https://api.microbank.example/microbank/api/v3/phone.code.send.php?";
		}

		HttpUtils.post(urlType, params, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData data) {
				if (resultCode == HttpURLConnection.HTTP_OK) {
					String dataList = data.getDATA();
					Logger.d(TAG, "-----resultCode----" + resultCode);
					Logger.d(TAG, "-----data----" + data.getCODE());
					Logger.d(TAG, "-----data----" + data.getMSG());
					Logger.d(TAG, "-----data----" + data.getDATA());
					Logger.d(TAG, "-----data----" + data.getSTS());
					if (data.getSTS()) {
						if (TextUtils.isEmpty(dataList) || "null".equalsIgnoreCase(dataList)) {
							listener.onFailed(2, "Return to null data");
							return;
						}
						String verify_id;
						String phone_id;
						try {
							JSONObject jsonObject = new JSONObject(dataList);
							Logger.d(TAG, "-----jsonObject----" + jsonObject);

							verify_id = jsonObject.optString("verify_id");
							// optString gives "" for a missing key. Each id is then passed through
							// AppUtil.nullif with "null" as the second argument before it reaches
							// the listener.
							String verifinps = AppUtil.nullif(verify_id, "null");
							phone_id = jsonObject.optString("phone_id");
							String phone_idx = AppUtil.nullif(phone_id, "null");
							listener.onSuccess(verifinps, phone_idx);
						} catch (Exception e) {
							e.printStackTrace();
							listener.onFailed(1, "Failed to data analysis");
						}

					} else {
						listener.onFailed(data.getCODE(), data.getMSG());
					}
				} else {
					listener.onFailed(resultCode, "Network request error");
				}

			}
		});

	}

	/**
	 * 判断验证码是否正确
	 * 
	 * @param id
	 * @param code
	 * @param listener
	 */
	public void isVerificationCode(String id, String code, int type, final OnJudgeCodeListener listener) {
		Map<String, String> params = new HashMap<>();

		params.put("verify_id", id);
		params.put("verify_code", code);
		// is_certificate is always sent as "0".
		params.put("is_certificate", "0");

		Logger.d(TAG, "-----Constants.URL_SIGN_UP_JUDGE_CODE----" + "https://api.microbank.example/microbank/api/v3/phone.code.verify.php?" + params);

		HttpUtils.post("https://api.microbank.example/microbank/api/v3/phone.code.verify.php?", params, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData data) {
				Logger.d(TAG, "-----resultCode----" + resultCode);
				Logger.d(TAG, "-----result----" + data.toString());

				if (resultCode == HttpURLConnection.HTTP_OK) {

					Logger.d(TAG, "-----data----" + data.getCODE());
					Logger.d(TAG, "-----data----" + data.getMSG());
					Logger.d(TAG, "-----data----" + data.getDATA());
					Logger.d(TAG, "-----data----" + data.getSTS());

					// Only the STS flag decides the outcome. DATA is logged but never parsed, so
					// onSuccess carries no value.
					if (data.getSTS()) {
						listener.onSuccess();
					} else {
						listener.onFailed(data.getCODE(), data.getMSG());
					}
				} else {
					listener.onFailed(resultCode, "Network request error");
				}
			}
		});
	}

	/**
	 * 注册接口
	 * 
	 * @param signUpMember
	 * @param listener
	 */
	public void userSignIn(SignUpMember signUpMember, final OnHttpEmptyListener listener) {
		// RequestParams is used instead of a string map because this call goes through
		// HttpUtils.uploadFile rather than post.
		RequestParams params = new RequestParams();
		// officer_id is read from the current user in GlobalModel, so a current user must be set
		// there before registering.
		params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		params.put("country_code", signUpMember.getCountryCode());
		params.put("phone", signUpMember.getPhone());
		params.put("sms_id", signUpMember.getVerifyId());
		params.put("sms_code", signUpMember.getVerifyCode());
		params.put("login_code", signUpMember.getLoginCode());
		params.put("password", signUpMember.getPassword());
		params.put("civil_status", signUpMember.getMaritalStatus());
		params.put("gender", signUpMember.getGender());
		params.put("birthday", signUpMember.getBirthday());
		params.put("work_type", signUpMember.getWorkTypeCode());
		params.put("member_image", signUpMember.getSignUpMemberImage());
		// Longitude is sent as register_coord_x and latitude as register_coord_y.
		params.put("register_coord_x", signUpMember.getSignUpAddressLongitude());
		params.put("register_coord_y", signUpMember.getSignUpAdrressLatitude());
		params.put("register_location", signUpMember.getSignUpAddress());


		params.put("display_name",signUpMember.getEnglishName());
		params.put("id_sn",signUpMember.getIdNumber());
		params.put("id1",signUpMember.getId1());
		params.put("id2",signUpMember.getId2());
		params.put("id3",signUpMember.getId3());
		params.put("id4",signUpMember.getId4());

		params.put("address_group",signUpMember.getAddressGroup());
		params.put("street",signUpMember.getStreet());
		params.put("house_number",signUpMember.getHouseNumber());


		// params hold the password, so only the URL is logged
		Logger.d(TAG, "---Constants.URL_SIGN_UP_MEMBER---" + "https://api.microbank.example/microbank/api/v3/officer.member.phone.register.php?");

		HttpUtils.uploadFile("https://api.microbank.example/microbank/api/v3/officer.member.phone.register.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
			@Override
			public void onProgress(long progress, long progressMax) {
			}

			@Override
			public void onResult(int requestCode, ResponseData result) {
				Logger.d(TAG, "-----resultCode----" + requestCode);
				Logger.d(TAG, "-----result----" + result.toString());
				if (requestCode == HttpURLConnection.HTTP_OK) {
					// Success depends only on STS. The DATA of the response is logged but not
					// passed on.
					if (result.getSTS()) {
					    Logger.d(TAG, "-----data----" + result.getCODE());
                        Logger.d(TAG, "-----data----" + result.getMSG());
                        Logger.d(TAG, "-----data----" + result.getDATA());
                        Logger.d(TAG, "-----data----" + result.getSTS());
						listener.onSuccess();
					} else {
						listener.onFailed(result.getCODE(), result.getMSG());
					}
				} else {
					listener.onFailed(requestCode, "Network request error");
				}

			}
		});
	}

}
