package com.selvovik.co.presenter.imp.impupload;

/**
 * A presenter's report of an upload: the loading state, the progress, then the outcome.
 */
public interface IUpLoadFileCallback {
    void onShowProgressLoading();

    void onHideProgressLoading();

    void onUploadProgress(long progress, long total);

    void onLoadSuccess();

    void onUploadFailed(int taskId, String msg);
}
