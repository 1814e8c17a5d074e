package com.selvovik.co.widget.editor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A drop-down single choice: shows its title and the name of the chosen item (or "Please select");
 * a tap opens the list of the items' names, and tapping one chooses it. The value sent to the
 * server is the chosen item's getValue() (getSelectedValue()). In a layout,
 * {@code android:text} gives the title and {@code android:hint} the text shown while nothing is
 * chosen.
 */
public class DownSelectEditor extends DownEditor {

    /**
     * Told when the choice changes, by the officer or by setDefaultValue(value) / setDefaultValue
     * (value, true): indexes into the items, -1 for no choice.
     */
    public interface ChangedListener {
        void onChanged(int oldSelectedIndex, int selectedIndex);
    }

    /**
     * Told each time the officer taps an item of the list (even the one already chosen): its index.
     */
    public interface ClickListener {
        void onClick(int position);
    }

    private int mSelectedIndex = -1;
    private boolean mSearchable;
    private ChangedListener mChangedListener;
    private ClickListener mClickListener;

    public DownSelectEditor(Context context) {
        this(context, null);
    }

    public DownSelectEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownSelectEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The items to choose from, in the order shown. The choice stays if an item with the same
     * value is among them; otherwise nothing is chosen.
     */
    public void setItems(ISelectItem[] items) {
        String value = getSelectedValue();
        boolean had = mSelectedIndex >= 0;
        mItems = items == null ? new ISelectItem[0] : items.clone();
        mSelectedIndex = had ? indexOfValue(value) : -1;
        if (had) {
            showChoice();
        }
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
     * Chooses the item whose value is this and tells the ChangedListener if the choice changed; a
     * value no item has (e.g. "" or null) leaves nothing chosen.
     */
    public void setDefaultValue(String value) {
        setDefaultValue(value, true);
    }

    /**
     * Chooses the item whose value is this (nothing for a value no item has); notify says whether
     * the ChangedListener hears of it.
     */
    public void setDefaultValue(String value, boolean notify) {
        choose(indexOfValue(value), notify);
    }

    /**
     * Chooses the item at this index (-1: none), without telling the listeners.
     */
    public void setSelectedIndex(int index) {
        choose(index >= 0 && index < mItems.length ? index : -1, false);
    }

    /**
     * The text shown as the choice. If an item has this name it becomes the choice (without
     * telling the listeners); otherwise only the text shown changes.
     */
    public void setText(CharSequence text) {
        String name = text == null ? "" : text.toString();
        for (int i = 0; i < mItems.length; i++) {
            if (name.length() > 0 && name.equals(SelectListDialog.nameOf(mItems[i]))) {
                choose(i, false);
                return;
            }
        }
        mTvValue.setText(name);
    }

    /**
     * The text shown as the choice: the chosen item's name, "" when nothing is chosen.
     */
    public CharSequence getText() {
        return mTvValue.getText();
    }

    /**
     * The chosen item's value, "" when nothing is chosen.
     */
    public String getSelectedValue() {
        return mSelectedIndex >= 0 ? SelectListDialog.valueOf(mItems[mSelectedIndex]) : "";
    }

    /**
     * The chosen item's name, "" when nothing is chosen.
     */
    public String getSelectedName() {
        return mSelectedIndex >= 0 ? SelectListDialog.nameOf(mItems[mSelectedIndex]) : "";
    }

    /**
     * The chosen item's index, -1 when nothing is chosen.
     */
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * The chosen item, null when nothing is chosen.
     */
    public ISelectItem getSelectedItem() {
        return mSelectedIndex >= 0 ? mItems[mSelectedIndex] : null;
    }

    /**
     * Whether the list has a search field that narrows the rows by name.
     */
    public void setSearchable(boolean searchable) {
        mSearchable = searchable;
    }

    /**
     * The listener of changes of the choice. There is one: a view that a list binds again gets
     * the newest listener in place of the one before.
     */
    public void addChangedListener(ChangedListener listener) {
        mChangedListener = listener;
    }

    /**
     * The listener of taps on the list's items; like addChangedListener, the newest replaces the
     * one before.
     */
    public void addClickListener(ClickListener listener) {
        mClickListener = listener;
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
        mDialog = new SelectListDialog(getContext(), mTitle, mItems, false, mSelectedIndex, null, mSearchable,
                new SelectListDialog.Listener() {
                    @Override
                    public void onPicked(int index) {
                        choose(index, true);
                        if (mClickListener != null) {
                            mClickListener.onClick(index);
                        }
                    }

                    @Override
                    public void onConfirmed(boolean[] checked) {
                    }
                });
        mDialog.show();
    }

    private void choose(int index, boolean notify) {
        int old = mSelectedIndex;
        mSelectedIndex = index;
        showChoice();
        if (notify && old != index && mChangedListener != null) {
            mChangedListener.onChanged(old, index);
        }
    }

    private void showChoice() {
        mTvValue.setText(mSelectedIndex >= 0 ? SelectListDialog.nameOf(mItems[mSelectedIndex]) : "");
    }

    private int indexOfValue(String value) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < mItems.length; i++) {
            if (value.equals(SelectListDialog.valueOf(mItems[i])) && mItems[i] != null) {
                return i;
            }
        }
        return -1;
    }
}
