/*
 * Shows one portfolio visit loaded from the server by its id. readIntentExtras takes the visit and
 * alert ids that launch put in the intent, and initViews sets up a three-column photo grid over
 * photoList. Every onResume asks TaskPresenter for the visit, and on success show fills each text
 * view and refills photoList. Tapping the top bar's right text hands both ids to
 * PortfolioChangeVisitResultActivity. Progress and failures go through the base activity's
 * onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A portfolio visit's detail: the client and the enquiry the visit answered, the institution the
 * client went to, the result, the categories, the day, the client's reason, the remark, the photos
 * and who wrote it when. The top bar's "Change" opens the result to change; the visit is loaded
 * again each time the screen shows, so a change shows on coming back.
 */
public class PortfolioVisitDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_visit_detail_client)
    TextView tvClient;
    @BindView(R.id.tv_visit_detail_hit_by)
    TextView tvHitBy;
    @BindView(R.id.tv_visit_detail_query)
    TextView tvQuery;
    @BindView(R.id.tv_visit_detail_institution)
    TextView tvInstitution;
    @BindView(R.id.tv_visit_detail_result)
    TextView tvResult;
    @BindView(R.id.tv_visit_detail_category)
    TextView tvCategory;
    @BindView(R.id.tv_visit_detail_date)
    TextView tvDate;
    @BindView(R.id.tv_visit_detail_reason)
    TextView tvReason;
    @BindView(R.id.tv_visit_detail_remark)
    TextView tvRemark;
    @BindView(R.id.tv_visit_detail_officer)
    TextView tvOfficer;
    @BindView(R.id.tv_visit_detail_no_photo)
    TextView tvNoPhoto;
    @BindView(R.id.rv_visit_detail_photos)
    RecyclerView rvPhotos;

    /**
     * The visit to load, read from the "visit_id" extra; null if the intent had none.
     */
    private String visitId;
    /**
     * Read here only to be passed, with visitId, to the change screen.
     */
    private String alertDataId;

    /**
     * Final, so the list handed to the adapter in initViews and read by the photo click handler
     * stays the same object; show clears and refills it in place.
     */
    private final List<ImageListBean> photoList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter photoAdapter;

    /**
     * These extra keys must match the ones readIntentExtras reads.
     */
    public static void launch(Context context, String visitId, String alertDataId) {
        Intent intent = new Intent(context, PortfolioVisitDetailActivity.class);
        intent.putExtra("visit_id", visitId);
        intent.putExtra("alert_data_id", alertDataId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio_visit_detail;
    }

    @Override
    protected void readIntentExtras() {
        visitId = getIntent().getStringExtra("visit_id");
        alertDataId = getIntent().getStringExtra("alert_data_id");
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.pms_visit_result);
        // The adapter is built over photoList before any load, so the grid stays empty until show
        // fills the list.
        photoAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, rvPhotos);
        // Add and cancel are turned off, so the grid only displays photos.
        photoAdapter.setIsShowAdd(false);
        photoAdapter.setIsShowCancal(false);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(4, 4, false));
        rvPhotos.setAdapter(photoAdapter);
        photoAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Collects every photo's URL in grid order, so the tapped position points at the
                // same photo in the viewer's list; tapping the second of three photos passes
                // position 1.
                List<String> paths = new ArrayList<>();
                for (ImageListBean photo : photoList) {
                    paths.add(photo.getImage_url());
                }
                ImageShowActivity.launch(PortfolioVisitDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                        false, 0, false, false, position, paths);
            }

            // Left empty because cancel is turned off in initViews.
            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
    }

    @Override
    protected void onResume() {
        // super runs first so the base activity has resumed before a new request starts.
        super.onResume();
        // Reloads on every resume, the first one included, so a result changed on the change
        // screen shows on return.
        loadVisit();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                PortfolioChangeVisitResultActivity.LaunchEdit(this, visitId, alertDataId);
                break;
            default:
                break;
        }
    }

    private void loadVisit() {
        // Each load makes a new TaskPresenter; only a successful reply touches the views.
        new TaskPresenter().getVisitRecordDetail(visitId, new IHttpBeanCallback<VisitDetail>() {
            @Override
            public void onShowing() {
                PortfolioVisitDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioVisitDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioVisitDetailActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(VisitDetail visit) {
                show(visit);
            }
        });
    }

    private void show(VisitDetail visit) {
        // Changing is offered once there is a visit to change.
        tvTopbarRight.setText(R.string.change);
        // Every field goes through text, so a null or empty value shows as "-".
        tvClient.setText(text(visit.getDisplay_name()));
        tvHitBy.setText(getString(R.string.pms_hit_by_, text(visit.getHit_by())));
        tvQuery.setText(getString(R.string.pms_query_status_, text(visit.getQuery_status())));
        tvInstitution.setText(text(visit.getInstitution_name()));
        tvResult.setText(resultName(visit.getResult_state()));
        tvCategory.setText(text(visit.getCategory_names()));
        tvDate.setText(text(visit.getVisit_date()));
        tvReason.setText(text(visit.getClient_reason()));
        tvRemark.setText(text(visit.getRemark()));
        tvOfficer.setText(getString(R.string.pms_visit_written_by, text(visit.getOfficer_name()), text(visit.getUpdate_time())));
        // Cleared before refilling, so photos from an earlier load never stay behind.
        photoList.clear();
        if (visit.getVisit_images() != null) {
            photoList.addAll(visit.getVisit_images());
        }
        // The no-photo text shows exactly when the visit had no images, whether the server's list
        // was null or empty.
        tvNoPhoto.setVisibility(photoList.isEmpty() ? View.VISIBLE : View.GONE);
        // Notified after the list is refilled, or the grid would keep the old rows.
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The result's name as the form offers it ("1" the first of pms_result_states), "-" for none.
     */
    private String resultName(String resultState) {
        String[] names = getResources().getStringArray(R.array.pms_result_states);
        try {
            // "3" gives index 2, the third name; "0" gives -1 and, like any number past the
            // array's end, falls through and shows "0" as it is.
            int index = Integer.parseInt(resultState) - 1;
            if (index >= 0 && index < names.length) {
                return names[index];
            }
        } catch (NumberFormatException e) {
            // no result
        }
        return text(resultState);
    }

    private static String text(String value) {
        // TextUtils.isEmpty is true for both null and "", so either becomes "-"; blank text such
        // as " " is shown unchanged.
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
