package com.selvovik.co.http.listener;

/**
 * Result of checking a verification code.
 */
public interface OnJudgeCodeListener {
    void onSuccess();

    void onFailed(int code, String msg);
}
