/*
 * Binds the views of the MOU contract edit screen onto the activity's fields and sends their
 * clicks back to it, then undoes all of that in unbind. The constructor finds each view by id
 * under the source view, casts it to the field's type and assigns it to the target. Four of those
 * views also get debounced click listeners that call the target's handlers. The instance keeps the
 * target and those four views so that unbind can null every field, detach the listeners and refuse
 * a second call.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class MemberMouContractEditActivity_ViewBinding<T extends MemberMouContractEditActivity>
        implements Unbinder {

    /**
     * Set once in the constructor and cleared at the end of unbind; a null value marks the binding
     * as already released.
     */
    protected T target;

    /**
     * Holds each view that got a click listener so that unbind can detach it. The two date rows
     * exist only here, because the activity has no field for them.
     */
    private View btnTopbarLeftView;
    private View btnSubmitView;
    private View llStartDateView;
    private View llEndDateView;

    @UiThread
    public MemberMouContractEditActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws an IllegalStateException that names this description if the
        // layout lacks the id. A missing view therefore fails at bind time, not later as a null
        // field.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        // The back button and the submit button both call the same onViewClicked handler, so that
        // handler must tell them apart by the view it receives. DebouncingOnClickListener ignores
        // clicks that arrive before the main thread has run again after the last click it
        // accepted, so a double tap fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // findRequiredViewAsType does the lookup and the cast in one step; a view of another class
        // fails here with the field named.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.downType = Utils.findRequiredViewAsType(source, R.id.down_type, "field 'downType'", DownSelectEditor.class);
        target.downBranch = Utils.findRequiredViewAsType(source, R.id.down_branch, "field 'downBranch'", DownSelectEditor.class);
        target.downCo = Utils.findRequiredViewAsType(source, R.id.down_co, "field 'downCo'", DownSelectEditor.class);
        target.downState = Utils.findRequiredViewAsType(source, R.id.down_state, "field 'downState'", DownSelectEditor.class);
        target.etMouTitle = Utils.findRequiredViewAsType(source, R.id.et_mou_title, "field 'etMouTitle'", EditText.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
        target.etLimitAmount = Utils.findRequiredViewAsType(source, R.id.et_limit_amount, "field 'etLimitAmount'", EditText.class);
        target.tvLimitAmountDisplay = Utils.findRequiredViewAsType(source, R.id.tv_limit_amount_display, "field 'tvLimitAmountDisplay'", TextView.class);
        target.etInterestRate = Utils.findRequiredViewAsType(source, R.id.et_interest_rate, "field 'etInterestRate'", EditText.class);
        target.etLoanTerm = Utils.findRequiredViewAsType(source, R.id.et_loan_term, "field 'etLoanTerm'", EditText.class);
        target.etTotalInitVehicle = Utils.findRequiredViewAsType(source, R.id.et_total_init_vehicle, "field 'etTotalInitVehicle'", EditText.class);
        target.etTotalInitStaff = Utils.findRequiredViewAsType(source, R.id.et_total_init_staff, "field 'etTotalInitStaff'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.rvCustomCode = Utils.findRequiredViewAsType(source, R.id.rv_custom_code, "field 'rvCustomCode'", CustomRecyclerView.class);

        // The date rows are bound only for their clicks. Their handlers take no argument, so each
        // row goes to its own method and the clicked view is dropped.
        view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onStartDateClick'");
        llStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onStartDateClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_end_date, "method 'onEndDateClick'");
        llEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEndDateClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This check comes first, so a second unbind fails with this message rather than with a
        // NullPointerException on the view references cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.downType = null;
        target.downBranch = null;
        target.downCo = null;
        target.downState = null;
        target.etMouTitle = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvTerm = null;
        target.etLimitAmount = null;
        target.tvLimitAmountDisplay = null;
        target.etInterestRate = null;
        target.etLoanTerm = null;
        target.etTotalInitVehicle = null;
        target.etTotalInitStaff = null;
        target.btnSubmit = null;
        target.rvCustomCode = null;

        // Each listener is removed before its reference is cleared, because the anonymous listener
        // captures the target and would keep it reachable from the view.
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llStartDateView.setOnClickListener(null);
        llStartDateView = null;
        llEndDateView.setOnClickListener(null);
        llEndDateView = null;

        // Cleared last, so the check at the top of unbind passes only once.
        this.target = null;
    }
}
