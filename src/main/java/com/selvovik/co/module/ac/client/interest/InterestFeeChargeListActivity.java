/*
 * Loads one credit request's charges and fee types in a single answer, and sends new charges for
 * that request. The activity is its own callback. The bean onSuccess replaces the types and the
 * rows and redraws the list. The empty onSuccess follows an accepted add: it closes the form and
 * asks for the list again, which triggers the bean onSuccess. The add form takes its type choices
 * from mTypes, so it has none until the first answer has arrived.
 */
package com.selvovik.co.module.ac.client.interest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * A credit request's interest and fee charges, a row each (its fee type, amount and currency,
 * remark); the add row opens a form of a new charge (type, currency, amount, remark).
 */
public class InterestFeeChargeListActivity extends NetworkBaseActivity
        implements IHttpBeanCallback<InterestFeeMixtureBean>, IHttpEmptyCallback {

    @BindView(R.id.rv_interest_charge)
    RecyclerView rvInterestCharge;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    private final ClientPresenter mPresenter = new ClientPresenter();
    private final List<InterestFeeBean> mFees = new ArrayList<>();
    /**
     * Empty until the first answer, so typeName and the form's type list work before then; each
     * answer replaces the whole array.
     */
    private FeeType[] mTypes = new FeeType[0];
    private String mRequestId;
    /**
     * Set each time the form opens; the empty onSuccess dismisses it, and only a send from that
     * form leads there.
     */
    private AlertDialog mAddDialog;

    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, InterestFeeChargeListActivity.class);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_fee_charge_list;
    }

    @Override
    protected void initViews() {
        mRequestId = getIntent().getStringExtra("request_id");
        tvTopbarTitle.setText(R.string.interest_fee_charge);
        rvInterestCharge.setLayoutManager(new LinearLayoutManager(this));
        rvInterestCharge.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        // The adapter reads mFees directly, so the bean onSuccess edits this list in place and
        // then notifies.
        rvInterestCharge.setAdapter(new BaseRvAdapter<InterestFeeBean>(this, mFees) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getInflater().inflate(R.layout.item_interest_fee, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                InterestFeeBean fee = mFees.get(position);
                // A fee whose ifc_id matches no loaded type shows the raw id.
                setText(holder.itemView, R.id.tv_interest_fee_type, typeName(fee.getIfc_id()));
                // For example, an amount of 100 and a currency of USD show as "100 USD".
                setText(holder.itemView, R.id.tv_interest_fee_amount, fee.getAmount() + " " + fee.getCurrency());
                setText(holder.itemView, R.id.tv_interest_fee_remark, fee.getRemark());
            }
        });
        mPresenter.getInterestFeeList(mRequestId, this);
    }

    @OnClick({R.id.btn_topbar_left, R.id.rl_add_fee})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        } else {
            // The only other bound id is rl_add_fee.
            showAddDialog();
        }
    }

    /**
     * The form of a new charge; Add keeps it open, with a hint, until a type is chosen and the
     * amount is a number above 0.
     */
    private void showAddDialog() {
        View form = getLayoutInflater().inflate(R.layout.dialog_interest_fee_add, null);
        DownSelectEditor type = form.findViewById(R.id.dse_interest_fee_type);
        DownSelectEditor currency = form.findViewById(R.id.dse_interest_fee_currency);
        type.setItems(mTypes);
        currency.setItems(new String[]{"USD", "KHR"});
        currency.setDefaultValue("USD", false);
        // The positive button gets a null listener here and is replaced after show, because
        // getButton returns null before then; the replacement also stops the dialog's own dismiss
        // on Add.
        mAddDialog = new AlertDialog.Builder(this).setTitle(R.string.interest_fee_add).setView(form)
                .setPositiveButton(R.string.add, null).setNegativeButton(R.string.cancel, null).show();
        mAddDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String amount = ((EditText) form.findViewById(R.id.et_interest_fee_amount)).getText().toString().trim();
            if (type.getSelectedIndex() < 0) {
                ToastUtil.messageToast(this, getString(R.string.interest_fee_choose_type));
            } else if (!amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0) {
                ToastUtil.messageToast(this, getString(R.string.interest_fee_amount_invalid));
            } else {
                // The form stays open while sending; the empty onSuccess closes it only once the
                // charge is accepted.
                mPresenter.addInterestFee(mRequestId, type.getSelectedValue(), currency.getSelectedValue(), amount,
                        ((EditText) form.findViewById(R.id.et_interest_fee_remark)).getText().toString().trim(), this);
            }
        });
    }

    @Override
    public void onSuccess(InterestFeeMixtureBean data) {
        // getFeeTypes is read without a null check, while a null getInterestFees just leaves the
        // list empty.
        mTypes = data.getFeeTypes().toArray(new FeeType[0]);
        mFees.clear();
        if (data.getInterestFees() != null) {
            mFees.addAll(data.getInterestFees());
        }
        rvInterestCharge.getAdapter().notifyDataSetChanged();
    }

    /**
     * A charge was added: the form closes and the list is loaded again.
     */
    @Override
    public void onSuccess() {
        mAddDialog.dismiss();
        mPresenter.getInterestFeeList(mRequestId, this);
    }

    /**
     * A linear scan where the first matching value wins; when nothing matches, the id itself is
     * returned.
     */
    private String typeName(String ifcId) {
        for (FeeType type : mTypes) {
            if (type.getValue().equals(ifcId)) {
                return type.getName();
            }
        }
        return ifcId;
    }

    /**
     * Assumes every id belongs to a TextView in item_interest_fee.
     */
    private static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
