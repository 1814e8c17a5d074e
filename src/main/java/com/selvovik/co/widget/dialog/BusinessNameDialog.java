package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.selvovik.co.R;
import com.selvovik.co.utils.ToastUtil;

/**
 * Asks the name of a new business of an industry. Confirm hands the trimmed name to the listener
 * (result 1), refusing an empty one; Cancel closes it (result 0). On Confirm it stays open: the
 * listener decides when to dismiss it.
 */
public class BusinessNameDialog extends Dialog implements View.OnClickListener {

    private final EditText mEditName;
    private BusinessDialogButtonListener mListener;

    public interface BusinessDialogButtonListener {
        void onResult(int result, String str);
    }

    public BusinessNameDialog(Context context, boolean cancelable) {
        super(context);
        setContentView(R.layout.dialog_business_name);
        setCancelable(cancelable);
        mEditName = findViewById(R.id.edit_dialog_business_name);
        findViewById(R.id.btn_dialog_business_name_cancel).setOnClickListener(this);
        findViewById(R.id.btn_dialog_business_name_confirm).setOnClickListener(this);
    }

    public void setNameStr(String name) {
        mEditName.setText(name);
    }

    public EditText getEditName() {
        return mEditName;
    }

    public void setBusinessDialogButtonListener(BusinessDialogButtonListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        String name = mEditName.getText().toString().trim();
        if (view.getId() != R.id.btn_dialog_business_name_confirm) {
            dismiss();
            if (mListener != null) {
                mListener.onResult(0, name);
            }
        } else if (name.isEmpty()) {
            ToastUtil.messageToast(getContext(), getContext().getString(R.string.business_name_hint));
        } else if (mListener != null) {
            mListener.onResult(1, name);
        }
    }
}
