/*
 * Lets an officer set a new login password by sending the login code, the old password and the new
 * one twice to ClientPresenter. launch carries the login code in and initView prefills it, though
 * it can still be edited before sending. Submit compares the new and confirm fields on the device
 * and calls the server only when they match; this activity is the callback, and its onSuccess
 * confirms and closes the screen.
 */
package com.selvovik.co.module.ac.account.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;

/**
 * Changes an officer's login password by login code and old password, before login (from the
 * login screen, or when the server asks for a new password).
 */
public class ChangePasswordActivity extends NetworkBaseActivity implements IHttpEmptyCallback {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_change_password_code)
    EditText mEditCode;
    @BindView(R.id.edit_change_password_old)
    EditText mEditOldPassword;
    @BindView(R.id.edit_change_password_new)
    EditText mEditNewPassword;
    @BindView(R.id.edit_change_password_confirm)
    EditText mEditConfirmPassword;

    public static void launch(Context context, String userCode) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra("userCode", userCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_change_password;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.change_password);
        mEditCode.setText(getIntent().getStringExtra("userCode"));
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_change_password_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_change_password_submit:
                String newPassword = text(mEditNewPassword);
                // Fields are compared after trimming, so "abc " and "abc" match and are sent as
                // "abc"; a mismatch shows a long toast and sends nothing.
                if (newPassword.equals(text(mEditConfirmPassword))) {
                    new ClientPresenter().changePassword(text(mEditCode), text(mEditOldPassword), newPassword,
                            text(mEditConfirmPassword), this);
                } else {
                    ToastUtil.messageToastLong(this, getString(R.string.password_inconsistency));
                }
                break;
            default:
                break;
        }
    }

    private static String text(EditText editText) {
        // Leading and trailing spaces are removed from every field sent, the login code included.
        return editText.getText().toString().trim();
    }

    @Override
    public void onSuccess() {
        // Closing returns to the screen that started this one.
        ToastUtil.messageToastLong(this, getString(R.string.password_update_success));
        finish();
    }
}
