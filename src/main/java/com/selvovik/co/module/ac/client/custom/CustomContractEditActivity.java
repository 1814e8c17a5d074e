/*
 * Shows a contract's editable fields for a request and submits the changes. launch passes the
 * contract as JSON along with its serial number and the request id. initData decodes the contract,
 * copies its data rows into the adapter's list, titles the screen with the serial number, and
 * fills the last-updated labels. Submit validates through the adapter, sends
 * adapter.generateSubmit() for requestId, and on success shows a toast and closes. Each step
 * tolerates a missing or undecodable contract.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.custom.CustomContract;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomContractEditActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_info)
    RecyclerView rvContractInfo;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;

    private CustomContractInfoRvAdapter adapter;

    private CustomContract contract;
    /**
     * The list is created up front so the adapter always gets one; a contract with no data gives
     * zero rows.
     */
    private List<CustomDataBean> infos = new ArrayList<>();

    private String requestId;
    private String contractSn;


    public static void launch(Context context, String contract, String contractSn, String requestId) {
        Intent intent = new Intent(context, CustomContractEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract", contract);
        intent.putExtra("contract_sn", contractSn);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A missing extra or JSON "null" yields a null contract, which the checks below turn into
        // an empty list and "NULL" labels instead of a crash.
        contract = JsonUtils.getGson().fromJson(getIntent().getStringExtra("contract"), CustomContract.class);
        if (contract != null && contract.getContractData() != null)
            infos.addAll(contract.getContractData());

        requestId = getIntent().getStringExtra("request_id");
        contractSn = getIntent().getStringExtra("contract_sn");

        // The title is the contract serial number; if that extra is absent, the title shows as
        // empty.
        tvTopbarTitle.setText(contractSn);
        adapter = new CustomContractInfoRvAdapter(this, infos);

        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvContractInfo.setAdapter(adapter);

        // Name and time are checked separately. For example, request info with an operator name
        // but no update time shows the name, with "NULL" for the date.
        if (contract != null && contract.getRequestInfo() != null && contract.getRequestInfo().getOperatorName() != null) {
            tvUpdateName.setText(contract.getRequestInfo().getOperatorName());
        } else {
            tvUpdateName.setText("NULL");
        }
        if (contract != null && contract.getRequestInfo() != null && contract.getRequestInfo().getUpdateTime() != null) {
            tvUpdateDate.setText(contract.getRequestInfo().getUpdateTime());
        } else {
            tvUpdateDate.setText("NULL");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_contract_edit;
    }

    @OnClick({R.id.btn_submit, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    private void submit() {
        // Failed validation keeps the screen open with a toast, and nothing is sent.
        if (!adapter.valueCheck()) {
            ToastUtil.messageToast(this, "Check you input!");
            return;
        }
        ClientPresenter clientPresenter = new ClientPresenter();
        // Progress and failure events go to the base activity's handlers; only success shows a
        // toast and closes the screen.
        clientPresenter.submitCustomContractEdit(requestId, adapter.generateSubmit(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                CustomContractEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                CustomContractEditActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(CustomContractEditActivity.this, "success");
                CustomContractEditActivity.this.finish();
            }
        });
    }

}
