package com.selvovik.co.widget.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * What the drop-down editors share: a title and the shown choice in one row, whose tap opens the
 * list (showDialog). In a layout, {@code android:text} gives the title and {@code android:hint}
 * the text shown while nothing is chosen.
 */
abstract class DownEditor extends LinearLayout {

    private final TextView mTvTitle;
    protected final TextView mTvValue;
    protected CharSequence mTitle = "";
    protected ISelectItem[] mItems = new ISelectItem[0];
    protected SelectListDialog mDialog;

    DownEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        if (getPaddingTop() == 0 && getPaddingBottom() == 0) {
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        }
        LayoutInflater.from(context).inflate(R.layout.layout_down_select_editor, this, true);
        mTvTitle = findViewById(R.id.tv_down_select_title);
        mTvValue = findViewById(R.id.tv_down_select_value);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.text});
            CharSequence hint = a.getText(0);
            CharSequence title = a.getText(1);
            a.recycle();
            if (hint != null) {
                mTvValue.setHint(hint);
            }
            if (title != null) {
                setTitle(title);
            }
        }
        setOnClickListener(v -> showDialog());
    }

    /**
     * Opens the list of the items to choose from.
     */
    public abstract void showDialog();

    /**
     * The title beside the choice and atop the list; an empty one is hidden.
     */
    public void setTitle(CharSequence title) {
        mTitle = title == null ? "" : title;
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? GONE : VISIBLE);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    /**
     * A disabled editor greys its choice and hides its arrow.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTvValue.setEnabled(enabled);
        findViewById(R.id.tv_down_select_arrow).setVisibility(enabled ? VISIBLE : INVISIBLE);
    }
}
