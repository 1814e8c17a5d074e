/*
 * Lists the supplementary payment items for one member and request. The list is loaded through
 * ClientPresenter whenever the screen resumes, is pulled down, or gets a result back. launch packs
 * the ids into the intent, and initViews reads them, adds a footer row and wires the list. getData
 * replaces the list contents and the total, and keeps the title and custom code lists from the
 * same response for the add screen. Tapping the footer opens the add screen and tapping a row
 * opens the edit screen, while onScroll allows pull-to-refresh only at the list's top or when the
 * empty message shows.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ExtendAttachmentAdapter;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.ExtendAttachmentTitleListBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 名 称：ExtendAttachmentListActivity
 * 类 描 述：增补款项列表
 */

public class ExtendAttachmentListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    @BindView(R.id.ll_extend_attachment_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_extend_attachment_listview)
    ListView mListView;
    @BindView(R.id.tv_extend_attachment_no_content)
    TextView mTvNotContent;
    @BindView(R.id.tv_income_attachment_total)
    TextView mTvAmount;

    /**
     * Created in initViews and used by every getData call.
     */
    private ClientPresenter mClientPresenter;

    private ExtendAttachmentAdapter mAdapter;
    /**
     * This is the same list instance the adapter was given, so getData clears and refills it in
     * place. Assigning a new list would leave the adapter showing the old one.
     */
    private List<ExtendAttachment> mExtendAttachmentList = new ArrayList<>();
    /**
     * Replaced by each successful response and passed unchanged to the add screen, so it holds
     * whatever the response held.
     */
    List<ExtendAttachmentTitleListBean> titleList = new ArrayList<>();
    List<CustomDataBean> customCodeList = new ArrayList<>();

    private String mMemberId;
    private String mRequestId;

    /**
     * Notified after each successful load when set; while it is null, no one is told.
     */
    private RefreshCallback refreshCallback = null;

    private interface RefreshCallback{
        void refreshSuccess();
    }

    /** ExtendAttachmentListActivity 对外接口
     * @param context   环境
     * @param mMemberId 成员id
     * @param request_id 关联请款id
     */
    public static void launch(Context context,String mMemberId,String amout,String request_id) {
        Intent intent=new Intent(context,ExtendAttachmentListActivity.class);
        // If this activity is already on top of the task, that instance receives the intent
        // instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId",mMemberId);
        intent.putExtra("amount",amout);
        intent.putExtra("request_id",request_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_extend_attachment_list;
    }

    @Override
    protected void initViews() {
        mMemberId=getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(getString(R.string.extend_attachment));
        mClientPresenter =new ClientPresenter();
        //底部添加项
        mListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_headerview, null));
        mAdapter=new ExtendAttachmentAdapter(this,mExtendAttachmentList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so changes made on the add or edit screens
        // appear on return.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        mClientPresenter.getExtendAttachmentList(mMemberId, mRequestId,new IHttpBeanCallback<ExtendAttachmentDataBean>() {

            @Override
            public void onSuccess(ExtendAttachmentDataBean bean) {
                // The total income is formatted through AppUtil before display.
                mTvAmount.setText(AppUtil.formatAmountString(bean.getTotal_income()));
                titleList=bean.getTitle_list();
                customCodeList=bean.getCustom_code_list();
                // The list is cleared and redrawn before the null check, so a response without a
                // list leaves no old rows on screen.
                mExtendAttachmentList.clear();
                mAdapter.notifyDataSetChanged();
                // Only a null list shows the empty message. An empty but non-null list hides the
                // message and leaves just the footer.
                if (bean.getList()!=null){
                    mTvNotContent.setVisibility(View.GONE);
                    mExtendAttachmentList.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                }else{
                    mTvNotContent.setVisibility(View.VISIBLE);
                }
                if (refreshCallback != null) {
                    refreshCallback.refreshSuccess();
                }
            }

            @Override
            public void onShowing() {
                // The presenter's show and hide callbacks drive the refresh spinner, so a
                // pull-down and a resume load show the same indicator.
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The error is shown against mLinearLayout. The current rows stay, since the list
                // is cleared only on success.
                AppUtil.errorHint(ExtendAttachmentListActivity.this, code, msg, mLinearLayout);
            }
        });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        if (view.getId()==R.id.btn_topbar_left){
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mExtendAttachmentList!=null){
            // A position equal to the item count is the footer. With 3 items, taps on 0 to 2 open
            // the edit screen for that item, and a tap on 3 opens the add screen.
            if (position==mExtendAttachmentList.size()){
                //添加增补款项
                ExtendAttachmentSubActivity.launch(this,mMemberId,mRequestId,titleList,customCodeList);
            }else{
                ExtendAttachment mExtendAttachment=mExtendAttachmentList.get(position);
                // The edit screen receives the row's position along with the item.
                ExtendAttachmentEditActivity.launch(this,mMemberId,mExtendAttachment,position);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean enable = false;
        // With no children or a hidden list, enable stays false. Otherwise both a first position
        // of 0 and a zero top are needed, because row 0 can be visible while partly scrolled off,
        // for example with its top at -5.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
            boolean topOfListView = mListView.getChildAt(0).getTop() == 0;
            enable = firstItemVisible && topOfListView;
        }
        // 列表滚到顶部或无内容时才允许下拉刷新
        enable = mTvNotContent.getVisibility() == View.VISIBLE ? true : enable;
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setRefreshCallback(RefreshCallback callback) {
        refreshCallback = callback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for any request code and result code.
        onRefresh();
    }
}
