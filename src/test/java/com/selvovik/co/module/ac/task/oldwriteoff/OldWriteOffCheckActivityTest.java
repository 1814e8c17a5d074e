/*
 * Checks the old write-off list end to end: its promise badge, the checking, done and promise
 * tabs, a date search and client searches, then one contract's detail, a log added through the
 * write-off log screens, and closing the contract through its status. promiseBadge and shows come
 * from the write-off tests, and the log screens are the write-off ones showing old write-off
 * titles.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.task.TaskActivityTest;
import com.selvovik.co.module.ac.task.writeoff.WriteOffAddLogActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffLogDetailActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffLogHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivityTest.promiseBadge;
import static com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OldWriteOffCheckActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the old write-offs from the Task tab's hub.
     */
    private static AppDriver openOldWriteOffs() {
        AppDriver app = TaskActivityTest.loginToTaskHub();
        app.tap("ll_task_check_old_write_off");
        app.current(OldWriteOffCheckActivity.class);
        return app;
    }

    @Test
    public void anOldWriteOffIsSearchedLoggedAndClosed() {
        AppDriver app = openOldWriteOffs();
        assertEquals("Old write-off follow-up", app.text("tv_topbar_title"));
        // One contract carries a promise, and the badge keeps that count until a promise changes.
        assertEquals("1", promiseBadge(app));
        assertTrue(shows(app, "OW-2018-0201"));
        app.tap("tv_done");
        assertTrue(shows(app, "OW-2016-0203"));
        app.tap("tv_promise");
        app.find("Promised 300,000.00 KHR by 2024-06-30");
        // After an empty second page, a search from page 1 for a range that holds no promise.
        app.push("refresh_layout");
        // From 2024-07-01 lies after the 2024-06-30 promise shown above, so OW-2017-0202 should
        // drop out of the list.
        app.tap("edit_from");
        app.type("et_date_select_value", "2024-07-01");
        app.tap("tv_date_select_ok");
        app.tap("btn_search");
        assertFalse(shows(app, "OW-2017-0202"));

        app.tap("tv_checking");
        app.tap("tv_topbar_right");
        // No client matches "keo", so the empty-list message shows; "lim" then leaves OW-2018-0201
        // to tap.
        app.type("et_search_write_off_client", "keo");
        app.tap("btn_search_write_off_ok");
        assertTrue(shows(app, "No write-offs here"));
        app.tap("tv_topbar_right");
        app.type("et_search_write_off_client", "lim");
        app.tap("btn_search_write_off_ok");

        app.tap("OW-2018-0201");
        app.current(OldWriteOffDetailActivity.class);
        assertEquals("Old write-off detail", app.text("tv_topbar_title"));
        assertEquals("1,400.00", app.text("tv_total_wo"));
        // The balance is 200.00 below the 1,400.00 written off.
        assertEquals("1,200.00", app.text("tv_wo_balance"));

        // Old write-offs reuse the write-off log form, with their own title.
        app.tap("btn_add_log");
        app.current(WriteOffAddLogActivity.class);
        assertEquals("Add old write-off log", app.text("tv_topbar_title"));
        app.type("edit_write_off_log_reason", "Works in Phnom Penh now, sends money home");
        app.tap("down_write_off_log_promise");
        // A log with no promise; the history below shows it as "No promise".
        app.tap("No");
        app.tap("down_write_off_log_possibility");
        app.tap("Low");
        app.tap("btn_write_off_log_submit");
        app.current(OldWriteOffDetailActivity.class);

        app.tap("tv_topbar_right");
        app.current(WriteOffLogHistoryActivity.class);
        app.find("No promise");
        app.tap("Works in Phnom Penh now, sends money home");
        app.current(WriteOffLogDetailActivity.class);
        assertEquals("No", app.text("tv_write_off_log_detail_promise"));
        assertEquals("Low", app.text("tv_write_off_log_detail_possibility"));
        app.back();
        // Two backs leave the log detail and the history, returning to the contract's detail.
        app.back();

        // No promise: the contract stays in the checking tab until its detail info closes it.
        app.tap("btn_submit");
        // Submitting the detail with no status chosen is refused.
        assertEquals("Please choose the status", ShadowToast.getTextOfLatestToast());
        app.tap("down_status");
        app.tap("Uncollectible, closed");
        app.tap("btn_submit");
        app.current(OldWriteOffCheckActivity.class);
        assertFalse(shows(app, "OW-2018-0201"));
        // Closing the contract moves it to the done tab; the badge stays at 1 because the added
        // log made no promise.
        assertEquals("1", promiseBadge(app));
        app.tap("tv_done");
        assertTrue(shows(app, "OW-2018-0201"));
    }
}
