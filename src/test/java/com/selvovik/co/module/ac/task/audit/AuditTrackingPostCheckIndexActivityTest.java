/*
 * Checks the audit spot-check list: its contract and client totals, its branch, officer, keyword
 * and to-do filters, and a full spot-check log from the form through to the history and the log's
 * detail. openList logs in and launches the audit task screen from MainActivity; choose and search
 * drive the filter panel's drop-downs, and list and rowText read rows by RecyclerView id. The
 * location shown in a log comes from DeviceLocation, with the address supplied by the Geocoder
 * shadow set up on the class.
 */
package com.selvovik.co.module.ac.task.audit;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

/**
 * The Geocoder shadow lets a test choose the address that a position resolves to, as the log test
 * does before opening the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceLocation.Geocoder.class)
public class AuditTrackingPostCheckIndexActivityTest extends StandInTest {

    /**
     * Logs co001 in, opens the audit tasks as the Task hub's row does, and their spot checks.
     */
    static AppDriver openList() {
        // Logs in by hand and launches the audit task screen straight from MainActivity, so the
        // Task hub's screens are not opened on the way.
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        AuditTrackingActivity.launch(app.current(MainActivity.class));
        // Lets the launch finish before the title is read; the launched screen's title is expected
        // to read "Task".
        app.settle();
        assertEquals("Task", app.text("tv_topbar_title"));
        app.tap("ll_audit_vehicle_spot_check");
        app.current(AuditTrackingPostCheckIndexActivity.class);
        return app;
    }

    static RecyclerView list(AppDriver app, String id) {
        return (RecyclerView) app.find(id);
    }

    static String rowText(AppDriver app, String list, int row, int id) {
        return ((TextView) list(app, list).getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Picks a choice of a drop-down (of several, with OK when several), opening it first.
     */
    static void choose(AppDriver app, String editorId, String name, boolean several) {
        app.tap(editorId);
        app.tap(name);
        if (several) {
            app.tap("tv_select_dialog_ok");
        }
    }

    /**
     * Searches with the filters as they are set, opening them first.
     */
    private static void search(AppDriver app, String editorId, String name, boolean several) {
        // The top bar's right action opens the filter panel, and the search button both applies
        // the filters and closes the panel.
        app.tap("tv_topbar_right");
        choose(app, editorId, name, several);
        app.tap("btn_audit_tracking_search");
    }

    @Test
    public void theFiltersNarrowTheSpotCheckList() {
        AppDriver app = openList();
        // Every branch's vehicle loans, other officers' too.
        assertEquals("4 contracts", app.text("tv_audit_tracking_total_contract_count"));
        assertEquals("3 clients", app.text("tv_audit_tracking_total_client_count"));
        // With no row ticked, batch add only shows a warning.
        app.tap("btn_audit_post_check_batch_add");
        assertEquals("Please choose the contracts to log", ShadowToast.getTextOfLatestToast());

        search(app, "tv_audit_tracking_branch", "Siem Reap", true);
        assertEquals("1 contracts", app.text("tv_audit_tracking_total_contract_count"));
        assertEquals("VL-2025-0230", rowText(app, "rv_audit_tracking_list", 0, R.id.tv_item_audit_post_check_title));

        // Taken off again, the branch leaves the officer to filter on.
        search(app, "tv_audit_tracking_branch", "Siem Reap", true);
        search(app, "tv_audit_tracking_co_name", "Dara Kim", true);
        assertEquals(1, list(app, "rv_audit_tracking_list").getAdapter().getItemCount());
        assertEquals("Keo Pisey · Ford Ranger 2020 (2AA-1010)",
                rowText(app, "rv_audit_tracking_list", 0, R.id.tv_item_audit_post_check_line1));

        search(app, "tv_audit_tracking_co_name", "Dara Kim", true);
        app.tap("tv_topbar_right");
        // A part of a contract number is enough: "0144" finds VL-2026-0144.
        app.type("et_audit_tracking_search_value", "0144");
        app.tap("btn_audit_tracking_search");
        assertEquals("VL-2026-0144", rowText(app, "rv_audit_tracking_list", 0, R.id.tv_item_audit_post_check_title));
        assertEquals("1 contracts", app.text("tv_audit_tracking_total_contract_count"));
    }

    @Test
    public void aSpotCheckLogIsAddedAndThenStandsInTheContractsHistory() {
        AppDriver app = openList();
        app.tap("VL-2025-0101");
        app.current(AuditTrackingPostCheckDetailActivity.class);
        assertEquals("Chea Sovann", app.text("tv_vehicle_tracking_detail_client_name"));
        assertEquals("13,250.00", app.text("tv_vehicle_tracking_detail_current_balance"));
        // The name is empty because this contract has no log yet.
        assertEquals("", app.text("tv_vehicle_tracking_detail_last_log_add_user_name"));

        // The form: the contract and its asset's fields to check.
        app.tap("btn_vehicle_tracking_detail_add_log");
        app.current(AuditTrackingPostCheckAddListActivity.class);
        assertEquals("VL-2025-0101", rowText(app, "rv_fvehicle_tracking_add_log_asset_list", 0, R.id.tv_item_audit_post_check_title));
        // Three rows of the contract's info; the log's detail later shows three custom rows for
        // the same checks.
        assertEquals(3, list(app, "rv_contract_info").getAdapter().getItemCount());
        choose(app, "select_fvehicle_tracking_add_log_vehicle_location", "Toul Kork garage", false);
        choose(app, "select_fvehicle_tracking_add_log_vehicle_result", "In the garage", false);
        // The date is computed from today when the test runs, and the same string is expected back
        // in the log's detail.
        String nextVisit = LocalDate.now().plusDays(30).toString();
        app.tap("ll_fvehicle_tracking_add_log_next_visit_date");
        app.type("et_date_select_value", nextVisit);
        app.tap("tv_date_select_ok");
        choose(app, "select_fvehicle_tracking_add_log_staffs", "Dara Kim", true);
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        // The location service is turned on and placed at longitude 104.8985, latitude 11.5712,
        // and the Geocoder is told the street and city for that spot, all before the map is
        // opened.
        DeviceLocation.service(true);
        DeviceLocation.standAt(104.8985, 11.5712);
        DeviceLocation.Geocoder.knows("Street 289, Toul Kork", "Phnom Penh");
        app.tap("tv_fvehicle_tracking_add_log_google_map");
        app.current(LocationMapActivity.class);
        // Confirms the position on the map screen, which returns to the form.
        app.tap("btn_photo_upload_location_sub");
        app.tap("btn_fvehicle_tracking_add_log_submit");
        assertEquals("The log was added", ShadowToast.getTextOfLatestToast());

        // The form and the detail close; the list shows the check.
        app.current(AuditTrackingPostCheckIndexActivity.class);
        assertEquals("Visited", rowText(app, "rv_audit_tracking_list", 0, R.id.tv_item_audit_post_check_result));
        app.tap("tv_topbar_right");
        // With the to-do box ticked the count drops from 4 to 3, since VL-2025-0101 now has its
        // check; it is then unticked so the full list comes back.
        app.tap("cb_audit_tracking_todo");
        app.tap("btn_audit_tracking_search");
        assertEquals("3 contracts", app.text("tv_audit_tracking_total_contract_count"));
        app.tap("tv_topbar_right");
        app.tap("cb_audit_tracking_todo");
        app.tap("btn_audit_tracking_search");

        // The history and the log's detail.
        app.tap("VL-2025-0101");
        // Logs added in this session show Sokha Chan as the author.
        assertEquals("Sokha Chan", app.text("tv_vehicle_tracking_detail_last_log_add_user_name"));
        app.tap("tv_topbar_right");
        app.current(AuditTrackingPostCheckHistoryActivity.class);
        assertEquals(1, list(app, "rv_vehicle_tracking_log_history").getAdapter().getItemCount());
        assertEquals("In the garage", rowText(app, "rv_vehicle_tracking_log_history", 0, R.id.tv_item_audit_post_check_result));
        assertEquals("By Sokha Chan", rowText(app, "rv_vehicle_tracking_log_history", 0, R.id.tv_item_audit_post_check_line1));
        app.tap("By Sokha Chan");
        app.current(AuditTrackingPostCheckHistoryDetailActivity.class);
        assertEquals("Toul Kork garage", app.text("tv_vehicle_tracking_log_detail_vehicle_location"));
        assertEquals("In the garage", app.text("tv_vehicle_tracking_log_detail_vehicle_result"));
        assertEquals("Dara Kim", app.text("tv_vehicle_tracking_log_detail_add_log_join_by"));
        assertEquals(nextVisit, app.text("tv_vehicle_tracking_log_detail_next_visit_date"));
        // The address reads street, then city, and the coordinates are shown latitude first, so
        // standAt(104.8985, 11.5712) appears as (11.5712, 104.8985).
        assertEquals("Street 289, Toul Kork, Phnom Penh\n(11.5712, 104.8985)", app.text("tv_vehicle_tracking_log_detail_add_log_location"));
        assertEquals(1, list(app, "rv_vehicle_tracking_log_detail_log_image").getAdapter().getItemCount());
        assertEquals(3, list(app, "rv_vehicle_tracking_log_detail_custom").getAdapter().getItemCount());
    }
}
