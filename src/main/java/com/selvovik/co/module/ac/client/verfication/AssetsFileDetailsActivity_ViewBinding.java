/*
 * Connects an AssetsFileDetailsActivity's view fields to the views of its inflated layout, and
 * later disconnects them. The constructor looks up each view by resource id under the source view,
 * casts it to the field's type, and stores it on the target. For 19 views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps the view in a private field
 * of this object. unbind nulls the target's fields, removes those listeners and drops the target,
 * so it can succeed only once after the constructor.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * Butter Knife Unbinder for the asset file details screen; T is bounded by
 * AssetsFileDetailsActivity, so the same binder also serves subclasses of that activity, and every
 * field it writes must be reachable from this package.
 */
public class AssetsFileDetailsActivity_ViewBinding<T extends AssetsFileDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * This and the 18 View fields below hold only the views that got a click listener, so unbind can
   * detach those listeners without going through the target, whose fields it has already nulled.
   */
  private View mBtnLeftView;

  private View mBtnRightView;

  private View ivShowOrHideAssetInfoView;

  private View tvOwnerPriceView;

  private View tvOnlineSalePriceView;

  private View tvMaxAllowPawnView;

  private View mTvAssetsValuationView;

  private View mTvAssetsForceSalePriceView;

  private View mTvAssetsMarketPriceView;

  private View mTvAssetsRentalsView;

  private View mTvAssetsStateView;

  private View mTvAssetsGradeView;

  private View mLlAssetGradeView;

  private View mTvRelativeView;

  private View mTvResearchView;

  private View mTvGoogleMapDetailView;

  private View mTvAddressView;

  private View mBtnAddImageView;

  /**
   * The view with id back has no field on the target, so this is the only reference through which
   * its listener can later be removed.
   */
  private View backView;

  /**
   * Must run on the main thread. Each required lookup fails with an exception whose message
   * carries the quoted description if the id is absent under source, and each cast fails if the
   * found view is not of the requested class, so the layout must contain every id below with a
   * compatible type.
   */
  @UiThread
  public AssetsFileDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_assets_file_detail, "field 'mRelativeLayout'", RelativeLayout.class);
    // Scratch variable reused for every clickable view: each one is found once, cast into the
    // target field, saved in the matching private field, and then given its listener.
    View view;
    // The description names both the field and the onClick method, because this one view serves
    // both bindings, and a missing-view error should point at both.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    mBtnLeftView = view;
    // Butter Knife's debouncing listener uses one shared enabled flag for all its instances, so
    // after a click, further clicks on this or any other debounced view are ignored until the
    // re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick, so the activity must
        // tell the sources apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    mBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right-hand TextView and the title get no listener; of the two top-bar right views, only
    // the ImageButton reports clicks.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_assets_file_detail_info, "field 'ivShowOrHideAssetInfo' and method 'onClick'");
    target.ivShowOrHideAssetInfo = Utils.castView(view, R.id.iv_assets_file_detail_info, "field 'ivShowOrHideAssetInfo'", ImageView.class);
    ivShowOrHideAssetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llAssetInfo is bound without a listener; clicks reach onClick only through
    // ivShowOrHideAssetInfo above.
    target.llAssetInfo = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_info, "field 'llAssetInfo'", LinearLayout.class);
    target.mTvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_name, "field 'mTvAssetsName'", TextView.class);
    target.mTvAssetsType = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_type, "field 'mTvAssetsType'", TextView.class);
    target.mTvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_sn, "field 'mTvAssetsSn'", TextView.class);
    // From here through the address view, most detail TextViews are bound with a listener, so
    // tapping a value row sends that TextView to onClick.
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_owner_price, "field 'tvOwnerPrice' and method 'onClick'");
    target.tvOwnerPrice = Utils.castView(view, R.id.tv_assets_file_detail_owner_price, "field 'tvOwnerPrice'", TextView.class);
    tvOwnerPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_online_sale_price, "field 'tvOnlineSalePrice' and method 'onClick'");
    target.tvOnlineSalePrice = Utils.castView(view, R.id.tv_assets_file_detail_online_sale_price, "field 'tvOnlineSalePrice'", TextView.class);
    tvOnlineSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_max_allow_pawn, "field 'tvMaxAllowPawn' and method 'onClick'");
    target.tvMaxAllowPawn = Utils.castView(view, R.id.tv_assets_file_detail_max_allow_pawn, "field 'tvMaxAllowPawn'", TextView.class);
    tvMaxAllowPawnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_valuation, "field 'mTvAssetsValuation' and method 'onClick'");
    target.mTvAssetsValuation = Utils.castView(view, R.id.tv_assets_file_detail_valuation, "field 'mTvAssetsValuation'", TextView.class);
    mTvAssetsValuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAssetsForceSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_force_sale_price, "field 'mLlAssetsForceSalePrice'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class with this id in the layout is
    // accepted.
    target.mViewAssetsForceSalePrice = Utils.findRequiredView(source, R.id.view_assets_detail_force_sale_price, "field 'mViewAssetsForceSalePrice'");
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_force_sale_price, "field 'mTvAssetsForceSalePrice' and method 'onClick'");
    target.mTvAssetsForceSalePrice = Utils.castView(view, R.id.tv_assets_file_detail_force_sale_price, "field 'mTvAssetsForceSalePrice'", TextView.class);
    mTvAssetsForceSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAssetsMarketPrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_market_price, "field 'mLlAssetsMarketPrice'", LinearLayout.class);
    // Like the force sale price view above, this is a plain View, and the rows around it are bound
    // without listeners.
    target.mViewAssetsMarketPrice = Utils.findRequiredView(source, R.id.view_assets_detail_market_price, "field 'mViewAssetsMarketPrice'");
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_market_price, "field 'mTvAssetsMarketPrice' and method 'onClick'");
    target.mTvAssetsMarketPrice = Utils.castView(view, R.id.tv_assets_file_detail_market_price, "field 'mTvAssetsMarketPrice'", TextView.class);
    mTvAssetsMarketPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_rentals, "field 'mTvAssetsRentals' and method 'onClick'");
    target.mTvAssetsRentals = Utils.castView(view, R.id.tv_assets_file_detail_rentals, "field 'mTvAssetsRentals'", TextView.class);
    mTvAssetsRentalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_assets_state, "field 'mTvAssetsState' and method 'onClick'");
    target.mTvAssetsState = Utils.castView(view, R.id.tv_assets_file_detail_assets_state, "field 'mTvAssetsState'", TextView.class);
    mTvAssetsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mortgage state TextView is the one value row in this run that gets no listener, so
    // onClick never receives it.
    target.mTvAssetsMortgageState = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_mortgage_state, "field 'mTvAssetsMortgageState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_grade, "field 'mTvAssetsGrade' and method 'onClick'");
    target.mTvAssetsGrade = Utils.castView(view, R.id.tv_assets_file_detail_grade, "field 'mTvAssetsGrade'", TextView.class);
    mTvAssetsGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The grade LinearLayout is clickable in its own right, in addition to mTvAssetsGrade above,
    // and both send their own view to onClick.
    view = Utils.findRequiredView(source, R.id.ll_asset_grade, "field 'mLlAssetGrade' and method 'onClick'");
    target.mLlAssetGrade = Utils.castView(view, R.id.ll_asset_grade, "field 'mLlAssetGrade'", LinearLayout.class);
    mLlAssetGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_relative, "field 'mTvRelative' and method 'onClick'");
    target.mTvRelative = Utils.castView(view, R.id.tv_assets_file_detail_relative, "field 'mTvRelative'", TextView.class);
    mTvRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_research, "field 'mTvResearch' and method 'onClick'");
    target.mTvResearch = Utils.castView(view, R.id.tv_assets_file_detail_research, "field 'mTvResearch'", TextView.class);
    mTvResearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The valuation and rentals containers are bound without listeners.
    target.mLayoutValuation = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_valuation, "field 'mLayoutValuation'", LinearLayout.class);
    target.mLayoutRentals = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_rentals, "field 'mLayoutRentals'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_google_map_detail_hint, "field 'mTvGoogleMapDetail' and method 'onClick'");
    target.mTvGoogleMapDetail = Utils.castView(view, R.id.tv_assets_google_map_detail_hint, "field 'mTvGoogleMapDetail'", TextView.class);
    mTvGoogleMapDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutGoogleMap = Utils.findRequiredViewAsType(source, R.id.ll_google_map, "field 'mLayoutGoogleMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_assets_file_detail_address, "field 'mTvAddress'", TextView.class);
    mTvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mLlSurvey, mTvCertificationType, mRvImage and mScrollAssetsFileDetail are bound without
    // listeners.
    target.mLlSurvey = Utils.findRequiredViewAsType(source, R.id.ll_survey, "field 'mLlSurvey'", LinearLayout.class);
    target.mTvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_assets_type, "field 'mTvCertificationType'", TextView.class);
    // findRequiredViewAsType accepts the layout's view if it is this class or a subclass of it.
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_image, "field 'mRvImage'", RecyclerView.class);
    target.mScrollAssetsFileDetail = Utils.findRequiredViewAsType(source, R.id.scroll_assets_file_detail, "field 'mScrollAssetsFileDetail'", NestedScrollView.class);
    // The add-image control is cast to ImageView, so the layout view with this id must be an
    // ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_assets_file_detail_add_image, "field 'mBtnAddImage' and method 'onClick'");
    target.mBtnAddImage = Utils.castView(view, R.id.btn_assets_file_detail_add_image, "field 'mBtnAddImage'", ImageView.class);
    mBtnAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlImage = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_image, "field 'mLlImage'", LinearLayout.class);
    // This lookup requires the project's CustomRecyclerView (or a subclass), not just any
    // RecyclerView, at this id.
    target.rvExtendField = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_extend_field, "field 'rvExtendField'", CustomRecyclerView.class);
    // Method-only binding: the description names no field, and the target receives no reference to
    // this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Overrides must call this implementation. A second call throws IllegalStateException, because
   * target is null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once; the null check that follows is what turns a repeated unbind into an
    // exception instead of a silent no-op.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears every view field this binder set, so after unbind the activity's own code sees null
    // in each of them, and the activity no longer holds these views.
    target.mRelativeLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.ivShowOrHideAssetInfo = null;
    target.llAssetInfo = null;
    target.mTvAssetsName = null;
    target.mTvAssetsType = null;
    target.mTvAssetsSn = null;
    target.tvOwnerPrice = null;
    target.tvOnlineSalePrice = null;
    target.tvMaxAllowPawn = null;
    target.mTvAssetsValuation = null;
    target.mLlAssetsForceSalePrice = null;
    target.mViewAssetsForceSalePrice = null;
    target.mTvAssetsForceSalePrice = null;
    target.mLlAssetsMarketPrice = null;
    target.mViewAssetsMarketPrice = null;
    target.mTvAssetsMarketPrice = null;
    target.mTvAssetsRentals = null;
    target.mTvAssetsState = null;
    target.mTvAssetsMortgageState = null;
    target.mTvAssetsGrade = null;
    target.mLlAssetGrade = null;
    target.mTvRelative = null;
    target.mTvResearch = null;
    target.mLayoutValuation = null;
    target.mLayoutRentals = null;
    target.mTvGoogleMapDetail = null;
    target.mLayoutGoogleMap = null;
    target.mTvAddress = null;
    target.mLlSurvey = null;
    target.mTvCertificationType = null;
    target.mRvImage = null;
    target.mScrollAssetsFileDetail = null;
    target.mBtnAddImage = null;
    target.mLlImage = null;
    target.rvExtendField = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view; the listener is removed before the field is nulled, since the
    // reverse order would call through null.
    mBtnLeftView.setOnClickListener(null);
    mBtnLeftView = null;
    mBtnRightView.setOnClickListener(null);
    mBtnRightView = null;
    ivShowOrHideAssetInfoView.setOnClickListener(null);
    ivShowOrHideAssetInfoView = null;
    tvOwnerPriceView.setOnClickListener(null);
    tvOwnerPriceView = null;
    tvOnlineSalePriceView.setOnClickListener(null);
    tvOnlineSalePriceView = null;
    tvMaxAllowPawnView.setOnClickListener(null);
    tvMaxAllowPawnView = null;
    mTvAssetsValuationView.setOnClickListener(null);
    mTvAssetsValuationView = null;
    mTvAssetsForceSalePriceView.setOnClickListener(null);
    mTvAssetsForceSalePriceView = null;
    mTvAssetsMarketPriceView.setOnClickListener(null);
    mTvAssetsMarketPriceView = null;
    mTvAssetsRentalsView.setOnClickListener(null);
    mTvAssetsRentalsView = null;
    mTvAssetsStateView.setOnClickListener(null);
    mTvAssetsStateView = null;
    mTvAssetsGradeView.setOnClickListener(null);
    mTvAssetsGradeView = null;
    mLlAssetGradeView.setOnClickListener(null);
    mLlAssetGradeView = null;
    mTvRelativeView.setOnClickListener(null);
    mTvRelativeView = null;
    mTvResearchView.setOnClickListener(null);
    mTvResearchView = null;
    mTvGoogleMapDetailView.setOnClickListener(null);
    mTvGoogleMapDetailView = null;
    mTvAddressView.setOnClickListener(null);
    mTvAddressView = null;
    mBtnAddImageView.setOnClickListener(null);
    mBtnAddImageView = null;
    // Detached like the others, even though the activity has no field for this view, because its
    // listener captures target as well.
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, after every listener has been removed; from here on this binder holds no views
    // and no target, and a further unbind throws.
    this.target = null;
  }
}
