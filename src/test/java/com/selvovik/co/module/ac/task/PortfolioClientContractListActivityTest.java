/*
 * One test of the contract list that opens from a portfolio client's alert. Tapping the client's
 * row opens its latest alert, with a header row for the enquiry followed by two contracts, the
 * area section and the add-result button. Going back and tapping the row of the client's earlier
 * alert opens the same contracts with the area section hidden. Rows are read through rowText from
 * PortfolioClientListActivityTest, by their place among the laid-out children.
 */
package com.selvovik.co.module.ac.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvovik.co.AppDriver;
import com.selvovik.co.R;
import com.selvovik.co.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selvovik.co.module.ac.task.PortfolioClientListActivityTest.list;
import static com.selvovik.co.module.ac.task.PortfolioClientListActivityTest.openList;
import static com.selvovik.co.module.ac.task.PortfolioClientListActivityTest.rowText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PortfolioClientContractListActivityTest extends StandInTest {

    /**
     * A client's latest alert opens its contracts with "add visit result"; an earlier alert opens
     * them to look at only.
     */
    @Test
    public void aClientsAlertShowsItsEnquiriesAndContracts() {
        AppDriver app = openList();
        app.tap("Chea Sovann (cs101)");

        PortfolioClientContractListActivity screen = app.current(PortfolioClientContractListActivity.class);
        assertEquals("Client alert", app.text("tv_topbar_title"));
        RecyclerView contracts = list(app, "rv_contact_list");
        // The count of three includes the header row at position 0; the contracts sit at rows 1
        // and 2.
        assertEquals(3, contracts.getAdapter().getItemCount());
        assertEquals("Enquired by: ACLEDA Bank, PRASAC Microfinance", rowText(contracts, 0, R.id.tv_item_portfolio_contract_hit_by));
        assertEquals("Enquiry for: New loan application", rowText(contracts, 0, R.id.tv_item_portfolio_contract_query));
        assertEquals("LC-2023-0101", rowText(contracts, 1, R.id.tv_item_portfolio_contract_sn));
        assertEquals("Balance: USD 1850.00", rowText(contracts, 1, R.id.tv_item_portfolio_contract_balance));
        assertEquals("LC-2024-0033", rowText(contracts, 2, R.id.tv_item_portfolio_contract_sn));
        assertEquals("Overdue 5 days", rowText(contracts, 2, R.id.tv_item_portfolio_contract_overdue));
        // The area section and the add button appear together for the latest alert while no result
        // exists, so the detail button stays hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_area).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_add_result).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_result_detail).getVisibility());

        app.back();
        // The earlier alert is tapped by the institution label shown on its row in the client
        // list.
        app.tap("ACLEDA Bank");
        screen = app.current(PortfolioClientContractListActivity.class);
        contracts = list(app, "rv_contact_list");
        assertEquals("Enquired by: ACLEDA Bank", rowText(contracts, 0, R.id.tv_item_portfolio_contract_hit_by));
        assertEquals(3, contracts.getAdapter().getItemCount());
        // The earlier alert shows the same three rows but hides the area section, so it can only
        // be viewed.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_area).getVisibility());
    }
}
