/*
 * Shows the audit task menu: a title set to the task string and a vehicle spot-check entry that
 * opens the post-check index screen, while the top-bar back button closes this screen.
 */
package com.selvovik.co.module.ac.task.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;

public class AuditTrackingActivity extends BaseActivity {

    /**
     * Static entry point; starts this screen from the given Context with an explicit intent
     * carrying no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AuditTrackingActivity.class));
    }
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.ll_audit_vehicle_spot_check)
    LinearLayout llVehicleSportCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_audit_tracking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupTitle() {
        mTvTitle.setText(R.string.task);
    }

    /**
     * Both bound ids share this handler; any other id falls through the switch without effect.
     */
    @OnClick({R.id.btn_topbar_left, R.id.ll_audit_vehicle_spot_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_audit_vehicle_spot_check:
                AuditTrackingPostCheckIndexActivity.launch(this);
                break;
        }
    }
}
