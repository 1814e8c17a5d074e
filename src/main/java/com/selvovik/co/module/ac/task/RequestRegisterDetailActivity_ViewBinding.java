/*
 * Connects RequestRegisterDetailActivity to its layout. The constructor checks each of sixteen
 * views for its id and type and stores it in the activity's field. It then gives five clickable
 * ids a listener that hands the view to onViewClicked. The phone code view and the three buttons
 * are both fields and click targets, so each is found twice by the same id. unbind clears every
 * field, removes the five listeners and may run only once per binding.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * Binds a RequestRegisterDetailActivity's state, fields and buttons, and sends the clicks of the
 * back button, the phone's country code, Save, Submit and Delete to onViewClicked.
 */
public class RequestRegisterDetailActivity_ViewBinding<T extends RequestRegisterDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is caught.
     */
    protected T target;

    /**
     * Kept in the order of ids so unbind can reach each clickable view.
     */
    private View[] clickViews;

    @UiThread
    public RequestRegisterDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, and names
        // the field in the message.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_request_register_state, "field 'llState'", LinearLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_request_register_state, "field 'tvState'", TextView.class);
        target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_request_register_client_name, "field 'etClientName'", EditText.class);
        target.tvPhoneCountry = Utils.findRequiredViewAsType(source, R.id.tv_request_register_phone_country, "field 'tvPhoneCountry'", TextView.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_request_register_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etLoanAmount = Utils.findRequiredViewAsType(source, R.id.et_request_register_loan_amount, "field 'etLoanAmount'", EditText.class);
        // DownSelectEditor is checked like the built-in widgets, since the activity calls its own
        // methods on this field.
        target.selectCurrency = Utils.findRequiredViewAsType(source, R.id.select_request_register_currency, "field 'selectCurrency'", DownSelectEditor.class);
        target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_request_register_purpose, "field 'etPurpose'", EditText.class);
        target.etIdSn = Utils.findRequiredViewAsType(source, R.id.et_request_register_id_sn, "field 'etIdSn'", EditText.class);
        target.etAddressGroup = Utils.findRequiredViewAsType(source, R.id.et_request_register_address_group, "field 'etAddressGroup'", EditText.class);
        target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_request_register_street, "field 'etStreet'", EditText.class);
        target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_request_register_house_number, "field 'etHouseNumber'", EditText.class);
        // The buttons are stored so the activity can change their visibility, and they are bound
        // again below for clicks.
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_request_register_save, "field 'btnSave'", Button.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_request_register_submit, "field 'btnSubmit'", Button.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_request_register_delete, "field 'btnDelete'", Button.class);
        // Must match the activity's @OnClick ids; onViewClicked does nothing for an id it does not
        // name.
        int[] ids = {R.id.btn_topbar_left, R.id.tv_request_register_phone_country, R.id.btn_request_register_save,
                R.id.btn_request_register_submit, R.id.btn_request_register_delete};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // Debounced, so a tap that arrives before the previous one has been handled is
            // dropped.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here, so a field added there needs a line
        // here as well.
        target.tvTopbarTitle = null;
        target.llState = null;
        target.tvState = null;
        target.etClientName = null;
        target.tvPhoneCountry = null;
        target.etPhoneNumber = null;
        target.etLoanAmount = null;
        target.selectCurrency = null;
        target.etPurpose = null;
        target.etIdSn = null;
        target.etAddressGroup = null;
        target.etStreet = null;
        target.etHouseNumber = null;
        target.btnSave = null;
        target.btnSubmit = null;
        target.btnDelete = null;

        // Listeners are removed so no click reaches onViewClicked after the fields are null.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        // Marks the binding as used, so a later unbind call fails.
        this.target = null;
    }
}
