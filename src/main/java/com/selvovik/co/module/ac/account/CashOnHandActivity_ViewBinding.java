/*
 * Connects a CashOnHandActivity's fields and clickable views to its layout and clears them again
 * on unbind. The constructor resolves every view by id, casting each to its field's type; the
 * three kind tabs and the back button also get click listeners that all forward to the activity's
 * single onClick, which tells them apart by view id. Each clickable view is kept in its own field
 * so unbind can detach its listener.
 */
package com.selvovik.co.module.ac.account;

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
 * Binds a CashOnHandActivity's title, balance, kind tabs and flow list, and sends the clicks of
 * the back button and the tabs to onClick.
 */
public class CashOnHandActivity_ViewBinding<T extends CashOnHandActivity> implements Unbinder {
    protected T target;

    /**
     * Used only by unbind to remove the listeners; the target's own fields are cleared separately.
     */
    private View viewBtnTopbarLeft;
    private View viewTvAll;
    private View viewTvIn;
    private View viewTvOut;

    @UiThread
    public CashOnHandActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_cash_on_hand_total, "field 'mTvTotal'", TextView.class);
        // A tab is both a field and a click source, so it is found once, cast to TextView for
        // mTvAll, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_cash_on_hand_all, "field 'mTvAll' and method 'onClick'");
        // castView throws if the view is not a TextView, naming the field in the message.
        target.mTvAll = Utils.castView(view, R.id.tv_cash_on_hand_all, "field 'mTvAll'", TextView.class);
        viewTvAll = view;
        // The debouncing listener drops further clicks until the next frame, so a quick double tap
        // on a tab starts one showType, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cash_on_hand_in, "field 'mTvIn' and method 'onClick'");
        target.mTvIn = Utils.castView(view, R.id.tv_cash_on_hand_in, "field 'mTvIn'", TextView.class);
        viewTvIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cash_on_hand_out, "field 'mTvOut' and method 'onClick'");
        target.mTvOut = Utils.castView(view, R.id.tv_cash_on_hand_out, "field 'mTvOut'", TextView.class);
        viewTvOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The refresh layout, the list and the empty label are fields only and get no listener
        // here.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_cash_on_hand, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
        target.mRvFlow = Utils.findRequiredViewAsType(source, R.id.rv_cash_on_hand_flow, "field 'mRvFlow'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_cash_on_hand_empty, "field 'mTvEmpty'", TextView.class);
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
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's links to the views of its layout.
        target.mTvTitle = null;
        target.mTvTotal = null;
        target.mTvAll = null;
        target.mTvIn = null;
        target.mTvOut = null;
        target.mRefreshLayout = null;
        target.mRvFlow = null;
        target.mTvEmpty = null;

        // Every listener set in the constructor is removed, so none of the four views can still
        // call onClick on the target.
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvIn.setOnClickListener(null);
        viewTvIn = null;
        viewTvOut.setOnClickListener(null);
        viewTvOut = null;
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;

        this.target = null;
    }
}
