/*
 * Lists credit fees, each row showing a title, a read-only default value with its sign and unit,
 * and an EditText for a new value that is written straight back into the row's CreditFeeBean as
 * the user types. A fee type above zero shows the lowercased currency sign after the value. Zero
 * or below shows "%" plus the unit in parentheses when one is set. Because holders are recycled,
 * each bind first detaches the holder's previous TextWatcher, then sets the text, then attaches a
 * new watcher tied to the current bean.
 */
package com.selvovik.co.adapter.clientrequest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.clientrequest.CreditFeeBean;

import java.util.List;

public class CreditFeeAdapter extends BaseRvAdapter<CreditFeeBean> {

    private String currencySign;

    public CreditFeeAdapter(Context context, String currencySign, List<CreditFeeBean> list) {
        super(context, list);
        this.currencySign = currencySign;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_credit_fee, parent, false);
        return new FeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeeViewHolder viewHolder = (FeeViewHolder) holder;
        CreditFeeBean bean = getDataList().get(position);
        Log.i("onBindViewHolderRRR: ", bean.getKey());
        viewHolder.tvTitle.setText(bean.getTitle());

        String unitSuffix = "";
        // Example: feeType 0, unit "month", default 1.5 gives "1.5%(month)"; feeType 1 with
        // currencySign "USD" gives "1.5usd" and no unit.
        if (bean.getFeeType() <= 0 && !TextUtils.isEmpty(bean.getUnit())) {
            unitSuffix = "(" + bean.getUnit() + ")";
        }
        String sign = "%";
        if (bean.getFeeType() > 0) {
            sign = currencySign.toLowerCase();

        }
        viewHolder.tvDefaultValue.setText(bean.getDefaultValue() + sign + unitSuffix);
        // Must come before setText, or the old watcher would copy this bean's value into the bean
        // previously bound to this holder.
        if (viewHolder.watcher != null) {
            viewHolder.tvNewValue.removeTextChangedListener(viewHolder.watcher);
        }
        viewHolder.tvNewValue.setText(bean.getNewValue());
        if (bean.isEditable()) {
            viewHolder.tvNewValue.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the field's space, so rows stay aligned.
            viewHolder.tvNewValue.setVisibility(View.INVISIBLE);
        }
        // Captures this position's bean, and is stored on the holder so the next bind can remove
        // it.
        viewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setNewValue(s.toString());
            }
        };
        viewHolder.tvNewValue.addTextChangedListener(viewHolder.watcher);

    }

    class FeeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_credit_fee_item_title)
        TextView tvTitle;
        @BindView(R.id.tv_credit_fee_item_default_value)
        TextView tvDefaultValue;
        @BindView(R.id.tv_credit_fee_item_new_value)
        EditText tvNewValue;
        /**
         * Watcher attached at the last bind; null until the holder is first bound.
         */
        TextWatcher watcher;

        FeeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
