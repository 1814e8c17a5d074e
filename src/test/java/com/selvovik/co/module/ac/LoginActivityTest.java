/*
 * Tests the login screen by typing and tapping. It covers a successful and a failed login, the
 * remembered login code and the show-password toggle. It also covers the forced password change,
 * the forgotten-password screen, exiting with two backs, and an expired session. Each case starts
 * the app fresh with AppDriver. The login helper only types and taps, leaving each caller to
 * assert which screen ended up on top.
 */
package com.selvovik.co.module.ac;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.account.password.ChangePasswordActivity;
import com.selvovik.co.module.ac.password.ForgotPasswordActivity;
import com.selvovik.co.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandInTest {

    private AppDriver login(String code, String password) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", code);
        app.type("edit_login_password", password);
        app.tap("btn_login");
        return app;
    }

    @Test
    public void theAppOpensOnLoginWithTheLastOfficersCode() {
        login("co001", "pass1234").current(MainActivity.class);

        // A second start of the app finds the code prefilled, showing the last successful login
        // code outlives the first launch.
        AppDriver again = new AppDriver().start();
        again.current(LoginActivity.class);
        assertEquals("co001", again.text("edit_login_code"));
    }

    @Test
    public void theSeededPasswordOpensTheHomeTabWithItsFourEntries() {
        AppDriver app = login("co001", "pass1234");

        app.current(MainActivity.class);
        for (String entry : new String[]{"ll_fg_home_registry", "ll_fg_home_verify", "ll_fg_home_receive", "ll_fg_home_check"}) {
            // find is used only for its lookup; the loop shows each of the four home entries
            // exists.
            app.find(entry);
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        AppDriver app = login("co001", "nope");

        app.current(LoginActivity.class);
        assertEquals("Incorrect login code or password", ShadowToast.getTextOfLatestToast());

        // Emptying the code checks the screen's own validation message.
        app.type("edit_login_code", "");
        app.tap("btn_login");
        app.current(LoginActivity.class);
        assertEquals("Please enter your login code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        AppDriver app = new AppDriver().start();
        EditText password = (EditText) app.find("edit_login_password");

        // The first tap shows the password as plain text and the second masks it again, so the
        // toggle alternates starting from masked.
        app.tap("btn_login_on_off_password");
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        app.tap("btn_login_on_off_password");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void code800OpensTheChangeAndTheNewPasswordLogsIn() {
        // This login opens the change-password screen instead of home, with the login code
        // prefilled.
        AppDriver app = login("co002", "oldpass1");
        app.current(ChangePasswordActivity.class);
        assertEquals("co002", app.text("edit_change_password_code"));

        app.type("edit_change_password_old", "oldpass1");
        app.type("edit_change_password_new", "newpass9");
        // New and confirm differ, so submit must keep the change screen open.
        app.type("edit_change_password_confirm", "newpass8");
        app.tap("btn_change_password_submit");
        app.current(ChangePasswordActivity.class);

        app.type("edit_change_password_confirm", "newpass9");
        app.tap("btn_change_password_submit");
        app.current(LoginActivity.class);

        // After the change, the old password stays on login and only the new one reaches the main
        // screen.
        login("co002", "oldpass1").current(LoginActivity.class);
        login("co002", "newpass9").current(MainActivity.class);
    }

    @Test
    public void forgotPasswordOpensItsScreen() {
        AppDriver app = new AppDriver().start();
        app.tap("tv_login_forgot_password");

        app.current(ForgotPasswordActivity.class);
        app.tap("btn_forgot_password_change");
        app.current(ChangePasswordActivity.class);
    }

    @Test
    public void backTwiceClosesTheAppAndOnceOnlyWarns() {
        AppDriver app = new AppDriver().start();

        // The first back only warns; a second back closes the app.
        app.back();
        app.current(LoginActivity.class);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        app.back();
        assertTrue(app.isClosed());
    }

    @Test
    public void anExpiredLoginGoesBackToLoginWithItsHint() {
        AppDriver app = new AppDriver().start();
        app.tap("btn_change_pwd");

        // The failure callback is called directly with the token-expired code, so no request is
        // needed to reach the expired-login path.
        app.current(ChangePasswordActivity.class).onFailed(AppUtil.CODE_TOKEN_EXPIRED, "expired");
        app.settle();

        app.current(LoginActivity.class);
        // The expiry notice appears in the login screen's hint text, not as a toast.
        assertEquals("Your login has expired, please log in again", app.text("tv_login_error_hint"));
    }
}
