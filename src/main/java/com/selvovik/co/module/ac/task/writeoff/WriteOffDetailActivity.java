/*
 * Shows one write-off contract's figures and detail info, fetched once in initData through
 * TaskPresenter, and lets the officer change and submit that info while canEdit holds. initView
 * reads the intent extras and wires the picture grid and the file list to imageList and fileList.
 * showDetail fills those same lists from the server, picking, removing and the file chooser change
 * them, and submit sends them as they then stand. isOld switches the layout, the title, the fetch
 * and submit calls, the picked pictures' file type and the log screens, so a subclass returning
 * true reuses all of this for an old write-off. submit refuses to send until a status is chosen
 * and every picture and file has reached the server.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.content.Context;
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
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A write-off contract's detail: the loan, what was written off and what has been collected since,
 * and the detail info the officers keep (status, attachment files, pictures, remark, who submitted
 * it last). Opened from the write-off tabs; while the follow-up is open (canEdit) the officer adds a
 * trace log (WriteOffAddLogActivity), changes the detail info and submits it, a status being
 * required; a done contract's detail is only to look at. The log history is in the top bar.
 */
public class WriteOffDetailActivity extends NetworkBaseActivity {

    /*
     * The bound views are public: OldWriteOffDetailActivity, an old write-off's detail shown by this
     * same screen, is filled by its own binding in another package.
     */

    protected static final String EXTRA_CONTRACT_ID = "contractId";
    protected static final String EXTRA_CAN_EDIT = "canEdit";
    /**
     * Request codes: only CHOOSE_FILE comes back through onActivityResult here; PHOTOS goes to the
     * picture picker, whose answer arrives in mPickedCallback, and SHOW_PHOTOS goes to the image
     * viewer.
     */
    private static final int PHOTOS = 1001;
    private static final int CHOOSE_FILE = 1002;
    private static final int SHOW_PHOTOS = 10010;

