/*
 * Shows and edits one business, whose amounts come from its places. initData reads the extras,
 * builds the place and photo lists, and sets editability before asking the presenter for details.
 * mDetailCallback fills mPlaces, mRelatives, the fields and mPhotos, then refreshes both lists and
 * calls sum. PlaceAdapter's watchers write each typed amount back into its IncomeBusinessPlace and
 * call sum again, so mIncome and mExpense follow mPlaces. submit sends the place, those sums,
 * mPlaces as JSON, the photos and the comma-joined uids of removed kept photos. mEditable gates
 * the form fields, the place amounts, the photo add and remove controls and the relative choice.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpIncomeBusinessCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * One business of a member's industry: its place, employees and term, its places' monthly income
 * and expense under the industry's captions (labels), whose sums give the income, expense and
 * profit, the relative who runs it, its map point and photos. A kept business opens as it was
 * last researched, to be changed after the top bar's edit button; a new one (named in the list)
 * opens as a form. The place is required.
 */
public class IncomeBusinessSubActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_income_bussiness_sub_name)
    TextView mTvBusinessName;
    @BindView(R.id.edit_income_bussiness_sub_industry_place)
    EditText mEditIndustryPlace;
    @BindView(R.id.edit_income_bussiness_sub_business_employees)
    EditText mEditBusinessEmployees;
    @BindView(R.id.tv_income_business_label_left)
    TextView mTvLabelLeft;
    @BindView(R.id.tv_income_business_label_right)
    TextView mTvLabelRight;
    @BindView(R.id.tv_income_bussiness_sub_business_income)
    TextView mTvBusinessIncome;
    @BindView(R.id.tv_income_bussiness_sub_business_expense)
    TextView mTvBusinessExpense;
    @BindView(R.id.tv_income_bussiness_sub_business_profit)
    TextView mTvBusinessProfit;
    @BindView(R.id.edit_income_bussiness_sub_business_term)
    EditText mEditBusinessTerm;
    @BindView(R.id.rv_income_bussiness_sub_industry)
    RecyclerView mRvIndustry;
    @BindView(R.id.rv_income_bussiness_sub_show_photo)
    CustomRecyclerView mRvShowPhoto;
    @BindView(R.id.ll_income_bussiness_sub_relative)
    LinearLayout mLlRelative;
    @BindView(R.id.tv_income_bussiness_location_hint)
    TextView mTvLocationHint;
    @BindView(R.id.btn_income_bussiness_google_map)
    SimpleButton mBtnGoogleMap;
    @BindView(R.id.btn_income_bussiness_sub)
    SimpleButton mBtnSub;
    @BindView(R.id.tv_relative_select)
    TextView mTvRelativeSelect;

    /**
     * One presenter serves the detail load and the submit.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();
    /**
     * The values below come from the launch extras and go back unchanged to the presenter.
     */
    private String mRequestId;
    private String mBranchCode;
    private String mMemberId;
    private String mResearchId;
    private String mIndustryId;
    /**
     * Decides whether the screen starts read-only and whether submit sends mResearchId or "0".
     */
    private boolean mHasResearch;
    /**
     * Read by PlaceAdapter when binding rows and by the relative row's click handler.
     */
    private boolean mEditable;
    /**
     * The backing list of PlaceAdapter. The amounts are strings, edited in place by the row
     * watchers.
     */
    private final List<IncomeBusinessPlace> mPlaces = new ArrayList<>();
    private final List<Relative> mRelatives = new ArrayList<>();
    /**
     * Stays "" until a research supplies an id or the dialog picks one.
     */
    private String mRelativeId = "";
    /**
     * The map point and its text, taken from the research or from the map screen's answer, and
     * sent with submit.
     */
    private double mCoordX;
    private double mCoordY;
    private String mLocation = "";
    /**
     * Holds kept photos and new ones, and new ones have uid "-1".
     */
    private final List<ImageListBean> mPhotos = new ArrayList<>();
    /**
     * Uids of kept photos removed in this session, joined with commas at submit.
     */
    private final List<String> mDeletedIds = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotoAdapter;
    private PlaceAdapter mPlaceAdapter;
    /**
     * The last sums from sum. submit sends them and their difference as the profit.
     */
    private double mIncome;
    private double mExpense;

    /**
     * Opens business branchCode of an industry: a kept one (hasResearch, its researchId) or a new
     * one (researchId "").
     */
    public static void launch(Context context, String requestId, String branchCode, String memberId, String researchId,
                              String industryId, boolean hasResearch) {
        // These keys must match what initData reads.
        Intent intent = new Intent(context, IncomeBusinessSubActivity.class);
        intent.putExtra("request_id", requestId);
        intent.putExtra("branch_code", branchCode);
        intent.putExtra("memberId", memberId);
        intent.putExtra("research_id", researchId);
        intent.putExtra("industry_id", industryId);
        intent.putExtra("has_research", hasResearch);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_income_business_sub;
    }

    @Override
    protected void initData() {
        mRequestId = getIntent().getStringExtra("request_id");
        mBranchCode = getIntent().getStringExtra("branch_code");
        mMemberId = getIntent().getStringExtra("memberId");
        mResearchId = getIntent().getStringExtra("research_id");
        mIndustryId = getIntent().getStringExtra("industry_id");
        mHasResearch = getIntent().getBooleanExtra("has_research", false);
        mTvTitle.setText(R.string.income_business);
        // The business's name shown here is its branch code.
        mTvBusinessName.setText(mBranchCode);
        // The relative row stays hidden unless the detail call returns relatives.
        mLlRelative.setVisibility(View.GONE);
        mPlaceAdapter = new PlaceAdapter();
        mRvIndustry.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the place rows scroll with the page instead of inside their
        // own box.
        mRvIndustry.setNestedScrollingEnabled(false);
        mRvIndustry.setAdapter(mPlaceAdapter);
        // Must run before setEditable, which calls mPhotoAdapter's setters.
        initPhotos();
        // A new business opens as a form, and a kept one opens read-only.
        setEditable(!mHasResearch);
        // mHasResearch tells the presenter whether to load a kept research or a blank business.
        mPresenter.getAddIncomeBusinessInfo(mHasResearch, mBranchCode, mMemberId, mResearchId, mIndustryId, mDetailCallback);
    }

    private final IHttpIncomeBusinessCallback mDetailCallback = new IHttpIncomeBusinessCallback() {
        @Override
        public void onSuccess(IncomeBusiness industry, IncomeBusinessResult research, List<Relative> relatives,
                              List<IncomeBusinessPlace> places, IncomeBusinessLabel label) {
            if (industry != null) {
                // The industry's name replaces the generic title when it is sent.
                mTvTitle.setText(industry.getIndustry_name());
            }
            if (label != null) {
                // The industry's captions head the income and expense columns.
                mTvLabelLeft.setText(label.getIncome_label());
                mTvLabelRight.setText(label.getExpense_label());
            }
            if (places != null) {
                // Appended to the list the adapter already holds, then redrawn below.
                mPlaces.addAll(places);
            }
            if (relatives != null && !relatives.isEmpty()) {
                mRelatives.addAll(relatives);
                // The relative row appears only when the list is not empty, so chooseRelative is
                // reachable only when it has items.
                mLlRelative.setVisibility(View.VISIBLE);
            }
            if (research != null) {
                mEditIndustryPlace.setText(research.getIndustry_place_text());
                mEditBusinessEmployees.setText(research.getBusiness_employees());
                mEditBusinessTerm.setText(research.getBusiness_term());
                // The relative id is kept so submit resends it unless another relative is picked.
                mRelativeId = AppUtil.nullif(research.getRelative_id(), "");
                mTvRelativeSelect.setText(research.getRelative_name());
                mCoordX = research.getCoord_x();
                mCoordY = research.getCoord_y();
                // The kept address text becomes both the hint and the text later passed to the
                // map.
                mLocation = AppUtil.nullif(research.getAddress_detail(), "");
                mTvLocationHint.setText(mLocation);
                if (research.getImage_list() != null) {
                    mPhotos.addAll(research.getImage_list());
                }
            }
            // Both lists are redrawn and the totals recomputed from the loaded places, so the
            // labels match the rows.
            mPlaceAdapter.notifyDataSetChanged();
            mPhotoAdapter.notifyDataSetChanged();
            sum();
        }

        @Override
        public void onShowing() {
            IncomeBusinessSubActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            IncomeBusinessSubActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            IncomeBusinessSubActivity.this.onFailed(code, msg);
        }
    };

    /** A kept business shows read-only with the edit button; editing opens the form. */
    private void setEditable(boolean editable) {
        mEditable = editable;
        if (editable) {
            // The icon is cleared once editing. A further tap calls setEditable(true) again, which
            // changes nothing.
            mBtnRight.setImageDrawable(null);
        } else {
            mBtnRight.setImageResource(R.drawable.icon_income_edit);
        }
        // The map button goes read-only too. The relative row is gated by mEditable in onClick
        // instead.
        for (View view : new View[]{mEditIndustryPlace, mEditBusinessEmployees, mEditBusinessTerm, mBtnGoogleMap}) {
            view.setEnabled(editable);
        }
        mBtnSub.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The add cell and remove buttons show only while editing.
        mPhotoAdapter.setIsShowAdd(editable);
        mPhotoAdapter.setIsShowCancal(editable);
        // Rebinding is needed because place rows take their enabled state from mEditable only in
        // onBindViewHolder.
        mPlaceAdapter.notifyDataSetChanged();
    }

    private void initPhotos() {
        mPhotoAdapter = new PhotosRvSubShowMultipleAdapter(this, mPhotos, mRvShowPhoto);
        mRvShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(8, 8, false));
        mRvShowPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The add cell sits right after the last photo, so its position equals the list
                // size.
                if (position == mPhotos.size()) {
                    selectPictures(1, true, mMemberId, "0", 1000, mPhotoCallback);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Only kept photos, those whose uid is not "-1", are recorded for deletion. A new
                // photo is simply dropped.
                ImageListBean photo = mPhotos.remove(position);
                if (!"-1".equals(photo.getUid())) {
                    mDeletedIds.add(photo.getUid());
                }
                mPhotoAdapter.notifyDataSetChanged();
            }
        });
        mPhotoAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws the finished cell.
                mPhotoAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // The failing cell's position is passed to onFailed as the code.
                onFailed(position, message);
            }
        });
    }

    /** A new photo has uid "-1", which the submit call uploads. */
    private final GalleryFinal.OnHanlderResultCallback mPhotoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            for (PhotoInfo info : resultList) {
                ImageListBean photo = ImageListBean.picked(info, source);
                // Marks the photo as new, which the remove handler checks before recording a uid.
                photo.setUid("-1");
                photo.setFileType("member_income_business");
                mPhotos.add(photo);
            }
            mPhotoAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /** The income, expense and profit: the sums of the places' amounts. */
    private void sum() {
        // Reset first so repeated calls do not pile up totals.
        mIncome = 0;
        mExpense = 0;
        for (IncomeBusinessPlace place : mPlaces) {
            // For example, places with incomes "100" and "50" and expenses "30" and "0" give
            // income 150, expense 30 and profit 120.
            mIncome += AppUtil.formatDouble(place.getIncome());
            mExpense += AppUtil.formatDouble(place.getExpense());
        }
        mTvBusinessIncome.setText(AppUtil.formatAmount(mIncome));
        mTvBusinessExpense.setText(AppUtil.formatAmount(mExpense));
        // Profit is income minus expense and can be negative.
        mTvBusinessProfit.setText(AppUtil.formatAmount(mIncome - mExpense));
    }

    @OnClick({R.id.btn_topbar_right, R.id.btn_income_bussiness_google_map, R.id.btn_income_bussiness_sub,
            R.id.btn_topbar_left, R.id.ll_relative_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                // Leaves read-only mode. There is no way back short of leaving the screen.
                setEditable(true);
                break;
            case R.id.btn_income_bussiness_google_map:
                // The map screen's answer comes back through onActivityResult with
                // LocationMapActivity's codes.
                LocationMapActivity.launch(this, mMemberId, mCoordX, mCoordY, mLocation, 0, false);
                break;
            case R.id.ll_relative_select:
                // A read-only screen ignores taps on the relative row.
                if (mEditable) {
                    chooseRelative();
                }
                break;
            case R.id.btn_income_bussiness_sub:
                submit();
                break;
        }
    }

    private void chooseRelative() {
        // Names follow mRelatives' order, so the dialog's which indexes mRelatives directly.
        final String[] names = new String[mRelatives.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mRelatives.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            mRelativeId = mRelatives.get(which).getUid();
            mTvRelativeSelect.setText(names[which]);
        }).show();
    }

    private void submit() {
        String place = mEditIndustryPlace.getText().toString().trim();
        // The place is trimmed, so spaces alone count as empty.
        if (place.isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.income_business_place_required));
            return;
        }
        // Submitting waits until every photo upload has finished.
        if (mPhotoAdapter.isUploadings()) {
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
            return;
        }
        // A new business sends research id "0". The amounts are the totals from the last sum call,
        // and the profit is their difference.
        mPresenter.subIncomeBusinessInfo(mRequestId, mBranchCode, mCoordX, mCoordY, mLocation, mRelativeId,
                mHasResearch ? mResearchId : "0", mMemberId, mIndustryId, place, String.valueOf(mIncome),
                mEditBusinessEmployees.getText().toString().trim(), String.valueOf(mExpense),
                String.valueOf(mIncome - mExpense), mEditBusinessTerm.getText().toString().trim(),
                new Gson().toJson(mPlaces), mPhotos, TextUtils.join(",", mDeletedIds), new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // Success only toasts and closes, and no result is set for the caller.
                        ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.success));
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        IncomeBusinessSubActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        IncomeBusinessSubActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        IncomeBusinessSubActivity.this.onFailed(code, msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a map answer with both codes and data is used. Missing coordinates default to 0.
        if (data != null && requestCode == LocationMapActivity.REQUEST_CODE && resultCode == LocationMapActivity.RESULT_CODE) {
            mCoordX = data.getDoubleExtra("coordX", 0);
            mCoordY = data.getDoubleExtra("coordY", 0);
            mLocation = AppUtil.nullif(data.getStringExtra("locationStr"), "");
            // Formatted coordinates stand in when the map returns no address text.
            mTvLocationHint.setText(mLocation.isEmpty() ? LocationUtil.formatCoord(mCoordX, mCoordY) : mLocation);
        }
    }

    /** The places' rows: the name, and the income and expense typed in while the form is open. */
    private class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass is used because ViewHolder cannot be created directly.
            final View view = getLayoutInflater().inflate(R.layout.item_income_business_place, parent, false);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            // Watchers are attached once per created holder, not per bind, so recycled rows do not
            // gather duplicate listeners.
            watch(holder, R.id.edit_item_income_business_income, true);
            watch(holder, R.id.edit_item_income_business_expense, false);
            return holder;
        }

        private void watch(final RecyclerView.ViewHolder holder, int id, final boolean income) {
            ((EditText) holder.itemView.findViewById(id)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read when the text changes because a recycled holder may now
                    // show a different place. NO_POSITION, a row being removed or laid out, is
                    // skipped.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        if (income) {
                            mPlaces.get(position).setIncome(s.toString());
                        } else {
                            mPlaces.get(position).setExpense(s.toString());
                        }
                        sum();
                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IncomeBusinessPlace place = mPlaces.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_income_business_place_name)).setText(place.getPlace_name());
            EditText income = holder.itemView.findViewById(R.id.edit_item_income_business_income);
            EditText expense = holder.itemView.findViewById(R.id.edit_item_income_business_expense);
            // These setText calls also fire the watchers, which write the same value back and
            // re-sum.
            income.setText(place.getIncome());
            expense.setText(place.getExpense());
            // Rows can be edited only while the form is open. setEditable forces a rebind so this
            // follows it.
            income.setEnabled(mEditable);
            expense.setEnabled(mEditable);
        }

        @Override
        public int getItemCount() {
            return mPlaces.size();
        }
    }
}
