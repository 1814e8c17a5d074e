/*
 * Drives the sign-in map screen under Robolectric. Each test logs in, sets the device position and
 * the geocoder's answer through DeviceLocation, then opens the screen and reads its views by id or
 * text. The position has to be set before open(), because the assertions right after opening
 * already expect its coordinates and address. The tests check three things: a sign-in adds a row
 * titled with today's date, a day's row opens its detail and moves the shown point, and without a
 * position no sign-in is sent.
 */
package com.selvovik.co.module.ac.task.signin;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceLocation.Geocoder.class)
public class SignInMapActivityTest extends StandInTest {

    /**
     * Set afresh in logIn before each test, so no driver state carries over between tests.
     */
    private AppDriver app;

    /**
     * Runs before every test: signs the test officer in, requires the main screen to be current,
     * turns the location service on and calls knows() with no address. Tests that need something
     * else set it again before open().
     */
    @Before
    public void logIn() {
        app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.current(MainActivity.class);
        // On by default; withoutAPositionNoSignInIsSent turns it off again before the screen
        // opens.
        DeviceLocation.service(true);
        DeviceLocation.Geocoder.knows();
    }

    /**
     * Opens the sign-in map as the Task tab does where Google Play services are there.
     */
    private void open() {
        // The screen is launched from the current activity; settle lets the start finish, so
        // current can check that the map screen is on top.
        SignInMapActivity.launch(app.current());
        app.settle();
        app.current(SignInMapActivity.class);
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows outside the visible
     * area still count.
     */
    private int rows(String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /**
     * Reads the first laid-out child, which must exist, so the list needs at least one row on
     * screen.
     */
    private String firstRowTitle() {
        RecyclerView list = (RecyclerView) app.find("rv_sign_in_list");
        return ((TextView) list.getChildAt(0).findViewById(com.selvovik.co.R.id.tv_item_sign_in_title)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOfficerSignsInAtThePositionAndTheListShowsIt() {
        // Longitude comes first here, and the screen shows the pair in the same order to six
        // decimals: 104.9160, 11.5449 reads as (104.916000, 11.544900).
        DeviceLocation.standAt(104.9160, 11.5449);
        // The two parts come back joined by a comma and a space in the address text below.
        DeviceLocation.Geocoder.knows("No. 12, Street 271", "Phnom Penh");
        open();
        assertEquals("(104.916000, 11.544900)", app.text("tv_map_location_coord"));
        assertEquals("No. 12, Street 271, Phnom Penh", app.text("tv_map_location_address"));
        TextView address = (TextView) app.find("tv_map_location_address");
        // Checks that the address view is laid out at least one line tall, not collapsed to
        // nothing.
        assertTrue(address.getHeight() >= address.getLineHeight());
        // Taken before signing in, so the test holds whatever days the list already has.
        int before = rows("rv_sign_in_list");

        app.type("et_sign_in_remark", "Market visit");
        app.tap("btn_sign_in");
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, rows("rv_sign_in_list"));
        // LocalDate.toString gives yyyy-MM-dd, the form the new row's title must have.
        String today = LocalDate.now().toString();
        assertEquals(today, firstRowTitle());

        // Tapping the row by its title opens that day's detail: one sign-in today, shown at the
        // position just used.
        app.tap(today);
        assertEquals("Sign-ins of " + today + ": 1", app.text("tv_sign_in_day"));
        assertEquals("(104.916000, 11.544900)", app.text("tv_map_location_coord"));
        assertEquals("No. 12, Street 271, Phnom Penh", app.text("tv_map_location_address"));
    }

    @Test
    public void aDaysDetailShowsItsPointsOnTheMap() {
        DeviceLocation.standAt(104.8885, 11.5621);
        open();
        // A day from the existing list with two sign-ins; the map first shows one of them, not the
        // device's place.
        app.tap("2024-05-20");
        assertEquals("Sign-ins of 2024-05-20: 2", app.text("tv_sign_in_day"));
        assertEquals(2, rows("rv_sign_in_day"));
        assertEquals("2024-05-20", app.text("tv_map_stand_in_label"));
        assertEquals("(104.928200, 11.556400)", app.text("tv_map_location_coord"));
        assertEquals("Wat Phnom, Daun Penh, Phnom Penh", app.text("tv_map_location_address"));

        // Tapping the day's other sign-in by its address moves the shown coordinates to that
        // point.
        app.tap("Street 310, Boeng Keng Kang, Phnom Penh");
        assertEquals("(104.888500, 11.562100)", app.text("tv_map_location_coord"));

        // Back closes the day's detail but keeps the map screen, whose label returns to the
        // device's position and whose sign-in button is back.
        app.back();
        app.current(SignInMapActivity.class);
        assertEquals("My position", app.text("tv_map_stand_in_label"));
        app.find("btn_sign_in");
    }

    @Test
    public void withoutAPositionNoSignInIsSent() {
        // With the service off, opening the map shows a prompt, and cancelling it leaves the
        // screen with no position.
        DeviceLocation.service(false);
        open();
        app.tap("btn_dialog_prompt_cancel");
        assertEquals("The position is not known yet", app.text("tv_map_location_address"));
        int before = rows("rv_sign_in_list");

        // The refusal toast repeats the address text; settle then runs whatever is queued, so an
        // unchanged count shows nothing was added afterwards either.
        app.tap("btn_sign_in");
        assertEquals("The position is not known yet", ShadowToast.getTextOfLatestToast());
        app.settle();
        assertEquals(before, rows("rv_sign_in_list"));
    }
}
