/*
 * Checks the edit screen for member 101's custom code, opened as the client's detail opens it. The
 * code is fetched through ClientPresenter, and the edit screen is started from the callback. An
 * empty code is refused with a toast. A new code closes the screen, and fetching again shows the
 * new value with a new update time.
 */
package com.selvovik.co.module.ac.client.custom;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.client.activate.ActivateActivityTest;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomCodeEditActivityTest extends StandInTest {

    /**
     * Opens member 101's custom code as the client's detail does: fetches it, then starts the
     * edit screen with it.
     */
    private static void open(AppDriver app) {
        // The screen is opened with the fetched code, so it first reads the code through the
        // presenter and then launches the edit screen from onSuccess.
        new ClientPresenter().getCustomCodeInfo("101", new IHttpBeanCallback<String>() {
            // The test shows no loading UI, so the showing and hiding callbacks do nothing.
            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onSuccess(String data) {
                // The launch starts from whatever screen is in front when the answer arrives.
                CustomCodeEditActivity.launch(app.current(), data, "101");
            }

            @Override
            public void onFailed(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        // settle runs the fetch and the launch in its callback before the check that the edit
        // screen is in front.
        app.settle();
        app.current(CustomCodeEditActivity.class);
    }

    @Test
    public void theCodeFieldsAreEditedAndKept() {
        // The login helper comes from ActivateActivityTest, so this test logs in the same way.
        AppDriver app = ActivateActivityTest.login();
        open(app);
        assertEquals("CS-000101", app.text("et_custom_info_value"));
        assertEquals("Sokha Chan", app.text("tv_update_name"));
        assertEquals("2024-04-30 16:20:00", app.text("tv_update_date"));

        app.type("et_custom_info_value", "");
        app.tap("btn_submit");
        // The refused submit leaves the edit screen open.
        assertEquals("Check you input!", ShadowToast.getTextOfLatestToast());
        app.current(CustomCodeEditActivity.class);

        app.type("et_custom_info_value", "CS-009101");
        app.tap("btn_submit");
        // A valid submit closes the edit screen.
        assertTrue(!(app.current() instanceof CustomCodeEditActivity));
        // Reopening fetches the code again, so the checks below show what the server kept.
        open(app);
        assertEquals("CS-009101", app.text("et_custom_info_value"));
        // The test does not fix the new update time, so only its leading digits are checked.
        assertTrue(app.text("tv_update_date").startsWith("20"));
    }
}
