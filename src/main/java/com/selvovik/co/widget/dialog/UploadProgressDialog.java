package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * A message with a bar showing how much of an upload has been sent, in percent.
 */
public class UploadProgressDialog extends Dialog {

    private final String mMessage;
    private final TextView mTvProgress;
    private final ProgressBar mPbProgress;

    public UploadProgressDialog(Context context, String message, boolean cancelable) {
        super(context);
        setContentView(R.layout.dialog_upload_progress);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        mMessage = message;
        mTvProgress = findViewById(R.id.tv_upload_progress);
        mPbProgress = findViewById(R.id.pb_upload_progress);
        setProgress(0);
    }

    /**
     * Shows progress percent (kept within 0 to 100) after the message.
     */
    public void setProgress(int progress) {
        int percent = Math.max(0, Math.min(100, progress));
        mPbProgress.setProgress(percent);
        mTvProgress.setText(mMessage + " " + percent + "%");
    }
}
