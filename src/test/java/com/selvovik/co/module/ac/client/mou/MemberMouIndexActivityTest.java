/*
 * Drives the MOU list screen: its filters, the totals line, opening an MOU's detail and client,
 * and adding and editing contracts, with all data coming from the test server. openList is shared
 * with MemberMouEditTest, and tick, search and date wrap the dialog steps that the filter panel
 * and the contract form need. The filter panel has to be unfolded before anything is ticked, and
 * search folds it again.
 */
package com.selvovik.co.module.ac.client.mou;

import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MemberMouIndexActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the MOU list from the Home tab's registry entry.
     */
    static AppDriver openList() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.tap("ll_fg_home_registry");
        app.current(MemberMouIndexActivity.class);
        return app;
    }

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case, across
     * the whole current window; the yes-or-no answer lets a test check that some text is absent.
     */
    static boolean shown(AppDriver app, String text) {
        ArrayList<View> found = new ArrayList<>();
        app.current().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Ticks these names in a multiple choice's list (the others as they were) and confirms.
     */
    private static void tick(AppDriver app, String editorId, String... names) {
        // Each tap toggles a name, so ticking Pending once and then again, as the first test does,
        // clears it.
        app.tap(editorId);
        for (String name : names) {
            app.tap(name);
        }
        app.tap("tv_select_dialog_ok");
    }

    /**
     * Searches and folds the filter panel away, as it hides the list on a small screen.
     */
    private static void search(AppDriver app) {
        // The search runs first and the fold comes after it, so every later filter round has to
        // unfold the panel again.
        app.tap("btn_member_mou_search");
        app.tap("ll_member_mou_search_toggle");
    }

    private static void date(AppDriver app, String rowId, String date) {
        // The date is typed into the picker's text field and confirmed, not scrolled to.
        app.tap(rowId);
        app.type("et_date_select_value", date);
        app.tap("tv_date_select_ok");
    }

    @Test
    public void theListIsFilteredAndAnMouAndItsClientAreOpened() {
        AppDriver app = openList();
        assertEquals("MOU management", app.text("tv_topbar_title"));
        // By default: the live states, co001's branch and co001 (not Vuthy Sam's MOU).
        app.find("Angkor Garment staff loans");
        assertFalse(shown(app, "Siem Reap market vendors"));

        // Unfolds the filter panel; it stays open until search folds it.
        app.tap("ll_member_mou_search_toggle");
        tick(app, "tv_member_mou_branch", "SR01");
        tick(app, "tv_member_mou_user", "Vuthy Sam");
        tick(app, "tv_member_mou_date_state", "Not started", "In term");
        search(app);
        // The totals line for the one MOU that matches: 3 loans and a balance of 5,000.00.
        assertEquals("MOUs: 1 · Loans | balance: 3 | 5,000.00", app.text("tv_member_mou_total"));
        app.find("Siem Reap market vendors");
        app.find("Keo Pisey");

        app.tap("ll_member_mou_search_toggle");
        // Pending on top of the earlier filters matches nothing, so the totals are all zero and
        // the list shows No data.
        tick(app, "tv_member_mou_state", "Pending");
        search(app);
        assertEquals("MOUs: 0 · Loans | balance: 0 | 0.00", app.text("tv_member_mou_total"));
        app.find("No data");

        app.tap("ll_member_mou_search_toggle");
        // This user and Pending are toggled again, which clears Pending, so the MOU from the first
        // check is listed again.
        tick(app, "tv_member_mou_user", "Sokha Chan");
        tick(app, "tv_member_mou_state", "Pending");
        search(app);
        app.tap("Angkor Garment staff loans");
        app.current(MemberMouDetailActivity.class);
        // The detail shows the MOU's limit and, as its member list subtitle, the linked member's
        // name.
        assertEquals("80,000.00", app.text("tv_member_mou_limit_amount"));
        assertEquals("Chea Sovann", app.text("tv_member_mou_member_list_subtitle"));
        app.back();

        // Back on the list, tapping the client's name in a row opens that client's detail.
        app.tap("Chea Sovann");
        app.current(ClientDetailInfoActivity.class);
    }

    @Test
    public void aContractIsAddedShownInTheListAndEdited() {
        AppDriver app = openList();
        // The top-bar right button opens a blank contract form.
        app.tap("btn_topbar_right");
        app.current(MemberMouContractEditActivity.class);
        app.tap("down_type");
        app.tap("Market");
        app.tap("down_branch");
        app.tap("PP01");
        app.tap("down_co");
        app.tap("Sokha Chan");
        app.tap("down_state");
        app.tap("Active");
        app.type("et_mou_title", "Central market tailors");
        date(app, "ll_start_date", "2026-01-01");
        date(app, "ll_end_date", "2027-12-31");
        // The term is worked out from the two dates as soon as both are set.
        assertEquals("24", app.text("tv_term"));
        app.type("et_limit_amount", "15000");
        // The limit is echoed with thousands separators and two decimals.
        assertEquals("15,000.00", app.text("tv_limit_amount_display"));
        app.type("et_interest_rate", "1.4");
        app.tap("btn_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(MemberMouIndexActivity.class);
        // Back on the list with its default filters, the new contract is counted in the totals.
        assertEquals("MOUs: 2 · Loans | balance: 14 | 32,000.00", app.text("tv_member_mou_total"));
        app.tap("Central market tailors");
        app.current(MemberMouDetailActivity.class);
        assertEquals("Market", app.text("tv_member_mou_type"));
        // A fresh contract's limit balance equals its whole limit.
        assertEquals("15,000.00", app.text("tv_member_mou_limit_balance"));

        app.tap("tv_member_mou_edit_contract");
        app.current(MemberMouContractEditActivity.class);
        assertEquals("Central market tailors", app.text("et_mou_title"));
        app.type("et_mou_title", "Central market tailors and dyers");
        app.type("et_limit_amount", "18000");
        app.tap("btn_submit");
        // Saving an edit returns to the detail, which shows the new title in its top bar.
        app.current(MemberMouDetailActivity.class);
        assertEquals("Central market tailors and dyers", app.text("tv_topbar_title"));
        assertEquals("18,000.00", app.text("tv_member_mou_limit_amount"));
        app.back();
        app.current(MemberMouIndexActivity.class);
        app.find("Central market tailors and dyers");
    }

    @Test
    public void aContractWithoutTitleOrWithItsEndBeforeItsStartIsRefused() {
        // The title is checked first: a submit of the blank form names only the title.
        AppDriver app = openList();
        app.tap("btn_topbar_right");
        app.tap("btn_submit");
        assertEquals("Please enter the MOU title", ShadowToast.getTextOfLatestToast());
        app.type("et_mou_title", "Night market");
        app.tap("down_type");
        app.tap("Market");
        app.tap("down_branch");
        app.tap("SR01");
        app.tap("down_co");
        app.tap("Vuthy Sam");
        app.tap("down_state");
        app.tap("Pending");
        date(app, "ll_start_date", "2026-06-01");
        // The end is set before the start while every other field is valid, so the date check is
        // the one that stops the submit.
        date(app, "ll_end_date", "2026-01-01");
        app.type("et_limit_amount", "5000");
        app.tap("btn_submit");
        assertEquals("The end date is before the start date", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the form open.
        app.current(MemberMouContractEditActivity.class);
    }
}
