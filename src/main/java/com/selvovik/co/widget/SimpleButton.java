/*
 * A Button that turns half transparent while disabled and fully opaque again when enabled.
 */
package com.selvovik.co.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's plain button; it looks dimmed while disabled.
 */
public class SimpleButton extends Button {

    public SimpleButton(Context context) {
        super(context);
    }

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // This opacity change is the button's only disabled look.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
