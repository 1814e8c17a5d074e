/*
 * Binds the views of MemberMouIndexActivity into its annotated fields and sends clicks on the back
 * button, the search toggle and the search button to onViewClicked. The constructor looks up each
 * id in the source view and fails if one is missing or of another type. The three click views are
 * also kept in fields of this binding so unbind can detach their listeners. unbind nulls every
 * bound field and may be called only once.
 */
package com.selvovik.co.module.ac.client.mou;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target activity until unbind; the type parameter lets subclasses of the activity use
 * this binding.
 */
public class MemberMouIndexActivity_ViewBinding<T extends MemberMouIndexActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View view2131296557;

    private View view2131297632;

    private View view2131296485;

    @UiThread
    public MemberMouIndexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        // The back button is both stored in a field and wired to onViewClicked, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        view2131296557 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
        target.llSearchPanel = Utils.findRequiredViewAsType(source, R.id.ll_member_mou_search_panel, "field 'llSearchPanel'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_member_mou_search, "field 'etSearch'", EditText.class);
        target.selectMouState = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_state, "field 'selectMouState'", DownMultiSelectEditor.class);
        target.selectDateState = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_date_state, "field 'selectDateState'", DownMultiSelectEditor.class);
        target.selectBranch = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_branch, "field 'selectBranch'", DownMultiSelectEditor.class);
        target.selectUser = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_user, "field 'selectUser'", DownMultiSelectEditor.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_member_mou_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_member_mou, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The search toggle is only a click target; no field of the activity receives it.
        view = Utils.findRequiredView(source, R.id.ll_member_mou_search_toggle, "method 'onViewClicked'");
        view2131297632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_member_mou_search, "method 'onViewClicked'");
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTopbarTitle = null;
        target.btnTopbarLeft = null;
        target.btnTopbarRight = null;
        target.llSearchPanel = null;
        target.etSearch = null;
        target.selectMouState = null;
        target.selectDateState = null;
        target.selectBranch = null;
        target.selectUser = null;
        target.rvList = null;
        target.refreshLayout = null;

        // Listeners are removed so the views no longer call into the activity after unbind.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131297632.setOnClickListener(null);
        view2131297632 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;

        this.target = null;
    }
}
