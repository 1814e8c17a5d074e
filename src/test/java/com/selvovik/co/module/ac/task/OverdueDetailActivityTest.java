/*
 * Robolectric tests of the overdue task detail screen that is opened from the overdue list.
 * openTask reaches the list through openOverdue, switches to the given tab and taps the contract's
 * row in rv_overdue_checking. The checking-task test reads the filled fields and the hidden
 * sections first. It then follows each link in turn: the location list, two web pages and the log
 * history. It presses back after each one, so every tap starts again from the detail screen. The
 * done-task test checks that both action buttons are hidden and that the history shows its empty
 * state.
 */
package com.selvovik.co.module.ac.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.openOverdue;
import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OverdueDetailActivityTest extends StandInTest {

    /**
     * Opens a task of the list's tab from the overdue tasks.
     */
    public static AppDriver openTask(String tab, String contractSn) {
        AppDriver app = openOverdue();
        app.tap(tab);
        tapRow(app, "rv_overdue_checking", contractSn);
        // Called for its effect only; the returned screen is discarded and the driver is handed
        // back so that callers can keep tapping.
        app.current(OverdueDetailActivity.class);
        return app;
    }

    private static String loaded(AppDriver app) {
        // Reads the URL that was last loaded into web_view through Robolectric's shadow, so the
        // tests compare the exact link the detail screen built.
        return shadowOf((WebView) app.current(WebViewActivity.class).findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void aTaskShowsItsContractAndLeadsToTheLocationsTheWebPagesAndTheLogs() {
        AppDriver app = openTask("tv_checking", "LN-2023-0417");
        OverdueDetailActivity detail = app.current(OverdueDetailActivity.class);
        assertEquals("Chea Sovann", app.text("edit_member_name"));
        assertEquals("+855 012555101", app.text("edit_phone_code"));
        assertEquals("Micro business loan", app.text("edit_product"));
        assertEquals("250.00 USD", app.text("edit_principal_value"));
        assertEquals("312.50 USD", app.text("edit_total_value"));
        assertEquals("2024-04-05", app.text("edit_receivable_date"));
        assertEquals("45", app.text("edit_day_late"));
        assertEquals("Stall rent due at the month's end", app.text("tv_overdue_detail_additional_air"));
        // Nobody supports this loan, it is not paid, and the remark is only for done tasks.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_support_by).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_overdue_detail_full_paid_date).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_remark).getVisibility());
        // A task that is not done keeps its done button; the done-task test below expects it
        // hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_done).getVisibility());

        app.tap("tv_location_detail");
        app.current(LocationDetailActivity.class);
        // Three locations are expected for this task's data; the count comes from the adapter, not
        // from the views on screen.
        assertEquals(3, ((RecyclerView) app.find("rcv_location_detail")).getAdapter().getItemCount());
        app.back();

        app.tap("ll_contract_sn");
        // The token is read from the logged-in user's session rather than written into the test,
        // because each login sets it.
        String token = GlobalModel.getInstance().getCurUser().getToken();
        // The whole URL is compared: the contract number from the row, officer_id 1, then the
        // token last.
        assertEquals("https://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeContractPage"
                + "&contract_sn=LN-2023-0417&officer_id=1&token=" + token, loaded(app));
        app.back();
        app.tap("ll_overdue_detail_client_name");
        // Only the query part is checked here, with the member id and the same officer and token.
        assertTrue(loaded(app).contains("op=getBackOfficeCreditClientPage&member_id=101&officer_id=1&token=" + token));
        app.back();

        app.tap("tv_topbar_right");
        app.current(OverdueLogHistoryActivity.class);
        // Exactly one log is seeded for this task, so the single-row text lookups below are
        // unambiguous.
        assertEquals(1, ((RecyclerView) app.find("rv_overdue_log")).getAdapter().getItemCount());
        assertEquals("2024-04-10 11:00:00", app.text("tv_overdue_log_time"));
        assertEquals("Market stall closed for two weeks", app.text("tv_overdue_log_reason"));
        assertEquals("Not reached / Phone call", app.text("tv_overdue_log_state"));
        app.back();
        // Back from the log history must return to the detail screen, not to the list.
        app.current(OverdueDetailActivity.class);
    }

    @Test
    public void aDoneTaskShowsItsRemarkAndOffersNoLog() {
        AppDriver app = openTask("tv_done", "LN-2022-0930");
        OverdueDetailActivity detail = app.current(OverdueDetailActivity.class);
        // The remark and the full-paid date appear only on a done task; the checking task keeps
        // both hidden.
        assertEquals("Paid in full at the branch", app.text("edit_remark"));
        assertEquals("2024-04-02", app.text("tv_overdue_detail_full_paid_date"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_add_log).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_done).getVisibility());
        // No log was written: the history says so.
        app.tap("tv_topbar_right");
        assertEquals(View.VISIBLE, app.find("tv_overdue_history_no_data").getVisibility());
    }
}
