/*
 * Connects the activity's annotated view fields and its click handler to the inflated layout, and
 * undoes this on unbind. The constructor looks up each view by id and casts it to the field's
 * type, and it fails if a view is missing or of the wrong type. Both clickable views are routed to
 * onViewClicked and kept in fields, so that unbind can remove their listeners later.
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
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class MemberMouFeeEditActivity_ViewBinding<T extends MemberMouFeeEditActivity> implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    private View viewBtnTopbarLeft;
    private View viewBtnSubmit;

    @UiThread
    public MemberMouFeeEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The text passed here is used only in the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        viewBtnTopbarLeft = view;
        // DebouncingOnClickListener drops clicks that come too quickly after one another, so a
        // fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.downIfc = Utils.findRequiredViewAsType(source, R.id.down_ifc, "field 'downIfc'", DownSelectEditor.class);
        target.downCurrency = Utils.findRequiredViewAsType(source, R.id.down_currency, "field 'downCurrency'", DownSelectEditor.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.downAmountType = Utils.findRequiredViewAsType(source, R.id.down_amount_type, "field 'downAmountType'", DownSelectEditor.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is cleared at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.downIfc = null;
        target.downCurrency = null;
        target.etAmount = null;
        target.downAmountType = null;
        target.etRemark = null;
        target.btnSubmit = null;

        // The listeners are removed so that the views no longer hold a reference back to the
        // activity through the anonymous classes.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        this.target = null;
    }
}
