/*
 * Adapts the HTTP layer's listeners to the screens' callback interfaces for the presenters in this
 * package. Each of the five factories calls onShowing as soon as it runs, while the presenter is
 * still evaluating the API call's arguments, so before the request starts. Each returns a listener
 * whose success and failure handlers both call onHideing first and then forward their arguments
 * unchanged. A listener is tied to one callback, so the factory is called once per request; a
 * second call would show the loading state again.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;

import java.util.List;

/**
 * The presenters' bridge from an API listener to a screen's callback: each starts the loading
 * state at once, and ends it before handing the outcome on.
 */
final class Callbacks {

    /**
     * There are no instances; only the static factories are used.
     */
    private Callbacks() {
    }

    static OnHttpEmptyListener empty(final IHttpEmptyCallback callback) {
        // onHideing only runs if the returned listener gets onSuccess or onFailed. A listener the
        // API layer never calls leaves the loading state shown.
        callback.onShowing();
        return new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                // Loading is hidden before the outcome is handed on, so it is already off when the
                // screen's onSuccess runs.
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                // A failure takes the same path as success: hide the loading, then hand on code
                // and msg.
                callback.onFailed(code, msg);
            }
        };
    }

    static <T> OnHttpBeanListener<T> bean(final IHttpBeanCallback<T> callback) {
        callback.onShowing();
        return new OnHttpBeanListener<T>() {
            @Override
            public void onSuccess(T t) {
                callback.onHideing();
                callback.onSuccess(t);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        };
    }

    static <T> OnHttpListListener<T> list(final IHttpListCallback<T> callback) {
        callback.onShowing();
        return new OnHttpListListener<T>() {
            @Override
            public void onSuccess(List<T> list) {
                callback.onHideing();
                callback.onSuccess(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        };
    }

    /**
     * The paging numbers come straight from the API listener and are not checked here.
     */
    static <T> OnHttpListPageListener<T> listPage(final IHttpListPageCallback<T> callback) {
        callback.onShowing();
        return new OnHttpListPageListener<T>() {
            @Override
            public void onSuccess(int totalPages, int currentPage, List<T> list) {
                callback.onHideing();
                callback.onSuccess(totalPages, currentPage, list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        };
    }

    /**
     * total arrives as a String beside the list and is passed on without parsing. A value such as
     * "1,250.00" reaches the screen exactly as the API listener gave it.
     */
    static <T> OnHttpListTypeListener<T> listType(final IHttpListTypeCallback<T> callback) {
        callback.onShowing();
        return new OnHttpListTypeListener<T>() {
            @Override
            public void onSuccess(List<T> list, String total) {
                callback.onHideing();
                callback.onSuccess(list, total);
            }

            @Override
            public void onFailed(int code, String msg) {
                // As in every other factory, the loading state is hidden before the failure is
                // reported.
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        };
    }
}
