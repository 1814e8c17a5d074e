/*
 * Loads the add-log config for one asset and contract, fills the read-only asset, contract and
 * original-photo sections from it, then collects the visit's answers and sends them as one log.
 * The member, asset and contract ids from the launch intent feed both the config request and the
 * submit. The vehicle-result choice decides whether the take-out block is shown, and submit reads
 * those dates only under the same test. Picked photos go through mPickedCallback into the list the
 * new-photo adapter shows, and submit sends only those whose upload succeeded. The officer's point
 * is written only by the map's answer and read by the map launch and by submit.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.VehicleTrackingFieldAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.task.VehicleTrackingConfigBean;
import com.selvovik.co.bean.task.VehicleTrackingFieldBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding a vehicle-tracking log to an asset and contract, with the config the server gives for
 * it: the asset (folding, with its extra fields and its photos from when it was pledged) and the
 * contract to look at; then the current mileage, where the vehicle is and what was found, the
 * next visit, the take-out and take-in dates when the vehicle was taken out of the garage, the
 * number of vehicles in the garage, the officers who joined, where the officer is (on the map)
 * and new photos. Submit refuses a log without the mileage, the vehicle's place, what was found,
 * the next visit, the take-out dates it needs or the officer's point, and waits for the photos'
 * uploads; an added log closes the screen with RESULT_OK.
 */
public class VehicleTrackingAddLogActivity extends NetworkBaseActivity {

