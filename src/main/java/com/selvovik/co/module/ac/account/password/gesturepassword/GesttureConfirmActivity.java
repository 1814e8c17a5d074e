/*
 * Checks a drawn gesture against the gesture password saved in preferences, and then either closes
 * or moves on to setting a new gesture. The caller passes a "type" extra through launch().
 * initView loads the stored pattern as the answer for the lock view and installs a listener. That
 * listener routes a match by type, counts down the remaining tries on each miss, and starts a
 * 30-second lockout once the view reports too many misses.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.GestureLockViewGroup;

/**
 * 输入手势密码
 */
public class GesttureConfirmActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_login_hint)
    TextView mTvHint;
    @BindView(R.id.rl_gesture_confirm)
    RelativeLayout rl;

    /**
     * Found by id rather than bound; its answer and listener are both set in initView, so it is
     * only usable after that call.
     */
    private GestureLockViewGroup mGestureLockViewGroup;

    private CommonAnimationUtil mCommonAnimationUtil;

    private String TAG = "GesttureSet2Activity";

    /**
     * Stored gesture read from preferences; it is handed to the lock view as the pattern to match.
     */
    private int setGestureLock[];

    /**
     * Chooses what a match leads to: 1 opens the set-gesture screen, 2 just closes this screen.
     */
    private int type;
    /**
     * Tries shown as left in the hint; each miss lowers it by one, and the lockout sets it back to
     * 5.
     */
    private int mChange = 5;

    /**
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a second
     * one.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, GesttureConfirmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // With no "type" extra, the screen behaves as plain verification (type 2) and closes on a
        // match.
        type = getIntent().getIntExtra("type", 2);
        mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.gv_login_gesture_gestureLockViewGroup);
        mCommonAnimationUtil = new CommonAnimationUtil(this);
        mTvTitle.setText(getString(R.string.gesture_password));
        mTvHint.setText(getString(R.string.intput_gesture_password));
        setGestureLock = PreferenceUtil.getInstance().getGesturePasswordArr();
        // Reads length straight away, so a null array from preferences would throw here.
        Logger.d(TAG, "-----length------" + setGestureLock.length);
        rl.setClickable(false);
        mGestureLockViewGroup.setAnswer(setGestureLock);
        setListener();
    }


    private void setListener() {

        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {

            }

            @Override
            public void onGestureEvent(boolean matched) {

                // Any type other than 1 or 2 leaves a matched gesture with no action, and the
                // screen stays open.
                if (matched) {
                    switch (type) {
                        case 1:
                            GesttureSetInputActivity.launch(GesttureConfirmActivity.this);
                            finish();
                            break;
                        case 2:
                            finish();
                            break;
                    }

                } else {
                    mTvHint.setTextColor(getResources().getColor(R.color.colorRed1));
                    mTvHint.setVisibility(View.VISIBLE);
                    mCommonAnimationUtil.setShakeAnimation(mTvHint);
                    // The count is lowered before it is shown: the first miss reads 4 and the
                    // fourth reads 1.
                    mChange--;
                    mTvHint.setText(getString(R.string.try_again_after) + mChange + getString(R.string.sencond));
                    mGestureLockViewGroup.reset();
                }
            }

            // Called by the lock view once its miss limit is passed; input stays disabled until
            // the timer's onFinish enables it again.
            @Override
            public void onUnmatchedExceedBoundary() {
                mGestureLockViewGroup.setUnMatchExceedBoundary(5);
                mChange = 5;
                timer.start();
                mGestureLockViewGroup.setEnabled(false);
                mTvHint.setVisibility(View.VISIBLE);
                Toast.makeText(GesttureConfirmActivity.this, getString(R.string.input_five), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Both the back button and "forgot" only close the screen; neither clears the stored gesture.
     */
    @OnClick({R.id.btn_login_gesture_forgot, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_login_gesture_forgot:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_gesture_confirm;
    }

    /**
     * 30-second lockout countdown after too many wrong attempts
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 30, 1000) {

        // Integer division drops the milliseconds, so 12,500 ms left shows as "12s".
        @Override
        public void onTick(long millisUntilFinished) {
            mTvHint.setText((millisUntilFinished / 1000) + "s" + getString(R.string.second_again_try));
        }

        // Turns input back on and hides the hint, so the next attempt starts with no lockout
        // message.
        @Override
        public void onFinish() {
            mGestureLockViewGroup.setEnabled(true);
            mTvHint.setVisibility(View.GONE);
            timer.cancel();
        }

    };

}
