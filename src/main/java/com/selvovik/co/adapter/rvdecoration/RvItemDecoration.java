/*
 * Leaves a gap after each child in getItemOffsets and paints a grey rectangle over that same gap
 * in onDraw, so the two methods must agree on side and size. The size is one density-independent
 * pixel rounded to whole pixels. The orientation fixed by the constructor picks the branch in both
 * methods.
 */
package com.selvovik.co.adapter.rvdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin light grey line between the rows of a RecyclerView: under each row of a vertical list, or
 * right of each item of a horizontal one.
 */
public class RvItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * Opaque ARGB colour, alpha FF.
     */
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    /**
     * @param orientation the list's direction, 1 vertical (LinearLayoutManager.VERTICAL and the
     *                    like) or 0 horizontal
     */
    public RvItemDecoration(Context context, int orientation) {
        // Rejecting other values lets the later branches treat anything that is not VERTICAL as
        // horizontal.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation must be 0 (horizontal) or 1 (vertical)");
        }
        mOrientation = orientation;
        float density = context.getResources().getDisplayMetrics().density;
        // A density of 1.5 rounds to 2 px and 3.0 gives 3 px; a density of 0.4 would round to 0,
        // which max lifts to 1 so the line stays visible.
        mDividerSize = Math.max(1, Math.round(density));
        mPaint.setColor(DIVIDER_COLOR);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            // The gap is added under every row, the last one included.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Only the children currently laid out are drawn, and onDraw paints beneath the items.
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // The line starts below the child's bottom margin and moves with translationY, so
                // it follows a row while it animates; a child with bottom 200, margin 8 and no
                // translation, at size 2, gets a line from 208 to 210.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                canvas.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
            } else {
                // The vertical case turned sideways: right edge plus right margin plus
                // translationX, spanning the parent's height minus its top and bottom padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                canvas.drawRect(left, parent.getPaddingTop(),
                        left + mDividerSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
