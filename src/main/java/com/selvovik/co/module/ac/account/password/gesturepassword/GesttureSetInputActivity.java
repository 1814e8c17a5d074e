/*
 * Records a new gesture password in two rounds, first draw and then confirm, and sends it to the
 * server once both draws agree. onBlockSelected collects the ids of the touched points in
 * passwordList. onGestureEvent then acts on them: it rejects fewer than 4 points, stores the first
 * draw, and compares the second draw with it. The isOnce flag marks which round is active and is
 * shared with the bottom button. That button cancels in the first round and restarts in the
 * second. Server results return through setGesturePassword.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GestureLockViewGroup;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Set a new gesture password (input, then confirm)
 */
public class GesttureSetInputActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_set_gesture2_title)
    TextView mTvGestureTitle;

    @BindView(R.id.tv_set_gesture2_button)
    SimpleButton mBtnCancalOrAgain;

    @BindView(R.id.setting_layout)
    LinearLayout mLinearLayout;

    private GestureLockViewGroup mGestureLockViewGroup;

    private CommonAnimationUtil mCommonAnimationUtil;

    /**
     * Digits of the first draw, kept until it is replaced or the flow restarts; the confirm draw
     * is compared against it.
     */
    private String mSetPassword1;

    private String TAG = "GesttureSet2Activity";

    /**
     * True while waiting for the first draw; false once a valid first draw is stored.
     */
    private boolean isOnce;;

    /**
     * Point ids in the order they were touched during the current draw; cleared after each
     * finished gesture.
     */
    private List<Integer> passwordList = new ArrayList<>();

    public static void launch(Context context) {
        Intent intent = new Intent(context, GesttureSetInputActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mCommonAnimationUtil = new CommonAnimationUtil(this);
        mTvTitle.setText(getString(R.string.gesture_password));
        mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.gv_set_gesture2_gestureLockViewGroup);
        isOnce = true;
        setListener();
    }


    /**
     * Joins the ids with no separators: [1, 5, 9, 3] prints as "[1, 5, 9, 3]" and becomes "1593".
     */
    private String password() {
        return passwordList.toString().replace("[", "")
                .replace("]", "")
                .replace(",", "")
                .replace(" ", "");

    }


    private void setListener() {

        mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onBlockSelected(int cId) {
                passwordList.add(cId);
            }

            @Override
            public void onGestureEvent(boolean matched) {
                Logger.d(TAG, "-----matched------" + matched);
                // A draw of 1 to 3 points resets the flow to the first round and discards any
                // earlier first draw.
                if (passwordList.size() < 4) {
                    passwordList.clear();
                    ToastUtil.messageToast(GesttureSetInputActivity.this, getString(R.string.four_point));
                    isOnce = true;
                    mBtnCancalOrAgain.setText(getString(R.string.cancel));
                    mTvGestureTitle.setText(getString(R.string.set_gesture_password));
                    mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorTextColor1));
                    mGestureLockViewGroup.reset();
                } else {
                    // The first round only stores the draw; it ignores the matched flag, since
                    // this view is given no answer.
                    if (isOnce) {
                        mBtnCancalOrAgain.setText(getString(R.string.again_set));
                        mSetPassword1 = password();
                        Logger.d(TAG, "-----mSetPassword1------");
                        mGestureLockViewGroup.reset();
                        mTvGestureTitle.setText(getString(R.string.again_input_password));
                    } else {
                        // The second draw must produce exactly the same digit string in the same
                        // order; "1593" does not match "3951".
                        if (password().equals(mSetPassword1)) {
                            Logger.d(TAG, "-----说明密码一致------");
                            new PasswordPresenter().setGesturePassword(password(), setGesturePassword);

                        } else {
                            Logger.d(TAG, "-----说明密码不一致------");
                            mTvGestureTitle.setText(getString(R.string.password_inconsistency));
                            mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorRed1));
                            mCommonAnimationUtil.setShakeAnimation(mTvGestureTitle);
                            // The reset is delayed by 2 s so the mismatched path and the red
                            // shaking title stay visible before the grid clears.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                                    public void run() {
                                                        mGestureLockViewGroup.reset();
                                                    }
                                                }
                                    , 2000); //2000 is the delayed time in milliseconds.

                        }
                    }
                    // Runs after both rounds, so a mismatch stays in the confirm round and the
                    // next draw is again checked against the first.
                    isOnce = false;
                    passwordList.clear();
                }
            }

            // This screen sets no answer, so it takes no action on the view's miss-limit event.
            @Override
            public void onUnmatchedExceedBoundary() {

            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_set_gesture2_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            // The same button means "cancel" while isOnce is true and "set again" after a first
            // draw, which matches the label set in onGestureEvent.
            case R.id.tv_set_gesture2_button:
                if (isOnce) {
                    finish();
                } else {
                    isOnce = true;
                    mBtnCancalOrAgain.setText(getString(R.string.cancel));
                    mTvGestureTitle.setText(getString(R.string.set_gesture_password));
                    mTvGestureTitle.setTextColor(getResources().getColor(R.color.colorTextColor1));
                    mGestureLockViewGroup.reset();
                }
                break;
        }
    }

    /**
     * Handles the server call for the confirmed gesture: it shows progress through the activity,
     * reports failures in mLinearLayout, and closes the screen only on success.
     */
    private IHttpEmptyCallback setGesturePassword = new IHttpEmptyCallback() {


        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(GesttureSetInputActivity.this, getString(R.string.gesture_set_success));
            finish();
        }

        @Override
        public void onShowing() {
            // Delegates to the activity's own progress display while the request is running.
            GesttureSetInputActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GesttureSetInputActivity.this.onHideing();
        }

        @Override
        public void onFailed(int i, String s) {
            // On failure the screen stays open in the confirm round, so the user can draw again.
            AppUtil.errorHint(GesttureSetInputActivity.this, i, s, mLinearLayout);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_gestture_set_input;
    }
}
