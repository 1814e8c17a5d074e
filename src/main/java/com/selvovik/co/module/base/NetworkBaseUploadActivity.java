package com.selvovik.co.module.base;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.utils.AppUtil;

/**
 * Base of the screens that pick and upload pictures: while an upload reports its progress, the
 * loading spinner gives way to a bar with the share sent; a failed upload ends both and shows why
 * (an expired login goes back to the login screen, as any failure does).
 */
public abstract class NetworkBaseUploadActivity extends NetworkBaseActivity {

    /**
     * Told how each upyunLoadPicture upload ended; null when unset.
     */
    protected BaseRvAdapter.OnUpyunUploadListener mOnUpyunUploadListener;
    private Dialog mProgressDialog;
    private ProgressBar mPbProgress;
    private TextView mTvProgress;

    /**
     * progress of total bytes sent; a total of 0 or less says nothing and is let be.
     */
    public void onUploadProgress(long progress, long total) {
        if (total <= 0 || isFinishing()) {
            return;
        }
        int percent = (int) Math.min(100, Math.max(0, progress * 100 / total));
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.setContentView(R.layout.dialog_upload_progress);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mPbProgress = mProgressDialog.findViewById(R.id.pb_upload_progress);
            mTvProgress = mProgressDialog.findViewById(R.id.tv_upload_progress);
        }
        mPbProgress.setProgress(percent);
        mTvProgress.setText(getString(R.string.upload_progress, percent));
        if (!mProgressDialog.isShowing()) {
            super.onHideing();
            mProgressDialog.show();
        }
    }

    /**
     * Uploads one picked picture of the screen (not a list's) as BaseRvAdapter.upload does, its
     * progress shown on the view, and tells mOnUpyunUploadListener with position.
     */
    protected void upyunLoadPicture(int position, UploadBean bean, ImageView view) {
        BaseRvAdapter.upload(position, bean, view, mOnUpyunUploadListener);
    }

    /**
     * Lets the officer take one photo or choose one picture of the album (as selectPictures); it
     * reaches the callback under callbackCode. requestCode and mode are the picker's own.
     */
    protected void getPicturePath(int requestCode, int mode, String memberId, String libId, int callbackCode,
                                  cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback callback) {
        selectPictures(mode, false, memberId, libId, callbackCode, callback);
    }

    /**
     * An upload that failed: taskId is the failed picture's place, or the server's code, with the
     * reason.
     */
    public void onUploadFailed(int taskId, String msg) {
        onHideing();
        AppUtil.errorHint(this, taskId, msg, findViewById(android.R.id.content));
    }

    @Override
    public void onHideing() {
        super.onHideing();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
