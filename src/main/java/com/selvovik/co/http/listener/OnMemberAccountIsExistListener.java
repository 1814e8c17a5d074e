package com.selvovik.co.http.listener;

/**
 * Result of asking whether a member login account exists (is_exist).
 */
public interface OnMemberAccountIsExistListener {
    void onMemberAccountIsExistSuccess(int isExist);

    void onMemberAccountIsExistFailed(int code, String msg);
}
