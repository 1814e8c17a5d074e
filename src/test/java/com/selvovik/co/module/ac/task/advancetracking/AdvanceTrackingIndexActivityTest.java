/*
 * Checks the advance tracking report: its total and newest-first rows, searching by keyword,
 * branch, officer, currency and date range, and rows that fold open to show details and
 * attachments. openReport goes in through the Task hub, and list, rowText and pickDate read the
 * report's rows and fill its date fields. Both tests begin on the full report of eight requests,
 * so each expected count depends on that starting data.
 */
package com.selvovik.co.module.ac.task.advancetracking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.task.TaskActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AdvanceTrackingIndexActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the advance tracking report from the Task tab's hub.
     */
    private static AppDriver openReport() {
        // Goes in through the hub's row, the way a user does, not by starting the activity
        // directly.
        AppDriver app = TaskActivityTest.loginToTaskHub();
        app.tap("ll_task_advance_tracking");
        app.current(AdvanceTrackingIndexActivity.class);
        return app;
    }

    private static RecyclerView list(AppDriver app) {
        return (RecyclerView) app.find("rv_advance_tracking_list");
    }

    /**
     * getChildAt counts only the rows laid out on screen, so row is a position among the visible
     * rows, not an index into the adapter's data.
     */
    private static String rowText(AppDriver app, int row, int id) {
        return ((TextView) list(app).getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The field opens the shared date dialog; the date is typed as yyyy-MM-dd and confirmed with
     * OK.
     */
    private static void pickDate(AppDriver app, String field, String date) {
        app.tap(field);
        app.type("et_date_select_value", date);
        app.tap("tv_date_select_ok");
    }

    @Test
    public void theReportIsSearchedAndARequestUnfoldsItsDetailAndAttachments() {
        AppDriver app = openReport();
        assertEquals("Advance tracking", app.text("tv_topbar_title"));
        assertEquals("8 requests", app.text("tv_advance_tracking_total"));
        // Newest application first.
        assertEquals("Chea Sovann", rowText(app, 0, R.id.tv_item_advance_tracking_client));
        assertEquals("RQ-2024-0108 · applied 2024-05-08", rowText(app, 0, R.id.tv_item_advance_tracking_sn));
        assertEquals("Contract signed", rowText(app, 0, R.id.tv_item_advance_tracking_state));

        // A keyword narrows the list to the client's requests.
        app.tap("Search conditions");
        // The lowercase "chea" still finds "Chea Sovann", so the keyword match is expected to
        // ignore case.
        app.type("et_advance_tracking_search", "chea");
        app.tap("btn_advance_tracking_search");
        assertEquals(2, list(app).getAdapter().getItemCount());
        // The total follows the filtered list: 2 here against 8 before, with "requests" in the
        // plural.
        assertEquals("2 requests", app.text("tv_advance_tracking_total"));
        assertEquals("800.00 USD · Emergency loan", rowText(app, 0, R.id.tv_item_advance_tracking_amount));
        assertEquals("3,000.00 USD · Micro business loan", rowText(app, 1, R.id.tv_item_advance_tracking_amount));
        assertEquals("Phnom Penh Central · Sokha Chan", rowText(app, 1, R.id.tv_item_advance_tracking_officer));

        // A request unfolds its detail and its files.
        app.tap("RQ-2024-0101 · applied 2024-05-02");
        assertEquals("012555101", app.text("tv_item_advance_tracking_phone"));
        assertEquals("New loan", app.text("tv_item_advance_tracking_loan_type"));
        assertEquals("On time", app.text("tv_item_advance_tracking_quick_state"));
        assertEquals("12 months", app.text("tv_item_advance_tracking_term"));
        assertEquals("Stock for the market stall", app.text("tv_item_advance_tracking_purpose"));
        assertEquals("Survey done, waiting for the committee", app.text("tv_item_advance_tracking_remark"));
        // The count covers every file: two .jpg files and one .pdf make 3.
        assertEquals("Attachments (3)", app.text("tv_item_advance_tracking_attachments"));
        app.find("id_card_chea_sovann.jpg");
        app.find("survey_report_RQ-2024-0101.pdf");
        app.find("Business · 500 KB · Sokha Chan, 2024-05-03 15:25:00");

        // A picture opens full screen among the request's two pictures; a PDF can't be opened here.
        app.tap("market_stall.jpg");
        app.current(ImageShowActivity.class);
        // Only the two .jpg files count as pictures, and market_stall.jpg is the second of them,
        // so the viewer reads 2 / 2; the PDF is not counted.
        assertEquals("2 / 2", app.text("tv_topbar_title"));
        app.back();
        app.current(AdvanceTrackingIndexActivity.class);
        app.tap("survey_report_RQ-2024-0101.pdf");
        assertEquals("Only pictures can be opened here", ShadowToast.getTextOfLatestToast());

        // Tapped again, the request folds.
        app.tap("RQ-2024-0101 · applied 2024-05-02");
        // After the "chea" search the 0101 request is the second row, so child 1 is the one whose
        // detail must now be hidden.
        assertEquals(View.GONE, list(app).getChildAt(1).findViewById(R.id.ll_item_advance_tracking_detail).getVisibility());

        // A branch narrows the officers offered; with a currency it narrows the list.
        app.tap("Search conditions");
        // The keyword is cleared so that only the branch and currency narrow the next search.
        app.type("et_advance_tracking_search", "");
        app.tap("dmse_advance_tracking_branch");
        app.tap("Siem Reap");
        app.tap("tv_select_dialog_ok");
        app.tap("dmse_advance_tracking_user");
        app.find("Vuthy Sam");
        // Once Siem Reap is picked, the officer dialog offers a single name, Vuthy Sam.
        assertEquals(1, ((android.view.ViewGroup) app.find("ll_select_dialog_items")).getChildCount());
        // Cancel leaves the officer unset, so the search below filters on branch and currency
        // only.
        app.tap("tv_select_dialog_cancel");
        app.tap("dse_advance_tracking_currency");
        app.tap("THB");
        app.tap("btn_advance_tracking_search");
        // With one match the label uses the singular, "1 request".
        assertEquals("1 request", app.text("tv_advance_tracking_total"));
        assertEquals("Heng Sreymom", rowText(app, 0, R.id.tv_item_advance_tracking_client));
        assertEquals("Siem Reap · Vuthy Sam", rowText(app, 0, R.id.tv_item_advance_tracking_officer));
    }

    @Test
    public void aStartDateAfterTheEndDateIsRefusedAndDatesNarrowTheList() {
        AppDriver app = openReport();
        app.tap("Search conditions");
        pickDate(app, "tv_advance_tracking_date_start", "2024-05-10");
        pickDate(app, "tv_advance_tracking_date_end", "2024-05-01");
        // The picker takes a start after the end without complaint; the refusal comes only when
        // searching.
        assertEquals("2024-05-10", app.text("tv_advance_tracking_date_start"));
        app.tap("btn_advance_tracking_search");
        assertEquals("The start date must not be after the end date", ShadowToast.getTextOfLatestToast());
        // Nothing was asked: the panel stays open over the whole report.
        assertEquals(View.VISIBLE, app.find("ll_advance_tracking_search_panel").getVisibility());
        // The total is still the full report's 8, so no search ran.
        assertEquals("8 requests", app.text("tv_advance_tracking_total"));

        pickDate(app, "tv_advance_tracking_date_start", "2024-05-01");
        pickDate(app, "tv_advance_tracking_date_end", "2024-05-31");
        app.tap("btn_advance_tracking_search");
        // The May 1 to May 31 range holds 3 of the 8 requests, with Keo Pisey in the second row.
        assertEquals("3 requests", app.text("tv_advance_tracking_total"));
        assertEquals("Keo Pisey", rowText(app, 1, R.id.tv_item_advance_tracking_client));

        // A request without files says so.
        app.tap("RQ-2024-0103 · applied 2024-05-06");
        assertEquals("Attachments (0)", app.text("tv_item_advance_tracking_attachments"));
        app.find("No attachments");
        // No dialog is left showing after the date picks and the unfold.
        assertNull(app.dialog());
    }
}
