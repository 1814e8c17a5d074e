/*
 * Builds the whole list once, in the constructor, from two string-array resources read side by
 * side. Each row keeps its own code in its click handler, so the dialog holds no selection state.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * The country calling codes to choose from, one row a country (its name and code, e.g. "Cambodia"
 * and "+855"). A tap closes the dialog and hands the code, with its "+", to the listener.
 */
public class CountryDialog extends Dialog {

    private final selecterCountryListener mListener;

    public interface selecterCountryListener {
        void onResult(String countryCode);
    }

    public CountryDialog(Context context, selecterCountryListener listener) {
        super(context);
        mListener = listener;
        setContentView(R.layout.dialog_country);
        setCanceledOnTouchOutside(true);
        String[] names = context.getResources().getStringArray(R.array.country_names);
        String[] codes = context.getResources().getStringArray(R.array.country_calling_codes);
        ViewGroup list = findViewById(R.id.ll_dialog_country_list);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Names and codes pair by index, and the loop stops at the shorter array: with 5 names and
        // 4 codes, the fifth name gets no row.
        for (int i = 0; i < names.length && i < codes.length; i++) {
            list.addView(row(inflater, list, names[i], codes[i]));
        }
    }

    private View row(LayoutInflater inflater, ViewGroup parent, String name, final String code) {
        // Inflated against the list so it gets that parent's layout params, but not attached here;
        // the constructor adds it.
        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.item_country, parent, false);
        ((TextView) row.findViewById(R.id.tv_item_country_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_item_country_code)).setText(code);
        row.setOnClickListener(v -> {
            // Closes before reporting. A null listener means a tap only closes the dialog.
            dismiss();
            if (mListener != null) {
                mListener.onResult(code);
            }
        });
        return row;
    }
}
