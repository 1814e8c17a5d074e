/*
 * Connects the views of the client request list layout to the fields of a
 * ClientRequestListOrHistoryActivity and sends clicks on its three buttons to the activity's
 * onClick. The constructor fills ten fields and attaches debouncing listeners to the right and
 * left top-bar buttons and the search button. It keeps a reference to each of those buttons, and
 * unbind later nulls the fields and detaches the listeners. The constructor must run on the UI
 * thread after the layout exists, and unbind may run only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ClientRequestListOrHistoryActivity_ViewBinding<T extends ClientRequestListOrHistoryActivity> implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These three fields hold the clickable buttons only so that unbind can detach their
     * listeners.
     */
    private View view2131296558;
    private View view2131296557;
    private View view2131296405;

    @UiThread
    public ClientRequestListOrHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or of the wrong type; the quoted field
        // name appears in that error.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_client_request_list, "field 'mLinearLayout'", LinearLayout.class);
        // The right button is both a field and a click source, so it is found once, cast to
        // ImageButton and stored for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
        target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        view2131296558 = view;
        // Every listener forwards to the same target.onClick, which switches on view id; the
        // debouncing base ignores a rapid second click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_client_request_listview, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_client_request_no_content, "field 'mTvNotContent'", TextView.class);
        target.selectState = Utils.findRequiredViewAsType(source, R.id.down_select_client_request_state, "field 'selectState'", DownSelectEditor.class);
        target.etRequestRemark = Utils.findRequiredViewAsType(source, R.id.et_client_request_remark, "field 'etRequestRemark'", EditText.class);
        target.cbOnlyAdvance = Utils.findRequiredViewAsType(source, R.id.cb_client_request_only_quick, "field 'cbOnlyAdvance'", CheckBox.class);
        target.tvLoadingMore = Utils.findRequiredViewAsType(source, R.id.tv_client_request_loading_more, "field 'tvLoadingMore'", TextView.class);
        // The left button and the search button are bound only for their clicks, so the activity
        // has no fields for them.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_client_request_search, "method 'onClick'");
        view2131296405 = view;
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
        // Calling unbind twice throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.swipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvNotContent = null;
        target.selectState = null;
        target.etRequestRemark = null;
        target.cbOnlyAdvance = null;
        target.tvLoadingMore = null;

        // Listeners are removed before the references are dropped, so the buttons stop calling
        // into the activity once it is unbound.
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;

        // Cleared last so that any later unbind fails at the null check.
        this.target = null;
    }

}
