package com.selvovik.co.module.base;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

/**
 * Base of the screens that load data: the loading dialog while a request runs (onShowing,
 * onHideing), the failure shown when it fails (onFailed; an expired login goes back to the login
 * screen) and pull-down refresh.
 */
public abstract class NetworkBaseActivity extends BaseActivity {

    private LoadingDialog mLoadingDialog;

    /**
     * What a pull-down asks for.
     */
    public interface RefreshDataListener {
        void refreshData();
    }

    public void onShowing() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void onHideing() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void onFailed(int code, String msg) {
        AppUtil.errorHint(this, code, msg, findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        onHideing();
        super.onDestroy();
    }

    /**
     * A pull-down on the layout, in the given colour, asks the listener for fresh data.
     */
    protected void setPullDownRefreshDownListener(int colorRes, SuperSwipeRefreshLayout layout, final RefreshDataListener listener) {
        layout.setProgressBackgroundColorSchemeResource(colorRes);
        layout.setOnRefreshListener(listener::refreshData);
    }
}
