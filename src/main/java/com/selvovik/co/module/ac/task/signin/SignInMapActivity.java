package com.selvovik.co.module.ac.task.signin;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.SignInPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The officer's sign-in: the map's stand-in shows the device's position (from LocationManager, its
 * address from the Geocoder, else its coordinates), where the officer signs in with a remark; below
 * it the officer's sign-ins, newest first, a page at a time (scrolling to the end asks for the
 * next). A tapped sign-in shows its day's points in place of the form and list, the first (or the
 * tapped one) on the map; back returns to the position.
 */
public class SignInMapActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_map_stand_in_label)
    TextView mTvMapLabel;
    @BindView(R.id.iv_map_location)
    ImageView mIvMapPin;
    @BindView(R.id.tv_map_location_coord)
    TextView mTvMapCoord;
    @BindView(R.id.tv_map_location_address)
    TextView mTvMapAddress;
    @BindView(R.id.ll_sign_in_main)
    LinearLayout mLlMain;
    @BindView(R.id.et_sign_in_remark)
    EditText mEtRemark;
    @BindView(R.id.refresh_layout_sign_in)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_sign_in_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_sign_in_no_data)
    TextView mTvNoData;
    /**
     * The day view, shown in place of mLlMain while mDay is set.
     */
    @BindView(R.id.ll_sign_in_day)
    LinearLayout mLlDay;
    @BindView(R.id.tv_sign_in_day)
    TextView mTvDay;
    @BindView(R.id.rv_sign_in_day)
    RecyclerView mRvDay;

    private final SignInPresenter mPresenter = new SignInPresenter();
    /**
     * Shared with the adapters below, which show them; they are cleared and refilled, never
     * replaced.
     */
    private final List<SignInListItem> mList = new ArrayList<>();
    private final List<SignInDetail> mDayPoints = new ArrayList<>();
    private RowAdapter<SignInListItem> mListAdapter;
    private RowAdapter<SignInDetail> mDayAdapter;
    /**
     * The last page loaded and the server's page count. Load-more asks for mPage + 1 only while
     * mPage is below mTotalPages.
     */
    private int mPage = 1;
    private int mTotalPages = 1;

    /**
     * The device's position, once one is known, and its address (the coordinates until the
     * Geocoder's answer).
     */
    private boolean mHasPosition;
    /**
     * Longitude and latitude, in that order, as the presenter and LocationUtil take them.
     */
    private double mCoordX;
    private double mCoordY;
    private String mLocationStr;
    /**
     * Counts the positions, so that a Geocoder answer for an earlier one is let be.
     */
    private int mFixes;
    /**
     * Non-null only while updates are requested, so onDestroy knows whether to stop them.
     */
    private LocationListener mLocationListener;
    /**
     * The day whose points are shown, null while the position is.
     */
    private String mDay;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SignInMapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in_map;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.sign_in_title);
        // List rows show the day on top and the sign-in time below.
        mListAdapter = new RowAdapter<>(this, mList, item -> new String[]{item.getSignInDay(), item.getSignInTime()});
        mListAdapter.setOnItemClickListener(position -> loadDay(mList.get(position).getSignInDay()));
        // Day rows show the place, then its formatted coordinates.
        mDayAdapter = new RowAdapter<>(this, mDayPoints, point -> new String[]{point.getLocation(),
                LocationUtil.formatCoord(point.getCoordX(), point.getCoordY())});
        mDayAdapter.setOnItemClickListener(position -> showDayPoint(mDayPoints.get(position)));
        for (RecyclerView list : new RecyclerView[]{mRvList, mRvDay}) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        }
        mRvList.setAdapter(mListAdapter);
        mRvDay.setAdapter(mDayAdapter);
        mRefreshLayout.setEnableRefresh(false);
        // With no page left the footer is closed here, since no call will reach onHideing to close
        // it. For example, mPage 3 of 3 ends at once.
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            if (mPage < mTotalPages) {
                loadList(mPage + 1);
            } else {
                layout.finishLoadMore();
            }
        });
        // followPosition is reached only through this listener; nothing here calls it directly.
        setLocationServiceListener(this::followPosition);
    }

    @Override
    protected void initData() {
        // Draws the not-found text with no pin until a fix arrives.
        showPosition();
        checkLocationService();
        loadList(1);
    }

    @Override
    protected void onDestroy() {
        if (mLocationListener != null) {
            LocationUtil.stopUpdates(this, mLocationListener);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the day view first; only from the position view does it close the screen.
        if (mDay != null) {
            closeDay();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_sign_in, R.id.tv_sign_in_day_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_sign_in:
                signIn();
                break;
            case R.id.tv_sign_in_day_close:
                closeDay();
                break;
            default:
                break;
        }
    }

    // ---- the position ----

    /**
     * Shows the newest known position and follows the device's updates.
     */
    private void followPosition() {
        // The last known fix is drawn at once, so the screen need not wait for the first update.
        Location last = LocationUtil.lastKnownLocation(this);
        if (last != null) {
            onPosition(last);
        }
        // Guards against registering a second listener when this runs again.
        if (mLocationListener == null) {
            mLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onPosition(location);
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
            // A refused request drops the listener, so the next call to this method tries again.
            if (!LocationUtil.requestUpdates(this, mLocationListener)) {
                mLocationListener = null;
            }
        }
    }

    private void onPosition(Location location) {
        mHasPosition = true;
        mCoordX = location.getLongitude();
        mCoordY = location.getLatitude();
        // The coordinates serve as the address until the Geocoder answers.
        mLocationStr = LocationUtil.formatCoord(mCoordX, mCoordY);
        // Numbers this fix. For example, fixes 1 and 2 arrive and then the answer for fix 1 comes.
        // That answer fails fix == mFixes (1 != 2) and is dropped, so an older address never
        // replaces a newer one.
        final int fix = ++mFixes;
        LocationUtil.findAddress(this, mCoordX, mCoordY, address -> {
            if (fix == mFixes && !isFinishing()) {
                mLocationStr = address;
                // While a day is shown the address is only kept; closeDay draws it later.
                if (mDay == null) {
                    showPosition();
                }
            }
        });
        // Drawn now with the coordinates, before any address comes back.
        if (mDay == null) {
            showPosition();
        }
    }

    private void showPosition() {
        showPoint(getString(R.string.sign_in_my_position), mHasPosition, mCoordX, mCoordY,
                mHasPosition ? mLocationStr : getString(R.string.location_not_found));
    }

    /**
     * Puts a point on the map's stand-in under the label; without one, only the text.
     */
    private void showPoint(String label, boolean hasPoint, double coordX, double coordY, String text) {
        mTvMapLabel.setText(label);
        // INVISIBLE, not GONE, so the texts keep their place when there is no point.
        mIvMapPin.setVisibility(hasPoint ? View.VISIBLE : View.INVISIBLE);
        mTvMapCoord.setText(hasPoint ? LocationUtil.formatCoord(coordX, coordY) : "");
        mTvMapAddress.setText(text);
    }

    // ---- signing in and the sign-ins ----

    /**
     * Signs in at the position shown; without one the screen says so and sends nothing.
     */
    private void signIn() {
        if (!mHasPosition) {
            ToastUtil.messageToast(this, getString(R.string.location_not_found));
            return;
        }
        // Sends the shown position and its address or coordinates text, with the remark trimmed.
        mPresenter.signIn(mCoordX, mCoordY, mLocationStr, mEtRemark.getText().toString().trim(), new EmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(SignInMapActivity.this, getString(R.string.sign_in_success));
                mEtRemark.setText("");
                // Reloads from page 1, so the list is replaced and the new sign-in appears.
                loadList(1);
            }
        });
    }

    private void loadList(final int page) {
        mPresenter.getSignInList(page, new PageCallback() {
            @Override
            public void onSuccess(int totalPages, int currentPage, List<SignInListItem> list) {
                // Recorded only on success, so a failed page is asked for again on the next
                // scroll. The requested page is kept, not the currentPage the server reports.
                mPage = page;
                mTotalPages = totalPages;
                if (page <= 1) {
                    mList.clear();
                }
                // A null page adds nothing but still refreshes the list and the empty text.
                if (list != null) {
                    mList.addAll(list);
                }
                mListAdapter.notifyDataSetChanged();
                mTvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onHideing() {
                // Keeps the screen's loading state and also closes the footer's load-more.
                super.onHideing();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    // ---- a day's points ----

    private void loadDay(final String day) {
        mPresenter.getSignInDetail(day, new DayCallback() {
            @Override
            public void onSuccess(List<SignInDetail> list) {
                // mDay is set only once the points arrive, so a failed load leaves the position
                // view in place.
                mDay = day;
                mDayPoints.clear();
                mDayPoints.addAll(list);
                mDayAdapter.notifyDataSetChanged();
                // Titled with the day and how many points it has.
                mTvDay.setText(getString(R.string.sign_in_day, day, mDayPoints.size()));
                mLlMain.setVisibility(View.GONE);
                mLlDay.setVisibility(View.VISIBLE);
                if (mDayPoints.isEmpty()) {
                    // A day without points shows its label and the none text, with no pin.
                    showPoint(day, false, 0, 0, getString(R.string.location_none));
                } else {
                    showDayPoint(mDayPoints.get(0));
                }
            }
        });
    }

    private void showDayPoint(SignInDetail point) {
        // A point needs both coordinates; a NaN in either leaves the pin hidden.
        boolean hasPoint = !Double.isNaN(point.getCoordX()) && !Double.isNaN(point.getCoordY());
        // An empty place name falls back to the coordinates. For example, location "" with both
        // coordinates set shows them formatted, while with a NaN coordinate the empty name is
        // shown as is.
        String text = TextUtils.isEmpty(point.getLocation()) && hasPoint
                ? LocationUtil.formatCoord(point.getCoordX(), point.getCoordY()) : point.getLocation();
        // Labelled with the open day rather than with the point.
        showPoint(mDay, hasPoint, point.getCoordX(), point.getCoordY(), text);
    }

    private void closeDay() {
        // Cleared first so later fixes and addresses draw the position again.
        mDay = null;
        mLlDay.setVisibility(View.GONE);
        mLlMain.setVisibility(View.VISIBLE);
        showPosition();
    }

    // ---- the calls' loading state and failures, shown by the screen ----

    private abstract class Shown {
        public void onShowing() {
            SignInMapActivity.this.onShowing();
        }

        public void onHideing() {
            SignInMapActivity.this.onHideing();
        }

        public void onFailed(int code, String msg) {
            SignInMapActivity.this.onFailed(code, msg);
        }
    }

    private abstract class EmptyCallback extends Shown implements IHttpEmptyCallback {
    }

    private abstract class PageCallback extends Shown implements IHttpListPageCallback<SignInListItem> {
    }

    private abstract class DayCallback extends Shown implements IHttpListCallback<SignInDetail> {
    }

    /**
     * Rows of two lines (R.layout.item_sign_in), given by a function of the item.
     */
    private static final class RowAdapter<T> extends BaseRvAdapter<T> {

        /**
         * Returns the row's texts: index 0 for the title line and 1 for the line below. Both must
         * be present.
         */
        interface Lines<T> {
            String[] of(T item);
        }

        private final Lines<T> mLines;

        RowAdapter(Context context, List<T> list, Lines<T> lines) {
            super(context, list);
            mLines = lines;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract. The row's
            // texts are found by findViewById each time it is bound.
            return new RecyclerView.ViewHolder(getInflater().inflate(R.layout.item_sign_in, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            String[] lines = mLines.of(getDataList().get(position));
            ((TextView) holder.itemView.findViewById(R.id.tv_item_sign_in_title)).setText(lines[0]);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_sign_in_sub)).setText(lines[1]);
            // The position is read at click time, so a row that moved since binding reports where
            // it is now.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
                }
            });
        }
    }
}
