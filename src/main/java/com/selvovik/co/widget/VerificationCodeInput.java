package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * A code input shown as a row of boxes, one digit a box, each typed digit drawn as a dot. It is one
 * field underneath, so typing and deleting work as in any field; once every box is filled it hands
 * the code to its listener.
 */
public class VerificationCodeInput extends EditText {

    /**
     * How many digits a code has (the trading password's six).
     */
    public static final int BOX_COUNT = 6;

    public interface Listener {
        void onComplete(String code);
    }

    private Listener mListener;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final float mDensity;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        setGravity(Gravity.CENTER);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(mDensity);
        mDotPaint.setStyle(Paint.Style.FILL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (s.length() == BOX_COUNT && mListener != null) {
                    mListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(Listener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square boxes: the height follows the width that the layout gives.
        int width = getMeasuredWidth();
        int gap = (int) (8 * mDensity);
        setMeasuredDimension(width, Math.max(getMeasuredHeight(), (width - gap * (BOX_COUNT - 1)) / BOX_COUNT));
    }

    /**
     * Draws the boxes and the dots instead of the text; the box that takes the next digit is drawn
     * in the accent colour.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * mDensity;
        float size = Math.min((getWidth() - gap * (BOX_COUNT - 1)) / BOX_COUNT, getHeight() - mDensity);
        float top = (getHeight() - size) / 2;
        int filled = getText().length();
        for (int i = 0; i < BOX_COUNT; i++) {
            float left = i * (size + gap);
            mBox.set(left + mDensity / 2, top + mDensity / 2, left + size - mDensity / 2, top + size - mDensity / 2);
            mBoxPaint.setColor(i == filled && isFocused() ? 0xFFF5A623 : 0xFFBBBBBB);
            canvas.drawRoundRect(mBox, 4 * mDensity, 4 * mDensity, mBoxPaint);
            if (i < filled) {
                mDotPaint.setColor(getCurrentTextColor());
                canvas.drawCircle(mBox.centerX(), mBox.centerY(), size / 8, mDotPaint);
            }
        }
    }
}
