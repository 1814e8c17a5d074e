/*
 * Tests changing the login password from Settings. Each test restarts the bank server from its
 * seed, since a successful change alters co001's password. login is reused afterwards to check
 * which password the server accepts, judged by the screen the app lands on. A mismatched
 * confirmation is refused on the screen, and a wrong old password is refused by the server.
 */
package com.selvovik.co.module.ac.account.password.loginpassword;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bankstub.BankServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResetLoginPasswordActivityTest extends StandInTest {

    /**
     * Each test starts from the seeded records, since one of them changes co001's password.
     */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        server = BankServer.start();
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
    }

    /**
     * Does not check the outcome: a refused login leaves the app on LoginActivity and an accepted
     * one on MainActivity, and callers assert which.
     */
    private static AppDriver login(String password) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", password);
        app.tap("btn_login");
        return app;
    }

    /**
     * Opens Settings directly after login and follows the password entry to the
     * change-login-password choice.
     */
    private static AppDriver openResetLoginPassword() {
        AppDriver app = login("pass1234");
        SettingActivity.launch(app.current());
        app.settle();
        app.tap("tv_setting_password");
        app.tap("Change login password");
        app.current(ResetLoginPasswordActivity.class);
        return app;
    }

    private static void fill(AppDriver app, String oldPassword, String newPassword, String confirm) {
        app.type("edit_old_password", oldPassword);
        app.type("edit_new_password", newPassword);
        app.type("edit_confirm_password", confirm);
        app.tap("btn_reset_login_password_confirm");
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() {
        AppDriver app = openResetLoginPassword();

        fill(app, "pass1234", "newpass77", "newpass77");
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        app.current(SettingActivity.class);

        // Each call starts a new app, so each check runs through a fresh login against the changed
        // server record.
        login("pass1234").current(LoginActivity.class);
        login("newpass77").current(MainActivity.class);
    }

    @Test
    public void aMismatchedConfirmationIsRefusedBeforeAnyRequest() {
        AppDriver app = openResetLoginPassword();

        fill(app, "pass1234", "newpass77", "newpass78");

        assertEquals("The two new passwords are not the same", ShadowToast.getTextOfLatestToast());
        app.current(ResetLoginPasswordActivity.class);
        // The old password still logs in, showing the refused change never reached the server.
        login("pass1234").current(MainActivity.class);
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheBank() {
        AppDriver app = openResetLoginPassword();

        fill(app, "pass9999", "newpass77", "newpass77");

        assertEquals("The old password is incorrect", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the screen open.
        app.current(ResetLoginPasswordActivity.class);
    }
}
