/*
 * Shows one client to an officer: a header with picture, login code, phone, names, member state
 * and credit balance; counts of the client's records; the client's contracts; and rows that open
 * the client's other screens for the same member id. load passes this activity to the presenter as
 * two callbacks. The bean overload of onSuccess fills the header and counts, and the list overload
 * refills the contracts. The member id comes from the launch intent and goes to every screen
 * opened here. The loaded client bean is kept for the client-request entry. Each return from a
 * child screen repeats the fetch, so the counts stay current.
 */
package com.selvovik.co.module.ac.client;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.activate.ActivateActivity;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestListOrHistoryActivity;
import com.selvovik.co.module.ac.client.clientrequest.GuaranteeListActivity;
import com.selvovik.co.module.ac.client.custom.CustomCodeEditActivity;
import com.selvovik.co.module.ac.client.custom.CustomContractListActivity;
import com.selvovik.co.module.ac.client.documentlib.DocumentLibActivity;
import com.selvovik.co.module.ac.client.familysurvey.FamilySurveyActivity;
import com.selvovik.co.module.ac.client.fingerprint.CollectFingerprintListActivity;
import com.selvovik.co.module.ac.client.infomation.PlaceOfResidenceAddressShowActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.module.ac.client.verfication.PersonalFileList2Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A client's detail hub: the head (picture, account code, phone, names, state, credit balance), the
 * counts of the client's records, the active contracts, and the entries that open each of the
 * client's screens. It loads again when the officer comes back from one of them.
 */
