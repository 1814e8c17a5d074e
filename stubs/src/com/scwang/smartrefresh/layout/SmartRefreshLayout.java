package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for the smartrefresh library's SmartRefreshLayout (not served by a registry): a list's
 * container with pull-down refresh and load-more, done by the support library's
 * SwipeRefreshLayout. It holds one content view (a RecyclerView, a ScrollView...); the load-more
 * listener is told once when the content is scrolled down to its end (a RecyclerView's own scroll,
 * any other view's scroll seen by the window), or dragged up while it is at its end, and again only
 * after finishLoadMore.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final int mTouchSlop;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * A page was asked for and finishLoadMore has not been called yet.
     */
    private boolean mLoading;
    private float mDownY;
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = () -> {
        View content = content();
        if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            loadMore();
        }
    };

    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(mListScrollListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    /**
     * Watches for a drag upwards at the end of the content; the touch itself goes on as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (mDownY - event.getY() > mTouchSlop && content != null && !content.canScrollVertically(1)) {
                    loadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void loadMore() {
        if (mLoadMoreListener == null || mLoading) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    /**
     * The content view: the child that is not SwipeRefreshLayout's own spinner image.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ImageView)) {
                return child;
            }
        }
        return null;
    }
}
