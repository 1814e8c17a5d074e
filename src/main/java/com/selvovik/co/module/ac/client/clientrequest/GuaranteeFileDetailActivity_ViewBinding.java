/*
 * Attaches the guarantee file detail screen's views to fields of a GuaranteeFileDetailActivity and
 * sends clicks on the top-bar left button and the submit button to that activity's onClick. The
 * constructor looks up every view in the given source view and wires the two click listeners.
 * unbind reverses this by clearing the fields and listeners. Calling unbind a second time throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class GuaranteeFileDetailActivity_ViewBinding<T extends GuaranteeFileDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listeners. The activity field mBtnLeft is nulled before
     * that happens.
     */
    private View viewBtnTopbarLeft;
    private View viewBtnPersonalFileSubmit;

    /**
     * Each lookup fails if the layout lacks the id or the view has the wrong type. The quoted
     * description names the field or method for that error message.
     */
    @UiThread
    public GuaranteeFileDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_file, "field 'mLinearLayout'", LinearLayout.class);
        // One lookup serves both the mBtnLeft field and the onClick handler, so the view is found
        // once and then type-checked by castView.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        viewBtnTopbarLeft = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
        target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_personal_file_submit, "field 'mBtnSub' and method 'onClick'");
        target.mBtnSub = Utils.castView(view, R.id.btn_personal_file_submit, "field 'mBtnSub'", SimpleButton.class);
        viewBtnPersonalFileSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means unbind already ran, which turns a repeated call into an
        // IllegalStateException instead of a silent no-op.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLinearLayout = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mRvCommonData = null;
        target.mRvImageData = null;
        target.mBtnSub = null;

        // Listeners are removed because each one captures target, and leaving them on the views
        // would keep the activity reachable.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnPersonalFileSubmit.setOnClickListener(null);
        viewBtnPersonalFileSubmit = null;
        this.target = null;
    }
}
