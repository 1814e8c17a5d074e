/*
 * Loads one log by the id from the launch intent and fills a read-only page from it in one pass.
 * initView sets up the field list and both photo grids and folds the asset's grid before it
 * requests the log, so show() can refill each adapter's list in place. Text values pass through
 * text(), so null or "null" shows blank; amounts go through AppUtil.formatAmountString and dates
 * through DateUtil.parseAndFormat. The only taps are back, the fold arrow of the asset's photos,
 * and photos, which open the full-size viewer.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.VehicleTrackingFieldAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.task.VehicleTrackingFieldBean;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * One vehicle-tracking log, only to read: the asset and its prices, what the visit found (mileage,
 * where the vehicle was, the take-out and take-in dates), the plan, the asset's fields as the log
 * saw them, the contract's balances, the officer and where the log was added, the photos (the
 * asset's own behind a tap on their title) and the back office's check.
 */
public class VehicleTrackingLogDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_assets_sn)
    TextView tvAssetsSn;
    @BindView(R.id.tv_vehicle_tracking_log_detail_assets_name)
    TextView tvAssetsName;
    @BindView(R.id.tv_vehicle_tracking_log_detail_certification_type)
    TextView tvCertificationType;
    @BindView(R.id.tv_vehicle_tracking_log_detail_year)
    TextView tvYear;
    @BindView(R.id.tv_vehicle_tracking_log_detail_owner_price)
    TextView tvOwnerPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_online_price)
    TextView tvOnlinePrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_evaluation_price)
    TextView tvEvaluationPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_force_price)
    TextView tvForcePrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_disburse_date)
    TextView tvDisburseDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_date)
    TextView tvAddLogDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile)
    TextView tvCurrentKilometerCounterLogMile;
    @BindView(R.id.tv_vehicle_tracking_log_detail_vehicle_location)
    TextView tvVehicleLocation;
    @BindView(R.id.tv_vehicle_tracking_log_detail_vehicle_result)
    TextView tvVehicleResult;
    @BindView(R.id.tv_vehicle_tracking_log_detail_number_of_visited)
    TextView tvNumberOfVisited;
    @BindView(R.id.tv_vehicle_tracking_log_detail_visit_remark)
    TextView tvVisitRemark;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_join_by)
    TextView tvAddLogJoinBy;
    @BindView(R.id.tv_vehicle_tracking_log_detail_plan)
    TextView tvPlan;
    @BindView(R.id.tv_vehicle_tracking_log_detail_next_visit_date)
    TextView tvNextVisitDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_date)
    TextView tvTakeOutDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_in_date)
    TextView tvTakeInDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_by_contract)
    TextView tvTakeOutByContract;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_by_vehicle)
    TextView tvTakeOutByVehicle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_reason)
    TextView tvReason;
    @BindView(R.id.tv_vehicle_tracking_log_detail_total_vehicle)
    TextView tvTotalVehicle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_total_risk)
    TextView tvTotalRisk;
    @BindView(R.id.rv_vehicle_tracking_log_detail_custom)
    RecyclerView rvCustom;
    @BindView(R.id.tv_vehicle_tracking_log_detail_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_vehicle_tracking_log_detail_settlement_balance)
    TextView tvSettlementBalance;
    @BindView(R.id.tv_vehicle_tracking_log_detail_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_vehicle_tracking_log_detail_co_code)
    TextView tvCoCode;
    @BindView(R.id.tv_vehicle_tracking_log_detail_co_name)
    TextView tvCoName;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_location)
    TextView tvAddLogLocation;
    @BindView(R.id.tv_vehicle_tracking_log_detail_nearest_client_address)
    TextView tvNearestClientAddress;
    @BindView(R.id.tv_vehicle_tracking_log_detail_update_by)
    TextView tvUpdateBy;
    @BindView(R.id.tv_vehicle_tracking_log_detail_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.iv_vehicle_tracking_log_detail_original_image)
    ImageView ivOriginalImage;
    @BindView(R.id.rv_vehicle_tracking_log_detail_original_image)
    RecyclerView rvOriginalImage;
    @BindView(R.id.rv_vehicle_tracking_log_detail_log_image)
    RecyclerView rvLogImage;
    @BindView(R.id.tv_vehicle_tracking_log_detail_verify)
    TextView tvVerify;
    @BindView(R.id.tv_vehicle_tracking_log_detail_comment)
    TextView tvComments;

    /**
     * Used only for the one detail request.
     */
    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Taken from the launch intent and sent as it is.
     */
    private String mLogId;

    /**
     * Each list is the one its adapter shows: refilled in place when the log arrives.
     */
    private final List<VehicleTrackingFieldBean> mCustomList = new ArrayList<>();
    private final List<ImageListBean> mOriginalImages = new ArrayList<>();
    private final List<ImageListBean> mLogImages = new ArrayList<>();
    private VehicleTrackingFieldAdapter mCustomAdapter;
    private PhotosRvSubShowMultipleAdapter mOriginalAdapter;
    private PhotosRvSubShowMultipleAdapter mLogImageAdapter;

    public static void launch(Context context, String logId) {
        Intent intent = new Intent(context, VehicleTrackingLogDetailActivity.class);
        // With SINGLE_TOP, when this screen is already on top of its task, the intent goes to that
        // instance instead of starting a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("logId", logId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking_log_detail;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.log_detail);
        // Read before getLogDetail, which sends it.
        mLogId = getIntent().getStringExtra("logId");

        // The log's custom fields, one per row with dividers between them.
        mCustomAdapter = new VehicleTrackingFieldAdapter(this, mCustomList);
        rvCustom.setLayoutManager(new LinearLayoutManager(this));
        rvCustom.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvCustom.setAdapter(mCustomAdapter);

        // Both grids are view-only and differ only in their lists.
        mOriginalAdapter = photoGrid(rvOriginalImage, mOriginalImages);
        mLogImageAdapter = photoGrid(rvLogImage, mLogImages);
        // The asset's own photos stay folded until their title is tapped.
        rvOriginalImage.setVisibility(View.GONE);
        ivOriginalImage.setImageResource(R.drawable.vehicle_tracking_unfold);

        // Last, so every adapter exists before show() notifies it.
        getLogDetail();
    }

    /**
     * A grid of three photos a row, only to look at; a tap opens the photos full size.
     */
    private PhotosRvSubShowMultipleAdapter photoGrid(RecyclerView grid, final List<ImageListBean> images) {
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // The same three-a-row grid and spacing as the add-log screen uses for photos.
        grid.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        PhotosRvSubShowMultipleAdapter adapter = new PhotosRvSubShowMultipleAdapter(this, images, grid);
        // No add cell and no remove button: these photos are only shown.
        adapter.setIsShowAdd(false);
        adapter.setIsShowCancal(false);
        grid.setAdapter(adapter);
        // images is the same list show() refills, so a tap always sees the current photos.
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                List<String> paths = new ArrayList<>();
                for (ImageListBean image : images) {
                    // Each photo's server url, in list order, so the viewer's index matches the
                    // grid's.
                    paths.add(image.getImage_url());
                }
                // The viewer starts at position, the tapped photo's index in paths.
                ImageShowActivity.launch(VehicleTrackingLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, paths);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
        return adapter;
    }

    @OnClick({R.id.btn_topbar_left, R.id.iv_vehicle_tracking_log_detail_original_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_vehicle_tracking_log_detail_original_image:
                // Same rule as the add-log screen: anything not VISIBLE is shown, and a shown grid
                // goes GONE.
                boolean show = rvOriginalImage.getVisibility() != View.VISIBLE;
                rvOriginalImage.setVisibility(show ? View.VISIBLE : View.GONE);
                ivOriginalImage.setImageResource(show ? R.drawable.vehicle_tracking_fold : R.drawable.vehicle_tracking_unfold);
                break;
            default:
                break;
        }
    }

    private void getLogDetail() {
        // Loading and failure go to this activity's own handlers; only success fills the page.
        mPresenter.getVehicleTrackingLogDetail(mLogId, new IHttpBeanCallback<VehicleTrackingLogDetailBean>() {
            @Override
            public void onSuccess(VehicleTrackingLogDetailBean log) {
                show(log);
            }

            @Override
            public void onShowing() {
                VehicleTrackingLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                VehicleTrackingLogDetailActivity.this.onFailed(code, msg);
            }
        });
    }

    private void show(VehicleTrackingLogDetailBean log) {
        // Every field is set on each call, so a blank value clears what was shown before.
        tvAssetsSn.setText(text(log.getAsset_sn()));
        tvAssetsName.setText(text(log.getAsset_name()));
        tvCertificationType.setText(text(log.getAsset_cert_type()));
        tvYear.setText(text(log.getYear()));
        tvOwnerPrice.setText(AppUtil.formatAmountString(log.getOwner_price()));
        tvOnlinePrice.setText(AppUtil.formatAmountString(log.getOnline_price()));
        tvMarketPrice.setText(AppUtil.formatAmountString(log.getMarket_price()));
        tvEvaluationPrice.setText(AppUtil.formatAmountString(log.getEvaluation_price()));
        tvForcePrice.setText(AppUtil.formatAmountString(log.getForce_price()));
        tvDisburseDate.setText(DateUtil.parseAndFormat(log.getDisburse_date()));
        tvAddLogDate.setText(text(log.getCreate_time()));
        // An empty mileage stays blank; otherwise the km format string wraps the value, so no unit
        // shows without a number.
        tvCurrentKilometerCounterLogMile.setText(TextUtils.isEmpty(log.getCurrent_mileage()) ? ""
                : getString(R.string.vehicle_tracking_mileage_km, log.getCurrent_mileage()));
        tvVehicleLocation.setText(text(log.getVehicle_location()));
        tvVehicleResult.setText(text(log.getVehicle_result_title()));
        tvNumberOfVisited.setText(text(log.getNumber_of_visited()));
        tvVisitRemark.setText(text(log.getVisit_remark()));
        tvAddLogJoinBy.setText(text(log.getJoin_user_names()));
        // Only 1 reads as yes; 0 or any other value reads as no.
        tvPlan.setText(log.getIs_plan() == 1 ? R.string.vehicle_tracking_yes : R.string.vehicle_tracking_no);
        tvNextVisitDate.setText(DateUtil.parseAndFormat(log.getNext_visit_date()));
        tvTakeOutDate.setText(DateUtil.parseAndFormat(log.getTake_out_date()));
        tvTakeInDate.setText(DateUtil.parseAndFormat(log.getTake_in_date()));
        tvTakeOutByContract.setText(text(log.getTake_out_by_contract()));
        tvTakeOutByVehicle.setText(text(log.getTake_out_by_vehicle()));
        tvReason.setText(text(log.getReason()));
        tvTotalVehicle.setText(text(log.getTotal_vehicle()));
        tvTotalRisk.setText(AppUtil.formatAmountString(log.getTotal_risk()));
        tvCurrentBalance.setText(AppUtil.formatAmountString(log.getCurrent_balance()));
        tvSettlementBalance.setText(AppUtil.formatAmountString(log.getSettlement_balance()));
        tvCurrency.setText(text(log.getCurrency()));
        tvCoCode.setText(text(log.getCo_code()));
        tvCoName.setText(text(log.getCo_name()));
        // The log's address, then the point on a new line when both coordinates are there. For
        // example, "Main St" with y 11.5 and x 104.9 shows "Main St" and "(11.5, 104.9)" on two
        // lines; with no address, just the point.
        String place = text(log.getLog_address_detail());
        // A single coordinate on its own is not shown.
        if (!TextUtils.isEmpty(log.getLog_coord_x()) && !TextUtils.isEmpty(log.getLog_coord_y())) {
            String point = "(" + log.getLog_coord_y() + ", " + log.getLog_coord_x() + ")";
            place = place.isEmpty() ? point : place + "\n" + point;
        }
        tvAddLogLocation.setText(place);
        tvNearestClientAddress.setText(text(log.getNearest_client_address()));
        tvUpdateBy.setText(text(log.getUpdate_by()));
        tvUpdateTime.setText(text(log.getUpdate_time()));
        tvVerify.setText(text(log.getVerify_title()));
        tvComments.setText(text(log.getComments()));

        // Cleared and refilled in place because each adapter holds this list itself; a null list
        // from the server leaves its section empty.
        mCustomList.clear();
        if (log.getCustom_code_list() != null) {
            mCustomList.addAll(log.getCustom_code_list());
        }
        mCustomAdapter.notifyDataSetChanged();
        mOriginalImages.clear();
        if (log.getOriginal_image_list() != null) {
            mOriginalImages.addAll(log.getOriginal_image_list());
        }
        mOriginalAdapter.notifyDataSetChanged();
        mLogImages.clear();
        if (log.getImage_list() != null) {
            mLogImages.addAll(log.getImage_list());
        }
        mLogImageAdapter.notifyDataSetChanged();
    }

    private static String text(String value) {
        // Empty, null and the text "null" in any case all show as ""; everything else passes
        // through.
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }
}
