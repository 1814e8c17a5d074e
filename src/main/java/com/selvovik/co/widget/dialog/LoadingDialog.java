/*
 * Only sets up the spinner layout; callers show and dismiss it around their requests.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.selvovik.co.R;

/**
 * The spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        setContentView(R.layout.dialog_loading);
        setCancelable(cancelable);
        // Touches outside never close it; a cancelable one can still be cancelled with Back.
        setCanceledOnTouchOutside(false);
    }
}
