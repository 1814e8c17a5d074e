/*
 * Checks the network test button for its two outcomes. Against the configured server, the loading
 * dialog closes with no toast. Against a local server answering 503 to every path, a
 * network-failure toast appears. The server address is read from a system property, which the
 * second test points at its own server and then restores.
 */
package com.selvovik.co.module.ac.account;

import android.app.Dialog;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestNetActivityTest extends StandInTest {

    /**
     * Logs co001 in through the app and opens Test net from the Account tab's settings.
     */
    private static AppDriver openTestNet() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.tap("tv_main_tab_account");
        app.tap("tv_account_setting");
        app.tap("tv_setting_test_net");
        app.current(TestNetActivity.class);
        return app;
    }

    @Test
    public void aReachableServerClosesTheLoadingWithoutAMessage() {
        AppDriver app = openTestNet();

        app.tap("btn_test_net");

        // The newest dialog is the loading one the tap showed. It must already be closed by the
        // time tap returns.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        app.current(TestNetActivity.class);
    }

    @Test
    public void anUnreachableServerIsToldAsANetworkFailure() throws Exception {
        AppDriver app = openTestNet();
        // Port 0 lets the system choose a free loopback port, which is read back for the URL.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", exchange -> {
            // A length of -1 sends the 503 with no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        System.setProperty(HttpUtils.SERVER_PROPERTY, "http://localhost:" + down.getAddress().getPort());
        try {
            app.tap("btn_test_net");
        } finally {
            System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
            down.stop(0);
        }

        assertEquals("Network request failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        app.current(TestNetActivity.class);
    }
}
