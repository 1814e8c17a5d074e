/*
 * Shows a list of overdue log entries that the caller supplies, without fetching anything. launch
 * packs the list into the Intent as a Serializable extra. setupViews reads it back into mLogList,
 * shows or hides the no-data text, and attaches an adapter over that list. The top-bar left button
 * only closes the screen.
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
import com.selvovik.co.module.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverdueLogHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_overdue_log)
    RecyclerView rvOverdueLog;
    @BindView(R.id.tv_overdue_history_no_data)
    TextView tvNoDate;

    OverdueLogRvAdapter logAdapter;
    private List<OverdueLogBean> mLogList = new ArrayList<>();

    public static void launch(Context context, List<OverdueLogBean> overdueLogBeans) {
        Intent intent = new Intent(context, OverdueLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The cast needs the caller's List implementation to be Serializable, as ArrayList is;
        // otherwise it throws ClassCastException here, before the activity starts.
        intent.putExtra("log_list", (Serializable) overdueLogBeans);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        tvTopbarTitle.setText(R.string.log_history);
        // Clearing first leaves only this Intent's entries in the list. The extra must be present,
        // because addAll of a null collection throws.
        mLogList.clear();
        mLogList.addAll((List<OverdueLogBean>) getIntent().getSerializableExtra("log_list"));
        // An empty extra still builds the adapter below; it only shows the no-data text over the
        // empty list.
        if (mLogList.size() == 0) {
            tvNoDate.setVisibility(View.VISIBLE);
        } else {
            tvNoDate.setVisibility(View.GONE);
        }
        rvOverdueLog.setLayoutManager(new LinearLayoutManager(this));
        rvOverdueLog.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        // The adapter is given mLogList itself, so later changes to that list need a notify call
        // on logAdapter to appear.
        logAdapter = new OverdueLogRvAdapter(this, mLogList);
        rvOverdueLog.setAdapter(logAdapter);
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_log_history;
    }
}
