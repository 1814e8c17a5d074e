/*
 * Checks a member's credit-request list screen, reached after a login. Rows are read by laying the
 * RecyclerView out by hand and joining each row's texts. The tests then drive the state filter,
 * the remark search and the quick-only box, open a request's detail, and check when the top-bar
 * add button is shown. openList and rows are package-visible, so other tests in this package can
 * reuse them.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClientRequestListOrHistoryActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens a member's credit requests as the client's detail does (member id,
     * salary total, ids and login code).
     */
    static AppDriver openList(String memberId) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // Launching straight from the main screen skips the client's detail screen but passes the
        // same extras it would, using the member id twice and the login code built from it.
        ClientRequestListOrHistoryActivity.launch(app.current(MainActivity.class), memberId, "450", "", memberId, "cs" + memberId);
        // settle lets the launch and the list's first load finish before the front screen is
        // checked.
        app.settle();
        app.current(ClientRequestListOrHistoryActivity.class);
        return app;
    }

    /**
     * The rows of a list as laid out, each the texts of its views joined by " | ".
     */
    static List<String> rows(AppDriver app, String listId) {
        RecyclerView list = (RecyclerView) app.find(listId);
        // The RecyclerView only creates child views for rows that fit the space it is given, so it
        // is measured 480 wide and up to 4000 tall and then laid out. Rows below that height would
        // not appear in the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        // getChildCount counts the attached row views, not the adapter's items, so the order of
        // the result follows the screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    /**
     * Walks a view tree depth-first in child order and collects the text of every TextView
     * (Buttons included, since they extend TextView). Views that are neither, such as images, add
     * nothing.
     */
    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void theRequestsAreFilteredByStateAndSearchedAndOneOpens() {
        AppDriver app = openList("101");
        assertEquals("Credit requests", app.text("tv_topbar_title"));
        // Three requests come back, each with its state, amount with currency and terms, and
        // remark with time.
        assertEquals(Arrays.asList(
                "Micro business loan | Pending | 3000 USD · 12 terms | Grocery stock · 2024-05-02 09:30",
                "Quick cash loan · Quick | Approved | 500 USD · 6 terms | School fees · 2023-09-12 10:00",
                "Micro business loan | Rejected | 8000000 KHR · 24 terms | Motorbike · 2023-03-20 14:15"),
                rows(app, "lv_client_request_listview"));
        // 101 has a pending request, so no new one may be added.
        assertEquals(View.GONE, app.current().findViewById(com.selvovik.co.R.id.btn_topbar_right).getVisibility());

        app.tap("down_select_client_request_state");
        app.tap("Rejected");
        // The chosen state applies only once the search button is tapped.
        app.tap("btn_client_request_search");
        assertEquals(Arrays.asList("Micro business loan | Rejected | 8000000 KHR · 24 terms | Motorbike · 2023-03-20 14:15"),
                rows(app, "lv_client_request_listview"));

        app.tap("down_select_client_request_state");
        app.tap("All");
        // The remark is typed in upper case but still finds "School fees", so the search does not
        // depend on case.
        app.type("et_client_request_remark", "SCHOOL");
        app.tap("btn_client_request_search");
        assertEquals(1, rows(app, "lv_client_request_listview").size());
        // The remark is cleared and the state is still All, so the quick-only box is the only
        // filter left.
        app.type("et_client_request_remark", "");
        app.tap("cb_client_request_only_quick");
        app.tap("btn_client_request_search");
        assertEquals(Arrays.asList("Quick cash loan · Quick | Approved | 500 USD · 6 terms | School fees · 2023-09-12 10:00"),
                rows(app, "lv_client_request_listview"));

        // Tapping a row's amount text opens that row's request, here the quick one with request id
        // 6002.
        app.tap("500 USD · 6 terms");
        ClientRequestActivity detail = app.current(ClientRequestActivity.class);
        assertEquals("6002", detail.getIntent().getStringExtra("request_id"));
        assertEquals("101", detail.getIntent().getStringExtra("memberId"));
    }

    @Test
    public void aMemberWithoutAPendingRequestMayAddOne() {
        // Member 102 has one request, so it is not pending. Unlike member 101, the add button is
        // expected here.
        AppDriver app = openList("102");
        assertEquals(1, rows(app, "lv_client_request_listview").size());
        app.tap("btn_topbar_right");
        // The add screen gets the member id so the new request belongs to it.
        assertEquals("102", app.current(ClientRequestAddActivity.class).getIntent().getStringExtra("memberId"));
    }
}
