/*
 * Screen where the user starts setting a gesture password; when no gesture is stored yet, the
 * login password must be checked first. Each onResume reloads the stored gesture array from
 * PreferenceUtil, and isSetGesturePassword then shows or hides the forgot link and the
 * login-password row. With a gesture stored, the set action opens GesttureConfirmActivity. Without
 * one, or after the forgot request succeeds, the login-password row appears, and its confirm
 * button sends the trimmed text to PasswordPresenter. A true verification result opens
 * GesttureSetInputActivity and closes this screen.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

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

public class GesttureSetStartActivity extends NetworkBaseActivity implements IGestureSetStart {


    @BindView(R.id.tv_gesture_password_forgot)
    TextView mTvForgotPassword;
    @BindView(R.id.rl_gesture_password_login_password)
    RelativeLayout mRlLoginPassword;
    @BindView(R.id.edit_gesture_password_login_password)
    EditText mEditLoginPassword;
    @BindView(R.id.iv_gesture_password_login_password)
    ImageView mIvLoginPasssword;
    @BindView(R.id.genture_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    private String TAG = "GesttureSet1Activity";
    /**
     * Whether the login password is shown as plain text; it starts false (masked) and flips on
     * each tap of the eye icon.
     */
    private boolean isShowPassword = false;
    /**
     * Stored gesture, reloaded on every resume; null means no gesture is set, and that decides
     * what the set and forgot actions show.
     */
    private int[] mGesturePassword;

    public static void launch(Context context) {
        Intent intent = new Intent(context, GesttureSetStartActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(getString(R.string.gesture_password));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading here rather than in onCreate picks up a gesture saved or cleared on another
        // screen when the user comes back.
        mGesturePassword = PreferenceUtil.getInstance().getGesturePasswordArr();
        isSetGesturePassword();
    }

    @OnClick({R.id.tv_gesture_password_set, R.id.tv_gesture_password_forgot, R.id.btn_reset_login_password_confirm, R.id.iv_gesture_password_login_password, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gesture_password_set:
                // With no gesture yet, the login password must be verified before a new gesture
                // can be drawn, so the entry row replaces the forgot link.
                if (mGesturePassword == null) {
                    mRlLoginPassword.setVisibility(View.VISIBLE);
                    mTvForgotPassword.setVisibility(View.GONE);
                } else {
                    // Opens the confirm screen with 1 as its second argument, which that screen
                    // interprets.
                    GesttureConfirmActivity.launch(this, 1);
                }
                break;
            case R.id.tv_gesture_password_forgot:
                // A fresh presenter per click; on success the callback reveals the login-password
                // row, the same state as setting a gesture for the first time.
                new PasswordPresenter().forgotGesturePassword(forgotGesturePasswordCallback);
                break;
            case R.id.btn_reset_login_password_confirm: {
                // password() trims, so input made only of spaces counts as empty and gets the
                // prompt toast instead of a request.
                if (!TextUtils.isEmpty(password()))
                    new PasswordPresenter().verifyLoginPassword(password(), verificationLoginPasswordCallback);
                else
                    ToastUtil.messageToast(this, getString(R.string.plese_input_password));
            }
            break;
            case R.id.btn_topbar_left:

                finish();
                break;

            case R.id.iv_gesture_password_login_password: {
                // Example: with the text masked (flag false), a tap applies
                // HideReturnsTransformationMethod, sets the flag true and shows eye_off_gay; the
                // next tap reverses all three.
                if (isShowPassword) {
                    mEditLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_on_gay);
                    // Changing the transformation can move the cursor, so it is put back at the
                    // end of the text.
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                } else {
                    mEditLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_off_gay);
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                }
            }
            break;
        }
    }

    /**
     * With a gesture, the forgot link shows and the login row hides; without one, only the forgot
     * link hides, and the row keeps whatever visibility the layout or an earlier click gave it.
     */
    private void isSetGesturePassword() {
        if (mGesturePassword != null) {
            mTvForgotPassword.setVisibility(View.VISIBLE);
            mRlLoginPassword.setVisibility(View.GONE);
        } else {
            mTvForgotPassword.setVisibility(View.GONE);

        }
    }

    /**
     * Callback fields are inner instances tied to this activity; onShowing and onHideing forward
     * to the activity's own methods, and failures go to AppUtil.errorHint anchored on
     * mLinearLayout.
     */
    private IHttpEmptyCallback forgotGesturePasswordCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            mRlLoginPassword.setVisibility(View.VISIBLE);
            mTvForgotPassword.setVisibility(View.GONE);
        }

        @Override
        public void onShowing() {
            GesttureSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            AppUtil.errorHint(GesttureSetStartActivity.this, code, message, mLinearLayout);
        }
    };

    private IHttpBeanCallback<Boolean> verificationLoginPasswordCallback = new IHttpBeanCallback<Boolean>() {

        @Override
        public void onSuccess(Boolean passwordCorrect) {
            // True moves on to drawing the new gesture and finishes this screen, so back does not
            // return here; false keeps the screen open with a retry toast.
            if (passwordCorrect) {
                GesttureSetInputActivity.launch(GesttureSetStartActivity.this);
                finish();
            } else {
                ToastUtil.messageToastLong(GesttureSetStartActivity.this, getString(R.string.password_error_try));
            }
        }

        @Override
        public void onShowing() {
            GesttureSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            AppUtil.errorHint(GesttureSetStartActivity.this, code, message, mLinearLayout);
        }
    };

    @Override
    public String password() {
        // Trimmed entry text, which IGestureSetStart callers also read.
        return mEditLoginPassword.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_gestture_set_start;
    }

}
