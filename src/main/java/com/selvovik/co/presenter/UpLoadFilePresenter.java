package com.selvovik.co.presenter;

import com.selvovik.co.http.api.UpLoadFileAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * Files, pictures and the network check, over UpLoadFileAPI.
 */
public class UpLoadFilePresenter {

    private final UpLoadFileAPI mUpLoadFileAPI = new UpLoadFileAPI();

    /**
     * Whether the bank's server can be reached.
     */
    public void testNet(IHttpEmptyCallback callback) {
        mUpLoadFileAPI.testNet(Callbacks.empty(callback));
    }
}
