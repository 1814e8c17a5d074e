/*
 * Binds a transfer screen's views to the fields of a TransferActivity and sends the clicks of six
 * of them (back button, both tabs, teller, currency, submit) to its single onClick method. The
 * constructor looks up every view in the given source view and throws if one is absent. unbind
 * undoes this: it clears the target's fields and removes the listeners. Each view with a listener
 * is also kept in a field of its own, so unbind can still reach it after the target's fields are
 * cleared. A binding can be unbound only once.
 */
package com.selvovik.co.module.ac.account.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;

/**
 * Binds a TransferActivity's tabs, form and history list, and sends the clicks of the back
 * button, the tabs, the teller and currency choices and the submit button to onClick.
 */
public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Views that carry click listeners, kept so unbind can remove those listeners. The back and
     * submit buttons have no target field, so these are their only references.
     */
    private View viewBtnTopbarLeft;
    private View viewTvTransferTabForm;
    private View viewTvTransferTabHistory;
    private View viewTvTransferTeller;
    private View viewTvTransferCurrency;
    private View viewBtnTransferSubmit;

    /**
     * Must run on the UI thread with a source view that holds every id below. A missing id, or a
     * view of the wrong type, throws at once instead of leaving a null field.
     */
    @UiThread
    public TransferActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        // The description names both the field and the method, so the error for a missing view
        // says which binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_transfer_tab_form, "field 'mTvTabForm' and method 'onClick'");
        target.mTvTabForm = Utils.castView(view, R.id.tv_transfer_tab_form, "field 'mTvTabForm'", TextView.class);
        viewTvTransferTabForm = view;
        // DebouncingOnClickListener ignores a click that comes before the main thread has finished
        // with the previous one, so a fast double tap reaches onClick once. Each listener forwards
        // the tapped view, and onClick tells the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer_tab_history, "field 'mTvTabHistory' and method 'onClick'");
        target.mTvTabHistory = Utils.castView(view, R.id.tv_transfer_tab_history, "field 'mTvTabHistory'", TextView.class);
        viewTvTransferTabHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSvForm = Utils.findRequiredViewAsType(source, R.id.sv_transfer_form, "field 'mSvForm'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_transfer_teller, "field 'mTvTeller' and method 'onClick'");
        target.mTvTeller = Utils.castView(view, R.id.tv_transfer_teller, "field 'mTvTeller'", TextView.class);
        viewTvTransferTeller = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer_currency, "field 'mTvCurrency' and method 'onClick'");
        target.mTvCurrency = Utils.castView(view, R.id.tv_transfer_currency, "field 'mTvCurrency'", TextView.class);
        viewTvTransferCurrency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_transfer_amount, "field 'mEditAmount'", EditText.class);
        target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_transfer_remark, "field 'mEditRemark'", EditText.class);
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_transfer_trading_password, "field 'mEditPassword'", EditText.class);
        // Bound as a plain View with no cast, because only the base type is needed.
        target.mFlHistory = Utils.findRequiredView(source, R.id.fl_transfer_history, "field 'mFlHistory'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_transfer_history, "field 'mRefreshLayout'", SuperSwipeRefreshLayout.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_transfer_history, "field 'mRvHistory'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_transfer_history_empty, "field 'mTvEmpty'", TextView.class);
        // The back button is looked up only to attach its listener; the activity gets no field for
        // it.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_transfer_submit, "method 'onClick'");
        viewBtnTransferSubmit = view;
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
        // A second call finds target already null and throws, so the binding cannot be unbound
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvTabForm = null;
        target.mTvTabHistory = null;
        target.mSvForm = null;
        target.mTvTeller = null;
        target.mTvCurrency = null;
        target.mEditAmount = null;
        target.mEditRemark = null;
        target.mEditPassword = null;
        target.mFlHistory = null;
        target.mRefreshLayout = null;
        target.mRvHistory = null;
        target.mTvEmpty = null;

        // Listeners are removed before the views are dropped, so views that outlive this binding
        // stop holding the anonymous listeners and, through them, the activity.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewTvTransferTabForm.setOnClickListener(null);
        viewTvTransferTabForm = null;
        viewTvTransferTabHistory.setOnClickListener(null);
        viewTvTransferTabHistory = null;
        viewTvTransferTeller.setOnClickListener(null);
        viewTvTransferTeller = null;
        viewTvTransferCurrency.setOnClickListener(null);
        viewTvTransferCurrency = null;
        viewBtnTransferSubmit.setOnClickListener(null);
        viewBtnTransferSubmit = null;

        // Cleared last; this null is the marker checked at the start of unbind.
        this.target = null;
    }
}
