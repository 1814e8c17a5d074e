/*
 * Checks adding a land asset for member 101: the form's labelled fields, its type, the address
 * chooser and the upload of a title picture, then the saved asset in the member's files and its
 * detail. openAddLand logs in and opens the add form. fill writes into a row found by its label,
 * and waitForUpload polls the first image slot until its upload is marked done.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.AddAssetsImageDataAdapter;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AssetsAddActivityTest extends StandInTest {

    /**
     * Logs co001 in, opens member 101's asset files as the request's assets screen does, and
     * chooses to add a land.
     */
    static AppDriver openAddLand() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        AssetsFileList2Activity.launch(app.current(MainActivity.class), "101");
        app.settle();
        app.current(AssetsFileList2Activity.class);
        app.tap("btn_topbar_right");
        // The top-bar menu's Land entry opens the add form for a land.
        app.tap("Land");
        app.current(AssetsAddActivity.class);
        return app;
    }

    /** Types into the text field of the form's row with this label. */
    static void fill(AppDriver app, String label, String value) {
        // The label's parent is taken as its form row, whose et_add_asset_value field takes the
        // value; setText skips typing, so settle afterwards lets the screen react.
        View row = (View) app.find(label).getParent();
        ((EditText) row.findViewById(R.id.et_add_asset_value)).setText(value);
        app.settle();
    }

    private static void waitForUpload(AppDriver app) throws InterruptedException {
        RecyclerView slots = (RecyclerView) app.find("rv_imageDate");
        // Only the first slot in the adapter's list is watched, the one this test fills with a
        // camera picture.
        AllAssUploadImageBean slot = ((AddAssetsImageDataAdapter) slots.getAdapter()).getDataList().get(0);
        // Polls every 10 ms for up to five seconds, settling each time so queued main-thread work
        // runs, and stops early once the slot reports success; the assert after the loop turns a
        // timeout into a failure.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !slot.getIsUploadSuccess(); ) {
            Thread.sleep(10);
            app.settle();
        }
        assertEquals(true, slot.getIsUploadSuccess());
    }

    @Test
    public void aLandIsAddedWithItsFieldsAddressAndTitlePicture() throws Exception {
        AppDriver app = openAddLand();
        assertEquals("Land", app.text("tv_topbar_title"));
        fill(app, "Name", "Shop lot in Chamkar Mon");
        fill(app, "Size (m2)", "96");
        app.tap("down_select_type");
        app.tap("Hard title");

        app.tap("tv_select_address");
        app.tap("Phnom Penh");
        app.tap("Chamkar Mon");
        app.tap("Tonle Basak");
        app.tap("Phum Pir");
        app.current(AssetsAddressDetailsActivity.class);
        app.type("edit_address_detail_street", "271");
        app.tap("btn_residence_address_details_submit");
        app.current(AssetsAddActivity.class);
        // The address text runs from the street, then village to province.
        assertEquals("Street 271,Phum Pir, Tonle Basak, Chamkar Mon, Phnom Penh", app.text("tv_select_address"));

        app.tap("iv_add_asset_image");
        app.tap("tv_choose_picture_camera");
        // Submit waits until the picture's upload has finished.
        waitForUpload(app);
        app.tap("btn_land_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // Back on the member's files, the new land is listed; its detail holds what was given.
        app.current(AssetsFileList2Activity.class);
        app.tap("Shop lot in Chamkar Mon");
        app.current(AssetsFileDetailsActivity.class);
        assertEquals("Hard title", app.text("tv_assets_file_detail_assets_type"));
        assertEquals("Street 271,Phum Pir, Tonle Basak, Chamkar Mon, Phnom Penh", app.text("tv_assets_file_detail_address"));
        assertEquals(2, ((RecyclerView) app.find("rv_assets_file_detail_image")).getAdapter().getItemCount());
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefused() {
        AppDriver app = openAddLand();
        fill(app, "Name", "Orchard");
        app.tap("btn_land_submit");
        // The message names the first required field still empty: Certificate at first, then, once
        // the type and size are given, Title, front.
        assertEquals("Please fill in Certificate", ShadowToast.getTextOfLatestToast());
        app.current(AssetsAddActivity.class);

        app.tap("down_select_type");
        app.tap("Soft title");
        fill(app, "Size (m2)", "400");
        app.tap("btn_land_submit");
        assertEquals("Please fill in Title, front", ShadowToast.getTextOfLatestToast());
        app.current(AssetsAddActivity.class);
    }
}
