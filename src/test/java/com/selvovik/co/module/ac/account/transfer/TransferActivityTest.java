/*
 * Tests transfers to a teller from the Account tab. A transfer lowers the balance, resets the
 * amount field and its hint, and shows in the history with its remark. The screen checks the
 * teller, then the amount, then the balance for the chosen currency. After those pass, the bank
 * refuses a wrong trading password, and the empty history proves that none of the attempts went
 * through.
 */
package com.selvovik.co.module.ac.account.transfer;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest extends StandInTest {

    private static AppDriver openTransfer() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.tap("tv_main_tab_account");
        app.tap("tv_account_transfer");
        app.current(TransferActivity.class);
        return app;
    }

    @Test
    public void aTransferToATellerLowersTheBalanceAndIsInTheHistory() {
        AppDriver app = openTransfer();
        assertEquals("USD", app.text("tv_transfer_currency"));

        app.tap("tv_transfer_teller");
        app.tap("Srey Neang (tl001)");
        app.type("edit_transfer_amount", "200");
        app.type("edit_transfer_remark", "Morning collection");
        app.type("edit_transfer_trading_password", "123456");
        app.tap("btn_transfer_submit");

        assertEquals("Transferred 200.00 USD to Srey Neang", ShadowToast.getTextOfLatestToast());
        assertEquals("", app.text("edit_transfer_amount"));
        // The hint follows the balance left, 1,050.00, which the main screen also shows once the
        // 200.00 is sent.
        assertEquals("Up to 1,050.00 USD", ((android.widget.EditText) app.find("edit_transfer_amount")).getHint().toString());

        app.tap("tv_transfer_tab_history");
        app.find("-200.00 USD");
        app.find("Morning collection");

        app.back();
        app.current(MainActivity.class);
        app.find("1,050.00");
    }

    @Test
    public void anEmptyOrOverBalanceAmountIsRefusedOnTheScreen() {
        AppDriver app = openTransfer();
        app.type("edit_transfer_amount", "10");
        app.tap("btn_transfer_submit");
        // Submitting without a teller is refused first, even with an amount typed.
        assertEquals("Please choose a teller", ShadowToast.getTextOfLatestToast());

        app.tap("tv_transfer_teller");
        app.tap("Bopha Lim (tl002)");
        // Typing an empty string clears the amount left from the first try.
        app.type("edit_transfer_amount", "");
        app.type("edit_transfer_trading_password", "123456");
        app.tap("btn_transfer_submit");
        assertEquals("Please enter the amount", ShadowToast.getTextOfLatestToast());

        app.tap("tv_transfer_currency");
        app.tap("KHR  800,000.00");
        // One cent over the 800,000.00 KHR balance shown in the currency list, so the balance
        // check uses the chosen currency.
        app.type("edit_transfer_amount", "800000.01");
        app.tap("btn_transfer_submit");
        assertEquals("The amount is more than your KHR balance", ShadowToast.getTextOfLatestToast());

        // An amount within the balance passes the screen checks, leaving the wrong trading
        // password for the bank to refuse.
        app.type("edit_transfer_amount", "1000");
        app.type("edit_transfer_trading_password", "654321");
        app.tap("btn_transfer_submit");
        assertEquals("The trading password is incorrect", ShadowToast.getTextOfLatestToast());

        app.tap("tv_transfer_tab_history");
        app.find("tv_transfer_history_empty");
    }
}
