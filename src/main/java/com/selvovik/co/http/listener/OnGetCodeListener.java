package com.selvovik.co.http.listener;

/**
 * Result of asking for a verification code: the verify id and phone id the server gives.
 */
public interface OnGetCodeListener {
    void onSuccess(String verifyId, String phoneId);

    void onFailed(int code, String msg);
}
