/*
 * Adds one spot-check log for the contracts the caller hands in. initView reads those contracts
 * from the intent and wires the contract and asset-field lists, the result choice that shows the
 * take-out dates, the map launcher and the photo grid, then asks the server for the page. showPage
 * fills the contracts, asset fields, choice lists and officers from the answer and keeps it in
 * mPage. The map's answer arrives in onActivityResult and sets mCoordX, mCoordY and mAddress.
 * Photos come in through mPickedCallback and are uploaded by their adapter. submit needs mPage,
 * checks the form, and sends only the photos whose upload succeeded.
 */
package com.selvovik.co.module.ac.task.audit;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.AuditPostCheckHistoryAdapter;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.common.SubmitBatchDataBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AuditPostCheckAddPageBean;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One spot-check log for a contract, or for a batch of them chosen in the list, with what the
 * server gives for them: the contracts (folding) and, for one contract, its asset's fields to
 * check; then where the vehicle is and what was found, the next visit, the take-out and take-in
 * dates when the vehicle was taken out, the officers who joined, where the officer is (on the
 * map) and photos. Submit refuses a log without the vehicle's place, what was found, the next
 * visit, the take-out dates it needs, an asset field that must be filled or the officer's point,
 * and waits for the photos' uploads; an added log closes the screen with RESULT_OK.
 */
public class AuditTrackingPostCheckAddListActivity extends NetworkBaseActivity {

