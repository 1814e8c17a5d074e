package com.selvovik.co.module.ac.client.familysurvey;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.common.AddMoreImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.pickDate;
import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FamilySurveyActivityTest extends StandInTest {

    /**
     * Each test starts from the seed's surveys.
     */
    @Before
    public void freshStandIn() throws Exception {
        // The tests add records, so without a restart one test's additions would change another
        // test's counts.
        stopServer();
        startServer();
    }

    /**
     * Logs co001 in through the app and opens a client's family survey as the client hub does.
     */
    private static AppDriver open(String memberId) {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        FamilySurveyActivity.launch(app.current(MainActivity.class), memberId);
        app.settle();
        app.current(FamilySurveyActivity.class);
        return app;
    }

    private static void choose(AppDriver app, String editorId, String name) {
        app.tap(editorId);
        app.tap(name);
    }

    private static int count(AppDriver app, String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    /**
     * Taps the add tile, then the camera option; the resulting photo is a real file, as the viewer
     * check shows.
     */
    private static void takePhoto(AppDriver app) {
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
    }

    @Test
    public void theSurveyShowsTheClientsMembersTransportAndIndoorPhotos() {
        AppDriver app = open("101");
        assertEquals("Family survey", app.text("tv_topbar_title"));
        // A header row, then one row a record.
        assertEquals(2, count(app, "rv_family_survey_family_members"));
        app.find("Chea Bopha");
        app.find("Spouse");
        // Two rows again: the header and the motorbike.
        assertEquals(2, count(app, "rv_family_survey_transport"));
        app.find("Motorbike");
        app.find("Honda Dream");
        app.find("1A-2345");
        // Indoor photos have no header row, so the one cell is the seeded photo.
        assertEquals(1, count(app, "rv_family_survey_photo_indoor"));
        // The no-data placeholder is hidden when the member has records.
        assertEquals(View.GONE, app.current().findViewById(com.selvovik.co.R.id.include_family_members_no_date).getVisibility());

        app.back();
        // Back returns to MainActivity, where member 102's survey is launched afresh.
        FamilySurveyActivity.launch(app.current(MainActivity.class), "102");
        app.settle();
        // Member 102 has no records, so all three placeholders show.
        for (String empty : new String[]{"include_family_members_no_date", "include_family_transport_no_date",
                "include_family_photo_indoor_no_date"}) {
            assertEquals(View.VISIBLE, app.find(empty).getVisibility());
        }
    }

    @Test
    public void aMemberIsAddedOpenedAndEdited() {
        AppDriver app = open("102");
        app.tap("tv_family_survey_member_add");
        app.current(FamilyMemberAddActivity.class);
        app.type("et_add_family_member_name", "Lim Sophea");
        choose(app, "tv_add_family_member_gender", "Female");
        pickDate(app, "tv_add_family_member_birthday", "2015-09-01");
        choose(app, "tv_add_family_member_relationship", "Sibling");
        takePhoto(app);
        // The photo taken opens in the viewer from its file.
        app.tap("iv_photos_item");
        // The viewer receives file paths in the paths extra, and the first one must name an
        // existing file.
        assertTrue(new File(app.current(ImageShowActivity.class).getIntent().getStringArrayListExtra("paths").get(0)).isFile());
        app.back();
        app.tap("btn_add_family_member_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        app.current(FamilySurveyActivity.class);
        // The header plus the new member.
        assertEquals(2, count(app, "rv_family_survey_family_members"));
        tapRow(app, "rv_family_survey_family_members", "Lim Sophea");
        app.current(FamilyMemberDetailActivity.class);
        assertEquals("Lim Sophea", app.text("tv_detail_family_member_name"));
        assertEquals("Female", app.text("tv_detail_family_member_gender"));
        assertEquals("2015-09-01", app.text("tv_detail_family_member_birthday"));
        assertEquals("Sibling", app.text("tv_detail_family_member_relationship"));
        assertEquals(1, count(app, "rv_detail_family_member_photo"));

        // Editing starts from the detail screen and returns there on submit, showing the new
        // values.
        app.tap("tv_detail_family_member_info_edit");
        app.current(FamilyMemberEditActivity.class);
        assertEquals("Lim Sophea", app.text("et_edit_family_member_name"));
        app.type("et_edit_family_member_name", "Lim Sophea Dara");
        pickDate(app, "tv_edit_family_member_birthday", "2014-02-20");
        app.tap("btn_edit_family_member_submit");
        app.current(FamilyMemberDetailActivity.class);
        assertEquals("Lim Sophea Dara", app.text("tv_detail_family_member_name"));
        assertEquals("2014-02-20", app.text("tv_detail_family_member_birthday"));

        app.back();
        app.current(FamilySurveyActivity.class);
        app.find("Lim Sophea Dara");
    }

    @Test
    public void aTransportIsAddedAndEdited() {
        AppDriver app = open("102");
        app.tap("tv_family_survey_transport_add");
        app.current(FamilyTransportAddEditActivity.class);
        // The add screen hides the delete button; the same screen also serves for editing.
        assertEquals(View.GONE, app.current().findViewById(com.selvovik.co.R.id.btn_add_family_transport_delete).getVisibility());
        choose(app, "tv_add_family_transport_type", "Car");
        app.type("et_add_family_transport_brand", "Toyota");
        app.type("et_add_family_transport_model", "Camry");
        app.type("et_add_family_transport_plate_number", "2B-7788");
        app.type("et_add_family_transport_price", "12000");
        pickDate(app, "tv_add_family_transport_buy_date", "2021-03-15");
        app.tap("btn_add_family_transport_submit");

        app.current(FamilySurveyActivity.class);
        app.find("Car");
        tapRow(app, "rv_family_survey_transport", "Toyota Camry");
        app.current(FamilyTransportAddEditActivity.class);
        // The 12000 that was typed comes back with grouping and two decimals.
        assertEquals("12,000.00", app.text("et_add_family_transport_price"));
        assertEquals("2021-03-15", app.text("tv_add_family_transport_buy_date"));
        app.type("et_add_family_transport_model", "Prius");
        app.tap("btn_add_family_transport_submit");

        app.current(FamilySurveyActivity.class);
        app.find("Toyota Prius");
        // Still two rows, because the edit replaced the Camry instead of adding a row.
        assertEquals(2, count(app, "rv_family_survey_transport"));
    }

    @Test
    public void indoorPhotosAreAdded() {
        AppDriver app = open("102");
        app.tap("tv_family_survey_photo_indoor_add");
        app.current(AddMoreImageActivity.class);
        assertEquals("Indoor photos", app.text("tv_topbar_title"));
        app.tap("btn_add_more_image_submit");
        // Submitting with no photo is refused.
        assertEquals("Please add at least one photo", ShadowToast.getTextOfLatestToast());
        takePhoto(app);
        takePhoto(app);
        app.tap("btn_add_more_image_submit");

        app.current(FamilySurveyActivity.class);
        // Two photos taken give two cells, and the placeholder hides.
        assertEquals(2, count(app, "rv_family_survey_photo_indoor"));
        assertEquals(View.GONE, app.current().findViewById(com.selvovik.co.R.id.include_family_photo_indoor_no_date).getVisibility());
    }

    @Test
    public void aMemberWithoutANameIsRefused() {
        AppDriver app = open("102");
        app.tap("tv_family_survey_member_add");
        choose(app, "tv_add_family_member_gender", "Male");
        pickDate(app, "tv_add_family_member_birthday", "1988-12-01");
        choose(app, "tv_add_family_member_relationship", "Spouse");
        app.tap("btn_add_family_member_submit");
        // With the name missing, the form is refused and stays open.
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        app.current(FamilyMemberAddActivity.class);

        app.back();
        app.current(FamilySurveyActivity.class);
        // Zero rather than one: with no member, the list does not even show its header.
        assertEquals(0, count(app, "rv_family_survey_family_members"));
    }
}
