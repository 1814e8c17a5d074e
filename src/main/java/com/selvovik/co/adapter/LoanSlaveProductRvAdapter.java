/*
 * Shows the products tied to a loan note, in one of two layouts chosen by isEdit. In read-only
 * mode each row shows the product name and credit as text. In edit mode each row has a drop-down
 * selector and a credit field. Edits are written straight into the LoanSlaveProductBean of that
 * row, so the caller reads the results from the list it passed in.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * 借据->对应产品
 */
public class LoanSlaveProductRvAdapter extends BaseRvAdapter<LoanSlaveProductBean> {

    private String TAG = "LoanSlaveProductRvAdapter";

    /**
     * Read only when a holder is created. Changing it later affects only rows whose holders are
     * created after the change, so the caller must refresh the list to switch every row.
     */
    private boolean isEdit = true; // 是否可以编辑

    public LoanSlaveProductRvAdapter(Context context, List<LoanSlaveProductBean> list) {
        super(context, list);
    }

    /**
     * 设置是否可以编辑对应产品内容
     * @param isEdit
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * 是否可以编辑对应产品内容
     * @return
     */
    public boolean getIsEdit() {
        return isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // All rows use the same layout at any moment, so the choice depends only on isEdit and
        // never on viewType or position.
        if (getIsEdit()) {// 编辑状态
            View view = getInflater().inflate(R.layout.layout_loan_slave_product_edit_rv_item,
                    parent, false);
            holder = new ViewHolder(view);
        } else { // 显示状态
            View view = getInflater().inflate(R.layout.layout_loan_slave_product_show_rv_item,
                    parent, false);
            holder = new ViewHolder1(view);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoanSlaveProductBean item = getList().get(position);
        // The type of the holder decides how to bind, not isEdit. A holder keeps the layout it was
        // created with.
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.mTvLoanSPProduct.setText(item.getCategory_name()); // 对应产品类型
            viewHolder1.mTvLoanSPCredit.setText(item.getCredit()); // 对应产品额度
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            List<?> loanProductBeanList = item.getLoanProductBeanList(); // 对应产品列表
            if (loanProductBeanList != null) {
                // Every element of the product list must be an ISelectItem, or toArray fails when
                // it stores it in the array.
                ISelectItem[] loanProductCodeItems= loanProductBeanList.toArray(new ISelectItem[0]);
                viewHolder.mDownLoanSPProduct.setTitle(getContext().getString(R.string.loan_product)); // 标题
                // An empty product list still sets the title but gives the selector no items.
                if (loanProductBeanList.size() > 0) {
                    viewHolder.mDownLoanSPProduct.setItems(loanProductCodeItems); // 数据列表展示
                }
            }
            // The selector's text is set from the stored category name, whether or not any items
            // were given.
            viewHolder.mDownLoanSPProduct.setText(item.getCategory_name()); // 默认对应产品
            viewHolder.mEditSPCredit.setText(item.getCredit()); // 对应产品额度
            // 对应产品项目内容发生改变
            viewHolder.mDownLoanSPProduct.addChangedListener(new DownSelectEditor.ChangedListener() {
                @Override
                public void onChanged(int position, int index) {
                    item.setMember_category_id(viewHolder.mDownLoanSPProduct.getSelectedValue());
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.down_client_request_add_sp_loan_product_item)
        DownSelectEditor mDownLoanSPProduct; // 对应产品
        @BindView(R.id.edit_client_request_sp_add_credit_item)
        EditText mEditSPCredit; // 对应产品额度

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every keystroke. It writes the trimmed text into the bean at the holder's
         * current position, so rows keep their credit when they scroll away.
         */
        @OnTextChanged(value = R.id.edit_client_request_sp_add_credit_item, callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onTextChanged(CharSequence s, int start, int before, int count) {// 文本框设置监听
            LoanSlaveProductBean slaveProductBean = getList().get(getAdapterPosition());
            String creditContent = mEditSPCredit.getText().toString().trim();
            // Empty text or the literal "null" is not written. Clearing the field therefore keeps
            // the previous credit: if it was "500" and the user deletes it, the bean still holds
            // "500".
            if (!TextUtils.isEmpty(creditContent) && !"null".equals(creditContent))
                slaveProductBean.setCredit(creditContent);
        }
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_client_request_sp_loan_item)
        TextView mTvLoanSPProduct; // 对应产品
        @BindView(R.id.tv_client_request_sp_credit_item)
        TextView mTvLoanSPCredit; // 对应产品额度

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for taps on an expense item, an income source and a project description. Each one
     * receives the category id, and the description callback also receives its category position.
     */
    public interface OnRvItemAmountListeners {
        /**
         * 支出项被点击回调
         */
        void OnItemExpenseClickListener(String community_category_id);
        /**
         * 收入来源被点击回调
         */
        void OnItemIncomeClickListener(String community_category_id);

        /**
         * 项目描述被点击回调
         */
        void OnItemDescriptionClickListener(String description_id, int categoryPositionId);
    }

}
