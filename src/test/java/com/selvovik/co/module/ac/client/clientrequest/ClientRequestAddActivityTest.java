/*
 * Robolectric tests that add a credit request for member 102 through the add screen, then reopen
 * it in the edit screen and change it. The geocoder is replaced by DeviceLocation.Geocoder through
 * @Config. DeviceLocation therefore decides whether the location service is on, where the device
 * stands and which address a point resolves to. freshStandIn restarts the server before each test
 * so the request added in one test is gone in the next. choose taps a drop-down editor and then an
 * option by its visible name, and choice reads back what a DownSelectEditor shows.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.ClientRequestAdapter;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivityTest.openList;
import static com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceLocation.Geocoder.class)
public class ClientRequestAddActivityTest extends StandInTest {

    /**
     * Each test starts from the seed, where member 102 has no pending request and may add one.
     */
    @Before
    public void freshStandIn() throws Exception {
        stopServer();
        startServer();
    }

    private static void choose(AppDriver app, String editorId, String name) {
        // The option is found by its text, so the editor's list must be open when the name is
        // tapped.
        app.tap(editorId);
        app.tap(name);
    }

    private static String choice(AppDriver app, String editorId) {
        return ((DownSelectEditor) app.find(editorId)).getText().toString();
    }

    @Test
    public void aRequestIsAddedThenListedAndChanged() {
        AppDriver app = openList("102");
        app.tap("btn_topbar_right");
        app.current(ClientRequestAddActivity.class);
        choose(app, "down_client_request_add_loan_product", "Micro business loan");
        choose(app, "down_client_request_add_loan_type", "Monthly");
        app.type("edit_client_request_add_credit_usd", "1500");
        app.type("edit_client_request_add_term", "12");
        // The total credit line follows the USD amount: 1500 USD here, with no other amount
        // entered.
        assertEquals("1500 USD", app.text("tv_client_request_add_total_credit"));
        choose(app, "down_client_request_add_loan_purpose_type", "Business");
        choose(app, "down_client_request_add_sub_loan_purpose_type", "Stock");
        app.type("edit_client_request_add_purpose", "Rice stock for the shop");
        choose(app, "down_category_income_select", "Business");
        choose(app, "down_sub_category_income_select", "Shop");
        app.type("edit_client_request_total_income", "900");
        app.type("edit_client_request_total_expense", "400");
        // Net profit is income minus expense: 900 - 400 = 500.
        assertEquals("500", app.text("tv_client_request_total_net_profit"));
        // The income and expense pair is added as a row, which the edit screen later lists as one
        // income-expense row.
        app.tap("btn_add_income_and_expense");
        app.tap("cb_client_request_slave_product");
        choose(app, "down_client_request_add_sp_loan_product_item", "Credit life insurance");
        app.type("edit_client_request_sp_add_credit_item", "50");
        // Ticking the repay box lets an old loan be picked by its number, and the summary then
        // names that loan.
        app.tap("cb_is_to_paid_off_old_loan");
        app.tap("LN-2024-0102");
        assertEquals("Repays: LN-2024-0102", app.text("tv_old_loan_selected_summary"));
        // The service and position are set before the map row is tapped so the map screen finds
        // them. The geocoder answer gives the street and city, which the edit screen later shows
        // joined by a comma.
        DeviceLocation.service(true);
        DeviceLocation.standAt(104.9160, 11.5449);
        DeviceLocation.Geocoder.knows("No. 12, Street 271", "Phnom Penh");
        app.tap("ll_client_request_google_map");
        app.current(LocationMapActivity.class);
        // Confirming the point on the map returns to the add screen with the location filled in.
        app.tap("btn_photo_upload_location_sub");
        app.tap("btn_usd_fee");
        // The USD fee button opens a new value field for a fee, set here to 0.8.
        app.type("tv_credit_fee_item_new_value", "0.8");
        app.tap("btn_client_request_add_submit");
        assertEquals("Credit request added", ShadowToast.getTextOfLatestToast());

        // After saving, the list of member 102's requests is on top, with the new request first.
        ClientRequestListOrHistoryActivity list = app.current(ClientRequestListOrHistoryActivity.class);
        assertTrue(rows(app, "lv_client_request_listview").get(0)
                .startsWith("Micro business loan | Pending | 1500 USD · 12 terms | Rice stock for the shop · "));
        RecyclerView requests = list.findViewById(com.selvovik.co.R.id.lv_client_request_listview);
        // The new request's uid comes from the adapter's first item, the same row checked just
        // above.
        String uid = ((ClientRequestAdapter) requests.getAdapter()).getDataList().get(0).getUid();

        // The edit screen is launched directly with the member id and the request uid, and settle
        // lets it load the saved request.
        ClientRequestEditActivity.launch(list, "102", uid);
        app.settle();
        app.current(ClientRequestEditActivity.class);
        // Each field read back shows that the add screen stored it, including the officer who
        // created the request.
        assertEquals("Pending", app.text("edit_client_request_state"));
        assertEquals("Sokha Chan", app.text("edit_client_request_creator_name"));
        assertEquals("Micro business loan", choice(app, "down_client_request_edit_loan_product"));
        assertEquals("Monthly", choice(app, "down_client_request_edit_loan_type"));
        assertEquals("Stock", choice(app, "down_client_request_edit_sub_loan_purpose_type"));
        assertEquals("Shop", choice(app, "down_sub_category_income_select"));
        assertEquals("1500", app.text("et_client_request_credit_usd"));
        assertEquals("No. 12, Street 271, Phnom Penh", app.text("tv_client_request_location"));
        assertEquals("Credit life insurance", choice(app, "down_client_request_add_sp_loan_product_item"));
        assertEquals("50", app.text("edit_client_request_sp_add_credit_item"));
        assertEquals("Repays: LN-2024-0102", app.text("tv_old_loan_selected_summary"));
        assertEquals(Collections.singletonList("Shop | Income 900 · Expense 400"), rows(app, "rv_show_income_and_expense"));
        assertEquals("0.8", app.text("tv_credit_fee_item_new_value"));

        // Changing the product and the amount and then saving returns to the list. Its first row
        // shows the new product and 2000 USD, with the same term and purpose.
        choose(app, "down_client_request_edit_loan_product", "Quick cash loan");
        app.type("et_client_request_credit_usd", "2000");
        app.tap("btn_client_request_edit");
        assertEquals("Credit request saved", ShadowToast.getTextOfLatestToast());
        app.current(ClientRequestListOrHistoryActivity.class);
        assertTrue(rows(app, "lv_client_request_listview").get(0)
                .startsWith("Quick cash loan | Pending | 2000 USD · 12 terms | Rice stock for the shop · "));
    }

    @Test
    public void anAmountLeftEmptyIsRefused() {
        AppDriver app = openList("102");
        app.tap("btn_topbar_right");
        choose(app, "down_client_request_add_loan_product", "Quick cash loan");
        app.type("edit_client_request_add_term", "6");
        app.tap("btn_client_request_add_submit");
        // Without a credit amount the add screen refuses the request and stays open.
        assertEquals("Please enter the credit amount", ShadowToast.getTextOfLatestToast());
        app.current(ClientRequestAddActivity.class);
        app.back();
        // Back on the list, member 102 still has only the seeded approved request, so nothing was
        // added.
        assertEquals(Arrays.asList(
                "Quick cash loan · Quick | Approved | 800 USD · 6 terms | Sewing machine · 2024-01-15 08:45"),
                rows(app, "lv_client_request_listview"));
    }
}
