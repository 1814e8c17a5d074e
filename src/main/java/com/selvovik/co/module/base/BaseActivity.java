package com.selvovik.co.module.base;

import android.app.Activity;
import android.os.Bundle;

import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.permission.PermissionsUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout that getLayoutId (or getLayoutResId) names, binds its
 * views, keeps the screen in ActivityCollector, then runs the set-up hooks that the screens
 * override, in this order: readIntentExtras, initTitle, setupTitle, initView, initViews,
 * setupViews, resetViews, initViewsAndData, initData.
 */
public abstract class BaseActivity extends Activity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        readIntentExtras();
        initTitle();
        setupTitle();
        initView();
        initViews();
        setupViews();
        resetViews();
        initViewsAndData();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The screen's layout; screens that name it through getLayoutResId leave this alone.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    protected void readIntentExtras() {
    }

    protected void initTitle() {
    }

    protected void setupTitle() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void resetViews() {
    }

    protected void initViewsAndData() {
    }

    protected void initData() {
    }
}
