package com.selvovik.co;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's position for the tests: its location service (Robolectric's LocationManager
 * shadow), where it stands, and what its Geocoder knows (Geocoder, for the test classes that name
 * it in @Config(shadows = DeviceLocation.Geocoder.class)).
 */
public final class DeviceLocation {

    private DeviceLocation() {
    }

    private static ShadowLocationManager manager() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Turns the location service (GPS and the network) on or off.
     */
    public static void service(boolean on) {
        manager().setLocationEnabled(on);
        manager().setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        manager().setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /**
     * The device now stands at this longitude and latitude (its GPS says so).
     */
    public static void standAt(double longitude, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        manager().simulateLocation(location);
    }

    /**
     * The device's Geocoder: it knows the address last given to knows(...) (none at first, and
     * none after knows() with no lines). It lasts across tests: each test says what it needs.
     */
    @Implements(android.location.Geocoder.class)
    public static class Geocoder {

        private static final List<String> lines = new ArrayList<>();

        /**
         * The Geocoder answers every point with an address of these lines.
         */
        public static void knows(String... addressLines) {
            lines.clear();
            Collections.addAll(lines, addressLines);
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (!lines.isEmpty()) {
                Address address = new Address(Locale.getDefault());
                for (int i = 0; i < lines.size(); i++) {
                    address.setAddressLine(i, lines.get(i));
                }
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                found.add(address);
            }
            return found;
        }

        @Implementation(minSdk = 33)
        protected void getFromLocation(double latitude, double longitude, int maxResults,
                                       android.location.Geocoder.GeocodeListener listener) {
            listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
        }
    }
}
