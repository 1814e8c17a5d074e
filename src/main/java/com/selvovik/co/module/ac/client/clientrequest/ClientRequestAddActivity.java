/*
 * Sets up the add version of the shared credit request form. It supplies the layout, the title and
 * the views the base form asks for, and it sends a new request with an empty request id. The USD
 * and KHR fee buttons need a product chosen first. They then ask the presenter for default fees
 * based on the typed amounts and term, and refill the matching fee list in place. All other clicks
 * fall through to the base form's handler.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.bean.clientrequest.CreditFeeBean;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

/**
 * A new credit request of a member (the form of ClientRequestFormActivity); the USD and KHR fee
 * buttons fill in the chosen product's default fees for the amounts, each open to a new value.
 */
public class ClientRequestAddActivity extends ClientRequestFormActivity {

    @BindView(R.id.scroll_view_client_request)
    ScrollView mScrollView;
    @BindView(R.id.tv_client_request_add_credit_usd)
    TextView mtvCreditUsd;
    @BindView(R.id.tv_client_request_add_credit_khr)
    TextView mtvCreditKhr;
    @BindView(R.id.tv_client_request_add_total_credit)
    TextView mTvTotalCredit;
    @BindView(R.id.ll_client_request_google_map)
    LinearLayout mLlGoogleMap;
    @BindView(R.id.btn_client_request_add_submit)
    SimpleButton btnNext;
    @BindView(R.id.rv_credit_usd_service_fee)
    CustomRecyclerView mRvUsdServiceFee;
    @BindView(R.id.rv_credit_khr_service_fee)
    CustomRecyclerView mRvKhrServiceFee;
    @BindView(R.id.rv_inline_old_loan)
    RecyclerView mRvInlineOldLoan;

    /**
     * Only the member id is passed, as the base form's EXTRA_MEMBER_ID extra; no request id is
     * sent.
     */
    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, ClientRequestAddActivity.class);
        intent.putExtra(EXTRA_MEMBER_ID, memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_add;
    }

    @Override
    protected void initViews() {
        // Only the title differs from the base setup, so it is set here and everything else is
        // left to super.initViews().
        mTvTitle.setText(R.string.client_request_new);
        super.initViews();
    }

    /**
     * These two hooks let the base form find this layout's total credit text and its inline old
     * loan list.
     */
    @Override
    TextView totalCreditView() {
        return mTvTotalCredit;
    }

    @Override
    RecyclerView oldLoanListView() {
        return mRvInlineOldLoan;
    }

    @OnClick({R.id.ll_client_request_google_map, R.id.cb_is_to_paid_off_old_loan, R.id.btn_client_request_add_submit,
            R.id.btn_topbar_left, R.id.btn_add_income_and_expense, R.id.btn_usd_fee, R.id.btn_khr_fee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_client_request_add_submit:
                // An empty id is passed for a new request; the edit screen passes its own request
                // id and message instead.
                submit("", R.string.client_request_added);
                break;
            case R.id.btn_usd_fee:
                loadFees(mUsdFees, false, mRvUsdFee);
                break;
            case R.id.btn_khr_fee:
                loadFees(mKhrFees, true, mRvKhrFee);
                break;
            // The remaining ids, such as the map row, the old loan checkbox and the income and
            // expense button, are handled by the shared form.
            default:
                formClick(view);
        }
    }

    /**
     * The chosen product's default fees for the amounts and terms typed, in USD or KHR.
     */
    private void loadFees(final List<CreditFeeBean> fees, final boolean khr, final RecyclerView view) {
        // Without a product nothing can be priced, so the user is asked to pick one and no request
        // is made.
        if (mDownLoanProduct.getSelectedValue().isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.client_request_need_product));
            return;
        }
        // The amounts and term are sent as typed text. Results come through the callback below,
        // which hands loading and failure to the activity.
        mPresenter.getCreditDefaultFee(mMemberId, mDownLoanProduct.getSelectedValue(), text(mEtCreditUsd),
                text(mEtCreditKhr), text(mEditTerm), new IHttpBeanCallback<CreditDefaultFeeBean>() {
                    @Override
                    public void onShowing() {
                        ClientRequestAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientRequestAddActivity.this.onHideing();
                    }

                    @Override
                    public void onSuccess(CreditDefaultFeeBean bean) {
                        // The list is cleared before refilling, so a repeat press replaces the
                        // fees rather than appending to them. A null result leaves the list empty,
                        // while a failure leaves it untouched.
                        fees.clear();
                        if (bean != null) {
                            fees.addAll(CreditFeeBean.listOf(bean, khr));
                        }
                        // The list is changed in place, so the view's existing adapter only needs
                        // to be told to redraw.
                        view.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ClientRequestAddActivity.this.onFailed(code, msg);
                    }
                });
    }
}
