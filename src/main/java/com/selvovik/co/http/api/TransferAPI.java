/*
 * Wraps an officer's transfers to a teller: paging through past transfers, submitting a new one,
 * and listing the tellers of the branch. Each method posts officer_id and a token along with its
 * own fields through HttpUtils, and reports back only through its listener. A non-200 status is
 * reported as that status, and a false STS as the server's CODE and MSG. An empty or "null" DATA
 * is reported as 2, and a parse failure as 1. The history call reads the token from GlobalModel's
 * current user, while the submit and teller-list calls read it from the user held by
 * PreferenceUtil.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.Teller;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TransferAPI {

	private String TAG = "TransferAPI";

	/**
	 * 获取上缴记录
	 *
	 * @param currentPage
	 *            当前第几页
	 * @param pagesize
	 *            每页条数
	 * @param listener
	 */
	public void getHistoryList(int currentPage, int pagesize, final OnHttpListPageListener<TellerHistory> listener) {

		Map<String, String> params = new HashMap<>();
		params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		params.put("token", GlobalModel.getInstance().getCurUser().getToken());
		// The page values are sent as decimal strings; for example currentPage 3 with pagesize 20
		// sends page_num "3" and page_size "20".
		params.put("page_num", currentPage + "");
		params.put("page_size", pagesize + "");

		// params hold the token, so only the URL is logged
		Logger.d(TAG, "-------" + "https://api.microbank.example/microbank/api/v3/officer.get.transfer.to.teller.list.php?");

		HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.get.transfer.to.teller.list.php?", params, new HttpUtils.OnJsonCallBack() {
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
							String list = jsonObject.optString("list");
							// The paging counters come from optInt, so absent keys read as 0. They
							// are read before the list check so that an empty page still reports
							// them.
							int totalPages = jsonObject.optInt("total_pages");
							int currentPages = jsonObject.optInt("current_page");
							if (TextUtils.isEmpty(list) || "null".equalsIgnoreCase(list)) {
								// An empty page is still a success: the listener gets the server's
								// counters and a null list.
								listener.onSuccess( totalPages, currentPages,null);
								return;
							}
							Gson gson = new Gson();
                            List<TellerHistory> historys = gson.fromJson(list, new TypeToken<List<TellerHistory>>() {}.getType());

                            listener.onSuccess( totalPages, currentPages, historys);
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
	 * 上缴接口
	 * 
	 * @param tradingPassword
	 *            交易密码
	 * @param tellerId
	 *            柜员id
	 * @param amount
	 *            交易金额
	 * @param currency
	 *            货币
	 * @param remark
	 *            备注
	 * @param listener
	 */
	public void transferToTeller(String tradingPassword, String tellerId, String amount, String currency, String remark, final OnHttpBeanListener<String> listener) {
		Map<String, String> params = new HashMap<>();
		params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		// Unlike getHistoryList, this call takes the token from the user stored in PreferenceUtil
		// rather than from GlobalModel.
		params.put("token", PreferenceUtil.getInstance().getUser().getToken());
		params.put("trading_password", tradingPassword);
		params.put("teller_id", tellerId);
		params.put("amount", amount);
		params.put("currency", currency);
		params.put("remark", remark);

		// params hold the token and trading password, so only the URL is logged
		Logger.d(TAG, "----Constants.URL_TRANSFER_TO_TELLER----" + "https://api.microbank.example/microbank/api/v3/officer.transfer.to.teller.submit.php?");
		HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.transfer.to.teller.submit.php?", params, new HttpUtils.OnJsonCallBack() {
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
							// On success the listener receives the qrcode_content string, or ""
							// when that key is missing from DATA.
							String urlData = jsonObject.optString("qrcode_content");
							listener.onSuccess(urlData);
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
	 * 获取柜员列表
	 * 
	 * @param listener
	 */
	public void getBranchTellerList(final OnHttpListListener<Teller> listener) {

		Map<String, String> params = new HashMap<>();
		params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
		params.put("token", PreferenceUtil.getInstance().getUser().getToken());

		HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.get.branch.teller.list.php?", params, new HttpUtils.OnJsonCallBack() {
			@Override
			public void onResult(int resultCode, ResponseData data) {
				if (resultCode == HttpURLConnection.HTTP_OK) {
					String dataList = data.getDATA();
					if (data.getSTS()) {
						if (TextUtils.isEmpty(dataList) || "null".equalsIgnoreCase(dataList)) {
							listener.onFailed(2, "Return to null data");
							return;
						}
						List<Teller> tellers;
						try {
							JSONObject jsonObject = new JSONObject(dataList);
							String list = jsonObject.optString("list");
							// A missing or JSON-null list becomes onSuccess(null), as with the
							// industry list, and is not an error.
							if (TextUtils.isEmpty(list) || "null".equalsIgnoreCase(list)) {
								listener.onSuccess(null);
								return;
							}
							Gson gson = new Gson();
                            // The TypeToken subclass keeps the Teller element type for Gson.
                            tellers = gson.fromJson(list, new TypeToken<List<Teller>>() {}.getType());
                            listener.onSuccess(tellers);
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
}
