/*
 * Shows one asset's details, such as name, certificate type and number, mortgage state, grade,
 * relative, address and map, on a screen whose layout comes from getLayoutId. The annotated
 * TextView fields are filled, and the click handler is wired, by
 * AssetDetailInformationActivity_ViewBinding. Taps on the back button, mortgage state, relative,
 * address and map container all reach onViewClicked, which branches on the view id.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AssetDetailInformationActivity extends NetworkBaseActivity {


    /**
     * Fields stay package-private because the binding class in this package assigns them directly,
     * so making them private would break it.
     */
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.tv_assets_name)
    TextView tvAssetsName;
    @BindView(R.id.tv_assets_cert_type)
    TextView tvAssetsCertType;
    @BindView(R.id.tv_assets_cert_sn)
    TextView tvAssetsCertSn;
    @BindView(R.id.tv_assets_mortgage_state)
    TextView tvAssetsMortgageState;
    @BindView(R.id.tv_assets_file_detail_assets_state)
    TextView tvAssetsFileDetailAssetsState;
    @BindView(R.id.tv_assets_grade)
    TextView tvAssetsGrade;
    @BindView(R.id.tv_assets_relative)
    TextView tvAssetsRelative;
    @BindView(R.id.tv_assets_address)
    TextView tvAssetsAddress;
    @BindView(R.id.tv_assets_google_map)
    TextView tvAssetsGoogleMap;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_detail_information;
    }

    @Override
    protected void initData() {

    }

    /**
     * This id list matches the five views that get listeners in the binding class; the map is
     * tapped through its container ll_google_map, not through tv_assets_google_map.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_assets_mortgage_state, R.id.tv_assets_relative, R.id.tv_assets_address, R.id.ll_google_map})
    public void onViewClicked(View view) {
        // The branch is chosen by the clicked view's id, for example R.id.btn_topbar_left for the
        // back button.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                break;
            case R.id.tv_assets_mortgage_state:
                break;
            case R.id.tv_assets_relative:
                break;
            case R.id.tv_assets_address:
                break;
            case R.id.ll_google_map:
                break;
        }
    }
}
