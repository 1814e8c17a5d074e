package com.selvovik.co.http.listener;

import java.util.List;

/**
 * Result of the client's asset evaluation list: the total amount and the list (null when absent).
 */
public interface OnHttpAssetEvaluateListener<T> {
    void onSuccess(double totalAmount, List<T> list);

    void onFailed(int code, String msg);
}
