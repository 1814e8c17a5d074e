/*
 * Robolectric tests of the screen that edits a credit request's pictures and mortgage assets. It
 * is reached by launching it for request 6001 of member 101, or through the request's detail. The
 * picture grid uploads each photo it shows, so waitForUploads polls the grid's data until every
 * photo has uploaded before saving. The second test walks the whole asset path: pick assets by
 * their tick boxes, add a new asset with type, certificate, size, value, address and map point,
 * save, then check that the request's detail lists both assets. freshStandIn restarts the server
 * before each test.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClientRequestEditImageAndAssetsActivityTest extends StandInTest {

    /**
     * Logs co001 in through the app and opens request 6001 of member 101 (one seeded picture, no
     * assets added) as the request's assets entry does.
     */
    static AppDriver open() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        ClientRequestEditImageAndAssetsActivity.launch(app.current(MainActivity.class), "101", "6001");
        app.settle();
        app.current(ClientRequestEditImageAndAssetsActivity.class);
        return app;
    }

    @Before
    public void freshStandIn() throws Exception {
        stopServer();
        startServer();
    }

    static int rows(AppDriver app, String listId) {
        // Counts adapter items, so the picture grid's add cell is included.
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /**
     * The grid uploads a picture once it shows it: waits until every picture has its server path.
     */
    private static void waitForUploads(AppDriver app) throws InterruptedException {
        // A wall-clock deadline of 5000 ms, checked after each settle with a 10 ms sleep between
        // checks. Past it, the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            app.settle();
            RecyclerView grid = (RecyclerView) app.find("rv_assets_other_image_add");
            List<ImageListBean> pictures = ((PhotosRvSubShowMultipleAdapter) grid.getAdapter()).getDataList();
            // A picture with no local path counts as done; one with a local path must report
            // upload success.
            if (pictures.stream().allMatch(p -> p.getImageLocalPath() == null || p.getIsUploadSuccess())) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the pictures did not upload");
    }

    @Test
    public void aTakenPhotoIsAddedToTheRequestsPictures() throws Exception {
        AppDriver app = open();
        assertEquals("Assets and pictures", app.text("tv_topbar_title"));
        // The seeded picture and the add cell; no assets yet.
        assertEquals(2, rows(app, "rv_assets_other_image_add"));
        assertEquals(View.VISIBLE, app.find("tv_assets_null_notify").getVisibility());

        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        waitForUploads(app);
        // The new photo joins the seeded picture and the add cell, making 3 items.
        assertEquals(3, rows(app, "rv_assets_other_image_add"));
        app.tap("btn_assets_and_image_add_sub");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // Opened again, the request holds both pictures.
        app.back();
        // Relaunching from the current screen loads the request again, so 3 items shows that the
        // save kept both pictures.
        ClientRequestEditImageAndAssetsActivity.launch(app.current(), "101", "6001");
        app.settle();
        assertEquals(3, rows(app, "rv_assets_other_image_add"));
    }

    /** The tick box of the asset row that shows this name. */
    private static CheckBox tick(AppDriver app, String assetName) {
        View row = app.find(assetName);
        // Climbs from the text view through its parents until one of them holds the tick box,
        // which is that asset's row.
        while (row.findViewById(com.selvovik.co.R.id.cb_request_asset) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(com.selvovik.co.R.id.cb_request_asset);
    }

    @Test
    public void mortgageAssetsArePickedAndAnAssetIsAddedWithItsAddressAndMapPoint() {
        AppDriver app = ClientRequestListOrHistoryActivityTest.openList("101");
        app.tap("3000 USD · 12 terms");
        // From the request detail, the assets row leads to the editing screen, whose assets entry
        // opens the selection list.
        app.tap("ll_client_detail_assets");
        app.tap("ll_edit_image_and_assets_assets");
        app.current(ClientRequestSelectAssetActivity.class);
        // Tapping an asset's name opens its detail rather than ticking it, and back returns to the
        // selection list.
        app.tap("House in Tonle Basak");
        app.current(ClientRequestAssetsDetailActivity.class);
        app.back();
        // The request's mortgage opens ticked.
        assertTrue(tick(app, "Rice field in Takeo").isChecked());
        // performClick toggles the house's tick, and submit then saves both ticked assets as the
        // mortgage.
        tick(app, "House in Tonle Basak").performClick();
        app.tap("btn_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.tap("add_request_assets");
        app.current(ClientRequestAddAssetsActivity.class);
        app.type("et_client_request_add_assets_name", "Shop house in Daun Penh");
        // With only a name filled in, the next step is refused.
        app.tap("btn_client_request_add_assets_next");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        app.tap("select_client_request_add_assets_type");
        app.tap("House");
        app.tap("select_client_request_add_assets_cert_type");
        app.tap("Hard title");
        app.type("et_client_request_add_assets_size", "80 m2");
        app.type("et_client_request_add_assets_evaluation", "45000");
        // The address picker goes down four levels of area, then takes a street field and a
        // submit.
        app.tap("tv_client_request_add_assets_address_select");
        app.tap("Phnom Penh");
        app.tap("Daun Penh");
        app.tap("Phsar Thmei Muoy");
        app.tap("Phum Buon");
        app.type("edit_address_detail_street", "63");
        app.tap("btn_residence_address_details_submit");
        // A second pick takes the first one's place.
        app.tap("tv_client_request_add_assets_address_select");
        for (String area : new String[]{"Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum Pir"}) {
            app.tap(area);
        }
        app.tap("btn_residence_address_details_submit");
        // Only the second address remains, as the text now names its area.
        assertTrue(app.text("tv_client_request_add_assets_address_select").contains("Tonle Basak"));
        DeviceLocation.service(true);
        DeviceLocation.standAt(104.9282, 11.5564);
        // With the service on and the position set, the map confirms the point. The field then
        // shows the two numbers given to standAt, in that order, in parentheses.
        app.tap("tv_client_request_google_map");
        app.current(LocationMapActivity.class);
        app.tap("btn_photo_upload_location_sub");
        assertEquals("(104.9282,11.5564)", app.text("tv_client_request_google_map"));
        app.tap("btn_client_request_add_assets_next");
        app.current(ClientRequestEditImageAndAssetsActivity.class);
        // The new asset is listed once on the editing screen before the save.
        assertEquals(1, rows(app, "rv_add_request_assets"));
        app.tap("btn_assets_and_image_add_sub");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        app.find("Shop house in Daun Penh");

        // The request's detail, opened again, holds both chosen assets.
        app.back();
        // Two backs return to the request list, and tapping the row there opens a fresh detail.
        app.back();
        app.tap("3000 USD · 12 terms");
        assertEquals("Rice field in Takeo, House in Tonle Basak", app.text("tv_client_request_mortgage_assets"));
    }
}
