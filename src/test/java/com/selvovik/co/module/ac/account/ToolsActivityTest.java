/*
 * Logs in, opens Tools from the Account tab and checks the loan installment entry. It must open a
 * web page on the expected address, and the top bar's left button must lead back to Tools.
 */
package com.selvovik.co.module.ac.account;

import android.webkit.WebView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest extends StandInTest {

    @Test
    public void theLoanInstallmentSchemaOpensItsPage() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.tap("tv_main_tab_account");
        app.tap("tv_account_tool");
        app.current(ToolsActivity.class);
        assertEquals("Tools", app.text("tv_topbar_title"));

        app.tap("tv_tool_loan_installment_schema");

        // The address is the WebView shadow's last loaded URL, that is, what the page was asked to
        // load, not anything fetched.
        WebView page = (WebView) app.find("web_view");
        app.current(WebViewActivity.class);
        assertEquals("https://app.example/microbank/wap_operator/index.php?act=report&op=loanInstallmentSchema&source=app",
                shadowOf(page).getLastLoadedUrl());
        app.tap("btn_topbar_left");
        app.current(ToolsActivity.class);
    }
}
