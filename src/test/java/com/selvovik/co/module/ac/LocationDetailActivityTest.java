/*
 * Checks the location detail screen for one member and one request. After login the screen is
 * launched directly with the member and request ids, and list rows are read back by view id.
 * Tapping a row opens the map in a look-only mode. The row order and texts asserted here are those
 * the app shows for member 101 and request 6001.
 */
package com.selvovik.co.module.ac;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocationDetailActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens a member's locations for a request, as the task details do.
     */
    private static AppDriver openDetail(String memberId, String requestId) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // Launched from the main activity rather than by taps, with the ids passed as strings.
        // settle lets the new activity start before it is checked.
        LocationDetailActivity.launch(app.current(MainActivity.class), memberId, requestId);
        app.settle();
        app.current(LocationDetailActivity.class);
        return app;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // getChildAt reads laid-out child views, so the row must be on screen. Index 0 is the
        // first visible row, which is adapter position 0 only while the list is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theMembersLocationsForARequestAreListedAndShownOnTheMap() {
        AppDriver app = openDetail("101", "6001");
        assertEquals("Location detail", app.text("tv_topbar_title"));

        RecyclerView list = (RecyclerView) app.find("rcv_location_detail");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Residence", rowText(list, 0, R.id.tv_item_location_detail_category));
        assertEquals("Business", rowText(list, 1, R.id.tv_item_location_detail_category));
        assertEquals("Stall 14, Phsar Thmei, Daun Penh, Phnom Penh", rowText(list, 1, R.id.tv_item_location_detail_address));
        assertEquals("Asset: land", rowText(list, 2, R.id.tv_item_location_detail_category));
        // Coordinates are shown as "(x, y)" with six decimal places each.
        assertEquals("(104.930200, 11.538800)", rowText(list, 2, R.id.tv_item_location_detail_coord));

        // A row shows its point on the map, only to look at.
        list.getChildAt(2).performClick();
        app.settle();
        LocationMapActivity map = app.current(LocationMapActivity.class);
        assertEquals("(104.930200, 11.538800)", app.text("tv_map_location_coord"));
        assertEquals("Land plot, Phum Pir, Tonle Basak, Phnom Penh", app.text("tv_map_location_address"));
        // Both the confirm buttons and the top-bar action are hidden, which is what leaves the map
        // look-only.
        assertEquals(View.GONE, map.findViewById(R.id.ll_map_location_button).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.tv_topbar_right).getVisibility());
        app.back();
        app.current(LocationDetailActivity.class);
    }
}
