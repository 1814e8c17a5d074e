package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;

/**
 * A presenter's report of a member's place of residence: the loading state, then the residence
 * and its map point (either may be null when the member has none), or the failure.
 */
public interface IHttpResidentCallback {
    void onShowing();

    void onHideing();

    void onSuccess(MemberResidence residence, MemberResidenceLocation location);

    void onFailed(int code, String msg);
}
