/*
 * Lets an officer value one member asset within one credit request. On start it fetches the
 * asset's survey detail to prefill the type, name and price fields, and separately fetches the
 * evaluation history into the list below. Both requests use the asset and request ids from the
 * launch intent. A submit first runs check, which reads the valuation and the maximum pawn amount
 * as decimals, then sends every field as trimmed text. On success the remark is cleared and the
 * history is fetched again. Progress and failures from all three calls go to the base activity's
 * onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.client.assetsevaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates one asset of a credit request: the form opens with the asset's current prices, and a
 * submit (a valuation is required, and the most it may secure can't exceed it) adds an evaluation,
 * which the history under the form then shows, newest first.
 */
public class AssetsEvaluateActivity extends NetworkBaseActivity {

    @BindView(R.id.ll_assets_evaluate)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_assets_evaluate_type)
    TextView mTvType;
    @BindView(R.id.tv_assets_evaluate_assets_name)
    TextView mTvAssetsName;
    @BindView(R.id.edit_assets_evaluate_owner_price)
    EditText mEtOwnerPrice;
    @BindView(R.id.edit_assets_evaluate_online_sale_price)
    EditText mEtOnlineSalePrice;
    @BindView(R.id.edit_assets_evaluate_max_allow_pawn)
    EditText mEtMaxAllowPawn;
    @BindView(R.id.edit_assets_evaluate_valuation)
    EditText mEditValuation;
    @BindView(R.id.edit_assets_evaluate_evaluation_price_msg)
    TextView mTvEvaluationPriceMsg;
    @BindView(R.id.ll_assets_evaluate_force_sale_price)
    LinearLayout mLlForceSalePrice;
    @BindView(R.id.view_assets_evaluate_force_sale_price)
    View mViewForceSalePrice;
    @BindView(R.id.edit_assets_evaluate_force_sale_price)
    EditText mEtForceSalePrice;
    @BindView(R.id.ll_assets_evaluate_market_price)
    LinearLayout mLlMarketPrice;
    @BindView(R.id.view_assets_evaluate_market_price)
    View mViewMarketPrice;
    @BindView(R.id.edit_assets_evaluate_market_price)
    EditText mEtMarketPrice;
    @BindView(R.id.edit_assets_evaluate_remark)
    EditText mEditRemark;
    @BindView(R.id.lv_assets_evaluate)
    CustomRecyclerView mRvHistory;
    @BindView(R.id.tv_assets_evaluate_no_context)
    TextView mTvNotContent;
    @BindView(R.id.btn_assets_evaluate_submit)
    SimpleButton mBtnSubEvaluate;

    /**
     * Serves the detail fetch, the history fetch and the submit.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();
    /**
     * Shared with the history adapter and refilled in place, never replaced.
     */
    private final List<AssetsEvaluateHistory> mHistory = new ArrayList<>();
    private HistoryAdapter mAdapter;
    /**
     * Both ids come from the launch intent and go into every presenter call, in the order each
     * call takes them.
     */
    private String mAssetId;
    private String mRequestId;

    /**
     * @param assetId   the member asset's uid
     * @param requestId the credit request it is evaluated for
     */
    public static void launch(Context context, String assetId, String requestId) {
        Intent intent = new Intent(context, AssetsEvaluateActivity.class);
        // With SINGLE_TOP, a launch while this screen is already on top reuses it instead of
        // stacking a second copy. This class has no onNewIntent, so the reused screen keeps its
        // earlier ids and form.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("asset_id", assetId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_evaluate;
    }

    @Override
    protected void initData() {
        mAssetId = getIntent().getStringExtra("asset_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(R.string.asset_evaluate);
        mAdapter = new HistoryAdapter(this, mHistory);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.setAdapter(mAdapter);
        // Detail and history are requested one after the other without waiting, so their answers
        // may arrive in either order.
        mPresenter.getAssetSurveyDetail(mRequestId, mAssetId, new IHttpBeanCallback<AssetsDetailBean>() {
            @Override
            public void onSuccess(AssetsDetailBean detail) {
                // A null detail leaves the form as laid out.
                if (detail != null) {
                    show(detail);
                }
            }

            @Override
            public void onShowing() {
                AssetsEvaluateActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsEvaluateActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AssetsEvaluateActivity.this.onFailed(code, msg);
            }
        });
        loadHistory();
    }

    /**
     * Fills the form with the asset's type name (from the system data), name and current prices.
     */
    private void show(AssetsDetailBean detail) {
        String type = detail.getAsset_type();
        // The asset type list is read from the stored system data each time a detail is shown.
        List<DownSelectBean> types = new InitAPI(this).jsonSystemDataInit().getInitAssetTypeList();
        // If the type list is missing, or no entry matches, the raw type code is displayed.
        if (types != null) {
            for (DownSelectBean item : types) {
                // Matches by value and shows the entry's name. The loop does not stop at a match,
                // so if values repeat, the last match wins.
                if (item.getValue().equals(type)) {
                    type = item.getName();
                }
            }
        }
        mTvType.setText(type);
        mTvAssetsName.setText(detail.getAsset_name());
        mEtOwnerPrice.setText(detail.getOwner_price());
        mEtOnlineSalePrice.setText(detail.getOnline_sale_price());
        mEtMaxAllowPawn.setText(detail.getMax_allow_pawn());
        mEditValuation.setText(detail.getValuation());
        mEtForceSalePrice.setText(detail.getForce_sale_price());
        mEtMarketPrice.setText(detail.getMarket_price());
    }

    /**
     * Reloads the whole history; called at start and after each saved evaluation.
     */
    private void loadHistory() {
        mPresenter.getAssetsEvaluateHistoryList(mAssetId, mRequestId, new IHttpListCallback<AssetsEvaluateHistory>() {
            @Override
            public void onSuccess(List<AssetsEvaluateHistory> list) {
                // Replaces the list's contents, treating a null result as empty.
                mHistory.clear();
                if (list != null) {
                    mHistory.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // The no-content label shows only when no evaluation came back.
                mTvNotContent.setVisibility(mHistory.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onShowing() {
                AssetsEvaluateActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsEvaluateActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AssetsEvaluateActivity.this.onFailed(code, msg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_evaluate_submit})
    public void onClick(View view) {
        // Only two ids are bound, so any other view is the submit button. Nothing is sent unless
        // check passes.
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        } else if (check()) {
            submit();
        }
    }

    /**
     * The valuation must be given, and the most the asset may secure not above it; a refusal is
     * shown under the valuation.
     */
    private boolean check() {
        // Example: valuation "1000" with max pawn "1200" gives 1200 > 1000, so the over-valuation
        // message shows; max pawn "800" or empty passes. A valuation that is empty, not a number,
        // zero or negative gets the need-valuation message first.
        String valuation = text(mEditValuation);
        String pawn = text(mEtMaxAllowPawn);
        int refusal = 0;
        if (number(valuation) == null || number(valuation).signum() <= 0) {
            refusal = R.string.asset_evaluate_need_valuation;
        } else if (number(pawn) != null && number(pawn).compareTo(number(valuation)) > 0) {
            refusal = R.string.asset_evaluate_over_valuation;
        }
        // The message is hidden again when a later check passes, so an old refusal does not
        // linger.
        mTvEvaluationPriceMsg.setVisibility(refusal == 0 ? View.GONE : View.VISIBLE);
        if (refusal != 0) {
            // setText with an int takes a string resource id, which is what refusal holds.
            mTvEvaluationPriceMsg.setText(refusal);
        }
        // Zero stands for no refusal, since Android resource ids are never zero.
        return refusal == 0;
    }

    private void submit() {
        // Only the valuation and max pawn are checked. The other prices and the remark are sent as
        // typed, trimmed and possibly empty.
        mPresenter.subAssetsEvaluate(mAssetId, mRequestId, text(mEditValuation), text(mEtForceSalePrice),
                text(mEtMarketPrice), text(mEditRemark), text(mEtOwnerPrice), text(mEtOnlineSalePrice),
                text(mEtMaxAllowPawn), new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // The prices stay filled for another evaluation; only the remark is
                        // cleared before the history reloads.
                        ToastUtil.messageToastLong(AssetsEvaluateActivity.this, getString(R.string.asset_evaluate_saved));
                        mEditRemark.setText("");
                        loadHistory();
                    }

                    @Override
                    public void onShowing() {
                        AssetsEvaluateActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AssetsEvaluateActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AssetsEvaluateActivity.this.onFailed(code, msg);
                    }
                });
    }

    private static String text(EditText edit) {
        // Trimmed so that spaces alone count as empty and never reach BigDecimal, which rejects
        // surrounding spaces.
        return edit.getText().toString().trim();
    }

    /**
     * The amount written, null when there is none or it is not a number.
     */
    private static BigDecimal number(String text) {
        // Example: "12.50" gives 12.50, while "1,000" or "abc" makes BigDecimal throw and so
        // yields null, the same as an empty field.
        try {
            return TextUtils.isEmpty(text) ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The past evaluations: valuation, when and by whom, the other prices and the remark.
     */
    static class HistoryAdapter extends BaseRvAdapter<AssetsEvaluateHistory> {

        HistoryAdapter(Context context, List<AssetsEvaluateHistory> list) {
            super(context, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Anonymous holder, because RecyclerView.ViewHolder is abstract; row views are found
            // again on each bind.
            return new RecyclerView.ViewHolder(getInflater().inflate(R.layout.item_assets_evaluate_history, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AssetsEvaluateHistory item = getDataList().get(position);
            View row = holder.itemView;
            // Each text comes from a format string resource with the item's values filled in; the
            // time line also names the officer.
            Context context = getContext();
            ((TextView) row.findViewById(R.id.tv_item_evaluate_valuation))
                    .setText(context.getString(R.string.asset_evaluate_valuation, item.getValuation()));
            ((TextView) row.findViewById(R.id.tv_item_evaluate_time))
                    .setText(context.getString(R.string.residence_history_by, item.getCreate_time(), item.getOfficer_name()));
            ((TextView) row.findViewById(R.id.tv_item_evaluate_prices)).setText(context.getString(R.string.asset_evaluate_prices,
                    item.getOwner_price(), item.getOnline_sale_price(), item.getMax_allow_pawn(),
                    item.getForce_sale_price(), item.getMarket_price()));
            // The remark view is collapsed when there is no remark, so rows without one take no
            // extra space.
            TextView remark = row.findViewById(R.id.tv_item_evaluate_remark);
            remark.setText(item.getRemark());
            remark.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        }
    }
}
