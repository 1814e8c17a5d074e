/*
 * Shows the contract list for one client alert and lets the user either add a visit result or open
 * the existing visit detail. launch puts the client and alert ids, and optionally an editable
 * flag, into intent extras, and initViews reads them back and wires the RecyclerView to the shared
 * contractList. Every onResume reloads through TaskPresenter. Its success callback refills the
 * list, copies the visit's hit and query status into the activity and the adapter, and records
 * visitId and visitState. onViewClicked later passes those saved fields to the add-result and
 * visit-detail screens, so the buttons only carry loaded values after a request has succeeded.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.portfolio.PortfolioClientContractListRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.portfolio.IPortfolioDetail;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class PortfolioClientContractListActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.btn_topbar_right2)
    ImageButton btnTopbarRight2;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.rv_contact_list)
    RecyclerView rvContactList;
    @BindView(R.id.btn_add_result)
    TextView btnAddResult;
    @BindView(R.id.btn_result_detail)
    TextView btnResultDetail;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;

    /**
     * Set from the response's visit info: zero means no visit result yet, and it decides which of
     * the two bottom buttons is shown.
     */
    private int visitState = 0;
    /**
     * Visit id from the last successful load, passed as a string to the detail screen; it stays 0
     * until a load succeeds.
     */
    private int visitId = 0;

    private String clientID;
    private String alertDataId;
    private boolean editable;

    /**
     * Copied from the response's visit info and given both to the adapter and to the add-result
     * screen; null until the first load succeeds.
     */
    private String hitByAll;
    private String queryStatusAll;

    /**
     * Omits the editable extra, so initViews falls back to true and the bottom area is shown after
     * loading.
     */
    public static void launch(Context context, String clientId, String alertDataId) {
        Intent intent = new Intent(context, PortfolioClientContractListActivity.class);
        intent.putExtra("client_id", clientId);
        intent.putExtra("alert_data_id", alertDataId);
        context.startActivity(intent);
    }

    /**
     * Lets the caller decide whether the bottom action area may appear; with false, this class
     * never makes rlArea visible.
     */
    public static void launch(Context context, String clientId, String alertDataId, boolean editable) {
        Intent intent = new Intent(context, PortfolioClientContractListActivity.class);
        intent.putExtra("client_id", clientId);
        intent.putExtra("alert_data_id", alertDataId);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    private List<IPortfolioDetail> contractList = new ArrayList<>();
    private PortfolioClientContractListRvAdapter adapter;

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.pms_client_detail);

        clientID = getIntent().getStringExtra("client_id");
        alertDataId = getIntent().getStringExtra("alert_data_id");
        // Defaults to true when the extra is missing, which is the case for the three-argument
        // launch.
        editable = getIntent().getBooleanExtra("editable", true);

        // The adapter holds this same list instance, which the load callback clears and refills,
        // so contractList must be changed in place and never reassigned.
        adapter = new PortfolioClientContractListRvAdapter(this, contractList);

        rvContactList.setLayoutManager(new LinearLayoutManager(this));
        rvContactList.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvContactList.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio_client_contract_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the add-result screen refreshes the visit
        // state and the buttons.
        contractList.clear();
        adapter.notifyDataSetChanged();
        getContractList();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_add_result, R.id.btn_result_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_result:
                // Passes the status values from the last load; before any load has succeeded they
                // are null.
                PortfolioChangeVisitResultActivity.LaunchAdd(this, clientID, alertDataId, hitByAll, queryStatusAll);
                break;
            case R.id.btn_result_detail:
                // visitId is 0 here if no load has succeeded yet.
                PortfolioVisitDetailActivity.launch(this, String.valueOf(visitId), alertDataId);
                break;
        }
    }

    private void getContractList() {
        new TaskPresenter().getContractList(clientID, alertDataId, new IHttpBeanCallback<PortfolioContact>() {
            @Override
            public void onShowing() {
                PortfolioClientContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioClientContractListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioClientContractListActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(PortfolioContact contact) {
                // Cleared again because each resume starts its own request; clearing before adding
                // keeps two overlapping responses from doubling the rows.
                contractList.clear();

                hitByAll = contact.getVisitInfo().getHitByAll();
                queryStatusAll = contact.getVisitInfo().getQueryStatusAll();
                adapter.setHitByAll(hitByAll);
                adapter.setQueryStatusAll(queryStatusAll);

                // The null check keeps addAll from receiving a null detail list.
                if (contact.getDetailList() != null && contact.getDetailList().size() > 0) {
                    contractList.addAll(contact.getDetailList());
                }
                adapter.notifyDataSetChanged();
                visitId = contact.getVisitInfo().getCbcVisitId();
                visitState = contact.getVisitInfo().getVisitState();

                // Only ever shows the area: with editable false, rlArea keeps whatever visibility
                // the layout gives it.
                if (editable) {
                    rlArea.setVisibility(View.VISIBLE);
                }

                // Exactly one of the two buttons ends up visible. For example, visitState 0 shows
                // "add result" and hides "detail", while a value such as 2 shows "detail" and
                // hides "add result".
                if (visitState != 0) {
                    btnAddResult.setVisibility(View.GONE);
                    btnResultDetail.setVisibility(View.VISIBLE);
                } else {
                    btnResultDetail.setVisibility(View.GONE);
                    btnAddResult.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
