package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the android-viewbadger library's BadgeView (not served by a registry): a small
 * round label (a count) drawn over a corner of another view. Like the library, it puts the target
 * view in a new FrameLayout, in the target's place and with its layout, and lies in that frame over
 * the target; it starts hidden.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private final GradientDrawable mBackground = new GradientDrawable();
    private int mPosition = POSITION_TOP_RIGHT;

    /**
     * A hidden badge over the target view, which must already lie in a layout.
     */
    public BadgeView(Context context, View target) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mBackground.setCornerRadius(8 * density);
        mBackground.setColor(Color.parseColor("#CCFF0000"));
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * density));
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        setVisibility(View.GONE);
        applyTo(target);
    }

    private void applyTo(View target) {
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        parent.addView(frame, index, params);
        // The frame takes the target's place and layout; the target fills the frame, so it keeps its size.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity(mPosition)));
    }

    /**
     * Where over the target the badge lies, one of the POSITION_ constants.
     */
    public void setBadgePosition(int position) {
        mPosition = position;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity(position);
            requestLayout();
        }
    }

    public void setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private static int gravity(int position) {
        switch (position) {
            case POSITION_TOP_LEFT:
                return Gravity.TOP | Gravity.START;
            case POSITION_BOTTOM_LEFT:
                return Gravity.BOTTOM | Gravity.START;
            case POSITION_BOTTOM_RIGHT:
                return Gravity.BOTTOM | Gravity.END;
            case POSITION_CENTER:
                return Gravity.CENTER;
            case POSITION_TOP_RIGHT:
            default:
                return Gravity.TOP | Gravity.END;
        }
    }
}
