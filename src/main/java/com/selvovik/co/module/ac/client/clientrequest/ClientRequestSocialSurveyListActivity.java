/*
 * Lists the social surveys of one member and request, and links to adding and viewing them. launch
 * passes the member and request ids. initData reads them, builds a one-entry popup menu, wires
 * pull-to-refresh and a RecyclerView whose adapter shares mSurveyList, then starts the first load.
 * getSurveyList asks ClientPresenter for the surveys, refills the shared list and drives the
 * refresh spinner from the presenter's show and hide callbacks. It also runs on each resume and on
 * each pull.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.SurveyRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户申请 - 社会调查列表页
 */

public class ClientRequestSocialSurveyListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static String TAG = "ClientRequestSocialSurveyListActivity";
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_survey_item)
    RecyclerView rvSurveyItem;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.swipe_survey_list)
    SwipeRefreshLayout swipeListRefresh;
    private List<PopupWindowBean> popupWindowBeanList = new ArrayList<>();

    /**
     * Starts empty and is replaced with the intent's member_id in initData. It is passed to every
     * request and to the add screen.
     */
    private String mMemberId = "";
    private String requestId;

    private SurveyRvAdapter adapter;
    private List<SurveyBean> mSurveyList = new ArrayList<>();

    public static void launch(Context context, String memberId,String requestId) {
        Intent intent = new Intent(context, ClientRequestSocialSurveyListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_client_request_social_survey_list;
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.survey_list);
        btnTopbarRight.setImageResource(R.drawable.more);
        mMemberId = getIntent().getStringExtra("member_id");
        requestId = getIntent().getStringExtra("request_id");
        // The single menu entry is added with value 0, and clickPosition below treats position 0
        // as "add new survey", so adding entries means updating that check.
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_request_social_survey, R.string.add_new_survey, 0);

        swipeListRefresh.setOnRefreshListener(this::onRefresh);
        adapter = new SurveyRvAdapter(this, mSurveyList);
        // The tapped position indexes mSurveyList directly. This works because the adapter was
        // built on that same list object, and the list is refilled in place rather than
        // reassigned.
        adapter.setOnItemClickListener(position -> ClientRequestSocialSurveyDetailActivity.launch(this, mSurveyList.get(position)));
        rvSurveyItem.setLayoutManager(new LinearLayoutManager(this));
        rvSurveyItem.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvSurveyItem.setAdapter(adapter);

        getSurveyList();
    }

    private void getSurveyList() {
        new ClientPresenter().getMemberSurveyList(mMemberId, requestId, new IHttpListCallback<SurveyBean>() {
            @Override
            public void onSuccess(List<SurveyBean> data) {
                // A null or empty result leaves the previously shown surveys as they are.
                // Otherwise the list is cleared and refilled, and then the adapter redraws all
                // rows.
                if (data != null && !data.isEmpty()) {
                    mSurveyList.clear();
                    mSurveyList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                swipeListRefresh.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                swipeListRefresh.setRefreshing(false);
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                // Failures go to the onFailed inherited by this activity, with the status code and
                // message unchanged.
                ClientRequestSocialSurveyListActivity.this.onFailed(statusCode, msg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                switchUnitWindow(btnTopbarRight, popupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        if (position == 0) {
                            // Opens the survey entry screen for the same member and request ids
                            // that this list was launched with.
                            ClientRequestSocialSurveyActivity.launch(ClientRequestSocialSurveyListActivity.this, mMemberId,requestId);
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume picks up surveys added on the entry screen without waiting for
        // a pull.
        getSurveyList();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        getSurveyList();
    }
}
