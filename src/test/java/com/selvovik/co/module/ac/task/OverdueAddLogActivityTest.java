/*
 * Tests the form that adds a log to an overdue task or closes the task, opened from the task
 * detail that openTask reaches. The helpers fill its parts: choose works the select fields, locate
 * sets the device's position and confirms it on the map, and attach hands the form a file as the
 * system picker would. The first test fills everything and follows the log into the history and
 * its read-only detail. The second walks through the form's checks one refusal at a time, and the
 * third closes a task and finds it in the done tab. The Config line makes the geocoder run through
 * DeviceLocation.Geocoder's shadow.
 */
package com.selvovik.co.module.ac.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.OverdueCheckRvAdapter;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.module.ac.LocationMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.pickDate;
import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.tapRow;
import static com.selvovik.co.module.ac.task.OverdueDetailActivityTest.openTask;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceLocation.Geocoder.class)
public class OverdueAddLogActivityTest extends StandInTest {

    private static int count(AppDriver app, String listId) {
        // Counts adapter items, so rows below the screen count too.
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /**
     * Opens a select and taps each name in turn. It confirms only if a dialog is still open, which
     * covers selects that close on the first tap as well as multi-selects that wait for OK.
     */
    private static void choose(AppDriver app, String editorId, String... names) {
        app.tap(editorId);
        for (String name : names) {
            app.tap(name);
        }
        if (app.dialog() != null) {
            app.tap("tv_select_dialog_ok");
        }
    }

    /**
     * The log's point: where the device stands, taken on the map.
     */
    private static void locate(AppDriver app) {
        // These must run before the tap, so the map finds the service on, the position set and the
        // geocoder able to answer.
        DeviceLocation.service(true);
        DeviceLocation.standAt(104.9160, 11.5449);
        DeviceLocation.Geocoder.knows();
        app.tap("tv_location");
        app.current(LocationMapActivity.class);
        // Confirming on the map returns the point to the form.
        app.tap("btn_photo_upload_location_sub");
        app.current(OverdueAddLogActivity.class);
    }

    /**
     * Picks a file with the phone's file picker (the system's screen, outside the app), as the
     * officer would choose one there.
     */
    private static void attach(AppDriver app, File file) {
        app.tap("btn_overdue_add_log_add_file");
        Activity form = app.current(OverdueAddLogActivity.class);
        // Robolectric matches this intent against the one the form started, to find its request
        // code. So the action, type and category must equal the form's; the reply carries the
        // file's URI.
        Intent asked = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();
    }

    @Test
    public void aLogWithPhotosAFileAndThePositionStandsInTheHistoryAndOpensInItsDetail() throws IOException {
        AppDriver app = openTask("tv_checking", "LN-2023-0417");
        app.tap("btn_add_log");
        app.current(OverdueAddLogActivity.class);
        assertEquals("Add log", app.text("tv_topbar_title"));
        // The reason is carried over from the task, which already has one.
        assertEquals("Market stall closed for two weeks", app.text("edit_reason"));

        app.type("edit_promise", "Will pay half when the stall opens");
        app.type("edit_paid_amount", "150");
        // pickDate comes from the list's test and types the date into the date dialog.
        pickDate(app, "tv_paid_date", "2024-06-15");
        app.type("edit_possibility", "60");
        choose(app, "select_overdue_add_log_status", "Promised to pay");
        choose(app, "select_overdue_add_log_result", "Met the client");
        choose(app, "select_overdue_add_log_staffs", "Dara Kim");
        app.type("edit_remark", "Stall opens on Monday");
        locate(app);
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        // The photo list holds an add tile after the photos, hence the minus one: two camera shots
        // give three items.
        assertEquals(2, count(app, "rv_image_show_photo") - 1);
        // The file is written to the app's external files dir so the form can open it through its
        // file URI.
        File receipt = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "stall_receipt.pdf");
        Files.write(receipt.toPath(), "%PDF-1.4 receipt".getBytes(StandardCharsets.UTF_8));
        attach(app, receipt);
        assertEquals("stall_receipt.pdf", app.text("tv_upload_file_name"));
        // In the form the file shows Uploaded, while the log's detail shows the same file as On
        // the server.
        assertEquals("Uploaded", app.text("tv_upload_file_state"));
        app.type("et_custom_info_value", "The client's wife");
        choose(app, "dse_custom_info_value", "Business");

        app.tap("btn_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // Submitting returns to the task detail, whose right button opens the log history.
        app.current(OverdueDetailActivity.class);

        app.tap("tv_topbar_right");
        app.current(OverdueLogHistoryActivity.class);
        // Two logs: this one and one the task already had.
        assertEquals(2, count(app, "rv_overdue_log"));
        assertEquals("Will pay half when the stall opens", app.text("tv_overdue_log_promise"));
        assertEquals("150 on 2024-06-15", app.text("tv_overdue_log_paid"));
        tapRow(app, "rv_overdue_log", "Will pay half when the stall opens");
        OverdueLogDetailActivity detail = app.current(OverdueLogDetailActivity.class);
        assertEquals("Market stall closed for two weeks", app.text("tv_reason"));
        assertEquals("150", app.text("tv_paid_amount"));
        assertEquals("2024-06-15", app.text("tv_overdue_log_detail_paid_date"));
        assertEquals("60", app.text("tv_possibility"));
        assertEquals("Promised to pay", app.text("tv_overdue_log_detail_status"));
        assertEquals("Met the client", app.text("tv_overdue_log_detail_result"));
        assertEquals("Dara Kim", app.text("tv_overdue_log_detail_staffs"));
        assertEquals("Stall opens on Monday", app.text("tv_overdue_log_detail_remark"));
        // The detail shows the point as y then x, with trailing zeros dropped: 11.5449 and
        // 104.916. The map below shows x then y to six places.
        assertEquals("(11.5449,104.916)", app.text("tv_location"));
        assertEquals(2, count(app, "rv_image_show_photo"));
        assertEquals(1, count(app, "rv_overdue_log_detail_attachment_file"));
        assertEquals("stall_receipt.pdf", app.text("tv_upload_file_name"));
        assertEquals("On the server", app.text("tv_upload_file_state"));
        assertEquals(2, count(app, "rv_overdue_log_detail_additional_field"));
        assertEquals("The client's wife", app.text("tv_custom_info_value"));
        // The file row's cancel button is hidden in the detail.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_upload_file_cancel).getVisibility());

        // The log's point opens on the map, only to look at.
        app.tap("tv_location");
        app.current(LocationMapActivity.class);
        assertEquals("(104.916000, 11.544900)", app.text("tv_map_location_coord"));
    }

    @Test
    public void aLogWithoutWhatTheFormRequiresIsRefused() {
        AppDriver app = openTask("tv_checking", "LN-2023-0522");
        app.tap("btn_add_log");
        app.current(OverdueAddLogActivity.class);
        // This task has no reason yet.
        app.tap("btn_submit");
        assertEquals("Please enter why the payment is late", ShadowToast.getTextOfLatestToast());
        app.type("edit_reason", "Fewer guests this season");
        // A paid amount needs its date. The amount is cleared before the next check so it no
        // longer blocks the form.
        app.type("edit_paid_amount", "500000");
        app.tap("btn_submit");
        assertEquals("Please choose the date the amount was promised for", ShadowToast.getTextOfLatestToast());
        app.type("edit_paid_amount", "");
        // 120 lies outside 0 to 100 and is refused. The field is then emptied, and an empty
        // possibility passes.
        app.type("edit_possibility", "120");
        app.tap("btn_submit");
        assertEquals("The possibility must be a whole number from 0 to 100", ShadowToast.getTextOfLatestToast());
        app.type("edit_possibility", "");
        // A status without a result is refused next.
        choose(app, "select_overdue_add_log_status", "Not reached");
        app.tap("btn_submit");
        assertEquals("Please choose the result", ShadowToast.getTextOfLatestToast());
        choose(app, "select_overdue_add_log_result", "Phone call");
        app.tap("btn_submit");
        assertEquals("Please choose the location on the map", ShadowToast.getTextOfLatestToast());
        locate(app);
        app.tap("btn_submit");
        // Everything else is filled now; the empty custom fields are the last rule left.
        assertEquals("Please fill in the additional fields", ShadowToast.getTextOfLatestToast());
        app.current(OverdueAddLogActivity.class);

        // Nothing was written: the task still has no log.
        app.back();
        app.tap("tv_topbar_right");
        assertEquals(0, count(app, "rv_overdue_log"));
    }

    @Test
    public void theClosingLogEndsTheTaskAndItsDetail() {
        AppDriver app = openTask("tv_checking", "LN-2024-0108");
        // The done button opens the same form, titled for closing the task.
        app.tap("btn_done");
        app.current(OverdueAddLogActivity.class);
        assertEquals("Close the task", app.text("tv_topbar_title"));
        app.type("edit_reason", "Waited for the harvest");
        choose(app, "select_overdue_add_log_status", "Paid");
        choose(app, "select_overdue_add_log_result", "Met the client");
        locate(app);
        app.type("et_custom_info_value", "The client");
        app.tap("btn_submit");
        // Closing adds a remark rule, so this first submit without one is refused.
        assertEquals("Please enter a remark to close the task", ShadowToast.getTextOfLatestToast());
        app.type("edit_remark", "Paid the arrears in cash");
        app.tap("btn_submit");

        // The detail closed with the form: the list shows the task done.
        OverdueCheckActivity list = app.current(OverdueCheckActivity.class);
        app.tap("tv_done");
        boolean done = false;
        RecyclerView rows = list.findViewById(R.id.rv_overdue_checking);
        // Searches the adapter's data rather than the visible rows, so the task is found wherever
        // it stands.
        for (OverdueListBean task : ((OverdueCheckRvAdapter) rows.getAdapter()).getDataList()) {
            done |= "LN-2024-0108".equals(task.getContract_sn());
        }
        assertTrue(done);
        tapRow(app, "rv_overdue_checking", "LN-2024-0108");
        // The closed task's detail shows the closing remark.
        assertEquals("Paid the arrears in cash", app.text("edit_remark"));
    }
}
