/*
 * A fragment base that inflates the layout getLayoutId returns, binds its views with ButterKnife
 * and then calls init. Subclasses can set up the bound views in init. onDestroyView unbinds them,
 * so they are null after the view is gone.
 */
package com.selvovik.co.module.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates the layout that getLayoutId names, binds its views, then
 * runs init.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    /**
     * Each subclass must name its layout.
     */
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching. The fragment manager adds the returned view to container.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // init runs after binding, so the views it touches are already set.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Null only when onCreateView never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    protected void init() {
    }
}
