/*
 * Collects the log through three activity-owned lists that the adapters display by reference:
 * picked photos, chosen files and the extra fields, so each change to a list is followed by a
 * notify call. initView reads the launch extras and builds the adapters. initData then loads the
 * status, result and extra-field options and the staff list through ClientPresenter. Photos come
 * back through mPickedCallback, and the map point and chosen files through onActivityResult.
 * submit runs its checks in a fixed order, shows only the first failure, and on success sets the
 * result that tells the caller whether the task was closed.
 */
package com.selvovik.co.module.ac.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffFiles;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Writes a follow-up log of an overdue task: why the payment is late (prefilled with the task's
 * reason), what the client promised, with the amount and the date, how likely payment is (0 to
 * 100), the log's status and result, the staff who came along, a remark, where it was written
 * (from the map), attachment files (from the phone's file picker, uploaded at once), photos and the
 * extra fields the bank asks for. It is sent with ClientAPI.submitOverdueLog: type CHECKING_TYPE
 * adds a log, DONE_TYPE also closes the task, and the screen then answers TO_LIST_PAGE so that the
 * task's detail closes too. A log without a reason, status, result or location, with a promised
 * amount but no date (or a date but no amount), a possibility beyond 100, an extra field left
 * empty that must be filled, or a closing log without a remark, is refused before it is sent.
 */
public class OverdueAddLogActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.edit_promise)
    EditText editPromise;
    @BindView(R.id.edit_paid_amount)
    EditText editPaidAmount;
    @BindView(R.id.tv_paid_date)
    TextView tvPaidDate;
    @BindView(R.id.edit_possibility)
    EditText editPossibility;
    @BindView(R.id.select_overdue_add_log_status)
    DownSelectEditor selectStatus;
    @BindView(R.id.select_overdue_add_log_result)
    DownSelectEditor selectResult;
    @BindView(R.id.edit_remark)
    EditText etRemark;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_overdue_add_log_attachment_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.select_overdue_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.rv_overdue_add_log_additional_field)
    RecyclerView rvAdditionalField;

    /**
     * launch writes these extra keys and initView reads them back, so both sides must use the same
     * names.
     */
    private static final String PARAM_MEMBER_ID = "member_id";
    private static final String PARAM_TASK_ID = "task_id";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_REASON = "reason";

    /**
     * The request codes of the photos picked and of the file picker.
     */
    private static final int REQUEST_PHOTOS = 3101;
    /**
     * REQUEST_PHOTOS goes to selectPictures with mPickedCallback, while REQUEST_FILE is matched in
     * onActivityResult.
     */
    private static final int REQUEST_FILE = 3102;

    /**
     * One presenter serves the option loads in initData and the final submitOverdueLog.
     */
    private final ClientPresenter mClientPresenter = new ClientPresenter();

    private String mMemberId;
    private String mTaskId;
    /**
     * mType decides the title, whether a remark is needed and the result code on success.
     */
    private int mType;

    /**
     * The point chosen on the map (longitude, latitude); none until the map hands one back.
     */
    private boolean mHasLocation;
    /**
     * Both stay 0.0 until mHasLocation is set, and opening the map with no point sends 0.0, 0.0
     * and an empty label.
     */
    private double mCoordX;
    private double mCoordY;

    /**
     * The photo adapter holds this same list, and a click at a position equal to the list size is
     * the add cell.
     */
    private final List<ImageListBean> mPhotoList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotoAdapter;
    private final List<UploadFileBean> mFileList = new ArrayList<>();
    private UploadFileRvAdapter mFileAdapter;
    /**
     * Filled from custom_code_list in initData. The adapter tests the values with valueCheck and
     * turns them into the submit payload with generateSubmit.
     */
    private final List<CustomDataBean> mAdditionalList = new ArrayList<>();
    private CustomContractInfoRvAdapter mAdditionalAdapter;

    /**
     * Opens the form for result (requestCode) for a task of a member; type is
     * OverdueDetailActivity.CHECKING_TYPE (a log) or DONE_TYPE (the log that closes the task);
     * reason prefills the reason for the delay ("null" or "" for none).
     */
    public static void launch(Activity activity, String memberId, String taskId, int type, int requestCode, String reason) {
        Intent intent = new Intent(activity, OverdueAddLogActivity.class);
        // SINGLE_TOP keeps a second launch from stacking another form when one is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARAM_MEMBER_ID, memberId);
        intent.putExtra(PARAM_TASK_ID, taskId);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_REASON, reason);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_add_log;
    }

    @Override
    protected void initView() {
        // The member id also goes to the picture picker and the map, and the task id goes to the
        // submit.
        mMemberId = getIntent().getStringExtra(PARAM_MEMBER_ID);
        mTaskId = getIntent().getStringExtra(PARAM_TASK_ID);
        // With no type extra the form acts as a plain log, CHECKING_TYPE, and the title follows
        // the type.
        mType = getIntent().getIntExtra(PARAM_TYPE, OverdueDetailActivity.CHECKING_TYPE);
        tvTopbarTitle.setText(mType == OverdueDetailActivity.DONE_TYPE ? R.string.overdue_done_log : R.string.overdue_add_log);
        String reason = getIntent().getStringExtra(PARAM_REASON);
        // A reason that is null, empty, or the text "null" in any case, such as "NULL", leaves the
        // field blank.
        if (!TextUtils.isEmpty(reason) && !"null".equalsIgnoreCase(reason)) {
            editReason.setText(reason);
        }
        selectStatus.setTitle(R.string.overdue_status);
        selectResult.setTitle(R.string.overdue_result);
        selectOfficer.setTitle(R.string.overdue_staffs);
        initPhotos();
        initFiles();
        // The extra-field adapter starts empty and is filled when the log options arrive in
        // initData.
        mAdditionalAdapter = new CustomContractInfoRvAdapter(this, mAdditionalList);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvAdditionalField.setAdapter(mAdditionalAdapter);
    }

    @Override
    protected void initData() {
        // Loads the status and result choices and the extra fields for an overdue log; a null bean
        // leaves the selectors and the extra fields as they were.
        mClientPresenter.getOverdueFallingDetail("overdue", "log", new IHttpBeanCallback<OverdueFallingBean>() {
            @Override
            public void onSuccess(OverdueFallingBean bean) {
                if (bean == null) {
                    return;
                }
                selectStatus.setItems(items(bean.getStatus_list()));
                selectResult.setItems(items(bean.getResult_list()));
                // Clearing first keeps a repeated load from listing the extra fields twice.
                mAdditionalList.clear();
                if (bean.getCustom_code_list() != null) {
                    mAdditionalList.addAll(bean.getCustom_code_list());
                }
                mAdditionalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                OverdueAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                OverdueAddLogActivity.this.onFailed(code, msg);
            }
        });
        // The staff list loads as a separate request, and its progress and errors reach the same
        // onShowing, onHideing and onFailed as the first request.
        mClientPresenter.getStaffList(new IHttpListCallback<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> list) {
                // toArray into an ISelectItem array needs every CoListBean to be an ISelectItem,
                // or it throws ArrayStoreException; a null list gives an empty selector.
                selectOfficer.setItems(list == null ? new ISelectItem[0] : list.toArray(new ISelectItem[0]));
            }

            @Override
            public void onShowing() {
                OverdueAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                OverdueAddLogActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * Turns a possibly null option list into the array the selectors take, which is empty for
     * null.
     */
    private static ISelectItem[] items(List<DownSelectBean> list) {
        return list == null ? new ISelectItem[0] : list.toArray(new ISelectItem[0]);
    }

    private void initPhotos() {
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mPhotoAdapter = new PhotosRvSubShowMultipleAdapter(this, mPhotoList, rvImageShowPhoto);
        mPhotoAdapter.setIsShowCancal(true);
        rvImageShowPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the photo count is the add cell: with two photos, positions
                // 0 and 1 open the viewer and position 2 opens the picker.
                if (position == mPhotoList.size()) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, true, mMemberId, "0", REQUEST_PHOTOS,
                            mPickedCallback);
                    return;
                }
                // Paths are collected in list order so that position picks the same photo in the
                // viewer.
                ArrayList<String> paths = new ArrayList<>();
                for (ImageListBean image : mPhotoList) {
                    paths.add(image.getImageLocalPath());
                }
                ImageShowActivity.launch(OverdueAddLogActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, true, 0, false, false, position, paths);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // List.remove(int) returns the removed bean, which is then also taken out of the
                // adapter's tasks.
                mPhotoAdapter.tasks.remove(mPhotoList.remove(position));
                mPhotoAdapter.notifyDataSetChanged();
            }
        });
        mPhotoAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Only the uploaded cell is redrawn.
                mPhotoAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                ToastUtil.messageToast(OverdueAddLogActivity.this, message);
            }
        });
    }

    /**
     * Each picked photo is appended after the ones already listed and marked with uid "-1" and
     * file type "overdue_log"; a null result adds nothing.
     */
    private final GalleryFinal.OnHanlderResultCallback mPickedCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            if (resultList == null) {
                return;
            }
            for (PhotoInfo photo : resultList) {
                ImageListBean image = ImageListBean.picked(photo, source);
                image.setUid("-1");
                image.setFileType("overdue_log");
                mPhotoList.add(image);
            }
            mPhotoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(OverdueAddLogActivity.this, errorMsg);
        }
    };

    private void initFiles() {
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mFileAdapter = new UploadFileRvAdapter(this, mFileList, rvUploadFile);
        mFileAdapter.setIsShowCancal(true);
        rvUploadFile.setAdapter(mFileAdapter);
        // Tapping a file does nothing; only removal is handled.
        mFileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemCancelClick(int position) {
                // The file is removed from the shared list by position, and then the whole grid is
                // redrawn.
                mFileList.remove(position);
                mFileAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_paid_date, R.id.tv_location, R.id.btn_overdue_add_log_add_file,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_paid_date:
                DateSelectDialog dialog = new DateSelectDialog(this, false);
                // The dialog opens at the date already shown, and DateUtil parses and reformats
                // the picked date before it is written back.
                dialog.setInitialDate(tvPaidDate.getText().toString());
                dialog.setOnSelectDateComplete((date, display) -> tvPaidDate.setText(DateUtil.format(DateUtil.parse(date))));
                dialog.show();
                break;
            case R.id.tv_location:
                // A chosen point and its label are passed back to the map; with no point yet it
                // gets 0.0, 0.0 and an empty label.
                LocationMapActivity.launch(this, mMemberId, mHasLocation ? mCoordX : 0.0, mHasLocation ? mCoordY : 0.0,
                        mHasLocation ? tvLocation.getText().toString() : "", 0, false);
                break;
            case R.id.btn_overdue_add_log_add_file:
                // The file picker's answer returns under REQUEST_FILE and is read in
                // onActivityResult.
                WriteOffFiles.choose(this, REQUEST_FILE);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map's answer is used when both its request and result codes match and it carries
        // data; any other answer leaves the previous point and label.
        if (requestCode == LocationMapActivity.REQUEST_CODE && resultCode == LocationMapActivity.RESULT_CODE && data != null) {
            mCoordX = data.getDoubleExtra("coordX", 0.0);
            mCoordY = data.getDoubleExtra("coordY", 0.0);
            mHasLocation = true;
            String address = data.getStringExtra("locationStr");
            // Without an address the label shows coordY first: coordY 11.55 and coordX 104.92 give
            // "(11.550000, 104.920000)", and Locale.US keeps the dot as the decimal mark.
            tvLocation.setText(TextUtils.isEmpty(address)
                    ? String.format(Locale.US, "(%f, %f)", mCoordY, mCoordX) : address);
        } else if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // addChosen reports whether the list changed, and the grid is redrawn only then.
            if (WriteOffFiles.addChosen(this, data, mFileList)) {
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Checks the form, then sends the log.
     */
    private void submit() {
        String reason = editReason.getText().toString().trim();
        String promise = editPromise.getText().toString().trim();
        String amount = editPaidAmount.getText().toString().trim();
        String paidDate = tvPaidDate.getText().toString().trim();
        String possibility = editPossibility.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        // refused holds the string resource of the first failed check, or 0 when all pass, since
        // Android never gives a resource the id 0. Because the checks run in this order, an amount
        // of 500 with no date reports the missing date even if no status is chosen.
        int refused = 0;
        if (reason.isEmpty()) {
            refused = R.string.overdue_log_need_reason;
        } else if (!amount.isEmpty() && paidDate.isEmpty()) {
            // The promised amount and its date go together: either both are given or both are left
            // empty.
            refused = R.string.overdue_log_need_paid_date;
        } else if (amount.isEmpty() && !paidDate.isEmpty()) {
            refused = R.string.overdue_log_need_paid_amount;
        } else if (!amount.isEmpty() && !isAmount(amount)) {
            refused = R.string.overdue_log_amount_invalid;
        } else if (!possibility.isEmpty() && !isPossibility(possibility)) {
            refused = R.string.overdue_log_possibility_invalid;
        } else if (TextUtils.isEmpty(selectStatus.getSelectedValue())) {
            refused = R.string.overdue_log_need_status;
        } else if (TextUtils.isEmpty(selectResult.getSelectedValue())) {
            refused = R.string.overdue_log_need_result;
        } else if (!mHasLocation) {
            refused = R.string.overdue_log_need_location;
        } else if (mType == OverdueDetailActivity.DONE_TYPE && remark.isEmpty()) {
            // Only a closing log, DONE_TYPE, needs a remark.
            refused = R.string.overdue_log_need_remark;
        } else if (!mAdditionalAdapter.valueCheck()) {
            refused = R.string.overdue_log_check_additional;
        } else if (mPhotoAdapter.isUploadings() || mFileAdapter.isUploading()) {
            // Uploads that are still running are reported before failed ones, so a slow upload is
            // not shown as a failure.
            refused = R.string.image_loading_please_wait;
        } else if (!mFileAdapter.isAllUploaded() || !photosUploaded()) {
            // Every file and photo must have finished uploading, so one failed photo holds back
            // the whole log.
            refused = R.string.overdue_log_upload_failed;
        }
        if (refused != 0) {
            ToastUtil.messageToast(this, getString(refused));
            return;
        }
        // Promise, amount, date and possibility are sent as the trimmed text and may be empty; a
        // point is set here, since submit stops earlier without one.
        mClientPresenter.submitOverdueLog(mTaskId, mType, reason, promise, amount, paidDate, remark, mPhotoList,
                mCoordX, mCoordY, possibility, selectStatus.getSelectedValue(), selectResult.getSelectedValue(),
                mAdditionalAdapter.generateSubmit(), mFileList, selectOfficer.getSelectedValues(),
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(OverdueAddLogActivity.this, getString(R.string.success));
                        // TO_LIST_PAGE tells the caller the task was closed; a plain log answers
                        // RESULT_OK.
                        setResult(mType == OverdueDetailActivity.DONE_TYPE ? OverdueDetailActivity.TO_LIST_PAGE : RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        OverdueAddLogActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OverdueAddLogActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        OverdueAddLogActivity.this.onFailed(code, msg);
                    }
                });
    }

    /**
     * An empty photo list counts as uploaded.
     */
    private boolean photosUploaded() {
        for (ImageListBean image : mPhotoList) {
            if (!image.getIsUploadSuccess()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The amount must parse as a number above zero: "250.5" passes, while "0" and "12a" fail.
     */
    private static boolean isAmount(String text) {
        try {
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Whole numbers from 0 to 100 pass; "50.5" fails because parseInt rejects it, and "101" is out
     * of range.
     */
    private static boolean isPossibility(String text) {
        try {
            int value = Integer.parseInt(text);
            return value >= 0 && value <= 100;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
