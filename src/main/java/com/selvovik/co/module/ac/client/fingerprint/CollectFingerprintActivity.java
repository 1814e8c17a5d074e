/*
 * Shows a fingerprint collection screen whose RecyclerView lists three entries labelled first,
 * second and third time, with a vertical divider between rows. initViews builds the list, sets the
 * title, disables submit and attaches the adapter. The @BindView fields are filled by the matching
 * binding class, so they must be bound before initViews runs. launch is the entry point from
 * another context, and onClick receives taps from the four ids named in its annotation, closing
 * the screen when the back button is pressed.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CollectFingerprintAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.CollectFingerprintBean;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 指纹采集
 *
 */
public class CollectFingerprintActivity extends NetworkBaseUploadActivity {

  /**
   * Created in initViews from the same list instance, so entries added to fingerprintList are the
   * rows the adapter shows.
   */
  private CollectFingerprintAdapter fingerprintAdapter;
  private List<CollectFingerprintBean> fingerprintList;


  @BindView(R.id.tv_topbar_title)
  TextView mTvTitle;
  @BindView(R.id.rv_fingerprint_collect)
  CustomRecyclerView mRvCollect;
  @BindView(R.id.btn_collect_fingerprint_connect_machine)
  SimpleButton btnConnectMachine;
  @BindView(R.id.btn_collect_fingerprint_collect)
  SimpleButton btnCollect;
  @BindView(R.id.btn_collect_fingerprint_submit)
  SimpleButton btnSubmit;

  /**
   * FLAG_ACTIVITY_SINGLE_TOP stops a second instance from being created when this activity is
   * already at the top of the task.
   */
  public static void launch(Context from) {
    Intent intent = new Intent(from, CollectFingerprintActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    from.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_layout_collect_fingerprint;
  }

  @Override
  protected void initViews() {
    // The list must exist before getData adds to it, and getData must finish before the adapter is
    // built, so the adapter starts with three rows.
    fingerprintList = new ArrayList<>();
    mTvTitle.setText(getResources().getString(R.string.collect));
    // Submit starts disabled whatever the list holds.
    btnSubmit.setEnabled(false);
    getData();
    fingerprintAdapter = new CollectFingerprintAdapter(this, fingerprintList);
    mRvCollect.setLayoutManager(new LinearLayoutManager(this));
    mRvCollect.setAdapter(fingerprintAdapter);
    mRvCollect.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
  }

  /**
   * Adds exactly three fresh beans, in display order, each with only its sequence label set from
   * string resources.
   */
  private void getData() {
    CollectFingerprintBean collectFingerprintBean1 = new CollectFingerprintBean();
    collectFingerprintBean1.setFingerprintSequence(getString(R.string.first_time));
    fingerprintList.add(collectFingerprintBean1);
    CollectFingerprintBean collectFingerprintBean2 = new CollectFingerprintBean();
    collectFingerprintBean2.setFingerprintSequence(getString(R.string.second_time));
    fingerprintList.add(collectFingerprintBean2);
    CollectFingerprintBean collectFingerprintBean3 = new CollectFingerprintBean();
    collectFingerprintBean3.setFingerprintSequence(getString(R.string.third_time));
    fingerprintList.add(collectFingerprintBean3);
  }

  @OnClick({R.id.btn_topbar_left, R.id.btn_collect_fingerprint_connect_machine, R.id.btn_collect_fingerprint_collect, R.id.btn_collect_fingerprint_submit})
  public void onClick(View v) {
    switch (v.getId()) {
      // Back closes this activity; no other case in this switch performs an action.
      case R.id.btn_topbar_left:  //返回键
        finish();
        break;
      case R.id.btn_collect_fingerprint_connect_machine:  //连接指纹仪
        break;
      case R.id.btn_collect_fingerprint_collect:  //开始采集指纹
        break;
      case R.id.btn_collect_fingerprint_submit:  //确定提交指纹
        break;
      default:
    }
  }
  /**
   * 采集成功的回调
   */
  private void CollectSuccessCallback(String imgStr, String pSize) {
    for (CollectFingerprintBean bean : fingerprintList) {
      TextUtils.isEmpty(bean.getImageUrlPathValue());
    }

  }
}
