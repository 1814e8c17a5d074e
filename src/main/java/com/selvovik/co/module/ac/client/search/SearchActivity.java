/*
 * Lets the user look up a client either by account text or by phone number with a country code,
 * then opens that client's detail screen. onClick switches between the two input panels through
 * switchView, which animates the outgoing panel before swapping visibility, and keeps
 * isSearchPhone in step with the chosen mode. A search builds a ClientPresenter and passes it the
 * values from the ISearch getters, with this activity as the callback. onSuccess then receives the
 * found uid. The phone code shown in mTvCode comes from a CountryDialog that is built on first
 * use.
 */
package com.selvovik.co.module.ac.client.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ISearch;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;

public class SearchActivity extends NetworkBaseActivity implements ISearch,  IHttpBeanCallback<String> {

    @BindView(R.id.btn_topbar_left) ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right) ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    private CountryDialog mCountryDialog;
    @BindView(R.id.rl_search_account) RelativeLayout mRlSearchAmount;
    @BindView(R.id.rl_search_phone) RelativeLayout mRlSearchPhone;
    @BindView(R.id.edit_search_phone) EditText mEditPhone;
    @BindView(R.id.tv_search_phone_code) TextView mTvCode;
    @BindView(R.id.edit_search_account) EditText mEditAccount;
    private Animation mSwitchAnimation;
    /*
    * 是否手机号搜索
    * */
    private boolean isSearchPhone;
    /**
     * Search mode sent to the presenter: 1 for an account search, 2 for a phone search. It is set
     * just before each request and keeps its last value afterwards.
     */
    private int mSearchType = 1;

    /**
     * Starts the screen with FLAG_ACTIVITY_SINGLE_TOP, so if this screen is already on top of the
     * stack it is reused rather than stacked again.
     */
    public static void launch(Context activity){
        Intent launcher = new Intent(activity,SearchActivity.class);
        launcher.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(launcher);
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_layout_client_search;
    }
    @Override protected void initViews(){
        mTvTitle.setText(getString(R.string.search));
        // Account search is the starting mode, matching mSearchType's starting value of 1.
        isSearchPhone = false;
    }

    @OnClick({R.id.btn_search,R.id.tv_search_switch_phone,R.id.tv_search_switch_account,R.id.tv_search_phone_code,R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_topbar_left:
            finish();
            break;
        case R.id.tv_search_switch_phone:
            isSearchPhone = true;
            switchView(true,false);
            break;
        case R.id.tv_search_switch_account:
            isSearchPhone = false;
            switchView(false,true);
            break;
        case R.id.tv_search_phone_code:
            selecterPhoneCode();
            break;
        case R.id.btn_search:
            // The mode flag, not which panel is visible, picks the search. Both branches pass
            // account, phone code and phone alike, so only mSearchType tells the two requests
            // apart. Empty trimmed input shows a toast and sends nothing.
            if (isSearchPhone) {
                if (!TextUtils.isEmpty(phone())) {
                    mSearchType = 2;
                    new ClientPresenter().searchMember(mSearchType,account(),phoneCode(),phone(),this);
                }else{
                    ToastUtil.messageToast(this,getString(R.string.plese_input_phone));
                }
            }else{
                if (!TextUtils.isEmpty(account())){
                    mSearchType = 1;
                    new ClientPresenter().searchMember(mSearchType,account(),phoneCode(),phone(),this);
                }else{
                    ToastUtil.messageToast(this,getString(R.string.pelse_input_cid_account));
                }
            }
            break;
        }
    }
    private void selecterPhoneCode(){
        // The dialog is built once and reused. Its listener writes the chosen code into mTvCode,
        // where phoneCode() later reads it.
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override public void onResult(String countryCode) {
                    mTvCode.setText(countryCode);
                }
            });
        }
        mCountryDialog.show();
    }
    private void switchView(final boolean toPhone,final boolean toAccount){
        if (mSwitchAnimation == null) {
            mSwitchAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_exit);
        }
        // One animation instance is shared, so its listener is replaced on each call and the last
        // switch requested decides which panel ends up visible.
        mSwitchAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }
            // Visibility changes only after the outgoing panel has finished animating, so that
            // panel stays on screen while it animates.
            @Override public void onAnimationEnd(Animation animation) {
                if (toPhone) {
                    mRlSearchPhone.setVisibility(View.VISIBLE);
                    mRlSearchAmount.setVisibility(View.GONE);
                }
                if (toAccount){
                    mRlSearchAmount.setVisibility(View.VISIBLE);
                    mRlSearchPhone.setVisibility(View.GONE);
                }
            }
            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
        if (toPhone) {
            mRlSearchAmount.startAnimation(mSwitchAnimation);
        }
        if (toAccount){
            mRlSearchPhone.startAnimation(mSwitchAnimation);
        }
    }
    @Override public String cid() {
        return "";
    }
    @Override public String phone() {
        return mEditPhone.getText().toString().trim();
    }
    @Override public String phoneCode() {
        // Drops every plus sign, so a label of "+12" yields "12".
        return mTvCode.getText().toString().trim().replace("+","");
    }
    @Override public String account() {
        return mEditAccount.getText().toString().trim();
    }

    /**
     * 搜索成功，进入用户信息
     * */
    @Override public void onSuccess(String uid) {

        // An empty uid, or the literal text "null" in any letter case, counts as no match and
        // shows the error toast instead of opening details.
        if (!TextUtils.isEmpty(uid) && !"null".equalsIgnoreCase(uid)) {
            ClientDetailInfoActivity.launch(this,uid);
        }else {
            ToastUtil.messageToastLong(this, getString(R.string.error_11062));
        }
    }
}
