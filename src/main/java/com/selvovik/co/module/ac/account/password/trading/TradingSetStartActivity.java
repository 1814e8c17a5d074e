/*
 * Entry screen for setting a trading password: it reads a stored flag from PreferenceUtil and
 * either lets the user move straight to TradingSetInputActivity or first asks for the login
 * password. The flag is reloaded on every resume, and the visibility of the login-password row
 * follows it. Tapping set opens the input screen when the flag is non-zero; when it is zero,
 * tapping set reveals that row instead. The confirm button sends the typed login password to
 * PasswordPresenter.verifyLoginPassword, and only a true result opens the input screen and closes
 * this one. An eye icon switches the field between masked and plain text.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.IGestureSetStart;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

public class TradingSetStartActivity extends NetworkBaseActivity implements IGestureSetStart {

    @BindView(R.id.trading_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;


    @BindView(R.id.tv_trading_password_forgot)
    TextView mTvForgotPassword;
    @BindView(R.id.rl_trading_password_login_password)
    RelativeLayout mRlLoginPassword;
    @BindView(R.id.edit_trading_password_login_password)
    EditText mEditLoginPassword;
    @BindView(R.id.iv_trading_password_login_password)
    ImageView mIvLoginPasssword;

    private String TAG = "GesttureSet1Activity";
    /**
     * Tracks the eye toggle; false matches the masked state the field starts in.
     */
    private boolean isShowPassword = false;
    /**
     * Copy of the stored flag: zero sends a set tap to the login-password check, and any other
     * value skips that check.
     */
    private int mIsSetTradingPassword;

    public static void launch(Context context) {
        Intent in = new Intent(context, TradingSetStartActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.trading_password));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_trading_set_start;
    }

    /**
     * Reloading here rather than in initViews means the screen picks up any change to the stored
     * flag made while it was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsSetTradingPassword = PreferenceUtil.getInstance().getIsSetTradingPassword();
        applyTradingPasswordState();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_trading_password_forgot, R.id.tv_trading_password_set, R.id.btn_reset_login_password_confirm, R.id.iv_trading_password_login_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_trading_password_login_password:
                // When the text is masked the icon shows eye_on_gay, and when it is plain the icon
                // shows eye_off_gay; in both branches the cursor is moved back to the end of the
                // text.
                if (isShowPassword) {
                    mEditLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword=false;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_on_gay);
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                } else {
                    mEditLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword=true;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_off_gay);
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                }
                break;
            case R.id.tv_trading_password_set:
                // With the flag at zero the screen stays open and shows the row; otherwise it
                // opens the input screen and finishes, so back does not return here.
                if (mIsSetTradingPassword == 0) {
                    mRlLoginPassword.setVisibility(View.VISIBLE);
                    mTvForgotPassword.setVisibility(View.GONE);
                } else {
                    TradingSetInputActivity.launch(TradingSetStartActivity.this);
                    finish();
                }
                break;
            case R.id.btn_reset_login_password_confirm:
                // Blank or space-only input stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(password())) {
                    ToastUtil.messageToast(TradingSetStartActivity.this, getString(R.string.plese_input_password));
                    return;
                }
                new PasswordPresenter().verifyLoginPassword(password(),verificationLoginPasswordCallback);
                break;
        }
    }

    /**
     * On success this reveals the login-password row and hides the forgot link; progress and
     * errors follow the same routes as the other callbacks.
     */
    private IHttpEmptyCallback forgotGesturePasswordCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            mRlLoginPassword.setVisibility(View.VISIBLE);
            mTvForgotPassword.setVisibility(View.GONE);
        }

        @Override
        public void onShowing() {
            TradingSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            TradingSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            AppUtil.errorHint(TradingSetStartActivity.this, code, message, mLinearLayout);
        }
    };
    /**
     * A true result opens the input screen and finishes this one. A false result shows a long
     * toast and leaves the typed password in place so the user can try again.
     */
    private IHttpBeanCallback<Boolean> verificationLoginPasswordCallback = new IHttpBeanCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            if (aBoolean == true){
                TradingSetInputActivity.launch(TradingSetStartActivity.this);
                finish();
            }else {
                ToastUtil.messageToastLong(TradingSetStartActivity.this, getString(R.string.password_error_try));
            }
        }

        @Override
        public void onShowing() {
            TradingSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            TradingSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            AppUtil.errorHint(TradingSetStartActivity.this, code, message, mLinearLayout);
        }
    };

    /**
     * With a non-zero flag both the forgot link and the login-password row are hidden. With zero
     * only the forgot link is hidden, and the row keeps whatever visibility it already had, for
     * example VISIBLE after an earlier set tap.
     */
    private void applyTradingPasswordState() {
        if (mIsSetTradingPassword != 0) {
            mTvForgotPassword.setVisibility(View.GONE);
            mRlLoginPassword.setVisibility(View.GONE);
        } else {
            mTvForgotPassword.setVisibility(View.GONE);
        }
    }

    /**
     * Trimmed text of the login-password field, used by both the empty check and the verify
     * request.
     */
    @Override
    public String password() {
        return mEditLoginPassword.getText().toString().trim();
    }
}
