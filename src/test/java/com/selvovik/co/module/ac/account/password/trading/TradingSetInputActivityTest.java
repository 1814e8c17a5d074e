/*
 * Tests setting a trading password from Settings. After the login password is checked again, the
 * input screen takes the login password and a code typed twice. Success sets PreferenceUtil's
 * trading-password flag to 1, and after a fresh login the set entry goes straight to input.
 * Different codes, a four-digit code and a wrong login password are each refused, the last by the
 * bank server with the flag left at 0. Each test restarts the server from its seed, where no
 * trading password is set.
 */
package com.selvovik.co.module.ac.account.password.trading;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.module.ac.account.SettingActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bankstub.BankServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TradingSetInputActivityTest extends StandInTest {

    /**
     * Each test starts from the seeded records: no trading password set.
     */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        server = BankServer.start();
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
    }

    private static AppDriver login() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        return app;
    }

    /**
     * Expects to start on the screen shown after login; settle lets the launched Settings screen
     * appear before its views are tapped.
     */
    private static void openTradingPassword(AppDriver app) {
        SettingActivity.launch(app.current());
        app.settle();
        app.tap("tv_setting_password");
        app.tap("Trading password");
        app.current(TradingSetStartActivity.class);
    }

    /**
     * From the trading-password screen through the login-password check to the input screen.
     */
    private static AppDriver openInput() {
        AppDriver app = login();
        openTradingPassword(app);
        app.tap("tv_trading_password_set");
        app.type("edit_trading_password_login_password", "pass1234");
        app.tap("btn_reset_login_password_confirm");
        app.current(TradingSetInputActivity.class);
        return app;
    }

    /**
     * The input screen reuses the old, new and confirm field ids of the login-password change
     * screen, with its own submit button.
     */
    private static void fill(AppDriver app, String loginPassword, String code, String confirm) {
        app.type("edit_old_password", loginPassword);
        app.type("edit_new_password", code);
        app.type("edit_confirm_password", confirm);
        app.tap("btn_confirm");
    }

    @Test
    public void theTradingPasswordIsSetAndKeptByTheBank() {
        AppDriver app = openInput();

        fill(app, "pass1234", "246810", "246810");

        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        app.current(SettingActivity.class);
        assertEquals(1, PreferenceUtil.getInstance().getIsSetTradingPassword());

        // A second login checks that the flag still reads 1, and that with it set the entry opens
        // the input screen without the login password being typed again.
        AppDriver again = login();
        assertEquals(1, PreferenceUtil.getInstance().getIsSetTradingPassword());
        openTradingPassword(again);
        again.tap("tv_trading_password_set");
        again.current(TradingSetInputActivity.class);
    }

    @Test
    public void differentCodesAreRefused() {
        AppDriver app = openInput();

        fill(app, "pass1234", "246810", "246811");

        assertEquals("The two new passwords are not the same", ShadowToast.getTextOfLatestToast());
        app.current(TradingSetInputActivity.class);
    }

    @Test
    public void anUnfinishedCodeIsRefused() {
        AppDriver app = openInput();

        // Four digits count as unfinished, while six, as in the other tests, are accepted.
        fill(app, "pass1234", "2468", "2468");

        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        app.current(TradingSetInputActivity.class);
    }

    @Test
    public void aWrongLoginPasswordIsRefusedByTheBank() {
        AppDriver app = openInput();

        fill(app, "pass9999", "246810", "246810");

        assertEquals("The login password is incorrect", ShadowToast.getTextOfLatestToast());
        app.current(TradingSetInputActivity.class);
        // The flag stays 0, so a failed request records nothing on the device.
        assertEquals(0, PreferenceUtil.getInstance().getIsSetTradingPassword());
    }
}
