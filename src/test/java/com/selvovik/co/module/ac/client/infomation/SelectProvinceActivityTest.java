/*
 * Checks the four-level address picker, province, district, commune and village, through the app,
 * together with the detail screen that follows it. A Caller registered on the EventBus acts as the
 * screen that asked for an address: it records every AddressSelectEvent, opens the detail screen
 * from it, and keeps the AddressDetailEvent that the detail screen posts on submit. One test
 * follows a full pick to the caller's event, and the other checks that going back a level drops
 * that choice and that leaving the detail screen posts nothing.
 */
package com.selvovik.co.module.ac.client.infomation;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SelectProvinceActivityTest extends StandInTest {

    /**
     * A screen that takes an address as ClientRequestAddAssetsActivity does: it opens the picker,
     * opens the detail screen on AddressSelectEvent and keeps the AddressDetailEvent.
     */
    public static class Caller {
        /**
         * The screen the detail activity is launched from once the picker has posted its choice.
         */
        private final BaseActivity activity;
        /**
         * The id lists of every AddressSelectEvent heard, in the order they arrived; a second
         * entry would mean the picker posted more than once.
         */
        final List<List<String>> selected = new ArrayList<>();
        /**
         * Stays null until the detail screen posts its event, so null means nothing was submitted.
         */
        AddressDetailEvent detail;

        Caller(BaseActivity activity) {
            this.activity = activity;
            // Registering in the constructor means the Caller must exist before the picker is
            // launched, or it would miss the picker's event.
            EventBus.getDefault().register(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(AddressSelectEvent event) {
            // Keeps its own copy of the ids, so the recorded list does not change along with the
            // event's list.
            selected.add(new ArrayList<>(event.getmSelectResultId()));
            // The ids and names go on to the detail screen, with the last three arguments empty.
            AddressDetailsActivity.launch(activity, event.getmSelectResultId(), event.getmSelectResultName(), "", "", "");
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(AddressDetailEvent event) {
            // The Caller stops listening after the first detail event, so at most one is kept.
            EventBus.getDefault().unregister(this);
            detail = event;
        }
    }

    private Caller caller;

    @After
    public void forgetCaller() {
        // If a test ends before the detail event, the Caller is still registered and would hear
        // the next test's events.
        if (caller != null && EventBus.getDefault().isRegistered(caller)) {
            EventBus.getDefault().unregister(caller);
        }
    }

    /**
     * Logs co001 in through the app and opens the picker from the main screen, as its callers
     * do (SelectProvinceActivity.launch(this, null)).
     */
    private AppDriver openPicker() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        MainActivity main = app.current(MainActivity.class);
        // The Caller is created from the main screen before the picker opens, so it is already
        // listening when the picker posts.
        caller = new Caller(main);
        // The picker is launched with null as its second argument.
        SelectProvinceActivity.launch(main, null);
        app.settle();
        app.current(SelectProvinceActivity.class);
        return app;
    }

    @Test
    public void anAddressPickedLevelByLevelAndDetailedReachesTheCaller() {
        AppDriver app = openPicker();
        assertEquals("Select province", app.text("tv_select_address_title"));
        app.find("Siem Reap");

        // Province and district are both chosen on this one screen, whose title moves to the next
        // level after a tap.
        app.tap("Phnom Penh");
        assertEquals("Select district", app.text("tv_select_address_title"));
        app.tap("Chamkar Mon");
        app.current(SelectCommuneActivity.class);
        app.tap("Tonle Basak");
        app.current(SelectVillgisActivity.class);
        assertEquals("Select village", app.text("tv_select_address_title"));
        // Picking the village closes the picker and posts the choice to the Caller, which opens
        // the detail screen.
        app.tap("Phum Pir");

        // The picker has closed; the caller opened the detail screen with the four levels.
        app.current(AddressDetailsActivity.class);
        assertEquals("Phnom Penh", app.text("tv_residence_address_details_province"));
        assertEquals("Chamkar Mon", app.text("tv_residence_address_details_district"));
        assertEquals("Tonle Basak", app.text("tv_residence_address_details_commune"));
        assertEquals("Phum Pir", app.text("tv_residence_address_details_villgis"));
        app.type("edit_address_detail_group", "3");
        app.type("edit_address_detail_street", "271");
        app.type("edit_address_detail_no", "12");
        app.tap("btn_residence_address_details_submit");

        app.current(MainActivity.class);
        // Each id extends the one before it, so 1, 11, 111 and 1112 run from province down to
        // village.
        assertEquals(Arrays.asList("1", "11", "111", "1112"), caller.detail.getmAddressId());
        assertEquals(Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum Pir"), caller.detail.getmAddressName());
        assertEquals("3", caller.detail.getmGroup());
        assertEquals("271", caller.detail.getmStreet());
        assertEquals("12", caller.detail.getmHouseNo());
        // The full text runs from the house number up to the province: the number, street and
        // group joined by commas, then the village, commune, district and province.
        assertEquals("No. 12,Street 271,Group 3,Phum Pir, Tonle Basak, Chamkar Mon, Phnom Penh", caller.detail.getFullText());
    }

    @Test
    public void goingBackALevelDropsThatChoiceAndTheDetailsBackPostsNothing() {
        AppDriver app = openPicker();
        app.tap("Phnom Penh");
        app.tap("Chamkar Mon");
        app.tap("Tonle Basak");
        app.current(SelectVillgisActivity.class);

        // Back from the villages to the communes, then from the communes to the districts.
        app.back();
        // Back from the villages returns to the communes, which are a screen of their own.
        app.current(SelectCommuneActivity.class);
        // The picker's own back arrow on the communes returns to the province screen, now at its
        // district level.
        app.tap("iv_select_address_back");
        app.current(SelectProvinceActivity.class);
        assertEquals("Select district", app.text("tv_select_address_title"));
        app.tap("Daun Penh");
        app.tap("Phsar Thmei Muoy");
        app.tap("Phum Buon");

        app.current(AddressDetailsActivity.class);
        // Only the final pick is recorded, so neither the first route nor the steps back posted an
        // event.
        assertEquals(Arrays.asList(Arrays.asList("1", "12", "121", "1211")), caller.selected);
        assertEquals("Daun Penh", app.text("tv_residence_address_details_district"));
        assertEquals("Phsar Thmei Muoy", app.text("tv_residence_address_details_commune"));
        assertEquals("Phum Buon", app.text("tv_residence_address_details_villgis"));

        // Leaving the detail screen through the top-bar left button goes back to the main screen
        // without submitting.
        app.tap("btn_topbar_left");
        app.current(MainActivity.class);
        // Leaving without submitting posts no detail event, so the Caller keeps null.
        assertNull(caller.detail);
    }
}
