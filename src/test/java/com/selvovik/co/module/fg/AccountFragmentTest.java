/*
 * Drives the app through AppDriver to check the account tab. After logging co001 in, it reads the
 * officer's details, exchange rates and cash rows, follows one cash row into its history and back,
 * and checks that the tab fetches fresh data each time it is shown. Two tests change the server's
 * data mid-test by posting forms straight to the test server. These posts use the uid and token
 * that GlobalModel holds once login has succeeded, so login must always come first.
 */
package com.selvovik.co.module.fg;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.CashOnHandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest extends StandInTest {

    /**
     * Shared setup: logs co001 in, waits for MainActivity, then switches to the account tab, whose
     * views the tests read by their id names.
     */
    private static AppDriver loginToAccountTab() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.current(MainActivity.class);
        app.tap("tv_main_tab_account");
        return app;
    }

    @Test
    public void theTabShowsTheOfficersAccountAndACashRowOpensItsFlow() {
        AppDriver app = loginToAccountTab();

        assertEquals("Sokha Chan", app.text("tv_fg_account_user_name"));
        assertEquals("Account: co001", app.text("tv_fg_account_user_code"));
        assertEquals("Branch: Phnom Penh Central", app.text("tv_fg_account_branch"));
        assertEquals("4108", app.text("tv_nbc_rate"));
        assertEquals("4100", app.text("tv_buy_price"));
        assertEquals("4120", app.text("tv_sell_price"));
        // The currency row and the balance are located by the text they show, not by view ids.
        app.find("KHR");
        app.find("1,250.00");

        // Tapping the row by its currency text opens that currency's cash-on-hand history. The two
        // credits listed, 250.00 and 1,000.00, add up to the 1,250.00 balance.
        app.tap("USD");
        app.current(CashOnHandActivity.class);
        assertEquals("Balance: 1,250.00 USD", app.text("tv_cash_on_hand_total"));
        app.find("+250.00 USD");
        app.find("+1,000.00 USD");

        // Switching to outgoing entries leaves the list with nothing in it here, so its empty view
        // is what is found.
        app.tap("tv_cash_on_hand_out");
        app.find("tv_cash_on_hand_empty");

        // Back returns to the tab with the balance unchanged, since nothing was moved.
        app.back();
        app.current(MainActivity.class);
        app.find("1,250.00");
    }

    @Test
    public void theTabLoadsAgainEachTimeItIsShown() throws IOException {
        AppDriver app = loginToAccountTab();
        // The KHR balance before the transfer: 800,000.00 minus the 50,000 posted below gives the
        // 750,000.00 expected once the tab is shown again.
        app.find("800,000.00");
        // Leaving the tab first matters, because the reload under test happens when the tab is
        // shown again, not while it stays open.
        app.tap("tv_main_tab_home");

        // Meanwhile the officer hands KHR to a teller from another device.
        String uid = GlobalModel.getInstance().getCurUser().getUid();
        String token = GlobalModel.getInstance().getCurUser().getToken();
        // Posted with the app's own session, so the server changes this officer's balance. post
        // fails the test unless the answer reports STS true.
        post("officer.transfer.to.teller.submit.php", "officer_id=" + uid + "&token=" + token
                + "&trading_password=123456&teller_id=501&amount=50000&currency=KHR&remark=");

        app.tap("tv_main_tab_account");
        app.find("750,000.00");
    }

    @Test
    public void anExpiredLoginOnTheTabsLoadGoesBackToLogin() throws IOException {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.current(MainActivity.class);
        // The session ends on the bank's side, as a login elsewhere or a timeout would end it.
        post("officer.logout.php", "officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                + "&token=" + GlobalModel.getInstance().getCurUser().getToken());

        // The token has just been logged out on the server, so the tab's load is expected to send
        // the app back to the login screen with the expiry hint.
        app.tap("tv_main_tab_account");

        app.current(LoginActivity.class);
        assertEquals("Your login has expired, please log in again", app.text("tv_login_error_hint"));
    }

    /**
     * Posts a form to the bank's stand-in as another device would, and checks that it succeeded.
     */
    private static void post(String call, String form) throws IOException {
        // Each call name is a path relative to the API base under the test server's url.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/microbank/api/v3/" + call).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The form is the raw request body in UTF-8. It must be written before getInputStream
        // sends the request and reads the answer.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // A substring check on the JSON text: any answer without "STS":true fails the assertion.
        // An HTTP error status makes getInputStream throw IOException first.
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"STS\":true"));
        }
    }
}
