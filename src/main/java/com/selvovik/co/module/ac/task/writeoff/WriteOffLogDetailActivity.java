/*
 * Loads one trace log by id, through the old or new presenter call chosen by the launch flag, and
 * shows it read-only. showLog keeps the bean in log so that a later tap on the location can open
 * the map at its coordinates. Before the answer arrives, log is null and that tap does nothing.
 * Promise and possibility names are looked up in the item lists that WriteOffAddLogActivity
 * provides. Photos share photoList with the grid adapter and open in the image viewer.
 */
package com.selvovik.co.module.ac.task.writeoff;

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
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * One trace log of a write-off or an old write-off, to look at: when and by whom it was written,
 * why the member is late, the promise (its amount and date only for a promise), the possibility,
 * the remark, where it was written (a tap shows the point on the map) and its photos. Opened from
 * the log history.
 */
public class WriteOffLogDetailActivity extends NetworkBaseActivity {

    private static final String EXTRA_LOG_ID = "logId";
    private static final String EXTRA_OLD = "old";
    /**
     * Passed to the image viewer; this class has no onActivityResult that checks it.
     */
    private static final int SHOW_PHOTOS = 10010;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_write_off_log_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_write_off_log_detail_officer)
    TextView tvOfficer;
    @BindView(R.id.tv_write_off_log_detail_reason)
    TextView tvReason;
    @BindView(R.id.tv_write_off_log_detail_promise)
    TextView tvPromise;
    @BindView(R.id.ll_write_off_log_detail_promise)
    LinearLayout llPromise;
    @BindView(R.id.tv_write_off_log_detail_amount)
    TextView tvAmount;
    @BindView(R.id.tv_write_off_log_detail_date)
    TextView tvDate;
    @BindView(R.id.tv_write_off_log_detail_possibility)
    TextView tvPossibility;
    @BindView(R.id.tv_write_off_log_detail_remark)
    TextView tvRemark;
    @BindView(R.id.tv_write_off_log_detail_location)
    TextView tvLocation;
    @BindView(R.id.rv_write_off_log_detail_photos)
    RecyclerView rvPhotos;

    private final TaskPresenter mPresenter = new TaskPresenter();
    private final List<ImageListBean> photoList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter photoAdapter;
    /**
     * Null until the detail arrives; the location tap checks this.
     */
    private WriteOffLogDetailBean log;

    /**
     * @param old whether the log is an old write-off's
     */
    public static void launch(Context context, String logId, boolean old) {
        Intent intent = new Intent(context, WriteOffLogDetailActivity.class);
        intent.putExtra(EXTRA_LOG_ID, logId);
        intent.putExtra(EXTRA_OLD, old);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_log_detail;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.write_off_log_detail_title);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        photoAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, rvPhotos);
        photoAdapter.setIsShowAdd(false);
        // A log is only looked at, so the grid shows neither the add cell nor the remove icons.
        photoAdapter.setIsShowCancal(false);
        rvPhotos.setAdapter(photoAdapter);
        photoAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                List<String> paths = new ArrayList<>();
                for (ImageListBean photo : photoList) {
                    // Every photo here comes from the loaded bean, so its image_url is used
                    // directly, with no local path to fall back on.
                    paths.add(photo.getImage_url());
                }
                ImageShowActivity.launch(WriteOffLogDetailActivity.this, SHOW_PHOTOS, false, 0, false, false, position, paths);
            }

            // Left empty, since no remove icon is shown.
            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
    }

    @Override
    protected void initData() {
        String logId = getIntent().getStringExtra(EXTRA_LOG_ID);
        IHttpBeanCallback<WriteOffLogDetailBean> callback = new IHttpBeanCallback<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean bean) {
                showLog(bean);
            }

            @Override
            public void onShowing() {
                WriteOffLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                WriteOffLogDetailActivity.this.onFailed(code, msg);
            }
        };
        // A missing extra reads as false and gives the new write-off call.
        if (getIntent().getBooleanExtra(EXTRA_OLD, false)) {
            mPresenter.getOldWriteOffLogDetail(logId, callback);
        } else {
            mPresenter.getWriteOffLogDetail(logId, callback);
        }
    }

    private void showLog(WriteOffLogDetailBean bean) {
        log = bean;
        tvTime.setText(text(bean.getCreate_time()));
        tvOfficer.setText(text(bean.getOfficer_name()));
        tvReason.setText(text(bean.getReason_late()));
        // Only a promise of "1" shows the amount and date row. For any other value, such as "0",
        // the row is hidden, though its views are still filled below.
        boolean promised = "1".equals(bean.getPromise());
        tvPromise.setText(WriteOffAddLogActivity.nameOf(WriteOffAddLogActivity.promiseItems(this), bean.getPromise()));
        llPromise.setVisibility(promised ? View.VISIBLE : View.GONE);
        // The amount is followed by the currency after a space; a blank currency adds no "-".
        tvAmount.setText(text(AppUtil.formatAmountString(bean.getPromise_paid_amount())) + " "
                + AppUtil.nullif(bean.getCurrency(), "null"));
        tvDate.setText(text(bean.getPromise_paid_date()));
        tvPossibility.setText(text(WriteOffAddLogActivity.nameOf(WriteOffAddLogActivity.possibilityItems(this),
                bean.getPossibility())));
        tvRemark.setText(text(bean.getRemark()));
        // With no point the text says there is no location, and the tap below is ignored as well.
        tvLocation.setText(hasPoint(bean) ? LocationUtil.formatCoord(AppUtil.formatDouble(bean.getCoord_x()),
                AppUtil.formatDouble(bean.getCoord_y())) : getString(R.string.write_off_log_location_none));
        photoList.clear();
        if (bean.getImage_list() != null) {
            photoList.addAll(bean.getImage_list());
        }
        photoAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_write_off_log_detail_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_write_off_log_detail_location:
                // Both guards matter: the tap may come before the detail has loaded, and a log
                // without a point has nothing to show on the map.
                if (log != null && hasPoint(log)) {
                    LocationMapActivity.launch(this, "0", AppUtil.formatDouble(log.getCoord_x()),
                            AppUtil.formatDouble(log.getCoord_y()), "", 0, false, false);
                }
                break;
            default:
                break;
        }
    }

    private static boolean hasPoint(WriteOffLogDetailBean bean) {
        // Both coordinates are compared after formatDouble. For example, x 0 and y 0 give no
        // point, while x 0 and y 12.5 give one.
        return AppUtil.formatDouble(bean.getCoord_x()) != 0 || AppUtil.formatDouble(bean.getCoord_y()) != 0;
    }

    private static String text(String value) {
        String text = AppUtil.nullif(value, "null");
        // TextUtils.isEmpty also treats a null from nullif as blank, so such a field shows "-".
        return TextUtils.isEmpty(text) ? "-" : text;
    }
}
