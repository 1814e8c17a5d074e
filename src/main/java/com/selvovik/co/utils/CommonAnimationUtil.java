package com.selvovik.co.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Small view animations shared by the screens: a sideways shake that draws the eye to a hint.
 */
public class CommonAnimationUtil {

    /**
     * How far the view swings each way, in dp.
     */
    private static final float SHAKE_DP = 8f;

    private final float mDensity;

    public CommonAnimationUtil(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shakes the view from side to side five times in half a second, ending where it started.
     */
    public void setShakeAnimation(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, SHAKE_DP * mDensity, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(500);
        view.startAnimation(shake);
    }
}
