/*
 * A screen with a back button and one button that sends a network test request through
 * UpLoadFilePresenter. The request's progress and errors are shown through handlers the activity
 * inherits. Clicks from both buttons reach onClick, which switches on the view id.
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
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

public class TestNetActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;


    /**
     * SINGLE_TOP makes Android reuse an instance already at the top of the task instead of
     * stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TestNetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_test1;
    }

    @Override
    protected void initData() {

    }

    /**
     * The ids listed here must match the cases below. A listed id that has no case would be
     * silently ignored, because the switch has no default.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_test_net})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            // Each click builds a new presenter and sends a new request.
            case R.id.btn_test_net:
                // Forward the request's progress and failures to this activity
                new UpLoadFilePresenter().testNet(new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        TestNetActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        TestNetActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        TestNetActivity.this.onFailed(code, message);
                    }

                    // A successful test changes nothing on screen. Only progress and failure are
                    // reported to the user.
                    @Override
                    public void onSuccess() {
                    }
                });
                break;
        }
    }

}
