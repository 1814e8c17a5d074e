/*
 * Shows one saved place read from the launching intent. launch packs a LocationLib as a
 * serializable extra, and initData unpacks it and fills the top map area and the detail rows with
 * the same formatted coordinate. When the place has no address text, the coordinate fills both
 * address views at first. LocationUtil.findAddress then replaces it through a callback, which may
 * arrive after the screen has gone.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.LocationUtil;

/**
 * One place of a location library, opened from its row: the map's stand-in shows its point, with
 * its address (the Geocoder's when the place has none), coordinates and remark.
 */
public class LocationLibMapDetailActivity extends BaseActivity {

    /**
     * launch writes the place under this key and initData reads it back, so both must use it.
     */
    private static final String EXTRA_LOCATION_LIB = "locationLib";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_map_location_coord)
    TextView mTvMapCoord;
    @BindView(R.id.tv_map_location_address)
    TextView mTvMapAddress;
    @BindView(R.id.tv_location_lib_detail_address)
    TextView mTvAddress;
    @BindView(R.id.tv_location_lib_detail_coord)
    TextView mTvCoord;
    @BindView(R.id.tv_location_lib_detail_remark)
    TextView mTvRemark;

    public static void launch(Context context, LocationLib locationLib) {
        Intent intent = new Intent(context, LocationLibMapDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_LOCATION_LIB, locationLib);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_location_map_detail;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.location_lib_detail));
        LocationLib place = (LocationLib) getIntent().getSerializableExtra(EXTRA_LOCATION_LIB);
        // Without a place only the map address line is set; the other texts keep whatever the
        // layout gives them.
        if (place == null) {
            mTvMapAddress.setText(getString(R.string.location_none));
            return;
        }
        String coord = LocationUtil.formatCoord(place.getCoord_x(), place.getCoord_y());
        mTvMapCoord.setText(coord);
        mTvCoord.setText(coord);
        // A null or empty remark shows as a dash.
        mTvRemark.setText(TextUtils.isEmpty(place.getRemark()) ? "-" : place.getRemark());
        if (!TextUtils.isEmpty(place.getLocation())) {
            mTvMapAddress.setText(place.getLocation());
            mTvAddress.setText(place.getLocation());
        } else {
            // The coordinate fills both address views so something shows while the lookup runs.
            mTvMapAddress.setText(coord);
            mTvAddress.setText(coord);
            LocationUtil.findAddress(this, place.getCoord_x(), place.getCoord_y(), new LocationUtil.OnAddressListener() {
                @Override
                public void onAddress(String address) {
                    // The answer can come after the activity has finished or after its binding has
                    // nulled the views in unbind, and it is dropped in either case.
                    if (!isFinishing() && mTvAddress != null) {
                        mTvMapAddress.setText(address);
                        mTvAddress.setText(address);
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        // Only the back button is bound to this method.
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }
}
