/*
 * Checks the relatives screen of member 101 and how relatives are linked to his request as
 * guarantors. Each test restarts the server so it starts from the seeded relative. Helpers open
 * the list after a login, pick items in drop-down editors, add a guarantor with only the required
 * fields, and read the request's guarantors straight from ClientAPI. That API read lets the tests
 * tell the member's relatives, which the list shows, apart from the guarantors linked to the
 * request. The tests add and edit a relative with a photo and document, keep a document record,
 * and link and unlink guarantors.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.http.api.ClientAPI;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuaranteeListActivityTest extends StandInTest {

    private AppDriver app;

    /**
     * Each test starts from the seed: member 101 has one relative, Sok Chea (3201), who is the
     * guarantor of his pending request 6001.
     */
    @Before
    public void freshStandIn() throws Exception {
        // A restart undoes relatives, documents and links added by an earlier test, so the counts
        // of one and two below hold in any order.
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in and opens member 101's relatives, as the client's hub does.
     */
    private void openList() {
        app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        GuaranteeListActivity.launch(app.current(MainActivity.class), "101");
        app.settle();
        app.current(GuaranteeListActivity.class);
    }

    /**
     * This counts the adapter's items, not views, so unlike a laid-out read it needs no measure or
     * layout.
     */
    private int rows(String id) {
        return ((RecyclerView) app.find(id)).getAdapter().getItemCount();
    }

    /**
     * A drop-down editor opens its choices when tapped, and the choice is then tapped by its shown
     * text.
     */
    private void choose(String editorId, String item) {
        app.tap(editorId);
        app.tap(item);
    }

    /**
     * Adds a guarantor from the list with the form's required entries.
     */
    private void addGuarantor(String name, String phone) {
        // The form is filled in only as far as a submit needs: a relation, a name and a phone
        // number.
        app.tap("tv_client_relative_add");
        app.current(GuaranteeAddActivity.class);
        choose("down_guarantee_relation_type", "Sibling");
        app.type("edit_guarantee_name", name);
        app.type("edit_guarantee_phone_number", phone);
        app.tap("btn_guarantee_submit");
        // Both the toast and the return to the list are checked, so a refused form fails here.
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        app.current(GuaranteeListActivity.class);
    }

    /**
     * The guarantors that request 6001 holds, as its detail answers them (names sorted).
     */
    private List<GuaranteeRelativeV2> guarantorsOfRequest() {
        // The list is final so the anonymous listener can fill it. It is empty until settle runs
        // the request.
        final List<GuaranteeRelativeV2> held = new ArrayList<>();
        // The request detail is asked for directly, not through a screen, so the result shows what
        // the server holds.
        new ClientAPI().getClientRequestDetail("6001", new OnHttpClientRequestListenerV2() {
            @Override
            public void onSuccess(ClientRequestV2 request, List categoryList, List slaveList, List oldLoanList,
                                  List assetList, List mortgageAssetList, List incomeList, List suggestProducts) {
                held.addAll(request.getRelative_list());
            }

            @Override
            public void onFailed(int code, String msg) {
                // A server failure throws inside the callback, which fails the test instead of
                // returning an empty list.
                throw new AssertionError(msg);
            }
        });
        // settle lets the call's answer reach onSuccess before the list is returned.
        app.settle();
        return held;
    }

    private List<String> names(List<GuaranteeRelativeV2> relatives) {
        List<String> names = new ArrayList<>();
        for (GuaranteeRelativeV2 relative : relatives) {
            names.add(relative.changeToGuaranteeRelation().getName());
        }
        // Sorting makes the comparison independent of the order the server answers in.
        Collections.sort(names);
        return names;
    }

    @Test
    public void aGuarantorIsAddedWithPhotoAndDocumentThenEdited() {
        openList();
        assertEquals("Relative", app.text("tv_topbar_title"));
        assertEquals(1, rows("rv_client_guarantee_recyclerView"));
        // find is used only to show the seeded relative by name.
        app.find("Sok Chea");

        app.tap("tv_client_relative_add");
        app.current(GuaranteeAddActivity.class);
        // The head photo comes from the camera choice of the picture chooser.
        app.tap("btn_guarantee_head");
        app.tap("tv_choose_picture_camera");
        choose("down_guarantee_relation_type", "Sibling");
        choose("down_guarantee_type", "Guarantor");
        app.type("edit_guarantee_name", "Chea Dara");
        app.tap("btn_guarantee_gender_male");
        choose("down_guarantee_civil_type", "Married");
        app.type("edit_guarantee_phone_number", "012666201");
        choose("down_guarantee_ver_type", "ID card");
        // The ID card's number goes into the document field, and its picture is taken through the
        // same chooser.
        app.type("et_personal_file_field_value", "020304501");
        app.tap("iv_personal_file_image");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_guarantee_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(GuaranteeListActivity.class);
        assertEquals(2, rows("rv_client_guarantee_recyclerView"));
        // The list shows the phone number with the country code joined by a hyphen.
        app.find("+855-012666201");
        app.tap("Chea Dara");
        app.current(GuaranteeEditActivity.class);
        assertEquals("Chea Dara", app.text("edit_guarantee_name"));
        assertEquals("Sibling", ((DownSelectEditor) app.find("down_guarantee_relation_type")).getSelectedName());
        assertEquals("Married", ((DownSelectEditor) app.find("down_guarantee_civil_type")).getSelectedName());
        // mBtnMale is read straight from the activity, since the gender choice has no text to
        // compare.
        assertTrue(app.current(GuaranteeEditActivity.class).mBtnMale.isChecked());
        // The document picture taken on the add form counts as uploaded when the relative is
        // reopened.
        assertEquals("Uploaded", app.text("tv_guarantee_cert_state"));
        app.type("edit_guarantee_phone_number", "012666299");
        app.tap("btn_guarantee_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(GuaranteeListActivity.class);
        app.find("+855-012666299");
        // The edit changed the phone number in place, so the list still has two rows.
        assertEquals(2, rows("rv_client_guarantee_recyclerView"));
    }

    @Test
    public void aDocumentRecordIsKeptWithItsPictureAndRefusedWithoutItsRequiredNumber() {
        openList();
        app.tap("Sok Chea");
        app.current(GuaranteeEditActivity.class);
        // Tapping a document type on the relative's edit screen opens that document's record.
        app.tap("Family book");
        GuaranteeFileDetailActivity file = app.current(GuaranteeFileDetailActivity.class);
        assertEquals("Family book", app.text("tv_topbar_title"));

        // An empty record is refused because its number field is required, and the record screen
        // stays open.
        app.tap("btn_personal_file_submit");
        assertEquals("Please fill in the required information", ShadowToast.getTextOfLatestToast());
        app.current(GuaranteeFileDetailActivity.class);

        app.type("et_personal_file_field_value", "FB-2231");
        // The field shown as "Head" is kept as the value "head" (checked below at index 1).
        choose("down_personal_file_field_select", "Head");
        app.tap("iv_personal_file_image");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_personal_file_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        app.back();

        app.current(GuaranteeEditActivity.class);
        // Opening the record again loads it from the server, so the checks below show what was
        // saved.
        app.tap("Family book");
        file = app.current(GuaranteeFileDetailActivity.class);
        RecyclerView fields = (RecyclerView) app.find("rv_commonData");
        RecyclerView images = (RecyclerView) app.find("rv_imageDate");
        assertEquals("FB-2231", ((AddPersonalFileCommonDataAdapter) fields.getAdapter()).getDataList().get(0).getUploadStr());
        assertEquals("head", ((AddPersonalFileCommonDataAdapter) fields.getAdapter()).getDataList().get(1).getUploadStr());
        // The picture is kept as a server path under "pictures/", not as the local file.
        assertTrue(((AddPersonalFileImageDataAdapter) images.getAdapter()).getDataList().get(0).getFill_image()
                .startsWith("pictures/"));
    }

    @Test
    public void guarantorsArePickedForARequestAndRemovedFromIt() {
        openList();
        // A new relative is added, but the request's guarantors stay as they were, so adding a
        // relative does not link it.
        addGuarantor("Pich Sreyneang", "012777301");
        assertEquals(Arrays.asList("Sok Chea"), names(guarantorsOfRequest()));

        // The request's guarantor step, its linked guarantors and the pick dialog.
        GuaranteeSelectActivity.launch(app.current(GuaranteeListActivity.class), "101", "6001",
                new ArrayList<>(Arrays.asList("3201")), new ArrayList<GuaranteeRelativeV2>(), 2);
        app.settle();
        app.current(GuaranteeSelectActivity.class);
        app.tap("tv_client_go_to_edit");
        app.current(GuaranteeSelectDialogActivity.class);
        // The pick dialog lists both of the member's relatives.
        assertEquals(2, rows("rv_client_guarantee_select_recyclerView"));
        app.tap("Pich Sreyneang");
        app.tap("tv_client_select_submit");
        assertEquals("transfrom success", ShadowToast.getTextOfLatestToast());
        // After the submit, the list screen is in front rather than the select screen.
        app.current(GuaranteeListActivity.class);
        assertEquals(Arrays.asList("Pich Sreyneang", "Sok Chea"), names(guarantorsOfRequest()));

        // A linked guarantor opened from the request is taken off it, not deleted.
        List<GuaranteeRelativeV2> linked = guarantorsOfRequest();
        // This time the linked relatives come from the request itself, and the id list is empty.
        GuaranteeSelectActivity.launch(app.current(GuaranteeListActivity.class), "101", "6001",
                new ArrayList<String>(), linked, 2);
        app.settle();
        // The select screen shows both linked guarantors.
        assertEquals(2, rows("rv_client_request_recyclerView"));
        app.tap("Sok Chea");
        app.current(GuaranteeEditActivity.class);
        // Deleting from a relative opened out of the request asks to remove the link, as the
        // prompt text shows.
        app.tap("btn_guarantee_delete");
        assertEquals("Remove this guarantor from the request?", app.text("tv_dialog_prompt_message"));
        app.tap("btn_dialog_prompt_confirm");
        app.current(GuaranteeSelectActivity.class);
        assertEquals(Arrays.asList("Pich Sreyneang"), names(guarantorsOfRequest()));
        app.back();
        // After going back, the member still has two relatives, so only the link was removed.
        assertEquals(2, rows("rv_client_guarantee_recyclerView"));
    }
}
