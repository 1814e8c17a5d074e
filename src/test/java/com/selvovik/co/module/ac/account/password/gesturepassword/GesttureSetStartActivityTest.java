/*
 * Covers the gesture password from Settings. After the login-password check, the same pattern
 * drawn twice on the pad is stored and then accepted by the bank server as a login. Two different
 * draws, a draw of under four points and a wrong login password are each refused. Once a gesture
 * exists, a new one needs the current gesture first, and the forgot link clears it. gestureLogsIn
 * calls UserAPI directly to check what the server accepts, apart from the screens.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.bean.User;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.api.UserAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.module.ac.account.SettingActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bankstub.BankServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GesttureSetStartActivityTest extends StandInTest {

    /**
     * Each test starts from the seeded records: no gesture set.
     */
    @Before
    public void freshServer() throws Exception {
        // Stops the inherited server, starts a new one from the seeded records and then points
        // HttpUtils at it; the property is set after start because the address comes from the new
        // server.
        server.stop();
        server = BankServer.start();
        System.setProperty(HttpUtils.SERVER_PROPERTY, server.url());
    }

    /**
     * Logs co001 in, opens Settings as the Account tab does and picks the gesture password.
     */
    private static AppDriver openGesturePassword() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        SettingActivity.launch(app.current());
        app.settle();
        app.tap("tv_setting_password");
        app.tap("Gesture password");
        app.current(GesttureSetStartActivity.class);
        return app;
    }

    /**
     * Passes the login-password check and lands on the pad.
     */
    private static void startSetting(AppDriver app) {
        app.tap("tv_gesture_password_set");
        app.type("edit_gesture_password_login_password", "pass1234");
        app.tap("btn_reset_login_password_confirm");
        app.current(GesttureSetInputActivity.class);
    }

    /**
     * Each point is a pad position, and the pad is drawn twice because the set screen asks for a
     * confirming draw; for points 1, 2, 3, 6, 9 the stored gesture is the string 12369.
     */
    private static void setGesture(AppDriver app, int... points) {
        startSetting(app);
        app.draw("gv_set_gesture2_gestureLockViewGroup", points);
        app.draw("gv_set_gesture2_gestureLockViewGroup", points);
    }

    /**
     * Whether the bank lets co001 log in with this gesture (login_type 1).
     */
    private static boolean gestureLogsIn(String gesture) {
        // An array holds the result because the anonymous listener can only write through an
        // effectively final reference; it stays false if neither callback runs before settle
        // returns.
        final boolean[] result = new boolean[1];
        new UserAPI().login(1, "co001", "", gesture, "", new OnHttpBeanListener<User>() {
            @Override
            public void onSuccess(User user) {
                result[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                result[0] = false;
            }
        });
        // Lets the request and its callback finish before the result is read.
        settle();
        return result[0];
    }

    @Test
    public void twoEqualDrawsSetTheGestureThatThenLogsIn() {
        AppDriver app = openGesturePassword();

        setGesture(app, 1, 2, 3, 6, 9);

        assertEquals("Gesture password set", ShadowToast.getTextOfLatestToast());
        app.current(SettingActivity.class);
        assertEquals("12369", PreferenceUtil.getInstance().getGesturePasswordString());
        assertTrue(gestureLogsIn("12369"));
        // A gesture other than the stored one is refused by the server.
        assertFalse(gestureLogsIn("1478"));
    }

    @Test
    public void twoDifferentDrawsAreRefused() {
        AppDriver app = openGesturePassword();
        startSetting(app);

        app.draw("gv_set_gesture2_gestureLockViewGroup", 1, 2, 3, 6);
        assertEquals("Draw the gesture again to confirm", app.text("tv_set_gesture2_title"));
        app.draw("gv_set_gesture2_gestureLockViewGroup", 1, 4, 7, 8);

        assertEquals("The two new passwords are not the same", app.text("tv_set_gesture2_title"));
        app.current(GesttureSetInputActivity.class);
        // Neither draw was saved, so the server accepts neither as a login.
        assertFalse(gestureLogsIn("1236"));
        assertFalse(gestureLogsIn("1478"));
    }

    @Test
    public void aDrawOfFewerThanFourPointsIsRefused() {
        AppDriver app = openGesturePassword();
        startSetting(app);

        app.draw("gv_set_gesture2_gestureLockViewGroup", 1, 2, 3);

        assertEquals("Join at least 4 points", ShadowToast.getTextOfLatestToast());
        // The title stays at the first-draw prompt, so a short draw does not count as the first of
        // the two.
        assertEquals("Set gesture password", app.text("tv_set_gesture2_title"));
    }

    @Test
    public void aWrongLoginPasswordKeepsThePadClosed() {
        AppDriver app = openGesturePassword();

        app.tap("tv_gesture_password_set");
        app.type("edit_gesture_password_login_password", "pass9999");
        app.tap("btn_reset_login_password_confirm");

        assertEquals("The password is incorrect, please try again", ShadowToast.getTextOfLatestToast());
        app.current(GesttureSetStartActivity.class);
    }

    @Test
    public void aSetGestureIsConfirmedBeforeANewOne() {
        AppDriver app = openGesturePassword();
        setGesture(app, 1, 5, 9, 6);
        // After a set the app is back on Settings, so the gesture entry is reopened from there,
        // and the start screen now shows the forgot link.
        app.tap("tv_setting_password");
        app.tap("Gesture password");
        app.find("tv_gesture_password_forgot");

        app.tap("tv_gesture_password_set");
        app.current(GesttureConfirmActivity.class);
        app.draw("gv_login_gesture_gestureLockViewGroup", 1, 2, 3, 6);
        // A wrong draw keeps the confirm screen open and counts down the tries left in the hint.
        assertEquals("Wrong gesture, you can try 4 more times", app.text("tv_login_hint"));
        app.draw("gv_login_gesture_gestureLockViewGroup", 1, 5, 9, 6);

        app.current(GesttureSetInputActivity.class);
    }

    @Test
    public void forgettingTheGestureClearsItAndAsksForTheLoginPassword() {
        AppDriver app = openGesturePassword();
        setGesture(app, 7, 5, 3, 2);
        app.tap("tv_setting_password");
        app.tap("Gesture password");

        app.tap("tv_gesture_password_forgot");

        app.find("edit_gesture_password_login_password");
        // Forgetting clears the stored points on the device and on the server, so the old gesture
        // no longer logs in.
        assertNull(PreferenceUtil.getInstance().getGesturePasswordArr());
        assertFalse(gestureLogsIn("7532"));
    }
}
