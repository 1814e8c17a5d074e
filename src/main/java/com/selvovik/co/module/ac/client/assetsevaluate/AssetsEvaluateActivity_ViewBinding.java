/*
 * Binds the views of the asset evaluation screen into the fields of an AssetsEvaluateActivity,
 * connects two click handlers, and undoes both in unbind. The constructor looks up each view by
 * resource id in source and assigns it to the matching target field. The top-bar left button and
 * the submit button also forward debounced clicks to target.onClick. Those two views are kept in
 * this object only so unbind can detach their listeners. unbind must follow construction, and it
 * can run only once.
 */
package com.selvovik.co.module.ac.client.assetsevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

/**
 * The type parameter lets the same binding serve any subclass of AssetsEvaluateActivity, so it can
 * write that subclass's fields directly.
 */
public class AssetsEvaluateActivity_ViewBinding<T extends AssetsEvaluateActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null. Null is the marker that unbind checks to reject a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached to this view.
   */
  private View viewTopbarLeft;

  private View viewSubmit;

  @UiThread
  public AssetsEvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails with an error that names the quoted field if the id is missing from
    // the layout or the view has a different type, so a layout change breaks the screen at bind
    // time rather than later.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_assets_evaluate, "field 'mLinearLayout'", LinearLayout.class);
    View view;
    // Looked up once as a plain View and then cast, because the same view both fills mBtnLeft and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewTopbarLeft = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_assets_evaluate_type, "field 'mTvType'", TextView.class);
    target.mTvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_evaluate_assets_name, "field 'mTvAssetsName'", TextView.class);
    target.mEtOwnerPrice = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_owner_price, "field 'mEtOwnerPrice'", EditText.class);
    target.mEtOnlineSalePrice = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_online_sale_price, "field 'mEtOnlineSalePrice'", EditText.class);
    target.mEtMaxAllowPawn = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_max_allow_pawn, "field 'mEtMaxAllowPawn'", EditText.class);
    target.mEditValuation = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_valuation, "field 'mEditValuation'", EditText.class);
    target.mTvEvaluationPriceMsg = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_evaluation_price_msg, "field 'mTvEvaluationPriceMsg'", TextView.class);
    target.mLlForceSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_evaluate_force_sale_price, "field 'mLlForceSalePrice'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id satisfies the binding.
    target.mViewForceSalePrice = Utils.findRequiredView(source, R.id.view_assets_evaluate_force_sale_price, "field 'mViewForceSalePrice'");
    target.mEtForceSalePrice = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_force_sale_price, "field 'mEtForceSalePrice'", EditText.class);
    target.mLlMarketPrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_evaluate_market_price, "field 'mLlMarketPrice'", LinearLayout.class);
    target.mViewMarketPrice = Utils.findRequiredView(source, R.id.view_assets_evaluate_market_price, "field 'mViewMarketPrice'");
    target.mEtMarketPrice = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_market_price, "field 'mEtMarketPrice'", EditText.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_remark, "field 'mEditRemark'", EditText.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.lv_assets_evaluate, "field 'mRvHistory'", CustomRecyclerView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_assets_evaluate_no_context, "field 'mTvNotContent'", TextView.class);
    // The submit button follows the same pattern as the top-bar left button: it fills a field, is
    // remembered for unbind, and sends debounced clicks to onClick.
    view = Utils.findRequiredView(source, R.id.btn_assets_evaluate_submit, "field 'mBtnSubEvaluate' and method 'onClick'");
    target.mBtnSubEvaluate = Utils.castView(view, R.id.btn_assets_evaluate_submit, "field 'mBtnSubEvaluate'", SimpleButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of acting on views it no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared so the activity keeps no references to its views after
    // unbinding.
    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvAssetsName = null;
    target.mEtOwnerPrice = null;
    target.mEtOnlineSalePrice = null;
    target.mEtMaxAllowPawn = null;
    target.mEditValuation = null;
    target.mTvEvaluationPriceMsg = null;
    target.mLlForceSalePrice = null;
    target.mViewForceSalePrice = null;
    target.mEtForceSalePrice = null;
    target.mLlMarketPrice = null;
    target.mViewMarketPrice = null;
    target.mEtMarketPrice = null;
    target.mEditRemark = null;
    target.mRvHistory = null;
    target.mTvNotContent = null;
    target.mBtnSubEvaluate = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // into the activity.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // Cleared last, so an exception in the steps above leaves the bindings marked as still active.
    this.target = null;
  }
}
