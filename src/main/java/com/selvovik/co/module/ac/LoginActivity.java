/*
 * Sets up the login screen, signs the user in through UserPresenter and routes the outcome to the
 * main screen or the change-password screen. In initView it reads the relogin flag from the
 * launching intent, shows an expiry hint when that flag is set, and fills the user code from the
 * global current user. It then asks for fingerprint permission before offering the fingerprint
 * dialog. Clicks on the bound views go through one onClick switch. Login results come back through
 * onSuccess and onFailed, because the activity passes itself to the presenter as the callback.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.account.password.ChangePasswordActivity;
import com.selvovik.co.module.ac.password.ForgotPasswordActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ILogin;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.FingerprintPwdDialog;

public class LoginActivity extends NetworkBaseActivity implements ILogin,IHttpBeanCallback<User>{
    private String TAG = "LoginActivity";

    @BindView(R.id.btn_login)
    SimpleButton mBtnLogin;
    @BindView(R.id.tv_login_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.edit_login_code)
    EditText mEditCode;
    @BindView(R.id.edit_login_password)
    EditText mEditPassword;
    @BindView(R.id.btn_login_on_off_password)
    ImageButton mBtnOnOrOffPassword;

    /**
     * Set from the intent extra in initView and used only to decide whether the expiry hint is
     * shown.
     */
    private boolean isRelogin;
    private boolean isShowPassword = false;
    /**
     * Passed both to the permission check and to the request, so the check and the grant cover the
     * same single permission.
     */
    private static final String[] FINPERMISSIONS = {
            Manifest.permission.USE_FINGERPRINT
    };

    /**
     * The extra key here must match the one read in initView; a launch without it is treated as a
     * normal, non-expired login.
     */
    public static void launch(Context context, boolean isRelogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isRelogin", isRelogin);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Defaults to false when the extra is absent.
        isRelogin = getIntent().getBooleanExtra("isRelogin", false);
        if (isRelogin) {
            mTvErrorHint.setVisibility(View.VISIBLE);
            mTvErrorHint.setText(getString(R.string.login_overdue));
        }
        // Prefills the code field so a returning user usually only has to type the password.
        User user = GlobalModel.getInstance().getCurUser();
        mEditCode.setText(user.getUserCode());
        //启动指纹识别
        if (PermissionsUtil.hasPermission(this, FINPERMISSIONS)) {
            fingerprintLogin();
        } else {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    fingerprintLogin();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    ToastUtil.messageToast(LoginActivity.this, getString(R.string.please_open_permissions));
                }
            }, FINPERMISSIONS);
        }
    }

    /**
     * 指纹登录
     */
    private void fingerprintLogin() {
        //读取指纹密码
        String password = PreferenceUtil.getInstance().getFingerprintPassword();
        // TextUtils.isEmpty is true for both null and "", so the dialog appears only after a
        // fingerprint password has been stored.
        if (!TextUtils.isEmpty(password)) {
            FingerprintPwdDialog dialog = new FingerprintPwdDialog(this,
                    getString(R.string.please_enter_the_fingerprint_password_in_fingerprint_reader),
                    getString(R.string.confirm),
                    false, new FingerprintPwdDialog.FingerprintPwdListener() {
                @Override
                public void onResult(int result) {

                }
            });
            dialog.show();
        }
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (keyCode == KeyEvent.KEYCODE_BACK) {

                // Two back presses within two seconds close everything: a press at 10000 ms stores
                // 10000 and shows the toast, and a press at 11500 ms gives 1500, which is not
                // above 2000, so it finishes every activity. The method returns true in both
                // branches, which stops the default back handling from finishing only this screen.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    mExitTime = System.currentTimeMillis();
                    ToastUtil.messageToast(this, getString(R.string.click_again_exit));
                } else {
                    ActivityCollector.finishAllActivity();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.btn_login,R.id.tv_login_forgot_password,R.id.btn_login_on_off_password,R.id.btn_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            //登录
            case R.id.btn_login:
                UserPresenter presenter = new UserPresenter();
                // Passes this activity as the callback, so the result arrives in onSuccess or
                // onFailed; the two empty strings are sent as they are.
                presenter.login(0, userCode(), password(), "", "", this);
                break;
            case R.id.btn_change_pwd:
                goChangePassword();
                break;
            //忘记密码
            case R.id.tv_login_forgot_password:
                ForgotPasswordActivity.launch(this);
                break;
            //显示或隐藏密码
            case R.id.btn_login_on_off_password:
                // isShowPassword tracks which transformation is active; changing the
                // transformation resets the text, so setSelection puts the cursor back at the end
                // in both branches.
                if (isShowPassword) {
                    mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mBtnOnOrOffPassword.setImageResource(R.drawable.eye_on_white);
                    mEditPassword.setSelection(mEditPassword.getText().length());
                } else {
                    mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mBtnOnOrOffPassword.setImageResource(R.drawable.eye_off_white);
                    mEditPassword.setSelection(mEditPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String userCode() {
        // Trimmed, so a code made only of spaces is sent as an empty string.
        return mEditCode.getText().toString().trim();
    }

    @Override
    public String password() {
        // The password is trimmed as well, so any leading or trailing spaces the user types are
        // not sent.
        return mEditPassword.getText().toString().trim();
    }

    @Override
    public void onSuccess(User user) {
        // Clears the password field after starting the main screen, so returning to this screen
        // does not show the old password.
        MainActivity.launch(this);
        mEditPassword.setText("");
    }

    @Override
    public void onFailed(int code, String message) {
        // The base class handles the failure first; code 800 also opens the change-password
        // screen.
        super.onFailed(code, message);
        if (code == 800){
            goChangePassword();
        }
    }

    public void goChangePassword(){
        // Passes the trimmed code when one was entered; otherwise it passes an empty string, so
        // the change-password screen always gets a non-null value.
        if(mEditCode.getText().toString().trim().length()>0){
            ChangePasswordActivity.launch(this,mEditCode.getText().toString().trim());
        }else{
            ChangePasswordActivity.launch(this,"");
        }
    }
}
