package com.selvovik.co.permission;

import android.support.annotation.NonNull;

/**
 * The answer to a permission request.
 */
public interface PermissionListener {
    void permissionGranted(@NonNull String[] permissions);

    void permissionDenied(@NonNull String[] permissions);
}
