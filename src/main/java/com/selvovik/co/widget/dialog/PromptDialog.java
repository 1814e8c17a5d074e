/*
 * Both buttons share one onClick, which maps the tapped view's id to 0 or 1. The listener can come
 * from the constructor or from the setter, and whichever is called later wins.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * A question with Cancel (result 0) and Confirm (result 1). It stays open: the listener decides
 * when to dismiss it.
 */
public class PromptDialog extends Dialog implements View.OnClickListener {

    private PromptDialogButtonListener mListener;

    public interface PromptDialogButtonListener {
        void onResult(int which);
    }

    public PromptDialog(Context context, String message, boolean cancelable) {
        this(context, message, cancelable, null);
    }

    public PromptDialog(Context context, String message, boolean cancelable, PromptDialogButtonListener listener) {
        super(context);
        setContentView(R.layout.dialog_prompt);
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_dialog_prompt_message)).setText(message);
        findViewById(R.id.btn_dialog_prompt_cancel).setOnClickListener(this);
        findViewById(R.id.btn_dialog_prompt_confirm).setOnClickListener(this);
        mListener = listener;
    }

    /**
     * The confirm button's text, in place of Confirm.
     */
    public void setPositiveBtnStr(String text) {
        ((TextView) findViewById(R.id.btn_dialog_prompt_confirm)).setText(text);
    }

    /**
     * Replaces any listener given to the constructor; passing null brings back the close-only
     * behaviour.
     */
    public void setPromptDialogButtonListener(PromptDialogButtonListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Any view other than the confirm button counts as Cancel, which is 0.
        int which = view.getId() == R.id.btn_dialog_prompt_confirm ? 1 : 0;
        if (mListener != null) {
            mListener.onResult(which);
        } else {
            // With no listener, either button just closes the dialog, so the three-argument
            // constructor gives a dialog that can only be dismissed.
            dismiss();
        }
    }
}
