/*
 * Checks the client search reached from Home: lookup by account or by phone with a country code,
 * the client detail it opens, and the messages for empty and unknown input. openSearch and
 * openDetail log in and reach the search the way a user does, and openDetail is public so other
 * tests can start from a client's detail. contracts counts the entries of the detail's contract
 * list.
 */
package com.selvovik.co.module.ac.client.search;

import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the client search from the Home tab's client verification entry.
     */
    static AppDriver openSearch() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        app.tap("ll_fg_home_verify");
        app.current(SearchActivity.class);
        return app;
    }

    /**
     * Searches a client's account from Home and opens the client's detail.
     */
    public static AppDriver openDetail(String account) {
        AppDriver app = openSearch();
        // When exactly this account is found, the search opens the client detail directly.
        app.type("edit_search_account", account);
        app.tap("btn_search");
        app.current(ClientDetailInfoActivity.class);
        return app;
    }

    private static int contracts(AppDriver app) {
        // Counts the adapter's items rather than laid-out rows, so the result does not depend on
        // the list having been measured.
        return ((RecyclerView) app.find("rv_contact_list")).getAdapter().getItemCount();
    }

    @Test
    public void aClientFoundByAccountShowsItsDetail() {
        AppDriver app = openDetail("cs101");
        assertEquals("Client detail", app.text("tv_topbar_title"));
        assertEquals("Chea Sovann", app.text("tv_client_detail_name_en_kh"));
        assertEquals("cs101", app.text("tv_client_detail_login_code_or_id"));
        assertEquals("+855 012555101", app.text("tv_client_detail_phone"));
        assertEquals("Verified", app.text("tv_client_detail_state"));
        assertEquals("2,450.00 USD", app.text("tv_client_detail_credit_banlance"));
        assertEquals("1", app.text("tv_client_detail_family_survey"));
        assertEquals("3", app.text("tv_client_detail_client_request"));
        assertEquals("3", app.text("tv_client_detail_credit_assets_number"));
        assertEquals("1", app.text("tv_client_detail_credit_relative"));
        assertEquals("1", app.text("tv_client_detail_credit_personal_file"));
        assertEquals("1", app.text("tv_custom_contract_count"));
        assertEquals(1, contracts(app));
        app.find("LN-2022-0311");
    }

    @Test
    public void aClientIsFoundByPhoneWithItsCountryCode() {
        AppDriver app = openSearch();
        // Switches the form to phone mode; a search with the number empty is refused.
        app.tap("tv_search_switch_phone");
        app.tap("btn_search");
        assertEquals("Please enter the phone number", ShadowToast.getTextOfLatestToast());

        // The country code picked is searched together with the number, so the same number under
        // +66 finds nobody.
        app.tap("tv_search_phone_code");
        app.tap("+66");
        app.type("edit_search_phone", "012555102");
        app.tap("btn_search");
        app.current(SearchActivity.class);
        assertEquals("No client has this account or phone number", ShadowToast.getTextOfLatestToast());

        app.tap("tv_search_phone_code");
        // Only the code changes; the number typed earlier is kept.
        app.tap("+855");
        app.tap("btn_search");
        app.current(ClientDetailInfoActivity.class);
        assertEquals("Lim Dara", app.text("tv_client_detail_name_en_kh"));
        assertEquals(1, contracts(app));
        app.find("LN-2024-0102");

        app.back();
        // Switching back brings the account field into view again.
        app.tap("tv_search_switch_account");
        app.find("edit_search_account");
    }

    @Test
    public void anUnknownOrEmptyAccountIsAnswered() {
        AppDriver app = openSearch();
        app.tap("btn_search");
        // An empty account gets its own message; an unknown one keeps the search screen open with
        // a not-found message.
        assertEquals("Please enter the client's account", ShadowToast.getTextOfLatestToast());
        app.type("edit_search_account", "zz999");
        app.tap("btn_search");
        app.current(SearchActivity.class);
        assertEquals("No client has this account or phone number", ShadowToast.getTextOfLatestToast());
    }
}
