/*
 * Lists the overdue log entries of one task, fetched through ClientPresenter and optionally
 * narrowed by a from date and an end date picked in dialogs. launch passes the task id. setupViews
 * binds an adapter to the shared overdueLogBeans list. getLogHistoryList queries with the current
 * taskId and date strings, then refills that list in place on success. The query runs on each
 * onResume and on each search click, not when a date is picked. Loading and failure callbacks are
 * forwarded to the handlers this activity inherits.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.OverdueLogRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class OverduePromiseListActivity extends NetworkBaseActivity {

    @BindView(R.id.edit_from)
    TextView editFrom;
    @BindView(R.id.edit_end)
    TextView editEnd;
    @BindView(R.id.rv_overdue)
    RecyclerView rvOverdue;
    @BindView(R.id.tv_topbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * Replaced in setupViews by the Intent extra, which is null if the caller did not set it.
     */
    private String taskId = "";
    private List<OverdueLogBean> overdueLogBeans = new ArrayList<>();
    private ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * Both stay empty until a date is picked, and they are passed to the query exactly as held.
     */
    private String fromDateStr = "";
    private String endDateStr = "";
    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;
    private OverdueLogRvAdapter adapter;

    public static void launch(Context context,String taskId){
        Intent intent = new Intent(context,OverduePromiseListActivity.class);
        intent.putExtra("task_id", taskId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void setupViews() {
        tvTitle.setText(R.string.log_history);
        taskId = getIntent().getStringExtra("task_id");
        rvOverdue.setLayoutManager(linearLayoutManager);
        rvOverdue.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        // The adapter keeps this list instance, so getLogHistoryList must mutate it rather than
        // assign a new list.
        adapter = new OverdueLogRvAdapter(this,overdueLogBeans,true);
        rvOverdue.setAdapter(adapter);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume with the last chosen dates, so coming back from another screen
        // reloads the list.
        getLogHistoryList();
    }

    @OnClick({R.id.edit_from, R.id.edit_end,R.id.btn_search,R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_from:
                // A fresh dialog is built on every tap. The callback dismisses whichever dialog
                // the field holds when it fires.
                fromDialog = new DateSelectDialog(this,false);
                fromDialog.setOnSelectDateComplete((tag, dateTime) -> {
                    // The picked date arrives in tag and is normalised by a DateUtil parse and
                    // format round trip. The same string is shown in the field and kept for the
                    // next query; dateTime is unused.
                    String date = DateUtil.format(DateUtil.parse(tag));
                    editFrom.setText(date);
                    fromDateStr = date;
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            case R.id.edit_end:
                endDialog = new DateSelectDialog(this,false);
                endDialog.setOnSelectDateComplete(((tag, dateTime) -> {
                    String date = DateUtil.format(DateUtil.parse(tag));
                    editEnd.setText(date);
                    endDateStr = date;
                    endDialog.dismiss();
                }));
                endDialog.show();
                break;
            case R.id.btn_search:
                // Uses whatever date strings are stored at this moment, including empty ones.
                getLogHistoryList();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void getLogHistoryList(){
        mClientPresenter.getOverdueLogListByDate(taskId, fromDateStr, endDateStr, new IHttpListCallback<OverdueLogBean>() {
            @Override
            public void onSuccess(List<OverdueLogBean> list) {
                // The list is cleared before the result is checked, so a null or empty result
                // empties the screen and shows the no-data text. Both branches notify the adapter
                // so the RecyclerView redraws.
                overdueLogBeans.clear();
                if (list != null && !list.isEmpty()) {
                    tvNoData.setVisibility(View.GONE);
                    overdueLogBeans.addAll(list);
                    adapter.notifyDataSetChanged();
                }else {
                    tvNoData.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                // Loading start and end go to the activity's inherited handlers, which this
                // callback has no access to otherwise.
                OverduePromiseListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverduePromiseListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // A failure does not touch overdueLogBeans, so the previously loaded entries stay
                // on screen.
                OverduePromiseListActivity.this.onFailed(errorCode,message);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overdue_promise;
    }
}
