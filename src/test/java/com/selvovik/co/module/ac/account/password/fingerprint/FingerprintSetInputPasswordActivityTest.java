/*
 * Tests turning on the fingerprint password from Settings. After login the test types the login
 * password again, reaches the entering screen and drives Robolectric's fingerprint shadow to fail
 * and then succeed. The password kept by PreferenceUtil stays empty until a finger is recognised.
 * A wrong login password is refused on the first screen, and with no finger enrolled a dialog
 * offers the device settings.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;


import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.account.SettingActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


@RunWith(RobolectricTestRunner.class)
public class FingerprintSetInputPasswordActivityTest extends StandInTest {

    /**
     * The device: a fingerprint reader with one finger enrolled.
     */
    private ShadowFingerprintManager reader;

    @Before
    public void enrolOneFinger() {
        reader = AppDriver.enrolOneFinger();
    }

    /**
     * Logs co001 in, opens Settings straight from the screen shown after login and follows the
     * password entry to the fingerprint choice; settle lets the launched Settings screen come up
     * before its views are tapped.
     */
    public static AppDriver openFingerprintPassword() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        SettingActivity.launch(app.current());
        app.settle();
        app.tap("tv_setting_password");
        app.tap("Fingerprint password");
        app.current(FingerprintSetInputPasswordActivity.class);
        return app;
    }

    @Test
    public void aRecognisedFingerSetsTheFingerprintPassword() {
        AppDriver app = openFingerprintPassword();
        app.type("edit_fingerprint_set1_pass", "pass1234");
        app.tap("btn_fingerprint_set1_comfirm");
        app.current(FingerprintSetEnteringActivity.class);
        assertEquals("Sokha Chan", app.text("tv_fingerprint_set2_phone"));

        reader.authenticationFails();
        app.settle();
        assertEquals("Fingerprint not recognised, please try again", app.text("tv_fingerprint_set2_error_tip"));
        // A failed match only shows the error tip; nothing is stored yet.
        assertTrue(PreferenceUtil.getInstance().getFingerprintPassword().isEmpty());

        reader.authenticationSucceeds();
        app.settle();
        assertEquals("Fingerprint password set", app.text("tv_dialog_submit_success_title"));
        app.tap("btn_dialog_submit_success_complete");

        app.current(SettingActivity.class);
        assertFalse(PreferenceUtil.getInstance().getFingerprintPassword().isEmpty());
    }

    @Test
    public void aWrongLoginPasswordIsRefused() {
        AppDriver app = openFingerprintPassword();

        app.type("edit_fingerprint_set1_pass", "pass9999");
        app.tap("btn_fingerprint_set1_comfirm");

        assertEquals("The login password is incorrect", ShadowToast.getTextOfLatestToast());
        app.current(FingerprintSetInputPasswordActivity.class);
        assertEquals("", app.text("edit_fingerprint_set1_pass"));
    }

    @Test
    public void withNoFingerEnrolledTheSettingsAreOffered() {
        // Runs before the screens are opened, so the device reports no enrolled finger when the
        // login password is confirmed.
        reader.setDefaultFingerprints(0);
        AppDriver app = openFingerprintPassword();
        app.type("edit_fingerprint_set1_pass", "pass1234");
        app.tap("btn_fingerprint_set1_comfirm");

        assertEquals("No fingerprint is enrolled on this device. Enroll one in the settings?", app.text("tv_dialog_prompt_message"));
        // Cancelling the prompt returns to Settings rather than to the password screen.
        app.tap("btn_dialog_prompt_cancel");
        app.current(SettingActivity.class);
    }
}
