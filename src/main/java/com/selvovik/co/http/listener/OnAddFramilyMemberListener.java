package com.selvovik.co.http.listener;

/**
 * Result and upload progress of adding or editing a client's relative (guarantor, family member).
 */
public interface OnAddFramilyMemberListener {
    void onSuccess();

    void onFailed(int code, String msg);

    void onProgress(long currentLength, long countLength);
}
