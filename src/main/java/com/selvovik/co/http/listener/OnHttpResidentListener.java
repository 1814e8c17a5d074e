package com.selvovik.co.http.listener;

import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;

/**
 * Result of a client's residence: the address and its map location, either may be null.
 */
public interface OnHttpResidentListener {
    void onSuccess(MemberResidence address, MemberResidenceLocation location);

    void onFailed(int code, String msg);
}
