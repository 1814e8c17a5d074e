package com.selvovik.co.presenter;

import com.selvovik.co.bean.User;
import com.selvovik.co.http.api.UserAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * The officer's login and logout, over UserAPI.
 */
public class UserPresenter {

    private final UserAPI mUserAPI = new UserAPI();

    /**
     * type 0 logs in by password, 1 by gesture, 2 by fingerprint.
     */
    public void login(int type, String account, String password, String gesturePassword,
                      String fingerprintPassword, final IHttpBeanCallback<User> callback) {
        callback.onShowing();
        mUserAPI.login(type, account, password, gesturePassword, fingerprintPassword, new OnHttpBeanListener<User>() {
            @Override
            public void onSuccess(User user) {
                callback.onHideing();
                callback.onSuccess(user);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    public void logout(String account, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mUserAPI.logout(account, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }
}
