/*
 * Shows the social surveys recorded for one asset in a pull-to-refresh list and opens the add
 * screen either empty or with an existing survey. launch passes the asset id through the intent.
 * initViews reads it back, builds the top-bar popup menu and creates the adapter over
 * assetSocialSurveyList. getSurveyList reloads that shared list on every onResume and every swipe.
 * The adapter holds the same list instance, so the callback refills it in place and calls
 * notifyDataSetChanged instead of swapping lists.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetSurveyAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class AssetSurveyListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra key shared by launch and initViews; both must use it for the id to arrive.
     */
    private static final String ASSET_ID = "asset_id";
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_survey_item)
    RecyclerView rvSurveyItem;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.swipe_survey_list)
    SwipeRefreshLayout swipeListRefresh;

    /**
     * Entries of the top-bar popup menu. Each entry's index is the position later reported to
     * clickPosition, so the add order in initViews decides what each position does.
     */
    private List<PopupWindowBean> popupWindowBeanList = new ArrayList<>();
    /**
     * Starts empty; initViews fills it from the intent, and it is then sent with the list query
     * and passed to AssetSurveyAddActivity.
     */
    private String asset_id = "";
    private AssetSurveyAdapter adapter;
    /**
     * Backing list owned by this activity and shared with the adapter. It is only cleared and
     * refilled, never reassigned, so the adapter keeps seeing current data.
     */
    private List<IAssetSocialSurvey> assetSocialSurveyList = new ArrayList<>();

    public static void launch(Context context, String asset_id) {
        Intent intent = new Intent(context, AssetSurveyListActivity.class);
        // SINGLE_TOP stops a second launch from stacking another copy when this screen is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ASSET_ID, asset_id);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

        asset_id = getIntent().getStringExtra(ASSET_ID) + asset_id;

        tvTopbarTitle.setText(R.string.asset_social_survey);

        btnTopbarRight.setImageResource(R.drawable.more);

        // Order matters: this entry becomes popup position 0.
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_request_social_survey, R.string.add_new_survey, 0);

        // A swipe calls onRefresh, which re-runs getSurveyList; the spinner is then driven by that
        // request's onShowing and onHideing.
        swipeListRefresh.setOnRefreshListener(this::onRefresh);

        rvSurveyItem.setLayoutManager(new LinearLayoutManager(this));
        rvSurveyItem.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));

        adapter = new AssetSurveyAdapter(this, assetSocialSurveyList);
        // position indexes assetSocialSurveyList directly, so the adapter must show items in the
        // list's order. The tapped survey is passed along with the asset id.
        adapter.setOnItemClickListener(position -> {
            AssetSurveyAddActivity.launch(this, asset_id, assetSocialSurveyList.get(position));
        });
        rvSurveyItem.setAdapter(adapter);

        // Added second, so it sits at position 1; it opens the add screen as well.
        addPopupWindowBean(popupWindowBeanList, R.drawable.icon_social_survey, R.string.add, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_survey_list;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only once in initViews, refreshes the list when the user comes back
        // from the add screen.
        getSurveyList();
    }


    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                switchUnitWindow(btnTopbarRight, popupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        // Both popup positions launch the add screen with only the asset id,
                        // unlike an item tap, which also passes the survey.
                        if (position == 0 || position == 1) {
                            AssetSurveyAddActivity.launch(AssetSurveyListActivity.this, asset_id);
                        }
                    }
                });
                break;
        }
    }


    @Override
    public void onRefresh() {
        getSurveyList();
    }

    private void getSurveyList() {
        // A new presenter is built for each request; nothing is kept between calls.
        ClientPresenter presenter = new ClientPresenter();
        presenter.getAssetSurveyList(asset_id, new IHttpListCallback<IAssetSocialSurvey>() {

            @Override
            public void onSuccess(List<IAssetSocialSurvey> list) {
                // A null list keeps the previous items on screen, while a non-null empty list
                // clears them; the adapter is notified in both cases.
                if (list != null) {
                    assetSocialSurveyList.clear();
                    assetSocialSurveyList.addAll(list);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // The presenter brackets the request with onShowing and onHideing, so both a
                // manual swipe and an onResume reload show the spinner.
                swipeListRefresh.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                swipeListRefresh.setRefreshing(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures go to the base activity's onFailed, and the list keeps its previous
                // contents.
                AssetSurveyListActivity.this.onFailed(code, msg);
            }
        });
    }
}
