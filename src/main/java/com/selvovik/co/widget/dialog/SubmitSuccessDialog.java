package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * Says that a submission went through: a tick, a title and up to two lines below it (an empty line
 * is hidden), and a Done button that closes the dialog and tells the listener.
 */
public class SubmitSuccessDialog extends Dialog {

    public interface OnTransferComplete {
        void onTransferComplete();
    }

    public SubmitSuccessDialog(Context context, String title, String first, String second,
                               final OnTransferComplete listener) {
        super(context);
        setContentView(R.layout.dialog_submit_success);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_submit_success_title)).setText(title);
        showLine(R.id.tv_dialog_submit_success_first, first);
        showLine(R.id.tv_dialog_submit_success_second, second);
        findViewById(R.id.btn_dialog_submit_success_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onTransferComplete();
                }
            }
        });
    }

    private void showLine(int id, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView line = findViewById(id);
            line.setText(text);
            line.setVisibility(View.VISIBLE);
        }
    }
}
