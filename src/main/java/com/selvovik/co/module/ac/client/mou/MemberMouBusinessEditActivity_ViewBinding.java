/*
 * Binds a MemberMouBusinessEditActivity to its layout. It finds each required view in the source,
 * writes it into the matching activity field, and attaches debounced click listeners to the
 * top-bar left and submit buttons that both call onViewClicked. unbind nulls those fields, removes
 * the two listeners and clears the target, after which the binder cannot be unbound again.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class MemberMouBusinessEditActivity_ViewBinding<T extends MemberMouBusinessEditActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  private View viewSubmit;

  @UiThread
  public MemberMouBusinessEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks R.id.btn_topbar_left, construction fails with an IllegalStateException
    // naming this field and method; the same holds for every lookup below.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    // These four fields hold the form values that the activity fills on load and reads on submit.
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", EditText.class);
    target.etTerms = Utils.findRequiredViewAsType(source, R.id.et_terms, "field 'etTerms'", EditText.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'etIncome'", EditText.class);
    target.etExpense = Utils.findRequiredViewAsType(source, R.id.et_expense, "field 'etExpense'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.etBusinessName = null;
    target.etTerms = null;
    target.etIncome = null;
    target.etExpense = null;
    target.btnSubmit = null;

    // The listeners are detached through the stored views because the activity's fields were
    // already cleared above.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // This is cleared last so that a second unbind throws at the null check.
    this.target = null;
  }
}