public class ClientDetailInfoActivity extends NetworkBaseActivity implements IHttpBeanCallback<ClientBaseInfoBean>,
        IHttpListCallback<ContactBean> {

    /**
     * Number of custom contracts, set from the client bean on every load.
     */
    @BindView(R.id.tv_custom_contract_count) TextView tvCustomContractCount;
    @BindView(R.id.sv_content) NestedScrollView mScContent;
    @BindView(R.id.btn_topbar_left) ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right) ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    @BindView(R.id.iv_client_detail_head) ImageView mIvHead;
    @BindView(R.id.tv_client_detail_login_code_or_id) TextView mTvLoginCodeOrId;
    @BindView(R.id.tv_client_detail_phone) TextView mTvPhone;
    @BindView(R.id.tv_client_detail_name_en_kh) TextView mTvNameEnKh;
    @BindView(R.id.tv_client_detail_credit_banlance) AutoMarqueeTextView mTvBanlance;
    @BindView(R.id.iv_client_detail_profile) ImageView mIvInformation;
    @BindView(R.id.tv_client_detail_profile_right) TextView mTvProfileRight;
    @BindView(R.id.tv_client_detail_credit_personal_file) TextView mTvPersonalFile;
    @BindView(R.id.tv_client_detail_client_request) TextView mTvClientRequest;
    @BindView(R.id.tv_client_detail_credit_assets_number) TextView mTvAssets;
    @BindView(R.id.tv_client_detail_credit_relative) TextView mTvRelative;
    @BindView(R.id.rv_contact_list) CustomRecyclerView mRvContactList;
    @BindView(R.id.tv_client_detail_state) TextView mTvMemberState;
    @BindView(R.id.tv_client_detail_family_survey) TextView mTvFamilySurvey;

    /** Entries the binding does not name, joined to onClick here. */
    private static final int[] MORE_ENTRIES = {R.id.ll_client_detail_library, R.id.ll_client_detail_fingerprint};

    /**
     * One presenter for the activity's lifetime, used for both the client fetch and the
     * custom-code fetch.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();
    /**
     * Backs the contract adapter directly. It is cleared and refilled in place, so the adapter
     * keeps the same list object.
     */
    private final List<ContactBean> mContracts = new ArrayList<>();
    /**
     * Member uid from the launch intent, passed to every screen opened here.
     */
    private String mMemberId;
    /**
     * Null until the first client result arrives; onClick reads it only behind a null check.
     */
    private ClientBaseInfoBean mClient;

    /**
     * The uid goes under the "uid" extra, which initViews reads back.
     */
    public static void launch(Context context, String uid) {
        Intent intent = new Intent(context, ClientDetailInfoActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_detail_info;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("uid");
        mTvTitle.setText(R.string.client_detail);
        // These two rows are not in the @OnClick set below. They are wired here to the same
        // onClick, whose switch handles their ids.
        for (int id : MORE_ENTRIES) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        mRvContactList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mContracts itself, so later changes need only notifyDataSetChanged.
        mRvContactList.setAdapter(new ContractAdapter(this, mContracts));
        // First fetch; onRestart repeats it each time the screen comes back.
        load();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        load();
    }

    private void load() {
        // This activity is passed as both callbacks. As IHttpBeanCallback it receives the client
        // bean, and as IHttpListCallback the contract list.
        mPresenter.getClientInfo(mMemberId, this, this);
    }

    @Override
    public void onSuccess(ClientBaseInfoBean client) {
        mClient = client;
        String kh = client.getKh_display_name();
        // The Khmer name follows a slash only when present: display name "A" with Khmer name "B"
        // shows "A / B", and an empty Khmer name shows just "A".
        mTvNameEnKh.setText(client.getDisplay_name() + (TextUtils.isEmpty(kh) ? "" : " / " + kh));
        mTvLoginCodeOrId.setText(client.getLogin_code());
        // Country code and number are joined with a plus and a space: country "44" and number
        // "7700" show "+44 7700".
        mTvPhone.setText("+" + client.getPhone_country() + " " + client.getPhone_number());
        mTvMemberState.setText(client.getMember_state());
        mTvBanlance.setText(client.getCredit_balance());
        // Counts go through String.valueOf before display. If a count is an int, passing it to
        // setText directly would be read as a string resource id.
        mTvPersonalFile.setText(String.valueOf(client.getPersonal_file_count()));
        mTvFamilySurvey.setText(String.valueOf(client.getFamily_member_count()));
        mTvClientRequest.setText(String.valueOf(client.getRequest_count()));
        mTvAssets.setText(String.valueOf(client.getAsset_count()));
        mTvRelative.setText(String.valueOf(client.getRelative_count()));
        tvCustomContractCount.setText(String.valueOf(client.getCustom_contract_count()));
        // With no icon, the previous picture stays in place. Otherwise Glide loads the icon URL
        // built for the PHOTO_SIZE_240 size.
        if (!TextUtils.isEmpty(client.getMember_icon())) {
            Glide.with(this).load(AppUtil.loadPictureUrlOrSize(client.getMember_icon(), Constants.PHOTO_SIZE_240)).into(mIvHead);
        }
    }

    /** The active contracts. */
    @Override
    public void onSuccess(List<ContactBean> list) {
        // Clears first, so a reload replaces the list instead of appending to it. A null list
        // leaves the contracts empty.
        mContracts.clear();
        if (list != null) {
            mContracts.addAll(list);
        }
        mRvContactList.getAdapter().notifyDataSetChanged();
    }

    @OnClick({R.id.btn_topbar_left, R.id.rv_client_info, R.id.ll_client_detail_profile, R.id.ll_client_detail_personal_file,
            R.id.ll_client_detail_family_survey, R.id.ll_client_detail_client_request, R.id.ll_client_detail_assets_info,
            R.id.tv_client_detail_credit_report, R.id.ll_custom_code, R.id.ll_custom_contract_code, R.id.ll_client_detail_relative})
    public void onClick(View view) {
        // Each id here comes from either @OnClick or MORE_ENTRIES; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.rv_client_info:
                ActivateActivity.launch(this, mMemberId);
                break;
            case R.id.ll_client_detail_profile:
                PlaceOfResidenceAddressShowActivity.launch(this, mMemberId);
                break;
            case R.id.ll_client_detail_personal_file:
                PersonalFileList2Activity.launch(this, mMemberId);
                break;
            case R.id.ll_client_detail_family_survey:
                FamilySurveyActivity.launch(this, mMemberId);
                break;
            case R.id.ll_client_detail_client_request:
                // Before the client has loaded, the object guid and login code are sent as empty
                // strings. The member id is passed twice, and the second argument is always empty.
                ClientRequestListOrHistoryActivity.launch(this, mMemberId, "", mClient == null ? "" : mClient.getObj_guid(),
                        mMemberId, mClient == null ? "" : mClient.getLogin_code());
                break;
            case R.id.ll_client_detail_assets_info:
                AssetsFileList2Activity.launch(this, mMemberId);
                break;
            case R.id.ll_client_detail_relative:
                GuaranteeListActivity.launch(this, mMemberId);
                break;
            case R.id.ll_client_detail_library:
                DocumentLibActivity.launch(this, mMemberId, "0");
                break;
            case R.id.ll_client_detail_fingerprint:
                CollectFingerprintListActivity.launch(this, mMemberId);
                break;
            case R.id.ll_custom_contract_code:
                CustomContractListActivity.launch(this, mMemberId);
                break;
            case R.id.ll_custom_code:
                // The custom code is fetched first, so this row opens its editor only after the
                // server answers.
                openCustomCode();
                break;
            case R.id.tv_client_detail_credit_report:
                // The credit report is a back-office web page. Its address carries this member id
                // plus the current officer's uid and token, both read from GlobalModel's current
                // user.
                WebViewActivity.launch(this, "https://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id="
                        + mMemberId + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token="
                        + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
                break;
            default:
                break;
        }
    }

    /** Fetches the client's custom code, then opens its editor with it. */
    private void openCustomCode() {
        // Uses a separate callback, because onSuccess(String) must open the editor. Loading,
        // hiding and failures are still handed to the activity's own handlers.
        mPresenter.getCustomCodeInfo(mMemberId, new IHttpBeanCallback<String>() {
            @Override
            public void onShowing() {
                ClientDetailInfoActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientDetailInfoActivity.this.onHideing();
            }

            @Override
            public void onSuccess(String data) {
                // The fetched code goes to the editor together with the member id.
                CustomCodeEditActivity.launch(ClientDetailInfoActivity.this, data, mMemberId);
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientDetailInfoActivity.this.onFailed(code, msg);
            }
        });
    }

    /** One row an active contract: its number and state. */
    private static class ContractAdapter extends BaseRvAdapter<ContactBean> {

        /**
         * Shares the activity's contract list, so refills show after notifyDataSetChanged.
         */
        ContractAdapter(Context context, List<ContactBean> list) {
            super(context, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Row views
            // are looked up by id at bind time instead of being held in the holder.
            return new RecyclerView.ViewHolder(getInflater().inflate(R.layout.item_client_detail_contract, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContactBean contract = getList().get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_client_contract_sn)).setText(contract.getContract_sn());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_client_contract_state)).setText(contract.getLoan_state());
        }
    }
}
