/*
 * Robolectric tests of a single credit request's detail screen, reached by tapping the row with a
 * given amount in member 101's request list. openList and rows come from the list tests; rows
 * turns each list row into one string with its fields joined by " | ". The tests drive the
 * request's actions, submit to audit and cancel the submission, and check which buttons and
 * sections each state leaves visible. freshStandIn restarts the server before each test so that a
 * submission is undone.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivityTest.openList;
import static com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivityTest.rows;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClientRequestActivityTest extends StandInTest {

    /**
     * Each test starts from the seed's requests.
     */
    @Before
    public void freshStandIn() throws Exception {
        stopServer();
        startServer();
    }

    /**
     * Opens the request of member 101 whose row shows this amount, from the member's list.
     */
    private static AppDriver openRequest(String amount) {
        AppDriver app = openList("101");
        // The row's amount and term text is unique among member 101's requests, so tapping it
        // picks exactly one request.
        app.tap(amount);
        app.current(ClientRequestActivity.class);
        return app;
    }

    private static int visibility(AppDriver app, int id) {
        // Reads from whichever screen is current, so call it only while the request detail is on
        // top.
        return app.current().findViewById(id).getVisibility();
    }

    @Test
    public void aPendingRequestShowsItsDetailAndFeesAndGoesToAudit() {
        AppDriver app = openRequest("3000 USD · 12 terms");
        assertEquals("Chea Sovann", app.text("tv_client_request_name_en_kh"));
        assertEquals("cs101", app.text("tv_client_request_login_code_or_id"));
        assertEquals("+855 012555101", app.text("tv_client_request_phone"));
        assertEquals(Arrays.asList("Micro business loan | Pending | 3000 USD · 12 terms | Grocery stock · 2024-05-02 09:30"),
                rows(app, "lv_client_request"));
        assertEquals("Stock for the grocery before the new year", app.text("tv_client_request_purpose"));
        assertEquals("Sok Chea", app.text("tv_client_request_guarantors"));
        assertEquals("Rice field in Takeo", app.text("tv_client_request_mortgage_assets"));
        assertEquals("1", app.text("tv_client_request_pictures"));
        // Each fee name carries the request's currency and is followed by its rate or flat amount.
        // A USD request shows its flat admin fee in usd.
        assertEquals(Arrays.asList("Loan-Fee(USD) | 1% | Admin-Fee(USD) | 5usd | Interest(USD) | 1.5%(month) | "
                + "OP-Fee(USD) | 0.5%(month) | Annual-Fee(USD) | 0%"), rows(app, "rv_client_request_progress"));
        assertEquals(View.GONE, visibility(app, R.id.btn_client_request_cancel_submit));

        // Submitting to audit hides the submit button and the edit draft row. The remark then says
        // the request is waiting for an approver.
        app.tap("btn_client_request_submit_to_audit");
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertEquals("Submitted to audit, waiting for the approver", app.text("tv_client_request_show_remark"));
        assertEquals(View.GONE, visibility(app, R.id.btn_client_request_submit_to_audit));
        assertEquals(View.GONE, visibility(app, R.id.ll_is_show_add_request_draft));
        // The credit row opens another screen. back returns to the detail, still in the submitted
        // state, before the cancel.
        app.tap("tv_client_detail_credit_to_bm");
        app.back();
        app.tap("btn_client_request_cancel_submit");
        // Cancelling the submission brings the submit button back.
        assertEquals(View.VISIBLE, visibility(app, R.id.btn_client_request_submit_to_audit));

        // The mortgage assets row opens the request's assets, grouped by type.
        app.tap("ll_client_request_mortgage_assets");
        app.current(ClientRequestAssetsActivity.class);
        app.find("Rice field in Takeo");
    }

    @Test
    public void theEditScreensAssetsAndPicturesRowsOpenTheRequestsPicturesAndAssets() {
        AppDriver app = openRequest("3000 USD · 12 terms");
        app.tap("ll_is_show_add_request_draft");
        // Opening the edit screen shows the guarantor's phone before the two rows are tried.
        assertEquals("+855-012345679", app.text("tv_guarantee_phone_item"));
        for (String row : new String[]{"ll_client_request_edit_assets", "ll_client_request_edit_images"}) {
            app.current(ClientRequestEditActivity.class);
            app.tap(row);
            // Both rows open the same screen with 6001 as the request_id extra. back returns to
            // the edit screen for the next row.
            assertEquals("6001", app.current(ClientRequestEditImageAndAssetsActivity.class).getIntent().getStringExtra("request_id"));
            app.back();
        }
    }

    @Test
    public void aRejectedRequestOffersNoActionAndShowsItsFeesInRiel() {
        AppDriver app = openRequest("8000000 KHR · 24 terms");
        // A rejected request hides both actions and every section listed here.
        for (int id : new int[]{R.id.btn_client_request_submit_to_audit, R.id.btn_client_request_cancel_submit,
                R.id.ll_is_show_part, R.id.ll_asset_and_income, R.id.ll_client_detail_request_for_credit}) {
            assertEquals(View.GONE, visibility(app, id));
        }
        // In riel the fee names carry KHR and the flat admin fee is given in khr.
        assertEquals(Arrays.asList("Loan-Fee(KHR) | 1% | Admin-Fee(KHR) | 20000khr | Interest(KHR) | 1.5%(month) | "
                + "OP-Fee(KHR) | 0.5%(month) | Annual-Fee(KHR) | 0%"), rows(app, "rv_client_request_progress"));
    }
}
