package com.selvovik.co;

import android.os.Looper;

import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.utils.LanguageUtil;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import bankstub.BankServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that talk to the bank server's stand-in: one server per test class, the app
 * pointed at it, and a way to let the main looper and the pending requests settle. The device has
 * Google Play services, as an officer's phone does (ShadowGoogleApiAvailability).
 */
@Config(shadows = ShadowGoogleApiAvailability.class)
public abstract class StandInTest {

    protected static BankServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BankServer.start();
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(HttpUtils.SERVER_PROPERTY);
    }

    /**
     * The preferences outlive a test: the next test's app starts in English again.
     */
    @After
    public void resetLanguage() {
        PreferenceUtil.getInstance().removeCurLanguageModel();
        LanguageUtil.apply(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until no request is waiting for its answer.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (HttpUtils.pendingRequests() == 0 || System.currentTimeMillis() > end) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
