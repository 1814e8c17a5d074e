/*
 * Android screen showing one MOU contract in four tabs: an overview, then fee, business and
 * location lists. onResume calls reload. reload always fetches the detail, then fetches the list
 * of whichever pane showPane last made visible. State shared across methods: mDetail is set by
 * fill and read by the history, main-info, edit-contract and location-address actions. mPane
 * decides which list reload fetches. mFees lets a fee row hand its bean to the edit screen.
 * mLocations and mLocationPage accumulate paged locations. Every list is drawn by the Rows adapter
 * from {title, detail, id} string triples, and in read-only mode taps are turned into no-ops.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.mou.MouAttachmentBean;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouContractInfoBean;
import com.selvovik.co.bean.mou.MouDetailWrapper;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouLocationListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One MOU contract: the overview (the MOU's logo, reference, client and members, the contract's
 * values and dates state, its attachments) and the fee, business and location tabs, each opening
 * its edit screens; the top bar's text opens the MOU's contract history. A contract opened from
 * the history is shown read-only. The detail is loaded again whenever the screen comes back.
 */
public class MemberMouDetailActivity extends NetworkBaseActivity {

    /**
     * Same key MemberMouContractEditActivity reads for its contract id. launch and initViews must
     * agree on it.
     */
    private static final String EXTRA_CONTRACT_ID = "extra_mou_contract_id";
    private static final String EXTRA_READ_ONLY = "extra_read_only";
    /**
     * Request code for the attachment and contract edit screens started for a result.
     * onActivityResult forwards their RESULT_OK.
     */
    private static final int REQUEST_EDIT = 1002;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.btn_topbar_right2)
    ImageButton btnTopbarRight2;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_member_mou_tab_overview)
    TextView tvTabOverview;
    @BindView(R.id.tv_member_mou_tab_fee)
    TextView tvTabFee;
    @BindView(R.id.tv_member_mou_tab_business)
    TextView tvTabBusiness;
    @BindView(R.id.tv_member_mou_tab_location)
    TextView tvTabLocation;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.scroll_member_mou_overview)
    NestedScrollView scrollOverview;
    @BindView(R.id.pane_member_mou_fee)
    LinearLayout paneFee;
    @BindView(R.id.pane_member_mou_business)
    LinearLayout paneBusiness;
    @BindView(R.id.pane_member_mou_location)
    LinearLayout paneLocation;
    @BindView(R.id.layout_member_mou_main_info)
    LinearLayout layoutMainInfo;
    @BindView(R.id.iv_member_mou_logo)
    ImageView ivMouLogo;
    @BindView(R.id.tv_member_mou_main_info_edit)
    TextView tvMainInfoEdit;
    @BindView(R.id.tv_member_mou_main_state)
    TextView tvMainState;
    @BindView(R.id.tv_member_mou_obj_guid)
    TextView tvObjGuid;
    @BindView(R.id.tv_member_mou_member_list_subtitle)
    TextView tvMemberListSubtitle;
    @BindView(R.id.tv_member_mou_member_list_tip)
    TextView tvMemberListTip;
    @BindView(R.id.tv_member_mou_add_member)
    TextView tvAddMember;
    @BindView(R.id.tv_member_mou_member_history)
    TextView tvMemberHistory;
    @BindView(R.id.rv_member_mou_overview_members)
    RecyclerView rvOverviewMembers;
    @BindView(R.id.tv_member_mou_type)
    TextView tvType;
    @BindView(R.id.tv_member_mou_term)
    TextView tvTerm;
    @BindView(R.id.tv_member_mou_branch)
    TextView tvBranch;
    @BindView(R.id.tv_member_mou_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_member_mou_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_member_mou_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_member_mou_interest_rate)
    TextView tvInterestRate;
    @BindView(R.id.tv_member_mou_loan_term)
    TextView tvLoanTerm;
    @BindView(R.id.tv_member_mou_total_init_vehicle)
    TextView tvTotalInitVehicle;
    @BindView(R.id.tv_member_mou_total_init_staff)
    TextView tvTotalInitStaff;
    @BindView(R.id.tv_member_mou_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_member_mou_limit_amount)
    TextView tvLimitAmount;
    @BindView(R.id.tv_member_mou_pill_date_state)
    TextView tvPillDateState;
    @BindView(R.id.tv_member_mou_limit_outstanding)
    TextView tvLimitOutstanding;
    @BindView(R.id.tv_member_mou_limit_balance)
    TextView tvLimitBalance;
    @BindView(R.id.tv_member_mou_edit_contract)
    TextView tvEditContract;
    @BindView(R.id.tv_member_mou_basic_history)
    TextView tvBasicHistory;
    @BindView(R.id.rv_member_mou_custom_code)
    RecyclerView rvCustomCode;
    @BindView(R.id.rv_member_mou_overview_attachments)
    RecyclerView rvOverviewAttachments;
    @BindView(R.id.tv_member_mou_add_attachment)
    TextView tvAddAttachment;
    @BindView(R.id.tv_member_mou_assets_collateral)
    TextView tvAssetsCollateral;
    @BindView(R.id.tv_member_mou_client_request_list)
    TextView tvClientRequestList;
    @BindView(R.id.rv_member_mou_fee)
    RecyclerView rvFee;
    @BindView(R.id.tv_member_mou_fee_empty)
    TextView tvFeeEmpty;
    @BindView(R.id.tv_member_mou_add_fee)
    TextView tvAddFee;
    @BindView(R.id.rv_member_mou_business)
    RecyclerView rvBusiness;
    @BindView(R.id.tv_member_mou_business_empty)
    TextView tvBusinessEmpty;
    @BindView(R.id.tv_member_mou_add_business)
    TextView tvAddBusiness;
    @BindView(R.id.rv_member_mou_location)
    RecyclerView rvLocation;
    @BindView(R.id.cb_location_active)
    CheckBox cbLocationActive;
    @BindView(R.id.tv_member_mou_location_load_more)
    TextView tvLocationLoadMore;
    @BindView(R.id.tv_member_mou_location_empty)
    TextView tvLocationEmpty;
    @BindView(R.id.tv_member_mou_add_location)
    TextView tvAddLocation;

    private final ClientPresenter mPresenter = new ClientPresenter();
    private String mContractId;
    private boolean mReadOnly;
    /**
     * Null until the first detail load succeeds. Every reader checks for that first.
     */
    private MouDetailWrapper mDetail;
    /**
     * The pane showPane made visible. reload compares it by identity to choose which list to
     * fetch.
     */
    private View mPane;
    /**
     * Keeps the fee beans, because openFee hands the whole bean, not just its id, to the edit
     * screen.
     */
    private final List<MouFeeBean> mFees = new ArrayList<>();
    /**
     * Location rows from every loaded page. page 1 clears them; later pages append.
     */
    private final List<String[]> mLocations = new ArrayList<>();
    /**
     * Last page loaded successfully. Load more asks for the one after it.
     */
    private int mLocationPage = 1;

    /**
     * Opens a contract; readOnly for one of the MOU's history.
     */
    public static void launch(Context context, String mouContractId, boolean readOnly) {
        Intent intent = new Intent(context, MemberMouDetailActivity.class);
        intent.putExtra(EXTRA_CONTRACT_ID, mouContractId);
        intent.putExtra(EXTRA_READ_ONLY, readOnly);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_mou_detail;
    }

    @Override
    protected void initViews() {
        mContractId = getIntent().getStringExtra(EXTRA_CONTRACT_ID);
        mReadOnly = getIntent().getBooleanExtra(EXTRA_READ_ONLY, false);
        tvTopbarTitle.setText(R.string.mou_detail);
        tvTopbarRight.setText(R.string.contract_history);
        // These lists sit inside scrolling panes, so nested scrolling is turned off and they
        // scroll with their container.
        for (RecyclerView list : new RecyclerView[]{rvOverviewMembers, rvOverviewAttachments, rvFee, rvBusiness, rvLocation}) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setNestedScrollingEnabled(false);
        }
        for (View edit : new View[]{tvMainInfoEdit, tvAddMember, tvEditContract, tvAddAttachment, tvAddFee,
                tvAddBusiness, tvAddLocation}) {
            // In read-only mode every edit and add control is hidden.
            edit.setVisibility(mReadOnly ? View.GONE : View.VISIBLE);
        }
        // A null attachment id opens the attachment screen to add a new attachment.
        tvAddAttachment.setOnClickListener(v -> openAttachment(null));
        tvAddMember.setOnClickListener(v -> MemberMouMemberEditActivity.launch(this, mContractId));
        tvAddFee.setOnClickListener(v -> MemberMouFeeEditActivity.launch(this, mContractId));
        tvAddBusiness.setOnClickListener(v -> MemberMouBusinessEditActivity.launch(this, mContractId));
        tvAddLocation.setOnClickListener(v -> MemberMouLocationEditActivity.launch(this, mContractId));
        // Toggling the active-only filter restarts the list at page 1.
        cbLocationActive.setOnCheckedChangeListener((button, checked) -> loadLocations(1));
        tvLocationLoadMore.setOnClickListener(v -> loadLocations(mLocationPage + 1));
        // Pull-to-refresh runs the same reload as onResume. loadDetail's onHideing stops the
        // spinner.
        swipeRefresh.setOnRefreshListener(this::reload);
        // Starts on the overview, so no list request is made until another tab is chosen.
        showPane(scrollOverview);
    }

    /**
     * Loads the detail and the shown tab again, each time the screen comes back (an edit screen
     * may have changed them).
     */
    @Override
    protected void onResume() {
        // initViews starts no request, so the first detail load also comes from this call.
        super.onResume();
        reload();
    }

    private void reload() {
        // The detail is fetched whatever tab is shown, because the title and the history action
        // depend on it.
        loadDetail();
        if (mPane == paneFee) {
            mPresenter.getMouFeeList(mContractId, listShown(list -> {
                mFees.clear();
                mFees.addAll(list);
                List<String[]> rows = new ArrayList<>();
                for (MouFeeBean fee : list) {
                    // Each row is {title, detail, id}. Rows.onBindViewHolder reads indexes 0, 1
                    // and 2 in that order.
                    rows.add(new String[]{fee.getIfc_name(), fee.getAmount() + " " + fee.getCurrency(), fee.getUid()});
                }
                show(rvFee, tvFeeEmpty, rows, this::openFee);
            }));
        } else if (mPane == paneBusiness) {
            mPresenter.getMouBusinessList(mContractId, listShown(list -> {
                List<String[]> rows = new ArrayList<>();
                for (MouBusinessBean business : list) {
                    rows.add(new String[]{business.getBusiness_name(), business.getIncome() + " / "
                            + business.getExpense(), business.getUid()});
                }
                show(rvBusiness, tvBusinessEmpty, rows,
                        id -> MemberMouBusinessEditActivity.launch(this, mContractId, id));
            }));
        } else if (mPane == paneLocation) {
            // A reload restarts the locations at page 1, dropping any further pages that were
            // loaded.
            loadLocations(1);
        }
    }

    private void openFee(String uid) {
        // Finds the bean by uid among the fees of the last list load and passes it to the edit
        // screen.
        for (MouFeeBean fee : mFees) {
            if (fee.getUid().equals(uid)) {
                MemberMouFeeEditActivity.launch(this, mContractId, fee);
            }
        }
    }

    /**
     * A page of the locations (the active ones only while the box is checked); page 1 replaces
     * the rows, a later page adds to them.
     */
    private void loadLocations(final int page) {
        // Pages of 20. The active filter is sent as 1 when the box is checked and 0 otherwise.
        mPresenter.getMouLocationList(mContractId, page, 20, cbLocationActive.isChecked() ? 1 : 0,
                new IHttpBeanCallback<MouLocationListWrapper>() {
                    @Override
                    public void onSuccess(MouLocationListWrapper data) {
                        // Rows are cleared only when a page-1 request succeeds, so a failed
                        // request keeps the old rows.
                        if (page == 1) {
                            mLocations.clear();
                        }
                        // The page is recorded only on success, so a failed load-more asks for the
                        // same page again next time.
                        mLocationPage = page;
                        if (data.getList() != null) {
                            for (MouLocationListWrapper.LocationBean location : data.getList()) {
                                mLocations.add(new String[]{location.getCompany_name(), location.getLocation_type_name()
                                        + " " + location.getAddress_text(), location.getUid()});
                            }
                        }
                        // For example, page 2 of 3 keeps load more visible, while page 3 of 3
                        // hides it.
                        tvLocationLoadMore.setVisibility(page < data.getPage_total() ? View.VISIBLE : View.GONE);
                        show(rvLocation, tvLocationEmpty, mLocations,
                                id -> MemberMouLocationEditActivity.launch(MemberMouDetailActivity.this, mContractId, id));
                        // This handler must be set after show, because show creates a fresh
                        // adapter. Until the detail has loaded, it isn't set.
                        if (!mReadOnly && mDetail != null && mDetail.getMou_info() != null) {
                            // A location's address line opens its address.
                            ((Rows) rvLocation.getAdapter()).mOpenDetail = id -> MemberMouLocationAddressEditActivity.launch(
                                    MemberMouDetailActivity.this, id, mDetail.getMou_info().getPrimary_member_id(), "");
                        }
                    }

                    @Override
                    public void onShowing() {
                        MemberMouDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        MemberMouDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        MemberMouDetailActivity.this.onFailed(code, msg);
                    }
                });
    }

    private void show(RecyclerView list, TextView empty, List<String[]> rows, Rows.Open open) {
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // In read-only mode, a row tap is replaced by a no-op.
        list.setAdapter(new Rows(rows, mReadOnly ? id -> { } : open));
    }

    /**
     * Adapts a list response to one rendering step. A null list becomes empty, so the renderers
     * never get null. Loading and failure go to the base activity.
     */
    private <T> IHttpListCallback<T> listShown(final Shown<List<T>> shown) {
        return new IHttpListCallback<T>() {
            @Override
            public void onSuccess(List<T> list) {
                shown.show(list == null ? new ArrayList<T>() : list);
            }

            @Override
            public void onShowing() {
                MemberMouDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouDetailActivity.this.onFailed(code, msg);
            }
        };
    }

    private interface Shown<T> {
        void show(T data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the edit screen's success on to this screen's own caller. The on-screen data is
        // refreshed by onResume instead.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    private void loadDetail() {
        mPresenter.getMouDetail(mContractId, new IHttpBeanCallback<MouDetailWrapper>() {
            @Override
            public void onSuccess(MouDetailWrapper data) {
                fill(data);
            }

            @Override
            public void onShowing() {
                MemberMouDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                // Stops the pull-to-refresh spinner once this request's loading is hidden.
                swipeRefresh.setRefreshing(false);
                MemberMouDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouDetailActivity.this.onFailed(code, msg);
            }
        });
    }

    private void fill(MouDetailWrapper data) {
        // Stored before the null check, so a response without MOU info leaves the MOU-dependent
        // actions doing nothing.
        mDetail = data;
        MouDetailWrapper.MouInfo mou = data.getMou_info();
        MouContractInfoBean contract = data.getContract_info();
        // Without both parts, nothing on screen changes and the earlier values stay.
        if (mou == null || contract == null) {
            return;
        }
        // The top bar title changes from the generic detail title to the contract's title.
        tvTopbarTitle.setText(contract.getMou_title());
        // The logo is loaded only when its URL is non-empty; otherwise the current image stays.
        if (!TextUtils.isEmpty(mou.getMou_logo())) {
            Glide.with(this).load(mou.getMou_logo()).into(ivMouLogo);
        }
        tvMainState.setText(contract.getState_name());
        tvObjGuid.setText(mou.getObj_guid());
        tvMemberListSubtitle.setText(mou.getClient_name());
        tvType.setText(contract.getType_name());
        tvTerm.setText(contract.getTerm());
        tvBranch.setText(contract.getBranch_code());
        tvStartDate.setText(contract.getStart_date());
        tvUserName.setText(contract.getUser_name());
        tvEndDate.setText(contract.getEnd_date());
        tvInterestRate.setText(contract.getInterest_rate());
        tvLoanTerm.setText(contract.getLoan_term());
        tvTotalInitVehicle.setText(contract.getTotal_init_vehicle());
        tvTotalInitStaff.setText(contract.getTotal_init_staff());
        tvCycle.setText(contract.getTotal_loan());
        // The limit, outstanding and balance amounts are all formatted the same way.
        tvLimitAmount.setText(AppUtil.formatAmountString(contract.getLimit_amount()));
        tvPillDateState.setText(contract.getDate_state_name());
        tvLimitOutstanding.setText(AppUtil.formatAmountString(contract.getLimit_outstanding()));
        tvLimitBalance.setText(AppUtil.formatAmountString(contract.getLimit_balance()));

        List<String[]> members = new ArrayList<>();
        if (data.getMember_list() != null) {
            for (MouDetailWrapper.MemberBean member : data.getMember_list()) {
                members.add(new String[]{member.getClient_name(), member.getRelation_name_code(), member.getUid()});
            }
        }
        // The tip shows only when there are no members.
        tvMemberListTip.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
        rvOverviewMembers.setAdapter(new Rows(members, mReadOnly ? id -> { }
                : id -> MemberMouMemberEditActivity.launch(this, mContractId, id)));

        List<String[]> attachments = new ArrayList<>();
        if (data.getAttachment_list() != null) {
            for (MouAttachmentBean attachment : data.getAttachment_list()) {
                // A null image or file list counts as 0. For example, 2 images and 1 file are
                // passed as 2 and 1 into the count text.
                int images = attachment.getImage_list() == null ? 0 : attachment.getImage_list().size();
                int files = attachment.getAttachment_list() == null ? 0 : attachment.getAttachment_list().size();
                attachments.add(new String[]{attachment.getTitle_name(),
                        getString(R.string.mou_attachment_count, images, files), attachment.getUid()});
            }
        }
        // Attachment rows stay tappable in read-only mode. openAttachment passes the read-only
        // flag to the attachment screen instead.
        rvOverviewAttachments.setAdapter(new Rows(attachments, this::openAttachment));
    }

    private void openAttachment(String attachmentId) {
        Intent intent = new Intent(this, MemberMouAttachmentEditActivity.class);
        // A null attachment id opens the screen to add an attachment; otherwise it opens that
        // attachment.
        intent.putExtra(MemberMouAttachmentEditActivity.EXTRA_CONTRACT_ID, mContractId);
        intent.putExtra(MemberMouAttachmentEditActivity.EXTRA_ATTACHMENT_ID, attachmentId);
        intent.putExtra(MemberMouAttachmentEditActivity.EXTRA_READ_ONLY, mReadOnly);
        // Started for a result so that onActivityResult can forward a save.
        startActivityForResult(intent, REQUEST_EDIT);
    }

    private void showPane(View pane) {
        mPane = pane;
        // Exactly one pane is visible: the one passed in.
        for (View each : new View[]{scrollOverview, paneFee, paneBusiness, paneLocation}) {
            each.setVisibility(each == pane ? View.VISIBLE : View.GONE);
        }
        // The tab and pane arrays line up by index, so each tab is selected only when its own pane
        // is shown.
        TextView[] tabs = {tvTabOverview, tvTabFee, tvTabBusiness, tvTabLocation};
        View[] panes = {scrollOverview, paneFee, paneBusiness, paneLocation};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(panes[i] == pane);
        }
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * The history belongs to the MOU, so it is opened with the MOU's uid rather than the contract
     * id. It needs the detail to have loaded.
     */
    public void onHistoryClick(View view) {
        if (mDetail != null && mDetail.getMou_info() != null) {
            MemberMouContractHistoryActivity.launch(this, mDetail.getMou_info().getUid());
        }
    }

    /**
     * The overview is filled by the detail load, so switching to it fetches nothing.
     */
    public void onTabOverview(View view) {
        showPane(scrollOverview);
    }

    public void onTabFee(View view) {
        // reload also fetches the detail again, besides this tab's list.
        showPane(paneFee);
        reload();
    }

    public void onTabBusiness(View view) {
        showPane(paneBusiness);
        reload();
    }

    public void onTabLocation(View view) {
        showPane(paneLocation);
        reload();
    }

    /**
     * Tapping the logo does the same as tapping the main info.
     */
    public void onLogoClick(View view) {
        onMainInfoClick(view);
    }

    public void onMainInfoClick(View view) {
        // The MOU's main data can be edited only when not read-only and once the detail has
        // loaded.
        if (!mReadOnly && mDetail != null && mDetail.getMou_info() != null) {
            MemberMouMainEditActivity.launch(this, mDetail.getMou_info().getUid(),
                    mDetail.getMou_info().getPrimary_member_id());
        }
    }

    public void onEditContractClick(View view) {
        if (mDetail == null || mDetail.getMou_info() == null) {
            return;
        }
        Intent intent = new Intent(this, MemberMouContractEditActivity.class);
        // These are the keys MemberMouContractEditActivity.launch writes. Both ids are given, so
        // that screen opens in edit mode.
        intent.putExtra("extra_mou_id", mDetail.getMou_info().getUid());
        intent.putExtra("extra_mou_contract_id", mContractId);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    public void onAssetsCollateralClick(View view) {
    }

    public void onClientRequestListClick(View view) {
    }

    /**
     * Rows of a title and a detail line; a tap hands over the row's id.
     */
    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String[]> mRows;
        private final Open mOpen;
        /**
         * Optional handler for a tap on a row's detail line, set after the adapter is built. Only
         * the location list sets it.
         */
        private Open mOpenDetail;

        interface Open {
            void open(String id);
        }

        Rows(List<String[]> rows, Open open) {
            mRows = rows;
            mOpen = open;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_member_mou_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String[] row = mRows.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_member_mou_row_title)).setText(row[0]);
            ((TextView) holder.itemView.findViewById(R.id.tv_member_mou_row_detail)).setText(row[1]);
            // A tap anywhere on the row hands the row's id to mOpen.
            holder.itemView.setOnClickListener(v -> mOpen.open(row[2]));
            if (mOpenDetail != null) {
                // The detail line gets its own listener, so a tap there runs mOpenDetail instead
                // of the row's handler.
                holder.itemView.findViewById(R.id.tv_member_mou_row_detail).setOnClickListener(v -> mOpenDetail.open(row[2]));
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
