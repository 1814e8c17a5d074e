package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * Entry of the verification code sent by SMS to a phone: it names the phone, takes a code of the
 * given number of digits and hands it to the listener once the last digit is typed. Its time label
 * is the screen's to fill (the countdown, then the offer to send the code again).
 */
public class VerCodeDialog extends Dialog {

    private final int mLength;
    private final VerCodeInputListener mListener;
    private final EditText mEditCode;
    private final TextView mTvTime;

    public interface VerCodeInputListener {
        void onResult(String codeString);
    }

    /**
     * countryCode is the calling code without its "+" (e.g. "855"), length the digits of the code.
     */
    public VerCodeDialog(Context context, String countryCode, int length, String phone, VerCodeInputListener listener) {
        super(context);
        mLength = length;
        mListener = listener;
        setContentView(R.layout.dialog_ver_code);
        ((TextView) findViewById(R.id.tv_ver_code_phone)).setText(
                context.getString(R.string.ver_code_sent_to, countryCode, phone));
        mTvTime = findViewById(R.id.tv_ver_code_time);
        mEditCode = findViewById(R.id.edit_ver_code);
        mEditCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        mEditCode.setHint(context.getString(R.string.ver_code_hint, length));
        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == mLength && mListener != null) {
                    mListener.onResult(s.toString());
                }
            }
        });
    }

    /**
     * The label of the countdown, which offers to send the code again once it runs out.
     */
    public TextView getTvTime() {
        return mTvTime;
    }

    /**
     * Empties the code typed, for another try.
     */
    public void reSet() {
        mEditCode.setText("");
        mEditCode.requestFocus();
    }
}
