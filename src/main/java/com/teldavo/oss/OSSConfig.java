/*
 * Holds process-wide upload settings: fixed limits and timeouts as constants, plus one instance
 * keeping the context, base API address and values set at run time. Call init before getInstance,
 * which otherwise returns null.
 */
package com.teldavo.oss;

import android.content.Context;
import android.text.TextUtils;

public class OSSConfig {
	public static final String ENDPOINT = "oss-cn-hongkong.aliyuncs.com";

	public static final int MAX_ERROR_RETRY = 2;

	public static final long EXPIRATION = 60 * 60 * 24 * 365 * 10000L;

	public static final long ONE_HOUR_IN_MILLIS = 1000 * 60 * 60L;

	public static final int DEBUG = 0;

	public static final int LEASE = 1;

	public static final int MAX_CONCURRENT_REQUEST = 5;

	public static final int CONNECT_TIMEOUT = 15000;
	public static final int SOCKET_TIMEOUT = 15000;

	private static OSSConfig mInstance;
	private String oss = "";
	private String bucket;
	private String ossDownlaodUrl;
	Context context;
	private String baseUrl;
	private long lastCheckTime;

	private OSSConfig(Context context) {
		this.context = context;
		baseUrl = "https://api.example/microbank/api/v3/";
	}

	/**
	 * Only the first call creates the instance; later calls keep the first context and ignore
	 * their argument.
	 */
	public static void init(Context context) {
		if (mInstance == null) {
			mInstance = new OSSConfig(context);
		}
	}

	public static OSSConfig getInstance() {
		try {
			return mInstance;
		} catch (Exception e) {
			throw new NullPointerException("init ossconfig first" + e.getLocalizedMessage());
		}

	}

	/**
	 * Appends a fixed path to baseUrl, so the result ends in "?" ready for query parameters.
	 */
	public String getSTSUrl() {
		return baseUrl + "oss/get.upload.sts.php?";
	}

	public String getBucket() {
		return bucket;
	}

	public String getOss() {
		return oss;
	}

	/**
	 * Writes only while oss is null or empty, so the first non-empty uuid sticks; setBucket and
	 * setOssDownlaodUrl follow the same rule.
	 */
	public void setOss(String uuid) {
		if (TextUtils.isEmpty(oss))
			oss = uuid;
	}

	public void setBucket(String bucket) {
		if (TextUtils.isEmpty(this.bucket))
			this.bucket = bucket;
	}

	public String getOssDownlaodUrl() {
		return ossDownlaodUrl;
	}

	public void setOssDownlaodUrl(String ossDownlaodUrl) {
		if (TextUtils.isEmpty(this.ossDownlaodUrl))
			this.ossDownlaodUrl = ossDownlaodUrl;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Overwritten on every call, unlike the write-once setters.
	 */
	public void setLastCheckTime(long time) {
		lastCheckTime = time;
	}

	public long getLastCheckTime() {
		return lastCheckTime;
	}
}
