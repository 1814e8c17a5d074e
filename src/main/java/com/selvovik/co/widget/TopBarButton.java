package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The top bar's right button: it shows only while it has an image, so a screen that gives it one
 * (a camera, an add, a delete) has it, and the other screens show none.
 */
public class TopBarButton extends ImageButton {

    public TopBarButton(Context context) {
        super(context);
        showIfImage();
    }

    public TopBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showIfImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        showIfImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        showIfImage();
    }

    private void showIfImage() {
        setVisibility(getDrawable() != null ? VISIBLE : GONE);
    }
}
