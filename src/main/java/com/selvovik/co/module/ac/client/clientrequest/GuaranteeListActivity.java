/*
 * Lists the guarantee relatives of one member and reloads them from ClientPresenter whenever the
 * screen resumes or a launched screen returns. initViews reads memberId from the launching intent,
 * creates the presenter and binds the adapter to guaranteeRelationList. getData depends on all
 * three being set. The network callback refills that same list in place and notifies the adapter.
 * Tapping a row opens GuaranteeEditActivity for that relative's uid, and the add text opens
 * GuaranteeAddActivity for the member.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeListActivity extends NetworkBaseActivity {

    @BindView(R.id.rv_client_guarantee_recyclerView)
    CustomRecyclerView mRvGuarantee;
    @BindView(R.id.tv_client_relative_add)
    TextView mTvAddRelative;
    @BindView(R.id.ll_land)
    LinearLayout mLinearLayout;
    @BindView(R.id.nested_scroll_view_client_guarantee_list)
    NestedScrollView mSvGuaranteeList;
    @BindView(R.id.tv_topbar_title)
    TextView title;

    private ClientPresenter mClientPresenter;
    private String memberId;

    /**
     * Backing list shared with the adapter. It is only cleared and refilled, never reassigned, so
     * the adapter always reads the current rows.
     */
    private List<GuaranteeRelativeV2> guaranteeRelationList = new ArrayList<>();
    private GuaranteeV2RvAdapter adapter;

    /**
     * With SINGLE_TOP, launching while this screen is already on top reuses it rather than
     * stacking a copy. The "memberId" extra is the key read in initViews.
     */
    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, GuaranteeListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_guarantee_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloading here covers both the first display and returning from the edit or add screens, so
     * changes made there show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // A launch without the extra leaves memberId null, and it is passed on unchanged to the
        // presenter and launched screens.
        memberId = intent.getStringExtra("memberId");
        mClientPresenter = new ClientPresenter();
        title.setText("Relative");
        setGuaranteeAdapter();
        setListener();
    }

    //set adapter
    private void setGuaranteeAdapter() {
        adapter = new GuaranteeV2RvAdapter(this, guaranteeRelationList);
        // Turned off because the list sits inside mSvGuaranteeList, letting the outer scroll view
        // handle scrolling as a whole.
        mRvGuarantee.setNestedScrollingEnabled(false);
        mRvGuarantee.setLayoutManager(new LinearLayoutManager(this));
        mRvGuarantee.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvGuarantee.setAdapter(adapter);
    }

    //on click
    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        // Only the top-bar back button is bound to this handler. Any other id falls through
        // without action.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    //set listener
    private void setListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // position indexes guaranteeRelationList, the same list the adapter displays, so
                // the row and the object stay in step.
                GuaranteeRelativeV2 mGuaranteeRelativeV2 = guaranteeRelationList.get(position);
                GuaranteeEditActivity.launch(GuaranteeListActivity.this, memberId, mGuaranteeRelativeV2.getUid(), null);
            }
        });
        mTvAddRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuaranteeAddActivity.launch(GuaranteeListActivity.this, memberId, null);
            }
        });
    }

    //get data
    private void getData() {
        // The result arrives later through callback, which updates the list and reports errors.
        mClientPresenter.getGuaranteeList(memberId, callback);
    }

    private IHttpListGuaranteeV2Callback callback = new IHttpListGuaranteeV2Callback() {

        @Override
        public void onSuccess(List<GuaranteeRelativeV2> relatives) {
            // A null response keeps the previous rows. For example, with two rows shown and a null
            // result, both remain and the adapter is still notified.
            if (relatives != null) {
                guaranteeRelationList.clear();
                guaranteeRelationList.addAll(relatives);
            }
            // The whole list is replaced at once, so every row is redrawn rather than tracking
            // individual changes.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // The error hint is anchored to the scroll view holding the list.
            AppUtil.errorHint(GuaranteeListActivity.this, errorCode, errorMsg, mSvGuaranteeList);
        }

        @Override
        public void onShowing() {
            GuaranteeListActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeListActivity.this.onHideing();
        }
    };

    /**
     * getData runs first for every returning screen, whatever the request and result codes. Only
     * request 10001 with result 114 also shows an error hint, built from the returned "errorCode"
     * (default 0) and "errorMsg" extras and anchored to mLinearLayout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getData();
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                if (resultCode == 114) {
                    int code = data.getIntExtra("errorCode", 0);
                    String msg = data.getStringExtra("errorMsg");
                    AppUtil.errorHint(GuaranteeListActivity.this, code, msg, mLinearLayout);
                }
                break;
        }
    }
}
