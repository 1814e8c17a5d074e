/*
 * Shows a vertical list of location detail records for one member and request. launch packs both
 * ids into the intent, and initViews reads them back and sets up the RecyclerView and its adapter.
 * Each onResume fetches the list through TaskPresenter and hands the result to the adapter.
 * Loading and error callbacks go to the handlers inherited from NetworkBaseActivity.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.LocationDetailAdapter;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.List;

public class LocationDetailActivity extends NetworkBaseActivity {

  @BindView(R.id.tv_topbar_title)
  AutoMarqueeTextView tvTopbarTitle;
  @BindView(R.id.rcv_location_detail)
  RecyclerView rcvLocationDetail;

  LocationDetailAdapter adapter;
  String memberId;
  String requestId;

  /**
   * The extra keys must match those read in initViews; SINGLE_TOP reuses an instance that is
   * already on top instead of stacking a new one.
   */
  public static void launch(Context context, String memberId, String requestId) {
    Intent intent = new Intent(context, LocationDetailActivity.class);
    intent.putExtra("memberID", memberId);
    intent.putExtra("requestID", requestId);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_location_detail;
  }

  @Override
  protected void initViews() {
    tvTopbarTitle.setText(R.string.location_detail);
    // A missing extra yields null, which is passed on unchanged to the presenter request.
    memberId = getIntent().getStringExtra("memberID");
    requestId = getIntent().getStringExtra("requestID");
      /*rcv*/
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rcvLocationDetail.setLayoutManager(linearLayoutManager);
    adapter = new LocationDetailAdapter(this);
    rcvLocationDetail.setAdapter(adapter);
  }

  /**
   * The list is fetched again on every resume, so returning to the screen reloads it; onSuccess
   * uses adapter, which initViews must already have created.
   */
  @Override
  protected void onResume() {
    super.onResume();
    TaskPresenter taskPresenter = new TaskPresenter();
    taskPresenter.getLocationDetailList(memberId, requestId, new IHttpListCallback<LocationDetailBean>() {
      @Override
      public void onSuccess(List<LocationDetailBean> data) {
        adapter.setData(data);
      }

      @Override
      public void onShowing() {
        LocationDetailActivity.this.onShowing();
      }

      @Override
      public void onHideing() {
        LocationDetailActivity.this.onHideing();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        LocationDetailActivity.this.onFailed(errorCode, errorMsg);
      }
    });
  }

  /**
   * Only the top bar back button is routed here, and it closes the screen.
   */
  @OnClick({R.id.btn_topbar_left})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_topbar_left:
        finish();
        break;
    }
  }
}
