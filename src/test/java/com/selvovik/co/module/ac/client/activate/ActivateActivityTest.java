/*
 * Robolectric tests that log an officer in through the real login screen, open a member's
 * activation screen and read what it shows. open() chains login() to ActivateActivity.launch from
 * whichever screen is current. It calls settle() before current(ActivateActivity.class) so the
 * screen has finished loading its data. state() turns each status ImageView into the drawable
 * resource it was created from, so the assertions compare resource ids rather than pixels.
 */
package com.selvovik.co.module.ac.client.activate;

import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivateActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens a member's activation as the client's detail does.
     */
    public static AppDriver login() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        return app;
    }

    private static ActivateActivity open(String memberId) {
        AppDriver app = login();
        ActivateActivity.launch(app.current(), memberId);
        app.settle();
        return app.current(ActivateActivity.class);
    }

    private static int state(ActivateActivity screen, int id) {
        // Robolectric's drawable shadow records the resource id a drawable was inflated from. The
        // cast assumes the view is an ImageView that already holds a drawable.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachCheckItemShowsItsAuditStateAndTheIdCardPhotosLoad() {
        ActivateActivity screen = open("101");
        assertEquals(R.drawable.activate_audit_through, state(screen, R.id.iv_activate_account_state));
        assertEquals(R.drawable.activate_audit_through, state(screen, R.id.iv_activate_avatar_state));
        assertEquals(R.drawable.activate_audit_ing, state(screen, R.id.iv_activate_id_card_state));
        assertEquals(R.drawable.activate_audit_not_through, state(screen, R.id.iv_activate_trading_pwd_state));
        assertEquals(R.drawable.activate_audit_through, state(screen, R.id.iv_activate_phone_number_state));
        assertEquals(R.drawable.activate_no_data, state(screen, R.id.iv_activate_fingerprint_state));
        // Glide keeps its load Request as the ImageView's tag. A Request tag shows that each
        // photo's load was started, not that it finished.
        for (int id : new int[]{R.id.iv_activate_id_card_front, R.id.iv_activate_id_card_back, R.id.iv_activate_id_card_handheld}) {
            assertTrue(screen.findViewById(id).getTag() instanceof Request);
        }
    }

    @Test
    public void anUnknownMemberIsAnsweredWithTheServersMessage() {
        ActivateActivity screen = open("999");
        assertEquals("No such member", ShadowToast.getTextOfLatestToast());
        // When the lookup fails, the account status keeps the no-data drawable.
        assertEquals(R.drawable.activate_no_data, state(screen, R.id.iv_activate_account_state));
    }
}
