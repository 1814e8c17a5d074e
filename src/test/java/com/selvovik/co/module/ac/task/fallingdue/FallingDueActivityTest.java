/*
 * Checks the falling-due list: a payment scheme's detail, adding a phone-call log with a promise
 * and a joined officer, how the list and promise tab show that log, and the history and read-only
 * detail of the log. It also checks that a date range ending before it starts is refused on the
 * done tab. openList and list are shared with the add-log test; list lays its RecyclerView out
 * before rows are read, since rowText reads laid-out children.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.task.TaskActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FallingDueActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the falling-due list from the Task tab's hub.
     */
    static AppDriver openList() {
        AppDriver app = TaskActivityTest.loginToTaskHub();
        app.tap("ll_task_falling_due_add_log");
        app.current(FallingDueActivity.class);
        return app;
    }

    /**
     * The 480 by 2000 size is large enough for every row read by these tests; rows outside it
     * would have no child view to read.
     */
    static RecyclerView list(AppDriver app, String id) {
        RecyclerView list = (RecyclerView) app.find(id);
        // lay the rows out as the screen shows them
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The job through the screens: the list, a scheme's detail, a log added with a joined officer,
     * then the scheme's log history and the log's detail.
     */
    @Test
    public void aLogAddedToASchemeStandsInItsHistoryAndDetail() {
        AppDriver app = openList();
        assertEquals("Falling due", app.text("tv_topbar_title"));
        RecyclerView rows = list(app, "rv_falling_due_checking");
        // The checking tab starts with two schemes: Chea Sovann first, then Lim Dara.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Chea Sovann", rowText(rows, 0, R.id.tv_item_falling_due_client_name));
        assertEquals("USD 227.00", rowText(rows, 0, R.id.tv_item_falling_due_amount));
        assertEquals("No log yet", rowText(rows, 0, R.id.tv_item_falling_due_last_log));
        assertEquals("Lim Dara", rowText(rows, 1, R.id.tv_item_falling_due_client_name));

        // Clicks the row view itself, then lets the click's screen change finish before checking
        // it.
        rows.getChildAt(0).performClick();
        app.settle();
        app.current(FallingDueDetailActivity.class);
        assertEquals("CT-2024-0101", app.text("tv_falling_due_detail_contract_sn"));
        // The due date is relative to today, two days ahead, so the test does not depend on when
        // it runs.
        assertEquals(LocalDate.now().plusDays(2).toString(), app.text("tv_falling_due_detail_due_date"));
        assertEquals("7/12", app.text("tv_falling_due_detail_period"));
        // 227.00 is the same amount as the list's USD 227.00, and the promise below is 227, the
        // full instalment.
        assertEquals("227.00", app.text("tv_falling_due_detail_total_installment_amount"));

        app.tap("btn_falling_due_detail_add_log");
        app.current(FallingDueAddLogActivity.class);
        app.tap("select_falling_due_add_log_type");
        app.tap("Phone call");
        app.tap("select_falling_due_add_log_name");
        app.tap("Chea Dara");
        // Picking the contact fills in their phone number from the scheme's data.
        assertEquals("012666201", app.text("tv_falling_due_add_log_phone_number"));
        app.type("et_falling_due_add_log_reason", "Sales were slow this month");
        app.type("et_falling_due_add_log_promise_paid_amount", "227");
        String payDay = LocalDate.now().plusDays(3).toString();
        app.tap("tv_falling_due_add_log_will_paid_date");
        app.type("et_date_select_value", payDay);
        app.tap("tv_date_select_ok");
        app.type("et_falling_due_add_log_possibility", "90");
        app.tap("select_falling_due_add_log_status");
        app.tap("Not paid yet");
        app.tap("select_falling_due_add_log_result");
        app.tap("Reached, will pay");
        // Joined officers come from a multi-choice dialog, which needs OK to close.
        app.tap("select_falling_due_add_log_staffs");
        app.tap("Dara Kim");
        app.tap("tv_select_dialog_ok");
        app.tap("btn_falling_due_add_log_submit");
        assertEquals("Log added", ShadowToast.getTextOfLatestToast());

        // The detail closes with the log screen, and the list shows the log.
        app.current(FallingDueActivity.class);
        rows = list(app, "rv_falling_due_checking");
        // LocalDate.toString gives yyyy-MM-dd, the form the row is expected to use after "Last log
        // ".
        assertTrue(rowText(rows, 0, R.id.tv_item_falling_due_last_log).startsWith("Last log " + LocalDate.now()));
        // The promise tab still lists both schemes, and the first shows the promised pay day just
        // entered.
        app.tap("tv_promise");
        rows = list(app, "rv_falling_due_checking");
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Promised for " + payDay, rowText(rows, 0, R.id.tv_item_falling_due_last_log));

        rows.getChildAt(0).performClick();
        app.settle();
        assertEquals("Sokha Chan", app.text("tv_falling_due_detail_last_log_add_user_name"));
        app.tap("tv_topbar_right");
        app.current(FallingDueLogHistoryActivity.class);
        RecyclerView logs = list(app, "rv_falling_due_log_history");
        assertEquals(1, logs.getAdapter().getItemCount());
        assertEquals("Phone call · Chea Dara", rowText(logs, 0, R.id.tv_item_falling_due_log_contact));
        assertEquals("Not paid yet · Reached, will pay", rowText(logs, 0, R.id.tv_item_falling_due_log_result));

        // The same activity opens a saved log with the title "Log detail", filled-in fields and no
        // submit button.
        logs.getChildAt(0).performClick();
        app.settle();
        app.current(FallingDueAddLogActivity.class);
        assertEquals("Log detail", app.text("tv_topbar_title"));
        // A drop-down's chosen value is read from its inner tv_down_select_value text.
        assertEquals("Phone call", ((TextView) app.find("select_falling_due_add_log_type").findViewById(R.id.tv_down_select_value)).getText().toString());
        assertEquals("Chea Dara", ((TextView) app.find("select_falling_due_add_log_name").findViewById(R.id.tv_down_select_value)).getText().toString());
        assertEquals("Sales were slow this month", app.text("et_falling_due_add_log_reason"));
        assertEquals(payDay, app.text("tv_falling_due_add_log_will_paid_date"));
        assertEquals("Dara Kim", ((TextView) app.find("select_falling_due_add_log_staffs").findViewById(R.id.tv_down_select_value)).getText().toString());
        assertTrue(app.text("tv_falling_due_add_log_creator").startsWith("Added by Sokha Chan"));
        assertEquals(View.GONE, app.current().findViewById(R.id.btn_falling_due_add_log_submit).getVisibility());
    }

    /**
     * The done tab holds the schemes paid in full; a date range that ends before it starts is
     * refused and the tab stays as it was.
     */
    @Test
    public void aReversedDateRangeIsRefused() {
        AppDriver app = openList();
        // The done tab holds one scheme, Chea Sovann's.
        app.tap("tv_done");
        RecyclerView rows = list(app, "rv_falling_due_checking");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Chea Sovann", rowText(rows, 0, R.id.tv_item_falling_due_client_name));

        app.tap("tv_topbar_right");
        // The box turns on the date range; both dates are then set through the shared date dialog.
        app.tap("cb_falling_due_date");
        app.tap("tv_falling_due_from_date");
        app.type("et_date_select_value", "2024-05-10");
        app.tap("tv_date_select_ok");
        app.tap("tv_falling_due_end_date");
        app.type("et_date_select_value", "2024-05-01");
        app.tap("tv_date_select_ok");
        app.tap("btn_falling_due_search");
        assertEquals("The start date must not be after the end date", ShadowToast.getTextOfLatestToast());
        // The done tab still lists its one scheme after the refused search.
        assertEquals(1, list(app, "rv_falling_due_checking").getAdapter().getItemCount());
    }
}
