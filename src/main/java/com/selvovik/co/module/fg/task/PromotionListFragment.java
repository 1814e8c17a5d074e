/*
 * Shows the promotions of one state, chosen by the subclass's type(), fetched in full through
 * ClientPresenter without paging. initView maps each promotion to four row texts and opens the
 * edit screen with the tapped row's uid. load replaces the whole list on each answer and toggles
 * the no-data text; onResume and onHiddenChanged both call it.
 */
package com.selvovik.co.module.fg.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.PromotionRvAdapter;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of PromotionListActivity: the officer's promotions of one state, loaded again each time
 * the screen comes back (or the tab is shown), so an added or edited one shows where it now
 * belongs. A tapped promotion opens its edit screen. The subclasses say which state.
 */
public abstract class PromotionListFragment extends NetworkBaseFragment {

    @BindView(R.id.rv_promotion)
    RecyclerView rvPromotion;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private final List<PromotionListBean> promotions = new ArrayList<>();
    private final ClientPresenter mClientPresenter = new ClientPresenter();
    private PromotionRvAdapter<PromotionListBean> adapter;

    /**
     * The state of the tab, as ClientPresenter.getPromotionList takes it: 1 pending, 2 approve,
     * 3 reject.
     */
    protected abstract int type();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotion_list;
    }

    @Override
    protected void initView() {
        rvPromotion.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPromotion.addItemDecoration(new RvItemDecoration(getActivity(), RvItemDecoration.VERTICAL));
        // Row texts are the client name, a loan line with amount and currency, the phone as "+code
        // number", and the address.
        adapter = new PromotionRvAdapter<>(context, promotions, bean -> new String[]{bean.getClient_name(),
                getString(R.string.promotion_loan, bean.getLoan_amount(), bean.getCurrency()),
                "+" + bean.getPhone_country() + " " + bean.getPhone_number(), bean.getAddress()});
        // The uid is read from the current list at tap time, so the row always matches the latest
        // load.
        adapter.setOnItemClickListener(i -> PromotionEditActivity.launch(context, promotions.get(i).getUid()));
        rvPromotion.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming shown reloads; being hidden does nothing.
        if (!hidden) {
            load();
        }
    }

    private void load() {
        mClientPresenter.getPromotionList(type(), new IHttpListCallback<PromotionListBean>() {
            @Override
            public void onSuccess(List<PromotionListBean> list) {
                if (tvNoData == null) {
                    // The screen was closed meanwhile.
                    return;
                }
                // Each answer replaces the list, clearing it before adding, and a null list is
                // shown as no data.
                promotions.clear();
                if (list != null) {
                    promotions.addAll(list);
                }
                tvNoData.setVisibility(promotions.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // The loading dialog and failures go to the base fragment.
                PromotionListFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                PromotionListFragment.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PromotionListFragment.this.onFailed(code, msg);
            }
        });
    }
}
