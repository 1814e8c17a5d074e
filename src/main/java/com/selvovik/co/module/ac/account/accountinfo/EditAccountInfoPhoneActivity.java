/*
 * Lets the user change the account's phone number by picking a country code from a dialog, typing
 * a number and submitting, which requests a verification code and opens a code-entry dialog. The
 * entered code is checked through a SignUpPresenter, and on success an AccountPresenter submits
 * the country code, number, verify id and code, then the activity finishes. One CountDownTimer
 * drives a resend countdown that a Handler paints into the dialog, and mIsSendCode records whether
 * a code is pending. Editing the number or changing the country discards the dialog and stops the
 * timer, so the next submit requests a fresh code.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.view.ISignUp1;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.VerCodeDialog;

public class EditAccountInfoPhoneActivity extends BaseActivity implements ISignUp1, IGetCodeCallback, IJudgeCodeCallback {


    @BindView(R.id.ll_edit_account)
    LinearLayout mLlEditAccount;//布局

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;//左按钮


    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;//右按钮

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;//标题

    @BindView(R.id.tv_edit_account_phone_code)
    TextView mTvPhoneCode;//区号

    @BindView(R.id.edit_edit_account_phone)
    EditText mEditPhoneNumber;

    private LoadingDialog mLoadingDialog;

    private String TAG = "SignUp1Activity";
    private String mVerifyId;
    private VerCodeDialog mCodeDialog = null;

    private boolean isShowPassword = false;
    private long mCountTime = Constants.COUNT_DOWN;
    private boolean mIsSendCode = false;
    private String mVerifyCode;

    /**
     * Starts this screen for a result with request code 10001; SINGLE_TOP reuses an instance
     * already on top of the stack instead of stacking a second one.
     */
    public static void launch(BaseActivity from) {
        Intent intent = new Intent(from,EditAccountInfoPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        from.startActivityForResult(intent, 10001);
    }

    /**
     * 设置布局
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_info_edit_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a code is pending, Back is consumed and the home screen is brought up instead, so
        // this activity stays alive with its pending code and countdown; otherwise Back behaves
        // normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK ) {
                if (mIsSendCode) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面数据初始化
     */
    @Override
    protected void resetViews() {
        // Clears the pending flag so the first submit always requests a code.
        mIsSendCode = false;
        mTvTitle.setText(getString(R.string.register));

    }

    @OnClick({R.id.tv_edit_account_phone_code, R.id.btn_edit_account_sub, R.id.btn_topbar_left})
    public void onClick(View view) {

        // Top-bar back returns result 10001 before finishing. Submit rejects an empty number,
        // requests a code only when none is pending, and always opens the code dialog, so a
        // repeated tap reuses the earlier code and countdown.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                setResult(10001);
                finish();
                break;
            case R.id.tv_edit_account_phone_code:
                selecterPhoneCode();
                break;
            case R.id.btn_edit_account_sub:
                if (TextUtils.isEmpty(phoneNumber())) {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    return;
                }
                if (!mIsSendCode) {
                    sendCode();
                }
                startCodeDialog();
                break;
            default:
                break;
        }

    }


    /**
     * 验证码Dialog
     */
    private void startCodeDialog() {
        // The dialog is built once and kept until a number change, country change or successful
        // check clears mCodeDialog, so a new dialog always captures the current country code and
        // number.
        if (mCodeDialog == null) {
            mCodeDialog = new VerCodeDialog(this, countryCode(), 4, phoneNumber(), new VerCodeDialog.VerCodeInputListener() {
                @Override
                public void onResult(String codeString) {
                    // Kept for the later phone-change request made in onJudgeSuccess.
                    mVerifyCode = codeString;
                    SignUpPresenter logInPresenter = new SignUpPresenter();
                    logInPresenter.judgeCode(mVerifyId, codeString, 0, EditAccountInfoPhoneActivity.this);
                    mCodeDialog.cancel();
                }
            });
        }
        mCodeDialog.show();
        // Clearing these flags and asking for a visible soft input lets the dialog's field take
        // focus and raise the keyboard as soon as it shows.
        mCodeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        if (mCodeDialog != null) {
            // The countdown label doubles as the resend button; the Handler enables it only near
            // the end of the countdown.
            mCodeDialog.getTvTime().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCode();
                }
            });
        }
    }

    /**
     * 停止计时并重置状态
     */
    private void timerFinish() {
        // Resetting mCountTime and the flag means the next submit sends a new code rather than
        // reusing the old one.
        timer.cancel();
        mCountTime = Constants.COUNT_DOWN;
        mIsSendCode = false;
    }

    @OnTextChanged({R.id.edit_edit_account_phone})
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // A changed number invalidates the dialog built for the old one and any running countdown.
        mCodeDialog = null;
        timerFinish();
    }

    /**
     * Message code the timer posts to the handler.
     */
    private final int COUNT_DOWN_TIME = 100;

    /**
     * The duration is fixed here from mCountTime, which then holds Constants.COUNT_DOWN; later
     * writes to mCountTime only change the displayed value, so every restart runs the same length.
     * Each tick stores whole seconds left, e.g. 59500 ms becomes 59.
     */
    private CountDownTimer timer = new CountDownTimer(mCountTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mCountTime = millisUntilFinished / 1000;
            handler.sendEmptyMessage(COUNT_DOWN_TIME);
        }

        @Override
        public void onFinish() {
            timerFinish();
        }
    };

    /**
     * Runs on the thread that created the activity and updates the countdown label, doing nothing
     * when no dialog exists. Below 2 seconds the label switches to the resend text and becomes
     * clickable, so with 1 second left the user can already resend; otherwise it shows e.g. "42 s"
     * and stays disabled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN_TIME && mCodeDialog != null) {
                String count = mCountTime + "";
                if (mCountTime < 2) {
                    mCodeDialog.getTvTime().setText(getString(R.string.again_get_code));
                    mCodeDialog.getTvTime().setEnabled(true);
                } else {
                    mCodeDialog.getTvTime().setText(count + " s");
                    mCodeDialog.getTvTime().setEnabled(false);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 页面返回结果回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 10000 marks a code as pending; a request or result code of 15000 is passed up as
        // this screen's own result and closes it.
        if (requestCode == 10000) {
            mIsSendCode = true;
        } else if (requestCode == 15000 || resultCode == 15000) {
            setResult(15000);
            EditAccountInfoPhoneActivity.this.finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selecterPhoneCode() {
        // Drops the current dialog so the next submit builds one with the new country; picking a
        // country also stops the countdown.
        mCodeDialog = null;
        CountryDialog mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String countryCodes) {
                mTvPhoneCode.setText(countryCodes);
                timerFinish();
            }
        });
        mCountryDialog.show();
    }


    @Override
    public String countryCode() {
        // Strips surrounding spaces and every "+", so "+855" becomes "855".
        return mTvPhoneCode.getText().toString().trim().replace("+","");
    }

    @Override
    public String phoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }

    /**
     * 发送验证码回调
     */
    @Override
    public void onSuccess(String verifyId, String msg) {
        // Stores the returned verify id needed for checking the code, marks a code as pending and
        // starts the resend countdown.
        mVerifyId = verifyId;
        mIsSendCode = true;
        timer.start();
    }

    /**
     * 验证码判断
     */
    @Override
    public void onJudgeSuccess() {
        // Stops the countdown and discards the dialog before submitting the change.
        timerFinish();
        mCodeDialog = null;

        AccountPresenter accountPresenter = new AccountPresenter();
        accountPresenter.editCoPhone(countryCode(), phoneNumber(), mVerifyId, mVerifyCode, editPhoneSubcallback);
    }
    /**
     * Routes the change request's loading and error states to this activity's own handlers and
     * closes the screen on success.
     */
    private IHttpEmptyCallback editPhoneSubcallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            EditAccountInfoPhoneActivity.this.finish();
        }

        @Override
        public void onShowing() {
            EditAccountInfoPhoneActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            EditAccountInfoPhoneActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            EditAccountInfoPhoneActivity.this.onFailed(errorCode,msg);
        }
    };

    @Override
    public void onJudgeFailed(int number, String msg) {
        Logger.d(TAG, "---------------errorCode------------------" + number);
        // Hides the keyboard before showing the error in the layout. For error 11013 the dialog,
        // cancelled after input, is shown again and reset for another attempt.
        AppUtil.closeKeyboard(this, getWindow());
        AppUtil.errorHint(this, number, msg, mLlEditAccount);
        if (number == 11013) {
            mCodeDialog.show();
            mCodeDialog.reSet();
        }
    }


    @Override
    public void onFailed(int errorCode, String msg) {
        AppUtil.errorHint(this, errorCode, msg, mLlEditAccount);
    }

    @Override
    public void onShowing() {
        // The loading dialog is created lazily and reused across requests.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void sendCode() {
        // Requests a code for the current country code and number; the outcome arrives in
        // onSuccess or onFailed.
        SignUpPresenter signUpPresenter = new SignUpPresenter();
        signUpPresenter.getCode(0, "", countryCode(), phoneNumber() , this);

    }

}
