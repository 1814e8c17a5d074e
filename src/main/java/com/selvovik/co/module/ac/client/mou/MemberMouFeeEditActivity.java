/*
 * Shows a form for adding or editing one fee on an MOU contract, then submits it through
 * ClientPresenter. launch puts the contract id and, for editing, the fee uid into the Intent.
 * initData reads them, picks add or edit mode and at once requests the form options. The response
 * fills three drop-down selectors and, when earlier values exist, pre-fills every field. The
 * chosen values live in fields that the selector listeners update, and submitData checks them
 * before sending the add or edit request, which closes the screen with RESULT_OK on success.
 */
package com.selvovik.co.module.ac.client.mou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouFeeEditWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class MemberMouFeeEditActivity extends NetworkBaseActivity {

    /**
     * Intent keys.
     */
    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";
    private static final String EXTRA_FEE_ID = "extra_fee_bean";

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.down_ifc)
    DownSelectEditor downIfc;
    @BindView(R.id.down_currency)
    DownSelectEditor downCurrency;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.down_amount_type)
    DownSelectEditor downAmountType;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    /**
     * One presenter for this screen, used both to load the form options and to submit.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();

    private String mMouContractId;
    private String mFeeId;
    /**
     * Set once in initData; it chooses which info block pre-fills the form and which submit
     * request is sent.
     */
    private boolean mIsEdit = false;
    private String mSelectedIfcId;
    private String mSelectedCurrency;
    /**
     * Amount type that is sent when neither the user nor the loaded data picked one.
     */
    private String mSelectedAmountType = "1";

    /**
     * Lists behind the selectors; the click listeners index into them, so each must hold the same
     * items, in the same order, as the array given to setItems.
     */
    private List<MouFeeEditWrapper.UpfrontFeeBean> mIfcList = new ArrayList<>();
    private List<String> mCurrencyList = new ArrayList<>();
    private List<CommonSelectBean> mAmountTypeList = new ArrayList<>();

    /**
     * Opens the screen in add mode, because no fee uid is put in the Intent.
     */
    public static void launch(Context context, String mouContractId) {
        launch(context, mouContractId, null);
    }

    public static void launch(Context context, String mouContractId, MouFeeBean bean) {
        Intent intent = new Intent(context, MemberMouFeeEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        if (bean != null) {
            intent.putExtra(EXTRA_FEE_ID, bean.getUid());
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_member_mou_fee_edit;
    }

    @Override
    protected void initData() {
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mFeeId = getIntent().getStringExtra(EXTRA_FEE_ID);

        // A missing, empty or "0" fee id means add mode; for example "0" gives add and "15" gives
        // edit.
        mIsEdit = !TextUtils.isEmpty(mFeeId) && !"0".equals(mFeeId);
        tvTopbarTitle.setText(mIsEdit ? R.string.edit_fee : R.string.add_fee);
        tvTopbarRight.setVisibility(View.GONE);

        // Both ids are passed even in add mode, where mFeeId may be null or "0".
        loadEditData();
    }

    private void loadEditData() {
        mPresenter.getMouFeeEditData(mMouContractId, mFeeId, new IHttpBeanCallback<MouFeeEditWrapper>() {
            @Override
            public void onShowing() {
                MemberMouFeeEditActivity.this.onShowing();
            }

            @Override
            public void onSuccess(MouFeeEditWrapper wrapper) {
                // With a null response the selectors get no items, so no fee type can be chosen
                // and submit stops at the first check.
                if (wrapper == null) return;

                // IFC select
                mIfcList = wrapper.getUpfront_fee_list();
                // A null list is replaced by an empty one so that toArray and the bounds checks in
                // the listeners still work.
                if (mIfcList == null) mIfcList = new ArrayList<>();
                ISelectItem[] ifcItems = mIfcList.toArray(new ISelectItem[0]);
                downIfc.setItems(ifcItems);
                downIfc.addClickListener(index -> {
                    // The bounds check drops any index outside the list instead of throwing.
                    if (index >= 0 && index < mIfcList.size()) {
                        mSelectedIfcId = mIfcList.get(index).getUid();
                    }
                });

                // Currency select
                mCurrencyList = wrapper.getAllow_currency();
                if (mCurrencyList == null) mCurrencyList = new ArrayList<>();
                String[] currencyArray = mCurrencyList.toArray(new String[0]);
                downCurrency.setItems(currencyArray);
                downCurrency.addClickListener(index -> {
                    if (index >= 0 && index < mCurrencyList.size()) {
                        mSelectedCurrency = mCurrencyList.get(index);
                    }
                });

                // Amount type select
                mAmountTypeList = wrapper.getAmount_type_list();
                if (mAmountTypeList == null) mAmountTypeList = new ArrayList<>();
                CommonSelectBean[] amountTypeArray = mAmountTypeList.toArray(new CommonSelectBean[0]);
                downAmountType.setItems(amountTypeArray);
                downAmountType.addClickListener(index -> {
                    if (index >= 0 && index < mAmountTypeList.size()) {
                        mSelectedAmountType = mAmountTypeList.get(index).getValue();
                    }
                });

                // Populate data
                MouFeeEditWrapper.IfcInfoBean infoBean = null;
                // Edit mode pre-fills from the fee being edited; add mode pre-fills from the last
                // request info, when there is one.
                if (mIsEdit && wrapper.getMember_credit_request_ifc_info() != null) {
                    infoBean = wrapper.getMember_credit_request_ifc_info();
                } else if (!mIsEdit && wrapper.getLast_member_credit_request_ifc_info() != null) {
                    infoBean = wrapper.getLast_member_credit_request_ifc_info();
                }

                if (infoBean != null) {
                    if (!TextUtils.isEmpty(infoBean.getIfc_id())) {
                        // Both the field and the selector default are set, because submitData
                        // reads the field and never reads the selector.
                        mSelectedIfcId = infoBean.getIfc_id();
                        downIfc.setDefaultValue(infoBean.getIfc_id());
                    }
                    if (!TextUtils.isEmpty(infoBean.getCurrency())) {
                        mSelectedCurrency = infoBean.getCurrency();
                        downCurrency.setDefaultValue(infoBean.getCurrency());
                    }
                    // When info exists the amount type is always replaced, turned into a string
                    // with String.valueOf so it matches the selector's values.
                    mSelectedAmountType = String.valueOf(infoBean.getAmount_type());
                    downAmountType.setDefaultValue(mSelectedAmountType);
                    // A null or empty amount or remark is shown as empty text.
                    etAmount.setText(emptyToDash(infoBean.getAmount()));
                    etRemark.setText(emptyToDash(infoBean.getRemark()));
                }
            }

            @Override
            public void onHideing() {
                MemberMouFeeEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                MemberMouFeeEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    private void submitData() {
        // Checks run in the order fee type, currency, amount and stop at the first failure with a
        // toast; amount type is never checked because it starts at "1", and the remark may be
        // blank.
        if (TextUtils.isEmpty(mSelectedIfcId)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_fee_type));
            return;
        }
        if (TextUtils.isEmpty(mSelectedCurrency)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_currency));
            return;
        }
        // Trimmed first, so an amount of only spaces counts as empty.
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.messageToast(this, getString(R.string.please_enter_amount));
            return;
        }
        String remark = etRemark.getText().toString().trim();

        // Edit sends the fee id and add sends the contract id; both success paths show a toast,
        // set RESULT_OK and close the screen.
        if (mIsEdit) {
            mPresenter.submitMouFeeEdit(mFeeId, mSelectedIfcId, mSelectedCurrency,
                    amount, mSelectedAmountType, remark, new IHttpEmptyCallback() {
                        @Override
                        public void onShowing() {
                            MemberMouFeeEditActivity.this.onShowing();
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(MemberMouFeeEditActivity.this, getString(R.string.save_success));
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onHideing() {
                            MemberMouFeeEditActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            MemberMouFeeEditActivity.this.onFailed(errorCode, errorMsg);
                        }
                    });
        } else {
            mPresenter.submitMouFeeAdd(mMouContractId, mSelectedIfcId, mSelectedCurrency,
                    amount, mSelectedAmountType, remark, new IHttpEmptyCallback() {
                        @Override
                        public void onShowing() {
                            MemberMouFeeEditActivity.this.onShowing();
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.messageToast(MemberMouFeeEditActivity.this, getString(R.string.save_success));
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onHideing() {
                            MemberMouFeeEditActivity.this.onHideing();
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            MemberMouFeeEditActivity.this.onFailed(errorCode, errorMsg);
                        }
                    });
        }
    }

    /**
     * Returns an empty string for null or empty input and the value itself otherwise, so setText
     * never receives null.
     */
    private String emptyToDash(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
