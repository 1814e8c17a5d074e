/*
 * Shows the caller's message and button text on the hint layout. The listener, fixed at
 * construction, is called once for each tap.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * Asks for the fingerprint at login: a message and one button, which closes it and reports
 * result 0.
 */
public class FingerprintPwdDialog extends Dialog {

    public interface FingerprintPwdListener {
        void onResult(int result);
    }

    public FingerprintPwdDialog(Context context, String message, String button, boolean cancelable,
                                final FingerprintPwdListener listener) {
        super(context);
        setContentView(R.layout.dialog_hint);
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_dialog_hint_message)).setText(message);
        Button ok = findViewById(R.id.btn_dialog_hint_ok);
        ok.setText(button);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Called with no null check, so the caller must pass a listener. The dialog is
                // already dismissed when it runs.
                listener.onResult(0);
            }
        });
    }
}
