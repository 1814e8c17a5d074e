package com.tencent.liteav.demo.ugccommon;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the TCVideoEditUtil of Tencent's short-video demo (the liteav UGC demo, not served
 * by a registry): whether a chosen video is damaged (a video whose length can't be read from it),
 * and the error dialog shown for a video that can't be used.
 */
public class TCVideoEditUtil {

    public static boolean isVideoDamaged(TCVideoFileInfo info) {
        return info.getFileType() == TCVideoFileInfo.FILE_TYPE_VIDEO && info.getDuration() <= 0;
    }

    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
