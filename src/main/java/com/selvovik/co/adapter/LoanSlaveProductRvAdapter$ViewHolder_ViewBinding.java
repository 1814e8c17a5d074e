/*
 * Links a LoanSlaveProductRvAdapter.ViewHolder to the selector and the credit field of an
 * edit-mode row. It adds a text watcher that passes each change to the holder's onTextChanged.
 * unbind removes that watcher and clears the fields, and it may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class LoanSlaveProductRvAdapter$ViewHolder_ViewBinding<T extends LoanSlaveProductRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the watcher from the credit field.
   */
  private View view2131296843;

  /**
   * Kept because only the same watcher instance can be removed from the field later.
   */
  private TextWatcher view2131296843TextWatcher;

  @UiThread
  public LoanSlaveProductRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDownLoanSPProduct = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_sp_loan_product_item, "field 'mDownLoanSPProduct'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.edit_client_request_sp_add_credit_item, "field 'mEditSPCredit' and method 'onTextChanged'");
    target.mEditSPCredit = Utils.castView(view, R.id.edit_client_request_sp_add_credit_item, "field 'mEditSPCredit'", EditText.class);
    view2131296843 = view;
    // Only onTextChanged is passed on. The before and after callbacks do nothing, so the holder
    // sees every change exactly once, while it happens.
    view2131296843TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296843TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDownLoanSPProduct = null;
    target.mEditSPCredit = null;

    ((TextView) view2131296843).removeTextChangedListener(view2131296843TextWatcher);
    view2131296843TextWatcher = null;
    view2131296843 = null;

    this.target = null;
  }
}
