/*
 * Checks the Task hub that co001 reaches from the Task tab: its six badge counts for the logged-in
 * officer, and that each of its nine rows leads to its own list screen. The static loginToTaskHub
 * is the entry point that the advance-tracking, falling-due and old write-off tests reuse, so a
 * change to how the hub is reached belongs there.
 */
package com.selvovik.co.module.ac.task;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.task.advancetracking.AdvanceTrackingIndexActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueActivity;
import com.selvovik.co.module.ac.task.supportingtask.SupportingTaskActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.fg.TaskFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static com.selvovik.co.module.fg.TaskFragmentTest.opens;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the task hub from the Task tab.
     */
    public static AppDriver loginToTaskHub() {
        // Builds on the Task tab login, so this hub test fails too if the tab itself can no longer
        // be reached.
        AppDriver app = TaskFragmentTest.loginToTaskTab();
        app.tap("ll_fg_task_task_log");
        // Checking the screen here makes callers fail at the hub, not at their first tap on a row.
        app.current(TaskActivity.class);
        return app;
    }

    @Test
    public void theHubShowsTheCountsAndEachRowOpensItsList() {
        AppDriver app = loginToTaskHub();
        // These counts follow from the data that co001 sees at login; changing that data means
        // changing these numbers.
        assertEquals("5", app.text("tv_task_check_overdue"));
        assertEquals("2", app.text("tv_task_falling_due_add_log"));
        assertEquals("2", app.text("tv_task_check_write_off"));
        assertEquals("3", app.text("tv_fg_task_request_portfolio"));
        // One supporting task asked of the officer's branch is not done.
        assertEquals("1", app.text("tv_task_supporting_task"));
        assertEquals("2", app.text("tv_task_check_old_write_off"));

        // Each call pairs a hub row id with the screen class it must lead to; the badge checks
        // above run first, while the hub is still on top.
        opens(app, "ll_task_check_overdue", OverdueCheckActivity.class);
        opens(app, "ll_task_falling_due_add_log", FallingDueActivity.class);
        opens(app, "ll_task_check_write_off", WriteOffCheckActivity.class);
        opens(app, "ll_task_check_old_write_off", OldWriteOffCheckActivity.class);
        opens(app, "ll_task_check_vehicle_tracking_log", VehicleTrackingActivity.class);
        opens(app, "ll_task_advance_tracking", AdvanceTrackingIndexActivity.class);
        opens(app, "ll_task_audit_tracking_log", AuditTrackingActivity.class);
        opens(app, "ll_task_request_portfolio", PortfolioClientListActivity.class);
        opens(app, "ll_task_supporting_task", SupportingTaskActivity.class);
    }
}
