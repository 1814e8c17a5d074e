package com.selvovik.co.module.ac.client.extendattachment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExtendAttachmentListActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the extra attachments of request 6001 of member 101, as the
     * request's detail does.
     */
    private static AppDriver openList() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // Opens member 101 with an empty second id and request 6001.
        ExtendAttachmentListActivity.launch(app.current(MainActivity.class), "101", "", "6001");
        app.settle();
        app.current(ExtendAttachmentListActivity.class);
        return app;
    }

    /**
     * Tapping the editor opens its choices, and tapping the name picks one.
     */
    private static void choose(AppDriver app, String editorId, String name) {
        app.tap(editorId);
        app.tap(name);
    }

    private static int count(AppDriver app, String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    @Test
    public void anItemIsAddedWithAFileAndAPhotoOpenedEditedAndDeleted() throws IOException {
        AppDriver app = openList();
        assertEquals("Extra attachments", app.text("tv_topbar_title"));
        // 150.00 is the seeded Rental income item alone.
        assertEquals("150.00", app.text("tv_income_attachment_total"));
        app.find("Rental income");

        app.tap("+ Add");
        app.current(ExtendAttachmentSubActivity.class);
        choose(app, "down_extend_attachment_title", "Remittance from family");
        choose(app, "down_extend_attachment_type", "Income");
        choose(app, "et_extend_attachment_relative", "Sok Chea (Spouse)");
        app.type("edit_extend_attachment_amount", "200");
        app.type("edit_extend_attachment_remark", "Sent monthly from Seoul");
        app.type("et_custom_info_value", "Her brother");
        // The receipt is written under the app's external files dir; app.pick hands it to the
        // chooser that the add-file button opens.
        File receipt = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "transfer_receipt.pdf");
        Files.write(receipt.toPath(), "%PDF-1.4 receipt".getBytes(StandardCharsets.UTF_8));
        app.tap("btn_overdue_add_log_add_file");
        app.pick(receipt);
        // The file is uploaded as soon as it is picked, before the item is submitted.
        assertEquals("Uploaded", app.text("tv_upload_file_state"));
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_extend_attachment_sub");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(ExtendAttachmentListActivity.class);
        // 150.00 plus the new 200 income gives 350.00.
        assertEquals("350.00", app.text("tv_income_attachment_total"));
        // The row subtitle joins the type and the relative's name, without the relationship.
        app.find("Income · Sok Chea");
        app.tap("Remittance from family");
        app.current(ExtendAttachmentEditActivity.class);
        assertEquals("Remittance from family", ((DownSelectEditor) app.find("down_extend_attachment_title")).getSelectedName());
        assertEquals("200", app.text("edit_extend_attachment_amount"));
        assertEquals("Her brother", app.text("et_custom_info_value"));
        assertEquals("transfer_receipt.pdf", app.text("tv_upload_file_name"));
        assertEquals(1, count(app, "rv_extend_attachment_photo_show"));

        // A document has no amount; the photo on the server is taken off.
        choose(app, "down_extend_attachment_type", "Document");
        assertEquals(View.GONE, app.current().findViewById(R.id.ll_extend_attachment_amount).getVisibility());
        app.tap("iv_photos_item_cancel");
        app.tap("btn_extend_attachment_sub");
        app.current(ExtendAttachmentListActivity.class);
        // As a document, the item's 200 leaves the income total, which drops back to 150.00.
        assertEquals("150.00", app.text("tv_income_attachment_total"));
        app.find("Document · Sok Chea");
        app.tap("Remittance from family");
        assertEquals(0, count(app, "rv_extend_attachment_photo_show"));
        // The file survives the edit; only the photo was removed.
        assertEquals("transfer_receipt.pdf", app.text("tv_upload_file_name"));
        assertEquals(View.GONE, app.current().findViewById(R.id.ll_extend_attachment_amount).getVisibility());

        app.tap("btn_extend_attachment_delete");
        app.tap("btn_dialog_prompt_confirm");
        app.current(ExtendAttachmentListActivity.class);
        // Two entries remain after the delete, with Rental income among them.
        assertEquals(2, ((ListView) app.find("lv_extend_attachment_listview")).getCount());
        app.find("Rental income");
    }

    @Test
    public void anItemWithoutTitleOrAmountIsRefused() {
        AppDriver app = openList();
        app.tap("+ Add");
        // The title is checked before the amount, so an empty form fails on the title first.
        app.tap("btn_extend_attachment_sub");
        assertEquals("Please choose the title", ShadowToast.getTextOfLatestToast());
        choose(app, "down_extend_attachment_title", "Rental income");
        choose(app, "down_extend_attachment_type", "Expense");
        app.tap("btn_extend_attachment_sub");
        // With a title and Expense chosen but no amount, the amount check refuses and the screen
        // stays open.
        assertEquals("Please enter an amount above 0", ShadowToast.getTextOfLatestToast());
        app.current(ExtendAttachmentSubActivity.class);
    }
}
