/*
 * Checks the loan follow-up screen for co001: each of its three tabs shows one record, a record
 * opens its detail, and after going back the same tab is still shown. openList logs in and opens
 * the screen. rows condenses the visible rows into one string, so each tab takes a single assert.
 * The expired-login test ends the session on the server by posting straight to its logout
 * endpoint. It then checks that the screen's next request sends the app back to LoginActivity with
 * the expiry message.
 */
package com.selvovik.co.module;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.fg.FollowUpDetailActivity;
import com.selvovik.co.module.fg.TaskFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoanFollowUpListActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the loan follow-ups from the Task tab.
     */
    private static AppDriver openList() {
        AppDriver app = TaskFragmentTest.loginToTaskTab();
        app.tap("ll_fg_task_request_loan_follow_up");
        app.current(LoanFollowUpListActivity.class);
        return app;
    }

    /**
     * The rows of the tab shown, each "contract client", joined by "; ".
     */
    private static String rows(AppDriver app) {
        // Only the rows laid out as children are read, so the string holds what is on screen.
        RecyclerView list = (RecyclerView) app.find("rv_follow_up");
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The separator comes before every row but the first, so two rows give "A; B" and one
            // row gives just its contract number, a space and the client name.
            rows.append(i == 0 ? "" : "; ")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_follow_up_contract_sn)).getText())
                    .append(' ')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_follow_up_client)).getText());
        }
        return rows.toString();
    }

    /**
     * co001's records: LN-2023-0522 new, LN-2023-0811 sent for audit, LN-2024-0201 agreed.
     */
    @Test
    public void theThreeListsThenARecordsDetail() {
        AppDriver app = openList();
        assertEquals("Follow-up", app.text("tv_topbar_title"));
        assertEquals("LN-2023-0522 Lim Dara", rows(app));
        // Turned, the screen keeps one list a tab.
        app.turn();
        app.tap("Pending");
        assertEquals("LN-2023-0811 Keo Pisey", rows(app));
        app.tap("Agreed");
        assertEquals("LN-2024-0201 Chea Sovann", rows(app));
        // Found anywhere on the screen, so this relies on the Agreed tab showing a single row.
        assertEquals("Will pay on Friday", app.text("tv_item_follow_up_remark"));

        app.tap("LN-2024-0201");
        app.current(FollowUpDetailActivity.class);
        assertEquals("LN-2024-0201", app.text("edit_contract_sn"));
        // After going back the list must still show the Agreed tab, not the first one.
        app.back();
        app.current(LoanFollowUpListActivity.class);
        assertEquals("LN-2024-0201 Chea Sovann", rows(app));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() throws IOException {
        AppDriver app = openList();
        // The session ends on the bank's side, as a login elsewhere or a timeout would end it.
        HttpURLConnection logout = (HttpURLConnection) new URL(server.url() + "/microbank/api/v3/officer.logout.php")
                .openConnection();
        // Enabling output makes the connection send a POST with the form body written below.
        logout.setDoOutput(true);
        try (OutputStream out = logout.getOutputStream()) {
            out.write(("officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token="
                    + GlobalModel.getInstance().getCurUser().getToken()).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the code sends the request and waits for it, so the session is over before the
        // app is touched again.
        assertEquals(200, logout.getResponseCode());

        // Switching tab makes a request with the dropped token, and the server's rejection sends
        // the app to the login screen.
        app.tap("Pending");
        app.current(LoginActivity.class);
        assertEquals("Your login has expired, please log in again", app.text("tv_login_error_hint"));
    }
}
