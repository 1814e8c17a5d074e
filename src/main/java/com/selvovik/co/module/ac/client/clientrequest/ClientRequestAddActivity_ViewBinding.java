/*
 * Binds the views of a client request form to the fields of a ClientRequestAddActivity and wires
 * seven clickable views to that activity's single onClick method. The constructor looks up every
 * view by id in the source view. It stores each view in the matching target field and installs a
 * debouncing click listener where one is needed. Each listened view is also kept in a private
 * field of this class. unbind() undoes all of this: it nulls every target field, detaches the
 * listeners and clears target. It can run only once per binding.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
 * Typed on T so one binding class also serves subclasses of ClientRequestAddActivity; the
 * constructor writes straight into T's fields, so those fields must be visible from this package.
 */
public class ClientRequestAddActivity_ViewBinding<T extends ClientRequestAddActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  protected T target;

  /**
   * This and the other six private View fields hold only the views that received a click listener,
   * so unbind() can detach exactly those listeners; none of them is exposed to the activity.
   */
  private View llGoogleMapView;

  private View cbOldLoanView;

  private View btnNextView;

  private View btnTopbarLeftView;

  private View btnAddIncomeAndExpenseView;

  private View btnUsdFeeView;

  private View btnKhrFeeView;

  /**
   * Must run on the UI thread with source already inflated. Each findRequired* call throws if the
   * id is absent or the view has the wrong class. The quoted field description only feeds that
   * error message.
   */
  @UiThread
  public ClientRequestAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field assignment and a listener, or
    // a listener alone.
    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_client_request, "field 'mScrollView'", ScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.downSelectCategory = Utils.findRequiredViewAsType(source, R.id.down_category_income_select, "field 'downSelectCategory'", DownSelectEditor.class);
    target.downSelectSubCategory = Utils.findRequiredViewAsType(source, R.id.down_sub_category_income_select, "field 'downSelectSubCategory'", DownSelectEditor.class);
    target.mDownLoanType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_type, "field 'mDownLoanType'", DownSelectEditor.class);
    target.mDownLoanProduct = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_product, "field 'mDownLoanProduct'", DownSelectEditor.class);
    target.mDownLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_purpose_type, "field 'mDownLoanPurposeType'", DownSelectEditor.class);
    target.mDownSubLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_sub_loan_purpose_type, "field 'mDownSubLoanPurposeType'", DownSelectEditor.class);
    target.mEtCreditUsd = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_credit_usd, "field 'mEtCreditUsd'", EditText.class);
    target.mtvCreditUsd = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_credit_usd, "field 'mtvCreditUsd'", TextView.class);
    target.mEtCreditKhr = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_credit_khr, "field 'mEtCreditKhr'", EditText.class);
    target.mtvCreditKhr = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_credit_khr, "field 'mtvCreditKhr'", TextView.class);
    target.mTvTotalCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_total_credit, "field 'mTvTotalCredit'", TextView.class);
    target.mEditTerm = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_term, "field 'mEditTerm'", EditText.class);
    target.mEditPurpose = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_purpose, "field 'mEditPurpose'", EditText.class);
    target.mCbSlaveProduct = Utils.findRequiredViewAsType(source, R.id.cb_client_request_slave_product, "field 'mCbSlaveProduct'", CheckBox.class);
    target.mRvSlaveProduct = Utils.findRequiredViewAsType(source, R.id.rv_client_request_add_sp, "field 'mRvSlaveProduct'", CustomRecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_client_request_location, "field 'mTvLocation'", TextView.class);
    // Looked up and cast in two steps, unlike the plain fields, because the same View instance
    // must also be remembered in llGoogleMapView and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_client_request_google_map, "field 'mLlGoogleMap' and method 'onClick'");
    target.mLlGoogleMap = Utils.castView(view, R.id.ll_client_request_google_map, "field 'mLlGoogleMap'", LinearLayout.class);
    llGoogleMapView = view;
    // A DebouncingOnClickListener collapses rapid repeat clicks, so a double tap on this row
    // reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners forward to this one method, so the activity must branch on v.getId()
        // to tell the map row, old-loan checkbox, submit, back, income/expense and the two fee
        // buttons apart.
        target.onClick(v);
      }
    });
    target.mLlOldLoanContract = Utils.findRequiredViewAsType(source, R.id.ll_client_request_old_loan_contract, "field 'mLlOldLoanContract'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan' and method 'onClick'");
    // mCbOldLoan is a CheckBox, but its click still goes through target.onClick rather than a
    // checked-change callback.
    target.mCbOldLoan = Utils.castView(view, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan'", CheckBox.class);
    cbOldLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlOldLoanSelectRow = Utils.findRequiredViewAsType(source, R.id.ll_old_loan_select_row, "field 'mLlOldLoanSelectRow'", LinearLayout.class);
    target.mTvOldLoanSummary = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_selected_summary, "field 'mTvOldLoanSummary'", TextView.class);
    target.mRvSelectedOldLoanSummary = Utils.findRequiredViewAsType(source, R.id.rv_old_loan_selected_summary, "field 'mRvSelectedOldLoanSummary'", CustomRecyclerView.class);
    target.mRvShowIncomeAndExpense = Utils.findRequiredViewAsType(source, R.id.rv_show_income_and_expense, "field 'mRvShowIncomeAndExpense'", RecyclerView.class);
    target.mEditIncome = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_income, "field 'mEditIncome'", EditText.class);
    target.mEditExpense = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_expense, "field 'mEditExpense'", EditText.class);
    target.mTvTotalNetProfit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_total_net_profit, "field 'mTvTotalNetProfit'", TextView.class);
    target.llCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_category_income, "field 'llCategoryIncome'", LinearLayout.class);
    // Bound as a plain View with no type cast, so any view class in the layout is accepted for
    // this id.
    target.viewCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_add_category_income, "field 'viewCategoryIncome'");
    target.llSubCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_sub_category_income, "field 'llSubCategoryIncome'", LinearLayout.class);
    target.viewSubCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_add_sub_category_income, "field 'viewSubCategoryIncome'");
    target.llLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_loan_purpose, "field 'llLoanPurpose'", LinearLayout.class);
    target.viewLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_add_loan_purpose, "field 'viewLoanPurpose'");
    target.llSubLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_sub_loan_purpose, "field 'llSubLoanPurpose'", LinearLayout.class);
    target.viewSubLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_add_sub_loan_purpose, "field 'viewSubLoanPurpose'");
    // The layout id is btn_client_request_add_submit while the activity field is btnNext; renaming
    // either side means updating this lookup.
    view = Utils.findRequiredView(source, R.id.btn_client_request_add_submit, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_client_request_add_submit, "field 'btnNext'", SimpleButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvUsdFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_usd_fee, "field 'mRvUsdFee'", CustomRecyclerView.class);
    target.mRvKhrFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_khr_fee, "field 'mRvKhrFee'", CustomRecyclerView.class);
    target.mRvUsdServiceFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_usd_service_fee, "field 'mRvUsdServiceFee'", CustomRecyclerView.class);
    target.mRvKhrServiceFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_khr_service_fee, "field 'mRvKhrServiceFee'", CustomRecyclerView.class);
    target.mLlInlineOldLoanContainer = Utils.findRequiredViewAsType(source, R.id.ll_inline_old_loan_container, "field 'mLlInlineOldLoanContainer'", LinearLayout.class);
    target.mSwitchOldLoanActiveOnly = Utils.findRequiredViewAsType(source, R.id.switch_old_loan_active_only, "field 'mSwitchOldLoanActiveOnly'", Switch.class);
    target.mTvOldLoanStateValue = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_state_value, "field 'mTvOldLoanStateValue'", TextView.class);
    target.mEtInlineOldLoanSearch = Utils.findRequiredViewAsType(source, R.id.et_inline_old_loan_search, "field 'mEtInlineOldLoanSearch'", EditText.class);
    target.mTvInlineOldLoanSearchBtn = Utils.findRequiredViewAsType(source, R.id.tv_inline_old_loan_search_btn, "field 'mTvInlineOldLoanSearchBtn'", TextView.class);
    target.mRvInlineOldLoan = Utils.findRequiredViewAsType(source, R.id.rv_inline_old_loan, "field 'mRvInlineOldLoan'", RecyclerView.class);
    target.mPbInlineOldLoanLoading = Utils.findRequiredViewAsType(source, R.id.pb_inline_old_loan_loading, "field 'mPbInlineOldLoanLoading'", ProgressBar.class);
    target.mTvInlineOldLoanEmpty = Utils.findRequiredViewAsType(source, R.id.tv_inline_old_loan_empty, "field 'mTvInlineOldLoanEmpty'", TextView.class);
    target.mRefreshInlineOldLoan = Utils.findRequiredViewAsType(source, R.id.refresh_inline_old_loan, "field 'mRefreshInlineOldLoan'", SmartRefreshLayout.class);
    // The back button has no field in the activity, so btnTopbarLeftView is the only stored
    // reference to it and exists only so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_income_and_expense, "method 'onClick'");
    btnAddIncomeAndExpenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_usd_fee, "method 'onClick'");
    btnUsdFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_khr_fee, "method 'onClick'");
    btnKhrFeeView = view;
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
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the view tree after unbinding.
    target.mScrollView = null;
    target.mTvTitle = null;
    target.downSelectCategory = null;
    target.downSelectSubCategory = null;
    target.mDownLoanType = null;
    target.mDownLoanProduct = null;
    target.mDownLoanPurposeType = null;
    target.mDownSubLoanPurposeType = null;
    target.mEtCreditUsd = null;
    target.mtvCreditUsd = null;
    target.mEtCreditKhr = null;
    target.mtvCreditKhr = null;
    target.mTvTotalCredit = null;
    target.mEditTerm = null;
    target.mEditPurpose = null;
    target.mCbSlaveProduct = null;
    target.mRvSlaveProduct = null;
    target.mTvLocation = null;
    target.mLlGoogleMap = null;
    target.mLlOldLoanContract = null;
    target.mCbOldLoan = null;
    target.mLlOldLoanSelectRow = null;
    target.mTvOldLoanSummary = null;
    target.mRvSelectedOldLoanSummary = null;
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
    target.btnNext = null;
    target.mRvUsdFee = null;
    target.mRvKhrFee = null;
    target.mRvUsdServiceFee = null;
    target.mRvKhrServiceFee = null;
    target.mLlInlineOldLoanContainer = null;
    target.mSwitchOldLoanActiveOnly = null;
    target.mTvOldLoanStateValue = null;
    target.mEtInlineOldLoanSearch = null;
    target.mTvInlineOldLoanSearchBtn = null;
    target.mRvInlineOldLoan = null;
    target.mPbInlineOldLoanLoading = null;
    target.mTvInlineOldLoanEmpty = null;
    target.mRefreshInlineOldLoan = null;

    // Each listener is removed before its reference is dropped because the anonymous listener
    // captures target; leaving it on the view would keep the activity reachable from the views.
    llGoogleMapView.setOnClickListener(null);
    llGoogleMapView = null;
    cbOldLoanView.setOnClickListener(null);
    cbOldLoanView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnAddIncomeAndExpenseView.setOnClickListener(null);
    btnAddIncomeAndExpenseView = null;
    btnUsdFeeView.setOnClickListener(null);
    btnUsdFeeView = null;
    btnKhrFeeView.setOnClickListener(null);
    btnKhrFeeView = null;

    // Cleared last, after all field and listener work that reads target, so the state check above
    // trips on any later call.
    this.target = null;
  }
}
