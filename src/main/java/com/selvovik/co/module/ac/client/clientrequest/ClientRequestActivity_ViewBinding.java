/*
 * Binds a ClientRequestActivity's view fields and click handling to the views of an inflated
 * layout, and later releases them. The constructor looks up each required view in source by
 * resource id, casts it to the field's type where a field exists, and assigns it to the target.
 * Thirteen of those views also get a debouncing click listener that forwards to target.onClick,
 * and each is remembered in a private field so its listener can be removed later. unbind reverses
 * this by nulling the target's fields, detaching every listener and dropping the target; a second
 * call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.RoundImageView;
import com.selvovik.co.widget.SimpleButton;

/**
 * T is bounded by ClientRequestActivity, so the same binding also serves any subclass of that
 * activity.
 */
public class ClientRequestActivity_ViewBinding<T extends ClientRequestActivity> implements Unbinder {
  /**
   * Held from construction until unbind; a null value is the marker that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Only views that received a click listener are kept here, because unbind needs them to detach
   * listeners; views bound purely to target fields are released by nulling those fields instead.
   */
  private View viewSubmitToAudit;

  private View viewCancelSubmit;

  private View viewRequestForCredit;

  private View viewCreditToBm;

  private View viewDocumentRequired;

  private View viewIncomeBusiness;

  private View viewAssets;

  private View viewIncomeSalary;

  private View viewSocialSurvey;

  private View viewExtendAttachment;

  private View viewRequestInterestCharge;

  private View viewAddRequestDraft;

  private View viewTopbarLeft;

