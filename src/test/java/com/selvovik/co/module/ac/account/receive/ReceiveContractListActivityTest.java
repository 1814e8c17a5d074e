/*
 * Tests the contracts waiting to be received, reached from the Account tab. Receiving one with the
 * trading password moves it from the pending list to the history and raises the balance on the
 * main screen. An empty or wrong password is refused and the contract stays pending.
 * assertNotShown inverts AppDriver.find, which fails with an AssertionError when nothing matches.
 */
package com.selvovik.co.module.ac.account.receive;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ReceiveContractListActivityTest extends StandInTest {

    private static AppDriver openReceive() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.tap("tv_main_tab_account");
        app.tap("tv_account_receive");
        app.current(ReceiveContractListActivity.class);
        return app;
    }

    @Test
    public void receivingAContractMovesItToTheHistoryAndRaisesTheBalance() {
        AppDriver app = openReceive();
        app.find("Piseth Chea");
        app.find("120.00 USD");

        // Tapping a pending row opens the receive dialog naming the amount, the payer and the
        // contract.
        app.tap("Chenda Ouk");
        app.find("Receive 120.00 USD from Chenda Ouk for contract LC-2024-0012");
        app.type("edit_dialog_receive_password", "123456");
        app.tap("btn_dialog_receive_confirm");

        assertEquals("Received", ShadowToast.getTextOfLatestToast());
        assertNull(app.dialog());
        app.find("Piseth Chea");
        assertNotShown(app, "LC-2024-0012");

        app.tap("tv_receive_tab_history");
        app.find("LC-2024-0012");
        app.find("+120.00 USD");

        app.back();
        app.current(MainActivity.class);
        // The balance rises by the 120.00 received, so the seeded balance is 1,250.00.
        app.find("1,370.00");
    }

    @Test
    public void anEmptyOrWrongTradingPasswordIsRefusedAndTheContractStays() {
        AppDriver app = openReceive();
        app.tap("Piseth Chea");
        // Confirming with the password field untouched gives the empty-password toast.
        app.tap("btn_dialog_receive_confirm");
        assertEquals("Please enter your trading password", ShadowToast.getTextOfLatestToast());

        app.type("edit_dialog_receive_password", "000000");
        app.tap("btn_dialog_receive_confirm");
        assertEquals("The trading password is incorrect", ShadowToast.getTextOfLatestToast());
        app.find("LC-2024-0015");

        app.tap("tv_receive_tab_history");
        // The refused contract never reaches the history.
        assertNotShown(app, "LC-2024-0015");
    }

    /**
     * Passes only when find throws; if the text is found, it fails and names the text.
     */
    private static void assertNotShown(AppDriver app, String text) {
        try {
            app.find(text);
        } catch (AssertionError expected) {
            return;
        }
        throw new AssertionError(text + " is still shown");
    }
}
