/*
 * Uses the same hint layout as the fingerprint dialog but sets only the message, so the OK button
 * keeps the layout's own text.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * A message with one OK button: a tap closes it and reports result 1.
 */
public class HintDialog extends Dialog {

    public interface PromptDialogButtonListener {
        void onResult(int which);
    }

    public HintDialog(Context context, String message, boolean cancelable, final PromptDialogButtonListener listener) {
        super(context);
        setContentView(R.layout.dialog_hint);
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_dialog_hint_message)).setText(message);
        findViewById(R.id.btn_dialog_hint_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null listener is allowed; the tap then only closes the dialog.
                if (listener != null) {
                    listener.onResult(1);
                }
            }
        });
    }
}
