/*
 * Exercises the follow-up form reached from an overdue task. The first test fills the pickers and
 * text fields, sets a location through DeviceLocation and the shadowed Geocoder, adds a camera
 * photo and saves. It then checks the stored record by querying the server's follow-up log list
 * directly, reopens that record by uid to see it read back read-only, and sends it for audit. The
 * second test checks that incomplete forms are refused one gap at a time and that nothing is
 * stored. The static helpers act on the AppDriver that each test creates, and rely on GlobalModel
 * holding the session after login.
 */
package com.selvovik.co.module.fg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.task.OverdueDetailActivity;
import com.selvovik.co.module.ac.task.OverdueDetailActivityTest;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Replaces the platform Geocoder with DeviceLocation's shadow, which the first test primes through
 * knows() before it opens the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceLocation.Geocoder.class)
public class FollowUpDetailActivityTest extends StandInTest {

    /**
     * The follow-up record of an overdue task, opened from the task's detail.
     */
    private static AppDriver openFollowUp() {
        // Reuses the overdue-task test's helper to open one contract from the checking list, so
        // the follow-up is tied to that contract.
        AppDriver app = OverdueDetailActivityTest.openTask("tv_checking", "LN-2023-0417");
        app.tap("btn_follow_up");
        app.current(FollowUpDetailActivity.class);
        return app;
    }

