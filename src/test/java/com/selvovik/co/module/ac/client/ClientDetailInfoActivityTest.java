/*
 * Tests the client detail hub for member 101, opened through SearchActivityTest's openDetail. Each
 * entry must open its screen with the client's id in the launch extras. The family survey,
 * guarantor, library, asset location, salary income and credit request flows must each add or
 * change a record that the screens then show. Every test restarts the server from its seed, so the
 * counts checked hold from the start. rows counts a RecyclerView's items through its adapter, and
 * choose taps a field and then the entry shown by its label.
 */
package com.selvovik.co.module.ac.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.activate.ActivateActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeListActivity;
import com.selvovik.co.module.ac.client.custom.CustomCodeEditActivity;
import com.selvovik.co.module.ac.client.custom.CustomContractListActivity;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilySurveyActivity;
import com.selvovik.co.module.ac.client.fingerprint.CollectFingerprintListActivity;
import com.selvovik.co.module.ac.client.incomesalary.IncomeSalaryListActivity;
import com.selvovik.co.module.ac.client.infomation.PlaceOfResidenceAddressShowActivity;
import com.selvovik.co.module.ac.client.search.SearchActivityTest;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.module.ac.client.verfication.PersonalFileList2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.selvovik.co.module.ac.task.OverdueCheckActivityTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClientDetailInfoActivityTest extends StandInTest {

    /**
     * Each test starts from the seed.
     */
    @Before
    public void freshStandIn() throws Exception {
        // Stopping before starting drops whatever an earlier test wrote.
        stopServer();
        startServer();
    }

    /**
     * Throws a ClassCastException if the id names a view that is not a RecyclerView.
     */
    private static int rows(AppDriver app, String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    private static void choose(AppDriver app, String editorId, String item) {
        app.tap(editorId);
        app.tap(item);
    }

    /** The pending request of member 101, from the hub's credit requests. */
    private static AppDriver openRequest() {
        AppDriver app = SearchActivityTest.openDetail("cs101");
        app.tap("ll_client_detail_client_request");
        app.tap("3000 USD · 12 terms");
        app.current(ClientRequestActivity.class);
        return app;
    }

    @Test
    public void eachEntryOpensItsScreenForTheClient() {
        AppDriver app = SearchActivityTest.openDetail("cs101");
        // Each pair is the id tapped on the hub and the activity class it must open.
        Object[][] entries = {
                {"ll_client_detail_profile", PlaceOfResidenceAddressShowActivity.class},
                {"ll_client_detail_family_survey", FamilySurveyActivity.class},
                {"ll_client_detail_client_request", ClientRequestListOrHistoryActivity.class},
                {"ll_client_detail_assets_info", AssetsFileList2Activity.class},
                {"ll_client_detail_relative", GuaranteeListActivity.class},
                {"ll_client_detail_library", DocumentLibActivity.class},
                {"tv_client_detail_credit_report", WebViewActivity.class},
                {"rv_client_info", ActivateActivity.class},
                {"ll_client_detail_personal_file", PersonalFileList2Activity.class},
                {"ll_client_detail_fingerprint", CollectFingerprintListActivity.class},
                {"ll_custom_code", CustomCodeEditActivity.class},
                {"ll_custom_contract_code", CustomContractListActivity.class},
        };
        for (Object[] entry : entries) {
            app.tap((String) entry[0]);
            // The cast only makes the class fit the parameter of app.current, since the element
            // was stored as an Object.
            @SuppressWarnings("unchecked")
            Activity screen = app.current((Class<Activity>) entry[1]);
            Bundle extras = screen.getIntent().getExtras();
            // Reading the keys unparcels the Bundle, so toString lists its contents rather than
            // only its parcel size; without this step the check for 101 would not see the extras.
            extras.keySet();
            assertTrue(extras.toString(), extras.toString().contains("101"));
            // Each entry returns to the hub before the next tap, so every entry is tapped from the
            // same screen.
            app.back();
            app.current(ClientDetailInfoActivity.class);
        }
    }

    @Test
    public void theResidenceMapPointIsChanged() {
        AppDriver app = SearchActivityTest.openDetail("cs101");
        app.tap("ll_client_detail_profile");
        app.tap("ll_set_residence_district_google_map");
        Activity map = app.current(LocationMapActivity.class);
        // Finishes the map screen with a result carrying coordX, coordY and locationStr; settle
        // lets the residence screen receive it, and the screen then shows the locationStr text.
        map.setResult(3000, new Intent().putExtra("coordX", 104.9282).putExtra("coordY", 11.5564)
                .putExtra("locationStr", "Street 63, Daun Penh"));
        map.finish();
        app.settle();
        assertEquals("Street 63, Daun Penh", app.text("tv_set_residence_district_x_y"));
        app.back();
    }

    @Test
    public void aLibraryPictureIsAdded() {
        AppDriver app = SearchActivityTest.openDetail("cs101");
        app.tap("ll_client_detail_library");
        app.tap("tv_lib_pic");
        // The seed has two pictures, and adding one from the camera choice makes three.
        assertEquals(2, rows(app, "rv_lib_picture_list"));
        app.tap("btn_lib_picture_add");
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_lib_picture_add_sub");
        assertEquals("Pictures added to the library", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(app, "rv_lib_picture_list"));
    }

    @Test
    public void aFamilyMemberIsAddedAndCounted() {
        AppDriver app = SearchActivityTest.openDetail("cs101");
        app.tap("ll_client_detail_family_survey");
        app.tap("tv_family_survey_member_add");
        app.type("et_add_family_member_name", "Chea Dara");
        choose(app, "tv_add_family_member_gender", "Male");
        // pickDate, shared from the overdue-check test, fills the birthday from a year-month-day
        // string.
        pickDate(app, "tv_add_family_member_birthday", "2012-06-01");
        choose(app, "tv_add_family_member_relationship", "Sibling");
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_add_family_member_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        app.current(FamilySurveyActivity.class);
        app.back();
        // The hub's count reads 2 after one member is added, so the seed holds one.
        assertEquals("2", app.text("tv_client_detail_family_survey"));
    }

    @Test
    public void aSalaryIncomeIsAddedToARequest() {
        AppDriver app = openRequest();
        app.tap("ll_client_detail_income_salary");
        app.tap("+ Add");
        app.type("edit_income_salary_company_name", "Mekong Bank");
        app.type("edit_income_salary_company_position", "Teller");
        app.type("edit_income_salary_company_salary", "600");
        app.tap("btn_income_salary_sub");
        app.current(IncomeSalaryListActivity.class);
        // The total rises by the 600 added, so the request's income before was 450.00.
        assertEquals("1,050.00", app.text("tv_income_salary_total"));
    }

    @Test
    public void aCreditRequestGoesToAudit() {
        AppDriver app = openRequest();
        // Submitting keeps the request screen open and updates its remark.
        app.tap("btn_client_request_submit_to_audit");
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertEquals("Submitted to audit, waiting for the approver", app.text("tv_client_request_show_remark"));
    }

    @Test
    public void aGuarantorIsAddedAndCounted() {
        AppDriver app = SearchActivityTest.openDetail("cs101");
        app.tap("ll_client_detail_relative");
        app.tap("tv_client_relative_add");
        choose(app, "down_guarantee_relation_type", "Sibling");
        app.type("edit_guarantee_name", "Chea Dara");
        app.type("edit_guarantee_phone_number", "012666201");
        app.tap("btn_guarantee_submit");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        app.current(GuaranteeListActivity.class);
        // One guarantor was seeded, so both the list and the hub's count read 2.
        assertEquals(2, rows(app, "rv_client_guarantee_recyclerView"));
        app.back();
        assertEquals("2", app.text("tv_client_detail_credit_relative"));
    }

    @Test
    public void anAssetGetsABusinessLocation() {
        AppDriver app = SearchActivityTest.openDetail("cs101");
        app.tap("ll_client_detail_assets_info");
        // The asset opens by its shown name, which also becomes the top bar title.
        app.tap("Rice field in Takeo");
        assertEquals("Rice field in Takeo", app.text("tv_topbar_title"));
        app.tap("tv_assets_file_detail_address");
        // Counted before adding, so the check does not rest on how many locations the seed holds.
        int locations = rows(app, "rv_asset_business_address_history");
        app.tap("btn_topbar_right");
        app.type("et_asset_business_extend_address_location", "Second stall, row 7");
        app.tap("iv_photos_item_add");
        app.tap("tv_choose_picture_camera");
        app.tap("btn_asset_business_extend_address_submit");
        assertEquals(locations + 1, rows(app, "rv_asset_business_address_history"));
        app.find("Second stall, row 7");
    }
}
