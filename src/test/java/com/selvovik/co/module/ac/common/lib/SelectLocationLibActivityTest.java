/*
 * Checks that the location picker, opened over member 101's location library with an empty library
 * id, returns the tapped place's id, name and coordinates as an OK result and closes back to the
 * library.
 */
package com.selvovik.co.module.ac.common.lib;

import android.app.Activity;
import android.content.Intent;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.documentlib.LocationLibActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectLocationLibActivityTest extends StandInTest {

    @Test
    public void aTappedPlaceGoesBackToTheCaller() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // The library screen is opened first so the picker has a caller to finish back to.
        LocationLibActivity.launch(app.current(MainActivity.class), "101", "0");
        app.settle();
        // Opened as the MOU location editor does: the member's places, from no library.
        SelectLocationLibActivity.launch(app.current(LocationLibActivity.class), "101", "");
        app.settle();
        SelectLocationLibActivity select = app.current(SelectLocationLibActivity.class);
        assertEquals("Choose a location", app.text("tv_topbar_title"));

        app.tap("Stall 14, Phsar Thmei, Daun Penh, Phnom Penh");
        // The tap alone finishes the picker, and the result is read from the finished picker's
        // shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("7102", result.getStringExtra("location_lib_id"));
        assertEquals("Stall 14, Phsar Thmei, Daun Penh, Phnom Penh", result.getStringExtra("location_lib_name"));
        // The coordinates come back as strings, x first and y second.
        assertEquals("104.921", result.getStringExtra("coord_x"));
        assertEquals("11.5696", result.getStringExtra("coord_y"));
        app.current(LocationLibActivity.class);
    }
}
