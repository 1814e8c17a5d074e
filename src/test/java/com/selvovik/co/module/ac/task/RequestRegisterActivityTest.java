/*
 * Tests of the request register list and its detail screen. open logs in and launches the list
 * directly from the main screen. rows forces a layout pass on rv_request_register and reads the
 * client names from the adapter. fill opens the add screen from the top bar, types the fields,
 * picks the currency and saves. The main test walks the three state tabs, then adds a register,
 * views it, submits it and deletes another one; the list is re-read after each step. The second
 * test shows that an empty phone number is refused and leaves the list unchanged.
 */
package com.selvovik.co.module.ac.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.StandInTest;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.module.ac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RequestRegisterActivityTest extends StandInTest {

    /**
     * Logs co001 in and opens the request registers, as the Task tab does.
     */
    private static AppDriver open() {
        AppDriver app = new AppDriver().start();
        app.type("edit_login_code", "co001");
        app.type("edit_login_password", "pass1234");
        app.tap("btn_login");
        RequestRegisterActivity.launch(app.current(MainActivity.class));
        app.settle();
        app.current(RequestRegisterActivity.class);
        return app;
    }

    /**
     * The clients of the tab's rows, laid out as the screen shows them.
     */
    @SuppressWarnings("unchecked")
    private static List<String> rows(AppDriver app) {
        RecyclerView list = (RecyclerView) app.find("rv_request_register");
        // Without a layout pass the rows have no child views, so a later tap by row text would
        // find nothing; 480 by 2000 px is large enough to hold every row in these tests.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        // The cast is unchecked because the adapter's element type is not known at run time; the
        // data list gives the rows in order.
        for (RequestRegisterBean bean : ((BaseRvAdapter<RequestRegisterBean>) list.getAdapter()).getDataList()) {
            names.add(bean.getClient_name());
        }
        return names;
    }

    private static void fill(AppDriver app, String phone) {
        app.tap("tv_topbar_right");
        app.current(RequestRegisterDetailActivity.class);
        app.type("et_request_register_client_name", "Sok Lina");
        // The phone number is a parameter so that the refusal test can pass an empty string.
        app.type("et_request_register_phone_number", phone);
        app.type("et_request_register_loan_amount", "2500");
        app.tap("select_request_register_currency");
        app.tap("KHR");
        app.type("et_request_register_purpose", "A tuk-tuk");
        app.type("et_request_register_address_group", "Siem Reap");
        app.tap("btn_request_register_save");
    }

    /**
     * The job: each state's registers, one added, its detail, submitted, and another deleted.
     */
    @Test
    public void registersAreListedAddedSubmittedAndDeleted() {
        AppDriver app = open();
        assertEquals("Request registers", app.text("tv_topbar_title"));
        // The draft tab is shown first, holding the two drafts in order.
        assertEquals(Arrays.asList("Mao Sreymom", "Chan Rithy"), rows(app));
        app.tap("rb_request_register_submitted");
        assertEquals(Arrays.asList("Heng Vuthy"), rows(app));
        app.tap("rb_request_register_handled");
        assertEquals(Arrays.asList("Noun Sokhom"), rows(app));
        // The test returns to the draft tab before adding, so that the new register shows up
        // there.
        app.tap("rb_request_register_draft");

        fill(app, "012888301");
        assertEquals("Request register added", ShadowToast.getTextOfLatestToast());
        app.current(RequestRegisterActivity.class);
        // The new register is listed first, ahead of the seeded drafts.
        assertEquals(Arrays.asList("Sok Lina", "Mao Sreymom", "Chan Rithy"), rows(app));

        app.tap("Sok Lina");
        app.current(RequestRegisterDetailActivity.class);
        assertEquals("Not submitted", app.text("tv_request_register_state"));
        // The country code is shown apart from the typed number, which is kept as it was entered.
        assertEquals("+855", app.text("tv_request_register_phone_country"));
        assertEquals("012888301", app.text("et_request_register_phone_number"));
        assertEquals("2500", app.text("et_request_register_loan_amount"));
        assertEquals("KHR", app.text("tv_down_select_value"));
        assertEquals("Siem Reap", app.text("et_request_register_address_group"));
        app.tap("btn_request_register_submit");
        assertEquals("Request register submitted", ShadowToast.getTextOfLatestToast());
        // After the submit the register leaves the draft tab and heads the submitted tab.
        assertEquals(Arrays.asList("Mao Sreymom", "Chan Rithy"), rows(app));
        app.tap("rb_request_register_submitted");
        assertEquals(Arrays.asList("Sok Lina", "Heng Vuthy"), rows(app));
        app.tap("Sok Lina");
        assertEquals("Submitted", app.text("tv_request_register_state"));
        // A submitted register has no delete button; only drafts can be deleted.
        assertEquals(View.GONE, app.current().findViewById(com.selvovik.co.R.id.btn_request_register_delete).getVisibility());
        app.back();

        app.tap("rb_request_register_draft");
        // Called only for its layout pass, so that the row can be tapped by its text.
        rows(app);
        app.tap("Chan Rithy");
        app.tap("btn_request_register_delete");
        // The delete goes ahead only after the prompt is confirmed.
        app.tap("btn_dialog_prompt_confirm");
        assertEquals("Request register deleted", ShadowToast.getTextOfLatestToast());
        app.current(RequestRegisterActivity.class);
        assertEquals(Arrays.asList("Mao Sreymom"), rows(app));
    }

    /**
     * A new register without its phone number is refused before it is sent, and none is added.
     */
    @Test
    public void aRegisterWithoutPhoneNumberIsRefused() {
        AppDriver app = open();
        // The rows are taken before the attempt so the list can be compared unchanged afterwards.
        List<String> before = rows(app);
        fill(app, "");
        assertEquals("Phone is required", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the detail screen open; back returns to the list.
        app.current(RequestRegisterDetailActivity.class);
        app.back();
        assertEquals(before, rows(app));
    }
}
