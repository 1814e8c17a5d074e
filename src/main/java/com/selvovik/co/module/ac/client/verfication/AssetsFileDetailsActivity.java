/*
 * Shows one asset file of a member, read-only, with links to its research and business-address
 * pages. initData reads the member and asset ids and sets the field and picture adapters over
 * mFields and mImages. onResume fetches the file each time the screen comes to the front, so
 * changes made on the linked pages appear on return. show copies the result into the views and
 * refills those lists. mFile holds the last file loaded, and the research link works only once it
 * is set.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.module.ac.client.business.AssetsBusinessAddressHistoryActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One asset file of a member: its details, field values and cert pictures (as on file, not
 * editable), its research (how many survey fields are answered; a tap edits them) and its address
 * (a tap shows its business addresses). Reloaded on each return.
 */
public class AssetsFileDetailsActivity extends NetworkBaseActivity {

    @BindView(R.id.rl_assets_file_detail)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_assets_file_detail_info)
    ImageView ivShowOrHideAssetInfo;
    @BindView(R.id.ll_assets_file_detail_info)
    LinearLayout llAssetInfo;
    @BindView(R.id.tv_assets_file_detail_name)
    TextView mTvAssetsName;
    @BindView(R.id.tv_assets_file_detail_type)
    TextView mTvAssetsType;
    @BindView(R.id.tv_assets_file_detail_sn)
    TextView mTvAssetsSn;
    @BindView(R.id.tv_assets_file_detail_owner_price)
    TextView tvOwnerPrice;
    @BindView(R.id.tv_assets_file_detail_online_sale_price)
    TextView tvOnlineSalePrice;
    @BindView(R.id.tv_assets_file_detail_max_allow_pawn)
    TextView tvMaxAllowPawn;
    @BindView(R.id.tv_assets_file_detail_valuation)
    TextView mTvAssetsValuation;
    @BindView(R.id.ll_assets_detail_force_sale_price)
    LinearLayout mLlAssetsForceSalePrice;
    @BindView(R.id.view_assets_detail_force_sale_price)
    View mViewAssetsForceSalePrice;
    @BindView(R.id.tv_assets_file_detail_force_sale_price)
    TextView mTvAssetsForceSalePrice;
    @BindView(R.id.ll_assets_detail_market_price)
    LinearLayout mLlAssetsMarketPrice;
    @BindView(R.id.view_assets_detail_market_price)
    View mViewAssetsMarketPrice;
    @BindView(R.id.tv_assets_file_detail_market_price)
    TextView mTvAssetsMarketPrice;
    @BindView(R.id.tv_assets_file_detail_rentals)
    TextView mTvAssetsRentals;
    @BindView(R.id.tv_assets_file_detail_assets_state)
    TextView mTvAssetsState;
    @BindView(R.id.tv_assets_file_detail_mortgage_state)
    TextView mTvAssetsMortgageState;
    @BindView(R.id.tv_assets_file_detail_grade)
    TextView mTvAssetsGrade;
    @BindView(R.id.ll_asset_grade)
    LinearLayout mLlAssetGrade;
    @BindView(R.id.tv_assets_file_detail_relative)
    TextView mTvRelative;
    @BindView(R.id.tv_assets_file_detail_research)
    TextView mTvResearch;
    @BindView(R.id.ll_assets_detail_valuation)
    LinearLayout mLayoutValuation;
    @BindView(R.id.ll_assets_file_detail_rentals)
    LinearLayout mLayoutRentals;
    @BindView(R.id.tv_assets_google_map_detail_hint)
    TextView mTvGoogleMapDetail;
    @BindView(R.id.ll_google_map)
    LinearLayout mLayoutGoogleMap;
    @BindView(R.id.tv_assets_file_detail_address)
    TextView mTvAddress;
    @BindView(R.id.ll_survey)
    LinearLayout mLlSurvey;
    @BindView(R.id.tv_assets_file_detail_assets_type)
    TextView mTvCertificationType;
    @BindView(R.id.rv_assets_file_detail_image)
    RecyclerView mRvImage;
    @BindView(R.id.scroll_assets_file_detail)
    NestedScrollView mScrollAssetsFileDetail;
    @BindView(R.id.btn_assets_file_detail_add_image)
    ImageView mBtnAddImage;
    @BindView(R.id.ll_assets_file_detail_image)
    LinearLayout mLlImage;
    @BindView(R.id.rv_assets_file_detail_extend_field)
    CustomRecyclerView rvExtendField;

    private String mMemberId;
    private String mAssetId;
    /**
     * Null until the first load completes. The research tap checks it before opening the research
     * page.
     */
    private VerAllAssetsFile mFile;
    /**
     * Lists the adapters hold. show clears and refills them, so each reload replaces rather than
     * appends.
     */
    private final List<PersonalFile.InputFieldListBean> mFields = new ArrayList<>();
    private final List<PersonalFile.UploadImageListBean> mImages = new ArrayList<>();
    private AddPersonalFileCommonDataAdapter mFieldAdapter;
    private AddPersonalFileImageDataAdapter mImageAdapter;

    public static void launch(Context context, String memberId, String assetId) {
        Intent intent = new Intent(context, AssetsFileDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("asset_id", assetId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_file_details;
    }

    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("member_id");
        mAssetId = getIntent().getStringExtra("asset_id");
        mTvTitle.setText(R.string.assets_files);
        mFieldAdapter = new AddPersonalFileCommonDataAdapter(this, mFields, 1);
        rvExtendField.setLayoutManager(new LinearLayoutManager(this));
        rvExtendField.setNestedScrollingEnabled(false);
        rvExtendField.setAdapter(mFieldAdapter);
        mImageAdapter = new AddPersonalFileImageDataAdapter(this, mImages);
        mRvImage.setLayoutManager(new LinearLayoutManager(this));
        mRvImage.setNestedScrollingEnabled(false);
        mRvImage.setAdapter(mImageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched in onResume, not initData, so it runs on first display and again after returning
        // from the research or address page.
        new UpLoadFilePresenter().getAllAssetsDetail(mMemberId, mAssetId, new IHttpBeanCallback<VerAllAssetsFile>() {
            @Override
            public void onSuccess(VerAllAssetsFile file) {
                show(file);
            }

            @Override
            public void onShowing() {
                AssetsFileDetailsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsFileDetailsActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AssetsFileDetailsActivity.this.onFailed(code, msg);
            }
        });
    }

    private void show(VerAllAssetsFile file) {
        mFile = file;
        mTvTitle.setText(file.getAssetName());
        mTvAssetsName.setText(file.getAssetName());
        mTvAssetsType.setText(file.getAssetTypeName());
        mTvCertificationType.setText(file.getAssetCertTypeName());
        mTvAssetsSn.setText(file.getAssetSn());
        tvOwnerPrice.setText(file.getOwnerPrice());
        tvOnlineSalePrice.setText(file.getOnlineSalePrice());
        tvMaxAllowPawn.setText(file.getMaxAllowPawn());
        mTvAssetsValuation.setText(file.getValuation());
        mTvAssetsForceSalePrice.setText(file.getForceSalePrice());
        mTvAssetsMarketPrice.setText(file.getMarketPrice());
        mTvAssetsRentals.setText(file.getRental());
        mTvAssetsState.setText(file.getAssetState());
        mTvAssetsMortgageState.setText(file.getMortgageState());
        mTvAssetsGrade.setText(file.getGradeName());
        // The grade row is hidden when the grade name is null or empty.
        mLlAssetGrade.setVisibility(TextUtils.isEmpty(file.getGradeName()) ? View.GONE : View.VISIBLE);
        mTvRelative.setText(file.getRelativeName());
        mTvAddress.setText(file.getAddress());
        // The point is shown only when both coordinates are non-empty. For example, coordX "104.1"
        // with an empty coordY leaves the hint blank.
        boolean mapped = !TextUtils.isEmpty(file.getCoordX()) && !TextUtils.isEmpty(file.getCoordY());
        mTvGoogleMapDetail.setText(mapped ? "(" + file.getCoordX() + "," + file.getCoordY() + ")" : "");

        // Null survey info is treated as an empty list. The research row is then hidden, and the
        // count reads 0 of 0.
        List<IndustryInfo> survey = file.getSurvey_info() == null ? new ArrayList<IndustryInfo>()
                : file.getSurvey_info().industryJsonList();
        int answered = 0;
        for (IndustryInfo field : survey) {
            // A survey field counts as answered when the file holds a non-empty research value for
            // its key. For example, 3 answered out of 5 fields passes 3 and 5 to the format.
            if (!TextUtils.isEmpty(file.getResearchTextValue(field.getKey()))) {
                answered++;
            }
        }
        mLlSurvey.setVisibility(survey.isEmpty() ? View.GONE : View.VISIBLE);
        mTvResearch.setText(getString(R.string.asset_research_answered, answered, survey.size()));

        mFields.clear();
        mFields.addAll(file.getInput_field_list());
        mFieldAdapter.notifyDataSetChanged();
        mImages.clear();
        mImages.addAll(file.getUpload_image_list());
        mImageAdapter.notifyDataSetChanged();
        // The picture block is hidden when the file has no pictures.
        mLlImage.setVisibility(mImages.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.btn_topbar_left, R.id.back, R.id.iv_assets_file_detail_info, R.id.tv_assets_file_detail_research,
            R.id.tv_assets_file_detail_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
            case R.id.back:
                finish();
                break;
            case R.id.iv_assets_file_detail_info:
                // Toggles the details panel between shown and hidden.
                llAssetInfo.setVisibility(llAssetInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_assets_file_detail_research:
                // Before the first load finishes, a tap on research is ignored.
                if (mFile != null) {
                    AssetsFileDetailsResearchActivity.launch(this, "", mFile);
                }
                break;
            case R.id.tv_assets_file_detail_address:
                // Needs only the ids, so it works even before the file has loaded.
                AssetsBusinessAddressHistoryActivity.launch(this, mMemberId, mAssetId);
                break;
            default:
                break;
        }
    }
}
