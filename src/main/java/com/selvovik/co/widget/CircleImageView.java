package com.selvovik.co.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round picture without a ring (a guarantor's head picture in the lists).
 */
public class CircleImageView extends CircleImageViewBroder2 {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBorderWidth(0);
    }
}
