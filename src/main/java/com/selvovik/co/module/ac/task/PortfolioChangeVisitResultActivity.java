/*
 * Builds one visit-result form for both adding and changing, told apart by whether a visit id came
 * with the intent. Setup reads the extras and builds the fixed result choices and the photo grid.
 * initData then starts a chain of loads: institutions, then categories, then, only when changing,
 * the visit, so each editor has its choices before fill sets its value. Picked photos go into
 * photoList, which the grid's adapter shows and uploads; submit accepts only photos that report an
 * upload and have a URL. The alert ids from the intent, or from the visit when changing, go with
 * the post.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the visit result of a portfolio client's alert (LaunchAdd, from the client's contracts), or
 * changes one (LaunchEdit, from the visit's detail): the institution the client went to, the
 * result, the visit's categories, its day, the client's reason, a remark and photos. The
 * institutions and categories are loaded first, then, when changing, the visit to fill the form
 * with. Submit checks that each field but the remark and photos is given and that the photos are
 * uploaded, posts the result and closes the screen.
 */
public class PortfolioChangeVisitResultActivity extends NetworkBaseActivity {

    /**
     * Request code handed to selectPictures.
     */
    private static final int PHOTOS = 1001;

    /**
     * The results a visit may give, as the server numbers them.
     */
    private static final String[] RESULT_STATES = {"1", "2", "3"};

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    /**
     * The client's name; hidden until a visit fills the form.
     */
    @BindView(R.id.tv_visit_result_client)
    TextView tvClient;
    /**
     * Set by showEnquiry from the intent or, when changing, from the visit.
     */
    @BindView(R.id.tv_visit_result_hit_by)
    TextView tvHitBy;
    @BindView(R.id.tv_visit_result_query)
    TextView tvQuery;
    /**
     * Single choice; its selected value is the institution id that gets posted.
     */
    @BindView(R.id.dse_visit_result_institution)
    DownSelectEditor dseInstitution;
    @BindView(R.id.dse_visit_result_state)
    DownSelectEditor dseResultState;
    /**
     * Multi-select; its value string is posted as the category ids and must not be empty.
     */
    @BindView(R.id.dmse_visit_result_category)
    DownMultiSelectEditor dmseCategory;
    /**
     * Shows visitDate; submit checks and posts that field, not this text.
     */
    @BindView(R.id.tv_visit_result_date)
    TextView tvVisitDate;
    @BindView(R.id.et_visit_result_reason)
    EditText etReason;
    @BindView(R.id.et_visit_result_remark)
    EditText etRemark;
    @BindView(R.id.rv_visit_result_photos)
    RecyclerView rvPhotos;

    /**
     * The visit changed, "" when a result is added.
     */
    private String visitId = "";
    /**
     * Both alert ids come from the intent; when changing, fill replaces them with the visit's own.
     */
    private String alertId;
    private String alertDataId;
    /**
     * "yyyy-MM-dd" once picked, "" before.
     */
    private String visitDate = "";

    /**
     * Shared with the grid's adapter; the cell one past the last photo is the add cell.
     */
    private final List<ImageListBean> photoList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter photoAdapter;
    private final TaskPresenter presenter = new TaskPresenter();

    /**
     * Adds the visit result of an alert; the lenders that enquired and what for are shown above the
     * form.
     */
    public static void LaunchAdd(Context context, String alertId, String alertDataId, String hitByAll, String queryStatusAll) {
        // hit_by and query_status are read only for the enquiry lines, in initViews.
        Intent intent = new Intent(context, PortfolioChangeVisitResultActivity.class);
        intent.putExtra("alert_id", alertId);
        intent.putExtra("alert_data_id", alertDataId);
        intent.putExtra("hit_by", hitByAll);
        intent.putExtra("query_status", queryStatusAll);
        context.startActivity(intent);
    }

