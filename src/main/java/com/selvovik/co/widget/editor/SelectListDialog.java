package com.selvovik.co.widget.editor;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;

import java.util.Locale;

/**
 * The list of choices that DownSelectEditor and DownMultiSelectEditor open: one tappable row a
 * choice, showing its name. Single choice: a tap on a row picks it and closes the list. Multiple
 * choice: a tap checks or unchecks a row, OK hands the checked rows over, Cancel drops the change.
 * When searchable, a search field hides the rows whose name doesn't contain what is typed.
 */
class SelectListDialog extends Dialog {

    interface Listener {
        /**
         * Single choice: the row tapped, an index into the items given.
         */
        void onPicked(int index);

        /**
         * Multiple choice: which items are checked when OK is tapped.
         */
        void onConfirmed(boolean[] checked);
    }

    private final ViewGroup mRows;
    private final TextView mEmpty;

    SelectListDialog(Context context, CharSequence title, ISelectItem[] items, final boolean multiple,
                     int selectedIndex, final boolean[] checked, boolean searchable, final Listener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_down_select);
        setCanceledOnTouchOutside(true);
        TextView tvTitle = findViewById(R.id.tv_select_dialog_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(R.string.down_select_hint);
        } else {
            tvTitle.setText(title);
        }
        mRows = findViewById(R.id.ll_select_dialog_items);
        mEmpty = findViewById(R.id.tv_select_dialog_empty);
        LayoutInflater inflater = LayoutInflater.from(context);
        final boolean[] state = multiple ? checked.clone() : null;
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            String name = nameOf(items[i]);
            if (multiple) {
                final CheckedTextView row = (CheckedTextView) inflater.inflate(R.layout.item_down_multi_select, mRows, false);
                row.setText(name);
                row.setChecked(state[i]);
                row.setOnClickListener(v -> {
                    state[index] = !state[index];
                    row.setChecked(state[index]);
                });
                mRows.addView(row);
            } else {
                TextView row = (TextView) inflater.inflate(R.layout.item_down_select, mRows, false);
                row.setText(name);
                if (i == selectedIndex) {
                    row.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }
                row.setOnClickListener(v -> {
                    dismiss();
                    listener.onPicked(index);
                });
                mRows.addView(row);
            }
        }
        mEmpty.setVisibility(items.length == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_select_dialog_cancel).setOnClickListener(v -> dismiss());
        View ok = findViewById(R.id.tv_select_dialog_ok);
        ok.setVisibility(multiple ? View.VISIBLE : View.GONE);
        ok.setOnClickListener(v -> {
            dismiss();
            listener.onConfirmed(state);
        });
        EditText search = findViewById(R.id.et_select_dialog_search);
        search.setVisibility(searchable ? View.VISIBLE : View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    /**
     * Shows only the rows whose name contains the text, ignoring case; empty text shows them all.
     */
    private void filter(String text) {
        String key = text.trim().toLowerCase(Locale.ROOT);
        int shown = 0;
        for (int i = 0; i < mRows.getChildCount(); i++) {
            TextView row = (TextView) mRows.getChildAt(i);
            boolean match = key.isEmpty() || row.getText().toString().toLowerCase(Locale.ROOT).contains(key);
            row.setVisibility(match ? View.VISIBLE : View.GONE);
            if (match) {
                shown++;
            }
        }
        mEmpty.setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
    }

    static String nameOf(ISelectItem item) {
        String name = item == null ? null : item.getName();
        return name == null ? "" : name;
    }

    static String valueOf(ISelectItem item) {
        String value = item == null ? null : item.getValue();
        return value == null ? "" : value;
    }

    /**
     * Items for plain strings: each string is both the name shown and the value.
     */
    static ISelectItem[] ofStrings(String[] texts) {
        if (texts == null) {
            return new ISelectItem[0];
        }
        ISelectItem[] items = new ISelectItem[texts.length];
        for (int i = 0; i < texts.length; i++) {
            final String text = texts[i] == null ? "" : texts[i];
            items[i] = new ISelectItem() {
                @Override
                public String getName() {
                    return text;
                }

                @Override
                public String getValue() {
                    return text;
                }
            };
        }
        return items;
    }
}
