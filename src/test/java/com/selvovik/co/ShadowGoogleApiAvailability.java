package com.selvovik.co;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Google Play services on the device the app runs on, as Robolectric's shadows-playservices gives
 * them (no registry here serves it): Robolectric's device has no Play services package, so
 * GoogleApiAvailability answers the state set here, SUCCESS as on an officer's phone, unless a
 * test takes them away. Its other calls (the error dialog...) run as written.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    private static int available = ConnectionResult.SUCCESS;

    public static void setIsGooglePlayServicesAvailable(int code) {
        available = code;
    }

    @Resetter
    public static void reset() {
        available = ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return available;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return available;
    }
}
