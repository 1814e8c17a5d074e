/*
 * Connects a MemberMouMemberEditActivity's view fields to the views under a source view, and sends
 * clicks on the back button, the clear button and submit to the activity's onViewClicked. The
 * constructor finds each required view by id, casts it and stores it on the target. For each of
 * the three clickable views it also keeps its own reference, so unbind can detach that listener
 * after the target's fields are nulled. unbind may run once per binding; a second call throws.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * Binds the member-link form and routes the back button, the clear button and submit to
 * onViewClicked.
 */
public class MemberMouMemberEditActivity_ViewBinding<T extends MemberMouMemberEditActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a cleared
     * binding is recognised.
     */
    protected T target;

    /**
     * Separate references to the three clickable views. unbind nulls the target's typed fields
     * first, so it uses these to remove the listeners.
     */
    private View viewTopbarLeft;
    private View viewClearMember;
    private View viewSubmit;

    @UiThread
    public MemberMouMemberEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description text only names the field and method in the error raised when the id is
        // absent from the source view.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        viewTopbarLeft = view;
        // The debouncing listener drops a repeat tap that arrives while the previous one is still
        // being handled, so onViewClicked does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.llMemberSearch = Utils.findRequiredViewAsType(source, R.id.ll_member_search, "field 'llMemberSearch'", LinearLayout.class);
        // The member view is bound as a plain EditText, while type and relation below are
        // DownSelectEditor. A layout that puts a different widget at down_member fails the type
        // check here.
        target.downMember = Utils.findRequiredViewAsType(source, R.id.down_member, "field 'downMember'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_member, "field 'ivClearMember' and method 'onViewClicked'");
        target.ivClearMember = Utils.castView(view, R.id.iv_clear_member, "field 'ivClearMember'", ImageView.class);
        viewClearMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.downType = Utils.findRequiredViewAsType(source, R.id.down_type, "field 'downType'", DownSelectEditor.class);
        target.downRelation = Utils.findRequiredViewAsType(source, R.id.down_relation, "field 'downRelation'", DownSelectEditor.class);
        target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.llMemberSearch = null;
        target.downMember = null;
        target.ivClearMember = null;
        target.downType = null;
        target.downRelation = null;
        target.etSort = null;
        target.btnSubmit = null;

        // Removing the listener stops each view from keeping a reference to the anonymous
        // listener, which captures the target activity.
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewClearMember.setOnClickListener(null);
        viewClearMember = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        // Cleared last, so any later unbind call reaches the check above.
        this.target = null;
    }
}
