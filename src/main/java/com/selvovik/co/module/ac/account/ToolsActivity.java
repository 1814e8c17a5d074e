/*
 * A tools screen whose title comes from a string resource and whose one tool entry opens a fixed
 * page in WebViewActivity. The back button closes the screen. Both clicks reach onClick and are
 * told apart by view id.
 */
package com.selvovik.co.module.ac.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.BaseActivity;

public class ToolsActivity extends BaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    private String TAG = "TestActivity";

    /**
     * SINGLE_TOP reuses an instance already at the top of the task rather than starting another.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ToolsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_tools;
    }

    /**
     * mTvTitle must already be bound when this runs, because it is written here.
     */
    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.tools));
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_tool_loan_installment_schema})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_tool_loan_installment_schema:
                // The empty strings and the zero fill WebViewActivity.launch's remaining
                // parameters.
                WebViewActivity.launch(this, "https://app.example/microbank/wap_operator/index.php?act=report&op=loanInstallmentSchema&source=app",
                        "", "", 0);
                break;
        }
    }
}
