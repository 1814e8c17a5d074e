/*
 * Checks the main screen's task tab: its counters, a pull-to-refresh that picks up a change made
 * on the server, that each entry opens its screen and comes back, and how sign-in behaves when
 * Google Play services are missing. loginToTaskTab, opens and post are not private, so other tests
 * can reuse them. opens returns to whatever screen is current when it is called. The Play services
 * shadow keeps its state between tests, so it is reset after each one.
 */
package com.selvovik.co.module.fg;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.selvovik.co.AppDriver;
import com.selvovik.co.ShadowGoogleApiAvailability;
import com.selvovik.co.StandInTest;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ClientDocumentListActivity;
import com.selvovik.co.module.LoanFollowUpListActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.task.PortfolioClientListActivity;
import com.selvovik.co.module.ac.task.RequestRegisterActivity;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.signin.SignInMapActivity;
import com.selvovik.co.module.fg.task.PromotionListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest extends StandInTest {

    /**
     * Logs co001 in and opens the Task tab.
     */
    public static AppDriver loginToTaskTab() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.current(MainActivity.class);
        app.tap("tv_main_tab_task");
        return app;
    }

    /**
     * Without this reset, the missing-services result set by one test would carry over into later
     * tests.
     */
    @After
    public void playServicesBack() {
        ShadowGoogleApiAvailability.reset();
    }

    @Test
    public void theTabShowsItsCountsAndAPullReloadsThem() throws IOException {
        AppDriver app = loginToTaskTab();
        // Two loan consultations wait; 5 overdue, 2 falling due, 2 write-offs and 2 old write-offs
        // open; 3 credit bureau alerts of the officer's clients not visited.
        assertEquals("2", app.text("tv_fg_task_check_application"));
        // 11 is the sum of the open items named above: 5 + 2 + 2 + 2.
        assertEquals("11", app.text("tv_fg_task_task_log"));
        assertEquals("3", app.text("tv_fg_task_request_portfolio"));

        // Meanwhile the officer adds a visit result for one alert from another device.
        post("post.visit.record.php", "token=" + GlobalModel.getInstance().getCurUser().getToken() + "&alert_data_id=3100&alert_id=A20240215"
                        + "&institution_id=1&result_state=1&client_reason=Stays&visit_date=" + LocalDate.now()
                        + "&visit_categorys=1");
        // Still 3: the tab does not refetch on its own after the server changes.
        assertEquals("3", app.text("tv_fg_task_request_portfolio"));

        // Pulling the swipe layout reloads the counts. The alert that now has a visit result drops
        // out, leaving 2.
        app.pull("swipe");
        assertEquals("2", app.text("tv_fg_task_request_portfolio"));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        AppDriver app = loginToTaskTab();
        // Every entry must bring the app back to MainActivity before the next one is tried, so a
        // screen that does not close breaks the checks that follow it.
        opens(app, "ll_fg_task_check_application", WebViewActivity.class);
        opens(app, "ll_fg_task_promotion", PromotionListActivity.class);
        opens(app, "tv_fg_task_sign_in", SignInMapActivity.class);
        opens(app, "ll_fg_task_request_register", RequestRegisterActivity.class);
        opens(app, "ll_fg_task_request_document", ClientDocumentListActivity.class);
        opens(app, "ll_fg_task_request_loan_follow_up", LoanFollowUpListActivity.class);
        opens(app, "ll_fg_task_request_portfolio", PortfolioClientListActivity.class);
        opens(app, "ll_fg_task_task_log", TaskActivity.class);
    }

    @Test
    public void withoutPlayServicesSignInAsksToInstallThem() {
        // Set before any screen starts. playServicesBack undoes it after the test.
        ShadowGoogleApiAvailability.setIsGooglePlayServicesAvailable(ConnectionResult.SERVICE_MISSING);
        AppDriver app = loginToTaskTab();

        app.tap("tv_fg_task_sign_in");
        // Instead of opening the map, the tap stays on MainActivity and shows the app's own hint
        // dialog.
        app.current(MainActivity.class);
        app.find("Signing in on the map needs Google Play services. Please install or update them.");
        app.tap("btn_dialog_hint_ok");
        // Google's own dialog then offers to get them.
        app.find("Get Google Play services");
        app.current(MainActivity.class);
    }

    /**
     * Taps an entry, checks the screen it opens, and comes back to the screen of the entry.
     */
    public static void opens(AppDriver app, String entry, Class<? extends Activity> screen) {
        // The screen to return to is read before the tap, so the helper works from any screen, not
        // just the tab.
        Class<? extends Activity> from = app.current().getClass();
        app.tap(entry);
        app.current(screen);
        app.back();
        app.current(from);
    }

    /**
     * Posts a form to the bank's stand-in as another device would, and checks that it succeeded.
     */
    static void post(String call, String form) throws IOException {
        // The same request as AccountFragmentTest.post, except that the assertion message carries
        // the whole answer, so a failed call shows the server's reason.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/microbank/api/v3/" + call).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.contains("\"STS\":true"));
        }
    }
}
