/*
 * Checks the settings screen of a logged-in officer: language choice and its persistence, cache
 * clearing, the update prompt and logout. openSettings launches Settings directly from the current
 * activity after login, so every test starts on SettingActivity.
 */
package com.selvovik.co.module.ac.account;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends StandInTest {

    /**
     * Logs co001 in through the app and opens Settings as the Account tab does.
     */
    static AppDriver openSettings() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        SettingActivity.launch(app.current());
        app.settle();
        app.current(SettingActivity.class);
        return app;
    }

    @Test
    public void theChosenLanguageIsAppliedAndKeptAfterReopening() {
        AppDriver app = openSettings();
        assertEquals("English", app.text("tv_setting_langeuage"));

        app.tap("ll_setting_langeuage");
        app.tap("Khmer");
        assertEquals("Khmer", app.text("tv_setting_langeuage"));
        // The choice shows in three places: the label, the global language model as "kh", and the
        // app's resource locale as "km". The two codes differ.
        assertEquals("kh", GlobalModel.LANGMODEL);
        assertEquals("km", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Reopening after going back shows the choice is read back from preferences, not held only
        // by the open screen.
        app.back();
        SettingActivity.launch(app.current());
        app.settle();
        assertEquals("Khmer", app.text("tv_setting_langeuage"));
        assertEquals(Constants.LANGUAGE_KHMER, PreferenceUtil.getInstance().getCurLanguageModel());
    }

    @Test
    public void clearingTheCacheDeletesTheCachedFiles() throws Exception {
        AppDriver app = openSettings();
        File cached = new File(app.current().getCacheDir(), "picture.jpg");
        // Writes 2048 bytes so the size in the toast starts with 2.
        Files.write(cached.toPath(), new byte[2048]);

        app.tap("tv_setting_clear_cache");

        assertFalse(cached.exists());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cache cleared, 2"));
    }

    @Test
    public void checkingForUpdatesShowsTheInstalledAndTheNewVersion() {
        AppDriver app = openSettings();
        // The label shows the installed version before any check is made.
        assertEquals("V1.1.05", app.text("tv_setting_check_for_updates_version"));

        app.tap("ll_setting_check_for_updates");
        // The new version and its notes are joined with a newline in the prompt, followed by the
        // download question.
        assertEquals("Version 1.2.0 is out: Faster client search\nDownload it now?", app.text("tv_dialog_prompt_message"));

        app.tap("btn_dialog_prompt_cancel");
        // Cancel leaves no dialog and stays on settings.
        assertNull(app.dialog());
        app.current(SettingActivity.class);
    }

    @Test
    public void logoutReturnsToLogin() {
        AppDriver app = openSettings();

        app.tap("tv_setting_Logout");

        app.current(LoginActivity.class);
    }
}
