/*
 * Lists the saved locations for a member and library and returns the tapped one to the caller. The
 * member and library ids come in as intent extras. The list is re-fetched every time the screen
 * resumes. A picked row finishes the activity with RESULT_OK and extras holding the location's
 * uid, name and both coordinates as strings. The top-bar back button finishes with no result set.
 */
package com.selvovik.co.module.ac.common.lib;

import android.app.Activity;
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
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationLibActivity extends NetworkBaseActivity {
    /**
     * mView
     */
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_lib_Location_list)
    RecyclerView mRvLocationList;
    @BindView(R.id.tv_lib_Location_no_data)
    TextView mTvNoData;

    /**
     * variable
     */
    private MemberLibPresenter memberLibPresenter;
    private LocationLibAdapter adapter;
    /**
     * Request code the caller gets back in onActivityResult for this screen.
     */
    private static final int REQUEST_CODE = 4;
    private String mMemberId;
    private String mLibId;

    /**
     * List given to the adapter; the callback clears and refills it in place.
     */
    private List<LocationLib> locationLibList = new ArrayList<>();

    /**
     * statics
     */
    public static void launch(NetworkBaseActivity activity, String memberId, String libId) {
        // Ids travel as the "memberId" and "libId" extras that initData reads back.
        Intent intent = new Intent(activity, SelectLocationLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_location;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.select_location_lib));

        // getStringExtra yields null for any extra the caller left out, and that null is then sent
        // with the list request.
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");

        memberLibPresenter = new MemberLibPresenter();
        adapter = new LocationLibAdapter(this, locationLibList);
        mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
        mRvLocationList.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvLocationList.setAdapter(adapter);
        // Passes null as the adapter's location-lib click listeners. Row taps are handled only by
        // the item listener set next.
        adapter.setOnLocationLibClickListeners(null);
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int pos) {
                LocationLib location = locationLibList.get(pos);
                Intent intent = new Intent();
                intent.putExtra("location_lib_id", location.getUid());
                intent.putExtra("location_lib_name", location.getLocation());
                // String.valueOf turns each coordinate into text, so the caller reads "coord_x"
                // and "coord_y" as strings.
                intent.putExtra("coord_x", String.valueOf(location.getCoord_x()));
                intent.putExtra("coord_y", String.valueOf(location.getCoord_y()));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // The add button is hidden if the layout has one; the null check allows layouts without
        // it.
        View mView = findViewById(R.id.btn_lib_Location_add);
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the presenter and ids set in initData, and runs on every resume, so the list refreshes
     * whenever this screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        memberLibPresenter.getLocationLibList(mMemberId, mLibId, locationLibListCallback);
    }

    private IHttpListCallback<LocationLib> locationLibListCallback = new IHttpListCallback<LocationLib>() {
        @Override
        public void onSuccess(List<LocationLib> list) {
            // A non-null list, even an empty one, replaces the rows; the no-data text shows when it
            // is empty. A null list also shows it, and in that case the earlier rows stay.
            if (list != null) {
                locationLibList.clear();
                locationLibList.addAll(list);
                mTvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                mTvNoData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            SelectLocationLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            SelectLocationLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errCode, String msg) {
            SelectLocationLibActivity.this.onFailed(errCode, msg);
        }
    };


    /**
     * onclick
     */
    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        // Closes without setResult, so the caller receives no location.
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }
}
