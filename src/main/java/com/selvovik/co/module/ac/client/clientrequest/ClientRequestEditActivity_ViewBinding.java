/*
 * Wires the views of a client-request edit screen into fields of a ClientRequestEditActivity and
 * routes their clicks to it. The constructor looks up each view by id under a source view, casts
 * it to the field's declared type and stores it on the target. Ten of the views also get a
 * debouncing click listener that forwards to target.onClick, and those views are kept in private
 * fields here. unbind reverses this: it nulls every bound field on the target, detaches the ten
 * listeners and drops the target, so it can succeed only once per binding.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets a subclass of the activity reuse this binding, and typing target as T lets its inherited
 * fields be assigned directly. Implementing Unbinder lets whoever holds this object release the
 * bindings through unbind.
 */
public class ClientRequestEditActivity_ViewBinding<T extends ClientRequestEditActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released, so a second unbind call fails.
   */
  protected T target;

  /**
   * Each private View field like this one keeps one click-bound view so unbind can remove its
   * listener later. By then the target's own typed field has already been nulled, so these copies
   * are the only handle left to the view.
   */
  private View btnTopbarRightView;

  private View btnClientRequestEditView;

  private View tvClientRequestAddView;

  private View cbIsToPaidOffOldLoanView;

  private View btnAddIncomeAndExpenseView;

  private View btnTopbarLeftView;

  /**
   * From here on the views are bound for clicks only and have no field on the target, so these
   * private references are the sole handles unbind has to them.
   */
  private View llClientRequestEditRelativeView;

  private View llClientRequestEditAssetsView;

  private View llClientRequestEditImagesView;

  private View llClientRequestGoogleMapView;

  /**
   * Must run on the main thread, since it touches views and installs listeners. Every lookup is
   * required: if an id is absent under source, the ButterKnife helper throws IllegalStateException
   * with the quoted field or method description in its message. A view of the wrong class fails
   * the cast the same way, so the layout and these ids must stay in step.
   */
  @UiThread
  public ClientRequestEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for views that need both a typed field and a click listener. Each such view is
    // fetched once as a plain View, then cast and stored on the target, then kept here for unbind.
    View view;
    target.mRlClientRequest = Utils.findRequiredViewAsType(source, R.id.rl_client_request_edit, "field 'mRlClientRequest'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_client_request, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // Finding first and casting second lets one lookup serve both the field and the listener. The
    // description names both, so a missing id reports which of the two wanted it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mImBtnRight' and method 'onClick'");
    target.mImBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mImBtnRight'", ImageButton.class);
    btnTopbarRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable it posts after an accepted click. That gate is shared by all such listeners, so
    // two quick taps on different bound views yield a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners forward to the same onClick, so the activity must branch on the id of
        // v, which is the clicked view itself.
        target.onClick(v);
      }
    });
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_client_request_no_content, "field 'mTvNotContent'", TextView.class);
    target.downSelectCategory = Utils.findRequiredViewAsType(source, R.id.down_category_income_select, "field 'downSelectCategory'", DownSelectEditor.class);
    target.downSelectSubCategory = Utils.findRequiredViewAsType(source, R.id.down_sub_category_income_select, "field 'downSelectSubCategory'", DownSelectEditor.class);
    target.mDownLoanProduct = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_product, "field 'mDownLoanProduct'", DownSelectEditor.class);
    target.mDownLoanType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_type, "field 'mDownLoanType'", DownSelectEditor.class);
    target.mDownLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_purpose_type, "field 'mDownLoanPurposeType'", DownSelectEditor.class);
    target.mDownSubLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_sub_loan_purpose_type, "field 'mDownSubLoanPurposeType'", DownSelectEditor.class);
    target.mEtCreditUsd = Utils.findRequiredViewAsType(source, R.id.et_client_request_credit_usd, "field 'mEtCreditUsd'", EditText.class);
    target.mTvCreditUsd = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit_usd, "field 'mTvCreditUsd'", TextView.class);
    target.mEtCreditKhr = Utils.findRequiredViewAsType(source, R.id.et_client_request_credit_khr, "field 'mEtCreditKhr'", EditText.class);
    target.mTvCreditKhr = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit_khr, "field 'mTvCreditKhr'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit, "field 'mTvCredit'", TextView.class);
    target.mEditTerm = Utils.findRequiredViewAsType(source, R.id.edit_client_request_term, "field 'mEditTerm'", EditText.class);
    target.mEditPurpose = Utils.findRequiredViewAsType(source, R.id.edit_client_request_purpose, "field 'mEditPurpose'", EditText.class);
    target.mTvOperatorName = Utils.findRequiredViewAsType(source, R.id.edit_client_request_operator_name, "field 'mTvOperatorName'", TextView.class);
    target.mTvCreatorName = Utils.findRequiredViewAsType(source, R.id.edit_client_request_creator_name, "field 'mTvCreatorName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.edit_client_request_state, "field 'mTvState'", TextView.class);
    target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.edit_client_request_date, "field 'mTvCreateDate'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_client_request_update_time, "field 'mTvUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_client_request_edit, "field 'mBtnEdit' and method 'onClick'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_client_request_edit, "field 'mBtnEdit'", SimpleButton.class);
    btnClientRequestEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_client_request_location, "field 'mTvLocation'", TextView.class);
    target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_client_request_add, "field 'mTvClientRequestAdd' and method 'onClick'");
    target.mTvClientRequestAdd = Utils.castView(view, R.id.tv_client_request_add, "field 'mTvClientRequestAdd'", TextView.class);
    tvClientRequestAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbSlaveProduct = Utils.findRequiredViewAsType(source, R.id.cb_client_request_edit_slave_product, "field 'mCbSlaveProduct'", CheckBox.class);
    target.mRvSlaveProduct = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_sp, "field 'mRvSlaveProduct'", CustomRecyclerView.class);
    target.mLlOldLoanContract = Utils.findRequiredViewAsType(source, R.id.ll_client_request_old_loan_contract, "field 'mLlOldLoanContract'", LinearLayout.class);
    // The old-loan checkbox is a CompoundButton, whose click toggles the checked state before the
    // listener runs. So onClick already sees the new value when it reads mCbOldLoan.
    view = Utils.findRequiredView(source, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan' and method 'onClick'");
    target.mCbOldLoan = Utils.castView(view, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan'", CheckBox.class);
    cbIsToPaidOffOldLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The inline old-loan block, from here down to the selected-summary list, is bound for fields
    // only. Its search text view and switch get no listener in this binding, so any handling of
    // them is installed outside it.
    target.mLlInlineOldLoanContainer = Utils.findRequiredViewAsType(source, R.id.ll_inline_old_loan_container, "field 'mLlInlineOldLoanContainer'", LinearLayout.class);
    target.mSwitchOldLoanActiveOnly = Utils.findRequiredViewAsType(source, R.id.switch_old_loan_active_only, "field 'mSwitchOldLoanActiveOnly'", Switch.class);
    target.mTvOldLoanStateValue = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_state_value, "field 'mTvOldLoanStateValue'", TextView.class);
    target.mEtInlineOldLoanSearch = Utils.findRequiredViewAsType(source, R.id.et_inline_old_loan_search, "field 'mEtInlineOldLoanSearch'", EditText.class);
    target.mTvInlineOldLoanSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_inline_old_loan_search_btn, "field 'mTvInlineOldLoanSearchBtn'", TextView.class);
    target.mRefreshInlineOldLoan = Utils.findRequiredViewAsType(source, R.id.refresh_inline_old_loan, "field 'mRefreshInlineOldLoan'", SmartRefreshLayout.class);
    target.mRvOldLoanContract = Utils.findRequiredViewAsType(source, R.id.rv_inline_old_loan, "field 'mRvOldLoanContract'", RecyclerView.class);
    target.mPbInlineOldLoanLoading = Utils.findRequiredViewAsType(source, R.id.pb_inline_old_loan_loading, "field 'mPbInlineOldLoanLoading'", ProgressBar.class);
    target.mTvInlineOldLoanEmpty = Utils.findRequiredViewAsType(source, R.id.tv_inline_old_loan_empty, "field 'mTvInlineOldLoanEmpty'", TextView.class);
    target.mLlOldLoanSelectRow = Utils.findRequiredViewAsType(source, R.id.ll_old_loan_select_row, "field 'mLlOldLoanSelectRow'", LinearLayout.class);
    target.mTvOldLoanSummary = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_selected_summary, "field 'mTvOldLoanSummary'", TextView.class);
    target.mRvSelectedOldLoanSummary = Utils.findRequiredViewAsType(source, R.id.rv_old_loan_selected_summary, "field 'mRvSelectedOldLoanSummary'", CustomRecyclerView.class);
    // The add button is bound as an ImageView; if the layout declares a class that is not an
    // ImageView, the cast below throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.btn_add_income_and_expense, "field 'btnAddIncomeAndExpense' and method 'onClick'");
    target.btnAddIncomeAndExpense = Utils.castView(view, R.id.btn_add_income_and_expense, "field 'btnAddIncomeAndExpense'", ImageView.class);
    btnAddIncomeAndExpenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvShowIncomeAndExpense = Utils.findRequiredViewAsType(source, R.id.rv_show_income_and_expense, "field 'mRvShowIncomeAndExpense'", RecyclerView.class);
    target.mEditIncome = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_income, "field 'mEditIncome'", EditText.class);
    target.mEditExpense = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_expense, "field 'mEditExpense'", EditText.class);
    target.mTvTotalNetProfit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_total_net_profit, "field 'mTvTotalNetProfit'", TextView.class);
    target.llCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_category_income, "field 'llCategoryIncome'", LinearLayout.class);
    // These view lookups keep the plain View type with no cast, so any view class under those ids
    // is accepted.
    target.viewCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_edit_category_income, "field 'viewCategoryIncome'");
    target.llSubCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_sub_category_income, "field 'llSubCategoryIncome'", LinearLayout.class);
    target.viewSubCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_edit_sub_category_income, "field 'viewSubCategoryIncome'");
    target.llLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_loan_purpose, "field 'llLoanPurpose'", LinearLayout.class);
    target.viewLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_edit_loan_purpose, "field 'viewLoanPurpose'");
    target.llSubLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_sub_loan_purpose, "field 'llSubLoanPurpose'", LinearLayout.class);
    target.viewSubLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_edit_sub_loan_purpose, "field 'viewSubLoanPurpose'");
    target.mRvUsdFee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_credit_usd_fee, "field 'mRvUsdFee'", CustomRecyclerView.class);
    target.mRvKhrFee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_credit_khr_fee, "field 'mRvKhrFee'", CustomRecyclerView.class);
    // The description here names only the method, since no target field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_relative, "method 'onClick'");
    llClientRequestEditRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_assets, "method 'onClick'");
    llClientRequestEditAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_images, "method 'onClick'");
    llClientRequestEditImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_google_map, "method 'onClick'");
    llClientRequestGoogleMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and all the field writes use one value, even though
    // this.target is cleared last.
    T target = this.target;
    // A second call after a completed unbind lands here, because the last step nulls this.target.
    // There is no reset, so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the bound views. Afterwards these fields read null, so
    // activity code that can run after unbind has to check them.
    target.mRlClientRequest = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mImBtnRight = null;
    target.mTvNotContent = null;
    target.downSelectCategory = null;
    target.downSelectSubCategory = null;
    target.mDownLoanProduct = null;
    target.mDownLoanType = null;
    target.mDownLoanPurposeType = null;
    target.mDownSubLoanPurposeType = null;
    target.mEtCreditUsd = null;
    target.mTvCreditUsd = null;
    target.mEtCreditKhr = null;
    target.mTvCreditKhr = null;
    target.mTvCredit = null;
    target.mEditTerm = null;
    target.mEditPurpose = null;
    target.mTvOperatorName = null;
    target.mTvCreatorName = null;
    target.mTvState = null;
    target.mTvCreateDate = null;
    target.mTvUpdateTime = null;
    target.mBtnEdit = null;
    target.mTvLocation = null;
    target.mRvGuarantee = null;
    target.mTvClientRequestAdd = null;
    target.mCbSlaveProduct = null;
    target.mRvSlaveProduct = null;
    target.mLlOldLoanContract = null;
    target.mCbOldLoan = null;
    target.mLlInlineOldLoanContainer = null;
    target.mSwitchOldLoanActiveOnly = null;
    target.mTvOldLoanStateValue = null;
    target.mEtInlineOldLoanSearch = null;
    target.mTvInlineOldLoanSearchBtn = null;
    target.mRefreshInlineOldLoan = null;
    target.mRvOldLoanContract = null;
    target.mPbInlineOldLoanLoading = null;
    target.mTvInlineOldLoanEmpty = null;
    target.mLlOldLoanSelectRow = null;
    target.mTvOldLoanSummary = null;
    target.mRvSelectedOldLoanSummary = null;
    target.btnAddIncomeAndExpense = null;
    target.mRvShowIncomeAndExpense = null;
    target.mEditIncome = null;
    target.mEditExpense = null;
    target.mTvTotalNetProfit = null;
    target.llCategoryIncome = null;
    target.viewCategoryIncome = null;
    target.llSubCategoryIncome = null;
    target.viewSubCategoryIncome = null;
    target.llLoanPurpose = null;
    target.viewLoanPurpose = null;
    target.llSubLoanPurpose = null;
    target.viewSubLoanPurpose = null;
    target.mRvUsdFee = null;
    target.mRvKhrFee = null;

    // Clearing each listener cuts the link from the view to the anonymous listener, which holds
    // the final target, so a click delivered after unbind no longer reaches onClick. The private
    // reference is then nulled as well.
    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    btnClientRequestEditView.setOnClickListener(null);
    btnClientRequestEditView = null;
    tvClientRequestAddView.setOnClickListener(null);
    tvClientRequestAddView = null;
    cbIsToPaidOffOldLoanView.setOnClickListener(null);
    cbIsToPaidOffOldLoanView = null;
    btnAddIncomeAndExpenseView.setOnClickListener(null);
    btnAddIncomeAndExpenseView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    llClientRequestEditRelativeView.setOnClickListener(null);
    llClientRequestEditRelativeView = null;
    llClientRequestEditAssetsView.setOnClickListener(null);
    llClientRequestEditAssetsView = null;
    llClientRequestEditImagesView.setOnClickListener(null);
    llClientRequestEditImagesView = null;
    llClientRequestGoogleMapView.setOnClickListener(null);
    llClientRequestGoogleMapView = null;

    // Last step, and the marker that the guard at the top of unbind tests.
    this.target = null;
  }
}
