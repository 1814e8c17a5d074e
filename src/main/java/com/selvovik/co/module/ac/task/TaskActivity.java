/*
 * Shows a menu of task categories, each row opening its own activity and most rows carrying a
 * count label. getTaskNum asks a new TaskPresenter for the counts on every onResume. Its callback
 * writes them into the bound TextViews, or hands the loading and failure states to the activity's
 * own onShowing, onHideing and onFailed. TaskActivity_ViewBinding fills the view fields and routes
 * every row click and the top-bar back button into onClick, where a switch on the view id picks
 * the screen to open.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.Task;
import com.selvovik.co.module.ac.task.advancetracking.AdvanceTrackingIndexActivity;
import com.selvovik.co.module.ac.task.audit.AuditTrackingActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.supportingtask.SupportingTaskActivity;
import com.selvovik.co.module.ac.task.vehicletracking.VehicleTrackingActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

public class TaskActivity extends NetworkBaseActivity {
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    /**
     * Count labels written by getTaskNum; each sits in the row with the matching ll_ id that
     * onClick handles.
     */
    @BindView(R.id.tv_task_check_overdue)
    TextView mTvCheckOverdue;
    @BindView(R.id.tv_task_falling_due_add_log)
    TextView mTvFallingDueAddLog;
    @BindView(R.id.tv_task_check_write_off)
    TextView mTvCheckWriteOff;
    @BindView(R.id.tv_task_check_old_write_off)
    TextView mTvCheckOldWriteOff;
    @BindView(R.id.tv_task_check_vehicle_tracking_log)
    TextView mTvCheckVehicleTracking;
    @BindView(R.id.tv_task_audit_tracking_log)
    TextView mTvAuditTracking;
    @BindView(R.id.ll_task_audit_tracking_log)
    LinearLayout llAuditTracking;
    @BindView(R.id.ll_task_check_old_write_off)
    LinearLayout mLlOldWriteOff;
    @BindView(R.id.ll_task_request_portfolio)
    LinearLayout llPortfolio;
    @BindView(R.id.tv_fg_task_request_portfolio)
    TextView mTvPortfolioCount;
    @BindView(R.id.ll_task_supporting_task)
    LinearLayout llSupportingTask;
    @BindView(R.id.tv_task_supporting_task)
    TextView mTvSupportingTask;

    @BindView(R.id.ll_task_advance_tracking)
    LinearLayout llAdvanceTracking;
    @BindView(R.id.tv_task_advance_tracking)
    TextView mTvAdvanceTracking;

    /**
     * Starts this screen from any Context; with FLAG_ACTIVITY_SINGLE_TOP an instance already at
     * the top of the task is reused and gets the intent through onNewIntent, rather than a second
     * copy being created.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.task);

        // The old write-off check is hidden for these two application ids
        String appId = getPackageName();
       // getPackageName returns the installed application id, so the same code shows or hides the
       // row per build; the else branch sets VISIBLE explicitly so the result never rests on the
       // layout's default.
       if("com.selvovik.co".equals(appId) || "com.khbuy.operator".equals(appId)){
            mLlOldWriteOff.setVisibility(View.GONE);
       }else{
           mLlOldWriteOff.setVisibility(View.VISIBLE);
       }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in initViews means the counts are loaded again each time the
        // user comes back from a task screen opened by onClick.
        getTaskNum();
    }

    private void getTaskNum() {
        // A new presenter per call keeps no state between refreshes; the result arrives only
        // through the callback below.
        TaskPresenter presenter = new TaskPresenter();
        presenter.getCheckApplicationTaskNum(new IHttpBeanCallback<Task>() {
            @Override
            public void onSuccess(Task task) {
                // These first four counts are always shown as numbers, so a count of 0 displays as
                // "0".
                mTvCheckOverdue.setText(String.valueOf(task.getTaskOverContract()));
                mTvFallingDueAddLog.setText(String.valueOf(task.getTaskFallingDue()));
                mTvCheckWriteOff.setText(String.valueOf(task.getTaskWriteOffCount()));
                mTvCheckOldWriteOff.setText(String.valueOf(task.getTaskOldWritOffCount()));
                // Portfolio and supporting-task counts show only when positive: a value of 3 gives
                // "3", while 0 or a negative value gives an empty label.
                mTvPortfolioCount.setText(task.getTaskPmsProtfolio() > 0 ? String.valueOf(task.getTaskPmsProtfolio()) : "");
                mTvSupportingTask.setText(task.getSupportTask() > 0 ? String.valueOf(task.getSupportTask()) : "");

            }

            @Override
            public void onShowing() {
                // Qualified with TaskActivity.this because the anonymous callback has methods of
                // the same names, which an unqualified call would hit instead.
                TaskActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                TaskActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                TaskActivity.this.onFailed(code, msg);
            }
        });

    }

    /**
     * These ids match the ten views that TaskActivity_ViewBinding gives a listener calling
     * onClick; a new row needs its id here and a case in the switch.
     */
    @OnClick({R.id.btn_topbar_left,
            R.id.ll_task_check_overdue,
            R.id.ll_task_falling_due_add_log,
            R.id.ll_task_check_write_off,
            R.id.ll_task_audit_tracking_log,
            R.id.ll_task_check_old_write_off,
            R.id.ll_task_check_vehicle_tracking_log,
            R.id.ll_task_request_portfolio,
            R.id.ll_task_supporting_task,
            R.id.ll_task_advance_tracking})


    public void onClick(View v) {
        // Ids without a case are ignored, as the switch has no default.
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_task_check_overdue:
                OverdueCheckActivity.launch(this);
                break;
            case R.id.ll_task_falling_due_add_log:
                FallingDueActivity.launch(this);
                break;
            case R.id.ll_task_check_write_off:
                WriteOffCheckActivity.launch(this);
                break;
            case R.id.ll_task_check_old_write_off:
                OldWriteOffCheckActivity.launch(this);
                break;

            case R.id.ll_task_check_vehicle_tracking_log:
                VehicleTrackingActivity.launch(this);
                break;
            case R.id.ll_task_audit_tracking_log:
                AuditTrackingActivity.launch(this);
                break;
            case R.id.ll_task_request_portfolio:
                PortfolioClientListActivity.launch(this);
                break;
            case R.id.ll_task_supporting_task:
                SupportingTaskActivity.launch(this);
                break;
            case R.id.ll_task_advance_tracking:
               AdvanceTrackingIndexActivity.launch(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in TaskActivity_ViewBinding.
        return R.layout.activity_layout_task;
    }
}
