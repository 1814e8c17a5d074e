/*
 * Checks that the add-log form refuses incomplete logs: first with no mileage, then with a result
 * that requires take-out and take-in dates left empty. The form stays current after each refusal.
 * Afterwards the contract's history shows no logs, so a refused submit keeps nothing.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VehicleTrackingAddLogActivityTest extends StandInTest {

    @Test
    public void aLogWithoutTheMileageOrTheTakeOutDatesIsRefused() {
        AppDriver app = VehicleTrackingActivityTest.openList();
        // The contract is opened straight from the list by its number; its history has no log.
        app.tap("VL-2025-0230");
        app.tap("btn_vehicle_tracking_detail_add_log");
        VehicleTrackingAddLogActivity form = app.current(VehicleTrackingAddLogActivity.class);

        app.tap("btn_fvehicle_tracking_add_log_submit");
        assertEquals("Please enter the current mileage", ShadowToast.getTextOfLatestToast());
        app.current(VehicleTrackingAddLogActivity.class);

        // A vehicle taken out of the garage needs the dates it left and comes back.
        app.type("et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile", "88100");
        VehicleTrackingActivityTest.choose(app, "select_fvehicle_tracking_add_log_vehicle_location", "Client's home");
        // This result shows the take-out dates block, and its dates become required.
        VehicleTrackingActivityTest.choose(app, "select_fvehicle_tracking_add_log_vehicle_result", "Taken out of the garage");
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_fvehicle_tracking_add_log_request_vehicle_out).getVisibility());
        // A next visit date is filled, so the refusal below is about the take-out dates.
        app.tap("ll_fvehicle_tracking_add_log_next_visit_date");
        app.type("et_date_select_value", java.time.LocalDate.now().plusDays(10).toString());
        app.tap("tv_date_select_ok");
        app.tap("btn_fvehicle_tracking_add_log_submit");
        assertEquals("Please choose the take-out and take-in dates", ShadowToast.getTextOfLatestToast());
        app.current(VehicleTrackingAddLogActivity.class);

        // Nothing was kept: the contract's history has no log.
        app.back();
        // Back from the form lands on the contract detail, whose top bar's right item opens the
        // history.
        app.tap("tv_topbar_right");
        app.find("tv_vehicle_tracking_log_history_no_data");
    }
}