    /**
     * Opens a picker by its editor id and taps each option by its text. If a dialog is still up
     * after the taps, it is confirmed with its OK button; pickers that close on their own need no
     * confirmation.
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
     * The officer's follow-up records that the stand-in holds, of a state.
     */
    private static JsonArray records(String state) throws IOException {
        // Asks for the log list as the logged-in officer and returns the array in DATA under the
        // given state key, such as new or pending. A state key that is not present gives null from
        // getAsJsonArray.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url()
                + "/microbank/api/v3/co/get.loan.follow.up.log.list.php").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token="
                    + GlobalModel.getInstance().getCurUser().getToken()).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.getAsJsonObject("DATA").getAsJsonArray(state);
        }
    }

    /**
     * Fills every required field except the debt situation, which each test sets itself to reach
     * the case it needs.
     */
    private static void fillAllButTheDebt(AppDriver app) {
        choose(app, "down_follow_up_type", "Overdue visit");
        choose(app, "down_identity", "Spouse");
        app.type("edit_name", "Sok Chea");
        choose(app, "down_family_situation", "Illness in the family");
        choose(app, "down_collateral_situation", "Collateral in place");
        choose(app, "down_income_situation", "Income fell");
    }

    @Test
    public void aTasksFollowUpRecordIsSavedThenSentForAudit() throws IOException {
        AppDriver app = openFollowUp();
        FollowUpDetailActivity screen = app.current(FollowUpDetailActivity.class);
        assertEquals("LN-2023-0417", app.text("edit_contract_sn"));
        assertFalse(screen.findViewById(R.id.edit_contract_sn).isEnabled());
        assertEquals("Save", app.text("btn_submit"));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_edit).getVisibility());

        fillAllButTheDebt(app);
        // Choosing Other among the debt options shows ll_debt, where the other situation is
        // described in free text.
        choose(app, "down_debt_situation", "Loans with other lenders", "Other");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_debt).getVisibility());
        app.type("edit_debt", "Owes a neighbour for seeds");
        // Turns the location service on and fixes a position with a known address, so confirming
        // on the map returns these coordinates and the geocoded address.
        DeviceLocation.service(true);
        DeviceLocation.standAt(104.9160, 11.5449);
        DeviceLocation.Geocoder.knows("No. 12, Street 271", "Phnom Penh");
        app.tap("tv_location");
        app.current(LocationMapActivity.class);
        app.tap("btn_photo_upload_location_sub");
        app.current(FollowUpDetailActivity.class);
        // The label puts latitude before longitude with six decimals, so 11.5449 shows as
        // 11.544900. standAt takes longitude first.
        assertEquals("(11.544900, 104.916000)", app.text("tv_location"));
        assertEquals("No. 12, Street 271, Phnom Penh", app.text("tv_address"));
        // Adds one photo through the camera option, so the stored record should carry exactly one
        // image.
        app.tap("btn_add_image");
        app.tap("tv_choose_picture_camera");
        app.type("edit_remark", "The wife will sell a cow");

        app.tap("btn_submit");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        app.current(OverdueDetailActivity.class);

        // Picks this contract's record from the new list. If the contract has several records, the
        // last one found wins.
        JsonObject record = null;
        for (JsonElement element : records("new")) {
            if ("LN-2023-0417".equals(element.getAsJsonObject().get("contract_sn").getAsString())) {
                record = element.getAsJsonObject();
            }
        }
        // The server stores choices as ids: the visit type is 1 and the illness option is 2. The
        // two debt options are stored as 2 and 0, joined by a comma in the order chosen. The
        // interviewed identity is stored as the code spouse.
        assertEquals("1", record.get("follow_up_type_id").getAsString());
        assertEquals("spouse", record.get("interviewed_type").getAsString());
        assertEquals("Sok Chea", record.get("interviewer_name").getAsString());
        assertEquals("2", record.get("family_situation_id").getAsString());
        assertEquals("2,0", record.get("debt_situation_id").getAsString());
        assertEquals("Owes a neighbour for seeds", record.get("ds_other").getAsString());
        // coord_x holds the longitude without trailing zeros, so 104.9160 is stored as 104.916.
        assertEquals("104.916", record.get("coord_x").getAsString());
        assertEquals(1, record.getAsJsonArray("image_list").size());

        // The saved record reads back, and goes for audit; then it can't be changed.
        FollowUpDetailActivity.launch(app.current(), record.get("uid").getAsString());
        // settle lets the newly launched screen start and load the record before it is read.
        app.settle();
        screen = app.current(FollowUpDetailActivity.class);
        assertEquals("Sok Chea", app.text("edit_name"));
        assertEquals("Loans with other lenders, Other",
                ((DownMultiSelectEditor) screen.findViewById(R.id.down_debt_situation)).getText().toString());
        // Read-back mode disables the editing fields, such as the name.
        assertFalse(screen.findViewById(R.id.edit_name).isEnabled());
        // Its place still takes a finger, to show it on the map.
        assertTrue(screen.findViewById(R.id.tv_location).isEnabled());
        assertEquals(1, ((RecyclerView) app.find("rv_image")).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_edit).getVisibility());
        // Taps the audit button by its text. Afterwards both edit and save are hidden, so the
        // record can no longer be changed from this screen.
        app.tap("Submit for audit");
        assertEquals(View.GONE, screen.findViewById(R.id.btn_edit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(2, records("pending").size()); // the seeded one (7602) and this one
    }

    @Test
    public void aRecordWithoutItsOtherSituationOrLocationIsRefused() throws IOException {
        AppDriver app = openFollowUp();
        // Counts the new records first, so the last line can show that none of the refused submits
        // stored anything.
        int before = records("new").size();
        // Checks run in a fixed order and stop at the first gap. An empty form is refused for its
        // follow-up type, then Other without a description, then a missing location.
        app.tap("btn_submit");
        assertEquals("Please choose the follow-up type", ShadowToast.getTextOfLatestToast());

        fillAllButTheDebt(app);
        choose(app, "down_debt_situation", "Other");
        app.tap("btn_submit");
        assertEquals("Please describe the other situation", ShadowToast.getTextOfLatestToast());
        app.type("edit_debt", "Owes a neighbour");
        app.tap("btn_submit");
        assertEquals("Please choose the location on the map", ShadowToast.getTextOfLatestToast());
        // Each refusal leaves the form open.
        app.current(FollowUpDetailActivity.class);
        assertEquals(before, records("new").size());
    }
}