  /**
   * Runs on the main thread because it reads and mutates views. A missing id makes
   * findRequiredView throw, and a view of the wrong class makes castView throw, so a layout
   * lacking any of these ids fails fast here; the quoted strings only name the field or method in
   * that error message.
   */
  @UiThread
  public ClientRequestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every lookup that also needs a listener, so the same View instance ends up in the
    // target field, the private field and the listener registration.
    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_client_request_page, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_client_request, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_client_request, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mLlRequestProgress = Utils.findRequiredViewAsType(source, R.id.ll_client_request_progress, "field 'mLlRequestProgress'", LinearLayout.class);
    target.mRvRequestProgress = Utils.findRequiredViewAsType(source, R.id.rv_client_request_progress, "field 'mRvRequestProgress'", CustomRecyclerView.class);
    // Looked up untyped first so the one instance can be cast for the field and still be kept as a
    // plain View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_client_request_submit_to_audit, "field 'mBtnSubmitToAudit' and method 'onClick'");
    target.mBtnSubmitToAudit = Utils.castView(view, R.id.btn_client_request_submit_to_audit, "field 'mBtnSubmitToAudit'", SimpleButton.class);
    viewSubmitToAudit = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a rapid double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onClick, so the activity must
        // tell the buttons apart by the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_client_request_cancel_submit, "field 'mBtnCancelSubmit' and method 'onClick'");
    target.mBtnCancelSubmit = Utils.castView(view, R.id.btn_client_request_cancel_submit, "field 'mBtnCancelSubmit'", SimpleButton.class);
    viewCancelSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two containers are bound as fields only; no listener is attached, so they have no
    // private view field.
    target.llAssetAndIncome = Utils.findRequiredViewAsType(source, R.id.ll_asset_and_income, "field 'llAssetAndIncome'", LinearLayout.class);
    target.mLlIsShowPart = Utils.findRequiredViewAsType(source, R.id.ll_is_show_part, "field 'mLlIsShowPart'", LinearLayout.class);
    // Passed as LinearLayout, so a layout that declares this id with another view class fails at
    // castView, not at click time.
    view = Utils.findRequiredView(source, R.id.ll_client_detail_request_for_credit, "field 'llSuggestForCredit' and method 'onClick'");
    target.llSuggestForCredit = Utils.castView(view, R.id.ll_client_detail_request_for_credit, "field 'llSuggestForCredit'", LinearLayout.class);
    viewRequestForCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_detail_credit_to_bm, "field 'tvSubmitToApprover' and method 'onClick'");
    target.tvSubmitToApprover = Utils.castView(view, R.id.tv_client_detail_credit_to_bm, "field 'tvSubmitToApprover'", TextView.class);
    viewCreditToBm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_document_required, "field 'llDocumentRequired' and method 'onClick'");
    target.llDocumentRequired = Utils.castView(view, R.id.ll_client_detail_document_required, "field 'llDocumentRequired'", LinearLayout.class);
    viewDocumentRequired = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvClientHeader = Utils.findRequiredViewAsType(source, R.id.rv_client_request_header, "field 'rvClientHeader'", RelativeLayout.class);
    target.ivClientHead = Utils.findRequiredViewAsType(source, R.id.iv_client_request_head, "field 'ivClientHead'", RoundImageView.class);
    target.tvLoginCodeOrId = Utils.findRequiredViewAsType(source, R.id.tv_client_request_login_code_or_id, "field 'tvLoginCodeOrId'", TextView.class);
    target.tvMemberState = Utils.findRequiredViewAsType(source, R.id.tv_client_request_state, "field 'tvMemberState'", TextView.class);
    target.tvNameEnKh = Utils.findRequiredViewAsType(source, R.id.tv_client_request_name_en_kh, "field 'tvNameEnKh'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_request_phone, "field 'tvPhone'", TextView.class);
    // The top bar's left button has no field on the target, so it is looked up without a cast and
    // exists here only to carry the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_assets, "method 'onClick'");
    viewAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_income_salary, "method 'onClick'");
    viewIncomeSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_social_survey, "method 'onClick'");
    viewSocialSurvey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_income_business, "method 'onClick'");
    viewIncomeBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_extend_attachment, "method 'onClick'");
    viewExtendAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_request_interest_charge, "method 'onClick'");
    viewRequestInterestCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last listener-bearing view; it likewise has no target field, only the private reference
    // unbind uses.
    view = Utils.findRequiredView(source, R.id.ll_is_show_add_request_draft, "method 'onClick'");
    viewAddRequestDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version, or the target's fields and listeners stay
   * attached.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; because this.target is cleared at the end, the second call
    // always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the old view tree be collected and turns any later use
    // of a stale field into an immediate NullPointerException.
    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLlRequestProgress = null;
    target.mRvRequestProgress = null;
    target.mBtnSubmitToAudit = null;
    target.mBtnCancelSubmit = null;
    target.llAssetAndIncome = null;
    target.mLlIsShowPart = null;
    target.llSuggestForCredit = null;
    target.tvSubmitToApprover = null;
    target.llDocumentRequired = null;
    target.rvClientHeader = null;
    target.ivClientHead = null;
    target.tvLoginCodeOrId = null;
    target.tvMemberState = null;
    target.tvNameEnKh = null;
    target.tvPhone = null;

    // Each anonymous listener captures the target, so a listener left on a surviving view would
    // keep the activity reachable; the listener is removed before the reference is dropped because
    // the reference is the only handle to that view.
    viewSubmitToAudit.setOnClickListener(null);
    viewSubmitToAudit = null;
    viewCancelSubmit.setOnClickListener(null);
    viewCancelSubmit = null;
    viewRequestForCredit.setOnClickListener(null);
    viewRequestForCredit = null;
    viewCreditToBm.setOnClickListener(null);
    viewCreditToBm = null;
    viewDocumentRequired.setOnClickListener(null);
    viewDocumentRequired = null;
    // The top bar and the other field-less views are detached here too, since their private fields
    // are their only references.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewAssets.setOnClickListener(null);
    viewAssets = null;
    viewIncomeSalary.setOnClickListener(null);
    viewIncomeSalary = null;
    viewSocialSurvey.setOnClickListener(null);
    viewSocialSurvey = null;
    viewIncomeBusiness.setOnClickListener(null);
    viewIncomeBusiness = null;
    viewExtendAttachment.setOnClickListener(null);
    viewExtendAttachment = null;
    viewRequestInterestCharge.setOnClickListener(null);
    viewRequestInterestCharge = null;
    viewAddRequestDraft.setOnClickListener(null);
    viewAddRequestDraft = null;

    // Cleared last so that a failure partway through the steps above leaves the target set rather
    // than marking the bindings cleared.
    this.target = null;
  }
}
