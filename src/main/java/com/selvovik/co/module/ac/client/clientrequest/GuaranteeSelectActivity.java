/*
 * Lets the user work with the guarantees linked to a loan request and reports the choice back to
 * the caller through a result intent. launch passes the member id, request id, selected uids,
 * linked relatives and a type through the intent, then starts this screen for request 888.
 * initViews unpacks those extras and builds two lists: linked relatives, whose rows open
 * GuaranteeEditActivity, and a pick list that starts hidden along with its submit and return
 * controls. Every exit that sets a result puts a "flag" and an "IsFresh" extra on it. A successful
 * submit or a RESULT_OK from request 1001 both return flag 888 with IsFresh 1.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeSelectRvAdapter;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectActivity extends NetworkBaseActivity {
    @BindView(R.id.rv_client_guarantee_select_recyclerView)
    CustomRecyclerView mRvGuarantee;
    @BindView(R.id.rv_client_request_recyclerView)
    CustomRecyclerView mRvGuaranteeSelected;
    @BindView(R.id.nested_scroll_view_client_guarantee_select_list)
    NestedScrollView mSvGuaranteeList;
    @BindView(R.id.tv_client_return)
    TextView mTvReturn;
    @BindView(R.id.tv_client_select_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_topbar_title)
    TextView title;
    @BindView(R.id.tv_client_go_to_edit)
    TextView mTvEditRelative;

    private ClientPresenter mClientPresenter;
    private String memberId;
    private String requestId;

    /**
     * adapter shows guaranteeList in the pick list, while adapterSelected shows
     * mGuaranteeRelationList in the linked list.
     */
    private GuaranteeSelectRvAdapter adapter;
    private GuaranteeV2RvAdapter adapterSelected;
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    /**
     * uids chosen earlier by the caller. The list callback compares relatives against them.
     */
    private List<String> selected;
    /**
     * Replaced in initViews by the "list" extra. The linked-list adapter is built only after that,
     * so it wraps the received list rather than this empty one.
     */
    private List<GuaranteeRelativeV2> mGuaranteeRelationList = new ArrayList<>();

    //0 hides the edit entry
    private int type = 0;

    /**
     * The relatives list is cast to Serializable, so the passed list must implement it (ArrayList
     * does) or the cast throws ClassCastException. The result reaches the caller's
     * onActivityResult under request code 888.
     */
    public static void launch(Activity activity, String memberId, String requestId, ArrayList<String> selected,
                              List<GuaranteeRelativeV2> mGuaranteeRelationList, int type) {
        Intent intent = new Intent(activity, GuaranteeSelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("requestId", requestId);
        intent.putExtra("list", (Serializable) mGuaranteeRelationList);
        intent.putStringArrayListExtra("selected", selected);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 888);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_guarantee_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        memberId = intent.getStringExtra("memberId");
        requestId = intent.getStringExtra("requestId");
        selected = intent.getStringArrayListExtra("selected");
        mGuaranteeRelationList = (List<GuaranteeRelativeV2>) intent.getSerializableExtra("list");
        type = intent.getIntExtra("type",0);

        // For example, type 0 hides "go to edit" and type 2 shows it.
        if(type == 0){
            mTvEditRelative.setVisibility(View.GONE);
        }else {
            mTvEditRelative.setVisibility(View.VISIBLE);
        }

        mClientPresenter = new ClientPresenter();
        title.setText("Select Guarantee");
        // setListener must follow setGuaranteeAdapter because it dereferences adapter. The
        // linked-list adapter is set up first, once mGuaranteeRelationList holds the received
        // list.
        setmRvGuaranteeSelectedAdapter();
        setGuaranteeAdapter();
        setListener();
        // The screen opens showing only the linked relatives. The return branch of onClick
        // switches back to this layout if the pick list is visible.
        mRvGuarantee.setVisibility(View.GONE);
        mTvSubmit.setVisibility(View.GONE);
        mTvReturn.setVisibility(View.GONE);
    }

    //set adapter
    private void setGuaranteeAdapter() {
        adapter = new GuaranteeSelectRvAdapter(this, guaranteeList, requestId);
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvGuarantee.setAdapter(adapter);
    }

    private void setmRvGuaranteeSelectedAdapter() {
        adapterSelected = new GuaranteeV2RvAdapter(this, mGuaranteeRelationList);
        mRvGuaranteeSelected.setNestedScrollingEnabled(false);
        mRvGuaranteeSelected.setLayoutManager(new LinearLayoutManager(this));
        mRvGuaranteeSelected.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvGuaranteeSelected.setAdapter(adapterSelected);
        adapterSelected.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Passes the relative's getRelative_id, not getUid, along with requestId, so the
                // edit screen opens in the context of this request.
                GuaranteeEditActivity.launch(GuaranteeSelectActivity.this, memberId,
                        mGuaranteeRelationList.get(position).getRelative_id(),
                        requestId);
            }
        });
    }


    //set listener
    private void setListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                GuaranteeRelativeV2 mGuaranteeRelativeV2 = guaranteeList.get(position);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_guarantee_select_info, R.id.ll_guarantee_select_assets,
            R.id.ll_guarantee_select_images, R.id.tv_client_go_to_edit, R.id.tv_client_select_submit, R.id.tv_client_return})
    public void onClick(View view) {
        // One intent serves every branch. Only the three section rows put extras on it before
        // returning it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_guarantee_select_info:
                // The info, assets and images rows return flags 777, 666 and 999. Each carries
                // IsFresh 0, unlike the 1 sent after a submit.
                intent.putExtra("flag", 777);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_guarantee_select_assets:
                intent.putExtra("flag", 666);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_guarantee_select_images:
                intent.putExtra("flag", 999);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_client_go_to_edit:
                // Opens the dialog screen with the current selection. Its outcome comes back
                // through onActivityResult.
                GuaranteeSelectDialogActivity.launch(this, requestId, memberId, selected);
                break;
            case R.id.tv_client_select_submit:
                // Sends the pick-list adapter's current selection for this request. The outcome is
                // handled by addCallback.
                mClientPresenter.updateGuaranteeRelativeList(requestId, adapter.getSelected_item(), addCallback);
                break;
            case R.id.tv_client_return:
                // Restores the opening layout: linked list and edit entry visible, pick list and
                // its controls hidden.
                mRvGuaranteeSelected.setVisibility(View.VISIBLE);
                mTvEditRelative.setVisibility(View.VISIBLE);
                mTvReturn.setVisibility(View.GONE);
                mTvSubmit.setVisibility(View.GONE);
                mRvGuarantee.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    private IHttpEmptyCallback addCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            // After a successful update, the screen closes with flag 888 and IsFresh 1 for the
            // caller.
            ToastUtil.messageToast(GuaranteeSelectActivity.this, "transfrom success");
            Intent intent = new Intent();
            intent.putExtra("flag", 888);
            intent.putExtra("IsFresh", 1);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onShowing() {
            GuaranteeSelectActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Failures are delegated to the base activity's onFailed rather than shown here.
            GuaranteeSelectActivity.this.onFailed(errorCode, errorMsg);
        }
    };

    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {

        @Override
        public void onSuccess(List<GuaranteeRelativeV2> relatives) {
            // Each relative whose uid matches a selected id, ignoring case, gets this request's
            // id. For example, with selected ["A1"] and relatives "a1" and "b2", only "a1" is
            // stamped. The comparison runs relatives × selected times.
            if (relatives != null) {
                guaranteeList.clear();
                for (GuaranteeRelativeV2 relative : relatives) {
                    for (String id : selected) {
                        if (relative.getUid().equalsIgnoreCase(id)) {
                            relative.setRequest_id(requestId);
                        }
                    }
                }
                // Added only after stamping, so the adapter sees the marked request ids when it
                // redraws.
                guaranteeList.addAll(relatives);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(GuaranteeSelectActivity.this, errorCode, errorMsg, mSvGuaranteeList);
        }

        @Override
        public void onShowing() {
            GuaranteeSelectActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeSelectActivity.this.onHideing();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK is handled, and it passes the same refresh result up as
        // a successful submit. Any other result leaves this screen open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("flag", 888);
            intent.putExtra("IsFresh", 1);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
