package com.selvovik.co.common;

import com.selvovik.co.bean.User;
import com.selvovik.co.utils.PreferenceUtil;

/**
 * Process-wide state: the signed-in officer, read from the preferences that login fills, and the
 * language code sent with the requests and pages that follow the app's language.
 */
public class GlobalModel {

    public static String LANGMODEL = "en";

    private static final GlobalModel mInstance = new GlobalModel();

    private GlobalModel() {
    }

    public static GlobalModel getInstance() {
        return mInstance;
    }

    /**
     * The officer that the last login saved; fields are null before any login.
     */
    public User getCurUser() {
        return PreferenceUtil.getInstance().getUser();
    }
}
