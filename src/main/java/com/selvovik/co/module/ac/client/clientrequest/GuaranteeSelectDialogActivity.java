/*
 * Lists a member's guarantees, marks the ones already chosen, and sends the user's selection for a
 * request to the server. launch passes requestId, memberId and the chosen ids, and initData reads
 * them and attaches the adapter. Every onResume fetches the member's guarantees through the shared
 * presenter, and the fetch callback stamps requestId on entries whose uid is among the chosen ids.
 * Submit posts the adapter's selected items and returns RESULT_OK on success, while back closes
 * with no result set.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectDialogActivity extends NetworkBaseActivity {
    @BindView(R.id.rv_client_guarantee_select_recyclerView)
    CustomRecyclerView mRvGuarantee;

    private GuaranteeSelectRvAdapter adapter;

    /**
     * A single presenter serves both the fetch and the submit.
     */
    private ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * This is the list handed to the adapter; it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();

    private String memberId;
    private String requestId;
    private List<String> selected;

    /**
     * On success the caller gets RESULT_OK with no data intent, reported against request code
     * 1001.
     */
    private IHttpEmptyCallback addCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(GuaranteeSelectDialogActivity.this, "transfrom success");
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onShowing() {
            GuaranteeSelectDialogActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectDialogActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            GuaranteeSelectDialogActivity.this.onFailed(code, msg);
        }
    };

    /**
     * selected must be an ArrayList, because the cast throws ClassCastException for other List
     * types. The caller's onActivityResult will see request code 1001.
     */
    public static void launch(Activity activity, String requestId, String memberId, List<String> selected) {
        Intent intent = new Intent(activity, GuaranteeSelectDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("requestId", requestId);
        intent.putExtra("memberId", memberId);
        intent.putStringArrayListExtra("selected", (ArrayList<String>) selected);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void initData() {
        requestId = getIntent().getStringExtra("requestId");
        memberId = getIntent().getStringExtra("memberId");
        selected = getIntent().getStringArrayListExtra("selected");

        bindAdapter();
    }

    private void bindAdapter() {
        adapter = new GuaranteeSelectRvAdapter(this, guaranteeList, requestId);

        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvGuarantee.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Fetching here, before super.onResume, reloads the list every time the screen returns to
        // the front, not only on first start.
        getData();

        super.onResume();
    }

    private void submit() {
        mClientPresenter.updateGuaranteeRelativeList(requestId, adapter.getSelected_item(), addCallback);
    }

    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {
        @Override
        public void onSuccess(List<GuaranteeRelativeV2> list) {
            // A null list leaves the previous contents in place, but the adapter is still
            // notified.
            if (list != null) {
                guaranteeList.clear();
                // The match ignores case: with selected ["AB12"], an entry whose uid is "ab12"
                // gets requestId. selected and each uid must be non-null here.
                for (GuaranteeRelativeV2 guaranteeRelative : list) {
                    for (String id : selected) {
                        if (guaranteeRelative.getUid().equalsIgnoreCase(id)) {
                            guaranteeRelative.setRequest_id(requestId);
                        }
                    }
                }
                guaranteeList.addAll(list);
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int code, String msg) {
            GuaranteeSelectDialogActivity.this.onFailed(code, msg);
        }

        @Override
        public void onShowing() {
            GuaranteeSelectDialogActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectDialogActivity.this.onHideing();
        }
    };

    private void getData() {
        mClientPresenter.getGuaranteeList(memberId, callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guarantee_select_dialog;
    }

    @OnClick({R.id.btn_back, R.id.tv_client_select_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_client_select_submit:
                submit();
                break;
        }
    }
}
