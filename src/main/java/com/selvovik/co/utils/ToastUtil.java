package com.selvovik.co.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message as a toast, short or long.
 */
public class ToastUtil {

    /**
     * Shows the message for a short time; a null context shows nothing.
     */
    public static void messageToast(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the message for a long time; a null context shows nothing.
     */
    public static void messageToastLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message == null ? "" : message, duration).show();
    }
}
