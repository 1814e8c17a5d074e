package com.selvovik.co.http.listener;

import com.selvovik.co.bean.ClientBaseInfoBean;

import java.util.List;

/**
 * Result of a client's credit request setting info: the menu flags, the remark, the latest
 * request (a one-element list, or null) and the client's base info (may be null).
 */
public interface OnHttpListRelativeListenerV2<T> {
    void onSuccess(int isLockCoEdit, int isShowOrNot, int isShowSuggestMenu, int isShowToApproverMenu,
                   String showRemark, List<T> list, ClientBaseInfoBean clientBaseInfo);

    void onFailed(int code, String msg);
}
