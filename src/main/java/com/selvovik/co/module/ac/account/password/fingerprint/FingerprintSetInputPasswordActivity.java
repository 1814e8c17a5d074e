/*
 * First step of fingerprint setup: the user re-enters the login password, which is checked through
 * PasswordPresenter before FingerprintSetEnteringActivity opens. The confirm button first makes
 * sure USE_FINGERPRINT is held, requesting it if needed, and then confirm sends the trimmed
 * password with the shared callback. The callback's boolean result decides the path. True opens
 * the fingerprint step and closes this screen, false shows a wrong-password toast, and failures go
 * to AppUtil.errorHint.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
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
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * 设置指纹前需要输入密码
 */
public class FingerprintSetInputPasswordActivity extends NetworkBaseActivity {

    /**
     * Permission checked, and requested if missing, before the password is verified.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.USE_FINGERPRINT};


    /**
     * Root layout passed to AppUtil.errorHint when verification fails.
     */
    @BindView(R.id.fingerprint_set1_layout)
    LinearLayout mLinearLayout;

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;//返回
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.edit_fingerprint_set1_pass)
    EditText mEditLoginPassword;

    private String TAG = "GesttureSet1Activity";

    private boolean isShowPassword = false;


    /**
     * SINGLE_TOP reuses an instance already at the top instead of stacking a duplicate.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FingerprintSetInputPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_fingerprint_set_input;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.input_password));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.btn_topbar_left, R.id.btn_fingerprint_set1_comfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fingerprint_set1_comfirm: {

                //判断是否已获得指纹权限
                if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                    // Permission already held, so the password is verified at once.
                    confirm();
                } else {
                    //申请操作
                    PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            // confirm runs from the grant callback, so the user doesn't have to
                            // tap again.
                            confirm();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            // A denial only shows a toast; the next tap goes through the check and
                            // the request again.
                            ToastUtil.messageToast(FingerprintSetInputPasswordActivity.this, getString(R.string.please_open_permissions));
                        }
                    }, PERMISSIONS);
                }


                break;
            }

            case R.id.btn_topbar_left: {
                finish();
                break;
            }

        }
    }

    private void confirm() {
        // Trimmed, so a password of only spaces counts as empty and is never sent.
        String pass = mEditLoginPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(pass)) {
            PasswordPresenter gesturesPresenter = new PasswordPresenter();
            // Each confirm makes a new presenter but reuses the same callback field, so results
            // from rapid repeated submits all reach the one handler.
            gesturesPresenter.verifyLoginPassword(pass, callback);
            // The field is cleared as soon as the request is sent, before any result, so a wrong
            // password must be typed again in full.
            mEditLoginPassword.setText("");
        } else {
            ToastUtil.messageToast(FingerprintSetInputPasswordActivity.this, getString(R.string.plese_input_password));
        }
    }


    private IHttpBeanCallback<Boolean> callback = new IHttpBeanCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean data) {
            // true means the password was accepted; false leaves the user here with an error
            // toast.
            if(data){
                FingerprintSetEnteringActivity.launch(FingerprintSetInputPasswordActivity.this);
                // Finishing this step means back from the fingerprint screen doesn't return to the
                // password form.
                finish();
            } else {
                ToastUtil.messageToastLong(FingerprintSetInputPasswordActivity.this, getString(R.string.input_password_error));
            }
        }

        @Override
        public void onShowing() {
            // Progress hooks forward to the activity's own methods of the same names.
            FingerprintSetInputPasswordActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            FingerprintSetInputPasswordActivity.this.onHideing();
        }

        @Override
        public void onFailed(int stateCode, String content) {
            // Failure codes and text are handed to AppUtil.errorHint together with mLinearLayout;
            // by now the password field is already empty.
            AppUtil.errorHint(FingerprintSetInputPasswordActivity.this, stateCode, content, mLinearLayout);
        }
    };
}
