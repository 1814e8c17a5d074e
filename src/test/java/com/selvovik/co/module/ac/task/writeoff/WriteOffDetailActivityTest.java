/*
 * Follows a written-off contract through its detail screen: adding a follow-up log with a promise,
 * reading it back in the history and the log detail, then submitting the detail info with a
 * status, a remark and an uploaded file. It reuses openWriteOffs, promiseBadge and shows from
 * WriteOffCheckActivityTest. The promise tab's badge ties the screens together: the promise raises
 * it from 1 to 2, and ending the follow-up brings it back to 1. The second test walks the form's
 * checks in the order it reports them and shows nothing was kept.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivityTest.openWriteOffs;
import static com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivityTest.promiseBadge;
import static com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteOffDetailActivityTest extends StandInTest {

    /**
     * The contract is tapped by its number, so it must be shown on the list's opening tab.
     */
    private static AppDriver openDetail(String contractSn) {
        AppDriver app = openWriteOffs();
        app.tap(contractSn);
        app.current(WriteOffDetailActivity.class);
        return app;
    }

    @Test
    public void aLogWithAPromiseIsAddedAndReadAndTheDetailInfoSubmittedEndsTheFollowUp() throws IOException {
        AppDriver app = openDetail("WO-2023-0101");
        assertEquals("Micro business loan", app.text("tv_product"));
        // 2,070.00 written off minus 340.00 collected gives the 1,730.00 balance.
        assertEquals("2,070.00", app.text("tv_total_wo"));
        assertEquals("340.00", app.text("tv_total_wo_collection"));
        assertEquals("1,730.00", app.text("tv_wo_balance"));
        assertEquals("USD", app.text("tv_currency_9"));
        assertEquals("45.00", app.text("tv_wo_penalty"));
        assertEquals("House 12, Street 271, Tuol Tompoung, Chamkar Mon, Phnom Penh", app.text("tv_location_detail"));

        app.tap("btn_add_log");
        app.current(WriteOffAddLogActivity.class);
        // Answering Yes to the promise also asks for an amount and a date; the second test shows
        // each is required in turn.
        app.type("edit_write_off_log_reason", "Lost his job at the factory");
        app.tap("down_write_off_log_promise");
        app.tap("Yes");
        app.type("edit_write_off_log_amount", "300");
        app.tap("tv_write_off_log_date");
        app.type("et_date_select_value", "2024-07-01");
        app.tap("tv_date_select_ok");
        app.tap("down_write_off_log_possibility");
        app.tap("Medium");
        app.type("edit_write_off_log_remark", "Will sell a motorbike");
        app.tap("iv_photos_item_add");
        // No member is given here, so the member's picture library is not offered.
        assertFalse(app.dialog().findViewById(com.selvovik.co.R.id.tv_choose_picture_lib).isShown());
        app.tap("tv_choose_picture_camera");
        // One is taken off the adapter's count for the extra item it holds besides photos, so one
        // photo taken gives a count of 2.
        assertEquals(1, ((RecyclerView) app.find("rv_write_off_log_photos")).getAdapter().getItemCount() - 1);
        app.tap("btn_write_off_log_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        app.current(WriteOffDetailActivity.class);

        app.tap("tv_topbar_right");
        app.current(WriteOffLogHistoryActivity.class);
        // The history row shows the amount with two decimals and the contract's currency.
        app.find("Promised 300.00 USD by 2024-07-01");
        app.tap("Lost his job at the factory");
        app.current(WriteOffLogDetailActivity.class);
        assertEquals("Sokha Chan", app.text("tv_write_off_log_detail_officer"));
        assertEquals("Yes", app.text("tv_write_off_log_detail_promise"));
        assertEquals("300.00 USD", app.text("tv_write_off_log_detail_amount"));
        assertEquals("2024-07-01", app.text("tv_write_off_log_detail_date"));
        assertEquals("Medium", app.text("tv_write_off_log_detail_possibility"));
        assertEquals("Will sell a motorbike", app.text("tv_write_off_log_detail_remark"));
        assertEquals(1, ((RecyclerView) app.find("rv_write_off_log_detail_photos")).getAdapter().getItemCount());
        // Two backs leave the log detail and the history; the third one below leaves the contract
        // detail for the list.
        app.back();
        app.back();

        // The promise moved the contract to the promise tab.
        app.back();
        app.current(WriteOffCheckActivity.class);
        // The promise moved this contract off the checking tab and raised the badge from 1 to 2.
        assertEquals("2", promiseBadge(app));
        assertFalse(shows(app, "WO-2023-0101"));
        app.tap("tv_promise");
        app.tap("WO-2023-0101");

        app.current(WriteOffDetailActivity.class);
        app.tap("down_status");
        app.tap("Recovered in full");
        app.type("edit_remark", "Paid the balance in cash");
        // A file chosen on the phone is attached and uploaded.
        File receipt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cash_receipt.pdf");
        // A real file is written to the app's files directory, so the chooser's result points at
        // readable content.
        Files.write(receipt.toPath(), "receipt 1730.00 USD".getBytes(StandardCharsets.UTF_8));
        app.tap("btn_add_upload_file");
        // The intent must match the one the screen started for its chooser, so that receiveResult
        // delivers the file's Uri to it.
        Intent choose = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(app.current()).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        // Settle lets the result be handled before the file name is looked up.
        app.settle();
        app.find("cash_receipt.pdf");
        app.tap("btn_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // Submitting returns to the list, with the contract gone from the promise tab and the
        // badge back to 1.
        app.current(WriteOffCheckActivity.class);
        assertFalse(shows(app, "WO-2023-0101"));
        assertEquals("1", promiseBadge(app));

        // The ended follow-up now sits on the done tab and opens read-only: the saved values are
        // shown, the remark is disabled, and neither submit nor add-log is on screen.
        app.tap("tv_done");
        app.tap("WO-2023-0101");
        app.current(WriteOffDetailActivity.class);
        assertEquals("Recovered in full", app.text("tv_down_select_value"));
        assertEquals("Paid the balance in cash", app.text("edit_remark"));
        assertEquals("Sokha Chan", app.text("tv_update_name"));
        app.find("cash_receipt.pdf");
        assertFalse(app.find("edit_remark").isEnabled());
        assertFalse(shows(app, "btn_submit"));
        assertFalse(shows(app, "btn_add_log"));
    }

    @Test
    public void aLogWithoutItsRequiredAnswersIsRefused() {
        // A checking-tab contract with no logs, as the history check below shows.
        AppDriver app = openDetail("WO-2023-0104");
        app.tap("btn_add_log");

        app.tap("btn_write_off_log_submit");
        // Each submit reports only the first missing answer, so the answers are filled one at a
        // time in the order the form checks them.
        assertEquals("Please enter the reason for being late", ShadowToast.getTextOfLatestToast());
        app.type("edit_write_off_log_reason", "Away in Thailand");
        app.tap("btn_write_off_log_submit");
        assertEquals("Please choose whether the member promised to pay", ShadowToast.getTextOfLatestToast());
        app.tap("down_write_off_log_promise");
        app.tap("Yes");
        app.tap("btn_write_off_log_submit");
        assertEquals("Please enter the promised amount", ShadowToast.getTextOfLatestToast());
        app.type("edit_write_off_log_amount", "50000");
        app.tap("btn_write_off_log_submit");
        assertEquals("Please choose the promised date", ShadowToast.getTextOfLatestToast());
        // Switching the promise to No hides the amount and date block, which drops both checks;
        // the next missing answer is the possibility.
        app.tap("down_write_off_log_promise");
        app.tap("No");
        assertEquals(View.GONE, app.current().findViewById(com.selvovik.co.R.id.ll_write_off_log_promise).getVisibility());
        app.tap("btn_write_off_log_submit");
        assertEquals("Please choose the possibility", ShadowToast.getTextOfLatestToast());
        app.current(WriteOffAddLogActivity.class);

        // Back from the refused form returns to the detail, and the history shows no logs, so no
        // refused submit was kept.
        app.back();
        app.current(WriteOffDetailActivity.class);
        app.tap("tv_topbar_right");
        assertTrue(shows(app, "No logs yet"));
        app.back();

        // The detail info needs its status.
        app.type("edit_remark", "Moved to Battambang");
        // A remark alone is not enough: the status must be chosen before the detail info is
        // accepted.
        app.tap("btn_submit");
        assertEquals("Please choose the status", ShadowToast.getTextOfLatestToast());
        app.current(WriteOffDetailActivity.class);
    }
}
