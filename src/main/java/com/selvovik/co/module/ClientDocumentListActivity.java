/*
 * Lists the client's documents. setupViews attaches an adapter over documentDetailList to the
 * RecyclerView and then asks ClientPresenter for the list. On success the items are appended to
 * that list and the adapter is notified. Loading and failure callbacks are forwarded to the
 * activity's own onShowing, onHideing and onFailed handlers.
 */
package com.selvovik.co.module;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DocumentDetailRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientDocumentListActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_document)
    RecyclerView rvDocument;
    /**
     * Given to the adapter in setupViews. Results are added to this list, then the adapter is told
     * the data changed.
     */
    private List<IDocumentDetail> documentDetailList = new ArrayList<>();
    private DocumentDetailRvAdapter adapter;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ClientDocumentListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_document_list;
    }

    @Override
    protected void setupViews() {
        // Cleared before the adapter is built, so a repeated setupViews starts from an empty list.
        documentDetailList.clear();
        tvTopbarTitle.setText(R.string.document_list);
        adapter = new DocumentDetailRvAdapter(this, documentDetailList);
        rvDocument.setLayoutManager(new LinearLayoutManager(this));
        rvDocument.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvDocument.setAdapter(adapter);
        // Called only after the adapter exists, because onSuccess calls notifyDataSetChanged on
        // it.
        getListData();
    }

    private void getListData() {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getDocumentList(new IHttpListCallback<IDocumentDetail>() {
            @Override
            public void onSuccess(List<IDocumentDetail> data) {
                // A null or empty result leaves the list untouched and reports no error.
                if (null != data && data.size() > 0) {
                    // Items are appended, not replaced. Only setupViews clears the list.
                    documentDetailList.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onShowing() {
                ClientDocumentListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientDocumentListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientDocumentListActivity.this.onFailed(code, msg);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
