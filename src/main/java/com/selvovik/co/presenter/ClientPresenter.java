package com.selvovik.co.presenter;

import com.selvovik.co.http.api.ClientAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * The client and officer calls of the screens, over ClientAPI: each shows the loading state, then
 * reports the outcome to the screen's callback.
 */
public class ClientPresenter {

    private final ClientAPI mClientAPI = new ClientAPI();

    /**
     * An OnHttpEmptyListener that ends the loading state and hands the outcome on.
     */
    static OnHttpEmptyListener empty(final IHttpEmptyCallback callback) {
        callback.onShowing();
        return new OnHttpEmptyListener() {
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
        };
    }

    public void changePassword(String loginCode, String oldPassword, String newPassword,
                               String confirmNewPassword, IHttpEmptyCallback callback) {
        mClientAPI.changePassword(loginCode, oldPassword, newPassword, confirmNewPassword, empty(callback));
    }
}
