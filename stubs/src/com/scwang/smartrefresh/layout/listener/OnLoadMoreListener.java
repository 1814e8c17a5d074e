package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's load-more listener (the smartrefresh library is not served by
 * a registry): told when the officer reaches the end of the content.
 */
public interface OnLoadMoreListener {

    /**
     * The end of the content was reached; call refreshLayout.finishLoadMore() once the next page
     * has come.
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
