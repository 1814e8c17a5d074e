package com.selvovik.co.module.base;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

/**
 * Base of the screens that load data: the loading dialog while a request runs (onShowing,
 * onHideing), the failure shown when it fails (onFailed; an expired login goes back to the login
 * screen), pull-down refresh, and the check that the device's position may be read
 * (checkLocationService).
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

    // locations
    private LocationServiceListener mLocationServiceListener;
    private PromptDialog mLocationPrompt;

    /**
     * Who checkLocationService tells once the device's position may be read.
     */
    public void setLocationServiceListener(LocationServiceListener listener) {
        mLocationServiceListener = listener;
    }

    /**
     * Asks for the location permission when it is not yet granted, then checks the device's
     * location service: when it is on, the listener set by setLocationServiceListener is told;
     * when it is off, a prompt offers the device's location settings and the listener is not told.
     */
    public void checkLocationService() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                if (!LocationUtil.isLocationServiceOn(NetworkBaseActivity.this)) {
                    promptLocationService();
                } else if (mLocationServiceListener != null) {
                    mLocationServiceListener.gpsOpenListener();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.messageToast(NetworkBaseActivity.this, getString(R.string.location_permission_denied));
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void promptLocationService() {
        if (isFinishing()) {
            return;
        }
        if (mLocationPrompt == null) {
            mLocationPrompt = new PromptDialog(this, getString(R.string.location_service_closed), true);
            mLocationPrompt.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int which) {
                    mLocationPrompt.dismiss();
                    if (which == 1) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }
            });
        }
        mLocationPrompt.show();
    }

    /**
     * An upload of a video that the video server refused or that broke off: its result code and
     * description, shown as any failure is.
     */
    public void onPublishError(int code, String msg) {
        onHideing();
        AppUtil.errorHint(this, code, msg, findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        onHideing();
        if (mLocationPrompt != null && mLocationPrompt.isShowing()) {
            mLocationPrompt.dismiss();
        }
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
