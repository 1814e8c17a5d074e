/*
 * Checks the survey list of asset 6201: adding, editing and deleting surveys, and refusing
 * incomplete ones, with the list compared as rows of text. The server is restarted before each
 * test, so every test starts from the single seeded survey. openList logs in and reaches the list
 * through the asset's detail, and rows lays the list out at a fixed size so that its row views
 * exist to be read.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAssetsDetailActivity;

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
public class AssetSurveyListActivityTest extends StandInTest {

    /**
     * The seeded survey's row as rows() renders it: respondent, type and evaluation joined by " |
     * ".
     */
    private static final String SEEDED = "Sok Chenda | Neighbor | The field is his and well kept";

    /**
     * Set by openList, which every test calls first.
     */
    private AppDriver app;

    /**
     * Each test starts from the seed's one survey of asset 6201 of member 101.
     */
    @Before
    public void freshStandIn() throws Exception {
        // The restart drops any surveys an earlier test added, changed or deleted.
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in and opens the surveys of asset 6201 as an asset's screen does.
     */
    private void openList() {
        app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // The asset screen is launched from MainActivity and settled before its survey entry is
        // tapped.
        ClientRequestAssetsDetailActivity.launch(app.current(MainActivity.class), "6001", "6201", "101");
        app.settle();
        app.tap("ll_assets_file_detail_survey");
        app.current(AssetSurveyListActivity.class);
    }

    /**
     * The list's rows as laid out: name | type | evaluation.
     */
    private List<String> rows() {
        RecyclerView list = (RecyclerView) app.find("rv_survey_item");
        // A RecyclerView creates its row views only after measure and layout; 480 by 2000 pixels
        // is tall enough for the few rows these tests make, and rows come back in display order.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The middle column is read from tv_item_survey_phone, which these rows fill with the
            // survey type.
            rows.add(((TextView) row.findViewById(R.id.tv_item_survey_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_item_survey_phone)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_item_survey_evaluation)).getText());
        }
        return rows;
    }

    private void addSurvey() {
        // The top-bar button opens a menu; Add a survey is one entry, and the last test uses the
        // other, Add.
        app.tap("btn_topbar_right");
        app.tap("Add a survey");
        app.current(AssetSurveyAddActivity.class);
        app.type("edit_survey_name", "Meas Sophal");
        app.tap("down_select_survey_type");
        app.tap("Village chief");
        app.type("edit_evaluate", "Farms it himself");
        app.type("edit_comment", "Met at the market");
        app.tap("btn_survey_submit");
        app.current(AssetSurveyListActivity.class);
    }

    @Test
    public void anAddedSurveyStandsInTheList() {
        openList();
        assertEquals("Asset surveys", app.text("tv_topbar_title"));
        assertEquals(Arrays.asList(SEEDED), rows());
        addSurvey();
        // The new survey is listed first, above the seeded one.
        assertEquals(Arrays.asList("Meas Sophal | Village chief | Farms it himself", SEEDED), rows());
    }

    @Test
    public void anEditedSurveyShowsItsChange() {
        openList();
        // Tapping a row opens the add screen filled with that survey, including its comment, which
        // the list itself does not show.
        app.tap("Sok Chenda");
        app.current(AssetSurveyAddActivity.class);
        assertEquals("Sok Chenda", app.text("edit_survey_name"));
        assertEquals("Lives next door", app.text("edit_comment"));
        app.tap("down_select_survey_type");
        app.tap("Relative");
        app.type("edit_evaluate", "Owns it, no debts on it");
        app.tap("btn_survey_submit");
        app.current(AssetSurveyListActivity.class);
        assertEquals(Arrays.asList("Sok Chenda | Relative | Owns it, no debts on it"), rows());
    }

    @Test
    public void aDeletedSurveyLeavesTheList() {
        openList();
        addSurvey();
        app.tap("Meas Sophal");
        // The delete button appears on a survey opened from the list.
        app.tap("btn_survey_delete");
        app.current(AssetSurveyListActivity.class);
        assertEquals(Arrays.asList(SEEDED), rows());
    }

    @Test
    public void anEmptySurveyIsRefused() {
        openList();
        app.tap("btn_topbar_right");
        app.tap("Add a survey");
        app.tap("btn_survey_submit");
        // With every field empty the generic check message shows; with only a comment given, the
        // missing respondent is named instead.
        assertEquals(app.current().getString(R.string.check_your_input), ShadowToast.getTextOfLatestToast());
        app.current(AssetSurveyAddActivity.class);

        app.type("edit_comment", "Nobody home");
        app.tap("btn_survey_submit");
        assertEquals("Please enter the respondent", ShadowToast.getTextOfLatestToast());
        // Going back discards the unsaved survey, so the list holds only the seeded row.
        app.back();
        assertEquals(Arrays.asList(SEEDED), rows());

        // The menu's second entry opens the add screen too.
        app.tap("btn_topbar_right");
        app.tap("Add");
        app.current(AssetSurveyAddActivity.class);
    }
}
