/*
 * Shows a screen with only a top bar, laid out by activity_layout_test1, whose left button closes
 * it; launch opens it with FLAG_ACTIVITY_SINGLE_TOP so a copy already on top is reused.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;

/**
 * Desc：空界面
 */

public class TestActivity extends BaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;


    public static void launch(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }



    @OnClick({
            R.id.btn_topbar_left})
    public void onClick(View v) {
        // Only the left top-bar button is routed here, by TestActivity_ViewBinding.
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_test1;
    }
}
