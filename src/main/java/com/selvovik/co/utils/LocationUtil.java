package com.selvovik.co.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * The device's position for the map screens, from Android's LocationManager (GPS, else the
 * network), and the address of a point from Android's Geocoder. Coordinates follow the server's
 * order: x is the longitude, y the latitude.
 */
public final class LocationUtil {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationUtil() {
    }

    /**
     * Told the address of a point: the Geocoder's, or the coordinates when it has none.
     */
    public interface OnAddressListener {
        void onAddress(String address);
    }

    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the device's location service is on: GPS or the network provider is enabled.
     */
    public static boolean isLocationServiceOn(Context context) {
        LocationManager manager = manager(context);
        if (manager == null) {
            return false;
        }
        for (String provider : PROVIDERS) {
            if (enabled(manager, provider)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The newest position an enabled provider knows, or null when there is none (or the location
     * permission is not granted).
     */
    public static Location lastKnownLocation(Context context) {
        LocationManager manager = manager(context);
        if (manager == null || !hasPermission(context)) {
            return null;
        }
        Location best = null;
        for (String provider : PROVIDERS) {
            if (!enabled(manager, provider)) {
                continue;
            }
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                return null;
            }
        }
        return best;
    }

    /**
     * Has the listener told each new position of the enabled providers until stopUpdates; false
     * when no provider could be asked.
     */
    public static boolean requestUpdates(Context context, LocationListener listener) {
        LocationManager manager = manager(context);
        if (manager == null || !hasPermission(context)) {
            return false;
        }
        boolean asked = false;
        for (String provider : PROVIDERS) {
            if (enabled(manager, provider)) {
                try {
                    manager.requestLocationUpdates(provider, 2000L, 0f, listener, Looper.getMainLooper());
                    asked = true;
                } catch (SecurityException | IllegalArgumentException e) {
                    Logger.d("LocationUtil", "no updates from " + provider + ": " + e);
                }
            }
        }
        return asked;
    }

    public static void stopUpdates(Context context, LocationListener listener) {
        LocationManager manager = manager(context);
        if (manager != null && listener != null) {
            manager.removeUpdates(listener);
        }
    }

    /**
     * "(x, y)": the longitude, then the latitude, with six decimals.
     */
    public static String formatCoord(double coordX, double coordY) {
        return String.format(Locale.US, "(%.6f, %.6f)", coordX, coordY);
    }

    /**
     * Tells the listener, on the main thread, the Geocoder's address of the point (longitude x,
     * latitude y), or the point's coordinates when the Geocoder has none.
     */
    public static void findAddress(Context context, final double coordX, final double coordY, final OnAddressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final String fallback = formatCoord(coordX, coordY);
        if (!Geocoder.isPresent()) {
            main.post(() -> listener.onAddress(fallback));
            return;
        }
        final Geocoder geocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                geocoder.getFromLocation(coordY, coordX, 1, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        final String text = addressText(addresses, fallback);
                        main.post(() -> listener.onAddress(text));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        main.post(() -> listener.onAddress(fallback));
                    }
                });
            } catch (RuntimeException e) {
                main.post(() -> listener.onAddress(fallback));
            }
            return;
        }
        // Before Android 13 the Geocoder answers only synchronously: asked off the main thread.
        new Thread(() -> {
            String text;
            try {
                text = addressText(geocoder.getFromLocation(coordY, coordX, 1), fallback);
            } catch (Exception e) {
                text = fallback;
            }
            final String found = text;
            main.post(() -> listener.onAddress(found));
        }, "geocoder").start();
    }

    /**
     * The first address's lines joined by ", ", or its locality and country, or the fallback.
     */
    static String addressText(List<Address> addresses, String fallback) {
        if (addresses == null || addresses.isEmpty() || addresses.get(0) == null) {
            return fallback;
        }
        Address address = addresses.get(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            append(text, address.getAddressLine(i));
        }
        if (text.length() == 0) {
            append(text, address.getFeatureName());
            append(text, address.getLocality());
            append(text, address.getAdminArea());
            append(text, address.getCountryName());
        }
        return text.length() == 0 ? fallback : text.toString();
    }

    private static void append(StringBuilder text, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(part);
        }
    }

    private static boolean enabled(LocationManager manager, String provider) {
        try {
            return manager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
