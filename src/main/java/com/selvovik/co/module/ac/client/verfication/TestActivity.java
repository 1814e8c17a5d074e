/*
 * A minimal screen with only the shared top bar. launch starts it, getLayoutId supplies its
 * layout, initData loads nothing, and the left button finishes the activity.
 */
package com.selvovik.co.module.ac.client.verfication;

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

public class TestActivity extends BaseActivity {
    @BindView(R.id.btn_topbar_left) ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right) ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title) TextView mTvTitle;


    public static void launch(Context context){
        Intent intent = new Intent(context, TestActivity.class);
        // With SINGLE_TOP, an instance already on top of the task is reused instead of a second
        // copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_test1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        // Only the left top-bar id is handled. Any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
