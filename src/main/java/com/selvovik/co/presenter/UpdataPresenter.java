package com.selvovik.co.presenter;

import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.http.api.UpdataAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

/**
 * The app's update check, over UpdataAPI.
 */
public class UpdataPresenter {

    private final UpdataAPI mUpdataAPI = new UpdataAPI();

    /**
     * Answers the newest version when it is newer than currentVersion, or null when there is none.
     */
    public void checkAppVersion(String currentVersion, IHttpBeanCallback<UpdateBean> callback) {
        mUpdataAPI.checkAppVersion(currentVersion, Callbacks.bean(callback));
    }
}
