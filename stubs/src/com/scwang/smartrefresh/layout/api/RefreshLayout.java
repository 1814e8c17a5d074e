package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (the smartrefresh library is not
 * served by a registry): what a list screen asks of its refresh layout, the members the app calls.
 */
public interface RefreshLayout {

    /**
     * Whether a pull-down refreshes the content.
     */
    RefreshLayout setEnableRefresh(boolean enabled);

    /**
     * Who is asked for the next page when the officer reaches the end of the content.
     */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * The page asked for has come (or failed): the next end of the content asks again.
     */
    RefreshLayout finishLoadMore();
}
