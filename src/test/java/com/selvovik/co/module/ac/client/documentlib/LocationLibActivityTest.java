/*
 * Checks a member's location library, with the device location and the Geocoder controlled through
 * DeviceLocation. The Geocoder shadow is installed by the class's Config. In the first test a
 * place is added at a fixed position whose coordinates fill in the address. The place is opened on
 * its detail map, and the seeded place is deleted; a second login shows the server kept the
 * change. The second test shows that with the location service off, the add is held back by a
 * prompt to open the settings. Once the service is on, the add opens.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Installing the Geocoder shadow lets the tests decide whether an address is known for the
 * position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceLocation.Geocoder.class)
public class LocationLibActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens a member's location library, as the member library hub does.
     */
    private static AppDriver openLibrary(String memberId) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        LocationLibActivity.launch(app.current(MainActivity.class), memberId, "0");
        app.settle();
        app.current(LocationLibActivity.class);
        return app;
    }

    private static int rows(AppDriver app) {
        return ((RecyclerView) app.find("rv_lib_Location_list")).getAdapter().getItemCount();
    }

    @Test
    public void aPlaceIsAddedOnTheMapOpenedAndDeleted() {
        DeviceLocation.service(true);
        // The position is shown later as "(103.861200, 13.363300)", in the order given here and
        // with six decimals.
        DeviceLocation.standAt(103.8612, 13.3633);
        // The Geocoder knows no address here: the coordinates stand for it.
        DeviceLocation.Geocoder.knows();
        AppDriver app = openLibrary("102");
        assertEquals("Location library", app.text("tv_topbar_title"));
        // Member 102 starts with one seeded place, found below by its address.
        assertEquals(1, rows(app));
        app.find("No. 45, Street 6, Sla Kram, Siem Reap");

        app.tap("btn_lib_Location_add");
        app.current(LocationLibMapAddActivity.class);
        assertEquals("(103.861200, 13.363300)", app.text("tv_map_location_coord"));
        // With no address known, the address field starts with the coordinates text, and the test
        // then overwrites it.
        assertEquals("(103.861200, 13.363300)", app.text("et_location_lib_add_address"));
        app.type("et_location_lib_add_address", "Guesthouse, Street 6, Siem Reap");
        app.type("et_location_lib_add_remark", "Business");
        app.tap("btn_location_lib_add_save");
        assertEquals("Location added", ShadowToast.getTextOfLatestToast());

        app.current(LocationLibActivity.class);
        assertEquals(2, rows(app));
        app.tap("Guesthouse, Street 6, Siem Reap");
        app.current(LocationLibMapDetailActivity.class);
        assertEquals("(103.861200, 13.363300)", app.text("tv_location_lib_detail_coord"));
        assertEquals("Guesthouse, Street 6, Siem Reap", app.text("tv_map_location_address"));
        assertEquals("Business", app.text("tv_location_lib_detail_remark"));
        app.back();

        app.current(LocationLibActivity.class);
        RecyclerView list = (RecyclerView) app.find("rv_lib_Location_list");
        // The first row's delete button is clicked directly; the place left afterwards is the new
        // one, so the first row was the seeded place.
        list.getChildAt(0).findViewById(com.selvovik.co.R.id.tv_item_location_lib_delete).performClick();
        // settle lets the click's confirmation dialog show before its text is read.
        app.settle();
        assertEquals("Delete this location?", app.text("tv_dialog_prompt_message"));
        app.tap("btn_dialog_prompt_confirm");
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(app));

        // The stand-in keeps it: the library opened again lists only the new place.
        AppDriver again = openLibrary("102");
        assertEquals(1, rows(again));
        again.find("Guesthouse, Street 6, Siem Reap");
    }

    @Test
    public void withTheLocationServiceOffNoPlaceIsAdded() {
        DeviceLocation.service(false);
        AppDriver app = openLibrary("101");

        app.tap("btn_lib_Location_add");
        // With the service off, the add does not leave the library; the prompt shows on it
        // instead.
        app.current(LocationLibActivity.class);
        assertEquals("The location service is off. Open the location settings?", app.text("tv_dialog_prompt_message"));
        app.tap("btn_dialog_prompt_confirm");
        // Confirming the prompt leaves the library screen in front.
        app.current(LocationLibActivity.class);

        // Back from the settings with the service on, the add opens.
        DeviceLocation.service(true);
        app.tap("btn_lib_Location_add");
        app.current(LocationLibMapAddActivity.class);
        // The add form opens with its address field visible.
        assertEquals(View.VISIBLE, app.find("et_location_lib_add_address").getVisibility());
    }
}
