/*
 * Connects SupportingTaskActivity's annotated fields to the layout and puts a debounced listener
 * on the back button, the search toggle and the search button. Each listener calls onViewClicked,
 * which tells them apart by id. The back button and the toggle are both fields and click sources,
 * so one lookup serves both, while the search button only receives clicks. unbind nulls every
 * field, removes the three listeners and may run only once.
 */
package com.selvovik.co.module.ac.task.supportingtask;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;

/**
 * Binds the views of SupportingTaskActivity to its fields and sends its three click sources to
 * the one onViewClicked.
 */
public class SupportingTaskActivity_ViewBinding<T extends SupportingTaskActivity> implements Unbinder {
    /**
     * The activity being bound; unbind clears it at the end, so a second unbind fails at the null
     * check.
     */
    protected T target;
    /**
     * The three click sources, kept only so that unbind can remove their listeners.
     */
    private View viewTopbarLeft;
    private View viewSearchToggle;
    private View viewSearch;

    @UiThread
    public SupportingTaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        // One lookup serves both the field and the click listener, so the description names both
        // for the exception thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        // castView checks the found view's class and throws with the field's name if the layout
        // uses another type.
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_supporting_task_search_toggle, "field 'llSearchToggle' and method 'onViewClicked'");
        target.llSearchToggle = Utils.castView(view, R.id.ll_supporting_task_search_toggle, "field 'llSearchToggle'", LinearLayout.class);
        viewSearchToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The panel is bound as a plain View, so any view type in the layout fits and no cast is
        // checked; the activity only reads and sets its visibility.
        target.svSearchPanel = Utils.findRequiredView(source, R.id.sv_supporting_task_search_panel, "field 'svSearchPanel'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_supporting_task_search, "field 'etSearch'", EditText.class);
        target.selectMainBranch = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_main_branch, "field 'selectMainBranch'", DownMultiSelectEditor.class);
        target.selectBranch = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_branch, "field 'selectBranch'", DownMultiSelectEditor.class);
        target.selectType = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_type, "field 'selectType'", DownMultiSelectEditor.class);
        target.selectState = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_state, "field 'selectState'", DownMultiSelectEditor.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_supporting_task_total, "field 'tvTotal'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_supporting_task_no_data, "field 'tvNoData'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_supporting_task, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_supporting_task_list, "field 'rvList'", RecyclerView.class);
        // Also a plain View; the activity only changes its visibility and scroll position.
        target.svDetail = Utils.findRequiredView(source, R.id.sv_supporting_task_detail, "field 'svDetail'");
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_detail, "field 'llDetail'", LinearLayout.class);
        // The search button has no field; it is looked up only for its click.
        view = Utils.findRequiredView(source, R.id.btn_supporting_task_search, "method 'onViewClicked'");
        viewSearch = view;
        // Debounced like the others: a second tap before the main thread runs again is dropped, so
        // one tap starts one search request.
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
        T target = this.target;
        // Throws if the bindings were already cleared, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.btnTopbarLeft = null;
        target.llSearchToggle = null;
        target.svSearchPanel = null;
        target.etSearch = null;
        target.selectMainBranch = null;
        target.selectBranch = null;
        target.selectType = null;
        target.selectState = null;
        target.tvTotal = null;
        target.tvNoData = null;
        target.refreshLayout = null;
        target.rvList = null;
        target.svDetail = null;
        target.llDetail = null;

        // The listeners are removed as well, because each one holds the target and would otherwise
        // call onViewClicked on an activity whose fields are now null.
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewSearchToggle.setOnClickListener(null);
        viewSearchToggle = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        this.target = null;
    }
}
