package com.selvovik.co.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The gesture pad: nine points in a 3 x 3 grid, numbered 1 to 9 row by row (each point is a child
 * view whose id is its number). The officer draws by touching points in turn; a point passed over
 * between two others in a line joins the path as well. Each point joining the path is reported,
 * and lifting the finger reports whether the path equals the answer given (never, when none is
 * given). Misses against an answer are counted, and once as many misses as the boundary allows have
 * been made the listener hears so. The drawn path stays shown until reset() or the next touch.
 */
public class GestureLockViewGroup extends ViewGroup {

    private static final int COUNT = 3;
    private static final int DEFAULT_UNMATCH_BOUNDARY = 5;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private static final int COLOR_SELECTED = 0xFF1E5AA8;
    private static final int COLOR_WRONG = 0xFFD0021B;

    public interface OnGestureLockViewListener {
        /**
         * A point (1 to 9) joined the path.
         */
        void onBlockSelected(int cId);

        /**
         * The finger lifted after drawing a path; matched tells whether it equals the answer.
         */
        void onGestureEvent(boolean matched);

        /**
         * The misses allowed against the answer are used up.
         */
        void onUnmatchedExceedBoundary();
    }

    private OnGestureLockViewListener mListener;
    private int[] mAnswer;
    private int mUnmatchBoundary = DEFAULT_UNMATCH_BOUNDARY;
    private int mUnmatchLeft = DEFAULT_UNMATCH_BOUNDARY;
    /**
     * Points of the current path, in the order drawn.
     */
    private final List<Integer> mChosen = new ArrayList<>();
    private boolean mDrawing;
    private boolean mWrong;
    private float mFingerX;
    private float mFingerY;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= COUNT * COUNT; i++) {
            Point point = new Point(context);
            point.setId(i);
            addView(point);
        }
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mListener = listener;
    }

    /**
     * The path that counts as matched, as point numbers in order.
     */
    public void setAnswer(int[] answer) {
        mAnswer = answer;
    }

    /**
     * How many misses against the answer are allowed before the listener hears of it; the count
     * starts again.
     */
    public void setUnMatchExceedBoundary(int boundary) {
        mUnmatchBoundary = boundary;
        mUnmatchLeft = boundary;
    }

    /**
     * Clears the drawn path.
     */
    public void reset() {
        mChosen.clear();
        mDrawing = false;
        mWrong = false;
        invalidate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        int cell = side / COUNT;
        int pointSpec = MeasureSpec.makeMeasureSpec(cell * 3 / 5, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(pointSpec, pointSpec);
        }
        setMeasuredDimension(width, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = Math.min(r - l, b - t);
        int cell = side / COUNT;
        int offsetX = (r - l - side) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View point = getChildAt(i);
            int cx = offsetX + (i % COUNT) * cell + cell / 2;
            int cy = (i / COUNT) * cell + cell / 2;
            int half = point.getMeasuredWidth() / 2;
            point.layout(cx - half, cy - half, cx + half, cy + half);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return true;
        }
        mFingerX = event.getX();
        mFingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                mDrawing = true;
                choose(pointAt(mFingerX, mFingerY));
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrawing) {
                    choose(pointAt(mFingerX, mFingerY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDrawing) {
                    choose(pointAt(mFingerX, mFingerY));
                    mDrawing = false;
                    finishGesture();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void finishGesture() {
        if (mChosen.isEmpty()) {
            return;
        }
        boolean matched = mAnswer != null && Arrays.equals(mAnswer, chosenArray());
        if (mAnswer != null && !matched) {
            mWrong = true;
            for (int id : mChosen) {
                findViewById(id).invalidate();
            }
            mUnmatchLeft--;
        }
        if (mListener != null) {
            mListener.onGestureEvent(matched);
            if (mAnswer != null && !matched && mUnmatchLeft <= 0) {
                mUnmatchLeft = mUnmatchBoundary;
                mListener.onUnmatchedExceedBoundary();
            }
        }
    }

    private int[] chosenArray() {
        int[] chosen = new int[mChosen.size()];
        for (int i = 0; i < chosen.length; i++) {
            chosen[i] = mChosen.get(i);
        }
        return chosen;
    }

    /**
     * Adds the point to the path, and first the point halfway to it from the last one when that
     * lies on the line between them.
     */
    private void choose(int id) {
        if (id == 0 || mChosen.contains(id)) {
            return;
        }
        if (!mChosen.isEmpty()) {
            int last = mChosen.get(mChosen.size() - 1) - 1;
            int next = id - 1;
            int rowSum = last / COUNT + next / COUNT;
            int colSum = last % COUNT + next % COUNT;
            if (rowSum % 2 == 0 && colSum % 2 == 0) {
                int middle = (rowSum / 2) * COUNT + colSum / 2 + 1;
                if (!mChosen.contains(middle)) {
                    add(middle);
                }
            }
        }
        add(id);
    }

    private void add(int id) {
        mChosen.add(id);
        findViewById(id).invalidate();
        if (mListener != null) {
            mListener.onBlockSelected(id);
        }
    }

    /**
     * The number of the point whose circle holds (x, y), or 0 for none.
     */
    private int pointAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View point = getChildAt(i);
            float dx = x - (point.getLeft() + point.getWidth() / 2f);
            float dy = y - (point.getTop() + point.getHeight() / 2f);
            float radius = point.getWidth() / 2f;
            if (dx * dx + dy * dy <= radius * radius) {
                return point.getId();
            }
        }
        return 0;
    }

    private int pathColor() {
        return mWrong ? COLOR_WRONG : COLOR_SELECTED;
    }

    /**
     * Draws the path's lines under the points, and from the last point to the finger while drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mLinePaint.setColor(pathColor());
        for (int i = 1; i < mChosen.size(); i++) {
            View from = findViewById(mChosen.get(i - 1));
            View to = findViewById(mChosen.get(i));
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), mLinePaint);
        }
        if (mDrawing && !mChosen.isEmpty()) {
            View last = findViewById(mChosen.get(mChosen.size() - 1));
            canvas.drawLine(centerX(last), centerY(last), mFingerX, mFingerY, mLinePaint);
        }
    }

    private static float centerX(View view) {
        return view.getLeft() + view.getWidth() / 2f;
    }

    private static float centerY(View view) {
        return view.getTop() + view.getHeight() / 2f;
    }

    /**
     * One point of the pad: a grey ring, filled in the path's colour once it is on the path.
     */
    private class Point extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Point(Context context) {
            super(context);
            mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float c = getWidth() / 2f;
            boolean chosen = mChosen.contains(getId());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(chosen ? pathColor() : COLOR_NORMAL);
            canvas.drawCircle(c, c, c - mPaint.getStrokeWidth(), mPaint);
            if (chosen) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(c, c, c / 3, mPaint);
            }
        }
    }
}