    @BindView(R.id.tv_topbar_title)
    public AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    public TextView tvTopbarRight;
    @BindView(R.id.tv_contract_sn)
    public TextView tvContractSn;
    @BindView(R.id.tv_product)
    public TextView tvProduct;
    @BindView(R.id.tv_member_name)
    public TextView tvMemberName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_principal_distursed)
    public TextView tvPrincipalDistursed;
    @BindView(R.id.tv_distursed_date)
    public TextView tvDistursedDate;
    @BindView(R.id.tv_wo_principal)
    public TextView tvWoPrincipal;
    @BindView(R.id.tv_currency)
    public TextView tvCurrency;
    @BindView(R.id.tv_wo_interest)
    public TextView tvWoInterest;
    @BindView(R.id.tv_currency_1)
    public TextView tvCurrency1;
    @BindView(R.id.tv_wo_fee)
    public TextView tvWoFee;
    @BindView(R.id.tv_currency_2)
    public TextView tvCurrency2;
    @BindView(R.id.tv_total_wo)
    public TextView tvTotalWo;
    @BindView(R.id.tv_currency_3)
    public TextView tvCurrency3;
    @BindView(R.id.tv_wo_penalty)
    public TextView tvWoPenalty;
    @BindView(R.id.tv_currency_wo_penalty)
    public TextView tvCurrencyWoPenalty;
    @BindView(R.id.tv_wo_date)
    public TextView tvWoDate;
    @BindView(R.id.tv_wo_principal_collection)
    public TextView tvWoPrincipalCollection;
    @BindView(R.id.tv_currency_4)
    public TextView tvCurrency4;
    @BindView(R.id.tv_wo_interest_collection)
    public TextView tvWoInterestCollection;
    @BindView(R.id.tv_currency_5)
    public TextView tvCurrency5;
    @BindView(R.id.tv_wo_fee_collection)
    public TextView tvWoFeeCollection;
    @BindView(R.id.tv_currency_6)
    public TextView tvCurrency6;
    @BindView(R.id.tv_total_wo_collection)
    public TextView tvTotalWoCollection;
    @BindView(R.id.tv_currency_7)
    public TextView tvCurrency7;
    @BindView(R.id.tv_paid_penalty)
    public TextView tvPaidPenalty;
    @BindView(R.id.tv_currency_paid_penalty)
    public TextView tvCurrencyPaidPenalty;
    @BindView(R.id.tv_waived_penalty)
    public TextView tvWaivedPenalty;
    @BindView(R.id.tv_currency_waived_penalty)
    public TextView tvCurrencyWaivedPenalty;
    @BindView(R.id.tv_last_recovery_date)
    public TextView tvLastRecoveryDate;
    @BindView(R.id.tv_last_recovery_amount)
    public TextView tvLastRecoveryAmount;
    @BindView(R.id.tv_currency_8)
    public TextView tvCurrency8;
    /**
     * Its items come from the bean's state_list, and its selected value is the state id that
     * submit requires before sending.
     */
    @BindView(R.id.down_status)
    public DownSelectEditor downStatus;
    @BindView(R.id.ll_status_area)
    public LinearLayout llStatusArea;
    @BindView(R.id.rv_upload_file)
    public RecyclerView rvUploadFile;
    @BindView(R.id.rv_upload_image)
    public RecyclerView rvUploadImage;
    @BindView(R.id.tv_update_name)
    public TextView tvUpdateName;
    @BindView(R.id.tv_update_date)
    public TextView tvUpdateDate;
    @BindView(R.id.btn_add_upload_file)
    public ImageView btnAddUploadFile;
    @BindView(R.id.btn_add_image)
    public ImageView btnAddImage;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.edit_remark)
    public EditText editRemark;
    @BindView(R.id.tv_wo_balance)
    public TextView tvWoBalance;
    @BindView(R.id.tv_currency_9)
    public TextView tvCurrency9;
    @BindView(R.id.tv_location_detail)
    public TextView tvLocationDetail;

    private final TaskPresenter mPresenter = new TaskPresenter();
    private String contractId;
    /**
     * The follow-up is open: logs may be added and the detail info changed and submitted.
     */
    private boolean canEdit;
    /**
     * Shared with imageAdapter, so every change must be followed by a notify. Holds both the
     * pictures from the server and those picked here, in grid order, so a grid position indexes
     * this list directly.
     */
    private final List<ImageListBean> imageList = new ArrayList<>();
    /**
     * Shared with fileAdapter: server files from attachment_file, plus local copies that
     * WriteOffFiles adds from the chooser.
     */
    private final List<UploadFileBean> fileList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter imageAdapter;
    private UploadFileRvAdapter fileAdapter;

    /**
     * @param canEdit false for a done contract, whose detail is only to look at
     */
    public static void launch(Context context, String contractId, boolean canEdit) {
        Intent intent = new Intent(context, WriteOffDetailActivity.class);
        intent.putExtra(EXTRA_CONTRACT_ID, contractId);
        intent.putExtra(EXTRA_CAN_EDIT, canEdit);
        context.startActivity(intent);
    }

    /**
     * An old write-off: no penalties and no location, its own calls and log entries.
     */
    protected boolean isOld() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return isOld() ? R.layout.activity_old_write_off_detail : R.layout.activity_write_off_detail;
    }

    @Override
    protected void initView() {
        contractId = getIntent().getStringExtra(EXTRA_CONTRACT_ID);
        // A missing extra reads as false, so a launch without it gives the read-only screen.
        canEdit = getIntent().getBooleanExtra(EXTRA_CAN_EDIT, false);
        tvTopbarTitle.setText(isOld() ? R.string.old_write_off_detail_title : R.string.write_off_detail_title);
        tvTopbarRight.setText(R.string.write_off_log_history);

        rvUploadImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadImage.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        imageAdapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvUploadImage);
        // Pictures are added only through btn_add_image, never from the grid. The remove icon
        // shows only while the detail may be edited.
        imageAdapter.setIsShowAdd(false);
        imageAdapter.setIsShowCancal(canEdit);
        rvUploadImage.setAdapter(imageAdapter);
        imageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A picture already on the server is shown from its URL, and one picked here from
                // its local path. For example, an image_url of "-1" makes isOnServer false, so the
                // local path is used. The paths keep imageList's order, so the tapped position
                // opens the same picture.
                List<String> paths = new ArrayList<>();
                for (ImageListBean image : imageList) {
                    paths.add(isOnServer(image.getImage_url()) ? image.getImage_url() : image.getImageLocalPath());
                }
                ImageShowActivity.launch(WriteOffDetailActivity.this, SHOW_PHOTOS, false, 0, false, false, position, paths);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Only the local list changes; the server learns of the removal through the next
                // submit, which sends the list as it stands.
                imageList.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        imageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the cell whose upload finished.
                imageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // Reported through the same onFailed that the activity's requests use.
                onFailed(position, message);
            }
        });

        rvUploadFile.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        fileAdapter.setIsShowCancal(canEdit);
        rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                UploadFileBean file = fileList.get(position);
                // Only a server file with no local copy offers a download; tapping a local file or
                // one already downloaded does nothing.
                if (file.isOnlineRes() && TextUtils.isEmpty(file.getFileLocalPath())) {
                    new PromptDialog(WriteOffDetailActivity.this, getString(R.string.write_off_download_file), true,
                            which -> {
                                if (which == 1) {
                                    fileAdapter.downloadFile(position);
                                }
                            }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // As with pictures, the removal reaches the server only through submit.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });

        // Read-only mode: the remove icons were already hidden from canEdit above. Here the
        // remaining inputs are disabled or hidden; btn_add_log is not a bound field, so it is
        // looked up by id.
        if (!canEdit) {
            downStatus.setEnabled(false);
            editRemark.setEnabled(false);
            btnAddUploadFile.setVisibility(View.GONE);
            btnAddImage.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            findViewById(R.id.btn_add_log).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Loading, hiding and failure go to the base activity's handlers, so progress and errors
        // show as for its other requests; only success fills the views.
        IHttpBeanCallback<WriteOffDetailBean> callback = new IHttpBeanCallback<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean bean) {
                showDetail(bean);
            }

            @Override
            public void onShowing() {
                WriteOffDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                WriteOffDetailActivity.this.onFailed(code, msg);
            }
        };
        // Both calls answer with the same bean, so showDetail serves old and new write-offs alike.
        if (isOld()) {
            mPresenter.getOldWriteOffDetail(contractId, callback);
        } else {
            mPresenter.getWriteOffDetail(contractId, callback);
        }
    }

    private void showDetail(WriteOffDetailBean bean) {
        // Every text goes through text() and every amount through amount(), so a blank field shows
        // "-" rather than an empty view.
        tvContractSn.setText(text(bean.getContract_sn()));
        tvProduct.setText(text(bean.getProduct_name()));
        tvMemberName.setText(text(bean.getMember_name()));
        tvPhone.setText(text(bean.getPhone()));
        // Only the disbursed principal carries its currency in the same text; the other amounts
        // use the separate currency views filled below.
        tvPrincipalDistursed.setText(amount(bean.getPrincipal_disbursed()) + " " + text(bean.getCurrency()));
        tvDistursedDate.setText(text(bean.getDisbursed_date()));
        tvWoPrincipal.setText(amount(bean.getWo_principal()));
        tvWoInterest.setText(amount(bean.getWo_interest()));
        tvWoFee.setText(amount(bean.getWo_fee()));
        tvTotalWo.setText(amount(bean.getTotal_wo()));
        tvWoDate.setText(text(bean.getWo_date()));
        tvWoPrincipalCollection.setText(amount(bean.getWo_principal_collection()));
        tvWoInterestCollection.setText(amount(bean.getWo_interest_collection()));
        tvWoFeeCollection.setText(amount(bean.getWo_fee_collection()));
        tvTotalWoCollection.setText(amount(bean.getTotal_wo_collection()));
        tvLastRecoveryDate.setText(text(bean.getLast_recovery_date()));
        tvLastRecoveryAmount.setText(amount(bean.getLast_recovery_amount()));
        tvWoBalance.setText(amount(bean.getWo_balance()));
        // Unlike text(), a blank currency is not replaced by "-", so the currency views stay empty
        // when there is none.
        String currency = AppUtil.nullif(bean.getCurrency(), "null");
        for (TextView view : new TextView[]{tvCurrency, tvCurrency1, tvCurrency2, tvCurrency3,
                tvCurrency4, tvCurrency5, tvCurrency6, tvCurrency7, tvCurrency8, tvCurrency9}) {
            view.setText(currency);
        }
        // Skipped for an old write-off, so the penalty and location fields are read only for a new
        // one.
        if (!isOld()) {
            tvWoPenalty.setText(amount(bean.getWo_penalty()));
            tvPaidPenalty.setText(amount(bean.getPaid_penalty()));
            tvWaivedPenalty.setText(amount(bean.getWaived_penalty()));
            tvLocationDetail.setText(text(bean.getLocation_detail()));
            for (TextView view : new TextView[]{tvCurrencyWoPenalty, tvCurrencyPaidPenalty, tvCurrencyWaivedPenalty}) {
                view.setText(currency);
            }
        }

        // A null state list becomes an empty one, giving the selector zero items.
        List<DownSelectBean> states = bean.getState_list() == null ? new ArrayList<>() : bean.getState_list();
        downStatus.setItems(states.toArray(new ISelectItem[0]));
        downStatus.setDefaultValue(bean.getState_id(), false);
        // Not passed through text(), because this field is editable and its content is submitted;
        // a "-" put here would be sent back as the remark.
        editRemark.setText(AppUtil.nullif(bean.getRemark(), "null"));
        tvUpdateName.setText(text(bean.getUpdate_name()));
        tvUpdateDate.setText(text(bean.getUpdate_date()));

        // The lists are cleared before refilling, so a second load replaces the entries instead of
        // appending to them.
        imageList.clear();
        if (bean.getImage_list() != null) {
            imageList.addAll(bean.getImage_list());
        }
        imageAdapter.notifyDataSetChanged();
        fileList.clear();
        if (bean.getAttachment_file() != null) {
            for (String path : bean.getAttachment_file()) {
                // Each server path becomes an online entity, which is what makes a tap on it offer
                // the download.
                fileList.add(UploadFileBean.createOnlineEntity(path));
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_add_upload_file, R.id.btn_add_image, R.id.btn_submit,
            R.id.btn_add_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // Both log screens get isOld so that they use the matching old or new calls.
                WriteOffLogHistoryActivity.launch(this, contractId, isOld());
                break;
            case R.id.btn_add_log:
                WriteOffAddLogActivity.launch(this, contractId, isOld());
                break;
            case R.id.btn_add_image:
                // The picked photos come back through mPickedCallback, not through
                // onActivityResult.
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, true, "", "0", PHOTOS, mPickedCallback);
                break;
            case R.id.btn_add_upload_file:
                WriteOffFiles.choose(this, CHOOSE_FILE);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Picked photos are appended after the pictures already shown; a null result adds nothing.
     * Until each one's upload succeeds, submit refuses to send.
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
                image.setFileType(isOld() ? "old_write_off" : "write_off");
                imageList.add(image);
            }
            imageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A picker failure is only shown as a toast; the list is left unchanged.
            ToastUtil.messageToast(WriteOffDetailActivity.this, errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or an answer with no Uri, changes nothing.
        if (requestCode == CHOOSE_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // When the file cannot be read, addChosen has already shown a toast and returns false,
            // so nothing is redrawn.
            if (WriteOffFiles.addChosen(this, data, fileList)) {
                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the detail info once a status is chosen and every picture and file picked here lies on
     * the server; the screen then closes, and the tabs show where the contract now belongs.
     */
    private void submit() {
        // Checks run in this order: status, then pictures, then files. Each failed check stops the
        // submit with its own toast.
        String stateId = downStatus.getSelectedValue();
        if (TextUtils.isEmpty(stateId)) {
            ToastUtil.messageToast(this, getString(R.string.write_off_choose_status));
            return;
        }
        for (ImageListBean image : imageList) {
            // A picture that is not on the server passes only after its upload succeeded. For
            // example, an image_url of "-1" without a successful upload stops the submit.
            if (!isOnServer(image.getImage_url()) && !image.getIsUploadSuccess()) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        if (!fileAdapter.isAllUploaded()) {
            ToastUtil.messageToast(this, getString(R.string.write_off_files_uploading));
            return;
        }
        // Pictures not yet on the server get getImageUrlPathValue as their image_url only after
        // every check has passed. Done earlier, a failed check would leave them looking uploaded
        // to isOnServer.
        for (ImageListBean image : imageList) {
            if (!isOnServer(image.getImage_url())) {
                image.setImage_url(image.getImageUrlPathValue());
            }
        }
        IHttpEmptyCallback callback = new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // Success closes the screen. On failure the screen stays open with the same lists,
                // so the officer can send again.
                ToastUtil.messageToast(WriteOffDetailActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                WriteOffDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                WriteOffDetailActivity.this.onFailed(code, msg);
            }
        };
        // The remark is trimmed, so a remark of only spaces is sent as an empty string.
        String remark = editRemark.getText().toString().trim();
        if (isOld()) {
            mPresenter.submitOldWriteOffDetailInfo(contractId, stateId, remark, imageList, fileList, callback);
        } else {
            mPresenter.submitWriteOffDetailInfo(contractId, stateId, remark, imageList, fileList, callback);
        }
    }

    private static boolean isOnServer(String url) {
        // Examples: null, "", "null", "NULL" and "-1" all give false; any other string, such as a
        // URL, gives true.
        return !TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url) && !"-1".equals(url);
    }

    private static String text(String value) {
        String text = AppUtil.nullif(value, "null");
        // An empty result from nullif shows as "-", so a blank field never leaves its view empty.
        return text.isEmpty() ? "-" : text;
    }

    private static String amount(String value) {
        // Formatting comes first, so the "-" rule applies to the formatted string.
        return text(AppUtil.formatAmountString(value));
    }
}
