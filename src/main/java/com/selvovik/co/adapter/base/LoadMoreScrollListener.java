package com.selvovik.co.adapter.base;

import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page of a paged list when the officer scrolls it to its last row.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }

    /**
     * The last row is shown: load the next page if there is one and none is loading.
     */
    public abstract void onLoadMore();
}
