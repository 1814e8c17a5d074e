/*
 * Shows the signed-in user's profile, built from an AccountInfo passed in the launch intent. From
 * here the user can open editors for the photo, phone and email, or log out. launch stores the
 * AccountInfo under "accountInfo" and initData reads it back by the same key, so the two must stay
 * in step. Logout goes through UserPresenter with this activity as the callback. On success the
 * activity clears stored user data, calls AppUtil.login, and returns Constants.FINISH_ACTIVITY to
 * the screen that launched it.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

/**
 * Only onSuccess is written here. The other callback methods resolve to inherited implementations,
 * which handle logout's progress and failure.
 */
public class CoAccountInfoActivity extends NetworkBaseActivity implements IHttpEmptyCallback {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_user_info_user_photo)
    ImageView mIvUserInfoPhoto;
    @BindView(R.id.tv_user_info_login_code)
    TextView mTvUserInfoLoginCode;
    @BindView(R.id.tv_user_info_name)
    TextView mTvUserInfoName;
    @BindView(R.id.tv_user_info_phone)
    TextView mTvUserInfoPhone;
    @BindView(R.id.tv_user_info_email)
    TextView mTvUserInfoEmail;

    /**
     * Set in initData from the intent and passed on to the editor screens.
     */
    private AccountInfo mAccountInfo;

    /**
     * Started for a result with request code 200, so the caller's onActivityResult receives the
     * code set in onSuccess.
     */
    public static void launch(BaseActivity baseActivity, AccountInfo accountInfo) {
        Intent intent = new Intent(baseActivity, CoAccountInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("accountInfo", accountInfo);
        baseActivity.startActivityForResult(intent, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_co_info;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.personal_information));

        mAccountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
        // The photo loads only when the image value is non-empty and is not the text "null" in any
        // letter case. A value of "NULL", for example, leaves the ImageView as laid out.
        if (!TextUtils.isEmpty(mAccountInfo.getUser_image()) && !"null".equalsIgnoreCase(mAccountInfo.getUser_image())) {
            // The image value passes through AppUtil.loadPictureUrlOrSize with
            // Constants.PHOTO_SIZE_240 before Glide loads the result into the photo view.
            Glide.with(this).load(AppUtil.loadPictureUrlOrSize(mAccountInfo.getUser_image(), Constants.PHOTO_SIZE_240)).into(mIvUserInfoPhoto);
        }
        mTvUserInfoLoginCode.setText(mAccountInfo.getUser_code());
        mTvUserInfoName.setText(mAccountInfo.getUser_name());
        mTvUserInfoPhone.setText(mAccountInfo.getMobile_phone());
        mTvUserInfoEmail.setText(mAccountInfo.getEmail());
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_user_info_user_photo, R.id.ll_user_info_phone, R.id.ll_user_info_email, R.id.btn_user_info_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_user_info_user_photo:
                EditAccountInfoImageActivity.launch(this, mAccountInfo.getUser_image());
                break;
            case R.id.ll_user_info_phone:
                EditAccountInfoPhoneActivity.launch(this);
                break;
            case R.id.ll_user_info_email:
                // The localized email label is the type handed to the generic editor.
                editType(getString(R.string.email));
                break;
            case R.id.btn_user_info_logout:
                // This activity is passed as the callback, so onSuccess below runs when logout
                // succeeds.
                UserPresenter presenter = new UserPresenter();
                presenter.logout("", this);
                break;
        }

    }


    /**
     * If the account is missing, a loading-failure toast is shown instead of opening the editor.
     */
    private void editType(String type) {
        if (mAccountInfo != null) {
            EditAccountInfoOtherActivity.launch(this, type, mAccountInfo);
        } else {
            ToastUtil.messageToast(this, getString(R.string.loading_failure));
        }
    }

    @Override
    public void onSuccess() {
        // Stored user data is removed first, before the login call, the result and finish.
        PreferenceUtil.getInstance().removeUserAllData();
        AppUtil.login(this, false);
        // FINISH_ACTIVITY is the result code delivered to the caller that used launch with request
        // code 200.
        setResult(Constants.FINISH_ACTIVITY);
        finish();
    }
}
