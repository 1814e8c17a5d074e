package com.selvovik.co.http.listener.commonlistener;

/**
 * Result and progress of an upload.
 */
public interface OnUpLoadFileListener {
    void onLoadSuccess();

    void onLoadFailed(int code, String msg);

    void onLoadProgress(long currentLength, long countLength);
}
