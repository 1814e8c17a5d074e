package com.selvovik.co.http.listener;

/**
 * Result of asking whether a phone number is registered (is_registered).
 */
public interface OnPhoneIsRegisteredListener {
    void onSuccess(int isRegistered);

    void onFailed(int code, String msg);
}
