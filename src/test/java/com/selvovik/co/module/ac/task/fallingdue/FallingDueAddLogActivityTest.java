/*
 * Checks that a log whose contact is "Other" on Lim Dara's scheme is refused until the person's
 * name is typed, and that nothing is stored. It opens the list through FallingDueActivityTest's
 * helpers and, after the refusal, counts the scheme's history.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FallingDueAddLogActivityTest extends StandInTest {

    /**
     * Someone other than the client or a guarantor was contacted: the log needs their name, and
     * without it nothing is sent.
     */
    @Test
    public void aLogAboutSomeoneElseNeedsTheirName() {
        AppDriver app = FallingDueActivityTest.openList();
        RecyclerView rows = FallingDueActivityTest.list(app, "rv_falling_due_checking");
        // Row 1 is Lim Dara's scheme, the second in the checking tab.
        rows.getChildAt(1).performClick();
        app.settle();
        app.current(FallingDueDetailActivity.class);
        assertEquals("Lim Dara", app.text("tv_falling_due_detail_client_name"));
        app.tap("btn_falling_due_detail_add_log");

        app.tap("select_falling_due_add_log_type");
        app.tap("Field visit");
        app.tap("select_falling_due_add_log_name");
        // Choosing Other reveals a free-text name field, which is left empty here.
        app.tap("Other");
        assertEquals(View.VISIBLE, app.find("et_falling_due_add_log_name").getVisibility());
        app.tap("select_falling_due_add_log_status");
        app.tap("Partly paid");
        app.tap("select_falling_due_add_log_result");
        app.tap("Not reached");
        app.tap("btn_falling_due_add_log_submit");
        assertEquals("Please enter the name of the person contacted", ShadowToast.getTextOfLatestToast());
        app.current(FallingDueAddLogActivity.class);

        // Nothing was kept: the history still holds only the seeded log.
        app.back();
        app.tap("tv_topbar_right");
        // One entry, the log the scheme held already; the refused log was not added.
        assertEquals(1, FallingDueActivityTest.list(app, "rv_falling_due_log_history").getAdapter().getItemCount());
    }
}
