/*
 * Checks changing the phone number, which needs a code sent by SMS. askForCode walks from account
 * info through the country picker and the number field to the code screen. It then reads the code
 * the bank server recorded for that number so the test can type it. A correct code saves the
 * number, while a wrong one is refused and leaves the old number in place.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bankstub.AccountInfoRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class EditAccountInfoPhoneActivityTest extends StandInTest {

    /**
     * From the account info: the phone editor, a country and a number, and the code sent.
     */
    private static String askForCode(AppDriver app, String countryCode, String phone) {
        app.tap("ll_user_info_phone");
        app.current(EditAccountInfoPhoneActivity.class);
        app.tap("tv_edit_account_phone_code");
        app.tap("+" + countryCode);
        assertEquals("+" + countryCode, app.text("tv_edit_account_phone_code"));
        app.type("edit_edit_account_phone", phone);
        app.tap("btn_edit_account_sub");
        assertEquals("The code sent by SMS to +" + countryCode + " " + phone, app.text("tv_ver_code_phone"));
        // Read from the inherited server rather than the screen; null would mean no code was
        // recorded for that country and number.
        String code = AccountInfoRoutes.sentCode(server, countryCode, phone);
        assertNotNull(code);
        return code;
    }

    @Test
    public void theNewNumberIsTakenWithTheCodeSentToIt() {
        AppDriver app = CoAccountInfoActivityTest.login();
        String code = askForCode(app, "66", "812345678");

        app.type("edit_ver_code", code);

        app.current(CoAccountInfoActivity.class);
        CoAccountInfoActivityTest.reopen(app);
        assertEquals("812345678", app.text("tv_user_info_phone"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheCodeAskedAgain() {
        AppDriver app = CoAccountInfoActivityTest.login();
        // Kept before any change so the end of the test can check that the number is unchanged.
        String phone = app.text("tv_user_info_phone");
        String code = askForCode(app, "855", "977001122");

        // Picks a code sure to differ from the sent one: if the sent code is 0000 it types 1111,
        // otherwise it types 0000.
        app.type("edit_ver_code", code.equals("0000") ? "1111" : "0000");

        assertEquals("The verification code is incorrect", ShadowToast.getTextOfLatestToast());
        app.current(EditAccountInfoPhoneActivity.class);
        assertEquals("", app.text("edit_ver_code"));
        app.back();
        app.tap("btn_topbar_left");
        CoAccountInfoActivityTest.reopen(app);
        assertEquals(phone, app.text("tv_user_info_phone"));
    }
}
