package com.selvovik.co.widget.editor;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A drop-down multiple choice: shows its title and the names of the chosen items, joined by ", "
 * (or "Please select"); a tap opens the list with a check mark a row, and OK takes the checked
 * rows. Its value, sent to the server, is the chosen items' values joined by "," in the items'
 * order (getValue(), e.g. "10,30"; "" for none). In a layout, {@code android:text} gives the title
 * and {@code android:hint} the text shown while nothing is chosen.
 */
public class DownMultiSelectEditor extends DownEditor {

    /**
     * Told when the value changes, by OK in the list or by setValue: the values before and after,
     * each joined by ",".
     */
    public interface ChangedListener {
        void onChanged(String oldValue, String newValue);
    }

    public static final String SEPARATOR = ",";

    private boolean[] mChecked = new boolean[0];
    private boolean mShowSearch;
    private ChangedListener mChangedListener;

    public DownMultiSelectEditor(Context context) {
        this(context, null);
    }

    public DownMultiSelectEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownMultiSelectEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The items to choose from, in the order shown. Chosen values that the new items also have
     * stay chosen; the others are dropped without telling the listener.
     */
    public void setItems(ISelectItem[] items) {
        List<String> before = getSelectedValues();
        mItems = items == null ? new ISelectItem[0] : items.clone();
        mChecked = new boolean[mItems.length];
        for (int i = 0; i < mItems.length; i++) {
            mChecked[i] = mItems[i] != null && before.contains(SelectListDialog.valueOf(mItems[i]));
        }
        showChoice();
    }

    /**
     * Plain strings as items: each is both the name shown and the value.
     */
    public void setItems(String[] items) {
        setItems(SelectListDialog.ofStrings(items));
    }

    public ISelectItem[] getItems() {
        return mItems.clone();
    }

    /**
     * Chooses the items whose values the text lists, joined by "," ("" or null: none), and tells
     * the ChangedListener if the value changed. Values no item has are left out.
     */
    public void setValue(String value) {
        setValue(value, true);
    }

    /**
     * As setValue(value); notify says whether the ChangedListener hears of a change.
     */
    public void setValue(String value, boolean notify) {
        List<String> wanted = split(value);
        boolean[] checked = new boolean[mItems.length];
        for (int i = 0; i < mItems.length; i++) {
            checked[i] = mItems[i] != null && wanted.contains(SelectListDialog.valueOf(mItems[i]));
        }
        apply(checked, notify);
    }

    /**
     * The chosen items' values joined by ",", in the items' order; "" when none is chosen.
     */
    public String getValue() {
        return TextUtils.join(SEPARATOR, getSelectedValues());
    }

    /**
     * The chosen items' values, in the items' order.
     */
    public List<String> getSelectedValues() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < mItems.length; i++) {
            if (mChecked[i]) {
                values.add(SelectListDialog.valueOf(mItems[i]));
            }
        }
        return values;
    }

    /**
     * The chosen items' names, in the items' order.
     */
    public List<String> getSelectedNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mItems.length; i++) {
            if (mChecked[i]) {
                names.add(SelectListDialog.nameOf(mItems[i]));
            }
        }
        return names;
    }

    /**
     * The text shown: the chosen items' names joined by ", ".
     */
    public CharSequence getText() {
        return mTvValue.getText();
    }

    /**
     * Whether the list has a search field that narrows the rows by name.
     */
    public void setIsShowSearch(boolean showSearch) {
        mShowSearch = showSearch;
    }

    /**
     * The listener of changes of the value. There is one: a view that a list binds again gets the
     * newest listener in place of the one before.
     */
    public void addChangedListener(ChangedListener listener) {
        mChangedListener = listener;
    }

    /**
     * Opens the list (what a tap on the editor does); nothing happens while the editor is
     * disabled.
     */
    @Override
    public void showDialog() {
        if (!isEnabled() || (mDialog != null && mDialog.isShowing())) {
            return;
        }
        mDialog = new SelectListDialog(getContext(), mTitle, mItems, true, -1, mChecked, mShowSearch,
                new SelectListDialog.Listener() {
                    @Override
                    public void onPicked(int index) {
                    }

                    @Override
                    public void onConfirmed(boolean[] checked) {
                        apply(checked, true);
                    }
                });
        mDialog.show();
    }

    private void apply(boolean[] checked, boolean notify) {
        String old = getValue();
        mChecked = Arrays.copyOf(checked, mItems.length);
        showChoice();
        String now = getValue();
        if (notify && !old.equals(now) && mChangedListener != null) {
            mChangedListener.onChanged(old, now);
        }
    }

    private void showChoice() {
        mTvValue.setText(TextUtils.join(", ", getSelectedNames()));
    }

    private static List<String> split(String value) {
        List<String> values = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(SEPARATOR)) {
                if (!part.trim().isEmpty()) {
                    values.add(part.trim());
                }
            }
        }
        return values;
    }
}
