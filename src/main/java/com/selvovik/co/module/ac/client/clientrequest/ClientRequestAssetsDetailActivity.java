/*
 * Shows one asset of a credit request as its survey recorded it. On start it fetches the detail
 * for the request and asset ids carried by the launching intent. When a detail comes back, it
 * writes the asset's name, prices and rental into the views. Two helpers hold the display rules:
 * price rows hide with their dividers when a price is empty, and picture sections hide when their
 * list is empty, though their grids are still set up. Clicks on the survey and valuation rows open
 * other screens for the same asset, and back closes this one.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.ac.client.assetsevaluate.AssetsEvaluateActivity;
import com.selvovik.co.module.ac.client.verfication.AssetSurveyListActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.List;

/**
 * One mortgage asset of a credit request: the prices its survey found (the forced sale and market
 * prices only when known), its monthly rental, and its request and research pictures.
 */
public class ClientRequestAssetsDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_assets_survey_owner_price)
    TextView tvOwnerPrice;
    @BindView(R.id.tv_assets_survey_online_sale_price)
    TextView tvOnlineSalePrice;
    @BindView(R.id.tv_assets_survey_max_allow_pawn)
    TextView tvMaxAllowPawn;
    @BindView(R.id.tv_assets_survey_valuation)
    TextView tvValuation;
    @BindView(R.id.tv_assets_survey_force_sale_price)
    TextView tvForceSalePrice;
    @BindView(R.id.tv_assets_survey_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_rentals)
    TextView tvRentals;
    @BindView(R.id.rv_assets_survey_research_image)
    RecyclerView rvAssetsFileDetailImage;
    @BindView(R.id.ll_assets_file_detail_survey)
    LinearLayout llSurvey;
    @BindView(R.id.ll_request_assets_file_detail_rentals)
    LinearLayout llAssetsRentals;
    @BindView(R.id.ll_assets_survey)
    LinearLayout llAssetSurvey;
    @BindView(R.id.ll_assets_survey_force_sale_price)
    LinearLayout mLlAssetsForceSalePrice;
    @BindView(R.id.view_assets_survey_force_sale_price)
    View mViewAssetsForceSalePrice;
    @BindView(R.id.ll_assets_survey_market_price)
    LinearLayout mLlAssetsMarketPrice;
    @BindView(R.id.view_assets_survey_market_price)
    View mViewAssetsMarketPrice;
    @BindView(R.id.ll_asset_survey_request_image)
    LinearLayout mLlRequestImage;
    @BindView(R.id.rv_assets_survey_request_image)
    RecyclerView mRvRequestImage;
    @BindView(R.id.ll_assets_survey_research_image)
    LinearLayout mLlResearchImage;

    /**
     * The ids travel as string extras under request_id, asset_id and member_id, and this class
     * reads request_id and asset_id back under the same keys. With FLAG_ACTIVITY_SINGLE_TOP,
     * Android reuses an instance already on top of the task instead of starting a second one.
     */
    public static void launch(Context context, String requestId, String assetId, String memberId) {
        Intent intent = new Intent(context, ClientRequestAssetsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putExtra("asset_id", assetId);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_assets_detail;
    }

    @Override
    protected void initData() {
        // A new ClientPresenter is made for each load. Both ids come straight from the intent, so
        // any caller must set them under the same keys launch uses. Loading and failure are handed
        // to the activity's own handlers.
        new ClientPresenter().getAssetSurveyDetail(getIntent().getStringExtra("request_id"),
                getIntent().getStringExtra("asset_id"), new IHttpBeanCallback<AssetsDetailBean>() {
                    @Override
                    public void onSuccess(AssetsDetailBean detail) {
                        // A null detail leaves every view as the layout defined it.
                        if (detail != null) {
                            show(detail);
                        }
                    }

                    @Override
                    public void onShowing() {
                        ClientRequestAssetsDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientRequestAssetsDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ClientRequestAssetsDetailActivity.this.onFailed(code, msg);
                    }
                });
    }

    private void show(AssetsDetailBean detail) {
        // The owner price, online sale price, maximum pawn, valuation and rental are set with no
        // hiding, even when empty; only the force sale and market prices can hide.
        tvTopbarTitle.setText(detail.getAsset_name());
        tvOwnerPrice.setText(detail.getOwner_price());
        tvOnlineSalePrice.setText(detail.getOnline_sale_price());
        tvMaxAllowPawn.setText(detail.getMax_allow_pawn());
        tvValuation.setText(detail.getValuation());
        tvRentals.setText(detail.getRental());
        // For example, an empty force sale price hides its row and divider, while a market price
        // of 5000 keeps its row visible with that text.
        price(mLlAssetsForceSalePrice, mViewAssetsForceSalePrice, tvForceSalePrice, detail.getForce_sale_price());
        price(mLlAssetsMarketPrice, mViewAssetsMarketPrice, tvMarketPrice, detail.getMarket_price());
        pictures(mLlRequestImage, mRvRequestImage, detail.getRequest_image_list());
        pictures(mLlResearchImage, rvAssetsFileDetailImage, detail.getResearch_image_list());
    }

    /**
     * A price row with its divider, hidden when the price is not known.
     */
    private static void price(View row, View divider, TextView value, String price) {
        // TextUtils.isEmpty counts null as empty, so a missing price hides the row just as an
        // empty string does. The text is set in either case.
        int visibility = TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE;
        row.setVisibility(visibility);
        divider.setVisibility(visibility);
        value.setText(price);
    }

    /**
     * A grid of pictures in its section, hidden when there are none.
     */
    private void pictures(View section, RecyclerView grid, List<ImageListBean> images) {
        // Only the section's visibility depends on the list. The grid still gets a three-column
        // layout and an adapter, and the adapter is handed the list as it is, null included.
        section.setVisibility(images == null || images.isEmpty() ? View.GONE : View.VISIBLE);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        PhotosRvSubShowMultipleAdapter adapter = new PhotosRvSubShowMultipleAdapter(this, images, grid);
        adapter.setIsShowAdd(false);
        grid.setAdapter(adapter);
    }

    /**
     * Back closes the screen; the survey row opens the asset's surveys, the valuation row its
     * evaluation; the other price, rental and picture rows take no action here.
     */
    @OnClick({R.id.tv_topbar_right, R.id.ll_assets_file_detail_survey, R.id.ll_request_assets_file_detail_rentals,
            R.id.ll_assets_survey_force_sale_price, R.id.ll_assets_survey_market_price, R.id.btn_topbar_left,
            R.id.tv_asset_survey_add_image, R.id.ll_assets_survey_valuation, R.id.tv_assets_survey_add_request_image,
            R.id.ll_assets_survey_owner_price, R.id.ll_assets_survey_online_sale_price,
            R.id.ll_assets_survey_max_allow_pawn})
    public void onViewClicked(View view) {
        // The asset id is read from the intent on each click rather than kept in a field.
        String assetId = getIntent().getStringExtra("asset_id");
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        } else if (view.getId() == R.id.ll_assets_file_detail_survey) {
            AssetSurveyListActivity.launch(this, assetId);
        } else if (view.getId() == R.id.ll_assets_survey_valuation) {
            // The evaluation screen gets the request id as well as the asset id; the survey list
            // needs only the asset id.
            AssetsEvaluateActivity.launch(this, assetId, getIntent().getStringExtra("request_id"));
        }
    }
}
