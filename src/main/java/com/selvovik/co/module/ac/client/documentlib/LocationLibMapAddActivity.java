/*
 * Starts locating only after checkLocationService reports that location is on, which calls
 * gpsOpenListener and then showCurrentPosition. That shows the last known fix and registers one
 * LocationListener for updates, which onDestroy stops. Each position goes through showPoint, which
 * stores and shows the coordinates and asks LocationUtil.findAddress for an address in the
 * background. mShownCount discards replies for positions that are no longer current. save requires
 * a position and an address, then sends them with the remark to the presenter and finishes on
 * success.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * Adds the device's current position to a member's location library: the map's stand-in shows the
 * position (from LocationManager) and its coordinates; the address field gets the Geocoder's
 * address (else the coordinates) until the officer types one; a remark may be added. Saving sends
 * it to the library and closes, so the library's list shows it.
 */
public class LocationLibMapAddActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_map_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_map_location_coord)
    TextView mTvCoord;
    @BindView(R.id.tv_map_location_address)
    TextView mTvAddress;
    @BindView(R.id.et_location_lib_add_address)
    EditText mEtAddress;
    @BindView(R.id.et_location_lib_add_remark)
    EditText mEtRemark;

    private String mMemberId;
    private String mLibId;

    /**
     * False until the first position arrives; save refuses to send without one.
     */
    private boolean mHasPoint;
    /**
     * showPoint receives longitude as coordX and latitude as coordY.
     */
    private double mCoordX;
    private double mCoordY;
    /**
     * The address last put in the field by the Geocoder; a field still holding it (or empty) takes
     * the next one, a field the officer changed keeps the officer's.
     */
    private String mAutoAddress = "";
    /**
     * Increased by each showPoint call; an address reply is used only if its number still matches.
     * For example, the reply for position 1 arriving after position 2 is shown is dropped.
     */
    private int mShownCount;

    private final MemberLibPresenter mMemberLibPresenter = new MemberLibPresenter();
    private LocationListener mLocationListener;

    public static void launch(Context context, String memberId, String libId) {
        Intent intent = new Intent(context, LocationLibMapAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_location_map_add;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.location_lib_add));
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        // Showing the position is tied to the service check, so it runs only once location is on.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                showCurrentPosition();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts in the "locating" state before the service check can supply a point.
        showNoPoint();
        checkLocationService();
    }

    @Override
    protected void onDestroy() {
        // Stops updates so the listener does not keep running after the screen is gone.
        if (mLocationListener != null) {
            LocationUtil.stopUpdates(this, mLocationListener);
            mLocationListener = null;
        }
        super.onDestroy();
    }

    private void showNoPoint() {
        mHasPoint = false;
        mIvLocation.setVisibility(View.INVISIBLE);
        mTvCoord.setText("");
        mTvAddress.setText(getString(R.string.location_locating));
    }

    /**
     * The newest known position, then each update of it.
     */
    private void showCurrentPosition() {
        // The last known fix gives an immediate position, which may be old, until updates arrive.
        Location last = LocationUtil.lastKnownLocation(this);
        if (last != null) {
            showPoint(last.getLongitude(), last.getLatitude());
        }
        // Only one listener is registered, even when the current-position button triggers this
        // again.
        if (mLocationListener == null) {
            mLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    showPoint(location.getLongitude(), location.getLatitude());
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // If registration fails the listener is cleared, so the next call tries again.
            if (!LocationUtil.requestUpdates(this, mLocationListener)) {
                mLocationListener = null;
            }
        }
    }

    private void showPoint(double coordX, double coordY) {
        mHasPoint = true;
        mCoordX = coordX;
        mCoordY = coordY;
        final int shown = ++mShownCount;
        mIvLocation.setVisibility(View.VISIBLE);
        mTvCoord.setText(LocationUtil.formatCoord(coordX, coordY));
        // The coordinates stand in for the address until findAddress replies.
        mTvAddress.setText(LocationUtil.formatCoord(coordX, coordY));
        LocationUtil.findAddress(this, coordX, coordY, new LocationUtil.OnAddressListener() {
            @Override
            public void onAddress(String address) {
                // Replies for an older position, or arriving while the screen is closing or its
                // views are unbound, are ignored.
                if (shown != mShownCount || isFinishing() || mEtAddress == null) {
                    return;
                }
                mTvAddress.setText(address);
                String typed = mEtAddress.getText().toString().trim();
                // A field that is empty or still holds the last automatic address "A" takes the
                // new address "B"; an address the officer typed stays.
                if (typed.isEmpty() || typed.equals(mAutoAddress)) {
                    mEtAddress.setText(address);
                    mAutoAddress = address;
                }
            }
        });
    }

    private void save() {
        if (!mHasPoint) {
            ToastUtil.messageToast(this, getString(R.string.location_not_found));
            return;
        }
        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.messageToast(this, getString(R.string.location_lib_address_empty));
            return;
        }
        // The keyboard is closed before the request so it does not cover the progress indicator or
        // the toast.
        AppUtil.closeKeyboard(this, getWindow());
        mMemberLibPresenter.addLocationLib(mMemberId, mLibId, mCoordX, mCoordY, address, mEtRemark.getText().toString().trim(),
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(LocationLibMapAddActivity.this, getString(R.string.location_lib_add_success));
                        // The screen closes only on success; a failure leaves the input in place
                        // for another try.
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        LocationLibMapAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        LocationLibMapAddActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        LocationLibMapAddActivity.this.onFailed(code, msg);
                    }
                });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_location_lib_add_current, R.id.btn_location_lib_add_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location_lib_add_current:
                // Re-runs the service check, which shows the current position again through the
                // listener set in initViews.
                checkLocationService();
                break;
            case R.id.btn_location_lib_add_save:
                save();
                break;
            default:
                break;
        }
    }
}
