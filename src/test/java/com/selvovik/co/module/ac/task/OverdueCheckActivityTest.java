/*
 * Tests the overdue task list: its tabs, its date range, the other search filters, and opening a
 * task's detail. It also holds public helpers used by the other task tests: openOverdue opens the
 * list after login, tapRow taps a row by its text, and pickDate fills a date field through its
 * dialog. After each search the tests compare the contract numbers in the adapter's data, in their
 * order.
 */
package com.selvovik.co.module.ac.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.OverdueCheckRvAdapter;
import com.selvovik.co.bean.OverdueListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OverdueCheckActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the overdue tasks from the Task tab's hub.
     */
    public static AppDriver openOverdue() {
        // loginToTaskHub leaves the app on the task hub, and the tap opens the overdue list from
        // there.
        AppDriver app = TaskActivityTest.loginToTaskHub();
        app.tap("ll_task_check_overdue");
        app.current(OverdueCheckActivity.class);
        return app;
    }

    /**
     * Taps the row of a list that shows this text, scrolling the list to it first.
     */
    public static void tapRow(AppDriver app, String listId, String text) {
        RecyclerView list = (RecyclerView) app.find(listId);
        // Each position is scrolled into view and settled first, because only a row with a bound
        // view holder can be searched. A null holder is skipped.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            app.settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && holds(holder.itemView, text)) {
                // Only the first row showing the text is tapped.
                holder.itemView.performClick();
                app.settle();
                return;
            }
        }
        // Fails the test when no row holds the text.
        throw new AssertionError("No row \"" + text + "\" in " + listId);
    }

    /**
     * Searches the view and, depth first, all its children for a TextView whose text equals the
     * string exactly.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the field's date dialog, types the date and confirms. The date must be in a form the
     * dialog accepts.
     */
    public static void pickDate(AppDriver app, String fieldId, String date) {
        app.tap(fieldId);
        app.type("et_date_select_value", date);
        app.tap("tv_date_select_ok");
    }

    /**
     * The contracts the list holds, in order (the rows below the screen's end included).
     */
    private static List<String> contracts(AppDriver app) {
        RecyclerView list = (RecyclerView) app.find("rv_overdue_checking");
        List<String> contracts = new ArrayList<>();
        for (OverdueListBean task : ((OverdueCheckRvAdapter) list.getAdapter()).getDataList()) {
            contracts.add(task.getContract_sn());
        }
        return contracts;
    }

    /**
     * An ArrayList, so that assertEquals compares it with contracts element by element; with no
     * items it gives the empty list.
     */
    private static List<String> list(String... items) {
        List<String> list = new ArrayList<>();
        java.util.Collections.addAll(list, items);
        return list;
    }

    @Test
    public void eachTabListsTheOfficersTasksNarrowedByDates() {
        AppDriver app = openOverdue();
        assertEquals("Overdue", app.text("tv_topbar_title"));
        // The officer's open tasks, the earliest due first (another officer's task is not there).
        assertEquals(list("LN-2024-0201", "LN-2023-0417", "LN-2023-0811", "LN-2023-0522", "LN-2024-0108"), contracts(app));
        assertEquals("53 days late", app.text("tv_overdue_item_day_late"));
        assertEquals("480.00 USD", app.text("tv_overdue_item_amount"));

        // The top bar's right button shows the search panel.
        app.tap("tv_topbar_right");
        pickDate(app, "edit_from", "2024-04-01");
        pickDate(app, "edit_end", "2024-04-15");
        assertEquals("2024-04-01", app.text("edit_from"));
        app.tap("btn_overdue_search");
        // Only the tasks due within the range stay.
        assertEquals(list("LN-2023-0417", "LN-2023-0811"), contracts(app));

        // The range holds in the other tabs: done tasks due then are none; in the promise tab it
        // is the promised date that counts.
        app.tap("tv_done");
        assertEquals(list(), contracts(app));
        // An empty result shows the no-data view.
        assertEquals(View.VISIBLE, app.find("tv_no_data").getVisibility());
        pickDate(app, "edit_from", "2024-03-01");
        pickDate(app, "edit_end", "2024-03-31");
        app.tap("btn_overdue_search");
        assertEquals(list("LN-2022-0930"), contracts(app));

        app.tap("tv_promise");
        pickDate(app, "edit_from", "2024-05-01");
        pickDate(app, "edit_end", "2024-05-31");
        app.tap("btn_overdue_search");
        // In the promise tab the range is matched against the promised date, and the row shows the
        // promised amount and date.
        assertEquals(list("LN-2023-0811"), contracts(app));
        assertEquals("Promised 220.00 USD on 2024-05-20", app.text("tv_overdue_item_promise"));
    }

    @Test
    public void aReversedRangeIsRefusedAndAnEmptyOneListsAll() {
        AppDriver app = openOverdue();
        app.tap("tv_topbar_right");
        pickDate(app, "edit_from", "2024-04-01");
        pickDate(app, "edit_end", "2024-04-15");
        app.tap("btn_overdue_search");
        assertEquals(2, contracts(app).size());

        // From after end: refused, the list stays as it was.
        pickDate(app, "edit_from", "2024-05-01");
        app.tap("btn_overdue_search");
        assertEquals("The from date can't be after the end date", ShadowToast.getTextOfLatestToast());
        assertEquals(list("LN-2023-0417", "LN-2023-0811"), contracts(app));

        // One bound only: open on the other side.
        ((TextView) app.find("edit_end")).setText("");
        app.tap("btn_overdue_search");
        // With only a from date set, the one task due from then on is listed.
        assertEquals(list("LN-2024-0108"), contracts(app));
        ((TextView) app.find("edit_from")).setText("");
        app.tap("btn_overdue_search");
        // With both fields empty, all five of the officer's open tasks are listed.
        assertEquals(5, contracts(app).size());
    }

    @Test
    public void theOtherFiltersNarrowTheListAndATaskOpensItsDetail() {
        AppDriver app = openOverdue();
        app.tap("tv_topbar_right");
        app.tap("dse_branch");
        // The branch select closes on the tap, so no OK is needed.
        app.tap("Siem Reap");
        app.tap("btn_overdue_search");
        assertEquals(list("LN-2023-0811", "LN-2024-0108"), contracts(app));

        app.tap("dse_branch");
        app.tap("Phnom Penh Central");
        app.tap("dse_falling_due_fully_paid");
        // This select takes several choices and waits for OK; tapping Not logged again below
        // unticks it.
        app.tap("Not logged");
        app.tap("tv_select_dialog_ok");
        app.tap("btn_overdue_search");
        assertEquals(list("LN-2023-0522"), contracts(app));

        app.tap("dse_falling_due_fully_paid");
        app.tap("Not logged");
        app.tap("tv_select_dialog_ok");
        // The name typed in lower case still finds the task.
        app.type("et_search", "lim dara");
        app.tap("btn_overdue_search");
        assertEquals(list("LN-2023-0522"), contracts(app));

        tapRow(app, "rv_overdue_checking", "LN-2023-0522");
        app.current(OverdueDetailActivity.class);
        // The detail shows the same contract number as the tapped row.
        assertEquals("LN-2023-0522", app.text("edit_contract_sn"));
    }
}
