/*
 * Exercises the map picker that hands a chosen point back to its caller. Before each test a fresh
 * login leaves the main screen on top, the device location service is switched on, and
 * Geocoder.knows is called with no addresses. Tests then set a position and addresses through
 * DeviceLocation and launch the map as a result-returning screen. They read its result code and
 * extras from Robolectric's shadow of the activity. A point comes from the device position, the
 * coordinates passed at launch, or the member's location library.
 */
package com.selvovik.co.module.ac;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Geocoder shadow takes over address lookup, so addresses come from what the test registers
 * through DeviceLocation.Geocoder.knows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceLocation.Geocoder.class)
public class LocationMapActivityTest extends StandInTest {

    private AppDriver app;

    @Before
    public void logIn() {
        app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.current(MainActivity.class);
        // The service is on by default here; the last test switches it off itself before opening
        // the map.
        DeviceLocation.service(true);
        DeviceLocation.Geocoder.knows();
    }

    /**
     * Opens the map as the residence screen does: the member's, on the point given.
     */
    private LocationMapActivity openMap(String memberId, double coordX, double coordY, String location) {
        // Launched from whichever activity is current. Coordinates 0.0/0.0 with an empty address
        // are how the tests open it with no point given.
        LocationMapActivity.launch(app.current(), memberId, coordX, coordY, location, 0, false);
        app.settle();
        return app.current(LocationMapActivity.class);
    }

    private static Intent resultOf(LocationMapActivity map) {
        ShadowActivity shadow = shadowOf(map);
        // Fails unless the map set its own RESULT_CODE, then returns the intent carrying the
        // coordinates and the address or library id.
        assertEquals(LocationMapActivity.RESULT_CODE, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void theMapShowsTheCurrentPositionWithItsAddressAndHandsItBack() {
        DeviceLocation.standAt(104.8885, 11.5621);
        DeviceLocation.Geocoder.knows("Street 310, Boeng Keng Kang", "Phnom Penh");

        // With no point given, the map shows the device position set just above.
        LocationMapActivity map = openMap("101", 0.0, 0.0, "");

        assertEquals("(104.888500, 11.562100)", app.text("tv_map_location_coord"));
        assertEquals("Street 310, Boeng Keng Kang, Phnom Penh", app.text("tv_map_location_address"));
        // No point was given, so there is none to go back to.
        assertEquals(View.GONE, map.findViewById(R.id.tv_photo_upload_location_last).getVisibility());

        app.tap("btn_photo_upload_location_sub");
        Intent result = resultOf(map);
        // Compared with a 1e-9 tolerance. A missing extra would come back as the default 0 and
        // fail.
        assertEquals(104.8885, result.getDoubleExtra("coordX", 0), 1e-9);
        assertEquals(11.5621, result.getDoubleExtra("coordY", 0), 1e-9);
        assertEquals("Street 310, Boeng Keng Kang, Phnom Penh", result.getStringExtra("locationStr"));
        // After confirming, the main screen that launched the map is back on top.
        app.current(MainActivity.class);
    }

    @Test
    public void aPointIsTakenFromTheMembersLocationLibrary() {
        LocationMapActivity map = openMap("101", 104.9160, 11.5449, "No. 12, Street 271");
        assertEquals("No. 12, Street 271", app.text("tv_map_location_address"));

        app.tap("tv_topbar_right");
        RecyclerView list = (RecyclerView) app.find("rv_map_location_lib_list");
        // Member 101's library lists two entries.
        assertEquals(2, list.getAdapter().getItemCount());

        // Confirming with no place chosen takes nothing.
        app.tap("tv_map_location_lib_title_confirm");
        assertEquals("Please choose a location", ShadowToast.getTextOfLatestToast());
        // The library list can still be found, so the refused confirm kept the panel open.
        app.find("rv_map_location_lib_list");

        app.tap("Stall 14, Phsar Thmei, Daun Penh, Phnom Penh");
        app.tap("tv_map_location_lib_title_confirm");
        assertEquals(View.GONE, map.findViewById(R.id.rl_map_location_lib).getVisibility());
        assertEquals("(104.921000, 11.569600)", app.text("tv_map_location_coord"));
        assertEquals("Stall 14, Phsar Thmei, Daun Penh, Phnom Penh", app.text("tv_map_location_address"));

        app.tap("btn_photo_upload_location_sub");
        Intent result = resultOf(map);
        assertEquals(104.9210, result.getDoubleExtra("coordX", 0), 1e-9);
        assertEquals(11.5696, result.getDoubleExtra("coordY", 0), 1e-9);
        // A point taken from the library is handed back together with its library id, here 7102.
        assertEquals("7102", result.getStringExtra("location_lib_id"));
    }

    @Test
    public void withoutAPositionTheMapHandsNothingBack() {
        // Switching the service off before launch makes the map open with a prompt offering the
        // location settings.
        DeviceLocation.service(false);
        LocationMapActivity map = openMap("101", 0.0, 0.0, "");
        app.current(LocationMapActivity.class);
        assertEquals("The location service is off. Open the location settings?",
                ((android.widget.TextView) app.find("tv_dialog_prompt_message")).getText().toString());
        // Cancel closes the prompt and stays on the map.
        app.tap("btn_dialog_prompt_cancel");

        app.tap("btn_photo_upload_location_sub");
        assertEquals("The position is not known yet", ShadowToast.getTextOfLatestToast());
        app.current(LocationMapActivity.class);
        // No result intent was set, so the caller gets nothing back.
        assertNull(shadowOf(map).getResultIntent());
    }
}
