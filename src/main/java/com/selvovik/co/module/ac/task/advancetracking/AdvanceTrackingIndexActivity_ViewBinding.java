/*
 * Wires the advance-tracking index screen's views into its activity and routes their taps to one
 * handler. The constructor looks up each view by resource id inside the given root view and stores
 * it in a field of the target. For five clickable views it also attaches a debouncing listener
 * that forwards to target.onViewClicked, so that method must tell the sources apart by view id.
 * The constructor must run before the target reads any bound field, and unbind reverses it exactly
 * once, after which those fields read null.
 */
package com.selvovik.co.module.ac.task.advancetracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvanceTrackingIndexActivity_ViewBinding<T extends AdvanceTrackingIndexActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared, which unbind checks
     * first.
     */
    protected T target;
    /**
     * Each clickable view is kept here so unbind can detach its listener even after it has cleared
     * the target's fields; four of them also have a target field, but the search button in
     * viewSearch has none.
     */
    private View viewTopbarLeft;
    private View viewSearchToggle;
    private View viewDateStart;
    private View viewDateEnd;
    private View viewSearch;

    @UiThread
    public AdvanceTrackingIndexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between its lookup and its listener
        // setup.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text only names the field in that error message.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        // Looked up untyped first so the same View can be cast into the field and also kept for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        viewTopbarLeft = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been released, so a double tap calls onViewClicked once; v is the tapped view, which the
        // handler distinguishes by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_advance_tracking_search_toggle, "field 'llSearchToggle' and method 'onViewClicked'");
        target.llSearchToggle = Utils.castView(view, R.id.ll_advance_tracking_search_toggle, "field 'llSearchToggle'", LinearLayout.class);
        viewSearchToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View, so no class check runs for this field.
        target.llSearchPanel = Utils.findRequiredView(source, R.id.ll_advance_tracking_search_panel, "field 'llSearchPanel'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_advance_tracking_search, "field 'etSearch'", EditText.class);
        target.selectBranch = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_branch, "field 'selectBranch'", DownMultiSelectEditor.class);
        target.selectUser = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_user, "field 'selectUser'", DownMultiSelectEditor.class);
        target.selectCurrency = Utils.findRequiredViewAsType(source, R.id.dse_advance_tracking_currency, "field 'selectCurrency'", DownSelectEditor.class);
        target.selectOrderBy = Utils.findRequiredViewAsType(source, R.id.dse_advance_tracking_order_by, "field 'selectOrderBy'", DownSelectEditor.class);
        // Both date labels are clickable and share the handler; tapping one reaches onViewClicked
        // with that label as v.
        view = Utils.findRequiredView(source, R.id.tv_advance_tracking_date_start, "field 'tvDateStart' and method 'onViewClicked'");
        target.tvDateStart = Utils.castView(view, R.id.tv_advance_tracking_date_start, "field 'tvDateStart'", TextView.class);
        viewDateStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_advance_tracking_date_end, "field 'tvDateEnd' and method 'onViewClicked'");
        target.tvDateEnd = Utils.castView(view, R.id.tv_advance_tracking_date_end, "field 'tvDateEnd'", TextView.class);
        viewDateEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectLoanType = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_loan_type, "field 'selectLoanType'", DownMultiSelectEditor.class);
        target.selectQuickState = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_quick_state, "field 'selectQuickState'", DownMultiSelectEditor.class);
        target.selectProcessState = Utils.findRequiredViewAsType(source, R.id.dmse_advance_tracking_process_state, "field 'selectProcessState'", DownMultiSelectEditor.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_advance_tracking, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_advance_tracking_list, "field 'rvList'", RecyclerView.class);
        // The search button is bound only for its click; no field of the target receives it.
        view = Utils.findRequiredView(source, R.id.btn_advance_tracking_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing below act on one reference.
        T target = this.target;
        // A second unbind call fails here instead of reaching the listener views below, which
        // would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be collected while the activity object lives on;
        // reading them after unbind yields null.
        target.tvTopbarTitle = null;
        target.btnTopbarLeft = null;
        target.llSearchToggle = null;
        target.llSearchPanel = null;
        target.etSearch = null;
        target.selectBranch = null;
        target.selectUser = null;
        target.selectCurrency = null;
        target.selectOrderBy = null;
        target.tvDateStart = null;
        target.tvDateEnd = null;
        target.selectLoanType = null;
        target.selectQuickState = null;
        target.selectProcessState = null;
        target.refreshLayout = null;
        target.rvList = null;

        // Listeners are removed so the views no longer hold the anonymous listener classes, which
        // reference target.
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewSearchToggle.setOnClickListener(null);
        viewSearchToggle = null;
        viewDateStart.setOnClickListener(null);
        viewDateStart = null;
        viewDateEnd.setOnClickListener(null);
        viewDateEnd = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        // Cleared last so the guard above trips on any later call.
        this.target = null;
    }
}
