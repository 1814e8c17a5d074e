/*
 * Tests of adding a visit result to a portfolio client's alert, and of refusing one that has no
 * reason. fillChoices drives the institution and result drop-downs, the category dialog with two
 * picks and OK, and the date dialog. waitForUploads polls the photo grid's adapter until each
 * photo reports an upload success, or gives up after five seconds. The first test goes from the
 * client list through the add form, with one photo, to the submit. It then checks the contract
 * list, the result detail and the client's state. The second test launches the add screen directly
 * with an alert's ids and then relaunches the contract list to see that nothing was recorded.
 */
package com.selvovik.co.module.ac.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.selvovik.co.module.ac.task.PortfolioClientListActivityTest.list;
import static com.selvovik.co.module.ac.task.PortfolioClientListActivityTest.openList;
import static com.selvovik.co.module.ac.task.PortfolioClientListActivityTest.rowText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PortfolioChangeVisitResultActivityTest extends StandInTest {

    /**
     * Chooses the institution, the result, two categories and the day, as the officer does.
     */
    static void fillChoices(AppDriver app, String institution, String result, String date) {
        // Each drop-down is opened, then its option is tapped by its label, so the labels must
        // match the seeded choices exactly.
        app.tap("dse_visit_result_institution");
        app.tap(institution);
        app.tap("dse_visit_result_state");
        app.tap(result);
        app.tap("dmse_visit_result_category");
        app.tap("Borrowing from another lender");
        app.tap("Refinancing the loan");
        // The category dialog applies its picks only on OK; without this tap the two categories
        // would not be chosen.
        app.tap("tv_select_dialog_ok");
        app.tap("tv_visit_result_date");
        app.type("et_date_select_value", date);
        app.tap("tv_date_select_ok");
    }

    /**
     * The photo grid uploads a photo once it shows it: waits until every photo has its path.
     */
    private static void waitForUploads(AppDriver app) throws InterruptedException {
        // The deadline is 5000 ms; the loop settles the driver, re-reads the grid and sleeps 10 ms
        // between passes.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            app.settle();
            RecyclerView grid = (RecyclerView) app.find("rv_visit_result_photos");
            List<ImageListBean> photos = ((PhotosRvSubShowMultipleAdapter) grid.getAdapter()).getDataList();
            // allMatch is true on an empty list, so the isEmpty check stops the wait from ending
            // before the photo has even been added.
            if (!photos.isEmpty() && photos.stream().allMatch(ImageListBean::getIsUploadSuccess)) {
                return;
            }
            Thread.sleep(10);
        }
        // Reaching the deadline fails the test instead of submitting a form whose photo has no
        // path.
        throw new AssertionError("the photos did not upload");
    }

    @Test
    public void aVisitResultWithAPhotoIsAddedAndMarksTheClientVisited() throws Exception {
        AppDriver app = openList();
        // Tapping the client's row by its name and code opens the contracts of its latest alert,
        // which offer btn_add_result.
        app.tap("Chea Sovann (cs101)");
        app.tap("btn_add_result");

        app.current(PortfolioChangeVisitResultActivity.class);
        assertEquals("Add visit result", app.text("tv_topbar_title"));
        assertEquals("Enquired by: ACLEDA Bank, PRASAC Microfinance", app.text("tv_visit_result_hit_by"));
        fillChoices(app, "PRASAC Microfinance", "Took the other loan", "2024-04-15");
        assertEquals("PRASAC Microfinance", app.text("tv_down_select_value"));
        assertEquals("2024-04-15", app.text("tv_visit_result_date"));
        app.type("et_visit_result_reason", "Needed a larger loan for the shop");
        app.type("et_visit_result_remark", "Will repay ours early");
        app.tap("iv_photos_item_add");
        // Picking the camera adds one photo; the detail below expects exactly one.
        app.tap("tv_choose_picture_camera");
        waitForUploads(app);
        app.tap("btn_visit_result_submit");

        PortfolioClientContractListActivity contracts = app.current(PortfolioClientContractListActivity.class);
        assertEquals("Visit result saved", ShadowToast.getTextOfLatestToast());
        // Once a result is saved, the add button gives way to the result-detail button.
        assertEquals(View.GONE, contracts.findViewById(R.id.btn_add_result).getVisibility());
        assertEquals(View.VISIBLE, contracts.findViewById(R.id.btn_result_detail).getVisibility());

        app.tap("btn_result_detail");
        app.current(PortfolioVisitDetailActivity.class);
        assertEquals("PRASAC Microfinance", app.text("tv_visit_detail_institution"));
        assertEquals("Took the other loan", app.text("tv_visit_detail_result"));
        assertEquals("Borrowing from another lender, Refinancing the loan", app.text("tv_visit_detail_category"));
        assertEquals("Needed a larger loan for the shop", app.text("tv_visit_detail_reason"));
        assertEquals(1, list(app, "rv_visit_detail_photos").getAdapter().getItemCount());

        // The two backs go from the detail to the contracts and then to the client list, where the
        // row's state must now read visited.
        app.back();
        app.back();
        RecyclerView clients = list(app, "rv_client_list");
        assertEquals("Visited", rowText(clients, 0, R.id.tv_item_portfolio_client_state));
    }

    /**
     * Started as the contracts of alert 3101 start it; without the client's reason the result is
     * refused and nothing is posted.
     */
    @Test
    public void aResultWithoutTheClientsReasonIsRefused() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // Starts the add screen without the list, passing the alert's ids and the enquiring
        // institution and query as they are given.
        PortfolioChangeVisitResultActivity.LaunchAdd(app.current(MainActivity.class), "A20240304", "3101",
                "ACLEDA Bank", "New loan application");
        app.settle();
        fillChoices(app, "ACLEDA Bank", "Stays with us", "2024-03-06");
        // A reason made only of spaces counts as missing, so the submit must be refused.
        app.type("et_visit_result_reason", "   ");
        app.tap("btn_visit_result_submit");

        // The screen stays on the add form after the refusal.
        app.current(PortfolioChangeVisitResultActivity.class);
        assertEquals("Please enter the client's reason", ShadowToast.getTextOfLatestToast());
        app.back();
        // Relaunching the contracts of the same alert still shows the add button, which shows that
        // no result was saved.
        PortfolioClientContractListActivity.launch(app.current(MainActivity.class), "A20240304", "3101");
        app.settle();
        assertEquals(View.VISIBLE, app.current(PortfolioClientContractListActivity.class)
                .findViewById(R.id.btn_add_result).getVisibility());
    }
}
