package com.selvovik.co.module.listeners;

/**
 * Told by NetworkBaseActivity.checkLocationService once the app may read the device's position:
 * the location permission is granted and the device's location service is on.
 */
public interface LocationServiceListener {

    /**
     * The location service is open: the screen may go on to where it needs the position.
     */
    void gpsOpenListener();
}
