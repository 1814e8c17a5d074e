/*
 * Screen for changing the login password, given the old one and a new one typed twice. Clicks on
 * the confirm button, the back button and three eye icons all enter onClick, which first closes
 * the keyboard. Confirm compares the trimmed new and confirm texts; when they match, it hands old
 * and new to PasswordPresenter with this activity as the callback, and onSuccess shows a toast and
 * finishes. Each eye icon toggles plain-text display of its own field, tracked by its own flag.
 */
package com.selvovik.co.module.ac.account.password.loginpassword;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.IResetLoginPassword;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * Implements both the view interface, whose getters supply the entered texts, and the empty
 * request callback, so this class receives the reset result itself.
 */
public class ResetLoginPasswordActivity extends NetworkBaseActivity implements IResetLoginPassword, IHttpEmptyCallback {
    @BindView(R.id.edit_old_password)
    EditText mEditOldPassword;
    @BindView(R.id.iv_old_password)
    ImageView mIvOldPassword;
    @BindView(R.id.edit_new_password)
    EditText mEditNewPassword;
    @BindView(R.id.iv_new_password)
    ImageView mIvNewPassword;
    @BindView(R.id.edit_confirm_password)
    EditText mEditConfirmPassword;
    @BindView(R.id.iv_confirm_password)
    ImageView mIvConfirmPassword;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rl_reset_login_password)
    RelativeLayout mRlResetLoginPassword;

    /**
     * One visibility flag per field; each starts false, matching masked text.
     */
    private boolean isShowYourPassword = false;
    private boolean isShowNewPassword = false;
    private boolean isShowConfirmPassword = false;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ResetLoginPasswordActivity.class);
        // SINGLE_TOP keeps a second copy from stacking on an instance already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(R.string.reset_login_password);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any started screen that returns result code 10001 closes this one too, whatever the
        // request code.
        if (resultCode == 10001) {
            finish();
        }
    }

    @OnClick({R.id.btn_reset_login_password_confirm, R.id.iv_old_password, R.id.iv_new_password, R.id.iv_confirm_password, R.id.btn_topbar_left})
    public void onClick(View view) {
        //隐藏键盘
        AppUtil.closeKeyboard(this, getWindow());
        switch (view.getId()) {
            case R.id.btn_reset_login_password_confirm:
                // Only equality of the trimmed texts is checked before the request, so two empty
                // fields count as equal; a mismatch shows a long toast and sends nothing.
                if (newPassword().equals(confirmPassword())) {
                    // The getters read the fields at click time, so the request carries exactly
                    // what is on screen.
                    new PasswordPresenter().resetLoginPassword(oldPassword(), newPassword(), this);
                } else {
                    ToastUtil.messageToastLong(this, getString(R.string.password_inconsistency));
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_old_password: {
                // Example: with the old field masked (flag false), a tap applies
                // HideReturnsTransformationMethod, sets the flag true and shows eye_off_gay; the
                // next tap restores masking and eye_on_gay. The new and confirm branches follow
                // the same steps on their own views.
                if (isShowYourPassword) {
                    mEditOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowYourPassword = false;
                    mIvOldPassword.setImageResource(R.drawable.eye_on_gay);
                    // Puts the cursor back at the end after the transformation changes.
                    mEditOldPassword.setSelection(mEditOldPassword.getText().length());
                } else {
                    mEditOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowYourPassword = true;
                    mIvOldPassword.setImageResource(R.drawable.eye_off_gay);
                    mEditOldPassword.setSelection(mEditOldPassword.getText().length());
                }
            }
            break;
            case R.id.iv_new_password: {
                if (isShowNewPassword) {
                    mEditNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowNewPassword = false;
                    mIvNewPassword.setImageResource(R.drawable.eye_on_gay);
                    mEditNewPassword.setSelection(mEditNewPassword.getText().length());
                } else {
                    mEditNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowNewPassword = true;
                    mIvNewPassword.setImageResource(R.drawable.eye_off_gay);
                    mEditNewPassword.setSelection(mEditNewPassword.getText().length());
                }
            }
            break;

            case R.id.iv_confirm_password: {
                if (isShowConfirmPassword) {
                    mEditConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowConfirmPassword = false;
                    mIvConfirmPassword.setImageResource(R.drawable.eye_on_gay);
                    mEditConfirmPassword.setSelection(mEditConfirmPassword.getText().length());
                } else {
                    mEditConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowConfirmPassword = true;
                    mIvConfirmPassword.setImageResource(R.drawable.eye_off_gay);
                    mEditConfirmPassword.setSelection(mEditConfirmPassword.getText().length());
                }
            }
            break;
        }
    }


    @Override
    public void onSuccess() {
        // Runs only after the reset request succeeds; finishing returns the user to the screen
        // below.
        ToastUtil.messageToastLong(this, getString(R.string.password_update_success));
        finish();
    }


    @Override
    public String oldPassword() {
        // Trimming means leading or trailing spaces are never sent or compared.
        return mEditOldPassword.getText().toString().trim();
    }

    @Override
    public String newPassword() {
        return mEditNewPassword.getText().toString().trim();
    }

    @Override
    public String confirmPassword() {
        return mEditConfirmPassword.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_reset_login_password;
    }
}
