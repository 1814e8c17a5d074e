/*
 * Checks the MOU detail screen of co001's current contract, reached through the MOU list, and the
 * screens opened from it. The tests add and edit an attachment, move through the tabs to each edit
 * screen, check that an attachment without a title is refused, and open an older contract from the
 * contract history, which shows no edit controls.
 */
package com.selvovik.co.module.ac.client.mou;

import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MemberMouDetailActivityTest extends StandInTest {

    /**
     * Opens co001's MOU (its current contract) from the MOU list.
     */
    private static AppDriver openDetail() {
        // The list is opened by the MOU list's test helper, so login and navigation follow that
        // test.
        AppDriver app = MemberMouIndexActivityTest.openList();
        app.tap("Angkor Garment staff loans");
        app.current(MemberMouDetailActivity.class);
        return app;
    }

    @Test
    public void anAttachmentIsAddedWithAPictureAndEdited() {
        AppDriver app = openDetail();
        app.find("Land title copy");
        app.tap("tv_member_mou_add_attachment");
        app.current(MemberMouAttachmentEditActivity.class);
        app.tap("down_title");
        app.tap("Rental income");
        app.type("et_remark", "Office lease");
        app.tap("tv_add_image");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_submit");
        // Submitting with a title, a remark and one camera picture saves the attachment and
        // returns to the detail screen.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(MemberMouDetailActivity.class);
        // The new attachment's row sums up its contents: one picture and no files.
        app.find("1 pictures, 0 files");
        app.tap("Rental income");
        app.current(MemberMouAttachmentEditActivity.class);
        // The edit screen reopens with the saved title selected in the drop-down and the saved
        // remark.
        assertEquals("Rental income", ((DownSelectEditor) app.find("down_title")).getSelectedName());
        assertEquals("Office lease", app.text("et_remark"));
        app.type("et_remark", "Office and yard lease");
        app.tap("btn_submit");
        app.current(MemberMouDetailActivity.class);
        app.tap("Rental income");
        // Reopening the attachment shows that the edited remark was saved.
        assertEquals("Office and yard lease", app.text("et_remark"));
    }

    @Test
    public void theTabsListTheContractsRecordsAndOpenTheirEditScreens() {
        AppDriver app = openDetail();
        // The main tab names the contract's person, and the logo opens the main edit screen.
        app.find("Chea Sovann");
        app.tap("iv_member_mou_logo");
        app.current(MemberMouMainEditActivity.class);
        app.back();
        app.tap("tv_member_mou_tab_fee");
        app.tap("Admin fee");
        app.current(MemberMouFeeEditActivity.class);
        app.back();
        app.tap("tv_member_mou_tab_business");
        // The business tab lists the contract's business figures, shown here as a pair of numbers.
        app.find("42000 / 30500");
        app.tap("tv_member_mou_add_business");
        app.current(MemberMouBusinessEditActivity.class);
        app.back();
        app.tap("tv_member_mou_tab_location");
        app.tap("Angkor Garment Co.");
        app.current(MemberMouLocationEditActivity.class);
        app.back();
        // In the location tab, the row detail opens the location's address editor, not the
        // location editor.
        app.tap("tv_member_mou_row_detail");
        app.current(MemberMouLocationAddressEditActivity.class);
    }

    @Test
    public void anAttachmentWithoutTitleIsRefused() {
        AppDriver app = openDetail();
        app.tap("tv_member_mou_add_attachment");
        app.type("et_remark", "No title");
        app.tap("btn_submit");
        // Without a title the attachment is refused and its edit screen stays open.
        assertEquals("Please choose the title", ShadowToast.getTextOfLatestToast());
        app.current(MemberMouAttachmentEditActivity.class);
    }

    @Test
    public void theContractHistoryOpensAnOldContractReadOnly() {
        AppDriver app = openDetail();
        app.tap("tv_topbar_right");
        app.current(MemberMouContractHistoryActivity.class);
        app.find("Angkor Garment staff loans");
        // The history lists the current contract as well as older ones; tapping the older one
        // opens it on the same detail screen.
        app.tap("Angkor Garment staff loans 2024");
        app.current(MemberMouDetailActivity.class);
        assertEquals("Angkor Garment staff loans 2024", app.text("tv_topbar_title"));
        // The old contract is shown as terminated and its dates as expired.
        assertEquals("Terminated", app.text("tv_member_mou_main_state"));
        assertEquals("Expired", app.text("tv_member_mou_pill_date_state"));
        // The contract edit control is gone, so the old contract is read-only.
        assertEquals(View.GONE, app.current().findViewById(com.selvovik.co.R.id.tv_member_mou_edit_contract).getVisibility());
        // The add-attachment control is not shown either, checked with the MOU list test's shown
        // helper.
        assertFalse(MemberMouIndexActivityTest.shown(app, "Add an attachment"));
    }
}
