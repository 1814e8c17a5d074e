/*
 * Tests the four-level address picker and its detail step. Each tap on a place moves the picker
 * one level down, and picking a village opens AddressDetailActivity. Submitting closes both
 * screens, and the caller gets the picked path and the typed detail. The picker is held from
 * before it closes, because its Robolectric shadow still holds the result code and intent. The
 * second test checks that back from the detail drops the village and that back in the picker
 * climbs one level.
 */
package com.selvovik.co.module.ac.common.address;

import android.content.Intent;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest extends StandInTest {

    /**
     * Logs co001 in through the app and opens the picker from the main screen, as
     * MemberMouLocationAddressEditActivity does (SelectAddressActivity.launch(this), for request
     * code 10003).
     */
    private static AppDriver openPicker() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        // launch takes the calling activity, so MainActivity is the caller that receives the
        // result.
        SelectAddressActivity.launch(app.current(MainActivity.class));
        app.settle();
        app.current(SelectAddressActivity.class);
        return app;
    }

    /**
     * Reduces a picked path to its uids so it can be compared as a list of strings.
     */
    private static List<String> uids(List<AddressSelectBean> path) {
        List<String> uids = new ArrayList<>();
        for (AddressSelectBean bean : path) {
            uids.add(bean.getUid());
        }
        return uids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAddressPickedLevelByLevelAndDetailedIsTheCallersResult() {
        AppDriver app = openPicker();
        // Taken now, because once the picker finishes, app.current can no longer return it.
        SelectAddressActivity picker = app.current(SelectAddressActivity.class);
        assertEquals("Select province", app.text("tv_select_address_title"));
        app.tap("Siem Reap");
        assertEquals("Select district", app.text("tv_select_address_title"));
        app.tap("Angkor Thom");
        assertEquals("Select commune", app.text("tv_select_address_title"));
        app.tap("Nokor Thum");
        assertEquals("Select village", app.text("tv_select_address_title"));
        // Picking a village ends the list steps and opens the detail screen.
        app.tap("Phum Prasat");

        app.current(AddressDetailActivity.class);
        assertEquals("Siem Reap", app.text("tv_residence_address_details_province"));
        assertEquals("Angkor Thom", app.text("tv_residence_address_details_district"));
        assertEquals("Nokor Thum", app.text("tv_residence_address_details_commune"));
        assertEquals("Phum Prasat", app.text("tv_residence_address_details_villgis"));
        app.type("edit_address_detail_group", "2");
        app.type("edit_address_detail_street", "60");
        app.type("edit_address_detail_no", "7B");
        app.tap("btn_residence_address_details_submit");

        // Both steps have closed; the caller gets 10004 and reads the path and the detail.
        app.current(MainActivity.class);
        ShadowActivity shadow = shadowOf(picker);
        // One intent carries both the picked path and the typed detail back to the caller.
        assertEquals(10004, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        List<AddressSelectBean> path = (List<AddressSelectBean>) data.getSerializableExtra("addSelectResultList");
        // The path holds one bean per level from province to village. Here each uid extends its
        // parent's by one digit: 2, 22, 221, 2211.
        assertEquals(List.of("2", "22", "221", "2211"), uids(path));
        assertEquals("Phum Prasat", path.get(3).getAddress());
        assertEquals("2", data.getStringExtra("group"));
        assertEquals("60", data.getStringExtra("street"));
        assertEquals("7B", data.getStringExtra("no"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void backFromTheDetailTakesTheVillageOffAndBackWalksUpTheLevels() {
        AppDriver app = openPicker();
        SelectAddressActivity picker = app.current(SelectAddressActivity.class);
        app.tap("Phnom Penh");
        app.tap("Chamkar Mon");
        app.tap("Tonle Basak");
        app.tap("Phum Muoy");
        app.current(AddressDetailActivity.class);

        // Back from the detail lists the commune's villages again, without the first pick.
        app.back();
        app.current(SelectAddressActivity.class);
        assertEquals("Select village", app.text("tv_select_address_title"));
        // The back key walks up a level instead of closing the picker.
        app.back();
        assertEquals("Select commune", app.text("tv_select_address_title"));
        // After climbing to the commune level, a different commune can be picked, and it lists its
        // own villages.
        app.tap("Boeng Keng Kang Muoy");
        app.tap("Phum Bei");
        app.current(AddressDetailActivity.class);
        assertEquals("Boeng Keng Kang Muoy", app.text("tv_residence_address_details_commune"));
        assertEquals("Phum Bei", app.text("tv_residence_address_details_villgis"));
        app.tap("btn_residence_address_details_submit");

        app.current(MainActivity.class);
        List<AddressSelectBean> path = (List<AddressSelectBean>) shadowOf(picker).getResultIntent()
                .getSerializableExtra("addSelectResultList");
        // The first village leaves no trace: the path holds only the second commune and its
        // village.
        assertEquals(List.of("1", "11", "112", "1121"), uids(path));
    }
}
