package com.selvovik.co.module.base;

import android.app.Activity;
import android.content.Context;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

/**
 * Base of the fragments that load data: the loading dialog while a request runs, the failure
 * shown when it fails, pull-down refresh, and the set-up hooks initView, initData and
 * setupContent, run in that order once the views are bound.
 */
public abstract class NetworkBaseFragment extends BaseFragment {

    protected Context context;
    protected Context mContext;
    protected Activity mActivity;
    private LoadingDialog mLoadingDialog;

    /**
     * What a pull-down asks for.
     */
    public interface RefreshDataListener {
        void refreshData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.mActivity = getActivity();
    }

    @Override
    protected void init() {
        initView();
        initData();
        setupContent();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setupContent() {
    }

    public void onShowing() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), false);
        }
        mLoadingDialog.show();
    }

    public void onHideing() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        onHideing();
        mLoadingDialog = null;
        super.onDestroyView();
    }

    public void onFailed(int code, String msg) {
        AppUtil.errorHint(getActivity(), code, msg, getView());
    }

    /**
     * A pull-down on the layout asks the listener for fresh data.
     */
    protected void setPullDownRefreshDownListener(SuperSwipeRefreshLayout layout, final RefreshDataListener listener) {
        layout.setOnRefreshListener(listener::refreshData);
    }
}
