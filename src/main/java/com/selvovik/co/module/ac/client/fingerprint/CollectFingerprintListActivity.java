/*
 * Shows the fingerprint images already collected for one member or guarantor id and opens the
 * collection screen, either fresh or resumed from a locally saved draft. The launch overload used
 * decides mJumpMode: 0 selects the member id extra, the member server call, the member draft
 * lookup and the member launch overloads, and any other value selects the relative counterpart of
 * each. Each onResume refetches the server list and re-checks the local draft. The three lists are
 * shared by reference with FingerprintAdapter, so they are changed in place and followed by
 * notifyDataSetChanged. onResume relies on mId and the adapter that initData sets up.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.FingerprintAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class CollectFingerprintListActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_collect_fingerprint_list)
    CustomRecyclerView mRvFingerprint;
    @BindView(R.id.tv_collect_fingerprint_collector)
    TextView mTvCollector;
    @BindView(R.id.tv_collect_fingerprint_time)
    TextView mTvCollectTime;
    @BindView(R.id.rl_collect_fingerprint_collector)
    RelativeLayout rlCollector;
    @BindView(R.id.tv_collect_fingerprint_no_data)
    TextView mTvNoData;
    @BindView(R.id.btn_collect_fingerprint_list)
    SimpleButton mBtnCollect;
    @BindView(R.id.btn_start_from_draft)
    SimpleButton btnDraft;

    /**
     * Created in initData and handed to the adapter, so it must be cleared and refilled in place
     * rather than reassigned.
     */
    private List<FingerprintBean.ImageListBean> fingerprintList;
    private FingerprintAdapter fingerprintAdapter;
    /**
     * After a successful load, each of these holds exactly one entry, the record's time and
     * creator, however many images there are; they are also shared with the adapter.
     */
    private List<String> mTimeList = new ArrayList<>();
    private List<String> mCreatorList = new ArrayList<>();
    /**
     * 0 means member mode and any other value means relative mode; the relative launch overload is
     * the only way to set it to something else.
     */
    public int mJumpMode = 0;

    private String mId;
    /**
     * Set in onResume and read by the collect button to decide whether to ask before overwriting
     * the draft.
     */
    private boolean hasDraft = false;
    private PromptDialog mDraftPrompt;

    /**
     * Intent extra keys; launch and initData must use the same constants.
     */
    private static final String M_MEMBER_ID = "mMemberId";
    private static final String M_RELATIVE_ID = "mRelativeId";
    private static final String JUMP_MODE = "jumpMode";

    /**
     * Callers should pass a nonzero jumpMode, because with 0 initData reads the member extra,
     * which this overload never sets, and mId stays null.
     */
    public static void launch(Context context, String relativeId, int jumpMode) {
        Intent intent = new Intent(context, CollectFingerprintListActivity.class);
        // SINGLE_TOP makes Android reuse an instance already on top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(M_RELATIVE_ID, relativeId);
        intent.putExtra(JUMP_MODE, jumpMode);
        context.startActivity(intent);
    }

    /**
     * No jump mode extra is written, so initData falls back to the default 0 and reads the member
     * id.
     */
    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, CollectFingerprintListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(M_MEMBER_ID, memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_collect_fingerprint_list;
    }

    @Override
    protected void initData() {
        fingerprintList = new ArrayList<>();
        mJumpMode = getIntent().getIntExtra(JUMP_MODE, 0);
        if (mJumpMode == 0) {
            mId = getIntent().getStringExtra(M_MEMBER_ID);
        } else {
            mId = getIntent().getStringExtra(M_RELATIVE_ID);
        }
        mTvTitle.setText(getResources().getString(R.string.collect_fingerprint));
        // The adapter receives these exact list objects, so later clear and add calls show up
        // after each notifyDataSetChanged.
        fingerprintAdapter = new FingerprintAdapter(this, fingerprintList, mTimeList, mCreatorList);
        mRvFingerprint.setLayoutManager(new LinearLayoutManager(this));
        mRvFingerprint.setAdapter(fingerprintAdapter);
        mRvFingerprint.addItemDecoration(new RvItemDecoration(this, OrientationHelper.VERTICAL));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetching on every resume means that coming back from the collection screen shows the
        // newly uploaded set.
        getFingerprintData();

        // mId must be a decimal string, since Integer.parseInt throws NumberFormatException on
        // null or non-numeric text. The boolean tells DbAnalysis which draft table to check (true
        // for member mode), and any non-null record counts as a draft.
        hasDraft = DbAnalysis.getInstance().getFingerCollectionImageInfo(Integer.parseInt(mId), mJumpMode == 0) != null;
        // The button shows exactly while a draft is kept (hidden again once it is submitted).
        btnDraft.setVisibility(hasDraft ? View.VISIBLE : View.GONE);
    }

    /**
     * Both branches handle the response the same way and differ only in which presenter endpoint
     * is called.
     */
    private void getFingerprintData() {
        if (mJumpMode == 0) {
            new ClientPresenter().getCollectFingerprintList(mId, new IHttpBeanCallback<FingerprintBean>() {
                @Override
                public void onSuccess(FingerprintBean fingerprintBean) {
                    // Clearing and notifying first removes stale rows even when the new response
                    // turns out to be empty.
                    fingerprintList.clear();
                    mTimeList.clear();
                    mCreatorList.clear();
                    fingerprintAdapter.notifyDataSetChanged();

                    // A null bean, a null list and an empty list all take the else branch. For
                    // example, a list of 3 images gives 3 rows, and the button reads recollect.
                    if (fingerprintBean != null && fingerprintBean.getImage_list() != null && fingerprintBean.getImage_list().size() > 0) {
                        mTvNoData.setVisibility(View.GONE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.recollect));

                        rlCollector.setVisibility(View.VISIBLE);
                        mTvCollector.setText(": " + fingerprintBean.getCreator_name());
                        mTvCollectTime.setText(": " + fingerprintBean.getCreate_time());
                        fingerprintList.addAll(fingerprintBean.getImage_list());
                        mTimeList.add(fingerprintBean.getCreate_time());
                        mCreatorList.add(fingerprintBean.getCreator_name());
                        fingerprintAdapter.notifyDataSetChanged();
                    } else {
                        rlCollector.setVisibility(View.GONE);
                        mTvNoData.setVisibility(View.VISIBLE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.collect));
                    }
                }

                // The outer class is qualified with super because an unqualified onShowing() here
                // would call this anonymous callback itself and recurse.
                @Override
                public void onShowing() {
                    CollectFingerprintListActivity.super.onShowing();
                }

                @Override
                public void onHideing() {
                    CollectFingerprintListActivity.super.onHideing();
                }

                // Failure handling is left to the base activity, and the lists keep whatever they
                // held before the request.
                @Override
                public void onFailed(int errorCode, String strMsg) {
                    CollectFingerprintListActivity.super.onFailed(errorCode, strMsg);
                }
            });
        } else {
            // Relative-mode endpoint. The callback below mirrors the member branch line for line.
            new ClientPresenter().getGuaranteeCollectFingerprintList(mId, new IHttpBeanCallback<FingerprintBean>() {
                @Override
                public void onSuccess(FingerprintBean fingerprintBean) {
                    fingerprintList.clear();
                    mTimeList.clear();
                    mCreatorList.clear();
                    fingerprintAdapter.notifyDataSetChanged();

                    if (fingerprintBean != null && fingerprintBean.getImage_list() != null && fingerprintBean.getImage_list().size() > 0) {
                        mTvNoData.setVisibility(View.GONE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.recollect));

                        rlCollector.setVisibility(View.VISIBLE);
                        mTvCollector.setText(": " + fingerprintBean.getCreator_name());
                        mTvCollectTime.setText(": " + fingerprintBean.getCreate_time());
                        fingerprintList.addAll(fingerprintBean.getImage_list());
                        mTimeList.add(fingerprintBean.getCreate_time());
                        mCreatorList.add(fingerprintBean.getCreator_name());
                        fingerprintAdapter.notifyDataSetChanged();
                    } else {
                        rlCollector.setVisibility(View.GONE);
                        mTvNoData.setVisibility(View.VISIBLE);
                        mBtnCollect.setVisibility(View.VISIBLE);
                        mBtnCollect.setText(getString(R.string.collect));
                    }
                }

                @Override
                public void onShowing() {
                    CollectFingerprintListActivity.super.onShowing();
                }

                @Override
                public void onHideing() {
                    CollectFingerprintListActivity.super.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String strMsg) {
                    CollectFingerprintListActivity.super.onFailed(errorCode, strMsg);
                }
            });
        }
    }

    /**
     * One handler serves the back, collect and draft buttons, which are told apart by view id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_collect_fingerprint_list, R.id.btn_start_from_draft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_collect_fingerprint_list:
                // When a draft exists, the user must confirm that it will be discarded. Only
                // action 1 continues; any other result closes the dialog without navigating.
                if (hasDraft) {
                    mDraftPrompt = new PromptDialog(this, getString(R.string.delete_draft_and_create_fingerprint), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int action) {
                            mDraftPrompt.dismiss();
                            if (action == 1) {
                                if (mJumpMode == 0)
                                    CollectFingerprint1Activity.launch(CollectFingerprintListActivity.this, mId);
                                else
                                    CollectFingerprint1Activity.launch(CollectFingerprintListActivity.this, mId, 1);
                            }
                        }
                    });
                    mDraftPrompt.show();
                } else {
                    if (mJumpMode == 0)
                        CollectFingerprint1Activity.launch(this, mId);
                    else
                        CollectFingerprint1Activity.launch(this, mId, 1);
                }
                break;
            // Resumes the saved draft through the overloads that take a trailing true, again
            // chosen by mode.
            case R.id.btn_start_from_draft:
                if (mJumpMode == 0)
                    CollectFingerprint1Activity.launch(this, mId, true);
                else
                    CollectFingerprint1Activity.launch(this, mId, 1, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // mJumpMode is cleared before the base class tears down.
        mJumpMode = 0;
        super.onDestroy();
    }
}
