/*
 * Robolectric tests of the asset evaluation screen. open() reaches it from an asset's detail by
 * tapping the survey valuation row, and rows() reads the evaluation history back as one string per
 * row. freshStandIn restarts the server before each test, so a saved evaluation does not carry
 * into the next test. Within one test the same AppDriver is reused, so a second open() skips the
 * login and stacks another detail screen on top of the current one.
 */
package com.selvovik.co.module.ac.client.assetsevaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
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
public class AssetsEvaluateActivityTest extends StandInTest {

    private static final String SEEDED = "Valuation 12000 | 2024-05-03 10:00 by Sokha Chan | First visit";

    /**
     * Null at the start of every test, because JUnit makes a new instance for each test method.
     * The first open() sets it.
     */
    private AppDriver app;

    /**
     * Each test starts from the seed's one evaluation of asset 6201 (request 6001 of member 101).
     */
    @Before
    public void freshStandIn() throws Exception {
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in once and opens the evaluation of asset 6201 for request 6001.
     */
    private void open() {
        if (app == null) {
            app = new AppDriver().start();
            app.type("edit_login_code", "co001");
            app.type("edit_login_password", "pass1234");
            app.tap("btn_login");
        }
        // The arguments are the request, asset and member ids, in that order, matching the seed
        // named above.
        ClientRequestAssetsDetailActivity.launch(app.current(), "6001", "6201", "101");
        app.settle();
        app.tap("ll_assets_survey_valuation");
        app.current(AssetsEvaluateActivity.class);
    }

    /**
     * The history's rows as laid out: valuation | when and by whom | remark.
     */
    private List<String> rows() {
        RecyclerView list = (RecyclerView) app.find("lv_assets_evaluate");
        // Without a layout pass the RecyclerView has no child views to read, so it is measured and
        // laid out by hand. Only rows that fit in 2000 pixels are read, which is enough for one or
        // two evaluations.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_item_evaluate_valuation)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_item_evaluate_time)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_item_evaluate_remark)).getText());
        }
        return rows;
    }

    @Test
    public void anEvaluationStandsInTheHistoryAndTheAsset() {
        open();
        assertEquals("Asset evaluation", app.text("tv_topbar_title"));
        assertEquals("Land", app.text("tv_assets_evaluate_type"));
        assertEquals("Rice field in Takeo", app.text("tv_assets_evaluate_assets_name"));
        assertEquals("12000", app.text("edit_assets_evaluate_valuation"));
        assertEquals(Arrays.asList(SEEDED), rows());

        // A valuation of 12500 with a maximum of 9000 passes, since the maximum stays under the
        // valuation.
        app.type("edit_assets_evaluate_valuation", "12500");
        app.type("edit_assets_evaluate_max_allow_pawn", "9000");
        app.type("edit_assets_evaluate_remark", "Second visit");
        app.tap("btn_assets_evaluate_submit");
        assertEquals("Evaluation saved", ShadowToast.getTextOfLatestToast());
        List<String> rows = rows();
        assertEquals(2, rows.size());
        // The new row comes first and the seeded one second. Its time is the moment of saving, so
        // only its two ends are checked.
        assertEquals(true, rows.get(0).startsWith("Valuation 12500 | "));
        assertEquals(true, rows.get(0).endsWith(" by Sokha Chan | Second visit"));
        assertEquals(SEEDED, rows.get(1));

        // Leaving and opening again reloads the screen, which shows the new valuation and maximum
        // were stored and not only displayed.
        app.back();
        open();
        assertEquals("12500", app.text("edit_assets_evaluate_valuation"));
        assertEquals("9000", app.text("edit_assets_evaluate_max_allow_pawn"));
    }

    @Test
    public void aMissingOrTooLowValuationIsRefused() {
        open();
        app.type("edit_assets_evaluate_valuation", "");
        app.tap("btn_assets_evaluate_submit");
        assertEquals("Please enter the valuation", app.text("edit_assets_evaluate_evaluation_price_msg"));

        // With 5000 the form refuses the pair on the rule that the secured maximum can't exceed
        // the valuation. The history stays at the seeded row alone.
        app.type("edit_assets_evaluate_valuation", "5000");
        app.tap("btn_assets_evaluate_submit");
        assertEquals("The most it may secure can't be more than the valuation",
                app.text("edit_assets_evaluate_evaluation_price_msg"));
        assertEquals(Arrays.asList(SEEDED), rows());
    }
}
