/*
 * Second step of fingerprint setup: it shows the current user's name and avatar, animates a
 * scanning fingerprint and runs FingerprintHelper authentication, and on success it saves the
 * helper's encrypted string as the fingerprint password, then closes. initData builds the seed in
 * original and starts the animation. onResume creates a new helper and hands it original, and
 * onPause stops it, so authentication runs only while the screen is in front. Failed reads shake a
 * red tip and restart the animation through handler. Lockout, a changed fingerprint set or an
 * unsupported OS version show a hint dialog.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.fingerprint.FingerprintData;
import com.selvovik.co.fingerprint.FingerprintHelper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Md5Util;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.HintDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.SubmitSuccessDialog;

import cz.msebera.android.httpclient.util.TextUtils;

/**
 * 输入指纹
 */
public class FingerprintSetEnteringActivity extends NetworkBaseActivity implements View.OnClickListener, FingerprintHelper.SimpleAuthenticationCallback {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;//返回
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.iv_fingerprint_set2_head)
    ImageView mIvHead;
    @BindView(R.id.tv_fingerprint_set2_phone)
    TextView mTvPhone;

    /**
     * Reused for the success text and the red failure text, and the view the shake animation runs
     * on.
     */
    @BindView(R.id.tv_fingerprint_set2_error_tip)
    TextView mTvErrorTip;
    /**
     * Holds either the frame animation set by startScanning or a static result image.
     */
    @BindView(R.id.iv_fingerprint_set2_fingerprint)
    ImageView mIvFingerprint;

    private String TAG = "FingerprintSet2EnteringActivity";

    /**
     * Replaced on every onResume on API 23+ and null before the first one, which is why onPause
     * checks it.
     */
    private FingerprintHelper fingerprint;
    /**
     * Seed from genOriginal, given to the helper through setEncrypt; it stays null below API 23.
     */
    private String original;
    /**
     * Trimmed result of the last successful authentication, the same value written to preferences.
     */
    private String encrypted;
    /**
     * Created in initData only on API 23+, the only case in which the helper is set up to call
     * back.
     */
    private CommonAnimationUtil commonAnimationUtil;

    /**
     * Kept so the back key can dismiss it before the activity finishes.
     */
    private SubmitSuccessDialog mSubmitSuccessDialog;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FingerprintSetEnteringActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_fingerprint_set_entering;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 nothing is started here; initData has already shown the unsupported hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initFingerprint();
        }
    }

    private void initFingerprint() {
        // A fresh helper on each resume pairs with stopAuthenticate in onPause, so returning to
        // the screen starts a new session.
        fingerprint = new FingerprintHelper(this, "KEY");
        // With no enrolled fingerprints the user is offered system settings; on coming back,
        // onResume checks again.
        if (!fingerprint.hasEnrolledFingerprints()) {
            showNoEnrolledDialog();
        } else {
            fingerprint.setmCallBack(this);
            // Callback and seed are set before authenticate so the first result already reaches
            // this activity.
            fingerprint.setEncrypt(original);
            fingerprint.authenticate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fingerprint != null) {
            fingerprint.stopAuthenticate();
        }
    }

    //根据当前时间生成一个MD5字符串
    private String genOriginal() {
        String str = "abcd";
        // Example: at 123450 ms the text becomes the prefix plus 12345 + 5 = 12350, then it is
        // hashed. Dividing by 10 means calls within the same 10 ms give the same seed.
        str = String.valueOf(str + (System.currentTimeMillis() / 10 + 5));
        // If hashing throws, the exception is dropped and the unhashed text is returned.
        try {
            str = Md5Util.getMD5Str(str).trim();
        } catch (Exception e) {
        }
        return str;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.input_fingerprint));

        //用户名(手机号)
        User user = GlobalModel.getInstance().getCurUser();
        // getCurUser must return a user here; nothing checks it for null.
        mTvPhone.setText(user.getUserName());

        //头像
        String UserImageUrl = user.getUserImage();

        // The literal text "null" is treated like an empty URL, so the default head image is
        // shown.
        if (!TextUtils.isEmpty(UserImageUrl) && !"null".equals(UserImageUrl)) {
            Glide.with(this).load(UserImageUrl).into(mIvHead);
        } else {
            mIvHead.setImageResource(R.drawable.account_head);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            commonAnimationUtil = new CommonAnimationUtil(this);
            // The seed has to exist before onResume passes it to the helper.
            original = genOriginal();

            startScanning();
        } else {
            showRetryErrorDialog(getString(R.string.The_current_version_does_not_support_fingerprints));
        }

    }

    private void startScanning() {
        // Reloading the resource makes sure the cast below gets an AnimationDrawable even after a
        // static result image replaced it.
        mIvFingerprint.setImageResource(R.drawable.common_fingerprint_scanning_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvFingerprint.getDrawable();
        animationDrawable.start();
    }

    /**
     * The dialog's button callback does nothing, so the user stays here and leaves by back or the
     * top-left button.
     */
    private void showRetryErrorDialog(final String errorMsg) {
        new HintDialog(this, errorMsg, false, new HintDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int which) {
            }
        }).show();
    }

    private void showNoEnrolledDialog() {
        PromptDialog dialog = new PromptDialog(this, getString(R.string.fingerprint_no_enrolled), false, new PromptDialog.PromptDialogButtonListener() {

            @Override
            public void onResult(int which) {
                // Button 1 opens the system fingerprint settings and keeps this screen; any other
                // result closes it.
                if (which == 1) {
                    FingerprintHelper.openFingerPrintSetting(FingerprintSetEnteringActivity.this);
                } else {
                    finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The success dialog is dismissed first so it doesn't outlive the finishing activity.
            if (mSubmitSuccessDialog != null && mSubmitSuccessDialog.isShowing()) {
                mSubmitSuccessDialog.dismiss();
            }
            finish();//退出
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onAuthenticationSucceeded(String encrypted) {
        mTvErrorTip.setText(getString(R.string.fingerprint_open_success_tip));
        this.encrypted = encrypted.trim();
        // Stopping first means no further callbacks arrive while the success dialog is up.
        fingerprint.stopAuthenticate();
        handler.removeMessages(1);

        mIvFingerprint.setImageResource(R.drawable.common_scanning17);
        PreferenceUtil.getInstance().saveFingerprintPassword(this.encrypted);

        // The screen closes only when the dialog reports completion, or earlier on back.
        mSubmitSuccessDialog = new SubmitSuccessDialog(this, getString(R.string.fingerprint_recognition_succeeded), "", "", new SubmitSuccessDialog.OnTransferComplete() {
            @Override
            public void onTransferComplete() {
                    finish();
            }
        });
        mSubmitSuccessDialog.show();


    }

    @Override
    public void onAuthenticationFail() {

        // Posted to handler so the view changes run on that handler's thread, whatever thread the
        // helper calls back on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // While retries remain, the helper is left running and only the UI resets;
                // otherwise authentication is stopped.
                if (FingerprintData.canSettingRetry()) {
                    mTvErrorTip.setTextColor(FingerprintSetEnteringActivity.this.getResources().getColor(R.color.colorRed1));
                    mTvErrorTip.setText(R.string.fingerprint_open_error_tip);
                    commonAnimationUtil.setShakeAnimation(mTvErrorTip);
                    mIvFingerprint.setImageResource(R.drawable.common_scanning_result_success);
                    // Message 1 restarts the scanning animation after 2000 ms, so the result image
                    // stays up for two seconds.
                    handler.sendEmptyMessageDelayed(1, 2000);
                } else {
                    fingerprint.stopAuthenticate();
                    showRetryErrorDialog(getString(R.string.fingerprint_retry_time_error));
                }
            }
        });


    }

    @Override
    public void onAuthenticationError(int helpMsgId, CharSequence helpString) {
        if (helpMsgId == 7) { //出错次数已达到上限，停止指纹识别
            // Only code 7 is acted on; every other error code leaves the screen as it is.
            fingerprint.stopAuthenticate();
            FingerprintData.recordErrorTime();
            showRetryErrorDialog(getString(R.string.fingerprint_retry_time_error));
        }
    }

    @Override
    public void onFingerprintChange() {
        showRetryErrorDialog(getString(R.string.fingerprint_changed_tip_for_setting));
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the activity; only what == 1 does anything.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startScanning();
            }

        }
    };

    @OnClick({R.id.btn_topbar_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Closes the screen without saving anything.
            case R.id.btn_topbar_left: {
                finish();
                break;
            }

        }
    }

}
