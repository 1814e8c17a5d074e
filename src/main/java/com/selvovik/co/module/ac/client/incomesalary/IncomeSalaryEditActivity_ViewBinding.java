/*
 * Binds the income-salary edit screen's views to fields of the given activity and sends clicks on
 * five of those views to its single onClick method. The constructor looks up each view by id in
 * source and assigns it to a target field. For each clickable view it also keeps a private
 * reference, so unbind can detach the listener later. unbind reverses all of this: it nulls every
 * target field, clears the five listeners and drops the target, so each binding can be cleared
 * only once.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class IncomeSalaryEditActivity_ViewBinding<T extends IncomeSalaryEditActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * Views held only so unbind can remove their click listeners; the location and address views are
   * also assigned to target fields, the three buttons are not.
   */
  private View viewTvLocation;

  private View viewTvAddress;

  private View viewBtnTopbarLeft;

  private View viewBtnSub;

  private View viewBtnDelete;

  /**
   * Every lookup is required, so this must run on the UI thread after the target's layout is in
   * place; a missing id or a view of the wrong class throws, with the quoted description in the
   * message.
   */
  @UiThread
  public IncomeSalaryEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_phone, "field 'mEditCompanyPhone'", EditText.class);
    target.mEditCompanyPosition = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_position, "field 'mEditCompanyPosition'", EditText.class);
    target.mEditCompanySalary = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_salary, "field 'mEditCompanySalary'", EditText.class);
    target.mEditServiceMonth = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_service_month, "field 'mEditServiceMonth'", EditText.class);
    target.mLlImcomeSalaryRelative = Utils.findRequiredViewAsType(source, R.id.ll_income_salary_relative, "field 'mLlImcomeSalaryRelative'", LinearLayout.class);
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_relative, "field 'mDownRelative'", DownSelectEditor.class);
    // One view serves both a field and the click handler, so it is found once and then cast; the
    // description names both uses so an error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_income_salary_locations, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_income_salary_locations, "field 'mTvLocation'", TextView.class);
    viewTvLocation = view;
    // The debouncing listener ignores a click that follows another before the next frame, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share target.onClick, which has to tell them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_salary_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_income_salary_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_income_salary_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_income_salary_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // The back button and the two action buttons get no field; only their listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_salary_sub, "method 'onClick'");
    viewBtnSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_salary_delete, "method 'onClick'");
    viewBtnDelete = view;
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
    // A second call throws because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.mScrollView = null;
    target.mEditCompanyName = null;
    target.mEditCompanyPhone = null;
    target.mEditCompanyPosition = null;
    target.mEditCompanySalary = null;
    target.mEditServiceMonth = null;
    target.mLlImcomeSalaryRelative = null;
    target.mDownRelative = null;
    target.mTvLocation = null;
    target.mTvAddress = null;
    target.mRvPhotoShow = null;
    target.mRvPhoto = null;

    // The anonymous listeners capture target, so removing them lets the activity be released even
    // if a view outlives this binding.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewBtnSub.setOnClickListener(null);
    viewBtnSub = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;

    this.target = null;
  }
}
