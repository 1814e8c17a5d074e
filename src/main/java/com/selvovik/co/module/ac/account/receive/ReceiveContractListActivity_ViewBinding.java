/*
 * Connects a ReceiveContractListActivity to its layout: it finds each required view in the source
 * view and stores it in the activity's bound fields. It also sets debounced click listeners that
 * call the activity's onClick for the back button and both tabs. The three clicked views are kept
 * here so unbind can remove their listeners, and unbind clears every field and may be called only
 * once.
 */
package com.selvovik.co.module.ac.account.receive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;

/**
 * Binds a ReceiveContractListActivity's tabs and its two lists, and sends the clicks of the back
 * button and the tabs to onClick.
 */
public class ReceiveContractListActivity_ViewBinding<T extends ReceiveContractListActivity> implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind is caught.
     */
    protected T target;

    /**
     * Clicked views, held only so their listeners can be removed on unbind.
     */
    private View viewBtnTopbarLeft;
    private View viewTvReceiveTabContracts;
    private View viewTvReceiveTabHistory;

    @UiThread
    public ReceiveContractListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        // The tab is looked up once and used both as a field and as a click source, so the
        // description names both uses for the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_receive_tab_contracts, "field 'mTvTabContracts' and method 'onClick'");
        target.mTvTabContracts = Utils.castView(view, R.id.tv_receive_tab_contracts, "field 'mTvTabContracts'", TextView.class);
        viewTvReceiveTabContracts = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not switch and reload a tab twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receive_tab_history, "field 'mTvTabHistory' and method 'onClick'");
        target.mTvTabHistory = Utils.castView(view, R.id.tv_receive_tab_history, "field 'mTvTabHistory'", TextView.class);
        viewTvReceiveTabHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The frames are kept as plain View since only their visibility is changed.
        target.mFlContracts = Utils.findRequiredView(source, R.id.fl_receive_contracts, "field 'mFlContracts'");
        target.mRefreshContracts = Utils.findRequiredViewAsType(source, R.id.srl_receive_contracts, "field 'mRefreshContracts'", SuperSwipeRefreshLayout.class);
        target.mRvContracts = Utils.findRequiredViewAsType(source, R.id.rv_receive_contracts, "field 'mRvContracts'", RecyclerView.class);
        target.mTvContractsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_receive_contracts_empty, "field 'mTvContractsEmpty'", TextView.class);
        target.mFlHistory = Utils.findRequiredView(source, R.id.fl_receive_history, "field 'mFlHistory'");
        target.mRefreshHistory = Utils.findRequiredViewAsType(source, R.id.srl_receive_history, "field 'mRefreshHistory'", SuperSwipeRefreshLayout.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_receive_history, "field 'mRvHistory'", RecyclerView.class);
        target.mTvHistoryEmpty = Utils.findRequiredViewAsType(source, R.id.tv_receive_history_empty, "field 'mTvHistoryEmpty'", TextView.class);
        // The back button has no field; it is found only to take the click.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and checked, so a second unbind throws instead of working on cleared
        // fields.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvTabContracts = null;
        target.mTvTabHistory = null;
        target.mFlContracts = null;
        target.mRefreshContracts = null;
        target.mRvContracts = null;
        target.mTvContractsEmpty = null;
        target.mFlHistory = null;
        target.mRefreshHistory = null;
        target.mRvHistory = null;
        target.mTvHistoryEmpty = null;

        // Listeners are removed so the views no longer call into the activity after unbind.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewTvReceiveTabContracts.setOnClickListener(null);
        viewTvReceiveTabContracts = null;
        viewTvReceiveTabHistory.setOnClickListener(null);
        viewTvReceiveTabHistory = null;

        this.target = null;
    }
}
