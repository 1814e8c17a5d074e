/*
 * Checks that a spot-check log on contract VL-2025-0230 whose finding is left blank is refused and
 * nothing is stored. It reuses openList and choose from the index test, then goes back to the
 * contract's detail and opens its history to show it is still empty.
 */
package com.selvovik.co.module.ac.task.audit;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AuditTrackingPostCheckAddListActivityTest extends StandInTest {

    @Test
    public void aLogWithoutWhatWasFoundIsRefused() {
        AppDriver app = AuditTrackingPostCheckIndexActivityTest.openList();
        app.tap("VL-2025-0230");
        app.tap("btn_vehicle_tracking_detail_add_log");
        app.current(AuditTrackingPostCheckAddListActivity.class);
        // Only the location is chosen; the finding stays empty, and that is the case under test.
        AuditTrackingPostCheckIndexActivityTest.choose(app, "select_fvehicle_tracking_add_log_vehicle_location", "Client's home", false);
        app.tap("btn_fvehicle_tracking_add_log_submit");
        assertEquals("Please choose what was found", ShadowToast.getTextOfLatestToast());
        app.current(AuditTrackingPostCheckAddListActivity.class);

        // Nothing was kept: the contract's history has no log.
        app.back();
        app.tap("tv_topbar_right");
        app.current(AuditTrackingPostCheckHistoryActivity.class);
        app.find("tv_vehicle_tracking_log_history_no_data");
    }
}
