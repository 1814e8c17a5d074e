/*
 * Wires the views of a member detail screen into fields of an activity and routes taps on eleven
 * of those views to the activity's handler methods; unbind undoes both. The constructor looks up
 * each view by resource id in the source view, checks its type and assigns it to the matching
 * field on target. For each clickable view it also keeps the view in a private field, so unbind
 * can remove that listener after the typed fields on target are gone. The expected order is one
 * construction after the layout exists, then at most one unbind; a second unbind throws.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * T lets the same binding serve the activity or any subclass of it. The fields it writes on target
 * must be visible from this package, because they are assigned directly rather than through
 * setters.
 */
public class MemberMouDetailActivity_ViewBinding<T extends MemberMouDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it to null. That null is the only sign
     * that bindings were cleared, and unbind checks it first.
     */
    protected T target;
    /**
     * These eleven references point to the same view objects as the typed fields on target, held
     * as plain View. unbind nulls the target fields before it clears listeners, so it reaches the
     * listeners through these references instead.
     */
    private View viewBtnTopbarLeft;
    private View viewTvTopbarRight;
    private View viewTabOverview;
    private View viewTabFee;
    private View viewTabBusiness;
    private View viewTabLocation;
    private View viewMouLogo;
    private View viewMainInfoEdit;
    private View viewEditContract;
    private View viewAssetsCollateral;
    private View viewClientRequestList;

    /**
     * Must run on the main thread because it reads views and installs click listeners. Every id
     * below must exist in source. Otherwise the lookup fails with an exception whose message
     * includes the quoted field description, and the activity is left only partly bound.
     */
    @UiThread
    public MemberMouDetailActivity_ViewBinding(final T target, View source) {
        // Stored before any lookup so that unbind can reach the activity through this field later.
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        // One local is reused for every clickable view. It is needed only long enough to cast it,
        // store it privately and attach the listener.
        View view;
        // The description names both the field and the handler method, so a missing id reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onBack'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        viewBtnTopbarLeft = view;
        // The debouncing listener drops a tap that arrives before the previous debounced tap has
        // been reset on the main thread. A quick double tap therefore reaches onBack once, not
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter. The view keeps the
                // activity reachable through it until unbind replaces the listener with null.
                target.onBack(v);
            }
        });
        // The two right buttons are bound as fields only. No listener is set here, so no private
        // reference is kept and unbind just nulls the fields.
        target.btnTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
        target.btnTopbarRight2 = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right2, "field 'btnTopbarRight2'", ImageButton.class);
        // Bound as a TextView, not a button. A tap on it is forwarded to onHistoryClick with the
        // tapped view as argument.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onHistoryClick'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        viewTvTopbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHistoryClick(v);
            }
        });
        // The four tab texts follow the same pattern: a field, a private reference and a debounced
        // listener, each forwarding to its own handler. Nothing here switches panes; the handlers
        // decide what a tab does.
        view = Utils.findRequiredView(source, R.id.tv_member_mou_tab_overview, "field 'tvTabOverview' and method 'onTabOverview'");
        target.tvTabOverview = Utils.castView(view, R.id.tv_member_mou_tab_overview, "field 'tvTabOverview'", TextView.class);
        viewTabOverview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabOverview(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_mou_tab_fee, "field 'tvTabFee' and method 'onTabFee'");
        target.tvTabFee = Utils.castView(view, R.id.tv_member_mou_tab_fee, "field 'tvTabFee'", TextView.class);
        viewTabFee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabFee(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_mou_tab_business, "field 'tvTabBusiness' and method 'onTabBusiness'");
        target.tvTabBusiness = Utils.castView(view, R.id.tv_member_mou_tab_business, "field 'tvTabBusiness'", TextView.class);
        viewTabBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabBusiness(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_mou_tab_location, "field 'tvTabLocation' and method 'onTabLocation'");
        target.tvTabLocation = Utils.castView(view, R.id.tv_member_mou_tab_location, "field 'tvTabLocation'", TextView.class);
        viewTabLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabLocation(v);
            }
        });

        // Refresh, scroll and pane containers are field-only bindings. Their visibility and
        // refresh behaviour are not touched here.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.scrollOverview = Utils.findRequiredViewAsType(source, R.id.scroll_member_mou_overview, "field 'scrollOverview'", NestedScrollView.class);
        target.paneFee = Utils.findRequiredViewAsType(source, R.id.pane_member_mou_fee, "field 'paneFee'", LinearLayout.class);
        target.paneBusiness = Utils.findRequiredViewAsType(source, R.id.pane_member_mou_business, "field 'paneBusiness'", LinearLayout.class);
        target.paneLocation = Utils.findRequiredViewAsType(source, R.id.pane_member_mou_location, "field 'paneLocation'", LinearLayout.class);
        // The main info container is bound separately from its edit link, which is the only
        // clickable view inside the overview header.
        target.layoutMainInfo = Utils.findRequiredViewAsType(source, R.id.layout_member_mou_main_info, "field 'layoutMainInfo'", LinearLayout.class);
        // An ImageView made clickable by the listener below. The cast fails if the layout declares
        // a different view type under this id.
        view = Utils.findRequiredView(source, R.id.iv_member_mou_logo, "field 'ivMouLogo' and method 'onLogoClick'");
        target.ivMouLogo = Utils.castView(view, R.id.iv_member_mou_logo, "field 'ivMouLogo'", ImageView.class);
        viewMouLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogoClick(v);
            }
        });
        // The edit text forwards to onMainInfoClick, not to a method named after the field, so
        // renaming either side requires updating this binding.
        view = Utils.findRequiredView(source, R.id.tv_member_mou_main_info_edit, "field 'tvMainInfoEdit' and method 'onMainInfoClick'");
        target.tvMainInfoEdit = Utils.castView(view, R.id.tv_member_mou_main_info_edit, "field 'tvMainInfoEdit'", TextView.class);
        viewMainInfoEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMainInfoClick(v);
            }
        });
        // From here through the limit fields, every view is a read-only display bound by id and
        // type, with no listener. The activity fills in their text.
        target.tvMainState = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_main_state, "field 'tvMainState'", TextView.class);
        target.tvObjGuid = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_obj_guid, "field 'tvObjGuid'", TextView.class);
        target.tvMemberListSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_member_list_subtitle, "field 'tvMemberListSubtitle'", TextView.class);
        target.tvMemberListTip = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_member_list_tip, "field 'tvMemberListTip'", TextView.class);
        target.tvAddMember = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_add_member, "field 'tvAddMember'", TextView.class);
        target.tvMemberHistory = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_member_history, "field 'tvMemberHistory'", TextView.class);
        // A RecyclerView bound without an adapter or layout manager. Both must be attached before
        // it can show rows.
        target.rvOverviewMembers = Utils.findRequiredViewAsType(source, R.id.rv_member_mou_overview_members, "field 'rvOverviewMembers'", RecyclerView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_type, "field 'tvType'", TextView.class);
        target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_term, "field 'tvTerm'", TextView.class);
        target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_branch, "field 'tvBranch'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_start_date, "field 'tvStartDate'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_user_name, "field 'tvUserName'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_end_date, "field 'tvEndDate'", TextView.class);
        target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_interest_rate, "field 'tvInterestRate'", TextView.class);
        target.tvLoanTerm = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_loan_term, "field 'tvLoanTerm'", TextView.class);
        // The vehicle and staff totals are plain TextViews; nothing here parses or formats
        // numbers.
        target.tvTotalInitVehicle = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_total_init_vehicle, "field 'tvTotalInitVehicle'", TextView.class);
        target.tvTotalInitStaff = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_total_init_staff, "field 'tvTotalInitStaff'", TextView.class);
        target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_cycle, "field 'tvCycle'", TextView.class);
        // Limit amount, outstanding and balance are three independent text fields. This binding
        // does not compute or link their values.
        target.tvLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_limit_amount, "field 'tvLimitAmount'", TextView.class);
        target.tvPillDateState = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_pill_date_state, "field 'tvPillDateState'", TextView.class);
        target.tvLimitOutstanding = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_limit_outstanding, "field 'tvLimitOutstanding'", TextView.class);
        target.tvLimitBalance = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_limit_balance, "field 'tvLimitBalance'", TextView.class);
        // Forwards to onEditContractClick. Like every debounced view, a repeated fast tap is
        // ignored until the reset has run.
        view = Utils.findRequiredView(source, R.id.tv_member_mou_edit_contract, "field 'tvEditContract' and method 'onEditContractClick'");
        target.tvEditContract = Utils.castView(view, R.id.tv_member_mou_edit_contract, "field 'tvEditContract'", TextView.class);
        viewEditContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditContractClick(v);
            }
        });
        // The history text has no listener here, unlike the top-bar history text, which routes to
        // onHistoryClick.
        target.tvBasicHistory = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_basic_history, "field 'tvBasicHistory'", TextView.class);
        // Like the other lists, these two RecyclerViews are only located and typed here.
        target.rvCustomCode = Utils.findRequiredViewAsType(source, R.id.rv_member_mou_custom_code, "field 'rvCustomCode'", RecyclerView.class);
        target.rvOverviewAttachments = Utils.findRequiredViewAsType(source, R.id.rv_member_mou_overview_attachments, "field 'rvOverviewAttachments'", RecyclerView.class);
        // The add-attachment text has no listener here, so any tap handling must be set up by the
        // activity.
        target.tvAddAttachment = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_add_attachment, "field 'tvAddAttachment'", TextView.class);
        // Assets-collateral and client-request texts are the last two clickable views. Each keeps
        // a private reference for unbind.
        view = Utils.findRequiredView(source, R.id.tv_member_mou_assets_collateral, "field 'tvAssetsCollateral' and method 'onAssetsCollateralClick'");
        target.tvAssetsCollateral = Utils.castView(view, R.id.tv_member_mou_assets_collateral, "field 'tvAssetsCollateral'", TextView.class);
        viewAssetsCollateral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAssetsCollateralClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_mou_client_request_list, "field 'tvClientRequestList' and method 'onClientRequestListClick'");
        target.tvClientRequestList = Utils.castView(view, R.id.tv_member_mou_client_request_list, "field 'tvClientRequestList'", TextView.class);
        viewClientRequestList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClientRequestListClick(v);
            }
        });
        // Fee, business and location sections each bind a list, an empty-state text and an add
        // text. None of the empty or add texts gets a listener in this binding.
        target.rvFee = Utils.findRequiredViewAsType(source, R.id.rv_member_mou_fee, "field 'rvFee'", RecyclerView.class);
        target.tvFeeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_fee_empty, "field 'tvFeeEmpty'", TextView.class);
        target.tvAddFee = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_add_fee, "field 'tvAddFee'", TextView.class);
        target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_member_mou_business, "field 'rvBusiness'", RecyclerView.class);
        target.tvBusinessEmpty = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_business_empty, "field 'tvBusinessEmpty'", TextView.class);
        target.tvAddBusiness = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_add_business, "field 'tvAddBusiness'", TextView.class);
        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_member_mou_location, "field 'rvLocation'", RecyclerView.class);
        // Bound as a CheckBox with no change listener. Reading or reacting to its checked state is
        // left to the activity.
        target.cbLocationActive = Utils.findRequiredViewAsType(source, R.id.cb_location_active, "field 'cbLocationActive'", CheckBox.class);
        target.tvLocationLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_location_load_more, "field 'tvLocationLoadMore'", TextView.class);
        target.tvLocationEmpty = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_location_empty, "field 'tvLocationEmpty'", TextView.class);
        // This is the last lookup. If any earlier one threw, this line is never reached.
        target.tvAddLocation = Utils.findRequiredViewAsType(source, R.id.tv_member_mou_add_location, "field 'tvAddLocation'", TextView.class);
    }

    /**
     * A subclass that overrides unbind must call this implementation, or its fields stay set and
     * its listeners stay attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied into a local so the null check and the field clearing below act on one value.
        T target = this.target;
        // Turns a second unbind into a clear IllegalStateException rather than a failure further
        // down. The check works because the last step of a successful unbind nulls this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set by the constructor is nulled so the activity no longer holds views after
        // unbind. Code that reads these fields afterwards gets null.
        target.tvTopbarTitle = null;
        target.btnTopbarLeft = null;
        target.btnTopbarRight = null;
        target.btnTopbarRight2 = null;
        target.tvTopbarRight = null;
        target.tvTabOverview = null;
        target.tvTabFee = null;
        target.tvTabBusiness = null;
        target.tvTabLocation = null;
        target.swipeRefresh = null;
        target.scrollOverview = null;
        target.paneFee = null;
        target.paneBusiness = null;
        target.paneLocation = null;
        target.layoutMainInfo = null;
        target.ivMouLogo = null;
        target.tvMainInfoEdit = null;
        target.tvMainState = null;
        target.tvObjGuid = null;
        target.tvMemberListSubtitle = null;
        target.tvMemberListTip = null;
        target.tvAddMember = null;
        target.tvMemberHistory = null;
        target.rvOverviewMembers = null;
        target.tvType = null;
        target.tvTerm = null;
        target.tvBranch = null;
        target.tvStartDate = null;
        target.tvUserName = null;
        target.tvEndDate = null;
        target.tvInterestRate = null;
        target.tvLoanTerm = null;
        target.tvTotalInitVehicle = null;
        target.tvTotalInitStaff = null;
        target.tvCycle = null;
        target.tvLimitAmount = null;
        target.tvPillDateState = null;
        target.tvLimitOutstanding = null;
        target.tvLimitBalance = null;
        target.tvEditContract = null;
        target.tvBasicHistory = null;
        target.rvCustomCode = null;
        target.rvOverviewAttachments = null;
        target.tvAddAttachment = null;
        target.tvAssetsCollateral = null;
        target.tvClientRequestList = null;
        target.rvFee = null;
        target.tvFeeEmpty = null;
        target.tvAddFee = null;
        target.rvBusiness = null;
        target.tvBusinessEmpty = null;
        target.tvAddBusiness = null;
        target.rvLocation = null;
        target.cbLocationActive = null;
        target.tvLocationLoadMore = null;
        target.tvLocationEmpty = null;
        target.tvAddLocation = null;

        // Each clickable view has its listener replaced with null before its reference is dropped,
        // which removes the captured activity from the view. The private references are used
        // because the target fields were nulled just above.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewTvTopbarRight.setOnClickListener(null);
        viewTvTopbarRight = null;
        viewTabOverview.setOnClickListener(null);
        viewTabOverview = null;
        viewTabFee.setOnClickListener(null);
        viewTabFee = null;
        viewTabBusiness.setOnClickListener(null);
        viewTabBusiness = null;
        viewTabLocation.setOnClickListener(null);
        viewTabLocation = null;
        viewMouLogo.setOnClickListener(null);
        viewMouLogo = null;
        viewMainInfoEdit.setOnClickListener(null);
        viewMainInfoEdit = null;
        viewEditContract.setOnClickListener(null);
        viewEditContract = null;
        viewAssetsCollateral.setOnClickListener(null);
        viewAssetsCollateral = null;
        viewClientRequestList.setOnClickListener(null);
        // Eleven listeners are cleared here, the same count the constructor installed; a new
        // clickable view needs a line in both places.
        viewClientRequestList = null;

        // Cleared last, after all fields and listeners, so the guard above only reports bindings
        // as cleared once the whole teardown has finished.
        this.target = null;
    }
}
