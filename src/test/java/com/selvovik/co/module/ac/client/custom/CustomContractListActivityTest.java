/*
 * Checks editing a contract's custom fields from member 101's contract list. The contract is
 * opened by its number. A value with a letter in it is refused, and a digit-only value is
 * accepted. The saved value and the updater's name show when the contract is reopened.
 */
package com.selvovik.co.module.ac.client.custom;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.client.activate.ActivateActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CustomContractListActivityTest extends StandInTest {

    private static AppDriver openContract() {
        AppDriver app = ActivateActivityTest.login();
        // The contract list is launched directly from the screen in front after the login.
        CustomContractListActivity.launch(app.current(), "101");
        app.settle();
        // The contract row is found and tapped by its number, which is also the edit screen's
        // title.
        app.tap("LN-2023-6002");
        app.current(CustomContractEditActivity.class);
        return app;
    }

    @Test
    public void aContractsFieldsAreEditedAndKept() {
        AppDriver app = openContract();
        assertEquals("LN-2023-6002", app.text("tv_topbar_title"));
        assertEquals("1006002", app.text("et_custom_info_value"));
        assertEquals("2023-09-15", app.text("tv_custom_info_value"));

        // One digit is replaced by a letter, and the toast shows the field rejects it.
        app.type("et_custom_info_value", "10060x2");
        app.tap("btn_submit");
        assertEquals("Check you input!", ShadowToast.getTextOfLatestToast());

        app.type("et_custom_info_value", "2006002");
        app.tap("btn_submit");
        // The accepted submit shows "success" and returns to the contract list.
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        app.current(CustomContractListActivity.class);
        // Reopening the same contract reads it again, so the new value and the updater's name come
        // from the saved record.
        app.tap("LN-2023-6002");
        assertEquals("2006002", app.text("et_custom_info_value"));
        assertEquals("Sokha Chan", app.text("tv_update_name"));
    }
}
