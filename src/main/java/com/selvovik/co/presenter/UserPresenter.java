/*
 * Sends the officer's login and logout through one UserAPI, wrapping each screen callback with
 * Callbacks so the API listener can report back to it.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.User;
import com.selvovik.co.http.api.UserAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * The officer's login and logout, over UserAPI.
 */
public class UserPresenter {

    /**
     * A single UserAPI instance, created with the presenter and shared by both calls.
     */
    private final UserAPI mUserAPI = new UserAPI();

    /**
     * type 0 logs in by password, 1 by gesture, 2 by fingerprint.
     */
    public void login(int type, String account, String password, String gesturePassword,
                      String fingerprintPassword, IHttpBeanCallback<User> callback) {
        // All three secrets are passed on whatever the type.
        mUserAPI.login(type, account, password, gesturePassword, fingerprintPassword, Callbacks.bean(callback));
    }

    public void logout(String account, IHttpEmptyCallback callback) {
        mUserAPI.logout(account, Callbacks.empty(callback));
    }
}
