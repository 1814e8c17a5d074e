/*
 * Drives member 101's business-income screens through the app, from login to the list opened for
 * credit request 5001. The first test checks the seeded total, opens one business, edits one of
 * its places and sees the new profit reach the list total. The second test adds a business and
 * checks that a name already used in the industry is refused. Each test restarts the server first,
 * and the list shows totals read back after each save.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Real graphics, so that views take their real sizes and a list builds only the rows it has room for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncomeBusinessListActivityTest extends StandInTest {

    /**
     * Restarting the server before each test resets its data, so the profit saved by one test
     * cannot move the 400.00 total the other test starts from.
     */
    @Before
    public void freshStandIn() throws Exception {
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in through the app and opens member 101's business incomes as the credit request
     * does (IncomeBusinessListActivity.launch(this, memberId, amount, requestId)).
     */
    private static AppDriver open() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // The amount argument is empty here, and the list is launched from the main screen that
        // login leaves open.
        IncomeBusinessListActivity.launch(app.current(MainActivity.class), "101", "", "5001");
        app.settle();
        app.current(IncomeBusinessListActivity.class);
        return app;
    }

    @Test
    public void openAndEditABusiness() {
        AppDriver app = open();
        assertEquals("400.00", app.text("tv_income_bussiness_total"));
        app.find("Rice farming");

        // Tapping a place name opens its business on the detail screen, which is titled by the
        // business's industry.
        app.tap("Central market");
        app.current(IncomeBusinessSubActivity.class);
        assertEquals("Grocery", app.text("tv_topbar_title"));
        assertEquals("Phsar Thmei row 4", app.text("edit_income_bussiness_sub_industry_place"));
        assertEquals("Sales", app.text("tv_income_business_label_left"));
        // Every place of the business shows, the second too.
        assertEquals("Home shop", app.text("tv_item_income_business_place_name#2"));
        assertEquals("1,200.00", app.text("tv_income_bussiness_sub_business_income"));
        assertEquals("400.00", app.text("tv_income_bussiness_sub_business_profit"));
        // The detail fields start read-only, and the top-bar right button is what makes them
        // editable.
        assertFalse(app.find("edit_income_bussiness_sub_industry_place").isEnabled());

        app.tap("btn_topbar_right");
        app.type("edit_income_bussiness_sub_industry_place", "Phsar Thmei row 5");
        // The second place's sales (300 of the 1,200) are edited.
        app.type("edit_item_income_business_income#2", "400");
        // Raising that place's sales by 100, from 300 to 400, raises the profit by the same 100,
        // from 400.00 to 500.00.
        assertEquals("500.00", app.text("tv_income_bussiness_sub_business_profit"));
        app.tap("btn_income_bussiness_sub");
        app.current(IncomeBusinessListActivity.class);
        // Once saved, the list total follows the business's new profit: 400.00 plus 100 gives
        // 500.00.
        assertEquals("500.00", app.text("tv_income_bussiness_total"));
        app.find("Phsar Thmei row 5");
    }

    @Test
    public void aSecondBusinessOfTheSameNameIsRefused() {
        AppDriver app = open();
        app.tap("tv_item_income_business_add");
        app.type("edit_dialog_business_name", "Central market");
        app.tap("btn_dialog_business_name_confirm");
        // The refusal shows a toast and the list stays open, so the name field can be typed into
        // again and confirmed with a new name.
        assertEquals("This industry has a business of that name already, please enter another",
                ShadowToast.getTextOfLatestToast());
        app.current(IncomeBusinessListActivity.class);

        app.type("edit_dialog_business_name", "Night market");
        app.tap("btn_dialog_business_name_confirm");
        // A name not yet used opens an empty detail screen for the new business, which is saved
        // once a place is entered.
        app.current(IncomeBusinessSubActivity.class);
        assertEquals("Night market", app.text("tv_income_bussiness_sub_name"));
        app.type("edit_income_bussiness_sub_industry_place", "Riverside");
        app.tap("btn_income_bussiness_sub");
        app.current(IncomeBusinessListActivity.class);
        app.find("Night market");
    }
}
