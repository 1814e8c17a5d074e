/*
 * Collects the login password and a new trading password entered twice, checks them, then asks
 * PasswordPresenter to set the trading password. The two VerificationCodeInput widgets hand over
 * their text only through completion listeners that initViews registers, so the two password
 * fields stay null until each input reports completion. The confirm click checks all three values,
 * then sends the login password and the confirmed code together with one shared callback. On
 * success that callback shows a toast and closes the screen; on failure it passes the code and
 * message to AppUtil.errorHint against the root layout.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ITradingSetInputmember;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.VerificationCodeInput;

public class TradingSetInputActivity extends NetworkBaseActivity implements ITradingSetInputmember {

    @BindView(R.id.ll_trading_set_input)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.edit_old_password)
    EditText mEditLoginPassword;
    @BindView(R.id.edit_new_password)
    VerificationCodeInput mEditNewPassword;
    @BindView(R.id.edit_confirm_password)
    VerificationCodeInput mEditConfirmPassword;

    private String mTradingPassword;
    private String mConfirmTradingPassword;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP stops a second copy of this screen from being stacked when it is
     * already on top.
     */
    public static void launch(Context context) {
        Intent in = new Intent(context, TradingSetInputActivity.class);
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
        setListeners();
    }

    /**
     * Each listener stores the code passed to onComplete; until it fires, the matching field stays
     * null, which the confirm check treats as empty.
     */
    private void setListeners() {
        mEditNewPassword.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                mTradingPassword = code;
            }
        });

        mEditConfirmPassword.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                mConfirmTradingPassword = code;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_trading_set_input;
    }

    /**
     * One instance serves every confirm request; onShowing and onHideing forward to the activity's
     * methods of the same name.
     */
    private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(TradingSetInputActivity.this,getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            TradingSetInputActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            TradingSetInputActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            AppUtil.errorHint(TradingSetInputActivity.this, code, message, mLinearLayout);
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_confirm:
                // TextUtils.isEmpty treats null and "" alike, so an input that never completed
                // fails here; the login password is trimmed, so spaces alone also count as empty.
                if (TextUtils.isEmpty(loginPassword()) || TextUtils.isEmpty(mTradingPassword) || TextUtils.isEmpty(mConfirmTradingPassword)) {
                    ToastUtil.messageToast(TradingSetInputActivity.this,getString(R.string.plese_input_content));
                    return;
                }else if (!mTradingPassword.equals(mConfirmTradingPassword)){
                    ToastUtil.messageToast(TradingSetInputActivity.this,getString(R.string.password_inconsistency));
                    return;
                }
                // A new presenter is made per click; after the equals check the confirmed code is
                // the same text as mTradingPassword.
                PasswordPresenter presenter = new PasswordPresenter();
                presenter.setTradingPassword(loginPassword(),mConfirmTradingPassword,callback);
                break;
        }
    }

    /**
     * Trimmed text of the login-password field, read both by the empty check and by the request.
     */
    @Override
    public String loginPassword() {
        return mEditLoginPassword.getText().toString().trim();
    }
}
