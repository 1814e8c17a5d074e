/*
 * Checks the list of social surveys for one credit request, and the form that adds a survey.
 * Before each test the server is restarted, so each test begins with the single seeded survey. A
 * valid survey is added through the top-bar menu and then appears first in the list. It opens on a
 * detail screen that shows the chosen type, the phone code and number kept apart, and the attitude
 * trimmed. A survey without a respondent type is refused with a toast and leaves the list
 * unchanged.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClientRequestSocialSurveyListActivityTest extends StandInTest {

    private AppDriver app;

    /**
     * Each test starts from the seed's one survey of request 6001 of member 101.
     */
    @Before
    public void freshStandIn() throws Exception {
        // Restarting drops any survey an earlier test added; without it the row counts below would
        // depend on test order.
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in and opens the surveys of request 6001 as the request's detail screen does.
     */
    private void openList() {
        app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // The extras are the member id and the request id, as the request's detail screen passes
        // them.
        ClientRequestSocialSurveyListActivity.launch(app.current(MainActivity.class), "101", "6001");
        app.settle();
        app.current(ClientRequestSocialSurveyListActivity.class);
    }

    /**
     * The list's rows as laid out: name | phone | evaluation.
     */
    private List<String> rows() {
        RecyclerView list = (RecyclerView) app.find("rv_survey_item");
        // Unlike the request list helper, the height here is EXACTLY 2000, so the list always gets
        // the full space.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is read from its three known text views, not from every text in the row.
            rows.add(((TextView) row.findViewById(R.id.tv_item_survey_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_item_survey_phone)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_item_survey_evaluation)).getText());
        }
        return rows;
    }

    @Test
    public void anAddedSurveyStandsInTheListAndOpens() {
        openList();
        assertEquals("Social surveys", app.text("tv_topbar_title"));
        assertEquals(Arrays.asList("Sok Chenda | +855 012345678 | Pays his debts on time"), rows());
        // The top-bar button opens a menu, and its "Add a survey" item opens the form.
        app.tap("btn_topbar_right");
        app.tap("Add a survey");
        app.current(ClientRequestSocialSurveyActivity.class);
        app.type("edit_survey_name", "Meas Sophal");
        app.tap("down_select_survey_type");
        app.tap("Neighbor");
        app.tap("tv_survey_phone_code");
        app.tap("+66");
        app.type("edit_survey_phone_number", "812223344");
        app.type("edit_evaluation", "Runs a shop, well known here");
        // The attitude is typed with spaces around it; the detail screen later shows "Calm", so
        // the spaces are trimmed before it is kept.
        app.type("edit_client_attitube", " Calm ");
        app.tap("btn_survey_submit");

        app.current(ClientRequestSocialSurveyListActivity.class);
        // The new survey comes before the seeded one, and its phone code and number are joined by
        // a space.
        assertEquals(Arrays.asList("Meas Sophal | +66 812223344 | Runs a shop, well known here",
                "Sok Chenda | +855 012345678 | Pays his debts on time"), rows());
        app.tap("Meas Sophal");
        app.current(ClientRequestSocialSurveyDetailActivity.class);
        assertEquals("Neighbor", app.text("tv_survey_type"));
        assertEquals("+66", app.text("tv_survey_phone_code"));
        assertEquals("812223344", app.text("tv_survey_phone_number"));
        assertEquals("Runs a shop, well known here", app.text("tv_evaluation"));
        assertEquals("Calm", app.text("tv_client_attitube"));
    }

    @Test
    public void aSurveyWithoutARespondentTypeIsRefused() {
        openList();
        // Only a name and number are given; the respondent type is left unchosen.
        app.tap("btn_topbar_right");
        app.tap("Add a survey");
        app.type("edit_survey_name", "Meas Sophal");
        app.type("edit_survey_phone_number", "812223344");
        app.tap("btn_survey_submit");
        // The form stays open after the toast, so nothing was sent.
        assertEquals("You've not completed the edit.\nPlease check your input. ", ShadowToast.getTextOfLatestToast());
        app.current(ClientRequestSocialSurveyActivity.class);

        // Back on the list, the count is still one, which shows the refused survey was not kept.
        app.back();
        assertEquals(1, rows().size());
    }
}
