/*
 * Sends debug and error lines to Android's Log under the given tag, and drops both kinds unless
 * the build's LOG_DEBUG flag is set.
 */
package com.selvovik.co.utils;

import android.util.Log;

import com.selvovik.co.BuildConfig;

/**
 * Log lines, printed only when BuildConfig.LOG_DEBUG is set.
 */
public class Logger {

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
