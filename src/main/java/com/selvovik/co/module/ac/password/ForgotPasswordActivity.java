/*
 * Shows a help screen whose change button opens ChangePasswordActivity and closes this one, while
 * the back arrow closes it without going anywhere.
 */
package com.selvovik.co.module.ac.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.account.password.ChangePasswordActivity;
import com.selvovik.co.module.base.BaseActivity;

/**
 * A forgotten login password: the bank keeps it, so the screen says whom to ask and offers the
 * change by old password.
 */
public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ForgotPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_forgot_password;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.forgot_password);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_forgot_password_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forgot_password_change:
                // Calling finish right after the launch takes this screen off the stack, so back
                // from the change screen skips it.
                ChangePasswordActivity.launch(this, "");
                finish();
                break;
            case R.id.btn_topbar_left:
            // The back arrow shares the default branch, so any other id routed here also just
            // closes the screen.
            default:
                finish();
                break;
        }
    }
}
