package com.selvovik.co.presenter;

import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.http.api.SignInAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;

/**
 * The officer's sign-ins for the sign-in map, over SignInAPI.
 */
public class SignInPresenter {

    private final SignInAPI mSignInAPI = new SignInAPI();

    /**
     * Signs in at the point (longitude x, latitude y) with its address and a remark.
     */
    public void signIn(double x, double y, String location, String remark, IHttpEmptyCallback callback) {
        mSignInAPI.signIn("", x, y, location, remark, Callbacks.empty(callback));
    }

    /**
     * One page (from 1) of the officer's sign-ins, newest first.
     */
    public void getSignInList(int page, IHttpListPageCallback<SignInListItem> callback) {
        mSignInAPI.signInList(page, Callbacks.listPage(callback));
    }

    /**
     * The points where the officer signed in on the day (yyyy-MM-dd).
     */
    public void getSignInDetail(String date, IHttpListCallback<SignInDetail> callback) {
        mSignInAPI.signInDetail(date, Callbacks.list(callback));
    }
}
