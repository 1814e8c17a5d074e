/*
 * Handles one request register, new or existing, depending on whether the intent carried an id.
 * initView sets the phone code to the first calling code and the currency list to the default
 * "USD". For an existing register it also hides Save, disables every field and loads the register,
 * after which show fills the fields and the state. Save, Submit and Delete each go to
 * TaskPresenter with a callback from closeOnSuccess, which toasts and finishes only on success.
 * Progress and errors pass to the base activity.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.List;

/**
 * A request register. Without an id, the form of a new one: Save adds it, refusing an empty client
 * name, phone number, loan amount or purpose. With an id, its detail, read only, with Submit and
 * Delete while it is not submitted. The screen closes once the server has taken the change.
 */
public class RequestRegisterDetailActivity extends NetworkBaseActivity {

    /**
     * Written by launch and read by readIntentExtras.
     */
    private static final String EXTRA_REQUEST_ID = "request_id";

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.ll_request_register_state)
    LinearLayout llState;
    @BindView(R.id.tv_request_register_state)
    TextView tvState;
    @BindView(R.id.et_request_register_client_name)
    EditText etClientName;
    @BindView(R.id.tv_request_register_phone_country)
    TextView tvPhoneCountry;
    @BindView(R.id.et_request_register_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_request_register_loan_amount)
    EditText etLoanAmount;
    @BindView(R.id.select_request_register_currency)
    DownSelectEditor selectCurrency;
    @BindView(R.id.et_request_register_purpose)
    EditText etPurpose;
    @BindView(R.id.et_request_register_id_sn)
    EditText etIdSn;
    @BindView(R.id.et_request_register_address_group)
    EditText etAddressGroup;
    @BindView(R.id.et_request_register_street)
    EditText etStreet;
    @BindView(R.id.et_request_register_house_number)
    EditText etHouseNumber;
    @BindView(R.id.btn_request_register_save)
    Button btnSave;
    @BindView(R.id.btn_request_register_submit)
    Button btnSubmit;
    @BindView(R.id.btn_request_register_delete)
    Button btnDelete;

    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * The register shown, null for a new one.
     */
    private String mRequestId;

    /**
     * Opens the register with this id, or the form of a new one for null.
     */
    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, RequestRegisterDetailActivity.class);
        // putExtra with a null id stores null, which getStringExtra then returns, so mRequestId is
        // null for a new register.
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_register_detail;
    }

    @Override
    protected void readIntentExtras() {
        mRequestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
    }

    @Override
    protected void initView() {
        // The first entry of country_calling_codes stays as the code until the user picks another
        // or a loaded register replaces it.
        tvPhoneCountry.setText(getResources().getStringArray(R.array.country_calling_codes)[0]);
        // Without system currency data the selector keeps its own items, and "USD" is still set as
        // the default.
        List<String> currencies = new InitAPI().jsonSystemDataInit().getCurrency();
        if (currencies != null) {
            selectCurrency.setItems(currencies.toArray(new String[0]));
        }
        selectCurrency.setDefaultValue("USD", false);
        // A new form sends no request and keeps every field editable.
        if (mRequestId == null) {
            tvTopbarTitle.setText(R.string.request_register_new);
            return;
        }
        tvTopbarTitle.setText(R.string.request_register_detail);
        btnSave.setVisibility(View.GONE);
        // The phone code view is disabled as well, and onViewClicked also ignores its click when
        // there is an id.
        for (View field : new View[]{etClientName, tvPhoneCountry, etPhoneNumber, etLoanAmount, selectCurrency,
                etPurpose, etIdSn, etAddressGroup, etStreet, etHouseNumber}) {
            field.setEnabled(false);
        }
        // The fields stay empty until this reply arrives; if the request fails they stay empty and
        // disabled.
        mPresenter.getRequestRegisterDetail(mRequestId, new IHttpBeanCallback<RequestRegisterBean>() {
            @Override
            public void onShowing() {
                RequestRegisterDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                RequestRegisterDetailActivity.this.onHideing();
            }

            @Override
            public void onSuccess(RequestRegisterBean bean) {
                show(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                RequestRegisterDetailActivity.this.onFailed(code, msg);
            }
        });
    }

    private void show(RequestRegisterBean bean) {
        int state = bean.getState();
        // The state row is made visible only here, once a register has loaded.
        llState.setVisibility(View.VISIBLE);
        // A state of 1 shows the second entry of STATE_NAMES; a state outside 0 to 2, such as 5,
        // shows as "5".
        tvState.setText(state >= 0 && state < RequestRegisterActivity.STATE_NAMES.length
                ? getString(RequestRegisterActivity.STATE_NAMES[state]) : String.valueOf(state));
        etClientName.setText(bean.getClient_name());
        tvPhoneCountry.setText(bean.getPhone_country());
        etPhoneNumber.setText(bean.getPhone_number());
        etLoanAmount.setText(bean.getLoan_amount());
        selectCurrency.setText(bean.getCurrency());
        etPurpose.setText(bean.getPurpose());
        etIdSn.setText(bean.getId_sn());
        etAddressGroup.setText(bean.getAddress_group());
        etStreet.setText(bean.getStreet());
        etHouseNumber.setText(bean.getHouse_number());
        // Only state 0, the first of STATE_NAMES, can be submitted or deleted; for any other state
        // both buttons are hidden.
        btnSubmit.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_request_register_phone_country, R.id.btn_request_register_save,
            R.id.btn_request_register_submit, R.id.btn_request_register_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_request_register_phone_country:
                if (mRequestId == null) {
                    // Only a new form lets the user pick the country code; the picked code
                    // replaces the shown text, which save sends as it is.
                    new CountryDialog(this, code -> tvPhoneCountry.setText(code)).show();
                }
                break;
            case R.id.btn_request_register_save:
                save();
                break;
            case R.id.btn_request_register_submit:
                // Submit is shown only after a register has loaded, so mRequestId is set here.
                mPresenter.submitRequestRegister(mRequestId, closeOnSuccess(R.string.request_register_submitted));
                break;
            case R.id.btn_request_register_delete:
                final PromptDialog dialog = new PromptDialog(this, getString(R.string.request_register_sure_delete), true);
                // The dialog is dismissed whichever button is pressed, and only the button it
                // reports as 1 goes on to delete.
                dialog.setPromptDialogButtonListener(which -> {
                    dialog.dismiss();
                    if (which == 1) {
                        mPresenter.deleteRequestRegister(mRequestId, closeOnSuccess(R.string.request_register_deleted));
                    }
                });
                dialog.show();
                break;
        }
    }

    private void save() {
        // The checks short-circuit, so only the first empty field is reported: a name with no
        // phone number toasts the phone label and never checks the loan amount or the purpose.
        if (missing(etClientName, R.string.request_register_client_name) || missing(etPhoneNumber, R.string.phone)
                || missing(etLoanAmount, R.string.request_register_loan_amount)
                || missing(etPurpose, R.string.request_register_purpose)) {
            return;
        }
        // Text fields are sent trimmed, the phone code as shown and the currency as selected.
        mPresenter.addRequestRegister(text(etClientName), tvPhoneCountry.getText().toString(), text(etPhoneNumber),
                text(etLoanAmount), selectCurrency.getSelectedValue(), text(etPurpose), text(etIdSn),
                text(etAddressGroup), text(etStreet), text(etHouseNumber),
                closeOnSuccess(R.string.request_register_added));
    }

    /**
     * Whether the required field is empty, which is then said with its label.
     */
    private boolean missing(EditText field, int label) {
        // Trimmed, so a field holding only spaces counts as empty.
        if (!text(field).isEmpty()) {
            return false;
        }
        ToastUtil.messageToast(this, getString(R.string.request_register_required, getString(label)));
        return true;
    }

    private static String text(EditText field) {
        // Used both for checking and for sending, so the value that was checked is the value that
        // is sent.
        return field.getText().toString().trim();
    }

    /**
     * Says the message and closes the screen once the call succeeds.
     */
    private IHttpEmptyCallback closeOnSuccess(final int message) {
        // A new callback for each call, carrying that action's message.
        return new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                RequestRegisterDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                RequestRegisterDetailActivity.this.onHideing();
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(RequestRegisterDetailActivity.this, getString(message));
                // Finishing returns to the list, which reloads when it resumes.
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure is only reported, and the screen stays open so the user can try again.
                RequestRegisterDetailActivity.this.onFailed(code, msg);
            }
        };
    }
}
