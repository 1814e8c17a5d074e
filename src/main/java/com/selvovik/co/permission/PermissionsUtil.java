/*
 * Checks runtime permissions and requests the missing ones. Each pending request's listener is
 * kept under a fresh request code until onRequestPermissionsResult removes it and reports a grant
 * or a denial. This state is static and shared by every caller.
 */
package com.selvovik.co.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Checks and requests runtime permissions; the answer reaches the listener through
 * onRequestPermissionsResult, which the base screens forward here.
 */
public class PermissionsUtil {

    /**
     * Holds the pending listeners by request code, from requestPermission until their result
     * arrives.
     */
    private static final SparseArray<PermissionListener> listeners = new SparseArray<>();
    /**
     * Goes up by one for each system request, so two pending requests never share a code.
     */
    private static int nextRequestCode = 0x7000;

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, PermissionListener listener, String... permissions) {
        // When every permission is already held, the listener is told at once and no code is used.
        if (hasPermission(activity, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        int requestCode = nextRequestCode++;
        listeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Hands the system's answer to the listener of the request, if the request came from here.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = listeners.get(requestCode);
        if (listener == null) {
            return;
        }
        // The entry is removed before the listener is called, so each code is answered once.
        listeners.remove(requestCode);
        // Counts as granted only with at least one result and every result granted; an empty
        // grantResults counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionGranted(permissions);
        } else {
            listener.permissionDenied(permissions);
        }
    }
}
