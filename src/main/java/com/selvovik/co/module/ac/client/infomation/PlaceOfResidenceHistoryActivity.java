/*
 * Shows a member's residence history as a vertical list. initView reads the member id from the
 * launch intent and attaches an adapter to mHistory, and initData then asks ClientPresenter for
 * the history and refills that same list. initData relies on initView having run first, for both
 * mMemberId and mAdapter. Loading indicators and failures go to the NetworkBaseActivity handlers.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PlaceOfResidenceHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of a member's place of residence: each change of its address, map point or house
 * photos, newest first, as the server keeps them. Opened from the residence screen's top-bar
 * menu.
 */
public class PlaceOfResidenceHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_residence_history)
    RecyclerView mRvHistory;
    @BindView(R.id.tv_residence_history_empty)
    TextView mTvEmpty;

    /**
     * Handed to the adapter once and final, so each load clears and refills this same list instead
     * of replacing it.
     */
    private final List<PlaceOfResidenceHistory> mHistory = new ArrayList<>();
    private PlaceOfResidenceHistoryAdapter mAdapter;
    private String mMemberId;

    public static void launch(BaseActivity activity, String memberId) {
        Intent intent = new Intent(activity, PlaceOfResidenceHistoryActivity.class);
        intent.putExtra("memberId", memberId);
        // Opened for result under request code 10101.
        activity.startActivityForResult(intent, 10101);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_place_of_residence_history;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.residence_history_title);
        mMemberId = getIntent().getStringExtra("memberId");
        mAdapter = new PlaceOfResidenceHistoryAdapter(this, mHistory);
        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvHistory.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        new ClientPresenter().getPlaceOfResidenceHistory(mMemberId, new IHttpListCallback<PlaceOfResidenceHistory>() {
            @Override
            public void onSuccess(List<PlaceOfResidenceHistory> list) {
                // Cleared before adding, so a repeated load does not duplicate rows; a null list
                // from the server leaves the list empty.
                mHistory.clear();
                if (list != null) {
                    mHistory.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // The empty text shows only when nothing came back: a null list or a zero-length
                // one both give VISIBLE, and one entry or more give GONE.
                mTvEmpty.setVisibility(mHistory.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onShowing() {
                PlaceOfResidenceHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PlaceOfResidenceHistoryActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PlaceOfResidenceHistoryActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * The back button closes the screen without setting a result.
     */
    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        finish();
    }
}
