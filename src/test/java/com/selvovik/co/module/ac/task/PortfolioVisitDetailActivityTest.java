/*
 * One test of the visit result detail for a client whose latest alert already has a seeded visit.
 * It opens that alert's contracts, then the result detail, and checks each field, including the
 * officer line and the single photo. The top bar's right button opens the change form, which is
 * filled in advance. Only the result and the remark are edited there. After the submit the detail
 * screen shows again with the new values, while the institution and the photo stay as they were.
 */
package com.selvovik.co.module.ac.task;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.selvovik.co.module.ac.task.PortfolioClientListActivityTest.list;
import static com.selvovik.co.module.ac.task.PortfolioClientListActivityTest.openList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PortfolioVisitDetailActivityTest extends StandInTest {

    /**
     * Lim Dara's latest alert (3103) has the seeded visit 3301: its detail shows, and a changed
     * result shows there on coming back.
     */
    @Test
    public void aVisitsDetailOpensAndItsResultIsChanged() {
        AppDriver app = openList();
        app.tap("Lim Dara (ld102)");
        // This alert already has a result, so its contract list offers btn_result_detail rather
        // than the add button.
        app.tap("btn_result_detail");

        app.current(PortfolioVisitDetailActivity.class);
        assertEquals("Visit result", app.text("tv_topbar_title"));
        assertEquals("Lim Dara", app.text("tv_visit_detail_client"));
        assertEquals("Enquired by: AMK Microfinance", app.text("tv_visit_detail_hit_by"));
        assertEquals("AMK Microfinance", app.text("tv_visit_detail_institution"));
        assertEquals("Stays with us", app.text("tv_visit_detail_result"));
        assertEquals("Guarantor for another borrower", app.text("tv_visit_detail_category"));
        assertEquals("2024-03-28", app.text("tv_visit_detail_date"));
        assertEquals("Guarantor for her sister's loan at AMK", app.text("tv_visit_detail_reason"));
        // The officer line joins the officer's name and the time the result was recorded.
        assertEquals("By Sokha Chan, 2024-03-28 16:05:00", app.text("tv_visit_detail_officer"));
        assertEquals(1, list(app, "rv_visit_detail_photos").getAdapter().getItemCount());

        // The change form is the same screen that adds results, now titled for a change and filled
        // with the saved values.
        app.tap("tv_topbar_right");
        app.current(PortfolioChangeVisitResultActivity.class);
        assertEquals("Change visit result", app.text("tv_topbar_title"));
        assertEquals("Guarantor for her sister's loan at AMK", app.text("et_visit_result_reason"));
        assertEquals("2024-03-28", app.text("tv_visit_result_date"));
        app.tap("dse_visit_result_state");
        app.tap("Took the other loan");
        app.type("et_visit_result_remark", "She took a loan at AMK after all");
        // Submitting returns to the detail screen rather than to the contract list, as the add
        // flow does.
        app.tap("btn_visit_result_submit");

        app.current(PortfolioVisitDetailActivity.class);
        assertEquals("Visit result saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Took the other loan", app.text("tv_visit_detail_result"));
        // The institution and the photo count are checked again to show that fields left alone
        // survive the change.
        assertEquals("AMK Microfinance", app.text("tv_visit_detail_institution"));
        assertEquals("She took a loan at AMK after all", app.text("tv_visit_detail_remark"));
        assertEquals(1, list(app, "rv_visit_detail_photos").getAdapter().getItemCount());
    }
}
