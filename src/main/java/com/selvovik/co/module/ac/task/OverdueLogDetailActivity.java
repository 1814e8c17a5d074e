/*
 * Shows one overdue follow-up log read-only. The caller passes a log id, and the screen sets up
 * three lists (attachments, photos, extra custom fields). It then requests the log through
 * ClientPresenter and fills the text views and lists from the result. Each adapter is built over a
 * list owned by this activity, so the success callback refreshes the screen by clearing and
 * refilling those lists and calling notifyDataSetChanged. The loaded OverdueLogBean is kept so a
 * tap on the location can open a map at its coordinates.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AttachmentBean;
import com.selvovik.co.bean.task.JoinUserBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 逾期日志明细
 */
public class OverdueLogDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_paid_amount)
    TextView tvPaidAmount;
    @BindView(R.id.tv_overdue_log_detail_paid_date)
    TextView tvPaidDate;
    @BindView(R.id.tv_overdue_log_detail_remark)
    TextView tvRemark;
    @BindView(R.id.tv_possibility)
    TextView tvPossibility;
    @BindView(R.id.tv_overdue_log_detail_status)
    TextView tvStatus;
    @BindView(R.id.tv_overdue_log_detail_result)
    TextView tvResult;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_overdue_log_detail_attachment_file)
    RecyclerView rvFile;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.tv_overdue_log_detail_staffs)
    TextView tvOfficer;
    @BindView(R.id.rv_overdue_log_detail_additional_field)
    RecyclerView rvAdditionalField;

    /**
     * Read from the launching intent's logId extra in initData; it is null if the activity was
     * started without that extra, and it is passed to the request unchanged.
     */
    private String logId;
    private ClientPresenter mClientPresenter = new ClientPresenter();
    private UploadFileRvAdapter fileAdapter;
    private List<ImageListBean> photosShowList = new ArrayList<>();// 照片数据
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;// 显示照片的适配器
    private List<String> pathList = new ArrayList<>();// 显示支持的真实路径
    /**
     * Backs fileAdapter; refilled from the log's attachment paths.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    /**
     * Backs additionalAdapter; refilled with the log's custom code list.
     */
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();
    private CustomContractInfoRvAdapter additionalAdapter;
    /**
     * Assigned only in the detail request's success callback; the location click reads its
     * coordinates.
     */
    private OverdueLogBean bean;

    /**
     * Starts the screen for one log. FLAG_ACTIVITY_SINGLE_TOP means that if this activity is
     * already at the top of the task, the intent goes to that instance through onNewIntent instead
     * of creating a new one.
     */
    public static void launch(Context context, String logId) {
        Intent intent = new Intent(context, OverdueLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("logId", logId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_log_detail;
    }

    @Override
    protected void initData() {

        tvTopbarTitle.setText(R.string.log_detail);

        Intent intent = getIntent();
        logId = intent.getStringExtra("logId");
        Logger.e("ss", logId);
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();
        getLogDetail();
    }

    private void getLogDetail() {
        // The callback splits the request's outcome: onSuccess fills the screen, while the
        // showing, hiding and failure events are forwarded unchanged to this activity's methods of
        // the same names.
        mClientPresenter.getOverdueLogDetail(logId, new IHttpBeanCallback<OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueLogBean bean) {
                // Stored on the activity, not just in the callback parameter of the same name, so
                // later clicks can use it.
                OverdueLogDetailActivity.this.bean = bean;
                tvReason.setText(bean.getReason_late());
                tvPromise.setText(bean.getClient_promise());
                tvPaidAmount.setText(bean.getPromise_paid_amount());
                String paidDate = bean.getPaid_date();
                // An empty or null paid date shows blank text instead of being handed to
                // DateUtil.parseAndFormat.
                if (TextUtils.isEmpty(paidDate)) tvPaidDate.setText("");
                else tvPaidDate.setText(DateUtil.parseAndFormat(paidDate));
                tvRemark.setText(bean.getDun_response());
                tvPossibility.setText(bean.getPossibility());
                tvStatus.setText(bean.getStatus_title());
                tvResult.setText(bean.getResult_title());
                // Shows the coordinates as (coord_y,coord_x); for example, y "11.5" and x "104.9"
                // give "(11.5,104.9)".
                tvLocation.setText(String.format("(%s,%s)", bean.getCoord_y(), bean.getCoord_x()));
                // Making the location text focusable and requesting focus leaves it as the focused
                // view once the data is shown.
                tvLocation.setFocusable(true);
                tvLocation.setFocusableInTouchMode(true);
                tvLocation.requestFocus();

                // Cleared first so a repeated load replaces rather than appends; a null or empty
                // image list leaves the grid empty.
                photosShowList.clear();
                if (bean.getImage_list() != null && !bean.getImage_list().isEmpty()) {
                    photosShowList.addAll(bean.getImage_list());
                }
                mPhotosShowRvAdapter.notifyDataSetChanged();

                fileList.clear();
                if (bean.getAttachment_list() != null && bean.getAttachment_list().size() > 0) {
                    for (AttachmentBean attachment : bean.getAttachment_list()) {
                        // Each attachment becomes an entry built by createOnlineEntity from its
                        // path alone.
                        fileList.add(UploadFileBean.createOnlineEntity(attachment.getPath()));
                    }
                }
                fileAdapter.notifyDataSetChanged();

                // Each name is prefixed with a comma and the first comma is removed afterwards:
                // users A and B build ",A,B", which becomes "A,B". With no users the text is set
                // empty.
                StringBuilder builder = new StringBuilder();
                if (bean.getJoin_user_list() != null && bean.getJoin_user_list().size() > 0) {
                    for (JoinUserBean joinUser : bean.getJoin_user_list()) {
                        builder.append(",").append(joinUser.getUser_name());
                    }
                }
                if (builder.toString().isEmpty()) tvOfficer.setText("");
                else tvOfficer.setText(builder.toString().replaceFirst(",", ""));

                additionalFieldList.clear();
                additionalFieldList.addAll(bean.getCustom_code_list());
                additionalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                OverdueLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                OverdueLogDetailActivity.this.onFailed(code, message);
            }
        });
    }

    /**
     * Handles the back button and the location text. For the location, the coordinate strings of
     * the loaded log are parsed with Double.parseDouble and passed as x, then y.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.tv_location:
                if (bean == null) break;
                LocationMapActivity.launch(this, "0",Double.parseDouble(bean.getCoord_x()), Double.parseDouble(bean.getCoord_y()),
                        "", 0, false, false);
                break;
        }
    }

    private void initFileAdapter() {
        // Attachments appear in a three-column grid with their cancel buttons hidden.
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvFile.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvFile);
        fileAdapter.setIsShowCancal(false);
        rvFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Only online items without a local path trigger the download prompt; tapping any
                // other item does nothing here.
                UploadFileBean bean = fileList.get(position);
                if (bean.isOnlineRes()) {
                    if (TextUtils.isEmpty(bean.getFileLocalPath())) {
                        new PromptDialog(OverdueLogDetailActivity.this, "Do you want to download this file ?", true,
                                new PromptDialog.PromptDialogButtonListener() {
                                    @Override
                                    public void onResult(int result) {
                                        // 1 means the confirm button was pressed
                                        if (result == 1) {
                                            // position is final so the dialog callback can still
                                            // use it after the click handler has returned.
                                            fileAdapter.downloadFile(position);
                                        }
                                    }
                                }).show();
                    }
                }
            }

            // No action, as cancel buttons are hidden on this list.
            @Override
            public void onItemCancelClick(int position) {

            }
        });
    }

    private void initImageAdapter() {
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(OverdueLogDetailActivity.this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        // Photos share photosShowList with the adapter; the add and cancel controls are switched
        // off, so the grid only displays.
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(OverdueLogDetailActivity.this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {

                // Rebuilds pathList on every tap. Each photo uses its image_url unless that is
                // empty or the text "null" in any case, and then its local path is taken. The
                // viewer gets one path per photo in grid order, so position still matches.
                pathList.clear();
                for (int index = 0; index < photosShowList.size(); index++) {
                    ImageListBean item = photosShowList.get(index);
                    String path = item.getImage_url();
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) path = item.getImageLocalPath();
                    pathList.add(path);
                }
                ImageShowActivity.launch(OverdueLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }

    private void initAdditionalAdapter() {
        // Custom fields are shown one per row with setOnlyShow(true), over additionalFieldList,
        // which the success callback refills.
        additionalAdapter = new CustomContractInfoRvAdapter(OverdueLogDetailActivity.this, additionalFieldList);
        additionalAdapter.setOnlyShow(true);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.addItemDecoration(new RvItemDecoration(OverdueLogDetailActivity.this, RvItemDecoration.VERTICAL));
        rvAdditionalField.setAdapter(additionalAdapter);
    }
}
