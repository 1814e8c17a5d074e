package com.selvovik.co.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Even gaps between the cells of a grid: spacing (dp) between the columns, lineSpacing (dp)
 * between the rows, and with includeEdge the same gaps around the grid's outer edges too. The
 * number of columns is the grid's own (its GridLayoutManager's span count).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpacing;
    private final int mLineSpacing;
    private final boolean mIncludeEdge;

    public GridSpacingItemDecoration(int spacing, int lineSpacing, boolean includeEdge) {
        mSpacing = spacing;
        mLineSpacing = lineSpacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int spacing = dp(parent, mSpacing);
        int lineSpacing = dp(parent, mLineSpacing);
        int column = position % spanCount;

        // Each column gives up the same share of the gaps, so the cells stay equally wide.
        if (mIncludeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = lineSpacing;
            }
            outRect.bottom = lineSpacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = lineSpacing;
            }
        }
    }

    private static int dp(View view, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics()));
    }
}
