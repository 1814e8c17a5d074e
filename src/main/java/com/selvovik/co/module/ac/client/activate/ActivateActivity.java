/*
 * Shows a member's activation checklist. launch puts the member id into the intent,
 * readIntentExtras reads it back into mMemberId, and each onResume asks ClientPresenter for an
 * ActivateBean for that id. On success, the bean's activate_list sets one status icon per known
 * check item, and its cert_info image list loads up to three ID-card photos with Glide. Loading
 * and failure callbacks are handed to the base activity's own handlers.
 */
package com.selvovik.co.module.ac.client.activate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class ActivateActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rl_activate_page)
    RelativeLayout mRlActivate;
    @BindView(R.id.iv_activate_account_state)
    ImageView ivAccountState;
    @BindView(R.id.iv_activate_avatar_state)
    ImageView ivAvatarState;
    @BindView(R.id.iv_activate_id_card_state)
    ImageView ivIdCardState;
    @BindView(R.id.iv_activate_trading_pwd_state)
    ImageView ivTradingPwdState;
    @BindView(R.id.iv_activate_phone_number_state)
    ImageView ivPhoneState;
    @BindView(R.id.iv_activate_fingerprint_state)
    ImageView ivFingerprintState;
    @BindView(R.id.iv_activate_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_activate_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_activate_id_card_handheld)
    ImageView ivIdCardHandheld;

    /**
     * Member id for the request, read from the "mMemberId" extra; it is null if the activity was
     * started without that extra, and it is passed to getActivateData as is.
     */
    private String mMemberId;

    /**
     * 启动本Activity
     */
    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, ActivateActivity.class);
        // With single-top, a launch while this activity is already on top of the task reuses that
        // instance instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // This key must match the one readIntentExtras reads.
        intent.putExtra("mMemberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_activate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only after super.onCreate, so the bound view fields must be ready by
        // then.
        mTvTitle.setText(R.string.activate_title);
    }

    @Override
    protected void readIntentExtras() {
        mMemberId = getIntent().getStringExtra("mMemberId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume, not only in onCreate, refreshes the icons and photos when
        // the user returns from another screen.
        getActivateStateDate();
    }

    private void getActivateStateDate() {
        // A new presenter is made per request; results come back through this callback and redraw
        // the views in place.
        new ClientPresenter().getActivateData(mMemberId, new IHttpBeanCallback<ActivateBean>() {
            @Override
            public void onSuccess(ActivateBean data) {
                // A null bean leaves the current icons and photos unchanged.
                if (data != null) {
                    setActivateView(data);
                }
            }

            @Override
            public void onShowing() {
                // ActivateActivity.super calls the base class's handler, so loading and error
                // display follow NetworkBaseActivity rather than anything in this class.
                ActivateActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                ActivateActivity.super.onHideing();
            }

            @Override
            public void onFailed(int errorStatus, String mes) {
                ActivateActivity.super.onFailed(errorStatus, mes);
            }
        });
    }

    /**
     * 处理View
     */
    private void setActivateView(ActivateBean activateBean) {
        List<ActivateBean.ActivateListBean> activateLists = activateBean.getActivate_list();
        // A null or empty list skips the icon update. Items whose check_item matches no case are
        // ignored, and if an item appears twice, the last one in the list decides the icon.
        if (activateLists != null && activateLists.size() > 0) {
            for (ActivateBean.ActivateListBean bean : activateLists) {
                switch (bean.getCheck_item()) {
                    case "login_account":
                        setActivateState(ivAccountState, bean.getState());
                        break;
                    case "avatar":
                        setActivateState(ivAvatarState, bean.getState());
                        break;
                    case "id_card":
                        setActivateState(ivIdCardState, bean.getState());
                        break;
                    case "trading_password":
                        setActivateState(ivTradingPwdState, bean.getState());
                        break;
                    case "phone":
                        setActivateState(ivPhoneState, bean.getState());
                        break;
                    case "fingerprint":
                        setActivateState(ivFingerprintState, bean.getState());
                        break;
                }
            }
        }

        ActivateBean.CertInfoBeam certInfoBeam = activateBean.getCert_info();
        // A missing cert_info returns after the status icons are already set, leaving the three
        // photo views as they were.
        if (certInfoBeam == null) return;
        if (certInfoBeam.getImg_list() != null && certInfoBeam.getImg_list().size() > 0) {
            for (ActivateBean.CertInfoBeam.ImgListBean bean : certInfoBeam.getImg_list()) {
                // Photos are matched by image_key. Each Glide request is tied to this activity and
                // replaces whatever the ImageView showed before.
                switch (bean.getImage_key()) {
                    case "id_front":
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(bean.getImage_url(), "")).into(ivIdCardFront);
                        break;
                    case "id_back":
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(bean.getImage_url(), "")).into(ivIdCardBack);
                        break;
                    case "id_handheld":
                        Glide.with(this).load(AppUtil.loadPictureUrlOrSize(bean.getImage_url(), "")).into(ivIdCardHandheld);
                        break;
                }
            }
        }
    }

    //设置状态
    private void setActivateState(ImageView iv, int state) {
        // Several codes share one icon: 0 and 10 show under review, 20 and 110 show not passed,
        // 100 shows passed, and -1 or any other value shows no data. For example, state 110 gives
        // activate_audit_not_through.
        switch (state) {
            case 10: //审核中
                iv.setImageResource(R.drawable.activate_audit_ing);
                break;
            case 20: //未通过
                iv.setImageResource(R.drawable.activate_audit_not_through);
                break;
            case -1: //无
                iv.setImageResource(R.drawable.activate_no_data);
                break;
            case 100: //审核通过
                iv.setImageResource(R.drawable.activate_audit_through);
                break;
            case 110: //未通过
                iv.setImageResource(R.drawable.activate_audit_not_through);
                break;
            case 0: //审核中
                iv.setImageResource(R.drawable.activate_audit_ing);
                break;
            default:
                iv.setImageResource(R.drawable.activate_no_data);
                break;
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_activate_account, R.id.ll_activate_avatar
            , R.id.ll_activate_id_card, R.id.rl_activate_fingerprint, R.id.rl_activate_phone
            , R.id.rl_activate_trading_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The left top-bar button closes this screen.
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
