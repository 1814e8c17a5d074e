/*
 * Drives the asset-file detail screen through AppDriver. Each test logs in, launches member 101's
 * asset file list over the main screen and opens one file. The first test checks the detail's
 * fields, fills and submits the research form, and reads the answered count and the kept values
 * back. The second follows the address link to the business address history.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.business.AssetsBusinessAddressHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AssetsFileDetailsActivityTest extends StandInTest {

    /**
     * Logs co001 in, opens member 101's asset files as the request's assets screen does, and taps
     * the rice field.
     */
    private static AppDriver openRiceField() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // The list is launched with MainActivity as its caller. settle lets the rows load before
        // one is tapped by its text.
        AssetsFileList2Activity.launch(app.current(MainActivity.class), "101");
        app.settle();
        app.tap("Rice field in Takeo");
        app.current(AssetsFileDetailsActivity.class);
        return app;
    }

    private static EditText answer(AppDriver app, String label) {
        // Finds the label, climbs to its parent row and takes that row's answer field. This works
        // only while the label and the field share one parent and the row is laid out.
        return ((View) app.find(label).getParent()).findViewById(R.id.et_assets_research_value);
    }

    @Test
    public void theFileIsShownAndItsResearchSubmitted() {
        AppDriver app = openRiceField();
        assertEquals("Land", app.text("tv_assets_file_detail_type"));
        assertEquals("Hard title", app.text("tv_assets_file_detail_assets_type"));
        assertEquals("12000", app.text("tv_assets_file_detail_valuation"));
        assertEquals("0 of 5 answered", app.text("tv_assets_file_detail_research"));

        app.tap("tv_assets_file_detail_research");
        app.current(AssetsFileDetailsResearchActivity.class);
        answer(app, "Length (m)").setText("10");
        answer(app, "Width (m)").setText("5");
        answer(app, "Price per m2").setText("2");
        app.settle();
        // The form derives the area itself: 10 by 5 gives 50.0. The settle above lets that update
        // run before the area is read.
        assertEquals("50.0", answer(app, "Area (m2)").getText().toString());
        ((RecyclerView) app.find("rv_assets_file_detail_research_content")).scrollToPosition(4);
        app.settle();
        assertEquals("100.0", answer(app, "Evaluation").getText().toString());
        app.tap("btn_assets_file_detail_research_content_sub");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(AssetsFileDetailsActivity.class);
        // The two derived rows count as answered, so three typed values give 5 of 5.
        assertEquals("5 of 5 answered", app.text("tv_assets_file_detail_research"));
        app.tap("tv_assets_file_detail_research");
        assertEquals("10", answer(app, "Length (m)").getText().toString());

        // A house's form has no certificate field: its certificate is named from the system data.
        app.back();
        // The first back leaves the reopened research form and this one leaves the detail, so the
        // house row on the list can be tapped.
        app.back();
        app.tap("House in Tonle Basak");
        assertEquals("Soft title", app.text("tv_assets_file_detail_assets_type"));
    }

    @Test
    public void theAddressOpensItsBusinessAddresses() {
        AppDriver app = openRiceField();
        app.tap("tv_assets_file_detail_address");
        app.current(AssetsBusinessAddressHistoryActivity.class);
        assertEquals("Grocery - Central market, Phsar Thmei", app.text("tv_asset_business_address_history_location"));
    }
}
