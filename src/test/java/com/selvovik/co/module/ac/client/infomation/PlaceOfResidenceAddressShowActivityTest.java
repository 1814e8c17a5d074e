/*
 * Drives the residence screen of members 101, 102 and 103 through the app and checks what it shows
 * and what it saves. The tests change the region through the province, district, commune and
 * village pickers, set a map point, replace or add house photos, read the change history, and
 * check a member with no address. A change is confirmed either on the screen the editor returns
 * to, or by leaving and reopening the residence. Every residence screen opened is recorded so that
 * it can be taken off the EventBus after the test.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.documentlib.SelectPictureLibActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlaceOfResidenceAddressShowActivityTest extends StandInTest {

    /**
     * Holds each residence screen the test has opened, including reopened ones, for the EventBus
     * cleanup after the test.
     */
    private final List<Activity> opened = new ArrayList<>();

    /**
     * Each test starts from the seed's residences.
     */
    @Before
    public void freshStandIn() throws Exception {
        // Restarting the server resets photos, map points and history, so counts such as the two
        // seeded photos hold in every test.
        stopServer();
        startServer();
    }

    /**
     * The residence screen subscribes to the app-wide EventBus until it is destroyed: a screen a
     * test leaves open must not hear the next test's events.
     */
    @After
    public void unregisterScreens() {
        // Only screens still registered are unregistered, since unregistering an object that is
        // not registered is not needed.
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    /**
     * Logs co001 in through the app and opens a member's residence as the client hub does
     * (PlaceOfResidenceAddressShowActivity.launch(this, memberId)).
     */
    private AppDriver open(String memberId) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // The member id is the only argument; the main screen that login leaves open is what
        // launches it.
        PlaceOfResidenceAddressShowActivity.launch(app.current(MainActivity.class), memberId);
        app.settle();
        opened.add(app.current(PlaceOfResidenceAddressShowActivity.class));
        return app;
    }

    /**
     * Leaves the residence and opens it again, so that it shows what the stand-in now holds.
     */
    private void reopen(AppDriver app, String memberId) {
        // Going back closes the residence screen, so the launch below builds a new screen that
        // loads the member's data again instead of showing what the old screen kept.
        app.back();
        PlaceOfResidenceAddressShowActivity.launch(app.current(MainActivity.class), memberId);
        app.settle();
        opened.add(app.current(PlaceOfResidenceAddressShowActivity.class));
    }

    private static int cells(AppDriver app, String id) {
        // Counts the adapter's items, not the rows built on screen, so the answer does not depend
        // on how much room the list has.
        return ((RecyclerView) app.find(id)).getAdapter().getItemCount();
    }

    /**
     * The pictures of the residence's photo grid, as its picture viewer gets them.
     */
    private static List<String> shownPhotos(AppDriver app) {
        // Tapping a photo opens the picture viewer, whose intent carries every photo path of the
        // grid under "paths"; going back returns to the residence.
        app.tap("iv_photos_item");
        List<String> paths = app.current(ImageShowActivity.class).getIntent().getStringArrayListExtra("paths");
        app.back();
        return paths;
    }

    /**
     * The map screen hands its point back as its callers read it: result 3000 with coordX
     * (longitude), coordY (latitude) and locationStr.
     */
    private static void pickOnMap(AppDriver app, double x, double y, String location) {
        Activity map = app.current(LocationMapActivity.class);
        // The screen that opened the map reads these three extras when it gets result code 3000.
        map.setResult(3000, new Intent().putExtra("coordX", x).putExtra("coordY", y).putExtra("locationStr", location));
        map.finish();
        // Settling after finish lets the result reach the residence screen before the test reads
        // it.
        app.settle();
    }

    @Test
    public void theResidenceIsShown() {
        AppDriver app = open("101");
        assertEquals("Place of residence", app.text("tv_topbar_title"));
        assertEquals("Phnom Penh", app.text("tv_residence_address_show_province"));
        assertEquals("Chamkar Mon", app.text("tv_residence_address_show_district"));
        assertEquals("Tonle Basak", app.text("tv_residence_address_show_commune"));
        assertEquals("Phum Muoy", app.text("tv_residence_address_show_villgis"));
        assertEquals("271", app.text("tv_residence_address_show_street"));
        assertEquals("3", app.text("tv_residence_address_show_group"));
        assertEquals("12", app.text("tv_residence_address_show_no"));
        // The location line shows the saved map point's description, not the address fields above
        // it.
        assertEquals("Street 271, Tonle Basak, Phnom Penh", app.text("tv_set_residence_district_x_y"));
        // Member 101 starts with two house photos.
        assertEquals(2, cells(app, "rv_set_residence_district_photo_show"));
    }

    @Test
    public void theRegionIsChangedThroughTheAddressSteps() throws Exception {
        AppDriver app = open("102");
        assertEquals("Siem Reap", app.text("tv_residence_address_show_province"));

        // Tapping the region row starts the province picker; each tap below picks one level and
        // moves to the next.
        app.tap("ll_set_residence_district_select");
        app.current(SelectProvinceActivity.class);
        app.tap("Phnom Penh");
        app.tap("Daun Penh");
        app.tap("Phsar Thmei Muoy");
        app.tap("Phum Buon");

        // After the village is picked, the detail screen opens with the four chosen levels and the
        // street and number already saved for this member.
        app.current(ResidenceAddressDetailsActivity.class);
        assertEquals("Phnom Penh", app.text("tv_residence_address_details_province"));
        assertEquals("Phum Buon", app.text("tv_residence_address_details_villgis"));
        assertEquals("6", app.text("edit_address_detail_street"));
        assertEquals("45", app.text("edit_address_detail_no"));
        app.type("edit_address_detail_street", "63");
        app.type("edit_address_detail_no", "8");
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        // The adapter has one cell more than the photos it holds, so one taken picture makes two
        // cells and this check is 2 - 1 = 1.
        assertEquals(1, ((RecyclerView) app.find("rv_residence_address_details_show_photo")).getAdapter().getItemCount() - 1);
        app.tap("btn_residence_address_details_submit");

        // Submitting returns to the residence screen, which now shows every new level and detail.
        app.current(PlaceOfResidenceAddressShowActivity.class);
        assertEquals("Phnom Penh", app.text("tv_residence_address_show_province"));
        assertEquals("Daun Penh", app.text("tv_residence_address_show_district"));
        assertEquals("Phsar Thmei Muoy", app.text("tv_residence_address_show_commune"));
        assertEquals("Phum Buon", app.text("tv_residence_address_show_villgis"));
        assertEquals("63", app.text("tv_residence_address_show_street"));
        assertEquals("8", app.text("tv_residence_address_show_no"));
        List<String> photos = shownPhotos(app);
        assertEquals(1, photos.size());
        // A camera picture is saved under a path beginning "pictures/1/".
        assertTrue(photos.get(0), photos.get(0).startsWith("pictures/1/"));
    }

    @Test
    public void theMapPointIsChanged() throws Exception {
        AppDriver app = open("101");
        app.tap("ll_set_residence_district_google_map");
        LocationMapActivity map = app.current(LocationMapActivity.class);
        // The map opens at the saved point: coordX is the longitude, coordY the latitude.
        assertEquals(104.916, map.getIntent().getDoubleExtra("coordX", 0), 1e-9);
        assertEquals(11.5449, map.getIntent().getDoubleExtra("coordY", 0), 1e-9);

        pickOnMap(app, 104.9282, 11.5564, "Street 63, Daun Penh");
        app.current(PlaceOfResidenceAddressShowActivity.class);
        // The new point is saved as soon as the map returns, which the toast confirms and the
        // location line shows.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("Street 63, Daun Penh", app.text("tv_set_residence_district_x_y"));

        // Reopening loads the residence again, so the new text and the map's new starting point
        // show that the server kept the point.
        reopen(app, "101");
        assertEquals("Street 63, Daun Penh", app.text("tv_set_residence_district_x_y"));
        app.tap("ll_set_residence_district_google_map");
        map = app.current(LocationMapActivity.class);
        assertEquals(104.9282, map.getIntent().getDoubleExtra("coordX", 0), 1e-9);
        assertEquals(11.5564, map.getIntent().getDoubleExtra("coordY", 0), 1e-9);
    }

    @Test
    public void aResidenceWithoutAPointOffersToSetOne() throws Exception {
        AppDriver app = open("102");
        // Member 102 has no map point, so the location line is empty.
        assertEquals("", app.text("tv_set_residence_district_x_y"));
        app.tap("ll_set_residence_district_google_map");
        // With no point set, the map row first asks for confirmation instead of opening the map.
        assertEquals("No map point is set for this residence yet. Set one now?", app.text("tv_dialog_prompt_message"));
        app.tap("btn_dialog_prompt_confirm");
        LocationMapActivity map = app.current(LocationMapActivity.class);
        // The default here is -1, so reading 0 shows that the map was launched with coordX 0
        // rather than without it.
        assertEquals(0, map.getIntent().getDoubleExtra("coordX", -1), 0);

        pickOnMap(app, 103.8552, 13.3633, "Sla Kram, Siem Reap");
        assertEquals("Sla Kram, Siem Reap", app.text("tv_set_residence_district_x_y"));
        // Reopening shows that the point picked from an empty start was also saved.
        reopen(app, "102");
        assertEquals("Sla Kram, Siem Reap", app.text("tv_set_residence_district_x_y"));
    }

    @Test
    public void theHousePhotosAreChanged() throws Exception {
        AppDriver app = open("101");
        app.tap("tv_set_residence_district_house_image");
        app.current(PlaceOfResidenceHouseImageActivity.class);
        // The editor lists the two seeded photos and one more cell, three in all.
        assertEquals(3, cells(app, "rv_residence_house_image"));

        // Removing the first photo leaves one photo and the extra cell, two in all.
        app.tap("iv_photos_item_cancel");
        assertEquals(2, cells(app, "rv_residence_house_image"));
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        // A camera picture brings the editor back to three cells: two photos and the extra cell.
        assertEquals(3, cells(app, "rv_residence_house_image"));
        app.tap("btn_residence_house_image_submit");

        app.current(PlaceOfResidenceAddressShowActivity.class);
        // The residence now holds two photos again, the kept one first and the new picture second.
        assertEquals(2, cells(app, "rv_set_residence_district_photo_show"));
        List<String> photos = shownPhotos(app);
        assertEquals(2, photos.size());
        assertEquals("residence/101/house_side.jpg", photos.get(0));
        assertTrue(photos.get(1), photos.get(1).startsWith("pictures/1/"));
    }

    @Test
    public void theHousePhotosTakePicturesFromTheMembersLibrary() throws Exception {
        AppDriver app = open("101");
        app.tap("tv_set_residence_district_house_image");
        app.tap("iv_photos_item_add");
        // Choosing the library opens the member's picture library instead of the camera.
        app.tap("tv_choose_picture_lib");
        app.current(SelectPictureLibActivity.class);
        app.tap("btn_select_lib_picture_sub");
        // Submitting with nothing chosen is refused with a toast and the library stays open.
        assertEquals("Please choose pictures from the library", ShadowToast.getTextOfLatestToast());
        // Here the suffix picks the numbered match of the view, so this chooses the first and the
        // second library pictures.
        app.tap("iv_lib_picture_item#1");
        app.tap("iv_lib_picture_item#2");
        app.tap("btn_select_lib_picture_sub");

        app.current(PlaceOfResidenceHouseImageActivity.class);
        // The two chosen pictures join the two seeded photos: four photos plus the extra cell
        // gives five.
        assertEquals(5, cells(app, "rv_residence_house_image"));
        app.tap("btn_residence_house_image_submit");
        List<String> photos = shownPhotos(app);
        assertEquals(4, photos.size());
        // Library pictures are added after the existing photos, in the order they were chosen.
        assertEquals("library/101/id_card.jpg", photos.get(2));
        assertEquals("library/101/house_front.jpg", photos.get(3));
    }

    @Test
    public void theHistoryListsEachChangeNewestFirst() throws Exception {
        AppDriver app = open("101");
        app.tap("ll_set_residence_district_google_map");
        pickOnMap(app, 104.9282, 11.5564, "Street 63, Daun Penh");

        app.tap("btn_topbar_right");
        View menu = app.find("ll_popup_window");
        // The top-bar menu holds two entries, one of which opens the history.
        assertEquals(2, ((android.view.ViewGroup) menu).getChildCount());
        app.tap("History");

        app.current(PlaceOfResidenceHistoryActivity.class);
        RecyclerView list = (RecyclerView) app.find("rv_residence_history");
        // The single map change joins the two seeded entries, three in all.
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 0 holds the newest entry, which is the map change made above.
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Map point changed", text(newest, "tv_residence_history_type"));
        assertEquals("Street 63, Daun Penh", text(newest, "tv_residence_history_location"));
        assertTrue(text(newest, "tv_residence_history_time").endsWith("by Sokha Chan"));
        // Scrolling lays out the last row so that findViewByPosition can return it.
        list.scrollToPosition(2);
        app.settle();
        View oldest = list.getLayoutManager().findViewByPosition(2);
        assertEquals("Address changed", text(oldest, "tv_residence_history_type"));
        // The oldest entry shows its time followed by the name of the officer who made the change.
        assertEquals("2024-01-05 09:30:00 by Sokha Chan", text(oldest, "tv_residence_history_time"));
    }

    @Test
    public void withoutAnAddressTheMapIsNotOpened() {
        AppDriver app = open("103");
        // With no address, member 103's house-photo row is not shown.
        assertTrue(app.current().findViewById(com.selvovik.co.R.id.ll_set_residence_district_house_image).getVisibility() != View.VISIBLE);
        app.tap("ll_set_residence_district_google_map");
        // Without an address, the map row refuses with a toast before any prompt, so no dialog
        // opens and the screen does not change.
        assertEquals("Please set the address first", ShadowToast.getTextOfLatestToast());
        app.current(PlaceOfResidenceAddressShowActivity.class);
        assertNull(app.dialog());
    }

    private static String text(View row, String id) {
        // Looks the id up by name in the app's package, so that row fields can be read with the
        // same id names the driver uses.
        int resId = row.getResources().getIdentifier(id, "id", row.getContext().getPackageName());
        return ((android.widget.TextView) row.findViewById(resId)).getText().toString();
    }
}
