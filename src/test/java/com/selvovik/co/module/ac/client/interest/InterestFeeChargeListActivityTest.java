/*
 * Checks the charges screen of a credit request through the app: it logs in, opens member 101's
 * request of 3000 USD over 12 terms and opens its charges. The seeded charges are read from the
 * laid-out list, then a new charge is added after two refused attempts. A row is read as type,
 * amount with currency, and remark, joined by " | ".
 */
package com.selvovik.co.module.ac.client.interest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;
import com.selvovik.co.module.ac.client.activate.ActivateActivityTest;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InterestFeeChargeListActivityTest extends StandInTest {

    /**
     * The charges as laid out, each "type | amount currency | remark".
     */
    private static List<String> rows(AppDriver app) {
        RecyclerView list = (RecyclerView) app.find("rv_interest_charge");
        // Giving the list a fixed width and up to 4000 pixels of height lets it build every row,
        // since getChildCount counts only the rows the list has built.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        // Rows are read in layout order, top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_interest_fee_type)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_interest_fee_amount)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_interest_fee_remark)).getText());
        }
        return rows;
    }

    @Test
    public void aRequestsChargesAreListedAndOneIsAdded() {
        AppDriver app = ActivateActivityTest.login();
        // The request list is launched from the screen left after login, for member 101.
        ClientRequestListOrHistoryActivity.launch(app.current(), "101", "450", "", "101", "cs101");
        app.settle();
        // Tapping the request by its amount and term count opens its detail screen, which holds
        // the charges row.
        app.tap("3000 USD · 12 terms");
        app.tap("ll_client_detail_request_interest_charge");
        app.current(InterestFeeChargeListActivity.class);
        // The interest of 45 USD matches 1.5% of 3000. The admin fee has no remark, so its row
        // ends with the separator and an empty remark.
        assertEquals(Arrays.asList("Interest | 45 USD | 1.5% a month", "Admin fee | 5 USD | "), rows(app));

        app.tap("rl_add_fee");
        app.tap("Add");
        // The first refusal needs no type to be chosen yet.
        assertEquals("Please choose the type of the charge", ShadowToast.getTextOfLatestToast());
        app.tap("dse_interest_fee_type");
        app.tap("Insurance");
        app.type("et_interest_fee_amount", "0");
        app.tap("Add");
        // An amount of 0 is refused; a positive amount is required.
        assertEquals("The amount must be a number above 0", ShadowToast.getTextOfLatestToast());
        app.type("et_interest_fee_amount", "12.5");
        app.type("et_interest_fee_remark", "A year");
        app.tap("Add");
        // The new charge is added at the end of the list, keeping the request's currency.
        assertEquals(Arrays.asList("Interest | 45 USD | 1.5% a month", "Admin fee | 5 USD | ", "Insurance | 12.5 USD | A year"),
                rows(app));
    }
}
