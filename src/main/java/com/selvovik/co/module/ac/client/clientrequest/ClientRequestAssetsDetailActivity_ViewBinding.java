/*
 * Connects the asset detail screen's views to fields of the target activity, and sends clicks from
 * twelve of them to the activity's single onViewClicked(View) handler, which can tell them apart
 * by view id. The constructor must run once the layout holding all these ids has been inflated
 * into source. After that, the target's fields are usable until unbind is called. unbind undoes
 * the field assignments and click listeners, and may be called only once per binding.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientRequestAssetsDetailActivity_ViewBinding<T extends ClientRequestAssetsDetailActivity>
        implements Unbinder {
    /**
     * The bound activity. It is cleared at the end of unbind, and a second unbind call detects
     * that.
     */
    protected T target;

    /**
     * Clickable views are kept here, apart from the target's fields, so that unbind can still
     * remove their listeners after it has nulled those fields. Some of them have no target field
     * at all.
     */
    private View tvTopbarRight;
    private View llSurvey;
    private View llAssetsRentals;
    /**
     * This holds the same view as target.mLlAssetsForceSalePrice, under a different name. unbind
     * uses it only to detach the listener.
     */
    private View llAssetsForceSalePrice;
    private View llAssetsMarketPrice;
    /**
     * This view and the five below it are looked up only to hook their clicks, so the target gets
     * no field for them.
     */
    private View btnTopbarLeft;
    private View tvAssetSurveyAddImage;
    private View llAssetsSurveyValuation;
    private View tvAssetsSurveyAddRequestImage;
    private View llAssetsSurveyOwnerPrice;
    private View llAssetsSurveyOnlineSalePrice;
    private View llAssetsSurveyMaxAllowPawn;

    @UiThread
    public ClientRequestAssetsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // A single lookup serves two purposes: the typed field on the target, and the click
        // listener. The raw View is also kept so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        this.tvTopbarRight = view;
        // The debouncing listener suppresses clicks arriving in quick succession, so a double tap
        // calls onViewClicked once. Every listener here calls that same handler, which has to
        // switch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOwnerPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_owner_price, "field 'tvOwnerPrice'", TextView.class);
        target.tvOnlineSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_online_sale_price, "field 'tvOnlineSalePrice'", TextView.class);
        target.tvMaxAllowPawn = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_max_allow_pawn, "field 'tvMaxAllowPawn'", TextView.class);
        target.tvValuation = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_valuation, "field 'tvValuation'", TextView.class);
        target.tvForceSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_force_sale_price, "field 'tvForceSalePrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvRentals = Utils.findRequiredViewAsType(source, R.id.tv_rentals, "field 'tvRentals'", TextView.class);
        // The id passed here is the research image list. It is stored in the field named
        // rvAssetsFileDetailImage.
        target.rvAssetsFileDetailImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_survey_research_image, "field 'rvAssetsFileDetailImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_assets_file_detail_survey, "field 'llSurvey' and method 'onViewClicked'");
        target.llSurvey = Utils.castView(view, R.id.ll_assets_file_detail_survey, "field 'llSurvey'", LinearLayout.class);
        this.llSurvey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_request_assets_file_detail_rentals, "field 'llAssetsRentals' and method 'onViewClicked'");
        target.llAssetsRentals = Utils.castView(view, R.id.ll_request_assets_file_detail_rentals, "field 'llAssetsRentals'", LinearLayout.class);
        this.llAssetsRentals = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAssetSurvey = Utils.findRequiredViewAsType(source, R.id.ll_assets_survey, "field 'llAssetSurvey'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_force_sale_price, "field 'mLlAssetsForceSalePrice' and method 'onViewClicked'");
        target.mLlAssetsForceSalePrice = Utils.castView(view, R.id.ll_assets_survey_force_sale_price, "field 'mLlAssetsForceSalePrice'", LinearLayout.class);
        this.llAssetsForceSalePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is stored as a plain View with no cast, so any view class under this id is
        // accepted.
        target.mViewAssetsForceSalePrice = Utils.findRequiredView(source, R.id.view_assets_survey_force_sale_price, "field 'mViewAssetsForceSalePrice'");
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_market_price, "field 'mLlAssetsMarketPrice' and method 'onViewClicked'");
        target.mLlAssetsMarketPrice = Utils.castView(view, R.id.ll_assets_survey_market_price, "field 'mLlAssetsMarketPrice'", LinearLayout.class);
        this.llAssetsMarketPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewAssetsMarketPrice = Utils.findRequiredView(source, R.id.view_assets_survey_market_price, "field 'mViewAssetsMarketPrice'");
        target.mLlRequestImage = Utils.findRequiredViewAsType(source, R.id.ll_asset_survey_request_image, "field 'mLlRequestImage'", LinearLayout.class);
        target.mRvRequestImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_survey_request_image, "field 'mRvRequestImage'", RecyclerView.class);
        target.mLlResearchImage = Utils.findRequiredViewAsType(source, R.id.ll_assets_survey_research_image, "field 'mLlResearchImage'", LinearLayout.class);
        // The back button is bound only for its click. The description mentions just the method,
        // because no field receives it.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        btnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_asset_survey_add_image, "method 'onViewClicked'");
        tvAssetSurveyAddImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_valuation, "method 'onViewClicked'");
        llAssetsSurveyValuation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assets_survey_add_request_image, "method 'onViewClicked'");
        tvAssetsSurveyAddRequestImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_owner_price, "method 'onViewClicked'");
        llAssetsSurveyOwnerPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_online_sale_price, "method 'onViewClicked'");
        llAssetsSurveyOnlineSalePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the twelve click bindings, making twelve listeners that unbind must
        // remove in turn.
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_max_allow_pawn, "method 'onViewClicked'");
        llAssetsSurveyMaxAllowPawn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or an unbind after the target has been cleared, fails here instead of
        // dereferencing a null field below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling all twenty view fields lets the views be released once the activity drops this
        // binding. From this point the activity must not touch these fields.
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.tvOwnerPrice = null;
        target.tvOnlineSalePrice = null;
        target.tvMaxAllowPawn = null;
        target.tvValuation = null;
        target.tvForceSalePrice = null;
        target.tvMarketPrice = null;
        target.tvRentals = null;
        target.rvAssetsFileDetailImage = null;
        target.llSurvey = null;
        target.llAssetsRentals = null;
        target.llAssetSurvey = null;
        target.mLlAssetsForceSalePrice = null;
        target.mViewAssetsForceSalePrice = null;
        target.mLlAssetsMarketPrice = null;
        target.mViewAssetsMarketPrice = null;
        target.mLlRequestImage = null;
        target.mRvRequestImage = null;
        target.mLlResearchImage = null;

        // Every listener captured the target, so removing it stops the views from calling into the
        // activity after unbind. Each retained reference is then dropped.
        tvTopbarRight.setOnClickListener(null);
        tvTopbarRight = null;
        llSurvey.setOnClickListener(null);
        llSurvey = null;
        llAssetsRentals.setOnClickListener(null);
        llAssetsRentals = null;
        llAssetsForceSalePrice.setOnClickListener(null);
        llAssetsForceSalePrice = null;
        llAssetsMarketPrice.setOnClickListener(null);
        llAssetsMarketPrice = null;
        btnTopbarLeft.setOnClickListener(null);
        btnTopbarLeft = null;
        tvAssetSurveyAddImage.setOnClickListener(null);
        tvAssetSurveyAddImage = null;
        llAssetsSurveyValuation.setOnClickListener(null);
        llAssetsSurveyValuation = null;
        tvAssetsSurveyAddRequestImage.setOnClickListener(null);
        tvAssetsSurveyAddRequestImage = null;
        llAssetsSurveyOwnerPrice.setOnClickListener(null);
        llAssetsSurveyOwnerPrice = null;
        llAssetsSurveyOnlineSalePrice.setOnClickListener(null);
        llAssetsSurveyOnlineSalePrice = null;
        llAssetsSurveyMaxAllowPawn.setOnClickListener(null);
        llAssetsSurveyMaxAllowPawn = null;

        // Clearing target last makes any later unbind call hit the guard above.
        this.target = null;
    }
}