    /**
     * Changes the visit result visitId of an alert; the form is filled from the visit.
     */
    public static void LaunchEdit(Context context, String visitId, String alertDataId) {
        // No alert id is passed; fill takes both ids from the visit.
        Intent intent = new Intent(context, PortfolioChangeVisitResultActivity.class);
        intent.putExtra("visit_id", visitId);
        intent.putExtra("alert_data_id", alertDataId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio_change_visit_result;
    }

    @Override
    protected void readIntentExtras() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("visit_id");
        // A missing visit id becomes "", so isEdit treats the screen as adding.
        visitId = id == null ? "" : id;
        alertId = intent.getStringExtra("alert_id");
        alertDataId = intent.getStringExtra("alert_data_id");
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(isEdit() ? R.string.pms_change_visit_result : R.string.pms_add_visit_result);
        // Hidden here and shown only by fill, so adding shows no client line.
        tvClient.setVisibility(View.GONE);
        // When changing, these extras are absent and the lines show "-" until fill replaces them.
        showEnquiry(getIntent().getStringExtra("hit_by"), getIntent().getStringExtra("query_status"));

        List<ISelectItem> states = new ArrayList<>();
        // Titles pair with RESULT_STATES by index, so the string array needs at least three
        // entries; the key "2" gets the second title.
        String[] names = getResources().getStringArray(R.array.pms_result_states);
        for (int i = 0; i < RESULT_STATES.length; i++) {
            CommonSelectBean state = new CommonSelectBean();
            state.setItem_key(RESULT_STATES[i]);
            state.setItem_title(names[i]);
            states.add(state);
        }
        dseResultState.setItems(states.toArray(new ISelectItem[0]));

        photoAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, rvPhotos);
        // Each photo cell shows a cancel mark, which OnItemClickCancelListener handles.
        photoAdapter.setIsShowCancal(true);
        // Three photos to a row.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(4, 4, false));
        rvPhotos.setAdapter(photoAdapter);
        photoAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The cell after the last photo is the add cell.
                if (position == photoList.size()) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_COMMON, true, "", "", PHOTOS, photoCallback);
                } else {
                    List<String> paths = new ArrayList<>();
                    for (ImageListBean photo : photoList) {
                        // Photos from the visit carry "-1" as their local path, set in fill, and
                        // are shown from their URL; picked photos are shown from their file.
                        paths.add(TextUtils.isEmpty(photo.getImageLocalPath()) || "-1".equals(photo.getImageLocalPath())
                                ? photo.getImageUrlPathValue() : photo.getImageLocalPath());
                    }
                    // The viewer opens on the tapped photo, with all the photos to page through.
                    ImageShowActivity.launch(PortfolioChangeVisitResultActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                            true, 0, false, false, position, paths);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The photo leaves the list at once, whether or not its upload has finished.
                photoList.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });
        photoAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // Only a toast is shown; the photo stays, and submit refuses to post until it is
                // uploaded.
                ToastUtil.messageToast(PortfolioChangeVisitResultActivity.this, message);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the chain of loads; no other step loads data.
        loadInstitutions();
    }

    private boolean isEdit() {
        // True only when a visit id came in the intent.
        return !TextUtils.isEmpty(visitId);
    }

    private void showEnquiry(String hitBy, String queryStatus) {
        // Empty or missing values show as "-".
        tvHitBy.setText(getString(R.string.pms_hit_by_, TextUtils.isEmpty(hitBy) ? "-" : hitBy));
        tvQuery.setText(getString(R.string.pms_query_status_, TextUtils.isEmpty(queryStatus) ? "-" : queryStatus));
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_visit_result_date, R.id.btn_visit_result_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_visit_result_date:
                // A date picker that opens at the current visitDate, which is "" the first time.
                final DateSelectDialog dialog = new DateSelectDialog(this, false, DateSelectDialog.TYPE_DATE);
                dialog.setInitialDate(visitDate);
                dialog.setOnSelectDateComplete((date, display) -> {
                    // The date is kept as the dialog returns it and shown unchanged.
                    visitDate = date;
                    tvVisitDate.setText(date);
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.btn_visit_result_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The institutions, then the categories, then (when changing) the visit.
     */
    private void loadInstitutions() {
        presenter.getInstitutionList(new Loading<InstitutionListItem>() {
            @Override
            public void onSuccess(List<InstitutionListItem> list) {
                // Choices are set before the next load starts. A failure stops the chain here, so
                // neither the categories nor the visit load.
                dseInstitution.setItems(list.toArray(new ISelectItem[0]));
                loadCategories();
            }
        });
    }

    private void loadCategories() {
        presenter.getCategoryList(new Loading<CategoryListItem>() {
            @Override
            public void onSuccess(List<CategoryListItem> list) {
                dmseCategory.setItems(list.toArray(new ISelectItem[0]));
                // Only when changing; adding has nothing more to load.
                if (isEdit()) {
                    loadVisit();
                }
            }
        });
    }

    private void loadVisit() {
        presenter.getVisitRecordDetail(visitId, new IHttpBeanCallback<VisitDetail>() {
            @Override
            public void onShowing() {
                PortfolioChangeVisitResultActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioChangeVisitResultActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioChangeVisitResultActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess(VisitDetail visit) {
                fill(visit);
            }
        });
    }

    /**
     * The form as the visit holds it; its photos count as uploaded.
     */
    private void fill(VisitDetail visit) {
        // The visit's ids take the place of any from the intent for the post.
        alertId = visit.getAlert_id();
        alertDataId = visit.getAlert_data_id();
        tvClient.setVisibility(View.VISIBLE);
        tvClient.setText(visit.getDisplay_name());
        showEnquiry(visit.getHit_by(), visit.getQuery_status());
        dseInstitution.setDefaultValue(visit.getInstitution_id(), false);
        dseResultState.setDefaultValue(visit.getResult_state(), false);
        dmseCategory.setValue(visit.getVisit_categorys(), false);
        // A missing date becomes "", which submit refuses until a date is picked.
        visitDate = visit.getVisit_date() == null ? "" : visit.getVisit_date();
        tvVisitDate.setText(visitDate);
        etReason.setText(visit.getClient_reason());
        etRemark.setText(visit.getRemark());
        // The visit's photos replace any already in the grid.
        photoList.clear();
        if (visit.getVisit_images() != null) {
            for (ImageListBean photo : visit.getVisit_images()) {
                // Each photo is marked as already on the server: "-1" as local path, image_url as
                // its URL, and the upload flagged done, so submit takes it without uploading.
                photo.setImageLocalPath("-1");
                photo.setImageUrlPathValue(photo.getImage_url());
                photo.setIsUploadSuccess(true);
                photoList.add(photo);
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void submit() {
        // Checks run in form order, and the first missing field stops submit with its own toast,
        // so nothing is posted.
        String institutionId = dseInstitution.getSelectedValue();
        if (TextUtils.isEmpty(institutionId)) {
            ToastUtil.messageToast(this, getString(R.string.pms_please_choose_institution));
            return;
        }
        String resultState = dseResultState.getSelectedValue();
        if (TextUtils.isEmpty(resultState)) {
            ToastUtil.messageToast(this, getString(R.string.pms_please_choose_result));
            return;
        }
        String categoryIds = dmseCategory.getValue();
        if (TextUtils.isEmpty(categoryIds)) {
            ToastUtil.messageToast(this, getString(R.string.pms_please_choose_category));
            return;
        }
        if (TextUtils.isEmpty(visitDate)) {
            ToastUtil.messageToast(this, getString(R.string.pms_please_choose_visit_date));
            return;
        }
        // Blank or whitespace-only reasons are refused; the remark may be empty.
        String reason = etReason.getText().toString().trim();
        if (reason.isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.pms_please_input_client_reason));
            return;
        }
        JSONArray images = new JSONArray();
        for (ImageListBean photo : photoList) {
            // One photo still uploading or without a URL stops the whole submit, so no partial
            // list is posted.
            if (!photo.getIsUploadSuccess() || TextUtils.isEmpty(photo.getImageUrlPathValue())) {
                if (!photoAdapter.isUploadings()) {
                    // A failed upload is tried again when the grid binds the photo.
                    photoAdapter.notifyDataSetChanged();
                }
                ToastUtil.messageToast(this, getString(R.string.pms_photos_uploading_please_wait));
                return;
            }
            // Each uploaded photo adds its JSON entry; with no photos the list posted is "[]".
            images.put(photo.getUploadLibPictureJson());
        }
        String remark = etRemark.getText().toString().trim();
        IHttpEmptyCallback callback = new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                PortfolioChangeVisitResultActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioChangeVisitResultActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PortfolioChangeVisitResultActivity.this.onFailed(code, msg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(PortfolioChangeVisitResultActivity.this, getString(R.string.pms_visit_result_saved));
                // The screen closes only after the server accepts the post; a failure leaves the
                // form as filled.
                finish();
            }
        };
        // Changing also sends the visit id; otherwise both calls take the same fields.
        if (isEdit()) {
            presenter.postVisitDataChanged(visitId, alertId, alertDataId, institutionId, reason, remark, resultState,
                    visitDate, images.toString(), categoryIds, callback);
        } else {
            presenter.addVisitDataChanged(alertId, alertDataId, institutionId, reason, remark, resultState,
                    visitDate, images.toString(), categoryIds, callback);
        }
    }

    /**
     * Each photo taken or picked joins the grid as a local file, which the grid then uploads.
     */
    private final GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            // A null result adds nothing.
            if (resultList == null) {
                return;
            }
            // Photos are appended after any already in the grid, and the redraw lets the grid take
            // them up.
            for (PhotoInfo info : resultList) {
                ImageListBean photo = ImageListBean.picked(info, source);
                photo.setUid("-1");
                photo.setIs_lib(0);
                photoList.add(photo);
            }
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's message is shown and the grid is left unchanged.
            ToastUtil.messageToast(PortfolioChangeVisitResultActivity.this, errorMsg);
        }
    };

    /**
     * A list load that shows the loading dialog and answers failures as the screen does.
     */
    private abstract class Loading<T> implements IHttpListCallback<T> {
        @Override
        public void onShowing() {
            PortfolioChangeVisitResultActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PortfolioChangeVisitResultActivity.this.onHideing();
        }

        /**
         * A failure ends the load chain, since only onSuccess starts the next step.
         */
        @Override
        public void onFailed(int code, String msg) {
            PortfolioChangeVisitResultActivity.this.onFailed(code, msg);
        }
    }
}
