/*
 * Lists a member library's saved locations. The user can delete one, open one on a map detail
 * screen, or add a new one. The list is fetched in onResume, so it reloads each time the screen
 * returns to the foreground, including after the add or detail screens close. A delete sends the
 * row's place id and stores the row position in needDeletePosition. When the server confirms, the
 * delete callback removes that index from locationLibList. Adding goes through the activity's
 * location service check, whose registered listener opens the add screen.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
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
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationLibActivity extends NetworkBaseActivity {

    private String TAG = "TestActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_lib_Location_list)
    RecyclerView mRvLocationList;
    @BindView(R.id.tv_lib_Location_no_data)
    TextView mTvNoData;

    private String mMemberId;
    private String mLibId;

    /**
     * Created in initViews and reused for both list and delete requests. onResume relies on it
     * already existing.
     */
    private MemberLibPresenter memberLibPresenter;

    /**
     * Shared with the adapter and changed in place by both the list and delete callbacks.
     */
    private List<LocationLib> locationLibList = new ArrayList<>();
    private LocationLibAdapter adapter;

    public static void launch(Context context, String memberId, String libId) {
        Intent intent = new Intent(context, LocationLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.location_lib));
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();
        adapter = new LocationLibAdapter(this, locationLibList);
        mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
        mRvLocationList.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvLocationList.setAdapter(adapter);
        adapter.setOnLocationLibClickListeners(new LocationLibAdapter.onLocationLibClickListeners() {
            @Override
            public void onDeleteListerers(String memberLibPlaceId, int position) {
                // The request carries only the place id, and the position is kept for
                // deleteLocationLibCallback to remove on success.
                memberLibPresenter.deleteLocationLib(memberLibPlaceId, deleteLocationLibCallback);
                needDeletePosition = position;
            }
        });
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // position indexes locationLibList, the same list the adapter displays.
                LocationLib mLocationLibBean = locationLibList.get(position);
                LocationLibMapDetailActivity.launch(LocationLibActivity.this, mLocationLibBean);
            }
        });
        // Opens the add screen once location service is confirmed available
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                // The add screen receives the same member and library ids that this screen was
                // launched with.
                LocationLibMapAddActivity.launch(LocationLibActivity.this, mMemberId, mLibId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initViews refreshes the list after coming back from the add
        // or detail screens.
        memberLibPresenter.getLocationLibList(mMemberId, mLibId, locationLibListCallback);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_lib_Location_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_lib_Location_add:
                // This does not open the add screen itself. That happens through the
                // gpsOpenListener registered in initViews.
                checkLocationService();
                break;
        }
    }

    /**
     * Set by the delete click handler and read only by deleteLocationLibCallback's onSuccess. It
     * is an index into locationLibList as it stood when the row was tapped.
     */
    private int needDeletePosition;
    /**
     * A single instance, reused for every delete request.
     */
    private IHttpEmptyCallback deleteLocationLibCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(LocationLibActivity.this, getString(R.string.delete_success));
            // This removes by index, not by id, so it depends on the list being unchanged since
            // the delete was requested. The no-data text is only refreshed on the next load in
            // onResume.
            locationLibList.remove(needDeletePosition);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            LocationLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            LocationLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int err_code, String msg) {
            LocationLibActivity.this.onFailed(err_code, msg);
        }
    };

    /**
     * A single instance, reused by every onResume reload.
     */
    private IHttpListCallback<LocationLib> locationLibListCallback = new IHttpListCallback<LocationLib>() {
        @Override
        public void onSuccess(List<LocationLib> list) {
            // Clearing and then refilling makes each reload replace the rows. A null list counts
            // as empty and shows the no-data text.
            locationLibList.clear();
            if (list != null) {
                locationLibList.addAll(list);
            }
            mTvNoData.setVisibility(locationLibList.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            LocationLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            LocationLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int err_code, String msg) {
            LocationLibActivity.this.onFailed(err_code, msg);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_location;
    }
}
