/*
 * Lets the user edit a member's custom code fields and submit them. launch passes a JSON-encoded
 * CustomCode and the member id. initData decodes the code, gives a copy of its contract data to
 * the adapter for editing, and shows who last updated it and when. Submit asks the adapter to
 * validate, sends adapter.generateSubmit() for the member, and closes once the server accepts; the
 * back button closes without sending.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.custom.CustomCode;
import com.selvovik.co.bean.custom.CustomContractRequestInfo;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CustomCodeEditActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_info)
    CustomRecyclerView rvContractInfo;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;

    private CustomContractInfoRvAdapter adapter;
    private CustomContractRequestInfo info;

    private String memberId;

    /**
     * The screen is started without a result, so the launching screen is not told whether anything
     * was saved.
     */
    public static void launch(Context context, String data, String memberId) {
        Intent intent = new Intent(context, CustomCodeEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("data", data);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The data extra must decode to a non-null CustomCode with non-null contract data; a
        // missing extra makes Gson return null, and the following lines then throw
        // NullPointerException.
        CustomCode customCode = JsonUtils.getGson().fromJson(getIntent().getStringExtra("data"), CustomCode.class);
        memberId = getIntent().getStringExtra("member_id");

        // Only the list is copied; its CustomDataBean elements are the same objects the decoded
        // CustomCode holds.
        List<CustomDataBean> list = new ArrayList<>(customCode.getContractData());
        info = customCode.getRequestInfo();

        tvTopbarTitle.setText(R.string.custom_code);
        adapter = new CustomContractInfoRvAdapter(this, list);

        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvContractInfo.setAdapter(adapter);

        // The operator name decides both labels. If it is present, the update time is shown as is,
        // even when null; otherwise both labels read "NULL".
        if (info != null && info.getOperatorName() != null) {
            tvUpdateName.setText(info.getOperatorName());
            tvUpdateDate.setText(info.getUpdateTime());
        } else {
            tvUpdateName.setText("NULL");
            tvUpdateDate.setText("NULL");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_code_edit;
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
        // An invalid form only shows a toast and keeps the screen open; nothing is sent.
        if (!adapter.valueCheck()) {
            ToastUtil.messageToast(this, "Check you input!");
            return;
        }
        // A fresh presenter is made for each submit. Progress and failure go to the base
        // activity's handlers, and success closes the screen without a toast.
        ClientPresenter clientPresenter = new ClientPresenter();
        clientPresenter.submitCustomCodeEdit(memberId, adapter.generateSubmit(), new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                CustomCodeEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomCodeEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                CustomCodeEditActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess() {
                CustomCodeEditActivity.this.finish();
            }
        });
    }
}
