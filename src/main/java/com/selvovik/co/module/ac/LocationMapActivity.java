package com.selvovik.co.module.ac;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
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
import com.selvovik.co.adapter.LocationLibAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The map: shows a point (a stand-in view with its coordinates and address, as a map renderer is
 * not rebuilt) and lets the officer choose one: the point the caller gave, the device's current
 * position (from LocationManager, its address from the Geocoder, else its coordinates), or a place
 * of the member's location library. Confirm hands the chosen point back to the caller, for request
 * code REQUEST_CODE, as result code RESULT_CODE with the extras "coordX" (longitude), "coordY"
 * (latitude), "locationStr" (its address), "position" (as given) and "location_lib_id" (the
 * library place's uid, when taken from there). A screen opened not editable only shows the point.
 */
public class LocationMapActivity extends NetworkBaseActivity {

    /**
     * The request code the map is started for, and the result code of a chosen point.
     */
    public static final int REQUEST_CODE = 3000;
    public static final int RESULT_CODE = 3000;

    private static final String EXTRA_MEMBER_ID = "memberId";
    private static final String EXTRA_COORD_X = "coordX";
    private static final String EXTRA_COORD_Y = "coordY";
    private static final String EXTRA_LOCATION_STR = "locationStr";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_SHOW_LIB = "showLib";
    private static final String EXTRA_EDITABLE = "editable";
    private static final String EXTRA_LOCATION_LIB_ID = "location_lib_id";

    /**
     * Where the shown point came from.
     */
    private static final int SOURCE_NONE = 0;
    private static final int SOURCE_GIVEN = 1;
    private static final int SOURCE_CURRENT = 2;
    private static final int SOURCE_LIB = 3;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocatiion;
    @BindView(R.id.iv_map_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_map_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_photo_upload_location_last)
    TextView mTvLocationLast;
    @BindView(R.id.btn_photo_upload_location_sub)
    SimpleButton mBtnLocationSub;
    @BindView(R.id.ll_map_location_button)
    LinearLayout mLlLocationButton;
    @BindView(R.id.rl_map_location_lib)
    RelativeLayout mRlLib;
    @BindView(R.id.rv_map_location_lib_list)
    RecyclerView mRvLocationList;
    @BindView(R.id.tv_map_location_lib_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_map_location_lib_re_load)
    TextView mTvReLoad;

    /**
     * The coordinates line of the map's stand-in (not bound: the shipped binding has no field).
     */
    private TextView mTvLocationCoord;

    private String mMemberId;
    private double mGivenX;
    private double mGivenY;
    private String mGivenLocation;
    private int mPosition;
    private boolean mEditable;

    /**
     * The point shown, and whether there is one.
     */
    private int mSource = SOURCE_NONE;
    private double mCoordX;
    private double mCoordY;
    private String mLocationStr;
    private String mLocationLibId;
    /**
     * Counts the points shown, so that a Geocoder answer for an earlier one is let be.
     */
    private int mShownCount;

    private final MemberLibPresenter mMemberLibPresenter = new MemberLibPresenter();
    private final List<LocationLib> mLibList = new ArrayList<>();
    private LocationLibAdapter mLibAdapter;

    private LocationListener mLocationListener;

    /**
     * Opens the map on the point (longitude coordX, latitude coordY, its address locationStr; 0, 0
     * for none, when the current position is shown) to choose a point; position comes back with
     * the result; showLib opens the member's location library over the map at once.
     */
    public static void launch(Activity activity, String memberId, double coordX, double coordY, String locationStr,
                              int position, boolean showLib) {
        launch(activity, memberId, coordX, coordY, locationStr, position, showLib, true);
    }

    /**
     * As above; a map not editable only shows the point.
     */
    public static void launch(Activity activity, String memberId, double coordX, double coordY, String locationStr,
                              int position, boolean showLib, boolean editable) {
        Intent intent = new Intent(activity, LocationMapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_MEMBER_ID, memberId);
        intent.putExtra(EXTRA_COORD_X, coordX);
        intent.putExtra(EXTRA_COORD_Y, coordY);
        intent.putExtra(EXTRA_LOCATION_STR, locationStr);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SHOW_LIB, showLib);
        intent.putExtra(EXTRA_EDITABLE, editable);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_location_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void readIntentExtras() {
        Intent intent = getIntent();
        mMemberId = intent.getStringExtra(EXTRA_MEMBER_ID);
        mGivenX = intent.getDoubleExtra(EXTRA_COORD_X, 0);
        mGivenY = intent.getDoubleExtra(EXTRA_COORD_Y, 0);
        mGivenLocation = intent.getStringExtra(EXTRA_LOCATION_STR);
        mPosition = intent.getIntExtra(EXTRA_POSITION, 0);
        mEditable = intent.getBooleanExtra(EXTRA_EDITABLE, true);
    }

    @Override
    protected void initViews() {
        mTvLocationCoord = (TextView) findViewById(R.id.tv_map_location_coord);
        mTvTitle.setText(getString(R.string.location_map));
        mBtnRight.setVisibility(View.GONE);
        // The library is the member's: a caller without one ("" or "0") has none to offer.
        boolean hasLib = mEditable && !TextUtils.isEmpty(mMemberId) && !"0".equals(mMemberId);
        if (hasLib) {
            mTvRight.setText(getString(R.string.location_lib));
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mTvRight.setVisibility(View.GONE);
        }
        mLlLocationButton.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        mTvLocationLast.setVisibility(hasGivenPoint() ? View.VISIBLE : View.GONE);

        mLibAdapter = new LocationLibAdapter(this, mLibList);
        mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
        mRvLocationList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvLocationList.setAdapter(mLibAdapter);
        mLibAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                mLibAdapter.setSelectedPosition(position);
            }
        });

        // The current position is read once the permission and the location service allow it.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                showCurrentPosition();
            }
        });
    }

    @Override
    protected void initData() {
        if (hasGivenPoint()) {
            showGivenPoint();
        } else if (mEditable) {
            showPoint(SOURCE_NONE, 0, 0, null, null);
            checkLocationService();
        } else {
            showPoint(SOURCE_NONE, 0, 0, null, null);
            mTvLocationAddress.setText(getString(R.string.location_none));
        }
        if (mEditable && mTvRight.getVisibility() == View.VISIBLE && getIntent().getBooleanExtra(EXTRA_SHOW_LIB, false)) {
            openLib();
        }
    }

    @Override
    protected void onDestroy() {
        stopLocationUpdates();
        super.onDestroy();
    }

    private boolean hasGivenPoint() {
        return mGivenX != 0 || mGivenY != 0;
    }

    private void showGivenPoint() {
        stopLocationUpdates();
        showPoint(SOURCE_GIVEN, mGivenX, mGivenY, mGivenLocation, null);
    }

    /**
     * Shows the device's newest known position and follows its updates while it stays the point
     * shown; until one is known the map says it is looking.
     */
    private void showCurrentPosition() {
        Location last = LocationUtil.lastKnownLocation(this);
        if (last != null) {
            showPoint(SOURCE_CURRENT, last.getLongitude(), last.getLatitude(), null, null);
        } else {
            showPoint(SOURCE_NONE, 0, 0, null, null);
            mTvLocationAddress.setText(getString(R.string.location_locating));
        }
        if (mLocationListener == null) {
            mLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (mSource == SOURCE_CURRENT || mSource == SOURCE_NONE) {
                        showPoint(SOURCE_CURRENT, location.getLongitude(), location.getLatitude(), null, null);
                    }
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
            if (!LocationUtil.requestUpdates(this, mLocationListener)) {
                mLocationListener = null;
            }
        }
    }

    private void stopLocationUpdates() {
        if (mLocationListener != null) {
            LocationUtil.stopUpdates(this, mLocationListener);
            mLocationListener = null;
        }
    }

    /**
     * Puts the point on the map's stand-in. Without an address the Geocoder's is looked up (the
     * coordinates stand for it meanwhile and when it has none).
     */
    private void showPoint(int source, double coordX, double coordY, String locationStr, String libId) {
        mSource = source;
        mCoordX = coordX;
        mCoordY = coordY;
        mLocationLibId = libId;
        final int shown = ++mShownCount;
        if (source == SOURCE_NONE) {
            mLocationStr = null;
            mIvLocation.setVisibility(View.INVISIBLE);
            mTvLocationCoord.setText("");
            mTvLocationAddress.setText("");
            return;
        }
        mIvLocation.setVisibility(View.VISIBLE);
        mTvLocationCoord.setText(LocationUtil.formatCoord(coordX, coordY));
        if (!TextUtils.isEmpty(locationStr) && !"null".equals(locationStr)) {
            mLocationStr = locationStr;
            mTvLocationAddress.setText(locationStr);
            return;
        }
        mLocationStr = LocationUtil.formatCoord(coordX, coordY);
        mTvLocationAddress.setText(mLocationStr);
        LocationUtil.findAddress(this, coordX, coordY, new LocationUtil.OnAddressListener() {
            @Override
            public void onAddress(String address) {
                if (shown == mShownCount && !isFinishing() && mTvLocationAddress != null) {
                    mLocationStr = address;
                    mTvLocationAddress.setText(address);
                }
            }
        });
    }

    // ---- the member's location library ----

    private void openLib() {
        mRlLib.setVisibility(View.VISIBLE);
        mLibAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
        loadLib();
    }

    private void loadLib() {
        mTvReLoad.setVisibility(View.GONE);
        mTvNoData.setVisibility(View.GONE);
        mMemberLibPresenter.getLocationLibList(mMemberId, "", new IHttpListCallback<LocationLib>() {
            @Override
            public void onSuccess(List<LocationLib> list) {
                mLibList.clear();
                if (list != null) {
                    mLibList.addAll(list);
                }
                mLibAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
                mTvNoData.setVisibility(mLibList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onShowing() {
                LocationMapActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                LocationMapActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                mLibList.clear();
                mLibAdapter.notifyDataSetChanged();
                mTvReLoad.setVisibility(View.VISIBLE);
                LocationMapActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * Takes the chosen place of the library as the point shown; without one the library stays.
     */
    private void takeLibPlace() {
        int selected = mLibAdapter.getSelectedPosition();
        if (selected < 0 || selected >= mLibList.size()) {
            ToastUtil.messageToast(this, getString(R.string.location_lib_choose));
            return;
        }
        LocationLib place = mLibList.get(selected);
        stopLocationUpdates();
        showPoint(SOURCE_LIB, place.getCoord_x(), place.getCoord_y(), place.getLocation(), place.getUid());
        mRlLib.setVisibility(View.GONE);
    }

    /**
     * Hands the point shown back to the caller; without one the map says so and stays.
     */
    private void submit() {
        if (mSource == SOURCE_NONE) {
            ToastUtil.messageToast(this, getString(R.string.location_not_found));
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_COORD_X, mCoordX);
        data.putExtra(EXTRA_COORD_Y, mCoordY);
        data.putExtra(EXTRA_LOCATION_STR, mLocationStr);
        data.putExtra(EXTRA_POSITION, mPosition);
        if (mSource == SOURCE_LIB) {
            data.putExtra(EXTRA_LOCATION_LIB_ID, mLocationLibId);
        }
        setResult(RESULT_CODE, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mRlLib.getVisibility() == View.VISIBLE) {
            mRlLib.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_photo_upload_location_last, R.id.tv_photo_upload_location_cur,
            R.id.btn_photo_upload_location_cancel, R.id.btn_photo_upload_location_sub, R.id.iv_map_location_lib_title_back,
            R.id.tv_map_location_lib_title_confirm, R.id.tv_map_location_lib_re_load})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
            case R.id.btn_photo_upload_location_cancel:
                finish();
                break;
            case R.id.tv_topbar_right:
                openLib();
                break;
            case R.id.tv_photo_upload_location_last:
                showGivenPoint();
                break;
            case R.id.tv_photo_upload_location_cur:
                checkLocationService();
                break;
            case R.id.btn_photo_upload_location_sub:
                submit();
                break;
            case R.id.iv_map_location_lib_title_back:
                mRlLib.setVisibility(View.GONE);
                break;
            case R.id.tv_map_location_lib_title_confirm:
                takeLibPlace();
                break;
            case R.id.tv_map_location_lib_re_load:
                loadLib();
                break;
            default:
                break;
        }
    }
}
