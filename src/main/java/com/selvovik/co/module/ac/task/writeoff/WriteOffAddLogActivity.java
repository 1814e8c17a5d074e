/*
 * Lets an officer add a trace log to a contract, with either the write-off or the old write-off
 * request. initView reads the launch extras, fills the two drop-downs and sets up the photo grid.
 * The grid's extra cell opens the picker, and mPickedCallback appends the picked images to
 * photoList, the same list the adapter shows and reports uploads for. promiseDate, coordX and
 * coordY hold what the date dialog and the location listener supply. submit reads all of this in
 * one pass and sends it to the presenter chosen by old.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a trace log to a write-off or an old write-off contract, from its detail: why the member is
 * late, whether the member promised to pay and then how much and by when, how likely the money
 * comes, a remark, where the officer stands (a tap on the location reads the device's position)
 * and photos. The reason, the promise answer (with a promise its amount and date) and the
 * possibility are required; the log is refused with a hint until they are given and the photos are
 * uploaded. A log with a promise puts the contract in the promise tab.
 */
public class WriteOffAddLogActivity extends NetworkBaseActivity {

    private static final String EXTRA_CONTRACT_ID = "contractId";
    private static final String EXTRA_OLD = "old";
    /**
     * Request codes passed to the picture picker and the photo viewer.
     */
    private static final int PHOTOS = 1001;
    private static final int SHOW_PHOTOS = 10010;
    private static final String PROMISE_YES = "1";
    private static final String PROMISE_NO = "0";

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_write_off_log_reason)
    EditText editReason;
    @BindView(R.id.down_write_off_log_promise)
    DownSelectEditor downPromise;
    @BindView(R.id.ll_write_off_log_promise)
    LinearLayout llPromise;
    @BindView(R.id.edit_write_off_log_amount)
    EditText editAmount;
    @BindView(R.id.tv_write_off_log_date)
    TextView tvDate;
    @BindView(R.id.down_write_off_log_possibility)
    DownSelectEditor downPossibility;
    @BindView(R.id.edit_write_off_log_remark)
    EditText editRemark;
    @BindView(R.id.tv_write_off_log_location)
    TextView tvLocation;
    @BindView(R.id.rv_write_off_log_photos)
    RecyclerView rvPhotos;

    /**
     * Sends the finished log; it is created with the activity and used only from submit.
     */
    private final TaskPresenter mPresenter = new TaskPresenter();
    private String contractId;
    /**
     * The contract is an old write-off.
     */
    private boolean old;
    /**
     * Stays "" until the date dialog returns a date. submit refuses a promise without one and
     * sends it only with a promise.
     */
    private String promiseDate = "";
    /**
     * Where the officer stands, "" until the device's position is read.
     */
    private String coordX = "", coordY = "";
    /**
     * Shared by the adapter, the picker callback and submit. The adapter holds this same list, so
     * every change here needs a notify call.
     */
    private final List<ImageListBean> photoList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter photoAdapter;

    /**
     * @param old whether the contract is an old write-off
     */
    public static void launch(Context context, String contractId, boolean old) {
        // initView reads these extras back; a missing EXTRA_OLD counts as a regular write-off.
        Intent intent = new Intent(context, WriteOffAddLogActivity.class);
        intent.putExtra(EXTRA_CONTRACT_ID, contractId);
        intent.putExtra(EXTRA_OLD, old);
        context.startActivity(intent);
    }

    /**
     * The answers to "Promised to pay": yes "1", no "0".
     */
    static DownSelectBean[] promiseItems(Context context) {
        return new DownSelectBean[]{new DownSelectBean(context.getString(R.string.write_off_log_yes), PROMISE_YES),
                new DownSelectBean(context.getString(R.string.write_off_log_no), PROMISE_NO)};
    }

    /**
     * How likely the money comes: high "1", medium "2", low "3".
     */
    static DownSelectBean[] possibilityItems(Context context) {
        return new DownSelectBean[]{new DownSelectBean(context.getString(R.string.write_off_log_possibility_high), "1"),
                new DownSelectBean(context.getString(R.string.write_off_log_possibility_medium), "2"),
                new DownSelectBean(context.getString(R.string.write_off_log_possibility_low), "3")};
    }

    /**
     * The name of the item with this value, the value itself when no item has it.
     */
    static String nameOf(DownSelectBean[] items, String value) {
        // Matches by equals on the item's value. For example, nameOf(possibilityItems(ctx), "2")
        // returns the medium name, while "4" matches nothing and falls through to the line below.
        for (DownSelectBean item : items) {
            if (item.getValue().equals(value)) {
                return item.getName();
            }
        }
        return AppUtil.nullif(value, "null");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_add_log;
    }

    @Override
    protected void initView() {
        contractId = getIntent().getStringExtra(EXTRA_CONTRACT_ID);
        // old picks both the title here and the request submit makes.
        old = getIntent().getBooleanExtra(EXTRA_OLD, false);
        tvTopbarTitle.setText(old ? R.string.old_write_off_add_log_title : R.string.write_off_add_log_title);

        downPromise.setItems(promiseItems(this));
        // Shows the amount and date block only while "1" is chosen. Choosing "0" hides it but
        // keeps any typed amount or date; submit then sends them as "".
        downPromise.addChangedListener((oldIndex, index) ->
                llPromise.setVisibility(PROMISE_YES.equals(downPromise.getSelectedValue()) ? View.VISIBLE : View.GONE));
        downPossibility.setItems(possibilityItems(this));

        // Photos are laid out three to a row.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        photoAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, rvPhotos);
        photoAdapter.setIsShowCancal(true);
        rvPhotos.setAdapter(photoAdapter);
        photoAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the cell past the last photo, which opens
                // the picker; any other position shows the photos.
                if (position == photoList.size()) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, true, "", "0", PHOTOS, mPickedCallback);
                    return;
                }
                // The viewer gets every photo's local path and opens at the tapped position.
                List<String> paths = new ArrayList<>();
                for (ImageListBean photo : photoList) {
                    paths.add(photo.getImageLocalPath());
                }
                ImageShowActivity.launch(WriteOffAddLogActivity.this, SHOW_PHOTOS, true, 0, false, false, position, paths);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removing shifts later positions, so the whole grid is refreshed, not just one
                // cell.
                photoList.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });
        photoAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // An upload that finished redraws only its own cell, so its state on screen
                // changes.
                photoAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // An upload failure goes to the activity's onFailed, with the photo's position
                // passed as the code.
                onFailed(position, message);
            }
        });
        setLocationServiceListener(() -> {
            // Uses the last known position. If there is none, a toast appears and any coordinates
            // read earlier stay as they are.
            Location location = LocationUtil.lastKnownLocation(this);
            if (location == null) {
                ToastUtil.messageToast(this, getString(R.string.write_off_log_no_location));
                return;
            }
            // Longitude becomes X and latitude Y. They are sent as plain decimal strings; only the
            // label is formatted.
            coordX = String.valueOf(location.getLongitude());
            coordY = String.valueOf(location.getLatitude());
            tvLocation.setText(LocationUtil.formatCoord(location.getLongitude(), location.getLatitude()));
        });
    }

    private final GalleryFinal.OnHanlderResultCallback mPickedCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            // A null result adds nothing and leaves the grid untouched.
            if (resultList == null) {
                return;
            }
            for (PhotoInfo photo : resultList) {
                ImageListBean image = ImageListBean.picked(photo, source);
                // Every picked image gets this uid and file type before it joins the list the
                // presenter will send.
                image.setUid("-1");
                image.setFileType("write_off_log");
                photoList.add(image);
            }
            // Several images may be appended at once, so the whole grid is refreshed.
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(WriteOffAddLogActivity.this, errorMsg);
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.tv_write_off_log_date, R.id.tv_write_off_log_location, R.id.btn_write_off_log_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_write_off_log_date:
                DateSelectDialog dialog = new DateSelectDialog(this, false);
                // The dialog opens on the date chosen last, or on its own default while
                // promiseDate is "".
                dialog.setInitialDate(promiseDate);
                dialog.setOnSelectDateComplete((date, display) -> {
                    // The returned date string both shows on screen and is the value submit sends.
                    promiseDate = date;
                    tvDate.setText(date);
                });
                dialog.show();
                break;
            case R.id.tv_write_off_log_location:
                checkLocationService();
                break;
            case R.id.btn_write_off_log_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the log once the required answers are given and the photos lie on the server; the
     * screen then closes.
     */
    private void submit() {
        // The checks run in this order: reason, promise answer, amount and date (only with a
        // promise), possibility, then photos. The first one that fails shows a toast and returns,
        // so nothing is sent.
        String reason = editReason.getText().toString().trim();
        String promise = downPromise.getSelectedValue();
        String amount = AppUtil.parseAmountString(editAmount.getText().toString());
        if (reason.isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.write_off_log_enter_reason));
            return;
        }
        if (TextUtils.isEmpty(promise)) {
            ToastUtil.messageToast(this, getString(R.string.write_off_log_choose_promise));
            return;
        }
        boolean promised = PROMISE_YES.equals(promise);
        // An amount that formatDouble reads as 0 or less is refused, but only when the answer is
        // "1".
        if (promised && AppUtil.formatDouble(amount) <= 0) {
            ToastUtil.messageToast(this, getString(R.string.write_off_log_enter_amount));
            return;
        }
        if (promised && promiseDate.isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.write_off_log_choose_date));
            return;
        }
        if (TextUtils.isEmpty(downPossibility.getSelectedValue())) {
            ToastUtil.messageToast(this, getString(R.string.write_off_log_choose_possibility));
            return;
        }
        // Every photo must report a finished upload. The server URL is copied in the same pass, so
        // photos before an unfinished one are already updated when the loop returns; the next
        // submit copies them again.
        for (ImageListBean photo : photoList) {
            if (!photo.getIsUploadSuccess()) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
            photo.setImage_url(photo.getImageUrlPathValue());
        }
        String remark = editRemark.getText().toString().trim();
        // Loading, hiding and failure are passed on to the activity. Only success closes the
        // screen, so after a failure the form stays filled for another try.
        IHttpEmptyCallback callback = new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(WriteOffAddLogActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                WriteOffAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                WriteOffAddLogActivity.this.onFailed(code, msg);
            }
        };
        // With no promise, the amount and date go out empty even if the hidden fields still hold
        // text.
        String paidAmount = promised ? amount : "";
        String paidDate = promised ? promiseDate : "";
        // Both requests take the same arguments in the same order; only the endpoint chosen by old
        // differs.
        if (old) {
            mPresenter.addOldWriteOffLog(contractId, reason, promise, paidAmount, paidDate, remark, coordX, coordY, photoList,
                    downPossibility.getSelectedValue(), callback);
        } else {
            mPresenter.addWriteOffLog(contractId, reason, promise, paidAmount, paidDate, remark, coordX, coordY, photoList,
                    downPossibility.getSelectedValue(), callback);
        }
    }
}
