/*
 * Drives the email editor reached from the account info screen. One test saves a new address and
 * checks it after the info screen is reopened. The other types an address with no at sign and
 * expects a toast while the editor stays open. Both log in through the account info test's helper.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EditAccountInfoOtherActivityTest extends StandInTest {

    @Test
    public void theNewEmailShowsAfterReopening() {
        AppDriver app = CoAccountInfoActivityTest.login();
        app.tap("ll_user_info_email");
        app.current(EditAccountInfoOtherActivity.class);
        assertEquals("Email", app.text("tv_topbar_title"));
        assertEquals("sokha.chan@bank.example", app.text("edit_account_other"));

        // The address is typed with a space on each side, and the check after reopening expects it
        // without them, so the saved value is trimmed.
        app.type("edit_account_other", " sokha@bank.example ");
        app.tap("btn_account_other_sub");

        app.current(CoAccountInfoActivity.class);
        CoAccountInfoActivityTest.reopen(app);
        assertEquals("sokha@bank.example", app.text("tv_user_info_email"));
    }

    @Test
    public void anAddressWithoutAtIsRefused() {
        AppDriver app = CoAccountInfoActivityTest.login();
        app.tap("ll_user_info_email");

        app.type("edit_account_other", "sokha.bank.example");
        app.tap("btn_account_other_sub");

        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        app.current(EditAccountInfoOtherActivity.class);
    }
}
