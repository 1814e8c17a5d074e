/*
 * Tests member 101's personal file screens: the list of cert-type cards, the add form, the detail
 * with its upload history, and uploading again. Before each test the server is restarted. Each
 * test then logs in and launches the list over the main screen. What the forms sent is checked by
 * reading it back through the cards, the detail's adapters and the history count.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalFileList2ActivityTest extends StandInTest {

    /**
     * Set by openList, so every helper below needs openList to have run first.
     */
    private AppDriver app;

    /**
     * Each test starts from the seed: member 101 has an ID card on file (uploaded twice), and no
     * family book.
     */
    @Before
    public void freshStandIn() throws Exception {
        // Restarting before each test, not once per class, keeps the upload one test adds out of
        // the other test's counts.
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in and opens member 101's personal files, as the client's hub does.
     */
    private void openList() {
        app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        PersonalFileList2Activity.launch(app.current(MainActivity.class), "101");
        app.settle();
        app.current(PersonalFileList2Activity.class);
    }

    private int rows(String id) {
        // Counts the adapter's items, not the laid-out rows, so rows off the screen count too.
        return ((RecyclerView) app.find(id)).getAdapter().getItemCount();
    }

    /**
     * The state shown on the card of the row-th cert type.
     */
    private String cardState(int row) {
        // Reads the card through the layout manager, so only a laid-out card can be read. In these
        // tests index 0 is the ID card and index 1 is the family book.
        RecyclerView cards = (RecyclerView) app.find("rv_personal_file");
        return ((android.widget.TextView) cards.getLayoutManager().findViewByPosition(row)
                .findViewById(com.selvovik.co.R.id.tv_personal_file_card_state)).getText().toString();
    }

    @Test
    public void aFamilyBookIsAddedWithItsPictureAfterARefusedEmptyOne() {
        openList();
        assertEquals("Personal files", app.text("tv_topbar_title"));
        assertEquals(2, rows("rv_personal_file"));
        assertEquals("Uploaded", cardState(0));
        assertEquals("Not uploaded", cardState(1));

        app.tap("Family book");
        app.current(PersonalFileAddActivity.class);
        assertEquals("Family book", app.text("tv_topbar_title"));
        // Submitting with nothing filled is refused with a toast, and the form stays open.
        app.tap("btn_personal_file_submit");
        assertEquals("Please fill in the required information", ShadowToast.getTextOfLatestToast());
        app.current(PersonalFileAddActivity.class);

        app.type("et_personal_file_field_value", "FB-1010");
        // The select is tapped by the label shown, but the detail later reads back the lower-case
        // value "head", so the label and the stored value differ.
        app.tap("down_personal_file_field_select");
        app.tap("Head");
        // Tapping the image and choosing the camera attaches a picture; the detail then shows its
        // stored path under "pictures/".
        app.tap("iv_personal_file_image");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_personal_file_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(PersonalFileList2Activity.class);
        assertEquals("Uploaded", cardState(1));
        app.tap("Family book");
        app.current(PersonalFileDetailActivity.class);
        assertTrue(app.text("tv_file_info_upload_hint").startsWith("Uploaded by Sokha Chan on "));
        RecyclerView fields = (RecyclerView) app.find("rv_commonData");
        RecyclerView images = (RecyclerView) app.find("rv_imageDate");
        // Reads what was stored from the adapters' data lists rather than from views: field 0
        // holds the typed number and field 1 the selection.
        assertEquals("FB-1010", ((AddPersonalFileCommonDataAdapter) fields.getAdapter()).getDataList().get(0).getUploadStr());
        assertEquals("head", ((AddPersonalFileCommonDataAdapter) fields.getAdapter()).getDataList().get(1).getUploadStr());
        assertTrue(((AddPersonalFileImageDataAdapter) images.getAdapter()).getDataList().get(0).getFill_image()
                .startsWith("pictures/"));
    }

    @Test
    public void anIdCardIsOpenedWithItsHistoryAndUploadedAgain() {
        openList();
        app.tap("ID card");
        app.current(PersonalFileDetailActivity.class);
        assertEquals("ID card", app.text("tv_topbar_title"));
        assertEquals("Uploaded by Sokha Chan on 2026-03-02 09:15:00", app.text("tv_file_info_upload_hint"));
        assertEquals("2027-03-02", app.text("tv_file_cert_expire_time"));
        assertEquals("Checked against the original", app.text("tv_file_info_remark"));

        // The top bar's right button opens the history. Its row 0 carries the same time the detail
        // shows.
        app.tap("tv_topbar_right");
        app.current(PersonalFileHistoryActivity.class);
        assertEquals(2, rows("rv_personal_file_history"));
        assertEquals("2026-03-02 09:15:00", ((android.widget.TextView) ((RecyclerView) app.find("rv_personal_file_history"))
                .getLayoutManager().findViewByPosition(0).findViewById(com.selvovik.co.R.id.tv_personal_file_history_time))
                .getText().toString());
        app.back();

        app.current(PersonalFileDetailActivity.class);
        // Uploading again opens the add form already filled with the current number, so only a new
        // picture is needed.
        app.tap("btn_file_info_again_upload");
        app.current(PersonalFileAddActivity.class);
        assertEquals("010203040", app.text("et_personal_file_field_value"));
        app.tap("iv_personal_file_image");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_personal_file_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(PersonalFileList2Activity.class);
        app.tap("ID card");
        app.tap("tv_topbar_right");
        app.current(PersonalFileHistoryActivity.class);
        // Each upload adds a history row: the two rows from before plus this upload make 3.
        assertEquals(3, rows("rv_personal_file_history"));
    }
}
