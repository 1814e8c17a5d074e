/*
 * Shows the signed-in user's account screen. Name and code come from the stored user, while
 * branch, avatar, exchange rates and the cash-on-hand balances come from AccountPresenter,
 * refetched whenever the fragment resumes while visible. initData creates the adapter over
 * mBanlanceList, and getData later refills that same list in place and notifies the adapter, so
 * initData has to run before any fetch succeeds. mAccountInfo stays null until the first
 * successful fetch, and clicks that need it show a loading-failure toast until then.
 */
package com.selvovik.co.module.fg;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.CashOnHandRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.AlbumActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.account.CashOnHandActivity;
import com.selvovik.co.module.ac.account.SettingActivity;
import com.selvovik.co.module.ac.account.ToolsActivity;
import com.selvovik.co.module.ac.account.accountinfo.CoAccountInfoActivity;
import com.selvovik.co.module.ac.account.receive.ReceiveContractListActivity;
import com.selvovik.co.module.ac.account.transfer.TransferActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CircleImageViewBroder2;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends NetworkBaseFragment {

    private String TAG = "AccountFragment";
    @BindView(R.id.ll_fg_account)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_fg_account_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_fg_account_user_code)
    TextView mTvUserCode;
    @BindView(R.id.tv_fg_account_branch)
    TextView mTvBranch;
    @BindView(R.id.iv_account_head)
    CircleImageViewBroder2 mIvHead;
    @BindView(R.id.rv_account_cash_on_hand)
    RecyclerView mRvCashOnHand;

    @BindView(R.id.tv_account_receive)
    TextView mTvReceive;
    @BindView(R.id.view_account_receive)
    View mViewReceive;
    @BindView(R.id.tv_account_transfer)
    TextView mTvTransfer;
    @BindView(R.id.view_account_transfer)
    View mViewTransfer;

    @BindView(R.id.tv_nbc_rate)
    TextView tvNbcRate;// 汇率
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;// 买入
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;

    private GridLayoutManager mGridViewLayoutManger;
    private CashOnHandRvAdapter adapter;
    /**
     * Performs the account-info request in getData and reports back through an IHttpBeanCallback.
     */
    private AccountPresenter persenter = new AccountPresenter();
    /**
     * Set only in getData's success callback and never cleared, so after one success a later
     * failure leaves the older info in use for the account and transfer screens.
     */
    private AccountInfo mAccountInfo = null;
    /**
     * Shared by the adapter and the item click handler; it is cleared and refilled but never
     * reassigned, so both keep reading the same list.
     */
    private List<CashOnHandBalance> mBanlanceList = new ArrayList<>();
    /**
     * Copied from the stored user in initData and used only to build the report page query.
     */
    private String userId;
    private String token;


    /**
     * Returns a new instance with no arguments bundle; everything the fragment shows is loaded
     * later.
     */
    public static AccountFragment getInstance() {
        return new AccountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Expects a stored user, since a null user would throw at the first getter, and needs API
     * level 23 or higher because of the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        User user = PreferenceUtil.getInstance().getUser();
        mTvUserName.setText(user.getUserName());
        mTvUserCode.setText(getString(R.string.account) + ": " + user.getUserCode());
        userId = user.getUid();
        token = user.getToken();

        //判断岗位如果是account officer不能设置收寄合同
        if (Constants.userPosition.credit_officer.toString().equals(user.getUser_position())) {
            // Reached only when the position string equals credit_officer exactly; a null or any
            // other position takes the else branch, where GONE removes both entries and their
            // divider views so the layout leaves no gap.
            mViewReceive.setVisibility(View.VISIBLE);
            mTvReceive.setVisibility(View.VISIBLE);
            mViewTransfer.setVisibility(View.VISIBLE);
            mTvTransfer.setVisibility(View.VISIBLE);
        } else {
            mViewReceive.setVisibility(View.GONE);
            mTvReceive.setVisibility(View.GONE);
            mViewTransfer.setVisibility(View.GONE);
            mTvTransfer.setVisibility(View.GONE);
        }

        mGridViewLayoutManger = new GridLayoutManager(getActivity(), 4);
        mRvCashOnHand.setLayoutManager(mGridViewLayoutManger);

        // The adapter starts with an empty list; rows appear only after getData fills it.
        adapter = new CashOnHandRvAdapter(getActivity(), mBanlanceList);
        // Rows are shown as a vertical list, with a divider decoration added between them.
        mRvCashOnHand.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCashOnHand.setAdapter(adapter);
        mRvCashOnHand.addItemDecoration(new RvItemDecoration(getActivity(), RvItemDecoration.VERTICAL));

        // Must follow the adapter's creation, because setListeners attaches its listener to that
        // adapter.
        setListeners();
    }

    /**
     * The clicked position indexes straight into mBanlanceList, which matches the adapter because
     * getData notifies it right after each refill.
     */
    private void setListeners() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                CashOnHandBalance balance = mBanlanceList.get(position);
                CashOnHandActivity.launch(getActivity(), balance);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden or its view is not attached, so a hidden
        // account tab does not refetch on resume.
        if (isVisible()) {
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Constants.FINISH_ACTIVITY) {
            getActivity().finish();
        }
    }

    /**
     * 获取账户信息
     */
    private void getData() {
        // onShowing and onHideing are forwarded to the fragment's own loading handlers, and
        // onFailed passes the code and message to AppUtil.errorHint with the root layout while
        // leaving the previous data on screen.
        persenter.getAccountInfo(new IHttpBeanCallback<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo bean) {
                mAccountInfo = bean;
                mTvBranch.setText(getString(R.string.branch) + ": " + bean.getBranch_name());

                String image = bean.getUser_image();
                // Assumes the response always carries an exchange rate object; a missing one would
                // throw before the balance list is updated.
                tvBuyPrice.setText(bean.getExchange_rate().getBuyPrice());
                tvSellPrice.setText(bean.getExchange_rate().getSellPrice());
                tvNbcRate.setText(bean.getNbc_rate());

                // An empty value or the literal text null skips loading, so the head view keeps
                // whatever image it already shows.
                if (!TextUtils.isEmpty(image) && !"null".equals(image)) {
                    //设置头像
                    Glide.with(getActivity()).load(image).into(mIvHead);
                }

                //数据处理
                mBanlanceList.clear();
                // Clearing and then adding into the same list, rather than swapping in the new
                // one, keeps the adapter's reference valid; a null currency list would make addAll
                // throw after the clear, leaving the list empty.
                List<CashOnHandBalance> list = bean.getAllCurrency();
                mBanlanceList.addAll(list);
                // A full refresh is used because the whole list is replaced at once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                AccountFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                AccountFragment.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String error) {
                AppUtil.errorHint(getActivity(), errorCode, error, mLinearLayout);
            }
        });
    }

    @OnClick({R.id.ll_fg_account_login, R.id.tv_account_tool, R.id.tv_account_report,
            R.id.tv_account_setting, R.id.tv_account_transfer, R.id.tv_account_receive, R.id.tv_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fg_account_login:
                if (mAccountInfo != null) {
                    // The cast assumes the fragment is hosted by MainActivity; any other host
                    // would throw a ClassCastException.
                    CoAccountInfoActivity.launch((MainActivity) getActivity(), mAccountInfo);
                } else {
                    ToastUtil.messageToast(getActivity(), getString(R.string.loading_failure));
                }
                break;
            case R.id.tv_account_tool:
                ToolsActivity.launch(getActivity());
                break;
            case R.id.tv_account_report:
                // Holds only the user id and token query parameters; the base address and the
                // action segment are passed separately to WebViewActivity.
                String baseUrl = "&user_id=" + userId + "&token=" + token;
                WebViewActivity.launch(getActivity(), "https://portal.example/microbank/wap_operator/index.php?", baseUrl,
                        "act=report&op=loanReportPage", 0);
                break;
            case R.id.tv_account_setting:
                SettingActivity.launch(getActivity());
                break;
            case R.id.tv_account_transfer:
                if (mAccountInfo != null) {
                    TransferActivity.launch(getActivity(), mAccountInfo);
                } else {
                    ToastUtil.messageToast(getActivity(), getString(R.string.loading_failure));
                }
                break;
            case R.id.tv_account_receive:
                ReceiveContractListActivity.launch(getActivity());
                break;
            case R.id.tv_album:
                Intent intent = new Intent(mContext, AlbumActivity.class);
                // SINGLE_TOP reuses an AlbumActivity already at the top of the stack instead of
                // stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Names the layout that holds every view bound to this fragment.
        return R.layout.fragment_layout_main_account;
    }

}
