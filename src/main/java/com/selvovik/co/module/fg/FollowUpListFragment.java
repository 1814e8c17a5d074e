/*
 * Shows the officer's follow-up records of one state in a tab, the state given by each subclass's
 * getTypeIndex. Every onResume asks ClientPresenter for that state's records and refills
 * followUpList, which FollowUpAdapter uses as its data. Tapping a row opens FollowUpDetailActivity
 * with that record's uid, and coming back from there reloads the tab.
 */
package com.selvovik.co.module.fg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the loan follow-up list: the officer's records of one state (the subclasses say which),
 * loaded again each time the screen comes back, so that a record added or sent for audit meanwhile
 * shows where it now belongs. A tapped record opens its detail.
 */
public abstract class FollowUpListFragment extends NetworkBaseFragment {

    @BindView(R.id.rv_follow_up)
    RecyclerView rvFollowUp;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Shared with the adapter through its constructor, so it is cleared and refilled in place,
     * never replaced.
     */
    private final List<IFollowUp> followUpList = new ArrayList<>();
    private BaseRvAdapter<IFollowUp> adapter;

    /**
     * The state listed: 1 new, 2 pending, 3 agree.
     */
    protected abstract int getTypeIndex();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_up_list;
    }

    @Override
    protected void initView() {
        rvFollowUp.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFollowUp.addItemDecoration(new RvItemDecoration(getActivity(), RvItemDecoration.VERTICAL));
        adapter = new FollowUpAdapter();
        // The clicked position indexes followUpList, the adapter's own data, and the record's uid
        // opens it as a saved record.
        adapter.setOnItemClickListener(i -> FollowUpDetailActivity.launch(getActivity(), followUpList.get(i).getUid()));
        rvFollowUp.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter each resume, so every return to the screen sends a fresh request for
        // this tab's state.
        new ClientPresenter().getFollowUpList(getTypeIndex(), new IHttpListCallback<IFollowUp>() {
            @Override
            public void onSuccess(List<IFollowUp> data) {
                if (tvNoData == null) {
                    // The screen was closed meanwhile.
                    return;
                }
                // Replaces rather than appends; a null or empty answer leaves the list empty and
                // shows the no-data text.
                followUpList.clear();
                if (data != null) {
                    followUpList.addAll(data);
                }
                tvNoData.setVisibility(followUpList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                FollowUpListFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                FollowUpListFragment.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FollowUpListFragment.this.onFailed(code, msg);
            }
        });
    }

    /**
     * A record a row: the contract, the client, when it was made and the remark.
     */
    private class FollowUpAdapter extends BaseRvAdapter<IFollowUp> {

        FollowUpAdapter() {
            // The adapter's data is followUpList itself, which onResume refills.
            super(getActivity(), followUpList);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = getInflater().inflate(R.layout.item_follow_up, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty subclass; onBindViewHolder
            // looks up the row's views each time.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
            };
            item.setOnClickListener(v -> {
                // The position is read at click time; NO_POSITION, for a row no longer in the
                // adapter, is ignored, as is a click with no listener set.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Fills the contract, client name, creation time and remark of the record at this
            // position.
            IFollowUp record = getDataList().get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_item_follow_up_contract_sn)).setText(record.getContract_sn());
            ((TextView) item.findViewById(R.id.tv_item_follow_up_client)).setText(record.getDisplay_name());
            ((TextView) item.findViewById(R.id.tv_item_follow_up_time)).setText(record.getCreate_time());
            ((TextView) item.findViewById(R.id.tv_item_follow_up_remark)).setText(record.getRemark());
        }
    }
}
