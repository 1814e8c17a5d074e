/*
 * Drives vehicle tracking from the Task hub: the contract list with the month's plan counts, a
 * contract's detail, the add-log form, the log history, a log's detail, and the list's filters.
 * The helpers are static and package-visible because VehicleTrackingAddLogActivityTest reuses
 * openList and choose. The main test adds one log, then checks its effect along the whole path:
 * the counts, the contract's row, the to-do filter, the history and the log detail. So what the
 * form takes in has to match what each later screen shows.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.DeviceLocation;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.task.TaskActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceLocation.Geocoder.class)
public class VehicleTrackingActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the vehicle tracking list from the Task tab's hub.
     */
    static AppDriver openList() {
        // loginToTaskHub leaves the Task hub current, and the list is opened from its row.
        AppDriver app = TaskActivityTest.loginToTaskHub();
        app.tap("ll_task_check_vehicle_tracking_log");
        app.current(VehicleTrackingActivity.class);
        return app;
    }

    static RecyclerView list(AppDriver app, String id) {
        return (RecyclerView) app.find(id);
    }

    /**
     * row is a laid-out child index, not an adapter position, so it only reaches rows on screen.
     */
    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Picks a choice of a drop-down: opens it and taps the choice's name.
     */
    static void choose(AppDriver app, String editorId, String name) {
        // There is no OK tap here, unlike the staff choice below, so the drop-down must take the
        // choice with the single tap.
        app.tap(editorId);
        app.tap(name);
    }

    @Test
    public void aLogIsAddedToAContractAndThenStandsInItsHistory() {
        AppDriver app = openList();
        assertEquals("Vehicle tracking", app.text("tv_topbar_title"));
        // The month's plan: two planned contracts, none visited yet, one of them past its date.
        assertEquals("2", app.text("tv_vehicle_tracking_plan_log_num"));
        // Remaining reads as plan minus actual: 2 − 0 = 2 here, and 2 − 1 = 1 after the log below.
        assertEquals("0", app.text("tv_vehicle_tracking_actual_log_num"));
        assertEquals("2", app.text("tv_vehicle_tracking_remaining_log_num"));
        assertEquals("1", app.text("tv_vehicle_tracking_missing_log_num"));
        // Three contracts are listed but two are planned, so one listed contract is outside the
        // plan; the plan filter in the second test returns those two.
        assertEquals("3 contracts", app.text("tv_vehicle_tracking_total_count"));
        assertEquals("2 clients", app.text("tv_vehicle_tracking_total_client_count"));
        RecyclerView contracts = list(app, "rv_vehicle_tracking_checking");

        assertEquals(3, contracts.getAdapter().getItemCount());
        assertEquals("VL-2025-0101", rowText(contracts, 0, R.id.tv_item_vehicle_tracking_contract_sn));
        assertEquals("Not visited", rowText(contracts, 0, R.id.tv_item_vehicle_tracking_visit_result));

        // The contract's detail.
        app.tap("VL-2025-0101");
        app.current(VehicleTrackingDetailActivity.class);
        assertEquals("Chea Sovann", app.text("tv_vehicle_tracking_detail_client_name"));
        // Amounts show thousands separators and two decimals.
        assertEquals("13,250.00", app.text("tv_vehicle_tracking_detail_current_balance"));
        // Paid periods over total periods.
        assertEquals("21 / 36", app.text("tv_vehicle_tracking_detail_paid_period_total_period"));
        assertEquals("Sokha Chan", app.text("tv_vehicle_tracking_detail_last_log_add_user_name"));

        // The log, with the config the server gives: the asset and the choices.
        app.tap("btn_vehicle_tracking_detail_add_log");
        // The form is kept so its views can still be read after other screens have come and gone.
        VehicleTrackingAddLogActivity form = app.current(VehicleTrackingAddLogActivity.class);
        // The asset number and the three extra fields come from the form's config, not from
        // typing.
        assertEquals("2BK-7788", app.text("tv_fvehicle_tracking_add_log_asset_sn"));
        assertEquals(3, list(app, "rv_fvehicle_tracking_add_log_extend_field").getAdapter().getItemCount());
        // The hint carries the last logged mileage; the new reading 46020 is typed over it.
        assertEquals("Last log: 45210 km", ((TextView) app.find("et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile")).getHint().toString());
        app.type("et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile", "46020");
        choose(app, "select_fvehicle_tracking_add_log_vehicle_location", "Toul Kork garage");
        choose(app, "select_fvehicle_tracking_add_log_vehicle_result", "In the garage");
        // Thirty days after today as yyyy-MM-dd, the same text the form echoes and the list row
        // and log detail show later.
        String nextVisit = LocalDate.now().plusDays(30).toString();
        // The date is typed into the date dialog rather than picked, then confirmed with OK.
        app.tap("ll_fvehicle_tracking_add_log_next_visit_date");
        app.type("et_date_select_value", nextVisit);
        app.tap("tv_date_select_ok");
        assertEquals(nextVisit, app.text("tv_fvehicle_tracking_add_log_next_visit_date"));
        // Staff is a multi-select that needs the dialog's OK, unlike choose.
        app.tap("select_fvehicle_tracking_add_log_staffs");
        app.tap("Dara Kim");
        app.tap("tv_select_dialog_ok");
        // Adds one camera photo; the log detail later counts one image.
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        // The location is set just before the map opens. Confirming on the map returns to the form
        // with that place, which the log detail shows as the address, then (latitude, longitude)
        // to four decimals: standAt(104.8985, 11.5712) reads back as (11.5712, 104.8985).
        DeviceLocation.service(true);
        DeviceLocation.standAt(104.8985, 11.5712);
        DeviceLocation.Geocoder.knows("Street 289, Toul Kork", "Phnom Penh");
        app.tap("tv_fvehicle_tracking_add_log_google_map");
        app.current(LocationMapActivity.class);
        app.tap("btn_photo_upload_location_sub");
        app.current(VehicleTrackingAddLogActivity.class);
        // The take-out dates block stays hidden for the result chosen here;
        // VehicleTrackingAddLogActivityTest shows it for another result.
        assertEquals(View.GONE, form.findViewById(R.id.ll_fvehicle_tracking_add_log_request_vehicle_out).getVisibility());

        app.tap("btn_fvehicle_tracking_add_log_submit");
        assertEquals("The log was added", ShadowToast.getTextOfLatestToast());
        // The form and the detail close; the list shows the visit.
        app.current(VehicleTrackingActivity.class);
        // Actual rises to 1, and remaining falls to 2 − 1 = 1.
        assertEquals("1", app.text("tv_vehicle_tracking_actual_log_num"));
        assertEquals("1", app.text("tv_vehicle_tracking_remaining_log_num"));
        contracts = list(app, "rv_vehicle_tracking_checking");
        // The contract is found by its number rather than assumed to stay at row 0; the loop
        // relies on the row being laid out.
        int row = 0;
        while (!"VL-2025-0101".equals(rowText(contracts, row, R.id.tv_item_vehicle_tracking_contract_sn))) {
            row++;
        }
        assertEquals("Visited", rowText(contracts, row, R.id.tv_item_vehicle_tracking_visit_result));
        assertEquals("Next visit: " + nextVisit, rowText(contracts, row, R.id.tv_item_vehicle_tracking_next_visit_date));
        // Visited this month, it is no longer to do.
        app.tap("tv_topbar_right");
        // The box is ticked, the count read, then unticked and the panel closed, so the later tap
        // on the contract reaches the full list.
        app.tap("cb_vehicle_tracking_visit_todo");
        // With the visited contract left out, 3 − 1 = 2 remain to do.
        assertEquals("2 contracts", app.text("tv_vehicle_tracking_total_count"));
        app.tap("cb_vehicle_tracking_visit_todo");
        app.tap("tv_topbar_right");

        // The history, newest first, and the new log's detail.
        app.tap("VL-2025-0101");
        // In the contract detail, the top bar's right item opens the history.
        app.tap("tv_topbar_right");
        app.current(VehicleTrackingLogHistoryActivity.class);
        RecyclerView logs = list(app, "rv_vehicle_tracking_log_history");
        // Two logs: the contract's earlier log plus the new one at row 0.
        assertEquals(2, logs.getAdapter().getItemCount());
        assertEquals("In the garage", rowText(logs, 0, R.id.tv_item_vehicle_tracking_log_result));
        assertEquals("46020 km", rowText(logs, 0, R.id.tv_item_vehicle_tracking_log_mileage));
        // The row is clicked directly and settled instead of being tapped by its text.
        logs.getChildAt(0).performClick();
        app.settle();
        app.current(VehicleTrackingLogDetailActivity.class);
        assertEquals("46020 km", app.text("tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile"));
        assertEquals("Toul Kork garage", app.text("tv_vehicle_tracking_log_detail_vehicle_location"));
        assertEquals("Dara Kim", app.text("tv_vehicle_tracking_log_detail_add_log_join_by"));
        assertEquals(nextVisit, app.text("tv_vehicle_tracking_log_detail_next_visit_date"));
        // The visit number reads 2, counting the earlier log and this one.
        assertEquals("2", app.text("tv_vehicle_tracking_log_detail_number_of_visited"));
        assertEquals("Street 289, Toul Kork, Phnom Penh\n(11.5712, 104.8985)", app.text("tv_vehicle_tracking_log_detail_add_log_location"));
        assertEquals(1, list(app, "rv_vehicle_tracking_log_detail_log_image").getAdapter().getItemCount());
        assertEquals(3, list(app, "rv_vehicle_tracking_log_detail_custom").getAdapter().getItemCount());
    }

    @Test
    public void theFiltersNarrowTheListWithinTheOfficersOwnContracts() {
        AppDriver app = openList();
        app.tap("tv_topbar_right");
        // Another officer's contract is not found.
        app.type("et_vehicle_tracking_cid", "VL-2026-0051");
        // Another officer's contract number gives zero results and the no-data view, so the search
        // keeps to the officer's own contracts.
        app.tap("btn_vehicle_tracking_search");
        assertEquals("0 contracts", app.text("tv_vehicle_tracking_total_count"));
        app.find("tv_vehicle_tracking_no_data");

        app.tap("tv_topbar_right");
        // Part of a contract number is enough to match; 0230 finds one contract.
        app.type("et_vehicle_tracking_cid", "0230");
        app.tap("btn_vehicle_tracking_search");
        RecyclerView contracts = list(app, "rv_vehicle_tracking_checking");
        assertEquals(1, contracts.getAdapter().getItemCount());
        assertEquals("Lim Dara", rowText(contracts, 0, R.id.tv_item_vehicle_tracking_client_name));

        app.tap("tv_topbar_right");
        // Reset alone brings back all three contracts before the plan filter is chosen.
        app.tap("btn_vehicle_tracking_reset");
        assertEquals("3 contracts", app.text("tv_vehicle_tracking_total_count"));
        choose(app, "tv_vehicle_tracking_plan", "In the plan");
        app.tap("btn_vehicle_tracking_search");
        assertEquals("2 contracts", app.text("tv_vehicle_tracking_total_count"));
        assertEquals(2, list(app, "rv_vehicle_tracking_checking").getAdapter().getItemCount());
    }
}
