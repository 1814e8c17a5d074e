/*
 * Lists portfolio clients, lets the user narrow the list by keyword and a from/to date range, and
 * opens the contract list for a client or one of its sub-items. onResume always reloads the full
 * list. The search button instead calls the search endpoint with the trimmed keyword plus
 * fromDateStr and endDateStr, which the two date dialogs fill. Both requests write into the
 * clientList that the adapter reads, clearing it first and notifying the adapter afterward.
 * Because the full reload runs on every resume, returning from a contract screen replaces search
 * results with the unfiltered list, while the picked dates stay in their fields.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.portfolio.PortfolioClientRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.PortfolioClientListSubItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class PortfolioClientListActivity extends NetworkBaseActivity {


    @BindView(R.id.rv_client_list)
    RecyclerView rvClientList;
    @BindView(R.id.tv_no_context)
    TextView tvNoContext;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.edit_search_account)
    EditText editSearchAccount;
    @BindView(R.id.edit_from)
    TextView editFrom;
    @BindView(R.id.edit_end)
    TextView editEnd;

    /**
     * A new dialog is created on every tap of its date field; the field holds the latest one so
     * the selection lambda can dismiss it.
     */
    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;

    /**
     * Shared with the adapter and with the click listener's position lookups, so it is always
     * changed in place.
     */
    private List<IPortfolioClient> clientList = new ArrayList<>();
    private PortfolioClientRvAdapter adapter;

    /**
     * Empty until a date is picked and sent unchanged to the search, so a search with no dates
     * chosen passes empty strings for both bounds.
     */
    private String fromDateStr = "";
    private String endDateStr = "";



    public static void launch(Context context) {
        Intent intent = new Intent(context, PortfolioClientListActivity.class);
        // SINGLE_TOP reuses the activity when it is already at the top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.pms_client_list);

        adapter = new PortfolioClientRvAdapter(this, clientList);
        PortfolioClientRvAdapter.OnItemClickListener listener = new PortfolioClientRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the client's alert id and alert data id through the overload without the
                // editable flag, so the contract screen defaults to editable.
                PortfolioClientContractListActivity.launch(PortfolioClientListActivity.this,
                        clientList.get(position).getAlertId(),
                        clientList.get(position).getAlertDataID());
            }

            @Override
            public void onSubItemClick(int position, int subPosition) {
                // Sub-items are cast to PortfolioClientListSubItem, and the screen opens with
                // editable false. For example, position 2 and subPosition 0 open the first sub-item
                // of the third client.
                PortfolioClientContractListActivity.launch(PortfolioClientListActivity.this, ((PortfolioClientListSubItem) clientList.get(position).getSubItems().get(subPosition)).getAlterId(), ((PortfolioClientListSubItem) clientList.get(position).getSubItems().get(subPosition)).getAlterDataId(), false);
            }
        };
        adapter.setOnItemClickListener(listener);
        rvClientList.setLayoutManager(new LinearLayoutManager(this));
        rvClientList.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvClientList.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio_client_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is emptied before the reload, and the callback clears it again before adding.
        clientList.clear();
        adapter.notifyDataSetChanged();
        getClientListData();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_search, R.id.edit_from, R.id.edit_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_search:
                // The keyword is trimmed before searching, so " abc " is sent as "abc".
                searchClientListData(editSearchAccount.getText().toString().trim());
                break;
            case R.id.edit_from:
                 fromDialog = new DateSelectDialog(this,false,DateSelectDialog.TYPE_DATE);
                 fromDialog.setOnSelectDateComplete((yearAndSeason,range) -> {
                     // The picked value is parsed and reformatted by DateUtil. That same string is
                     // shown in the field and later sent as the search's start bound.
                     String result = DateUtil.format(DateUtil.parse(yearAndSeason));
                     fromDateStr = result;
                     editFrom.setText(result);
                     fromDialog.dismiss();
                 });
                 // Nothing is stored until the user confirms a date, so cancelling keeps the
                 // previous fromDateStr.
                 fromDialog.show();
                break;
            case R.id.edit_end:
                endDialog = new DateSelectDialog(this,false,DateSelectDialog.TYPE_DATE);
                endDialog.setOnSelectDateComplete((yearAndSeason,range) -> {
                    // Same conversion as the start date; this string becomes the search's end
                    // bound.
                    String result = DateUtil.format(DateUtil.parse(yearAndSeason));
                    endDateStr = result;
                    editEnd.setText(result);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
        }
    }

    private void getClientListData() {
        new TaskPresenter().getPortfolioClientInfoList(new IHttpListCallback<IPortfolioClient>() {
            @Override
            public void onShowing() {
                PortfolioClientListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioClientListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioClientListActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(List<IPortfolioClient> list) {
                // Clearing before addAll makes the response replace the rows instead of appending
                // to them.
                clientList.clear();
                clientList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void searchClientListData(String keyword) {
        // The date bounds are read at tap time, so they hold whatever the dialogs last set, or
        // empty strings.
        new TaskPresenter().searchPortfolioClientInfoList(keyword, fromDateStr, endDateStr, new IHttpListCallback<IPortfolioClient>() {
            @Override
            public void onShowing() {
                PortfolioClientListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioClientListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioClientListActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(List<IPortfolioClient> list) {
                // A search result replaces the whole list, including rows from the last full
                // reload.
                clientList.clear();
                clientList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

}
