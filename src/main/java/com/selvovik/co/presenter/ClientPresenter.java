package com.selvovik.co.presenter;

import com.selvovik.co.http.api.ClientAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * The client and officer calls of the screens, over ClientAPI: each shows the loading state, then
 * reports the outcome to the screen's callback.
 */
public class ClientPresenter {

    private final ClientAPI mClientAPI = new ClientAPI();

    public void changePassword(String loginCode, String oldPassword, String newPassword,
                               String confirmNewPassword, IHttpEmptyCallback callback) {
        mClientAPI.changePassword(loginCode, oldPassword, newPassword, confirmNewPassword, Callbacks.empty(callback));
    }

    // part E: addresses

    // part F: residence

    // part G: locations

    // part H: member libraries

    // part I: videos
}
