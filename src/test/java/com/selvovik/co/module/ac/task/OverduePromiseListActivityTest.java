/*
 * Tests of the promise list that opens from a task's row on the promise tab of the overdue list.
 * openPromises finds the task in the list adapter's data, scrolls that row into view and clicks
 * its promise-list link. promised turns each log in rv_overdue's adapter into an "amount on date"
 * string. A plain list compare then checks both the promises and their order. The test narrows the
 * list with the from and end dates and btn_search, including a reversed range, and at the end
 * opens one promise's log detail.
 */
package com.selvovik.co.module.ac.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.OverdueCheckRvAdapter;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.adapter.OverdueLogRvAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.openOverdue;
import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.pickDate;
import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.tapRow;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OverduePromiseListActivityTest extends StandInTest {

    /**
     * Opens the promise list of a task of the overdue tasks' promise tab, by its row's link.
     */
    private static AppDriver openPromises(String contractSn) {
        AppDriver app = openOverdue();
        app.tap("tv_promise");
        RecyclerView list = (RecyclerView) app.find("rv_overdue_checking");
        List<OverdueListBean> tasks = ((OverdueCheckRvAdapter) list.getAdapter()).getDataList();
        // The loop does not stop at a match; if no row holds the contract number, nothing is
        // clicked.
        for (int position = 0; position < tasks.size(); position++) {
            if (contractSn.equals(tasks.get(position).getContract_sn())) {
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out, so the row is scrolled to and settled first; without this the click would
                // fail for rows below the first screen.
                list.scrollToPosition(position);
                app.settle();
                list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_overdue_item_promise_list)
                        .performClick();
                app.settle();
            }
        }
        app.current(OverduePromiseListActivity.class);
        return app;
    }

    private static List<String> promised(AppDriver app) {
        List<String> promised = new ArrayList<>();
        RecyclerView list = (RecyclerView) app.find("rv_overdue");
        // Reads the adapter's data rather than the row views, so rows that are off screen are
        // counted as well.
        for (OverdueLogBean log : ((OverdueLogRvAdapter) list.getAdapter()).getDataList()) {
            promised.add(log.getPromise_paid_amount() + " on " + log.getPaid_date());
        }
        return promised;
    }

    @Test
    public void aTasksPromisesAreListedByTheirDates() {
        AppDriver app = openPromises("LN-2024-0201");
        OverduePromiseListActivity screen = app.current(OverduePromiseListActivity.class);
        // Every promise of the task, newest first; the log without one is left out.
        List<String> all = new ArrayList<>();
        all.add("280.00 on 2024-04-30");
        all.add("200.00 on 2024-06-01");
        assertEquals(all, promised(app));

        pickDate(app, "edit_from", "2024-04-01");
        pickDate(app, "edit_end", "2024-04-30");
        app.tap("btn_search");
        // The range covers only the first promise's date, so only subList(0, 1) remains and the
        // empty-state text stays hidden.
        assertEquals(all.subList(0, 1), promised(app));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());

        // A range that ends before it starts holds no date, so no promise.
        pickDate(app, "edit_from", "2024-06-01");
        // Only edit_from changes here; edit_end keeps its earlier value, which is what makes the
        // range reversed.
        app.tap("btn_search");
        assertEquals(new ArrayList<String>(), promised(app));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());

        // Moving the end later makes the range hold only the second promise.
        pickDate(app, "edit_end", "2024-06-30");
        app.tap("btn_search");
        assertEquals(all.subList(1, 2), promised(app));
        // The row is found by its reason text, and its detail must show that promise's amount.
        tapRow(app, "rv_overdue", "Will pay when the supplier pays");
        app.current(OverdueLogDetailActivity.class);
        assertEquals("200.00", app.text("tv_paid_amount"));
    }
}
