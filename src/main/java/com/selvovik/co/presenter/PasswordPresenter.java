/*
 * Each method hands its arguments unchanged to one PasswordAPI call and wraps the caller's
 * callback with Callbacks.bean or Callbacks.empty. The methods return nothing, so every outcome
 * reaches the screen through that callback.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.http.api.PasswordAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * The signed-in officer's passwords: login, gesture and trading, over PasswordAPI.
 */
public class PasswordPresenter {

    /**
     * Created with the presenter and used by every one of its calls.
     */
    private final PasswordAPI mPasswordAPI = new PasswordAPI();

    /**
     * Answers true when the password is the officer's login password, false when it is not.
     */
    public void verifyLoginPassword(String password, IHttpBeanCallback<Boolean> callback) {
        // Callbacks.bean passes the server's Boolean answer on to the screen's callback.
        mPasswordAPI.verifyLoginPassword(password, Callbacks.bean(callback));
    }

    public void resetLoginPassword(String oldPassword, String newPassword, IHttpEmptyCallback callback) {
        // The old password goes with the new one in the same request.
        mPasswordAPI.resetLoginPassword(oldPassword, newPassword, Callbacks.empty(callback));
    }

    public void setGesturePassword(String gesturePassword, IHttpEmptyCallback callback) {
        mPasswordAPI.setGesturePassword(gesturePassword, Callbacks.empty(callback));
    }

    public void forgotGesturePassword(IHttpEmptyCallback callback) {
        mPasswordAPI.forgotGesturePassword(Callbacks.empty(callback));
    }

    public void setTradingPassword(String loginPassword, String tradingPassword, IHttpEmptyCallback callback) {
        // The login password is sent along with the new trading password.
        mPasswordAPI.setTradingPassword(loginPassword, tradingPassword, Callbacks.empty(callback));
    }
}
