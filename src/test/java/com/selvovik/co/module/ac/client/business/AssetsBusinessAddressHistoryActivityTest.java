/*
 * Robolectric tests of an asset's business locations and of the form that adds or edits one.
 * openLocations logs co001 in and launches the history screen from MainActivity with member 101
 * and an asset id. From there, the top bar's right button opens an empty location form, and
 * tapping a row's text opens that location's form. The edit-main-location button opens the same
 * form for the main business. The first and last tests compare against the row count read at their
 * start rather than a fixed total.
 */
package com.selvovik.co.module.ac.client.business;

import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AssetsBusinessAddressHistoryActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the business locations of an asset of member 101 (6201 unless told),
     * as an asset's detail does.
     */
    private static AppDriver openLocations() {
        return openLocations("6201");
    }

    private static AppDriver openLocations(String assetId) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        AssetsBusinessAddressHistoryActivity.launch(app.current(MainActivity.class), "101", assetId);
        app.settle();
        app.current(AssetsBusinessAddressHistoryActivity.class);
        return app;
    }

    private static int count(AppDriver app, String listId) {
        // Reads the adapter rather than child views, so rows that are off screen are counted too.
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    private static void addPhoto(AppDriver app) {
        // The add cell opens a picture chooser, and its camera entry adds one photo to the form.
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
    }

    @Test
    public void aLocationIsAddedWithPhotosOpenedAndEdited() {
        AppDriver app = openLocations();
        assertEquals("Business locations", app.text("tv_topbar_title"));
        assertEquals("Grocery - Central market, Phsar Thmei", app.text("tv_asset_business_address_history_location"));
        int rows = count(app, "rv_asset_business_address_history");
        // find is used here only to require that the seeded location's text is on screen.
        app.find("Storage shed behind the stall");

        app.tap("btn_topbar_right");
        app.current(AssetsBusinessExtendAddressEditActivity.class);
        // A new location's form starts with the asset's main business already chosen.
        assertEquals("Grocery - Central market", app.text("tv_down_select_value"));
        app.type("et_asset_business_extend_address_location", "Second stall, row 7");
        addPhoto(app);
        addPhoto(app);
        app.tap("btn_asset_business_extend_address_submit");
        app.current(AssetsBusinessAddressHistoryActivity.class);
        assertEquals(rows + 1, count(app, "rv_asset_business_address_history"));
        // The row's summary joins the business, the photo count and a trailing part. Here it shows
        // 2 photos after two camera picks.
        assertTrue(app.text("tv_item_asset_address_info").startsWith("Grocery - Central market · 2 photos · "));

        app.tap("Second stall, row 7");
        app.current(AssetsBusinessExtendAddressEditActivity.class);
        assertEquals("Second stall, row 7", app.text("et_asset_business_extend_address_location"));
        // The image list holds one add cell besides the photos, hence the minus one: 3 items means
        // 2 photos.
        assertEquals(2, count(app, "rv_asset_business_extend_address_image") - 1);
        app.type("et_asset_business_extend_address_location", "Second stall, row 8");
        // Cancelling removes one of the two photos, so the reopened location shows 1 after the
        // save.
        app.tap("iv_photos_item_cancel");
        app.tap("btn_asset_business_extend_address_submit");
        app.current(AssetsBusinessAddressHistoryActivity.class);
        // Editing changes the row in place, so the count stays at rows + 1.
        assertEquals(rows + 1, count(app, "rv_asset_business_address_history"));
        app.find("Second stall, row 8");
        app.tap("Second stall, row 8");
        assertEquals(1, count(app, "rv_asset_business_extend_address_image") - 1);
    }

    /**
     * The house 6202 has no business record yet: it starts with none and takes one.
     */
    @Test
    public void anAssetWithoutLocationsTakesItsMainBusinessAndALocation() {
        AppDriver app = openLocations("6202");
        // Without a main business the location line is empty and the list has no rows.
        assertEquals("", app.text("tv_asset_business_address_history_location"));
        assertEquals(0, count(app, "rv_asset_business_address_history"));
        app.tap("btn_asset_business_address_history_edit_main_location");
        app.tap("tv_down_select_value");
        app.tap("Grocery - Central market");
        app.tap("btn_asset_business_extend_address_submit");
        app.current(AssetsBusinessAddressHistoryActivity.class);
        // Saving the main business form fills the location line without adding a row to the list.
        assertEquals("Grocery - Central market, Phsar Thmei", app.text("tv_asset_business_address_history_location"));

        app.tap("btn_topbar_right");
        app.type("et_asset_business_extend_address_location", "Delivery depot");
        app.tap("btn_asset_business_extend_address_submit");
        // The form opened from the top bar adds a location row, the first one for this asset.
        assertEquals(1, count(app, "rv_asset_business_address_history"));
        app.find("Delivery depot");
    }

    @Test
    public void aLocationWithoutItsTextIsRefused() {
        AppDriver app = openLocations();
        int rows = count(app, "rv_asset_business_address_history");
        app.tap("btn_topbar_right");
        app.tap("btn_asset_business_extend_address_submit");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        app.current(AssetsBusinessExtendAddressEditActivity.class);

        // The main address's form asks for no extra location: it keeps the chosen business.
        app.back();
        app.tap("btn_asset_business_address_history_edit_main_location");
        app.tap("btn_asset_business_extend_address_submit");
        app.current(AssetsBusinessAddressHistoryActivity.class);
        // Submitting the main form unchanged adds no row.
        assertEquals(rows, count(app, "rv_asset_business_address_history"));

        // Spaces pass a location's form but not the bank, and the form can be sent again.
        app.tap("Storage shed behind the stall");
        app.type("et_asset_business_extend_address_location", "   ");
        app.tap("btn_asset_business_extend_address_submit");
        assertTrue(app.find("btn_asset_business_extend_address_submit").isEnabled());
    }
}
