package com.selvovik.co.module.ac.account.accountinfo;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CoAccountInfoActivityTest extends StandInTest {

    /**
     * Logs co001 in through the app and opens the account info from the Account tab.
     */
    static AppDriver login() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.current(MainActivity.class);
        app.tap("tv_main_tab_account");
        open(app);
        return app;
    }

    /**
     * Opens the account info from the Account tab, with the account that the tab loaded.
     */
    static AccountInfo open(AppDriver app) {
        app.tap("ll_fg_account_login");
        return (AccountInfo) app.current(CoAccountInfoActivity.class).getIntent().getSerializableExtra("accountInfo");
    }

    /**
     * Back to the Account tab, which loads the account again, then the account info again.
     */
    static AccountInfo reopen(AppDriver app) {
        app.current(CoAccountInfoActivity.class);
        app.tap("btn_topbar_left");
        app.current(MainActivity.class);
        return open(app);
    }

    @Test
    public void theOfficersAccountIsShown() {
        AppDriver app = login();

        assertEquals("Personal information", app.text("tv_topbar_title"));
        assertEquals("co001", app.text("tv_user_info_login_code"));
        assertEquals("Sokha Chan", app.text("tv_user_info_name"));
        assertEquals("012345678", app.text("tv_user_info_phone"));
        assertEquals("sokha.chan@bank.example", app.text("tv_user_info_email"));
    }

    @Test
    public void logoutReturnsToLogin() {
        AppDriver app = login();

        app.tap("btn_user_info_logout");

        app.current(LoginActivity.class);
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.current(MainActivity.class);
    }
}
