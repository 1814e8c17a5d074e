/*
 * Drives member 101's salary-income screens through the app, from login to the list opened for
 * credit request 5001. One test adds a salary, edits it and checks how the list total follows each
 * change. The other test checks that an entry without a salary is refused. Each test restarts the
 * server so that both start from the same seeded total.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IncomeSalaryListActivityTest extends StandInTest {

    /**
     * Without this restart, the salary saved by the first test would already be in the 450.00
     * total the second test opens on.
     */
    @Before
    public void freshStandIn() throws Exception {
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in through the app and opens member 101's salary incomes as the credit request
     * does (IncomeSalaryListActivity.launch(this, memberId, amount, requestId)).
     */
    static AppDriver open() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // The amount argument is empty, and the list is launched from the main screen that login
        // leaves open.
        IncomeSalaryListActivity.launch(app.current(MainActivity.class), "101", "", "5001");
        app.settle();
        app.current(IncomeSalaryListActivity.class);
        return app;
    }

    @Test
    public void addEditAndOpenASalaryIncome() {
        AppDriver app = open();
        assertEquals("Salary income", app.text("tv_topbar_title"));
        assertEquals("450.00", app.text("tv_income_salary_total"));
        app.find("Angkor Garments");

        app.tap("+ Add");
        app.current(IncomeSalarySubActivity.class);
        app.type("edit_income_salary_company_name", "Mekong Bank");
        app.type("edit_income_salary_company_position", "Teller");
        app.type("edit_income_salary_company_salary", "600");
        app.tap("btn_income_salary_sub");
        app.current(IncomeSalaryListActivity.class);
        // The new salary is added to the seeded one: 450 + 600 gives 1,050.00.
        assertEquals("1,050.00", app.text("tv_income_salary_total"));

        app.tap("Mekong Bank");
        // Tapping an existing entry opens the edit screen, not the add screen, with the saved
        // position and salary filled in.
        app.current(IncomeSalaryEditActivity.class);
        assertEquals("Teller", app.text("edit_income_salary_company_position"));
        assertEquals("600", app.text("edit_income_salary_company_salary"));
        app.type("edit_income_salary_company_salary", "700");
        app.tap("btn_income_salary_sub");
        app.current(IncomeSalaryListActivity.class);
        // Replacing 600 with 700 adds 100 to the total, so 1,050.00 becomes 1,150.00, and the row
        // now shows 700.00.
        assertEquals("1,150.00", app.text("tv_income_salary_total"));
        app.find("700.00");
    }

    @Test
    public void aSalaryOfNothingIsRefused() {
        AppDriver app = open();
        app.tap("+ Add");
        app.type("edit_income_salary_company_name", "Mekong Bank");
        // Only the company is typed, so the salary is empty when the entry is submitted.
        app.tap("btn_income_salary_sub");
        // After the refusal the add screen stays open, so nothing was saved.
        app.current(IncomeSalarySubActivity.class);
        assertEquals("Please enter the company and a salary above 0", ShadowToast.getTextOfLatestToast());
    }
}
