/*
 * Tests of the portfolio client list, together with helpers that other portfolio tests import.
 * openList logs in through TaskFragmentTest and opens the list from the Task tab. list and rowText
 * read a RecyclerView and one of its laid-out rows by place, and pickDate fills a date field
 * through the date dialog. The first test checks the default rows, which show each client's latest
 * alert with the earlier alerts nested under it. It then narrows the list by a padded keyword and
 * a date range. The second test shows that a reversed range finds no client.
 */
package com.selvovik.co.module.ac.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.fg.TaskFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PortfolioClientListActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the portfolio clients from the Task tab.
     */
    static AppDriver openList() {
        AppDriver app = TaskFragmentTest.loginToTaskTab();
        app.tap("ll_fg_task_request_portfolio");
        app.current(PortfolioClientListActivity.class);
        return app;
    }

    static RecyclerView list(AppDriver app, String id) {
        return (RecyclerView) app.find(id);
    }

    static String rowText(RecyclerView list, int row, int id) {
        // getChildAt counts laid-out child views, not adapter positions, so a row that is not on
        // screen gives null and this throws.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void pickDate(AppDriver app, String field, String date) {
        // The field opens the date dialog; the date is typed into it and confirmed, and the field
        // then shows the date as it was typed.
        app.tap(field);
        app.type("et_date_select_value", date);
        app.tap("tv_date_select_ok");
    }

    /**
     * co001's clients with alerts: Chea Sovann (3102 on 2024-04-12, 3101 on 2024-03-04) and Lim
     * Dara (3103 on 2024-03-25, 3100 on 2024-02-15); co002's Keo Pisey is not listed.
     */
    @Test
    public void theClientsAreListedThenNarrowedByKeywordAndDates() {
        AppDriver app = openList();
        assertEquals("Portfolio clients", app.text("tv_topbar_title"));
        RecyclerView clients = list(app, "rv_client_list");
        // Two clients are listed, one row each; a client's earlier alerts go into
        // ll_item_portfolio_client_subs rather than into rows of their own.
        assertEquals(2, clients.getAdapter().getItemCount());
        assertEquals("Chea Sovann (cs101)", rowText(clients, 0, R.id.tv_item_portfolio_client_name));
        assertEquals("2024-04-12", rowText(clients, 0, R.id.tv_item_portfolio_client_date));
        assertEquals("PRASAC Microfinance", rowText(clients, 0, R.id.tv_item_portfolio_client_hit_by));
        assertEquals("Not visited", rowText(clients, 0, R.id.tv_item_portfolio_client_state));
        LinearLayout earlier = clients.getChildAt(0).findViewById(R.id.ll_item_portfolio_client_subs);
        // The first client has one earlier alert, shown as a single nested child with its own
        // date.
        assertEquals(1, earlier.getChildCount());
        assertEquals("2024-03-04", ((TextView) earlier.getChildAt(0).findViewById(R.id.tv_item_portfolio_sub_date)).getText().toString());
        assertEquals("Lim Dara (ld102)", rowText(clients, 1, R.id.tv_item_portfolio_client_name));
        assertEquals("Visited", rowText(clients, 1, R.id.tv_item_portfolio_client_state));

        // The keyword is typed with spaces around it; the search is still expected to match the
        // client's code.
        app.type("edit_search_account", " cs101 ");
        pickDate(app, "edit_from", "2024-03-01");
        pickDate(app, "edit_end", "2024-03-31");
        assertEquals("2024-03-01", app.text("edit_from"));
        assertEquals("2024-03-31", app.text("edit_end"));
        app.tap("btn_search");

        clients = list(app, "rv_client_list");
        // Only the client's earlier alert falls in the range, so it becomes the row's date and
        // institution and the nested list is hidden.
        assertEquals(1, clients.getAdapter().getItemCount());
        assertEquals("Chea Sovann (cs101)", rowText(clients, 0, R.id.tv_item_portfolio_client_name));
        assertEquals("2024-03-04", rowText(clients, 0, R.id.tv_item_portfolio_client_date));
        assertEquals("ACLEDA Bank", rowText(clients, 0, R.id.tv_item_portfolio_client_hit_by));
        assertEquals(View.GONE, clients.getChildAt(0).findViewById(R.id.ll_item_portfolio_client_subs).getVisibility());
    }

    /**
     * The code sends the dates as picked: a range that ends before it starts finds no client.
     */
    @Test
    public void aReversedDateRangeFindsNoClient() {
        AppDriver app = openList();
        pickDate(app, "edit_from", "2024-04-30");
        // The end is set before the start; the search is sent as it is and must return an empty
        // adapter.
        pickDate(app, "edit_end", "2024-03-01");
        app.tap("btn_search");
        assertEquals(0, list(app, "rv_client_list").getAdapter().getItemCount());
    }
}