    /**
     * The vehicle result that asks for the take-out and take-in dates.
     */
    private static final String RESULT_TAKEN_OUT = "taken_out";
    /**
     * Passed to the picker; picked photos arrive through mPickedCallback, and onActivityResult
     * never checks this code.
     */
    private static final int REQUEST_PHOTOS = 1002;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.iv_fvehicle_tracking_add_log_asset_info)
    ImageView ivShowOrHideAssetInfo;
    @BindView(R.id.rv_fvehicle_tracking_add_log_asset_list)
    CustomRecyclerView rvAssetList;
    @BindView(R.id.rv_contract_info)
    RecyclerView rvContractInfo;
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
    @BindView(R.id.ll_fvehicle_tracking_add_log_next_visit_date)
    LinearLayout llNextVisitDate;
    @BindView(R.id.ll_fvehicle_tracking_add_log_take_in_date)
    LinearLayout llTackInDate;
    @BindView(R.id.ll_fvehicle_tracking_add_log_request_vehicle_out)
    LinearLayout llRequestVehicleOut;
    @BindView(R.id.rv_fvehicle_tracking_add_log_new_image)
    CustomRecyclerView rvNewImage;
    @BindView(R.id.tv_fvehicle_tracking_add_log_google_map)
    TextView tvGoogleMap;
    @BindView(R.id.select_fvehicle_tracking_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.btn_fvehicle_tracking_add_log_submit)
    Button btnSubmit;

    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * The contracts chosen (asset, contract and member ids), as the caller handed them.
     */
    private List<AuditPostCheckBean> mItems;
    /**
     * The page's data, null until it has come.
     */
    private AuditPostCheckAddPageBean mPage;

    /**
     * Shared with their adapters; showPage refills these lists in place and then notifies, so each
     * adapter keeps the same list object.
     */
    private final List<AuditPostCheckBean> mContracts = new ArrayList<>();
    private final List<CustomDataBean> mFields = new ArrayList<>();
    /**
     * Photos in the order shown; the grid's add cell sits at index mImages.size().
     */
    private final List<ImageListBean> mImages = new ArrayList<>();
    private AuditPostCheckHistoryAdapter mContractAdapter;
    private CustomContractInfoRvAdapter mFieldAdapter;
    private PhotosRvSubShowMultipleAdapter mImageAdapter;

    /**
     * The officer's point from the map: longitude, latitude and address; 0 and 0 until chosen.
     */
    private double mCoordX;
    private double mCoordY;
    /**
     * Address returned by the map, "" when there is none; it is shown before the point.
     */
    private String mAddress = "";

    /**
     * Opens the form for the contracts for result: RESULT_OK once the log was added.
     */
    public static void launch(Activity activity, ArrayList<AuditPostCheckBean> items, int requestCode) {
        Intent intent = new Intent(activity, AuditTrackingPostCheckAddListActivity.class);
        // Sent as a Serializable extra; initView reads it back under the same "items" key.
        intent.putExtra("items", items);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_audit_post_check_add_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        tvTopbarTitle.setText(R.string.audit_tracking_add_log);
        // The cast relies on launch having put this list in; a missing extra leaves an empty list,
        // so memberId returns "".
        mItems = (List<AuditPostCheckBean>) getIntent().getSerializableExtra("items");
        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        mContractAdapter = new AuditPostCheckHistoryAdapter(this, mContracts);
        mContractAdapter.setContracts(false);
        list(rvAssetList, mContractAdapter);
        mFieldAdapter = new CustomContractInfoRvAdapter(this, mFields);
        list(rvContractInfo, mFieldAdapter);
        initImages();

        // The take-out block is visible only while the result is the taken-out value; for any
        // other result it is hidden, and submit ignores those dates.
        selectVehicleResult.addChangedListener((oldIndex, index) ->
                llRequestVehicleOut.setVisibility(RESULT_TAKEN_OUT.equals(selectVehicleResult.getSelectedValue())
                        ? View.VISIBLE : View.GONE));
        // Opens the map for the first contract's member, at the point held so far (0 and 0 before
        // any); its answer comes back in onActivityResult.
        setLocationServiceListener(() -> LocationMapActivity.launch(this, memberId(), mCoordX, mCoordY, mAddress, 0, false));
        // Asked as soon as the views are wired; until it answers, mPage is null and submit
        // refuses.
        loadPage();
    }

    private void list(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        // Both lists get the same vertical layout and divider.
        list.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        list.setAdapter(adapter);
    }

    private String memberId() {
        // Only the first contract's member is used, both for the map and for picking photos; ""
        // when no contracts were handed in.
        return mItems.isEmpty() ? "" : mItems.get(0).getMember_id();
    }

    /**
     * The photos: the add cell after them takes a photo or picks some from the album; each is
     * uploaded as it is shown and may be taken out again.
     */
    private void initImages() {
        // Three photos to a row.
        rvNewImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvNewImage.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mImageAdapter = new PhotosRvSubShowMultipleAdapter(this, mImages, rvNewImage);
        mImageAdapter.setIsShowCancal(true);
        rvNewImage.setAdapter(mImageAdapter);
        mImageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the number of photos is the add cell; any lower position is
                // a photo and opens it large.
                if (position == mImages.size()) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, true, memberId(), "0", REQUEST_PHOTOS,
                            mPickedCallback);
                } else {
                    ImageShowActivity.launch(AuditTrackingPostCheckAddListActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, true,
                            mImages.get(position).getImageLocalPath(), 0, false);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes the photo, then rebinds every cell from that position to the end, so
                // later cells pick up their new positions and the add cell stays last.
                mImages.remove(position);
                mImageAdapter.notifyItemRemoved(position);
                mImageAdapter.notifyItemRangeChanged(position, mImageAdapter.getItemCount() - position);
            }
        });
        mImageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws the cell so its uploaded state shows.
                mImageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // A failed photo stays in the grid; submit leaves it out because its upload did
                // not succeed.
                ToastUtil.messageToast(AuditTrackingPostCheckAddListActivity.this, message);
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
            // Position of the first new photo, used for the inserted range: for example, with 2
            // photos held and 3 picked, positions 2 to 4 are inserted.
            int first = mImages.size();
            for (PhotoInfo photo : resultList) {
                ImageListBean image = ImageListBean.picked(photo, source);
                // Every picked photo gets uid "-1" and this file type before the adapter sees it.
                image.setUid("-1");
                image.setFileType("audit_spot_check");
                mImages.add(image);
            }
            mImageAdapter.notifyItemRangeInserted(first, mImages.size() - first);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(AuditTrackingPostCheckAddListActivity.this, errorMsg);
        }
    };

    private void loadPage() {
        mPresenter.getAuditSpotCheckLogAddPageDataByList(mItems, new IHttpBeanCallback<AuditPostCheckAddPageBean>() {
            @Override
            public void onSuccess(AuditPostCheckAddPageBean page) {
                showPage(page);
            }

            @Override
            public void onShowing() {
                AuditTrackingPostCheckAddListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AuditTrackingPostCheckAddListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AuditTrackingPostCheckAddListActivity.this.onFailed(code, msg);
            }
        });
    }

    private void showPage(AuditPostCheckAddPageBean page) {
        // Kept for submit, which sends its uid and treats null as no page.
        mPage = page;
        // Contracts and asset fields are replaced, never added to.
        refill(mContracts, page.getContract_list());
        mContractAdapter.notifyDataSetChanged();
        refill(mFields, page.getCustom_code_list());
        mFieldAdapter.notifyDataSetChanged();
        // items turns a null choice list into an empty array, so the editor still receives items.
        selectVehicleLocation.setItems(items(page.getVehicle_location_list()));
        selectVehicleResult.setItems(items(page.getVehicle_result_list()));
        List<ISelectItem> officers = new ArrayList<>();
        // Officers are optional in the answer; none leaves the choice empty.
        if (page.getUser_list() != null) {
            for (OfficerBean officer : page.getUser_list()) {
                officers.add(new DownSelectBean(officer.getUser_name(), officer.getUid()));
            }
        }
        selectOfficer.setItems(officers.toArray(new ISelectItem[0]));
    }

    /**
     * Clears first, so a null list from the server leaves the list empty rather than stale.
     */
    private static <T> void refill(List<T> list, List<T> from) {
        list.clear();
        if (from != null) {
            list.addAll(from);
        }
    }

    private static CommonSelectBean[] items(List<CommonSelectBean> list) {
        return list == null ? new CommonSelectBean[0] : list.toArray(new CommonSelectBean[0]);
    }

    @OnClick({R.id.btn_topbar_left, R.id.iv_fvehicle_tracking_add_log_asset_info, R.id.ll_fvehicle_tracking_add_log_next_visit_date,
            R.id.ll_fvehicle_tracking_add_log_take_out_date, R.id.ll_fvehicle_tracking_add_log_take_in_date,
            R.id.tv_fvehicle_tracking_add_log_google_map, R.id.btn_fvehicle_tracking_add_log_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_fvehicle_tracking_add_log_asset_info:
                // Toggles the contract list on its current visibility and swaps the fold icon to
                // match.
                boolean show = rvAssetList.getVisibility() != View.VISIBLE;
                rvAssetList.setVisibility(show ? View.VISIBLE : View.GONE);
                ivShowOrHideAssetInfo.setImageResource(show ? R.drawable.vehicle_tracking_fold : R.drawable.vehicle_tracking_unfold);
                break;
            case R.id.ll_fvehicle_tracking_add_log_next_visit_date:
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
                // The map opens through the listener set in initView.
                checkLocationService();
                break;
            case R.id.btn_fvehicle_tracking_add_log_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * A date picker opened on the date the field holds; the date picked ("yyyy-MM-dd") goes into it.
     */
    private void pickDate(final TextView field) {
        DateSelectDialog dialog = new DateSelectDialog(this, false);
        // The field's own text, "" while none is picked, is the date the picker starts on.
        dialog.setInitialDate(field.getText().toString());
        dialog.setOnSelectDateComplete((date, display) -> field.setText(date));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map's answer is handled; the link becomes clickable again whatever the result,
        // so a cancelled map can be reopened.
        if (requestCode == LocationMapActivity.REQUEST_CODE) {
            tvGoogleMap.setClickable(true);
            // The point and address change only on the map's result code with data; otherwise the
            // earlier point stays.
            if (resultCode == LocationMapActivity.RESULT_CODE && data != null) {
                mCoordX = data.getDoubleExtra("coordX", 0D);
                mCoordY = data.getDoubleExtra("coordY", 0D);
                String address = data.getStringExtra("locationStr");
                mAddress = address == null ? "" : address;
                // Latitude is shown first: for example coordX 104.9 and coordY 11.5 show as (11.5,
                // 104.9).
                String point = "(" + mCoordY + ", " + mCoordX + ")";
                tvGoogleMap.setText(mAddress.isEmpty() ? point : mAddress + " " + point);
            }
        }
    }

    /**
     * Checks the form in the order it is filled, telling the first thing missing in a toast; then
     * sends the log once every photo is on the server.
     */
    private void submit() {
        // Without page data there is no uid to send the log with.
        if (mPage == null) {
            ToastUtil.messageToast(this, getString(R.string.vehicle_tracking_no_config));
            return;
        }
        String place = selectVehicleLocation.getSelectedValue();
        String result = selectVehicleResult.getSelectedValue();
        String nextVisit = tvNextVisitDate.getText().toString().trim();
        boolean takenOut = RESULT_TAKEN_OUT.equals(result);
        // The take dates are read only for the taken-out result; otherwise they are sent as "".
        String takeOut = takenOut ? tvTakeOutDate.getText().toString().trim() : "";
        String takeIn = takenOut ? tvTakeInDate.getText().toString().trim() : "";
        // Stays 0 when nothing is missing; otherwise it holds the message of the first gap. For
        // example, with a place chosen but no result, the result message shows even if the map
        // point is also missing.
        int missing = 0;
        if (place.isEmpty()) {
            missing = R.string.vehicle_tracking_choose_vehicle_location;
        } else if (result.isEmpty()) {
            missing = R.string.vehicle_tracking_choose_vehicle_result;
        } else if (nextVisit.isEmpty()) {
            missing = R.string.vehicle_tracking_choose_next_visit;
        } else if (takenOut && (takeOut.isEmpty() || takeIn.isEmpty())) {
            missing = R.string.vehicle_tracking_choose_take_dates;
        } else if (!mFieldAdapter.valueCheck()) {
            missing = R.string.audit_tracking_check_fields;
        } else if (mCoordX == 0 && mCoordY == 0) {
            missing = R.string.vehicle_tracking_choose_location;
        } else if (mImageAdapter.isUploadings()) {
            missing = R.string.image_loading_please_wait;
        }
        if (missing != 0) {
            ToastUtil.messageToast(this, getString(missing));
            return;
        }
        // Failed uploads are left out, so the log carries only photos that reached the server.
        List<ImageListBean> uploaded = new ArrayList<>();
        for (ImageListBean image : mImages) {
            if (image.getIsUploadSuccess()) {
                uploaded.add(image);
            }
        }
        // Sends the page's uid with every contract handed in, so one log covers the whole batch.
        mPresenter.submitAuditSpotCheckLog(mPage.getUid(), mItems, place, result, nextVisit, takeIn, takeOut,
                mCoordX, mCoordY, mAddress, mFieldAdapter.generateSubmit(), uploaded, selectOfficer.getSelectedValues(),
                new IHttpBeanCallback<SubmitBatchDataBean>() {
                    @Override
                    public void onSuccess(SubmitBatchDataBean bean) {
                        ToastUtil.messageToast(AuditTrackingPostCheckAddListActivity.this, getString(R.string.vehicle_tracking_log_added));
                        // The caller gets RESULT_OK only after the server has accepted the log; a
                        // failure keeps the form open.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        AuditTrackingPostCheckAddListActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AuditTrackingPostCheckAddListActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AuditTrackingPostCheckAddListActivity.this.onFailed(code, msg);
                    }
                });
    }
}
