/*
 * Shows, for each ClientSuggestProductBean, five read-only fee rows: loan, admin, interest,
 * operation and annual fee. Each title carries the currency sign in parentheses. When the currency
 * sign is exactly "USD" the values come from the bean's plain fields; for any other sign they come
 * from the matching _khr fields. A fee whose type is above zero is a fixed amount shown with the
 * lowercased currency sign, and otherwise it is shown with "%". A click anywhere on an item goes
 * to the mOnItemClickListener inherited from BaseRvAdapter, if one is set.
 */
package com.selvovik.co.adapter.clientrequest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;

import java.util.List;

public class CreditFeeShowAdapter extends BaseRvAdapter<ClientSuggestProductBean> {

    private String currencySign;

    public CreditFeeShowAdapter(Context context, String currencySign, List<ClientSuggestProductBean> list) {
        super(context, list);
        this.currencySign = currencySign;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_credit_fee_show, parent, false);
        return new FeeShowViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FeeShowViewHolder viewHolder = (FeeShowViewHolder) holder;
        ClientSuggestProductBean bean = getDataList().get(position);
        // Titles depend only on currencySign, so every row gets the same titles; they are set on
        // each bind anyway.
        viewHolder.tvLoanFeeTitle.setText("Loan-Fee" + "(" + currencySign + ")");
        viewHolder.tvAdminFeeTitle.setText("Admin-Fee" + "(" + currencySign + ")");
        viewHolder.tvInterestFeeTitle.setText("Interest" + "(" + currencySign + ")");
        viewHolder.tvOperationFeeTitle.setText("OP-Fee" + "(" + currencySign + ")");
        viewHolder.tvAnnualFeeTitle.setText("Annual-Fee" + "(" + currencySign + ")");

        String percent = "%";
        // The match is case-sensitive: "usd" or any other sign reads the _khr fields.
        if (!"USD".equals(currencySign)) {
            // Example: loan fee 2 with type 1 and sign "KHR" shows "2khr"; with type 0 it shows
            // "2%".
            viewHolder.tvLoanFeeValue.setText(bean.getLoan_fee_khr() + (bean.getLoan_fee_type_khr() > 0 ? currencySign.toLowerCase() : percent));
            viewHolder.tvAdminFeeValue.setText(bean.getAdmin_fee_khr() + (bean.getAdmin_fee_type_khr() > 0 ? currencySign.toLowerCase() : percent));
            // Interest is always shown as a percentage whatever its type, with the unit added in
            // parentheses when set, for example "1.2%(month)".
            viewHolder.tvInterestFeeValue.setText(bean.getInterest_rate_khr() + "%" + (TextUtils.isEmpty(bean.getInterest_rate_unit_khr()) ? "" : "(" + bean.getInterest_rate_unit_khr() + ")"));
            String unitSuffix = "";
            // The unit suffix is added only to percentage operation fees, never to fixed amounts.
            boolean isFixedAmount = bean.getOperation_fee_type_khr() > 0;
            if (!isFixedAmount && !TextUtils.isEmpty(bean.getOperation_fee_unit_khr())) {
                unitSuffix = "(" + bean.getOperation_fee_unit_khr() + ")";
            }
            viewHolder.tvOperationFeeValue.setText(bean.getOperation_fee_khr() + (isFixedAmount ? currencySign.toLowerCase() : percent) + unitSuffix);
            viewHolder.tvAnnualFeeValue.setText(bean.getAnnual_fee_khr() + (bean.getAnnual_fee_type_khr() > 0 ? currencySign.toLowerCase() : percent));
        } else {
            // Same formatting rules as the branch above, reading the fields without the _khr
            // suffix.
            viewHolder.tvLoanFeeValue.setText(bean.getLoan_fee() + (bean.getLoan_fee_type() > 0 ? currencySign.toLowerCase() : percent));
            viewHolder.tvAdminFeeValue.setText(bean.getAdmin_fee() + (bean.getAdmin_fee_type() > 0 ? currencySign.toLowerCase() : percent));
            viewHolder.tvInterestFeeValue.setText(bean.getInterest_rate() + "%" + (TextUtils.isEmpty(bean.getInterest_rate_unit()) ? "" : "(" + bean.getInterest_rate_unit() + ")"));
            String unitSuffix = "";
            boolean isFixedAmount = bean.getOperation_fee_type() > 0;
            if (!isFixedAmount && !TextUtils.isEmpty(bean.getOperation_fee_unit())) {
                unitSuffix = "(" + bean.getOperation_fee_unit() + ")";
            }
            viewHolder.tvOperationFeeValue.setText(bean.getOperation_fee() + (isFixedAmount ? currencySign.toLowerCase() : percent) + unitSuffix);
            viewHolder.tvAnnualFeeValue.setText(bean.getAnnual_fee() + (bean.getAnnual_fee_type() > 0 ? currencySign.toLowerCase() : percent));
        }
    }

    class FeeShowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_credit_fee_show_item_loan_fee_title)
        TextView tvLoanFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_loan_fee_value)
        TextView tvLoanFeeValue;
        @BindView(R.id.tv_credit_fee_show_item_admin_fee_title)
        TextView tvAdminFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_admin_fee_value)
        TextView tvAdminFeeValue;
        @BindView(R.id.tv_credit_fee_show_item_interest_fee_title)
        TextView tvInterestFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_interest_fee_value)
        TextView tvInterestFeeValue;
        @BindView(R.id.tv_credit_fee_show_item_operation_fee_title)
        TextView tvOperationFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_operation_fee_value)
        TextView tvOperationFeeValue;
        @BindView(R.id.tv_credit_fee_show_item_annual_fee_title)
        TextView tvAnnualFeeTitle;
        @BindView(R.id.tv_credit_fee_show_item_annual_fee_value)
        TextView tvAnnualFeeValue;


        FeeShowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole item view is clickable, not only a single child view.
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // With no listener set, clicks are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }
        }
    }
}
