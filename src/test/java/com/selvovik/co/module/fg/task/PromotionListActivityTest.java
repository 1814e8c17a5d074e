/*
 * Tests the promotions screen of the task area. It covers three tabs of pending, approved and
 * rejected promotions, adding a promotion through the information screen, editing one so it moves
 * to another tab, and refusing one with no client name. Each test restarts the server to get fresh
 * seed data and logs in through a new AppDriver kept in the app field. The teardown uses that
 * field to unregister any screen left on EventBus. Rows are read by forcing the RecyclerView to
 * lay out, so only the rows that fit in a 2000-pixel-tall frame are counted.
 */
package com.selvovik.co.module.fg.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PromotionListActivityTest extends StandInTest {

    /**
     * Set by openList. It stays null if a test fails before openList runs, which the teardown
     * checks for.
     */
    private AppDriver app;

    /**
     * Each test starts from the seed's promotions.
     */
    @Before
    public void freshStandIn() throws Exception {
        // Restarting drops any promotion added or moved by an earlier test, so the two seeded
        // pending rows hold in every test.
        stopServer();
        startServer();
    }

    /**
     * The add screen listens on the app-wide EventBus while it picks an address.
     */
    @After
    public void unregisterScreens() {
        // Only the screen current at the end is checked. The default EventBus lives for the whole
        // process, so a screen left registered would stay referenced into later tests.
        if (app != null && app.current() != null && EventBus.getDefault().isRegistered(app.current())) {
            EventBus.getDefault().unregister(app.current());
        }
    }

    /**
     * Logs co001 in and opens the promotions as the Task tab does.
     */
    private void openList() {
        app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // Launched directly from MainActivity instead of by tapping the tab entry. settle lets it
        // start before it is checked as current.
        PromotionListActivity.launch(app.current(MainActivity.class));
        app.settle();
        app.current(PromotionListActivity.class);
    }

    /**
     * The rows of the shown tab: title | value.
     */
    private List<String> rows() {
        return rows("rv_promotion", R.id.tv_item_promotion_title, R.id.tv_item_promotion_value);
    }

    /**
     * The rows of a list as laid out on the screen, each the texts of these views joined by " | ".
     */
    private List<String> rows(String listId, int... textIds) {
        // A RecyclerView creates its children only when it is laid out, so the list is measured
        // and laid out at 480 by 2000 pixels first. getChildCount then counts the rows that fit,
        // not every adapter item.
        RecyclerView list = (RecyclerView) app.find(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (int id : textIds) {
                // Every id passed must exist in every row; otherwise findViewById gives null and
                // reading the text fails.
                texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
            }
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private int photos() {
        // The photo list holds one item besides the photos, which is subtracted here: an adapter
        // count of 2 means 1 photo.
        return ((RecyclerView) app.find("rv_image_show_photo")).getAdapter().getItemCount() - 1;
    }

    private boolean checked(String id) {
        return ((CheckBox) app.find(id)).isChecked();
    }

    /**
     * Picks Phnom Penh / Chamkar Mon / Tonle Basak / Phum Pir and street 271, house 12.
     */
    private void pickAddress() {
        // The areas are tapped from province down to village. The last tap leads to the detail
        // screen for the street and house number.
        app.tap("tv_client_address");
        for (String area : new String[]{"Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum Pir"}) {
            app.tap(area);
        }
        app.current(AddressDetailsActivity.class);
        app.type("edit_address_detail_street", "271");
        app.type("edit_address_detail_no", "12");
        app.tap("btn_residence_address_details_submit");
    }

    @Test
    public void theThreeLists() {
        openList();
        assertEquals("Promotions", app.text("tv_topbar_title"));
        // The pending tab shows by default with the two seeded rows. Each row reads title | value,
        // that is, the name and the amount with its currency.
        assertEquals(Arrays.asList("Mao Rithy | 1500 USD", "Keo Sophea | 3000 USD"), rows());
        app.tap("tv_approve");
        assertEquals(Arrays.asList("Heng Dara | 90000 THB"), rows());
        app.tap("tv_reject");
        assertEquals(Arrays.asList("Sok Lina | 800 USD"), rows());
        app.tap("tv_pending");
        // Back on pending, switching tabs has not changed the count.
        assertEquals(2, rows().size());
    }

    @Test
    public void anAddedPromotionStandsInItsList() {
        openList();
        app.tap("btn_topbar_right");
        app.current(PromotionInformationActivity.class);
        assertTrue(checked("check_pending"));
        app.type("edit_client_name", "Chan Vanna");
        app.tap("tv_country_code");
        app.tap("+66");
        app.type("edit_client_phone", "812223344");
        pickAddress();
        app.current(PromotionInformationActivity.class);
        // This screen joins house, street and village with bare commas, then the larger areas with
        // comma and space. trim drops the surrounding whitespace.
        assertEquals("No. 12,Street 271,Phum Pir, Tonle Basak, Chamkar Mon, Phnom Penh", app.text("tv_client_address").trim());
        app.type("edit_client_loan_size", "2500");
        app.tap("down_client_currency");
        app.tap("THB");
        // The status boxes act as a single choice: checking approve unchecks pending.
        app.tap("check_approve");
        assertEquals(false, checked("check_pending"));
        // A tap on the checked status keeps it.
        app.tap("check_approve");
        assertTrue(checked("check_approve"));
        app.type("edit_detail", "Tailor, wants a second machine");
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        assertEquals(1, photos());
        app.tap("btn_submit");

        app.current(PromotionListActivity.class);
        app.tap("tv_approve");
        // The new promotion is listed first in the approved tab, ahead of the seeded one.
        assertEquals(Arrays.asList("Chan Vanna | 2500 THB", "Heng Dara | 90000 THB"), rows());
        app.tap("Chan Vanna");
        app.current(PromotionEditActivity.class);
        assertEquals("+66", app.text("tv_country_code"));
        assertEquals("812223344", app.text("edit_client_phone"));
        // The edit screen formats the same address with a space after every comma.
        assertEquals("No. 12, Street 271, Phum Pir, Tonle Basak, Chamkar Mon, Phnom Penh", app.text("tv_client_address"));
        assertTrue(checked("check_approve"));
        assertEquals("Tailor, wants a second machine", app.text("edit_detail"));
        assertEquals(1, photos());
    }

    @Test
    public void anEditedPromotionMovesToItsNewList() {
        openList();
        app.tap("Keo Sophea");
        app.current(PromotionEditActivity.class);
        assertEquals("Keo Sophea", app.text("edit_client_name"));
        assertEquals("USD", app.text("tv_down_select_value"));
        assertTrue(checked("check_pending"));
        assertEquals(1, photos());
        // The history holds one seeded entry. Saving the edit adds a second, as the check at the
        // end shows.
        assertEquals("Log history (1)", app.text("tv_log_history"));
        app.type("edit_client_loan_size", "4000");
        app.tap("check_reject");
        app.type("edit_detail", "Has loans with two other lenders");
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_submit");

        app.current(PromotionListActivity.class);
        // Moving the promotion to rejected takes it out of pending, leaving one row there.
        assertEquals(Arrays.asList("Mao Rithy | 1500 USD"), rows());
        app.tap("tv_reject");
        assertEquals(Arrays.asList("Keo Sophea | 4000 USD", "Sok Lina | 800 USD"), rows());
        app.tap("Keo Sophea");
        // The seeded photo plus the one just taken.
        assertEquals(2, photos());
        app.tap("ll_log_history");
        // Each history row reads status | author | note. The first is the seeded entry and the
        // second is the edit just saved.
        assertEquals(Arrays.asList("Pending | Sokha Chan | Wants to stock her grocery shop",
                "Rejected | Sokha Chan | Has loans with two other lenders"), rows("rv_log_history",
                R.id.tv_item_promotion_value, R.id.tv_item_promotion_line1, R.id.tv_item_promotion_line2));
    }

    @Test
    public void aPromotionWithoutAClientNameIsRefused() {
        openList();
        app.tap("btn_topbar_right");
        app.type("edit_client_phone", "012999888");
        pickAddress();
        app.type("edit_client_loan_size", "1000");
        app.tap("btn_submit");
        // A missing name gives only a general refusal, and the screen stays open.
        assertEquals("Please check your input", ShadowToast.getTextOfLatestToast());
        app.current(PromotionInformationActivity.class);

        // Going back without saving leaves the pending list at its two seeded rows.
        app.back();
        assertEquals(2, rows().size());
    }
}
