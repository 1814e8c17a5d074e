package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture on its way to the server: while an upload runs (setProgress 0 to 99) the share not yet
 * sent is darkened and the percent written in the middle; any other value shows the plain picture.
 */
public class ProgressImageView extends ImageView {

    private final Paint mShade = new Paint();
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress = -1;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShade.setColor(0x88000000);
        mText.setColor(Color.WHITE);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int percent) {
        mProgress = percent;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress < 0 || mProgress >= 100) {
            return;
        }
        canvas.drawRect(0, getHeight() * mProgress / 100f, getWidth(), getHeight(), mShade);
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f, mText);
    }
}
