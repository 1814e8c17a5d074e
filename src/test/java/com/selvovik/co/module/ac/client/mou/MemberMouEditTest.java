/*
 * Drives the MOU edit screens of contract 8812 through the app under Robolectric, then checks what
 * each submit stored by posting form calls straight to the test server. Each test logs in through
 * the UI and launches an edit activity from MainActivity the way the MOU detail does. It then
 * fills and submits the form, and waits to land back on MainActivity before querying. The query
 * helpers build on one another: ask posts the logged-in officer's id and token plus the given
 * pairs and returns the reply's DATA object, and saved, links and link each pick a record out of
 * that. Because ask reads the current user from GlobalModel, it can be used only after a login has
 * finished.
 */
package com.selvovik.co.module.ac.client.mou;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.common.address.AddressDetailActivity;
import com.selvovik.co.module.ac.common.lib.SelectLocationLibActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The MOU edit screens, started as the MOU detail starts them for the seeded MOU 8801 (client
 * 101) and its current contract 8812; each checks what the stand-in then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberMouEditTest extends StandInTest {

    /**
     * The contract every edit in this class targets; saved and links both send it as
     * mou_contract_id.
     */
    private static final String CONTRACT = "8812";

    /**
     * Logs co001 in through the login screen and returns the driver, which then shows
     * MainActivity; each launch call below needs that activity as its starting context.
     */
    private static AppDriver login() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        return app;
    }

    private static MainActivity main(AppDriver app) {
        return app.current(MainActivity.class);
    }

    /** The DATA of a call to the stand-in as the officer logged in, with these name, value pairs. */
    private static JsonObject ask(String route, String... pairs) throws IOException {
        // The session fields go first and are not encoded; every pair after them is appended as
        // &name=value with only the value URL-encoded, so names must already be form-safe.
        StringBuilder form = new StringBuilder("officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                + "&token=" + GlobalModel.getInstance().getCurUser().getToken());
        // The pairs are read two at a time, name then value, so ask("r", "mou_id", "8801") adds
        // "&mou_id=8801"; an odd count makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) {
            form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        // The route is appended to the member_co API path under the server's url, e.g.
        // get.mou.detail.php.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url()
                + "/microbank/api/v3/member_co/" + route).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The body must be fully written and its stream closed before getInputStream sends the
        // request and reads the reply.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole reply is parsed as one JSON object and only its DATA member is returned; an
        // error status makes getInputStream throw IOException, which fails the calling test.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("DATA");
        }
    }

    /** The record an edit form of the contract shows: the one of this uid, or else the newest. */
    private static JsonObject saved(String route, String idKey, String uid, String infoKey) throws IOException {
        // An empty id asks for the newest record, so saved(route, "business_id", "", "last_info")
        // reads the business just added, while "8841" with "info" reads that one business.
        return ask(route, "mou_contract_id", CONTRACT, idKey, uid).getAsJsonObject(infoKey);
    }

    private static String field(JsonObject record, String key) {
        // JsonObject.get gives null for a missing key, so asking for a field the record lacks ends
        // in a NullPointerException rather than a failed assertion.
        return record.get(key).getAsString();
    }

    /** Chooses the item so named in a drop-down editor. */
    private static void choose(AppDriver app, String editor, String item) {
        // The first tap opens the editor's list, and the second picks the item by its visible
        // text.
        app.tap(editor);
        app.tap(item);
    }

    private static String choice(AppDriver app, String editor) {
        // Reads the chosen value from the editor's tv_down_select_value child, the text a user
        // sees as the current choice.
        return ((TextView) app.find(editor).findViewById(R.id.tv_down_select_value)).getText().toString();
    }

    /** The contract's member links, as the MOU detail lists them. */
    private static JsonArray links() throws IOException {
        // Each entry is one member link; the tests read its member_id, type, relation_name_code,
        // sort and uid.
        return ask("get.mou.detail.php", "mou_contract_id", CONTRACT).getAsJsonArray("member_list");
    }

    /**
     * Returns the first link whose member_id matches, or null when that member is not linked;
     * every call queries the server again, so it sees the latest save.
     */
    private static JsonObject link(String memberId) throws IOException {
        for (JsonElement link : links()) {
            if (memberId.equals(field(link.getAsJsonObject(), "member_id"))) {
                return link.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aPhotoTakenForTheLogoIsUploadedAndSaved() throws Exception {
        // Reaches the edit through the list and the MOU's detail, while the other tests launch
        // their screens directly.
        AppDriver app = MemberMouIndexActivityTest.openList();
        app.tap("Angkor Garment staff loans");
        app.tap("tv_member_mou_main_info_edit");
        assertEquals("Edit MOU", app.text("tv_topbar_title"));

        app.tap("iv_mou_logo");
        app.tap("tv_choose_picture_camera");
        // The upload runs on a thread of its own: submit waits for it.
        long end = System.currentTimeMillis() + 5000;
        // While the main edit screen is still current, submit is tapped again, for at most five
        // seconds; the loop ends as soon as the screen gives way to the detail.
        while (app.current() instanceof MemberMouMainEditActivity && System.currentTimeMillis() < end) {
            app.tap("btn_mou_main_submit");
        }
        // The detail shows the saved logo, with the MOU's number and state beside it.
        app.current(MemberMouDetailActivity.class);
        assertTrue(app.showsLoadedPicture("iv_member_mou_logo"));
        // A positive width shows that the MOU's number is laid out beside the logo and not
        // squeezed out of the row.
        assertTrue(app.find("tv_member_mou_obj_guid").getWidth() > 0);
        String logo = field(ask("get.mou.main.edit.data.php", "mou_id", "8801").getAsJsonObject("info"), "mou_logo");
        // The saved path is passed as the message, so a failure shows the actual value; it must
        // lie under pictures/1/.
        assertTrue(logo, logo.startsWith("pictures/1/"));
    }

    @Test
    public void aMemberFoundBySearchIsLinkedAndTheLinkEdited() throws IOException {
        AppDriver app = login();
        // Launching with the contract alone opens the form as an add.
        MemberMouMemberEditActivity.launch(main(app), CONTRACT);
        app.settle();
        assertEquals("Add member", app.text("tv_topbar_title"));
        // Client 101 is linked already: the search leaves him out.
        app.tap("down_member");
        app.type("et_member_search_text", "Chea");
        app.tap("tv_member_search");
        assertEquals("No data", app.text("tv_member_search_empty"));
        app.type("et_member_search_text", "dara");
        app.tap("tv_member_search");
        app.tap("Lim Dara");
        // Picking a search result writes the member's name into the down_member editor.
        assertEquals("Lim Dara", app.text("down_member"));
        choose(app, "down_type", "Staff");
        choose(app, "down_relation", "Sibling");
        app.type("et_sort", "2");
        app.tap("btn_submit");
        // main(app) requires MainActivity to be current again, which shows that the submit
        // finished and closed the form before the server is read.
        main(app);
        JsonObject link = link("102");
        // Staff is expected to be stored as type "2", and Sibling as relation code "sibling".
        assertEquals("2", field(link, "type"));
        assertEquals("sibling", field(link, "relation_name_code"));
        assertEquals("2", field(link, "sort"));

        // Passing the link's uid opens the same form as an edit of that link, filled from the
        // server.
        MemberMouMemberEditActivity.launch(main(app), CONTRACT, field(link, "uid"));
        app.settle();
        assertEquals("Lim Dara", app.text("down_member"));
        assertEquals("Staff", choice(app, "down_type"));
        choose(app, "down_type", "Guarantor");
        app.tap("btn_submit");
        main(app);
        // Guarantor is expected as type "3", and the link is still found under member 102.
        assertEquals("3", field(link("102"), "type"));
    }

    @Test
    public void aLinkWithoutAMemberIsRefused() throws IOException {
        AppDriver app = login();
        MemberMouMemberEditActivity.launch(main(app), CONTRACT);
        app.settle();
        // Counted before the submit, so the refusal can be shown to add no link.
        int links = links().size();
        app.tap("btn_submit");
        assertEquals("Please select a member", ShadowToast.getTextOfLatestToast());
        app.current(MemberMouMemberEditActivity.class);
        assertEquals(links, links().size());
    }

    @Test
    public void aBusinessIsAddedAndEdited() throws IOException {
        AppDriver app = login();
        MemberMouBusinessEditActivity.launch(main(app), CONTRACT);
        app.settle();
        // An add starts from the contract's last business.
        assertEquals("Garment sewing", app.text("et_business_name"));
        app.type("et_business_name", "Shoe workshop");
        app.type("et_income", "9000");
        app.tap("btn_submit");
        main(app);
        JsonObject added = saved("get.mou.business.edit.data.php", "business_id", "", "last_info");
        assertEquals("Shoe workshop", field(added, "business_name"));
        assertEquals("9000", field(added, "income"));
        // No expense was typed in this add, so 30500 is carried over from the business the form
        // started from.
        assertEquals("30500", field(added, "expense"));

        // 8841 is a seeded business of the contract; passing its id opens it for editing.
        MemberMouBusinessEditActivity.launch(main(app), CONTRACT, "8841");
        app.settle();
        assertEquals("Edit business", app.text("tv_topbar_title"));
        app.type("et_expense", "31000");
        app.tap("btn_submit");
        main(app);
        assertEquals("31000", field(saved("get.mou.business.edit.data.php", "business_id", "8841", "info"), "expense"));
    }

    @Test
    public void aFeeIsAddedAndEdited() throws IOException {
        AppDriver app = login();
        MemberMouFeeEditActivity.launch(main(app), CONTRACT);
        app.settle();
        // A fee add opens with Admin fee already chosen.
        assertEquals("Admin fee", choice(app, "down_ifc"));
        choose(app, "down_ifc", "Insurance");
        choose(app, "down_currency", "KHR");
        app.type("et_amount", "40000");
        app.tap("btn_submit");
        main(app);
        JsonObject added = saved("get.mou.fee.edit.data.php", "fee_id", "", "last_member_credit_request_ifc_info");
        // Insurance is expected to be stored as ifc_id 7103, and the amount type, left as the form
        // opened, as "1".
        assertEquals("7103", field(added, "ifc_id"));
        assertEquals("KHR", field(added, "currency"));
        assertEquals("40000", field(added, "amount"));
        assertEquals("1", field(added, "amount_type"));

        // A bean holding only the uid opens fee 8851 for editing; the form then shows amount 10, a
        // value the bean does not hold.
        MouFeeBean seeded = new Gson().fromJson("{\"uid\": \"8851\"}", MouFeeBean.class);
        MemberMouFeeEditActivity.launch(main(app), CONTRACT, seeded);
        app.settle();
        assertEquals("10", app.text("et_amount"));
        choose(app, "down_amount_type", "Percent of the loan");
        app.type("et_amount", "2");
        app.tap("btn_submit");
        main(app);
        JsonObject fee = saved("get.mou.fee.edit.data.php", "fee_id", "8851", "member_credit_request_ifc_info");
        assertEquals("2", field(fee, "amount"));
        // Percent of the loan is expected to be stored as amount_type "2".
        assertEquals("2", field(fee, "amount_type"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLocationIsAddedAndItsAddressPickedWithASavedLocation() throws IOException {
        AppDriver app = login();
        MemberMouLocationEditActivity.launch(main(app), CONTRACT);
        app.settle();
        // A location add opens with Head office as its type.
        assertEquals("Head office", choice(app, "down_location_type"));
        choose(app, "down_location_type", "Warehouse");
        app.type("et_company_name", "Angkor Garment store");
        choose(app, "down_ownership", "Renter");
        // The invalid state button is expected to save state "-1".
        app.tap("rb_state_invalid");
        app.tap("btn_submit");
        main(app);
        JsonObject location = saved("get.mou.location.edit.data.php", "mou_location_id", "", "last_info");
        assertEquals("Angkor Garment store", field(location, "company_name"));
        // Warehouse is expected to be stored as location type "3", and Renter as ownership
        // "renter".
        assertEquals("3", field(location, "location_type_id"));
        assertEquals("renter", field(location, "company_ownership"));
        assertEquals("-1", field(location, "state"));

        String uid = field(location, "uid");
        // Opens the address editor for the new location under client 101; the empty last argument
        // makes the address a new one, while the reopen below passes the saved address uid
        // instead.
        MemberMouLocationAddressEditActivity.launch(main(app), uid, "101", "");
        app.settle();
        // Province, district, commune and village are tapped in turn, each tap opening the next
        // level, and the last one ends on the detail screen for the street.
        app.tap("ll_addr_province");
        app.tap("Phnom Penh");
        app.tap("Chamkar Mon");
        app.tap("Tonle Basak");
        app.tap("Phum Muoy");
        app.current(AddressDetailActivity.class);
        app.type("edit_address_detail_street", "271");
        app.tap("btn_residence_address_details_submit");
        assertEquals("Phum Muoy", app.text("tv_addr_village"));
        // The coordinates come from a saved-location library entry; picking it also fills the
        // detail text with the entry's name.
        app.tap("ll_coord_from_lib");
        app.current(SelectLocationLibActivity.class);
        app.tap("Stall 14, Phsar Thmei, Daun Penh, Phnom Penh");
        assertEquals("Stall 14, Phsar Thmei, Daun Penh, Phnom Penh", app.text("et_addr_detail"));
        app.tap("btn_submit");
        main(app);
        JsonObject data = ask("get.mou.location.address.edit.data.php", "mou_location_id", uid);
        JsonObject address = data.getAsJsonObject("address_data");
        // full_text runs from village to province, the reverse of the order tapped.
        assertEquals("Phum Muoy, Tonle Basak, Chamkar Mon, Phnom Penh", field(address, "full_text"));
        assertEquals("271", field(address, "street"));
        // coord_x and location_lib_id come from the library entry picked, not from anything typed.
        assertEquals("104.921", field(address, "coord_x"));
        assertEquals("7102", field(data.getAsJsonObject("map_data"), "location_lib_id"));

        // Opened again, it shows the saved address.
        MemberMouLocationAddressEditActivity.launch(main(app), uid, "101", field(address, "uid"));
        app.settle();
        assertEquals("Tonle Basak", app.text("tv_addr_commune"));
        assertEquals("Stall 14, Phsar Thmei, Daun Penh, Phnom Penh", app.text("tv_coord_lib_name"));

        // The detail's Locations tab shows the location's name beside its long address, and its
        // long title clear of "Contract history".
        app.back();
        MemberMouDetailActivity.launch(main(app), CONTRACT, false);
        app.settle();
        app.tap("tv_member_mou_tab_location");
        // More than 100 pixels of width means the name is not crushed by the long address beside
        // it.
        assertTrue(app.find("Angkor Garment store").getWidth() > 100);
        // The title's right edge must not pass the left edge of the right-hand top-bar view, so
        // the two do not overlap.
        assertTrue(app.find("tv_topbar_title").getRight() <= app.find("tv_topbar_right").getLeft());
    }
}
