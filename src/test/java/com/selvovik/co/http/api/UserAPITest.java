/*
 * Logs in through UserAPI against the server that StandInTest starts, waits for the answer with
 * settle(), and then checks what the shared listener recorded in the three fields. A right
 * password must produce a user that PreferenceUtil also keeps. A wrong one must produce the
 * server's error code and message and no user.
 */
package com.selvovik.co.http.api;

import com.selvovik.co.StandInTest;
import com.selvovik.co.bean.User;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UserAPITest extends StandInTest {

    /**
     * Set only by onSuccess, so it stays null when the login fails, as the wrong-password test
     * asserts.
     */
    private User user;
    private Integer failedCode;
    private String failedMsg;

    private final OnHttpBeanListener<User> listener = new OnHttpBeanListener<User>() {
        @Override
        public void onSuccess(User u) {
            user = u;
        }

        @Override
        public void onFailed(int code, String msg) {
            failedCode = code;
            failedMsg = msg;
        }
    };

    @Before
    public void setUp() {
        // Needed before any login, because the first test reads the stored user back through
        // PreferenceUtil.getInstance().
        PreferenceUtil.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginWithTheSeededPasswordGivesTheOfficerAndKeepsIt() {
        new UserAPI().login(0, "co001", "pass1234", "", "", listener);
        // The answer arrives asynchronously, so without settle() the fields would still be null
        // when asserted.
        settle();

        assertNull(failedMsg);
        assertEquals("1", user.getUid());
        assertEquals("co001", user.getUserCode());
        assertEquals("Sokha Chan", user.getUserName());
        assertEquals("credit_officer", user.getUser_position());
        assertNotNull(user.getToken());
        User kept = PreferenceUtil.getInstance().getUser();
        // The token kept in preferences must be the very token handed to the listener.
        assertEquals(user.getToken(), kept.getToken());
        assertEquals("co001", kept.getUserCode());
    }

    @Test
    public void loginWithAWrongPasswordFailsWithTheServersCodeAndMessage() {
        new UserAPI().login(0, "co001", "wrong", "", "", listener);
        settle();

        assertNull(user);
        // Boxed to compare with the Integer field, which stays null until onFailed runs.
        assertEquals(Integer.valueOf(10002), failedCode);
        assertEquals("Incorrect login code or password", failedMsg);
    }
}