    /**
     * The vehicle result that asks for the take-out and take-in dates.
     */
    private static final String RESULT_TAKEN_OUT = "taken_out";
    /**
     * Request code given to the picker together with mPickedCallback, which receives the picked
     * photos.
     */
    private static final int REQUEST_PHOTOS = 1001;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.iv_fvehicle_tracking_add_log_asset_info)
    ImageView ivShowOrHideAssetInfo;
    @BindView(R.id.ll_fvehicle_tracking_add_log_asset_info)
    LinearLayout llAssetInfo;
    @BindView(R.id.tv_fvehicle_tracking_add_log_asset_sn)
    TextView tvAssetSn;
    @BindView(R.id.tv_fvehicle_tracking_add_log_asset_name)
    TextView tvAssetName;
    @BindView(R.id.tv_fvehicle_tracking_add_log_branch)
    TextView tvBranch;
    @BindView(R.id.rv_fvehicle_tracking_add_log_extend_field)
    CustomRecyclerView rvExtendField;
    @BindView(R.id.tv_fvehicle_tracking_add_log_certification_type)
    TextView tvCertificationType;
    @BindView(R.id.tv_fvehicle_tracking_add_log_assets_location)
    TextView tvAssetsLocation;
    @BindView(R.id.tv_fvehicle_tracking_add_log_longitude_and_latitude)
    TextView tvLongitudeAndLatitude;
    @BindView(R.id.rv_contract_info)
    RecyclerView rvContractInfo;
    @BindView(R.id.et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile)
    EditText etCurrentKilometerCounterLogMile;
    @BindView(R.id.select_fvehicle_tracking_add_log_vehicle_location)
    DownSelectEditor selectVehicleLocation;
    @BindView(R.id.select_fvehicle_tracking_add_log_vehicle_result)
    DownSelectEditor selectVehicleResult;
    @BindView(R.id.tv_fvehicle_tracking_add_log_next_visit_date)
    TextView tvNextVisitDate;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_in_date)
    TextView tvTakeInDate;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_date)
    TextView tvTakeOutDate;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_by_contract)
    TextView tvTakeOutByContract;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_by_vehicle)
    TextView tvTakeOutByVehicle;
    @BindView(R.id.et_fvehicle_tracking_add_total_vehicle)
    TextView tvTotalVehicle;
    @BindView(R.id.ll_fvehicle_tracking_add_log_next_visit_date)
    LinearLayout llNextVisitDate;
    @BindView(R.id.ll_fvehicle_tracking_add_log_take_in_date)
    LinearLayout llTackInDate;
    @BindView(R.id.ll_fvehicle_tracking_add_log_request_vehicle_out)
    LinearLayout llRequestVehicleOut;
    @BindView(R.id.rv_fvehicle_tracking_add_log_original_image)
    CustomRecyclerView rvOriginalImage;
    @BindView(R.id.iv_fvehicle_tracking_add_log_original_image)
    ImageView ivShowOrHideOriginalImage;
    @BindView(R.id.rv_fvehicle_tracking_add_log_new_image)
    CustomRecyclerView rvNewImage;
    @BindView(R.id.tv_fvehicle_tracking_add_log_google_map)
    TextView tvGoogleMap;
    @BindView(R.id.select_fvehicle_tracking_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.btn_fvehicle_tracking_add_log_submit)
    Button btnSubmit;

    /**
     * Serves both requests of this screen: the config load and the submit.
     */
    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Set from the launch intent in initView. The member id also goes to the picker and the map,
     * and all three ids go into the submit.
     */
    private String mMemberId;
    private String mAssetId;
    private String mContractId;
    /**
     * The config of the form, null until it has come.
     */
    private VehicleTrackingConfigBean mConfig;

    /**
     * Each list is the one its adapter holds, so it is only cleared and refilled in place, never
     * replaced. mExtendFields is also what submit turns into JSON.
     */
    private final List<VehicleTrackingFieldBean> mExtendFields = new ArrayList<>();
    private final List<VehicleTrackingFieldBean> mContractInfo = new ArrayList<>();
    private final List<ImageListBean> mOriginalImages = new ArrayList<>();
    private final List<ImageListBean> mNewImages = new ArrayList<>();
    private VehicleTrackingFieldAdapter mExtendAdapter;
    private VehicleTrackingFieldAdapter mContractAdapter;
    private PhotosRvSubShowMultipleAdapter mOriginalAdapter;
    private PhotosRvSubShowMultipleAdapter mNewImageAdapter;

    /**
     * The officer's point from the map: longitude, latitude and address; 0 and 0 until chosen.
     */
    private double mCoordX;
    private double mCoordY;
    /**
     * Kept non-null: it starts empty and is only set through text(), so onActivityResult can call
     * isEmpty on it.
     */
    private String mAddress = "";

    /**
     * Opens the form for result: RESULT_OK once a log was added.
     */
    public static void launch(Activity activity, String memberId, String assetId, String contractId, int requestCode) {
        // These extra keys are the ones initView reads back; a missing extra reads as null there.
        Intent intent = new Intent(activity, VehicleTrackingAddLogActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking_add_log;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.vehicle_tracking_add_log);
        mMemberId = getIntent().getStringExtra("memberId");
        mAssetId = getIntent().getStringExtra("assetId");
        mContractId = getIntent().getStringExtra("contractId");

        // Both field lists share one setup; only their data differs.
        mExtendAdapter = fieldList(rvExtendField, mExtendFields);
        mContractAdapter = fieldList(rvContractInfo, mContractInfo);
        initOriginalImages();
        initNewImages();

        // Shows the take-out block only while the chosen result's value equals RESULT_TAKEN_OUT;
        // any other choice, or none, hides it. submit uses the same test, so dates in a hidden
        // block are never checked or sent.
        selectVehicleResult.addChangedListener((oldIndex, index) ->
                llRequestVehicleOut.setVisibility(RESULT_TAKEN_OUT.equals(selectVehicleResult.getSelectedValue())
                        ? View.VISIBLE : View.GONE));
        // The map opens at the officer's current point and address, which are 0, 0 and empty until
        // one is chosen; its answer is handled in onActivityResult.
        setLocationServiceListener(() -> LocationMapActivity.launch(VehicleTrackingAddLogActivity.this, mMemberId,
                mCoordX, mCoordY, mAddress, 0, false));
        // Runs last, so every adapter already exists when showConfig notifies them.
        loadConfig();
    }

    private VehicleTrackingFieldAdapter fieldList(RecyclerView list, List<VehicleTrackingFieldBean> fields) {
        VehicleTrackingFieldAdapter adapter = new VehicleTrackingFieldAdapter(this, fields);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        list.setAdapter(adapter);
        return adapter;
    }

    private void initOriginalImages() {
        // Three photos a row; the asset's earlier photos are only shown, with no add cell and no
        // remove button.
        rvOriginalImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvOriginalImage.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mOriginalAdapter = new PhotosRvSubShowMultipleAdapter(this, mOriginalImages, rvOriginalImage);
        mOriginalAdapter.setIsShowAdd(false);
        mOriginalAdapter.setIsShowCancal(false);
        rvOriginalImage.setAdapter(mOriginalAdapter);
        mOriginalAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A tap opens all these photos full size, starting at the tapped one.
                showPhotos(mOriginalImages, position);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
    }

    /**
     * The new photos: the add cell after them takes a photo or picks some from the album; each is
     * uploaded as it is shown and may be taken out again.
     */
    private void initNewImages() {
        rvNewImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvNewImage.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mNewImageAdapter = new PhotosRvSubShowMultipleAdapter(this, mNewImages, rvNewImage);
        mNewImageAdapter.setIsShowCancal(true);
        rvNewImage.setAdapter(mNewImageAdapter);
        mNewImageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The add cell sits right after the photos, so its position equals the list size.
                // With two photos, cells 0 and 1 open the viewer and cell 2 opens the picker.
                if (position == mNewImages.size()) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, true, mMemberId, "0", REQUEST_PHOTOS,
                            mPickedCallback);
                } else {
                    showPhotos(mNewImages, position);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The shared list shrinks first, so the adapter's count already matches when it is
                // told.
                mNewImages.remove(position);
                mNewImageAdapter.notifyItemRemoved(position);
                // Cells from the removed one to the end are bound again with their new positions,
                // so later taps and removes reach the right photo.
                mNewImageAdapter.notifyItemRangeChanged(position, mNewImageAdapter.getItemCount() - position);
            }
        });
        mNewImageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only that cell once its upload finishes.
                mNewImageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // A failed upload is only reported: the photo stays in the list, and submit leaves
                // it out because it sends successful uploads only.
                ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, message);
            }
        });
    }

    private final GalleryFinal.OnHanlderResultCallback mPickedCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            // A null result adds nothing.
            if (resultList == null) {
                return;
            }
            // Picked photos are appended after the ones already shown. With two shown and three
            // picked, the range inserted starts at 2 with a count of 3.
            int first = mNewImages.size();
            for (PhotoInfo photo : resultList) {
                ImageListBean image = ImageListBean.picked(photo, source);
                image.setUid("-1");
                image.setFileType("vehicle_tracking");
                mNewImages.add(image);
            }
            mNewImageAdapter.notifyItemRangeInserted(first, mNewImages.size() - first);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's error text is shown as it comes.
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, errorMsg);
        }
    };

    private void showPhotos(List<ImageListBean> images, int position) {
        List<String> paths = new ArrayList<>();
        for (ImageListBean image : images) {
            String url = image.getImage_url();
            // Uses the server url when there is one, and falls back to the local path when the url
            // is empty or the text "null" in any case.
            paths.add(TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url) ? image.getImageLocalPath() : url);
        }
        // paths keep the list's order, so position picks the tapped photo as the first one shown.
        ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, paths);
    }

    private void loadConfig() {
        // Loading and failure go to this activity's own onShowing, onHideing and onFailed; only
        // success fills the form.
        mPresenter.getVehicleTrackingAddLogConfig(mAssetId, mContractId, new IHttpBeanCallback<VehicleTrackingConfigBean>() {
            @Override
            public void onSuccess(VehicleTrackingConfigBean config) {
                showConfig(config);
            }

            @Override
            public void onShowing() {
                VehicleTrackingAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                VehicleTrackingAddLogActivity.this.onFailed(code, msg);
            }
        });
    }

    private void showConfig(VehicleTrackingConfigBean config) {
        // Stored first: submit refuses to send until this is set, and takes the uid it sends from
        // it.
        mConfig = config;
        tvAssetSn.setText(text(config.getAsset_sn()));
        tvAssetName.setText(text(config.getAsset_name()));
        tvBranch.setText(text(config.getBranch_name()));
        tvCertificationType.setText(text(config.getAsset_cert_type()));
        tvAssetsLocation.setText(text(config.getAsset_location()));
        // Shown as (coord_y, coord_x), the same order as the officer's point; only an empty
        // coord_x blanks it. For example, y 11.5 and x 104.9 give "(11.5, 104.9)".
        tvLongitudeAndLatitude.setText(TextUtils.isEmpty(config.getCoord_x()) ? ""
                : "(" + config.getCoord_y() + ", " + config.getCoord_x() + ")");

        // A null list from the server leaves the section empty; the photos below are cleared and
        // filled the same way.
        mExtendFields.clear();
        if (config.getExtend_list() != null) {
            mExtendFields.addAll(config.getExtend_list());
        }
        mExtendAdapter.notifyDataSetChanged();

        mContractInfo.clear();
        // The contract section is built here from four labelled values; field() blanks any null or
        // "null" value.
        mContractInfo.add(field(R.string.vehicle_tracking_label_contract_sn, config.getContract_sn()));
        mContractInfo.add(field(R.string.vehicle_tracking_label_client_name, config.getDisplay_name()));
        mContractInfo.add(field(R.string.vehicle_tracking_label_product, config.getLoan_category_name()));
        // The formatted amount, a space, then the currency; with no currency the text ends in that
        // space.
        mContractInfo.add(field(R.string.vehicle_tracking_label_current_balance,
                AppUtil.formatAmountString(config.getPrincipal_balance()) + " " + text(config.getCurrency())));
        mContractAdapter.notifyDataSetChanged();

        mOriginalImages.clear();
        if (config.getImage_list() != null) {
            mOriginalImages.addAll(config.getImage_list());
        }
        mOriginalAdapter.notifyDataSetChanged();

        selectVehicleLocation.setItems(items(config.getVehicle_location_list()));
        selectVehicleResult.setItems(items(config.getVehicle_result_list()));
        selectOfficer.setItems(items(config.getUser_list()));
        tvTakeOutByContract.setText(text(config.getTake_out_by_contract()));
        tvTakeOutByVehicle.setText(text(config.getTake_out_by_vehicle()));
        // The hint shows the last mileage when there is one, otherwise the plain hint.
        etCurrentKilometerCounterLogMile.setHint(TextUtils.isEmpty(config.getLast_mileage())
                ? getString(R.string.vehicle_tracking_mileage_hint)
                : getString(R.string.vehicle_tracking_mileage_last, config.getLast_mileage()));
    }

    private VehicleTrackingFieldBean field(int title, String value) {
        VehicleTrackingFieldBean field = new VehicleTrackingFieldBean();
        field.setTitle(getString(title));
        field.setValue(text(value));
        return field;
    }

    private static CommonSelectBean[] items(List<CommonSelectBean> list) {
        // A null list becomes an empty array, so each editor is always given an array.
        return list == null ? new CommonSelectBean[0] : list.toArray(new CommonSelectBean[0]);
    }

    @OnClick({R.id.btn_topbar_left, R.id.iv_fvehicle_tracking_add_log_asset_info, R.id.iv_fvehicle_tracking_add_log_original_image,
            R.id.ll_fvehicle_tracking_add_log_next_visit_date, R.id.ll_fvehicle_tracking_add_log_take_out_date,
            R.id.ll_fvehicle_tracking_add_log_take_in_date, R.id.tv_fvehicle_tracking_add_log_google_map,
            R.id.btn_fvehicle_tracking_add_log_submit})
    public void onViewClicked(View view) {
        // Each view bound in the annotation has its case; default only covers any other id.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_fvehicle_tracking_add_log_asset_info:
                // Both foldable sections use fold(), which flips the part and its arrow together.
                fold(llAssetInfo, ivShowOrHideAssetInfo);
                break;
            case R.id.iv_fvehicle_tracking_add_log_original_image:
                fold(rvOriginalImage, ivShowOrHideOriginalImage);
                break;
            case R.id.ll_fvehicle_tracking_add_log_next_visit_date:
                // Each date row writes into its own text field, and submit reads the dates back
                // from those fields.
                pickDate(tvNextVisitDate);
                break;
            case R.id.ll_fvehicle_tracking_add_log_take_out_date:
                pickDate(tvTakeOutDate);
                break;
            case R.id.ll_fvehicle_tracking_add_log_take_in_date:
                pickDate(tvTakeInDate);
                break;
            case R.id.tv_fvehicle_tracking_add_log_google_map:
                // Taken again when the map answers, so a second tap can't open it twice.
                tvGoogleMap.setClickable(false);
                checkLocationService();
                break;
            case R.id.btn_fvehicle_tracking_add_log_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void fold(View part, ImageView arrow) {
        // Anything not VISIBLE, whether GONE or INVISIBLE, counts as hidden and is shown; a shown
        // part is set to GONE, so it takes no space.
        boolean show = part.getVisibility() != View.VISIBLE;
        part.setVisibility(show ? View.VISIBLE : View.GONE);
        // The fold icon marks an open section, the unfold icon a closed one.
        arrow.setImageResource(show ? R.drawable.vehicle_tracking_fold : R.drawable.vehicle_tracking_unfold);
    }

    /**
     * A date picker opened on the date the field holds; the date picked ("yyyy-MM-dd") goes into it.
     */
    private void pickDate(final TextView field) {
        DateSelectDialog dialog = new DateSelectDialog(this, false);
        // The field's current text seeds the picker, so reopening it starts at the earlier pick.
        dialog.setInitialDate(field.getText().toString());
        // Only the first value goes into the field; the second one is not used.
        dialog.setOnSelectDateComplete((date, display) -> field.setText(date));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clickable again after any answer from the map, a cancel included, since the tap handler
        // turned it off.
        if (requestCode == LocationMapActivity.REQUEST_CODE) {
            tvGoogleMap.setClickable(true);
            // The point changes only on the map's own result code with data; otherwise the earlier
            // point stays.
            if (resultCode == LocationMapActivity.RESULT_CODE && data != null) {
                // A missing extra reads as 0; if both read as 0, submit's point check still fails.
                mCoordX = data.getDoubleExtra("coordX", 0D);
                mCoordY = data.getDoubleExtra("coordY", 0D);
                mAddress = text(data.getStringExtra("locationStr"));
                // Latitude first. For example, address "Main St" with x 104.9 and y 11.5 shows
                // "Main St (11.5, 104.9)", and with no address just "(11.5, 104.9)".
                String point = "(" + mCoordY + ", " + mCoordX + ")";
                tvGoogleMap.setText(mAddress.isEmpty() ? point : mAddress + " " + point);
            }
        }
    }

    /**
     * Checks the form in the order it is filled, the first thing missing is told in a toast; then
     * sends the log once every new photo is on the server.
     */
    private void submit() {
        // Nothing can be sent before the config has come, since its uid goes into the request.
        if (mConfig == null) {
            ToastUtil.messageToast(this, getString(R.string.vehicle_tracking_no_config));
            return;
        }
        // Trimmed, so a mileage of blanks alone counts as empty.
        String mileage = etCurrentKilometerCounterLogMile.getText().toString().trim();
        String place = selectVehicleLocation.getSelectedValue();
        String result = selectVehicleResult.getSelectedValue();
        String nextVisit = tvNextVisitDate.getText().toString().trim();
        // The same test as the result listener, so the dates count only while the take-out block
        // is shown.
        boolean takenOut = RESULT_TAKEN_OUT.equals(result);
        // When the vehicle was not taken out, both dates are sent empty even if the fields hold
        // earlier picks.
        String takeOut = takenOut ? tvTakeOutDate.getText().toString().trim() : "";
        String takeIn = takenOut ? tvTakeInDate.getText().toString().trim() : "";
        // 0 means nothing is missing, since a string resource id is never 0; each check below sets
        // the id of its message.
        int missing = 0;
        // Checked in form order, and only the first gap is told: with no mileage and no place,
        // only the mileage message shows.
        if (mileage.isEmpty()) {
            missing = R.string.vehicle_tracking_enter_mileage;
        } else if (place.isEmpty()) {
            missing = R.string.vehicle_tracking_choose_vehicle_location;
        } else if (result.isEmpty()) {
            missing = R.string.vehicle_tracking_choose_vehicle_result;
        } else if (nextVisit.isEmpty()) {
            missing = R.string.vehicle_tracking_choose_next_visit;
        } else if (takenOut && (takeOut.isEmpty() || takeIn.isEmpty())) {
            missing = R.string.vehicle_tracking_choose_take_dates;
        } else if (mCoordX == 0 && mCoordY == 0) {
            missing = R.string.vehicle_tracking_choose_location;
        }
        if (missing != 0) {
            ToastUtil.messageToast(this, getString(missing));
            return;
        }
        // Even a complete form is held while any new photo is still uploading; submit has to be
        // tapped again later.
        if (mNewImageAdapter.isUploadings()) {
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
            return;
        }
        // Only photos whose upload succeeded are sent; failed ones stay on screen but are left
        // out.
        List<ImageListBean> uploaded = new ArrayList<>();
        for (ImageListBean image : mNewImages) {
            if (image.getIsUploadSuccess()) {
                uploaded.add(image);
            }
        }
        // The asset's extra fields go as one JSON array string built from the beans in
        // mExtendFields.
        String fields = JsonUtils.getGson().toJson(mExtendFields);
        // The total-vehicles text is sent as typed, empty allowed, and the officers go as the
        // multi-select's chosen values, which no check requires.
        mPresenter.submitVehicleTrackingLog(mConfig.getUid(), mMemberId, mContractId, mAssetId, place, mileage, result,
                nextVisit, mCoordX, mCoordY, mAddress, takeIn, takeOut, tvTotalVehicle.getText().toString().trim(),
                fields, uploaded, selectOfficer.getSelectedValues(), new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, getString(R.string.vehicle_tracking_log_added));
                        // RESULT_OK before finish tells the caller that used launch() that a log
                        // was added.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        VehicleTrackingAddLogActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        VehicleTrackingAddLogActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        VehicleTrackingAddLogActivity.this.onFailed(code, msg);
                    }
                });
    }

    private static String text(String value) {
        // Empty, null and the text "null" in any case all become "", so "NULL" shows blank; other
        // values pass unchanged.
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }
}
